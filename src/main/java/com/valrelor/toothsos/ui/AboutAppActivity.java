/*
 * A screen with a navigation drawer whose entries open other screens, external web pages, settings
 * or the home dashboard. onCreate binds the views in init, routes each clickable view to this
 * activity in setListeners, then fills the labels with localized strings in setLanguageData. That
 * order is needed because both later steps use the views that init finds. Every click goes through
 * one onClick switch keyed by view id. Two flags track the expandable professionals and about
 * groups, and clicking either group header collapses the other, so the two are never open
 * together.
 */
package com.valrelor.toothsos.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

public class AboutAppActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = AboutAppActivity.class.getName();
    private ImageView ivProfessional, ivAbout, ivProfile, ivBack, ivShare, ivSettings, ivHome;
    private View viewProfessionals, viewPatient, viewAbout, viewSettings, viewAboutUs, viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma;
    private TextView tvLink1, tvLink2;
    /**
     * Read only when the shared language cache in Utils is still null.
     */
    MediaDBHelper db;
    TextView tvTitle, tvAbout, tvAboutDentalTrauma, tvAboutIadt, tvAboutIadtWebsite, tvAboutUs, tvForPatients, tvForProfessionals, tvPublishedGuidelines, tvContinuing_education, tvFellowship, tvDtg, tvFacebook, tvSetting, tvFindIadt, tvDisclaimer;
    private DrawerLayout drawer;
    /**
     * Mirrors the professionals arrow icon and whether its five sub-entries are shown; every
     * handler that changes one updates the other.
     */
    private boolean isProfessionalViewExpand = false;
    /**
     * Same role as isProfessionalViewExpand, for the four about sub-entries.
     */
    private boolean isAboutViewExpand = false;
    /**
     * Request code sent with both settings launches, from the drawer entry and from the toolbar
     * icon.
     */
    private int REQ_SETTINGS = 8128;

    /**
     * Builds the screen in dependency order: views first, then listeners and text that need those
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this, R.layout.activity_about_app);
        init();
        setListeners();
        setLanguageData();

    }

    /**
     * Looks up every view and sets up the drawer toggle; it must run before setListeners and
     * setLanguageData, which would hit null views otherwise.
     */
    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Hides the action bar's own title; the screen title is set on tvTitle in setLanguageData.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvLink1 = findViewById(R.id.tv_link1);
        tvLink2 = findViewById(R.id.tv_link2);
        drawer = findViewById(R.id.drawer_layout);
        // Connects the toolbar's navigation icon to the drawer; syncState then matches the icon to
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        viewAbout = findViewById(R.id.view_about);
        viewAboutDentalTruma = findViewById(R.id.view_about_dental_truma);
        viewPatient = findViewById(R.id.view_patient);
        viewProfessionals = findViewById(R.id.view_professionals);
        viewSettings = findViewById(R.id.view_settings);
        viewAboutUs = findViewById(R.id.view_about_us);
        viewPublishedGuideLines = findViewById(R.id.view_published_guide_lines);
        viewEducation = findViewById(R.id.view_continuing_education);
        viewFellowShip = findViewById(R.id.view_fellowship);
        viewDtg = findViewById(R.id.view_dtg);
        viewFacebook = findViewById(R.id.view_facebook);
        viewAboutIADT = findViewById(R.id.view_about_iadt);
        viewIADTWebsite = findViewById(R.id.view_iadt_website);
        ivProfessional = findViewById(R.id.iv_professional);
        ivAbout = findViewById(R.id.iv_about);
        ivBack = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);
        ivSettings = findViewById(R.id.iv_setting);
        ivHome = findViewById(R.id.iv_home);
        ivProfile = findViewById(R.id.iv_profile);
        // OR-ing keeps the existing paint flags and adds the underline; setting the underline flag
        // alone would clear the others.
        tvLink1.setPaintFlags(tvLink1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvLink2.setPaintFlags(tvLink2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Created here so that setLanguageData, which runs next, can fall back to it.
        db = new MediaDBHelper(this);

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
        tvDisclaimer = findViewById(R.id.tv_disclaimer);
    }

    /**
     * Fills every label from the shared Utils.languageInfo cache, loading it from the database
     * only when it is null, so the first screen to run this pays for the read and the others reuse
     * it. Each label is then resolved by key through Utils.getString. tvTitle and tvAboutUs both
     * use the key about_app, so they always show the same text. The method is public and re-reads
     * nothing once the cache is set, so it can be called again to refresh the labels.
     */
    public void setLanguageData() {
        if (Utils.languageInfo == null) {
            Utils.languageInfo = db.getLanguageData();
        }
        tvTitle.setText(Utils.getString(this, "about_app"));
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
        tvDisclaimer.setText(Utils.getString(this, "disclaimer"));

    }

    /**
     * Registers this activity as the click handler for each view that onClick switches on; a view
     * registered here without a matching case falls through the switch and does nothing.
     */
    private void setListeners() {

        tvLink1.setOnClickListener(this);
        tvLink2.setOnClickListener(this);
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
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivSettings.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivProfile.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id; drawer entries that leave this screen close the drawer
     * first, so it is shut when the user returns.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_link1:
                // ACTION_VIEW with an https URI lets the system choose an app, usually a browser,
                // to open the page.
                Intent intentLink1 = new Intent(Intent.ACTION_VIEW);
                intentLink1.setData(Uri.parse("https://www.association-site.example/"));
                startActivity(intentLink1);
                break;
            case R.id.tv_link2:
                Intent intentLink2 = new Intent(Intent.ACTION_VIEW);
                intentLink2.setData(Uri.parse("https://www.trauma-guide.example/"));
                startActivity(intentLink2);
                break;
            case R.id.view_published_guide_lines:
                drawer.closeDrawers();
                Intent i = new Intent(this, PDFViewerActivity.class);
                startActivity(i);
                break;
            // The next five cases reuse FindDentistActivity and differ only in the LINK_FOR and
            // LINK extras they pass, which select what that screen opens.
            case R.id.view_continuing_education:
                drawer.closeDrawers();
                Intent intentContinuing = new Intent(this, FindDentistActivity.class);
                intentContinuing.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_EDUCATION);
                intentContinuing.putExtra(Constant.LINK, Constant.LINK_EDUCATION);
                startActivity(intentContinuing);
                break;
            case R.id.view_fellowship:
                drawer.closeDrawers();
                Intent intentFellowShip = new Intent(this, FindDentistActivity.class);
                intentFellowShip.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FELLOWSHIP);
                intentFellowShip.putExtra(Constant.LINK, Constant.LINK_FELLOWSHIP);
                startActivity(intentFellowShip);
                break;
            case R.id.view_dtg:
                drawer.closeDrawers();
                Intent intentDtg = new Intent(this, FindDentistActivity.class);
                intentDtg.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_DTG);
                intentDtg.putExtra(Constant.LINK, Constant.LINK_DTG);
                startActivity(intentDtg);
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
                Intent intentIADT = new Intent(this, FindDentistActivity.class);
                intentIADT.putExtra(Constant.LINK_FOR, Constant.FOR_IADT_LINK);
                intentIADT.putExtra(Constant.LINK, Constant.IADT_LINK);
                startActivity(intentIADT);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.view_professionals:
                // Toggles the professionals group; for example, with the flag false the arrow
                // turns down, the flag becomes true and the five entries go to showViews, and a
                // second click reverses all three.
                if (isProfessionalViewExpand) {
                    ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                    isProfessionalViewExpand = !isProfessionalViewExpand;
                    hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook);
                } else {
                    ivProfessional.setImageResource(R.drawable.ic_arrow_down1);
                    isProfessionalViewExpand = !isProfessionalViewExpand;
                    showViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook);
                }
                // Runs whichever way the professionals group went, so the about group always ends
                // collapsed.
                isAboutViewExpand = false;
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                break;
            // Mirror of the professionals case: it collapses that group unconditionally, then
            // toggles the about group.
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
            case R.id.view_patient:
                drawer.closeDrawers();
                // redirectToHome comes from BaseActivity.
                redirectToHome();

                break;
            case R.id.view_about_dental_truma:
                drawer.closeDrawers();
                Intent intentAboutDental = new Intent(this, AboutDentalTrauma.class);
                startActivity(intentAboutDental);
                break;
            case R.id.view_about_iadt:
                drawer.closeDrawers();
                Intent intentAboutIADT = new Intent(this, AboutIADTActivity.class);
                startActivity(intentAboutIADT);
                break;
            // Resets both groups and their arrows before leaving, so the drawer comes back fully
            // collapsed after settings.
            case R.id.view_settings:
                drawer.closeDrawers();
                isProfessionalViewExpand = false;
                isAboutViewExpand = false;
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook,
                        viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                Intent launchSettingsActivity = new Intent(this, SettingsActivity.class);
                startActivityForResult(launchSettingsActivity, REQ_SETTINGS);
                break;
            // This entry only closes the drawer, since its label is this screen's own title.
            case R.id.view_about_us:
                drawer.closeDrawers();
                break;
            // Launches the same settings screen with the same request code, but leaves the drawer
            // and group state as they are.
            case R.id.iv_setting:
                Intent launchSettingsActivity1 = new Intent(this, SettingsActivity.class);
                startActivityForResult(launchSettingsActivity1, REQ_SETTINGS);
                break;
            case R.id.iv_share:
                shareLink();
                break;
            case R.id.iv_home: {
                Intent intentHome = new Intent(this, DashboardNewActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so the dashboard
                // becomes its only screen and back then leaves the app instead of returning here.
                intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentHome);
            }
            break;
            case R.id.iv_profile:
                openBottomSheet(false, false);
                break;

        }
    }

    /**
     * Runs on every return to the foreground, including coming back from the screens opened above,
     * so the About screen view is reported each time it becomes visible, not only when it is
     * created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((BaseApplication) getApplication())
                .trackFirebaseScreenView(this, "About");
        Log.e("onResume", "About");
    }
}
