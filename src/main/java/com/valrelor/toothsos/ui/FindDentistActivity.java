/*
 * Drawer-framed screen that shows a web page in a WebView, taking the URL from the LINK extra and
 * a screen name for analytics from the LINK_FOR extra. Menu rows either start other screens or
 * start a fresh copy of this activity with a different link and finish the current one, so each
 * external page is its own instance. Two collapsible groups, About and Professionals, are tracked
 * by boolean flags; opening one collapses the other, and onResume collapses both. Settings is
 * started for a result, and RESULT_OK sends the user to the dashboard in a new task.
 */
package com.valrelor.toothsos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import java.io.File;

public class FindDentistActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = FindDentistActivity.class.getName();
    TextView tvTitle;
    TextView tvAbout;
    TextView tvAboutDentalTrauma;
    TextView tvAboutIadt;
    TextView tvAboutIadtWebsite;
    TextView tvAboutUs;
    TextView tvForPatients;
    TextView tvForProfessionals;
    TextView tvPublishedGuidelines;
    TextView tvContinuing_education;
    TextView tvFellowship;
    TextView tvDtg;
    TextView tvFacebook;
    TextView tvSetting;
    TextView tvFindIadt;
    private ImageView ivLeft;
    private ImageView ivShare;
    private ImageView ivProfile;
    private ImageView ivHome;
    private ImageView ivSetting;
    private DrawerLayout drawer;
    private View viewAbout;
    private View viewAboutDentalTruma;
    private View viewPatient;
    private View viewProfessionals;
    private View viewSettings;
    private View viewAboutUs;
    private View viewPublishedGuideLines;
    private View viewEducation;
    private View viewFellowShip;
    private View viewDtg;
    private View viewFacebook;
    private View viewAboutIADT;
    private View viewIADTWebsite;
    private ImageView ivProfessional;
    private ImageView ivAbout;
    private ProgressBar progressBar;
    /**
     * Request code shared by the toolbar settings icon and the drawer settings row, and matched in
     * onActivityResult.
     */
    private int REQ_SETTINGS = 8128;
    /**
     * Together with isAboutViewExpand, records which drawer group is open; each click handler
     * keeps at most one of them true.
     */
    private boolean isProfessionalViewExpand = false;
    private boolean isAboutViewExpand = false;
    private WebView webView;
    /**
     * Stays empty when the intent has no LINK_FOR extra, which makes onResume report the default
     * screen name.
     */
    String fromLink = "";
    MediaDBHelper db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this, R.layout.activity_find_dentist);

        if (getIntent().hasExtra(Constant.LINK_FOR)) {
            fromLink = getIntent().getStringExtra(Constant.LINK_FOR);
        }
        // init must run first, because setListeners, loadData and setLanguageData all use the
        // views and the database helper it assigns.
        init();
        setListeners();
        loadData();
        setLanguageData();
        // Hides the progress bar that loadData made visible once the page finishes loading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    private void init() {
        ivLeft = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);
        ivProfile = findViewById(R.id.iv_profile);
        ivHome = findViewById(R.id.iv_home);
        ivSetting = findViewById(R.id.iv_settings);
        progressBar = findViewById(R.id.progressbar);

        webView = findViewById(R.id.webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists here; the
        // title is hidden so the layout's own title view shows instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawer = findViewById(R.id.drawer_layout);

        // The toggle draws the menu icon on the toolbar and opens or closes the drawer; syncState
        // sets the icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Each row is cast to LinearLayout but kept as a plain View, since only click handling and
        // visibility are used.
        viewAbout = (LinearLayout) findViewById(R.id.view_about);
        viewAboutDentalTruma = (LinearLayout) findViewById(R.id.view_about_dental_truma);
        viewPatient = (LinearLayout) findViewById(R.id.view_patient);
        viewProfessionals = (LinearLayout) findViewById(R.id.view_professionals);
        viewSettings = (LinearLayout) findViewById(R.id.view_settings);
        viewAboutUs = (LinearLayout) findViewById(R.id.view_about_us);
        viewPublishedGuideLines = (LinearLayout) findViewById(R.id.view_published_guide_lines);
        viewEducation = (LinearLayout) findViewById(R.id.view_continuing_education);
        viewFellowShip = (LinearLayout) findViewById(R.id.view_fellowship);
        viewDtg = (LinearLayout) findViewById(R.id.view_dtg);
        viewFacebook = (LinearLayout) findViewById(R.id.view_facebook);
        viewAboutIADT = (LinearLayout) findViewById(R.id.view_about_iadt);
        viewIADTWebsite = (LinearLayout) findViewById(R.id.view_iadt_website);

        ivProfessional = findViewById(R.id.iv_professional);
        ivAbout = findViewById(R.id.iv_about);


        db=new MediaDBHelper(this);
        tvTitle = findViewById(R.id.tv_title);
        tvAbout = findViewById(R.id.tv_about);
        tvAboutDentalTrauma = findViewById(R.id.tv_about_dental_trauma);
        tvAboutIadt = findViewById(R.id.tv_about_iadt);
        tvAboutIadtWebsite = findViewById(R.id.tv_about_iadt_website);
        tvAboutUs = findViewById(R.id.tv_about_us);
        tvForPatients = findViewById(R.id.tv_for_patients);
        tvForProfessionals = findViewById(R.id.tv_for_professionals);
        tvPublishedGuidelines = findViewById(R.id.tv_published_guidelines);
        tvContinuing_education = findViewById(R.id.tv_continuing_education);
        tvFellowship = findViewById(R.id.tv_fellowship);
        tvDtg = findViewById(R.id.tv_dtg);
        tvFacebook = findViewById(R.id.tv_facebook);
        tvSetting = findViewById(R.id.tv_setting);
        tvFindIadt = findViewById(R.id.tv_find_iadt);
    }

    public void setLanguageData()
    {
        // Loads language data from the database only when no screen has cached it yet in the
        // static Utils.languageInfo.
        if(Utils.languageInfo == null)
            Utils.languageInfo = db.getLanguageData();

        tvTitle.setText(Utils.getString(this,"dental_trauma"));
        tvAbout.setText(Utils.getString(this,"about"));
        tvAboutDentalTrauma.setText(Utils.getString(this,"about_dental_trauma"));
        tvAboutIadt.setText(Utils.getString(this,"about_iadt"));
        tvAboutIadtWebsite.setText(Utils.getString(this,"iadt_website"));
        tvAboutUs.setText(Utils.getString(this,"about_app"));
        tvForPatients.setText(Utils.getString(this,"for_patients"));
        tvForProfessionals.setText(Utils.getString(this,"for_professionals"));
        tvPublishedGuidelines.setText(Utils.getString(this,"published_guidelines"));
        tvContinuing_education.setText(Utils.getString(this,"continuing_education"));
        tvFellowship.setText(Utils.getString(this,"fellowship_in_dental_traumatology"));
        tvDtg.setText(Utils.getString(this,"dtg"));
        tvFacebook.setText(Utils.getString(this,"facebook_page"));
        tvSetting.setText(Utils.getString(this,"settings"));
        tvFindIadt.setText(Utils.getString(this,"find_an_iadt_dentist"));


    }

    private void setListeners() {

        ivLeft.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivProfile.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivSetting.setOnClickListener(this);

        viewAbout.setOnClickListener(this);
        viewAboutDentalTruma.setOnClickListener(this);
        viewPatient.setOnClickListener(this);
        viewProfessionals.setOnClickListener(this);
        viewSettings.setOnClickListener(this);
        viewAboutUs.setOnClickListener(this);
        viewPublishedGuideLines.setOnClickListener(this);
        viewEducation.setOnClickListener(this);
        viewFellowShip.setOnClickListener(this);
        viewDtg.setOnClickListener(this);
        viewFacebook.setOnClickListener(this);
        viewAboutIADT.setOnClickListener(this);
        viewIADTWebsite.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null is checked because getStringExtra can return null. For example, a copy started from
        // the Facebook row reports FOR_LINK_FACEBOOK, while one started without LINK_FOR reports
        // "Find_Dentist".
        if (fromLink != null && fromLink.length() > 0) {
            ((BaseApplication) getApplication()).trackFirebaseScreenView(this, fromLink);
        } else {
            ((BaseApplication) getApplication()).trackFirebaseScreenView(this, "Find_Dentist");

        }
        Log.e("onResume", "Find_Dentist :: " + fromLink);
        // Every return to this screen, such as coming back from AboutDentalTrauma, collapses both
        // groups so the drawer shows only its top-level rows.
        isAboutViewExpand = false;
        isProfessionalViewExpand = false;
        ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
        ivAbout.setImageResource(R.drawable.ic_arrow_right1);
        hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_home:
                // NEW_TASK together with CLEAR_TASK removes this and every other activity in the
                // task, so Back from the dashboard does not come back here.
                Intent intent = new Intent(FindDentistActivity.this, DashboardNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;

            case R.id.iv_profile:
                openBottomSheet(false, false);
                break;

            case R.id.iv_settings:
                startActivityForResult(new Intent(FindDentistActivity.this, SettingsActivity.class), REQ_SETTINGS);
                break;

            case R.id.iv_share:
                shareLink();
                break;

            // The Professionals group is collapsed first, then About is toggled. For example, with
            // About collapsed a tap sets the down arrow and shows its four rows, and a second tap
            // hides them again.
            case R.id.view_about:

                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                isProfessionalViewExpand = false;

                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook);


                if (isAboutViewExpand) {
                    ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                    isAboutViewExpand = !isAboutViewExpand;
                    hideViews(viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                } else {
                    ivAbout.setImageResource(R.drawable.ic_arrow_down1);
                    isAboutViewExpand = !isAboutViewExpand;
                    showViews(viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                }
                break;

            // The drawer is closed before the new screen starts, so it is already shut when the
            // user comes back.
            case R.id.view_about_dental_truma:
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutDentalTrauma.class));
                break;

            case R.id.view_about_iadt:
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutIADTActivity.class));
                break;

            case R.id.view_about_us:
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutAppActivity.class));
                break;

            // Reuses the intent variable declared in the iv_home case, since all cases of a switch
            // share one scope; it must be assigned here before use. The new copy of this activity
            // loads LINK_EDUCATION through loadData, and finish keeps the old page off the back
            // stack.
            case R.id.view_continuing_education:
                drawer.closeDrawers();
                intent = new Intent(this, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_EDUCATION);
                intent.putExtra(Constant.LINK, Constant.LINK_EDUCATION);
                startActivity(intent);
                finish();
                break;

            case R.id.view_dtg:
                drawer.closeDrawers();
                intent = new Intent(this, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_DTG);
                intent.putExtra(Constant.LINK, Constant.LINK_DTG);
                startActivity(intent);
                finish();
                break;

            case R.id.view_facebook:
                drawer.closeDrawers();
                intent = new Intent(this, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FACEBOOK);
                intent.putExtra(Constant.LINK, Constant.LINK_FACEBOOK);
                startActivity(intent);
                finish();
                break;

            case R.id.view_fellowship:
                drawer.closeDrawers();
                intent = new Intent(this, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FELLOWSHIP);
                intent.putExtra(Constant.LINK, Constant.LINK_FELLOWSHIP);
                startActivity(intent);
                finish();
                break;

            case R.id.view_iadt_website:
                drawer.closeDrawers();
                intent = new Intent(this, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_IADT_LINK);
                intent.putExtra(Constant.LINK, Constant.IADT_LINK);
                startActivity(intent);
                finish();
                break;

            // Closes the drawer, then hands the patient row to redirectToHome.
            case R.id.view_patient:
                drawer.closeDrawers();
                redirectToHome();
                break;

            case R.id.view_professionals:

                // Toggles the Professionals group. The About group is collapsed below whichever
                // way this goes, so both groups are never open at the same time.
                if (isProfessionalViewExpand) {
                    ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                    isProfessionalViewExpand = !isProfessionalViewExpand;
                    hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook);
                } else {
                    ivProfessional.setImageResource(R.drawable.ic_arrow_down1);
                    isProfessionalViewExpand = !isProfessionalViewExpand;
                    showViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook);
                }
                isAboutViewExpand = false;
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                break;

            case R.id.view_published_guide_lines:
                drawer.closeDrawers();
                startActivity(new Intent(this, PDFViewerActivity.class));
                break;

            // Collapses both groups before leaving, so the drawer is already reset if Settings
            // returns without a result.
            case R.id.view_settings:
                drawer.closeDrawers();
                isProfessionalViewExpand = false;
                isAboutViewExpand = false;
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                startActivityForResult(new Intent(this, SettingsActivity.class), REQ_SETTINGS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from Settings restarts the dashboard in a cleared task; any other
        // result, or any other request code, leaves this screen as it is.
        if (requestCode == REQ_SETTINGS && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, DashboardNewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Shows the progress bar, configures the WebView and loads the URL from the LINK extra. The
     * bar stays up until the client set in onCreate reports the page finished.
     */
    private void loadData() {
        progressBar.setVisibility(View.VISIBLE);
        // Overview mode combined with a wide viewport lays the page out at its own width and then
        // zooms out so it fits the screen; built-in zoom lets the user pinch back in.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);

        // This is the URL the drawer rows put in the LINK extra when they start a new copy of this
        // activity.
        String link = getIntent().getStringExtra(Constant.LINK);
        webView.getSettings().setJavaScriptEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MiB limit for the WebView application cache.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // The app's cache directory is created if it is missing, so the cache path set just below
        // points at a directory that exists.
        File file = getCacheDir();
        if (!file.exists())
            file.mkdirs();
        webView.getSettings().setAppCachePath(file.getPath());
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // LOAD_DEFAULT uses cached resources when their HTTP cache headers still allow it and
        // fetches from the network otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.loadUrl(link);

    }


}
