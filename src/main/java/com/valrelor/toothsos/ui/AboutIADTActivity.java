/*
 * Drives a drawer-based screen whose menu has two collapsible groups and several entries that open
 * other screens, web pages through FindDentistActivity, a share chooser or a bottom sheet.
 * onCreate inflates through BaseActivity.setContentView, which applies the layout direction first.
 * It then looks up the views, sends every clickable view to the single onClick switch and fills
 * the labels from the language data. The two expand flags and the arrow icons are shared state
 * that onClick, onResume and the settings entry keep in step, so at most one group is open after
 * any click. Settings is opened for a result and can send the user back to a fresh dashboard.
 */
package com.valrelor.toothsos.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

/**
 * @description This class is for handling functionality of AboutIADT screen.
 */
public class AboutIADTActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Opened in init and read only in setLanguageData, where it fills the shared language cache
     * when that cache is still empty.
     */
    MediaDBHelper db;
    TextView tvAbout, tvAboutDentalTrauma, tvAboutIadt, tvAboutIadtWebsite, tvAboutUs,
            tvForPatients, tvForProfessionals, tvPublishedGuidelines, tvContinuing_education,
            tvFellowship, tvDtg, tvFacebook, tvSetting, tvFindIadt, tvIadt, tvTitleToolbar;
    private String TAG = AboutIADTActivity.class.getName();
    /**
     * Hides BaseActivity's package-level drawer field of the same name; both are looked up from
     * R.id.drawer_layout, so closeDrawers here and in the base listener act on the same view.
     */
    private DrawerLayout drawer;
    private TextView tvTitle;
    private ImageView ivLeft;
    private ImageView ivShare, ivProfile, ivHome, ivSetting;
    private ImageView ivProfessional, ivAbout;
    private View viewAbout, viewAboutDentalTruma, viewPatient, viewProfessionals, viewSettings, viewAboutUs, viewPublishedGuideLines, viewEducation,
            viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite;
    /**
     * Request code passed with every Settings launch and matched in onActivityResult.
     */
    private int REQ_SETTINGS = 8128;
    /**
     * Expand flags for the professionals and about groups; each must agree with its group's arrow
     * icon and visibility, which is why every branch that changes a flag also sets the icon and
     * shows or hides the views.
     */
    private boolean isProfessionalViewExpand = Boolean.FALSE;
    private boolean isAboutViewExpand = Boolean.FALSE;

    /**
     * This is a overridden method.
     * Used to set some attributes in this method.
     * This method calls setContentView() of the base activity for initializing activity layout.
     *
     * @param savedInstanceState - A Bundle object.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: it inflates the layout after applying the layout direction, so the
        // findViewById calls in init find views instead of returning null.
        setContentView(this, R.layout.activity_about_iadt);
        init();
        // setListeners and setLanguageData dereference the fields that init assigns, so this order
        // is required.
        setListeners();
        setLanguageData();
        // OR-ing keeps the existing paint flags, such as anti-aliasing, and only adds the
        // underline.
        tvTitle.setPaintFlags(tvTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * This method is use for initializing views.
     */
    private void init() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivLeft = (ImageView) findViewById(R.id.iv_back);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        ivProfile = (ImageView) findViewById(R.id.iv_profile);
        ivHome = (ImageView) findViewById(R.id.iv_home);
        ivSetting = (ImageView) findViewById(R.id.iv_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The support action bar exists only after this call, so getSupportActionBar on the next
        // line is non-null; its built-in title is hidden because tvTitleToolbar shows the title.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Syncs the toolbar's drawer indicator with the drawer's current open state; the toggle is
        // also registered as a listener, so the indicator follows later opens and closes.
        toggle.syncState();
        // The rows are cast to LinearLayout but stored as View, which is all that
        // setOnClickListener and the hide/show helpers need.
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
        ivProfessional = (ImageView) findViewById(R.id.iv_professional);
        ivAbout = (ImageView) findViewById(R.id.iv_about);
        db = new MediaDBHelper(this);
        tvAbout = (TextView) findViewById(R.id.tv_about);
        tvAboutDentalTrauma = (TextView) findViewById(R.id.tv_about_dental_trauma);
        tvAboutIadt = (TextView) findViewById(R.id.tv_about_iadt);
        tvAboutIadtWebsite = (TextView) findViewById(R.id.tv_about_iadt_website);
        tvAboutUs = (TextView) findViewById(R.id.tv_about_us);
        tvForPatients = (TextView) findViewById(R.id.tv_for_patients);
        tvForProfessionals = (TextView) findViewById(R.id.tv_for_professionals);
        tvPublishedGuidelines = (TextView) findViewById(R.id.tv_published_guidelines);
        tvContinuing_education = (TextView) findViewById(R.id.tv_continuing_education);
        tvFellowship = (TextView) findViewById(R.id.tv_fellowship);
        tvDtg = (TextView) findViewById(R.id.tv_dtg);
        tvFacebook = (TextView) findViewById(R.id.tv_facebook);
        tvSetting = (TextView) findViewById(R.id.tv_setting);
        tvFindIadt = (TextView) findViewById(R.id.tv_find_iadt);
        tvTitleToolbar = (TextView) findViewById(R.id.tv_title_toolbar);
        tvIadt = (TextView) findViewById(R.id.tv_iadt);
    }

    /**
     * Fills every label from the language data instead of from string resources.
     * Utils.languageInfo is static, so it is read from the database only when no activity has
     * loaded it yet, and later calls reuse it. It must run after init, since every TextView here
     * has to be found already.
     */
    public void setLanguageData() {
        if (Utils.languageInfo == null) {
            Utils.languageInfo = db.getLanguageData();
        }
        tvTitleToolbar.setText(Utils.getString(this, "dental_trauma"));
        tvAbout.setText(Utils.getString(this, "about"));
        tvAboutDentalTrauma.setText(Utils.getString(this, "about_dental_trauma"));
        tvAboutIadt.setText(Utils.getString(this, "about_iadt"));
        tvAboutIadtWebsite.setText(Utils.getString(this, "iadt_website"));
        tvAboutUs.setText(Utils.getString(this, "about_app"));
        tvForPatients.setText(Utils.getString(this, "for_patients"));
        tvForProfessionals.setText(Utils.getString(this, "for_professionals"));
        tvPublishedGuidelines.setText(Utils.getString(this, "published_guidelines"));
        tvContinuing_education.setText(Utils.getString(this, "continuing_education"));
        tvFellowship.setText((Utils.getString(this, "fellowship_in_dental_traumatology")));
        tvDtg.setText((Utils.getString(this, "dtg")));
        tvFacebook.setText((Utils.getString(this, "facebook_page")));
        tvSetting.setText(Utils.getString(this, "settings"));
        tvFindIadt.setText(Utils.getString(this, "find_an_iadt_dentist"));
        // Uses the same key as the about_iadt row, so the screen title and that menu row show
        // identical text.
        tvTitle.setText(Utils.getString(this, "about_iadt"));
        tvIadt.setText(Utils.getString(this, "str_iadt"));
    }

    /**
     * This method initiate click listeners.
     */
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

    /**
     * This is overridden method.
     * This method is use for performing or initializing after activity resume.
     * Track current screen on Firebase
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((BaseApplication) getApplication()).trackFirebaseScreenView(this, "About_IADT");
        Log.e("onResume", "About_IADT");
        // Both groups are collapsed on every resume, flags, views and arrow icons together, so the
        // next tap on either header takes its expand branch.
        isAboutViewExpand = Boolean.FALSE;
        isProfessionalViewExpand = Boolean.FALSE;
        ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
        ivAbout.setImageResource(R.drawable.ic_arrow_right1);
        hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
    }

    /**
     * This is a overridden method which is use for handle all click event handled
     *
     * @param v - A view object
     */
    @Override
    public void onClick(View v) {
        // One case per registered view id; an id that is not listed falls through with no action.
        switch (v.getId()) {
            case R.id.view_patient:
                // The drawer is closed before leaving, so it is shut if the user comes back;
                // redirectToHome then clears the task and makes the dashboard its root.
                drawer.closeDrawers();
                redirectToHome();
                break;
            // Toggles the professionals group, then collapses the about group whether or not it
            // was open. Example: about open and professionals closed, then a tap here shows the
            // professionals rows with a down arrow, hides the about rows with a right arrow and
            // sets isAboutViewExpand to false.
            case R.id.view_professionals:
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
            case R.id.view_about:
                // Mirrors the professionals case in the opposite order: the professionals group is
                // closed first, then about is toggled.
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
            case R.id.view_about_iadt:
                // This entry points at the current screen, so it only closes the drawer.
                drawer.closeDrawers();
                break;
            case R.id.view_iadt_website:
                drawer.closeDrawers();
                // Opens the web screen with a link and its type tag; each of the link cases below
                // passes its own Constant pair in the same order, link first.
                findDentistIntent(Constant.IADT_LINK, Constant.FOR_IADT_LINK);
                break;
            case R.id.view_about_dental_truma:
                drawer.closeDrawers();
                Intent intent = new Intent(AboutIADTActivity.this, AboutDentalTrauma.class);
                startActivity(intent);
                break;
            case R.id.view_about_us:
                drawer.closeDrawers();
                Intent i1 = new Intent(AboutIADTActivity.this, AboutAppActivity.class);
                startActivity(i1);
                break;
            case R.id.view_published_guide_lines:
                drawer.closeDrawers();
                // Same target as the professional choice in the bottom sheet opened from
                // iv_profile.
                redirect(PDFViewerActivity.class);
                break;
            case R.id.view_continuing_education:
                drawer.closeDrawers();
                findDentistIntent(Constant.LINK_EDUCATION, Constant.FOR_LINK_EDUCATION);
                break;
            case R.id.view_fellowship:
                drawer.closeDrawers();
                findDentistIntent(Constant.LINK_FELLOWSHIP, Constant.FOR_LINK_FELLOWSHIP);
                break;
            case R.id.view_dtg:
                drawer.closeDrawers();
                findDentistIntent(Constant.LINK_DTG, Constant.FOR_LINK_DTG);
                break;
            case R.id.view_facebook:
                drawer.closeDrawers();
                findDentistIntent(Constant.LINK_FACEBOOK, Constant.FOR_LINK_FACEBOOK);
                break;
            case R.id.view_settings:
                drawer.closeDrawers();
                // Collapses both groups before launching Settings, the same reset that onResume
                // performs.
                isProfessionalViewExpand = false;
                isAboutViewExpand = false;
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                startActivityForResult(new Intent(AboutIADTActivity.this, SettingsActivity.class), REQ_SETTINGS);
                break;
            case R.id.iv_share:
                shareLink();
                break;
            case R.id.iv_profile:
                // false, false: this screen is neither home nor the PDF viewer, so both
                // bottom-sheet choices navigate.
                openBottomSheet(false, false);
                break;
            case R.id.iv_home:
                // Same clear-task launch as redirectToHome, which leaves the dashboard as the only
                // activity in the task.
                Intent intent1 = new Intent(this, DashboardNewActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                break;
            case R.id.iv_settings:
                // Unlike view_settings, this leaves the groups as they are; onResume collapses
                // them when Settings returns.
                startActivityForResult(new Intent(AboutIADTActivity.this, SettingsActivity.class), REQ_SETTINGS);
                break;
            case R.id.iv_back:
                // Returns to the previous activity in the task, unlike the home icon, which clears
                // the task.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from Settings restarts at the dashboard with a cleared task; any other
        // result, such as RESULT_CANCELED from the back key, leaves this screen in place, and
        // onResume resets the groups.
        if (requestCode == REQ_SETTINGS && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, DashboardNewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
