/*
 * Shows the professional-facing home screen, with a toolbar, a navigation drawer and a list of
 * five localized categories that open a PDF viewer or an external link. onCreate builds the label
 * list, binds views in init, applies localized text, attaches listeners, and then inflates one row
 * per label into llContent. The drawer has two expandable groups, the professional links and the
 * about links, each tracked by a boolean flag and an arrow icon. Expanding one group always
 * collapses the other, and onResume resets both to collapsed. Settings is started for a result,
 * and an OK result restarts the dashboard in a fresh task.
 */
package com.valrelor.toothsos.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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

import java.util.ArrayList;

/**
 * One onClick below handles every fixed toolbar and drawer view by its id, while the rows inflated
 * into llContent get their own anonymous listeners inside refreshLayout.
 */
public class ForProfessionalActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivLeft, ivProfile, ivHome, ivSetting, ivShare, ivProfessional, ivAbout;
    private LinearLayout llContent;
    private DrawerLayout drawer;
    private View viewPatient, viewProfessionals, viewSettings, viewAbout, viewAboutDentalTruma, viewAboutUs, viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite;
    private String TAG = ForProfessionalActivity.class.getName();
    TextView tvAbout, tvAboutDentalTrauma, tvAboutIadt, tvAboutIadtWebsite, tvAboutUs, tvForPatients, tvForProfessionals, tvPublishedGuidelines, tvContinuing_education,
            tvFellowship, tvDtg, tvFacebook, tvSetting, tvFindIadt;
    TextView tvTitle;
    private TextView tvForPatientsProfessional;
    MediaDBHelper db;
    private ArrayList<String> professionalList;
    private TextView tvReferFriend;
    /**
     * Request code for SettingsActivity, matched again in onActivityResult, so both settings entry
     * points share it.
     */
    private int REQ_SETTINGS = 8128;
    /**
     * These flags mirror which drawer group is open, and every branch that changes one also swaps
     * the matching arrow icon so the two stay in step.
     */
    private boolean isProfessionalViewExpand = Boolean.FALSE;
    private boolean isAboutViewExpand = Boolean.FALSE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this, R.layout.activity_for_professional);
        // The order of entries matters because each entry's index becomes the position that the
        // switch in refreshLayout acts on. For example, index 0 ("published_guidelines_pro") opens
        // PDFViewerActivity and index 4 opens the Facebook link, so reordering or inserting
        // entries changes what each row does.
        professionalList = new ArrayList<>();
        professionalList.add(Utils.getString(this, "published_guidelines_pro"));
        professionalList.add(Utils.getString(this, "continuing_education_pro"));
        professionalList.add(Utils.getString(this, "fellowship_in_dental_traumatology_pro"));
        professionalList.add(Utils.getString(this, "dtg_pro"));
        professionalList.add(Utils.getString(this, "facebook_page_pro"));
        // init must run first because setLanguageData, setListeners and refreshLayout all use the
        // fields it assigns, such as tvTitle, the drawer views and llContent.
        init();
        setLanguageData();
        setListeners();
        refreshLayout(professionalList);
    }

    private void init() {
        ivLeft = findViewById(R.id.iv_left);
        ivShare = findViewById(R.id.iv_share);
        ivProfile = findViewById(R.id.iv_profile);
        ivHome = findViewById(R.id.iv_home);
        ivSetting = findViewById(R.id.iv_settings);
        llContent = findViewById(R.id.ll_content);
        tvForPatientsProfessional = findViewById(R.id.tv_patient_prof);
        tvReferFriend = findViewById(R.id.tv_refer_friend);
        // This text is later replaced by setLanguageData with the localized string. The underline
        // flag is OR'ed into the existing paint flags so that the flags already set are kept.
        tvForPatientsProfessional.setText(getString(R.string.for_patients));
        tvForPatientsProfessional.setPaintFlags(tvForPatientsProfessional.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar that was just installed by setSupportActionBar,
        // so the title is hidden on that toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer, and syncState makes the
        // indicator match the drawer's current open or closed state.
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
        // The helper is read only in setLanguageData, and only when the static language data has
        // not been loaded yet.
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
    }

    private void refreshLayout(ArrayList<String> professionalList) {
        // Clearing the container first means a repeated call replaces the rows instead of
        // appending a second set.
        llContent.removeAllViews();
        for (int i = 0; i < professionalList.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) ForProfessionalActivity.this.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent ignores the root layout params from the XML, so addView
            // below gives each row the LinearLayout's default params.
            View childLayout = inflater.inflate(R.layout.layout_for_professional, null);
            TextView tvname = childLayout.findViewById(R.id.tv_category);
            View categoryView = childLayout.findViewById(R.id.ll_view);
            // When the stored selected-language value equals "7", category labels keep their own
            // casing instead of being shown all-caps.
            if (Utils.getLanguage(this, Constant.SELECTED_LANGUAGE).equals("7")) {
                tvname.setAllCaps(false);
            }
            tvname.setText(professionalList.get(i));
            // A final copy of the index is needed for the anonymous listener to capture. An empty
            // list adds no rows, and any index above 4 reaches the default case and does nothing.
            final int position = i;
            categoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (position) {
                        case 0:
                            // Row clicks leave this activity running, unlike the matching drawer
                            // entries in onClick, which call finish after opening a link.
                            redirect(PDFViewerActivity.class);
                            break;
                        case 1:
                            findDentistIntent(Constant.LINK_EDUCATION, Constant.FOR_LINK_EDUCATION);
                            break;
                        case 2:
                            findDentistIntent(Constant.LINK_FELLOWSHIP, Constant.FOR_LINK_FELLOWSHIP);
                            break;
                        case 3:
                            findDentistIntent(Constant.LINK_DTG, Constant.FOR_LINK_DTG);
                            break;
                        case 4:
                            findDentistIntent(Constant.LINK_FACEBOOK, Constant.FOR_LINK_FACEBOOK);
                            break;
                        default:
                            break;
                    }
                }
            });
            llContent.addView(childLayout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseApplication) getApplication()).trackFirebaseScreenView(this, "Professional");
        Log.e("onResume", "Professional");
        // Resetting here means that returning from any screen launched by this activity always
        // shows both drawer groups collapsed with right-pointing arrows.
        isAboutViewExpand = Boolean.FALSE;
        isProfessionalViewExpand = Boolean.FALSE;
        ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
        ivAbout.setImageResource(R.drawable.ic_arrow_right1);
        hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
    }

    public void setLanguageData() {
        // Utils.languageInfo is a shared static field that is loaded from the database only when
        // it is null, so later calls reuse the cached data.
        if (Utils.languageInfo == null) {
            Utils.languageInfo = db.getLanguageData();
        }
        tvReferFriend.setText(Utils.getString(this, "refer_a_friend"));
        tvTitle.setText(Utils.getString(this, "dental_trauma"));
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
        // This overwrites the fixed resource string set in init with the localized label.
        tvForPatientsProfessional.setText(Utils.getString(this, "for_patients"));
    }

    /**
     * Every view registered here routes to this activity's onClick, and the category rows are
     * wired separately in refreshLayout.
     */
    private void setListeners() {
        ivLeft.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivProfile.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        viewAbout.setOnClickListener(this);
        tvForPatientsProfessional.setOnClickListener(this);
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
        tvReferFriend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_profile:
                openBottomSheet(false, false);
                break;
            case R.id.iv_share:
                shareLink();
                break;
            case R.id.iv_settings:
                intent = new Intent(this, SettingsActivity.class);
                // The activity is started for a result so that onActivityResult can restart the
                // dashboard when settings reports RESULT_OK.
                startActivityForResult(intent, REQ_SETTINGS);
                break;
            case R.id.tv_patient_prof:
                // The user type is saved as PATIENT before the dashboard opens, so the switch to
                // the patient flow is stored and not only navigated to.
                Utils.saveUserType(this, Constant.USER_TYPE, Constant.PATIENT);
                startActivity(new Intent(this, DashboardNewActivity.class));

                break;
            case R.id.view_patient:
                drawer.closeDrawers();
                redirectToHome();
                break;
            case R.id.view_professionals:
                // Clicking the group toggles the flag, swaps the arrow and passes the five
                // professional entries to showViews or hideViews. In both branches the about group
                // is then forced collapsed, so at most one group is expanded at a time.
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
                // This mirrors the professional case: the professional group is always collapsed
                // first, and then the about group's state is toggled.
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
            case R.id.view_settings:
                drawer.closeDrawers();
                // Both groups are collapsed before settings opens, so the drawer is not left
                // expanded behind it.
                isProfessionalViewExpand = false;
                isAboutViewExpand = false;
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                intent = new Intent(this, SettingsActivity.class);
                startActivityForResult(intent, REQ_SETTINGS);
                break;
            case R.id.view_published_guide_lines:
                drawer.closeDrawers();
                redirect(PDFViewerActivity.class);
                break;
            case R.id.view_continuing_education:
                drawer.closeDrawers();
                findDentistIntent(Constant.LINK_EDUCATION, Constant.FOR_LINK_EDUCATION);
                // Drawer entries that open a link through findDentistIntent finish this activity
                // afterward, so Back will not return here. The PDF, about and refer entries keep
                // it on the back stack.
                finish();
                break;
            case R.id.view_fellowship:
                drawer.closeDrawers();
                findDentistIntent(Constant.LINK_FELLOWSHIP, Constant.FOR_LINK_FELLOWSHIP);
                finish();
                break;
            case R.id.view_dtg:
                drawer.closeDrawers();
                findDentistIntent(Constant.LINK_DTG, Constant.FOR_LINK_DTG);
                finish();
                break;
            case R.id.view_facebook:
                drawer.closeDrawers();
                findDentistIntent(Constant.LINK_FACEBOOK, Constant.FOR_LINK_FACEBOOK);
                finish();
                break;
            case R.id.view_about_iadt:
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutIADTActivity.class));
                break;
            case R.id.view_iadt_website:
                drawer.closeDrawers();
                findDentistIntent(Constant.IADT_LINK, Constant.FOR_IADT_LINK);
                finish();
                break;
            case R.id.view_about_dental_truma:
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutDentalTrauma.class));
                break;
            case R.id.view_about_us:
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutAppActivity.class));
                break;
            case R.id.tv_refer_friend:
                startActivity(new Intent(this, ReferFriendActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from settings acts, and a cancelled result leaves this screen as it is.
        // NEW_TASK together with CLEAR_TASK wipes the current task, so the dashboard becomes its
        // only activity.
        if (requestCode == REQ_SETTINGS && resultCode == RESULT_OK) {
            Intent i = new Intent(this, DashboardNewActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
    }
}
