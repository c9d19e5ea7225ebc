/*
 * Shows the guidelines link in a WebView with JavaScript on, and keeps the progress bar visible
 * until the page reports it has finished loading. The back icon closes the screen, the profile
 * icon calls openBottomSheet(false, true), and every resume reports the screen view to Firebase
 * Analytics.
 */
package com.valrelor.toothsos.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

/**
 * Shows the published guidelines PDF in a WebView, through an online document viewer.
 */
public class PDFViewerActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack, ivProfile;
    private ProgressBar progressBar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        ivBack = findViewById(R.id.iv_back);
        ivProfile = findViewById(R.id.iv_profile);
        ((TextView) findViewById(R.id.tv_title)).setText(Utils.getString(this, "published_guidelines"));
        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.webview);
        ivBack.setOnClickListener(this);
        ivProfile.setOnClickListener(this);

        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient also keeps link navigation inside this WebView instead of
        // handing it to a browser. onPageFinished may run more than once, and hiding an already
        // hidden bar does no harm.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(Constant.LINK_PUBLISHED_GUIDELINES);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_profile:
                openBottomSheet(false, true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseApplication) getApplication()).trackFirebaseScreenView(this, "Published_Guidelines");
        Log.e("onResume", "Published_Guidelines");
    }
}
