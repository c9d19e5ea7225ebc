/*
 * Collects a sender name and a text of email addresses, then sends both in one referral request
 * through the Retrofit API client. onCreate runs init, setListeners and setLanguageData; init must
 * come first because the other two use the views it binds. A tap on the refer label checks that
 * both fields are non-empty, shows the progress bar and calls referFriend, which makes no request
 * when offline. When the response has a body, the server's message is shown in a dialog. The
 * toolbar icons go back, share, open the profile sheet, return to the dashboard or open settings,
 * and a RESULT_OK from settings restarts at the dashboard.
 */
package com.valrelor.toothsos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valrelor.toothsos.R;
import com.valrelor.toothsos.api.ApiClient;
import com.valrelor.toothsos.api.CategoriesManagerInterface;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.model.General;
import com.valrelor.toothsos.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferFriendActivity extends BaseActivity implements View.OnClickListener {
    private EditText edtSender, edtEmail;
    private TextView tvContent, tvRefer;
    /**
     * The log tag is the fully qualified class name.
     */
    private String TAG = ReferFriendActivity.class.getName();
    private ImageView ivLeft, ivShare, ivProfile, ivHome, ivSetting;
    private ProgressBar progressBar;
    MediaDBHelper db;
    TextView tvTitle, tvSenderName, tvEmailTooltip;
    /**
     * Request code for SettingsActivity, checked in onActivityResult.
     */
    private int REQ_SETTINGS = 8128;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_friend);
        init();
        setListeners();
        setLanguageData();
    }

    private void init() {
        edtSender = findViewById(R.id.edt_sender);
        edtEmail = findViewById(R.id.edt_email);
        tvContent = findViewById(R.id.tv_content);
        tvRefer = findViewById(R.id.tv_refer);
        ivLeft = findViewById(R.id.iv_left);
        ivShare = findViewById(R.id.iv_share);
        ivProfile = findViewById(R.id.iv_profile);
        ivHome = findViewById(R.id.iv_home);
        ivSetting = findViewById(R.id.iv_settings);

        progressBar = findViewById(R.id.progressbar);
        db = new MediaDBHelper(this);

        tvTitle = findViewById(R.id.tv_title);
        tvSenderName = findViewById(R.id.tv_sender_name);
        tvEmailTooltip = findViewById(R.id.tv_email_tooltip);

    }

    public void setLanguageData() {
        if (Utils.languageInfo == null)
            Utils.languageInfo = db.getLanguageData();

        tvTitle.setText(Utils.getString(this, "refer_friend"));
        // The sender field is prefilled with a localized default, so the empty-sender check only
        // fails if the user clears the field.
        edtSender.setText(Utils.getString(this, "iadt_sender_name"));
        tvSenderName.setText(Utils.getString(this, "sender_name"));
        tvEmailTooltip.setText(Utils.getString(this, "please_enter_up_to_5_emails_seperated_by_commas"));
        tvContent.setText(Utils.getString(this, "refer_friend_content"));
        tvRefer.setText(Utils.getString(this, "refer"));
    }

    private void setListeners() {
        ivLeft.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivProfile.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        tvRefer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_profile:
                openBottomSheet(false, false);
                break;
            case R.id.iv_home:
                Intent a = new Intent(this, DashboardNewActivity.class);
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(a);
                break;
            case R.id.iv_settings:
                startActivityForResult(new Intent(ReferFriendActivity.this, SettingsActivity.class), REQ_SETTINGS);
                break;
            case R.id.iv_share:
                shareLink();
                break;
            case R.id.tv_refer:
                // The checks run in order, so only the first empty field is reported. The text is
                // not trimmed, so input made only of spaces counts as non-empty.
                if (TextUtils.isEmpty(edtSender.getText().toString())) {
                    Toast.makeText(this, getString(R.string.error_sender), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edtEmail.getText().toString())) {
                    Toast.makeText(this, getString(R.string.error_email), Toast.LENGTH_SHORT).show();
                } else {
                    // The spinner shown here is hidden again offline and in both network callbacks.
                    progressBar.setVisibility(View.VISIBLE);
                    referFriend();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Settings were changed: restart from a fresh dashboard
        if (requestCode == REQ_SETTINGS) {
            if (resultCode == RESULT_OK) {
                Intent a = new Intent(this, DashboardNewActivity.class);
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(a);
            }
        }
    }

    private void referFriend() {
        // Without a connection, no request is made and the spinner is hidden again.
        if (!isConnectingToInternet()) {
            progressBar.setVisibility(View.GONE);
            return;
        }

        // The friends' addresses are personal, so neither the report nor the log names them.
        ((BaseApplication) getApplication()).trackFirebaseScreenView(this, "Refer_Friend - Refer");
        Log.e("onResume", "Refer_Friend - Refer");

        // The call runs asynchronously. The email field's raw text, commas included, is sent as a
        // single string, with no splitting or counting on this side.
        ApiClient.getRetrofitClient(this).create(CategoriesManagerInterface.class)
                .referFriend(edtSender.getText().toString(), edtEmail.getText().toString())
                .enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        try {
                            // Logs the parsed response body; Gson writes "null" when there is no
                            // body.
                            Log.e(TAG, "REFER FRIEND RESPONSE-" + new Gson().toJson(response.body()));
                            progressBar.setVisibility(View.GONE);
                            // A response without a body, such as a non-2xx reply, only hides the
                            // spinner and shows no message.
                            if (response.body() != null) {
                                showAlertDialog(ReferFriendActivity.this, "", response.body().msg, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        // Network and conversion failures are only logged, so the user sees the
                        // spinner disappear with no message.
                        Log.e(TAG, t.toString());
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseApplication) getApplication()).trackFirebaseScreenView(this, "Refer_Friend");
        Log.e("onResume", "Refer_Friend");
    }
}
