/*
 * Activity for the dental trauma information screen, with a toolbar and a navigation drawer that
 * holds two collapsible link sections. onCreate inflates the layout, binds the views in init,
 * registers this activity as the single click listener, and fills every label from localized
 * strings. onClick dispatches on the tapped view's id: it closes the drawer, opens other screens
 * or web-link screens, or toggles a section through showHideView. Two boolean flags track which
 * section is open, and showHideView keeps at most one section expanded. Settings is launched for a
 * result, and when it returns RESULT_OK the dashboard is restarted as a fresh task.
 */
package com.valrelor.toothsos.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

/**
 * One onClick implementation serves the toolbar icons and every drawer row, so each clickable view
 * registered in setListeners needs a matching case in the switch.
 */
public class AboutDentalTrauma extends BaseActivity implements View.OnClickListener {

    String TAG = AboutDentalTrauma.class.getName();
    private DrawerLayout drawer;
    private ImageView ivLeft, ivShare, ivProfile, ivHome, ivSetting, ivProfessional, ivAbout;
    TextView tvAboutUs, tvAbout, tvAboutDentalTrauma, tvAboutIadt, tvAboutIadtWebsite, tvForPatients, tvForProfessionals,
            tvPublishedGuidelines, tvContinuing_education, tvFellowship, tvDtg, tvFacebook, tvSetting, tvFindIadt, tvTitleToolbar, tvAboutDt;
    private TextView tvTitle;
    private View viewPatient, viewProfessionals, viewSettings, viewPublishedGuideLines, viewEducation, viewFellowShip,
            viewDtg, viewFacebook, viewAboutUs, viewAboutIADT, viewAboutDentalTruma, viewAbout, viewIADTWebsite;
    /**
     * Request code shared by both ways into settings, the drawer row and the toolbar icon, and
     * matched again in onActivityResult.
     */
    private int REQ_SETTINGS = 8128;
    /**
     * Only used to load the language table when the shared cache in Utils is still empty.
     */
    MediaDBHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this, R.layout.activity_about_dental_trauma);
        // init must run before setListeners and setLanguageData, because both dereference the view
        // fields it assigns; in any other order they would throw a NullPointerException.
        init();
        setListeners();
        setLanguageData();
        // ORing in the underline flag keeps the paint flags the TextView already has.
        tvTitle.setPaintFlags(tvTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null once setSupportActionBar has been called; the built-in
        // title is hidden because tvTitleToolbar shows the localized title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvTitle = findViewById(R.id.tv_title);
        ivLeft = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);
        ivProfile = findViewById(R.id.iv_profile);
        ivHome = findViewById(R.id.iv_home);
        ivSetting = findViewById(R.id.iv_settings);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon on the toolbar; syncState makes that icon match whether
        // the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // The casts to LinearLayout throw ClassCastException if the layout ever uses another view
        // type for these ids, even though the fields are only typed as View.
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
        tvTitleToolbar = findViewById(R.id.tv_title_toolbar);
        tvAboutDt = findViewById(R.id.tv_about_dt);
    }

    public void setLanguageData() {
        // The language table is cached in a static field on Utils, so only the first screen that
        // finds it null reads it from the database, and later screens reuse it.
        if (Utils.languageInfo == null)
            Utils.languageInfo = db.getLanguageData();
        // Each label is looked up by key through Utils.getString; tvTitle and tvAboutDentalTrauma
        // both use the "about_dental_trauma" key, so they show the same text.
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
        tvFellowship.setText(Utils.getString(this, "fellowship_in_dental_traumatology"));
        tvDtg.setText(Utils.getString(this, "dtg"));
        tvFacebook.setText(Utils.getString(this, "facebook_page"));
        tvSetting.setText(Utils.getString(this, "settings"));
        tvFindIadt.setText(Utils.getString(this, "find_an_iadt_dentist"));
        tvTitle.setText(Utils.getString(this, "about_dental_trauma"));
        tvAboutDt.setText(Utils.getString(this, "str_abt_dental_trauma"));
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
    public void onClick(View view) {
        // All 18 views registered in setListeners have a case here; an unknown id falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_share:
                shareLink();
                break;

            case R.id.iv_home:
                Intent intent = new Intent(this, DashboardNewActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the
                // dashboard becomes the only screen and Back cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;

            case R.id.iv_profile:
                openBottomSheet(false, false);
                break;

            case R.id.view_patient:
                drawer.closeDrawers();
                // The patient row leaves through redirectToHome after the drawer is closed.
                redirectToHome();

                break;
            case R.id.view_settings:
                drawer.closeDrawers();
                // collapse both drawer sections before leaving
                isProfessionalViewExpand = false;
                isAboutViewExpand = false;
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT,
                        viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                // The drawer sections are collapsed before launching, so this screen shows a
                // closed drawer if settings returns without RESULT_OK.
                startActivityForResult(new Intent(this, SettingsActivity.class), REQ_SETTINGS);
                break;

            case R.id.view_about_us:
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutAppActivity.class));
                break;
            case R.id.view_about_iadt:
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutIADTActivity.class));
                break;

            // This screen is already the About Dental Trauma page, so the row only closes the
            // drawer and starts nothing.
            case R.id.view_about_dental_truma:
                drawer.closeDrawers();
                break;
            case R.id.view_professionals:
                // The header's arrow icon id is passed as the section selector that showHideView
                // switches on.
                showHideView(R.id.iv_professional);
                break;
            case R.id.view_about:
                showHideView(R.id.iv_about);
                break;

            case R.id.view_published_guide_lines:
                drawer.closeDrawers();
                startActivity(new Intent(this, PDFViewerActivity.class));
                break;
            case R.id.view_continuing_education:
                drawer.closeDrawers();
                // The education, fellowship, DTG, Facebook and website rows all open
                // FindDentistActivity; the screen can tell them apart only by the LINK_FOR and
                // LINK extras.
                Intent intentEducation = new Intent(this, FindDentistActivity.class);
                intentEducation.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_EDUCATION);
                intentEducation.putExtra(Constant.LINK, Constant.LINK_EDUCATION);
                startActivity(intentEducation);
                break;
            case R.id.view_fellowship:
                drawer.closeDrawers();
                Intent intentFellowship = new Intent(this, FindDentistActivity.class);
                intentFellowship.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FELLOWSHIP);
                intentFellowship.putExtra(Constant.LINK, Constant.LINK_FELLOWSHIP);
                startActivity(intentFellowship);
                break;
            case R.id.view_dtg:
                drawer.closeDrawers();
                Intent intentDTG = new Intent(this, FindDentistActivity.class);
                intentDTG.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_DTG);
                intentDTG.putExtra(Constant.LINK, Constant.LINK_DTG);
                startActivity(intentDTG);
                break;
            case R.id.view_facebook:
                drawer.closeDrawers();
                Intent intentFacebook = new Intent(this, FindDentistActivity.class);
                intentFacebook.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FACEBOOK);
                intentFacebook.putExtra(Constant.LINK, Constant.LINK_FACEBOOK);
                startActivity(intentFacebook);
                break;
            case R.id.view_iadt_website:
                drawer.closeDrawers();
                Intent intentWebsite = new Intent(this, FindDentistActivity.class);
                intentWebsite.putExtra(Constant.LINK_FOR, Constant.FOR_IADT_LINK);
                intentWebsite.putExtra(Constant.LINK, Constant.IADT_LINK);
                startActivity(intentWebsite);
                break;
            case R.id.iv_settings:
                // Unlike the drawer row, the toolbar icon neither closes the drawer nor collapses
                // the sections; onResume collapses them when this screen comes back.
                startActivityForResult(new Intent(this, SettingsActivity.class), REQ_SETTINGS);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from settings restarts the dashboard; a cancel or a back press leaves
        // this screen in place.
        if (requestCode == REQ_SETTINGS && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(this, DashboardNewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Each flag mirrors its section's state: true means the down arrow is shown and that section's
     * rows are visible, false means the right arrow is shown and the rows are hidden.
     */
    private boolean isProfessionalViewExpand = false;
    private boolean isAboutViewExpand = false;

    /**
     * type is the arrow icon id of the tapped header, and any other value is ignored. Example:
     * professional is open and About is tapped, so professional is forced closed, and
     * isAboutViewExpand goes from false to true, which shows the About rows. If the professional
     * header is tapped next, it opens and About is forced closed again.
     */
    private void showHideView(int type) {
        switch (type) {
            case R.id.iv_professional:
                if (isProfessionalViewExpand) {
                    ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                    // Inside this branch the flag was true, so negating it is the same as setting
                    // it to false.
                    isProfessionalViewExpand = !isProfessionalViewExpand;
                    hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip,
                            viewDtg, viewFacebook);
                } else {
                    ivProfessional.setImageResource(R.drawable.ic_arrow_down1);
                    isProfessionalViewExpand = !isProfessionalViewExpand;
                    showViews(viewPublishedGuideLines, viewEducation, viewFellowShip,
                            viewDtg, viewFacebook);
                }
                // Opening or closing the professional section always collapses the About section,
                // which keeps the two sections from being open at the same time.
                isAboutViewExpand = false;
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                break;
            case R.id.iv_about:
                // The professional section is collapsed first, so only the About section can end
                // up expanded after this case.
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                isProfessionalViewExpand = false;
                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip,
                        viewDtg, viewFacebook);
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
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseApplication) getApplication()).trackFirebaseScreenView(this, "About_Dental_Trauma");
        Log.e("onResume", "About_Dental_Trauma");
        // The flags, the arrow icons and the section visibility are all reset here, so after
        // returning to this screen the next tap on either header takes the expand branch.
        isAboutViewExpand = false;
        isProfessionalViewExpand = false;
        ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
        ivAbout.setImageResource(R.drawable.ic_arrow_right1);
        // Hides the child rows of both sections, all nine of them, so the visible views match the
        // cleared flags and the right-arrow icons.
        hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
    }
}
