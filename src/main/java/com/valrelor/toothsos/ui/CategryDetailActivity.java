/*
 * Shows the first content entry of a category passed in the launching Intent: its title, a header
 * image, and its HTML body in a WebView. When the category holds at least two entries, a button
 * leads to the rest. onCreate calls init, setLanguageData, setListeners and setData in that order,
 * because each later step uses the views and database helper that init looks up. The activity is
 * its own click listener, and onClick dispatches on view id to navigate, share, open a bottom
 * sheet, or expand and collapse two drawer groups. The two expand flags hold that group state, and
 * onResume resets both groups to collapsed.
 */
package com.valrelor.toothsos.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * setContentView(this, layout), shareLink, openBottomSheet, redirectToHome, hideViews and
 * showViews are not defined here and come from the superclass chain.
 */
public class CategryDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * tv_logo is made visible only when the "position" extra is "1", and gets the title text only
     * when the "status" extra is "1".
     */
    private TextView tvTitle, tvNodata, tv_logo;
    private ImageView ivBack, ivShare, ivSettings, ivCategory, ivHome, ivProfile, ivAbout, ivProfessional;
    private WebView webView;
    private Button btnMore;
    private String TAG = CategryDetailActivity.class.getName();
    /**
     * Stays null when the Intent carries no "data" extra; setData then changes no views and
     * onResume skips screen tracking.
     */
    private GetAllCategoryData.Categories_data categoriesData = null;
    /**
     * Compared by exact string against a content entry's image value; a match means a drawable
     * named "ic_" plus the file name is looked up instead of downloading.
     */
    ArrayList<String> imageList;
    private ScrollView scrollView;
    /**
     * Read from the "status" extra in init and compared with "1" in setData to decide whether
     * tv_logo mirrors the title.
     */
    private String status;
    private DrawerLayout drawer;
    /**
     * Request code passed when starting SettingsActivity; onActivityResult matches on it to react
     * only to that screen's result.
     */
    private int REQ_SETTINGS = 8128;
    private View viewEducation, viewDtg, viewPublishedGuideLines, viewPatient, viewProfessionals, viewSettings, viewAboutIADT, viewIADTWebsite, viewFellowShip,
            viewAboutDentalTruma, viewAboutUs, viewAbout, viewFacebook;
    MediaDBHelper db;
    /**
     * Clicking one drawer group always collapses the other, so at most one of these two flags is
     * true after any click.
     */
    private boolean isProfessionalViewExpand = Boolean.FALSE;
    private boolean isAboutViewExpand = Boolean.FALSE;
    TextView tvAbout, tvAboutIadt, tvAboutIadtWebsite, tvAboutDentalTrauma, tvAboutUs, tvForPatients,
            tvForProfessionals, tvPublishedGuidelines, tvContinuing_education, tvFellowship, tvDtg, tvFacebook,
            tvSetting, tvFindIadt;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before init and setData because the offline image branch in setData reads this
        // list.
        setContentView(this, R.layout.activity_categry_detail);

        imageList = Utils.loadImages(CategryDetailActivity.this);

        // Must run first: every later step dereferences views or the database helper assigned in
        // init.
        init();

        setLanguageData();

        setListeners();

        setData();
    }

    private void init() {

        tvTitle = findViewById(R.id.tv_title);
        tv_logo = findViewById(R.id.tv_logo);
        ivBack = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);
        ivProfile = findViewById(R.id.iv_profile);
        ivSettings = findViewById(R.id.iv_setting);
        ivHome = findViewById(R.id.iv_home);
        ivCategory = findViewById(R.id.iv_category);
        webView = findViewById(R.id.wv_content);
        btnMore = findViewById(R.id.btn_more);
        tvNodata = findViewById(R.id.tv_no_data);
        scrollView = findViewById(R.id.scrollView);
        status = getIntent().getStringExtra("status");

        // The "position" extra must be present, because equals is called on it directly; any value
        // other than "1" hides the logo text.
        if(getIntent().getStringExtra("position").equals("1")){
            tv_logo.setVisibility(View.VISIBLE);
        }else{
            tv_logo.setVisibility(View.GONE);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installs the layout's toolbar as the action bar; hiding its title keeps it from drawing
        // the activity label next to tvTitle.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer, and syncState sets the icon
        // to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // The casts are to LinearLayout while the fields are typed View; only click listeners and
        // visibility changes are applied to them later.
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

        // Used by setLanguageData to fill the shared language table when it has not been loaded
        // yet.
        db = new MediaDBHelper(this);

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

    /**
     * Labels the drawer entries with Utils.getString lookups by key. The static Utils.languageInfo
     * is read from the database only when it is null, so a table already loaded by another screen
     * is reused. Must run after init, which creates db and the text views.
     */
    public void setLanguageData() {
        if (Utils.languageInfo == null)
            Utils.languageInfo = db.getLanguageData();
        tvAbout.setText(Utils.getString(this, "about"));
        tvAboutDentalTrauma.setText(Utils.getString(this, "about_dental_trauma"));
        tvAboutIadt.setText(Utils.getString(this, "about_iadt"));
        tvAboutIadtWebsite.setText(Utils.getString(this, "iadt_website"));
        tvAboutUs.setText(Utils.getString(this, "about_app"));
        tvForPatients.setText(Utils.getString(this, "for_patients"));
        tvForProfessionals.setText(Utils.getString(this, "for_professionals"));
        tvPublishedGuidelines.setText(Utils.getString(this, "published_guidelines"));
        tvContinuing_education.setText(Utils.getString(this, "continuing_education"));
        tvFellowship.setText(Utils.getString(this, "fellowship_in_dental_traumatology"));
        tvDtg.setText(Utils.getString(this, "dtg"));
        tvFacebook.setText(Utils.getString(this, "facebook_page"));
        tvSetting.setText(Utils.getString(this, "settings"));
        tvFindIadt.setText(Utils.getString(this, "find_an_iadt_dentist"));
    }

    /**
     * Every view registered here routes to onClick, which tells them apart by id.
     */
    private void setListeners() {
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivSettings.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        ivProfile.setOnClickListener(this);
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

    /**
     * Has three outcomes. With no "data" extra, nothing changes. With null or empty contents_data,
     * the category name is shown, the scroll view and More button are hidden, and the no-data text
     * appears. Otherwise only the first entry (index 0) is rendered.
     */
    private void setData() {

        if (getIntent().hasExtra("data")) {
            categoriesData = (GetAllCategoryData.Categories_data) getIntent().getSerializableExtra("data");
        }

        if (categoriesData != null) {

            if (categoriesData.contents_data != null) {
                // A non-null but empty list gets the same no-data handling as a null list in the
                // outer else.
                if (categoriesData.contents_data.size() > 0) {
                    scrollView.setVisibility(View.VISIBLE);
                    tvNodata.setVisibility(View.GONE);

                    Handler handler = new Handler();

                    // Online, the image URL is fetched with Glide; offline, only images whose
                    // value appears in imageList can be shown, from a drawable.
                    if (Utils.isNetworkAvailable(this)) {
                        // DiskCacheStrategy.ALL keeps both the downloaded source and the decoded
                        // result on disk, and HIGH priority puts this request ahead of
                        // normal-priority loads.
                        RequestOptions options = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .priority(Priority.HIGH);

                        Glide
                                .with(this)
                                .load(categoriesData.contents_data.get(0).image)
                                .apply(options)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Logs the failure and each root cause; returning false
                                        // leaves the failure to Glide's default handling on the
                                        // target.
                                        Log.e(TAG, "Load failed", e);
                                        for (Throwable t : e.getRootCauses()) {
                                            Log.e(TAG, "Caused by", t);
                                        }
                                        e.logRootCauses(TAG);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // Returning false lets Glide place the drawable into
                                        // ivCategory itself.
                                        return false;
                                    }
                                })
                                .into(ivCategory);
                    } else {

                        Log.e(TAG, "DETAIL IMAGE-" + categoriesData.contents_data.get(0).image);

                        // Example: if Utils.getFileNameFromUrl yields "crown" for the entry's
                        // image, the drawable named "ic_crown" is looked up. When the value is not
                        // in imageList, ivCategory keeps whatever image the layout gave it.
                        if (imageList.contains(categoriesData.contents_data.get(0).image)) {
                            String imageName = Utils.getFileNameFromUrl(categoriesData.contents_data.get(0).image);
                            Log.e(TAG, "IMAGE NAME-" + imageName);
                            String draw = "ic_" + imageName;
                            Log.e(TAG, "DRAWABLE-" + draw);

                            // getIdentifier resolves the resource by name at runtime and returns 0
                            // when no drawable has that name.
                            int imageId = this.getResources().getIdentifier(draw, "drawable",
                                    getPackageName());
                            ivCategory.setImageResource(imageId);
                        }
                    }

                    // JavaScript, window opening by script and multiple windows are enabled, and
                    // the WebChromeClient receives the page's browser-level callbacks.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView.getSettings().setSupportMultipleWindows(true);
                    webView.setWebChromeClient(new WebChromeClient());
                    webView.setHorizontalScrollBarEnabled(false); //Set horizontal scrollbar invisible
                    webView.getSettings().setBuiltInZoomControls(true);
                    // The cache directory is created if missing before its path is handed to the
                    // WebView app cache.
                    File cacheDirectory = getCacheDir();
                    if ( ! cacheDirectory.exists() ) {
                        cacheDirectory.mkdirs();
                    }
                    webView.getSettings().setAppCachePath(cacheDirectory.getPath());
                    webView.getSettings().setAllowFileAccess( true );
                    webView.getSettings().setAppCacheEnabled( true );
                    // LOAD_DEFAULT uses cached resources when they are valid and the network
                    // otherwise.
                    webView.getSettings().setCacheMode( WebSettings.LOAD_DEFAULT );

                    if (Utils.isNetworkAvailable(this)){
                        webView.loadDataWithBaseURL("file:///android_res/drawable/", categoriesData.contents_data.get(0).content, "text/html", "utf-8", null);
                    } else {
                        webView.loadDataWithBaseURL("file:///android_res/drawable/", categoriesData.contents_data.get(0).content, "text/html", "utf-8", null);

                    }

                    Log.e("CONTENT_DATA", "" + categoriesData.contents_data.get(0).content);
                    // The header title comes from the first entry, not from the category name used
                    // in the no-data branches.
                    tvTitle.setText(categoriesData.contents_data.get(0).title);
                    if (status.equals("1")) {
                        tv_logo.setText(categoriesData.contents_data.get(0).title);
                    }
                    // The button appears only when entries beyond the first exist: a size of 1
                    // hides it, and a size of 3 shows it.
                    if (categoriesData.contents_data.size() >= 2) {
                        btnMore.setVisibility(View.VISIBLE);
                    } else {
                        btnMore.setVisibility(View.GONE);
                    }
                } else {
                    // With no entries, the category's own name is the only title available.
                    tvTitle.setText(categoriesData.name);
                    if (status.equals("1")) {
                        tv_logo.setText(categoriesData.name);
                    }
                    scrollView.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                    btnMore.setVisibility(View.GONE);
                }
            } else {
                tvTitle.setText(categoriesData.name);
                if (status.equals("1")) {
                    tv_logo.setText(categoriesData.name);
                }
                scrollView.setVisibility(View.GONE);
                tvNodata.setVisibility(View.VISIBLE);
                btnMore.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Each case is wrapped in braces so that the local intent variables of different cases do not
     * clash.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                onBackPressed();
            }
            break;
            case R.id.btn_more: {
                Intent intent = new Intent(this, CategoryMoreDetailsActivity.class);
                // Passes the whole category, including the first entry already shown here, to
                // CategoryMoreDetailsActivity.
                intent.putExtra("data", categoriesData);
                startActivity(intent);
            }
            break;
            case R.id.iv_setting: {
                // The outcome arrives in onActivityResult under REQ_SETTINGS.
                startActivityForResult(new Intent(this, SettingsActivity.class), REQ_SETTINGS);
            }
            break;
            case R.id.iv_home: {
                Intent intent = new Intent(this, DashboardNewActivity.class);
                // NEW_TASK with CLEAR_TASK clears every activity in the task, leaving the
                // dashboard as the only one, so Back cannot return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            break;
            case R.id.iv_share: {
                shareLink();
            }
            break;
            case R.id.iv_profile: {
                openBottomSheet(false, false);
            }
            break;

            case R.id.view_about: {
                // The professional group is collapsed first, so expanding About never leaves both
                // groups open.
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
            }
            break;
            case R.id.view_about_dental_truma: {
                // The drawer is closed before the new screen starts, so it is already closed when
                // the user comes back.
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutDentalTrauma.class));
            }
            break;
            case R.id.view_about_iadt: {
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutIADTActivity.class));
            }
            break;
            case R.id.view_about_us: {
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutAppActivity.class));
            }
            break;

            case R.id.view_iadt_website: {
                drawer.closeDrawers();
                Intent intent = new Intent(this, FindDentistActivity.class);
                // FindDentistActivity receives a link and its kind through the LINK_FOR and LINK
                // extras. The education, fellowship, DTG and Facebook entries below follow the
                // same pattern with their own constants.
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_IADT_LINK);
                intent.putExtra(Constant.LINK, Constant.IADT_LINK);
                startActivity(intent);
            }
            break;
            case R.id.view_patient: {
                drawer.closeDrawers();
                redirectToHome();
            }
            break;
            case R.id.view_professionals: {
                // The professional group is toggled first, and then the About group is collapsed
                // regardless of its prior state.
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
            }
            break;
            case R.id.view_published_guide_lines: {
                drawer.closeDrawers();
                startActivity(new Intent(this, PDFViewerActivity.class));
            }
            break;
            case R.id.view_continuing_education: {
                drawer.closeDrawers();
                Intent intent = new Intent(this, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_EDUCATION);
                intent.putExtra(Constant.LINK, Constant.LINK_EDUCATION);
                startActivity(intent);
            }
            break;
            case R.id.view_fellowship: {
                drawer.closeDrawers();
                Intent intent = new Intent(this, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FELLOWSHIP);
                intent.putExtra(Constant.LINK, Constant.LINK_FELLOWSHIP);
                startActivity(intent);
            }
            break;
            case R.id.view_dtg: {
                drawer.closeDrawers();
                Intent intent = new Intent(this, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_DTG);
                intent.putExtra(Constant.LINK, Constant.LINK_DTG);
                startActivity(intent);
            }
            break;
            case R.id.view_facebook: {
                drawer.closeDrawers();
                Intent intent = new Intent(this, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FACEBOOK);
                intent.putExtra(Constant.LINK, Constant.LINK_FACEBOOK);
                startActivity(intent);
            }
            break;

            case R.id.view_settings: {
                drawer.closeDrawers();
                // Both groups are collapsed and their arrows reset before settings opens.
                isProfessionalViewExpand = false;
                isAboutViewExpand = false;
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                startActivityForResult(new Intent(this, SettingsActivity.class), REQ_SETTINGS);
            }
            break;

            default: {

            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from settings restarts the dashboard as a fresh task; any other
        // result leaves this screen as it is.
        if (requestCode == REQ_SETTINGS && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, DashboardNewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * custom image getter to get image from drawable folder
     */

    private class ImageGetter implements Html.ImageGetter {
        /**
         * An Html.ImageGetter callback. It maps an image source listed in imageList to the "ic_"
         * drawable named after its file, and returns null for any source not in the list.
         */
        @Override
        public Drawable getDrawable(String source) {
            if (imageList.contains(source)) {
                String imageName = Utils.getFileNameFromUrl(source);
                Log.e(TAG, "IMAGE NAME-" + imageName);
                String draw = "ic_" + imageName;
                Log.e(TAG, "DRAWABLE-" + draw);

                int imageId = getResources().getIdentifier(draw, "drawable",
                        getPackageName());
                // The identifier is looked up by name, the same way as in setData's offline
                // branch.
                Drawable drawable = getResources().getDrawable(imageId);
                return drawable;
            } else {
                return null;
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs on first display and on every return from another screen, so tracking and the
        // drawer reset repeat each time.
        super.onResume();
        // categories without contents are shown as "no data" and have no title to track
        if (categoriesData != null && categoriesData.contents_data != null && categoriesData.contents_data.size() > 0) {
            ((BaseApplication) getApplication()).trackFirebaseScreenView(CategryDetailActivity.this, categoriesData.contents_data.get(0).title);
            Log.e("onResume", "Category_Detail :: " + categoriesData.contents_data.get(0).title);
        }

        // The drawer is reset to both groups collapsed, so returning from any launched screen
        // shows the drawer in its initial state.
        isAboutViewExpand = Boolean.FALSE;
        isProfessionalViewExpand = Boolean.FALSE;
        ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
        ivAbout.setImageResource(R.drawable.ic_arrow_right1);
        hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
    }
}
