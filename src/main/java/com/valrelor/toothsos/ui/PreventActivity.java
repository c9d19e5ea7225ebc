/*
 * Shows a list of prevention categories handed in by the launching intent, inside a screen with a
 * navigation drawer that holds two collapsible groups of links. onCreate runs init,
 * setLanguageData, setListener and setData in that order: init binds views and reads the intent
 * extras, setLanguageData writes into the bound text views, and setData reads the category data
 * that init stored. Tapping a category opens a detail screen or a subcategory screen, depending on
 * whether the category has children. Two boolean flags track which drawer group is open; onResume
 * and the settings item collapse both, and opening one group collapses the other. A RESULT_OK from
 * settings clears the task and restarts at the dashboard.
 */
package com.valrelor.toothsos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.adapter.PreventAdapter;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.listeners.OnInjuryCategoryClickListener;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import java.util.ArrayList;

public class PreventActivity extends BaseActivity implements OnInjuryCategoryClickListener, View.OnClickListener {
    private DrawerLayout drawer;
    private ImageView ivProfile, ivShare, ivSettings, iv_back, ivHome, ivProfessional, ivAbout;
    private RecyclerView reycler_category_prevent;
    private TextView toolbar_header_prevent, title_prevent;
    /**
     * Value of the "position" intent extra. "1" makes the prevent title visible, and the value is
     * forwarded to the detail screen for leaf categories.
     */
    private String position = "";
    /**
     * Parent category read from the "data" extra; its children feed the list. It stays null when
     * the extra is absent, and then no adapter is set.
     */
    private GetAllCategoryData.Categories_data categoriesData = null;
    /**
     * Whether the professionals group in the drawer is open. It picks the arrow icon and decides
     * whether the next tap shows or hides that group.
     */
    private boolean isProfessionalViewExpand = false;
    /**
     * Whether the about group in the drawer is open. It works the same way as the professionals
     * flag.
     */
    private boolean isAboutViewExpand = false;
    private LinearLayout viewAbout, viewPatient, viewProfessionals, viewAboutUs, viewAboutDentalTruma, viewSettings,
            viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT,
            viewIADTWebsite;

    MediaDBHelper db;
    TextView tvAbout, tvAboutDentalTrauma, tvAboutIadt, tvAboutIadtWebsite, tvAboutUs, tvForPatients, tvForProfessionals, tvPublishedGuidelines, tvContinuing_education, tvFellowship, tvDtg, tvFacebook, tvSetting, tvFindIadt;

    /**
     * Request code for SettingsActivity, matched in onActivityResult. The toolbar icon and the
     * drawer item both use it.
     */
    private int REQ_SETTINGS = 8128;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this, R.layout.activity_prevent);

        // Order matters here: setLanguageData needs the text views and database helper that init
        // creates, and setData needs the categoriesData that init reads from the intent.
        init();
        setLanguageData();
        setListener();
        setData();
    }

    private void setListener() {
        iv_back.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivProfile.setOnClickListener(this);
        ivSettings.setOnClickListener(this);
        ivHome.setOnClickListener(this);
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

    private void setData() {
        if (categoriesData != null) {
            // The activity is passed as the click listener, so taps on list rows come back to
            // onInjurycategoryClicked. The children list must be an ArrayList for this cast to
            // succeed.
            PreventAdapter adapter = new PreventAdapter(this, (ArrayList<GetAllCategoryData.Categories_data>) categoriesData.categories_data, this);
            reycler_category_prevent.setAdapter(adapter);
        }

    }

    private void init() {
        toolbar_header_prevent = findViewById(R.id.toolbar_header_prevent);

        reycler_category_prevent = findViewById(R.id.reycler_category_prevent);
        title_prevent = findViewById(R.id.title_prevent);
        iv_back = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);
        ivProfile = findViewById(R.id.iv_profile);
        ivSettings = findViewById(R.id.iv_setting);
        ivHome = findViewById(R.id.iv_home);

        // Callers must always pass "position", because equals is called directly on the value
        // getStringExtra returns.
        position = getIntent().getStringExtra("position");
        if (position.equals("1"))
            title_prevent.setVisibility(View.VISIBLE);
        // Without the "data" extra, categoriesData stays null and setData leaves the list without
        // an adapter.
        if (getIntent().hasExtra("data"))
            categoriesData = (GetAllCategoryData.Categories_data) getIntent().getSerializableExtra("data");

        LinearLayoutManager lnMgr = new LinearLayoutManager(PreventActivity.this);
        reycler_category_prevent.setLayoutManager(lnMgr);
        // The same "header" extra is later forwarded as "title" to whichever screen a category
        // opens.
        toolbar_header_prevent.setText(getIntent().getStringExtra("header"));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The custom header TextView takes the place of the action bar's own title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon, and syncState makes the
        // icon match the drawer's current open or closed state.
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

        // The helper is only queried in setLanguageData, and only when the shared language cache
        // is still empty.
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

    public void setLanguageData() {
        // Utils.languageInfo is a static cache shared across screens. It is loaded from the
        // database once, then reused, and each label below is looked up by key through
        // Utils.getString.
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
        title_prevent.setText(Utils.getString(this, "titleprevent"));
    }

    @Override
    public void onInjurycategoryClicked(GetAllCategoryData.Categories_data data) {
        // A null item is ignored. A category whose categories_data is null is a leaf and opens its
        // detail screen with status "1" and the current position. Any other category shows its
        // children in the subcategory screen.
        if (data != null) {
            if (data.categories_data == null) {
                Intent i = new Intent(PreventActivity.this, CategryDetailActivity.class);
                i.putExtra("status", "1");
                i.putExtra("data", data);
                i.putExtra("position", position);
                i.putExtra("title", getIntent().getStringExtra("header"));
                startActivity(i);
            } else {
                Intent i = new Intent(PreventActivity.this, InjurySubcategoryActivity.class);
                i.putExtra("data", data);
                i.putExtra("title", getIntent().getStringExtra("header"));
                startActivity(i);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseApplication) getApplication()).trackFirebaseScreenView(this, "MouthGuards");
        Log.e("onResume", "Prevent :: MouthGuards");

        // Both drawer groups are collapsed each time the screen comes back into view, so the flags
        // and arrow icons match the hidden child views.
        isAboutViewExpand = false;
        isProfessionalViewExpand = false;
        ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
        ivAbout.setImageResource(R.drawable.ic_arrow_right1);
        hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening the about group first collapses the professionals group, so at most one
            // group is open; the about flag then flips and picks show or hide. For example, with
            // both groups closed, a tap leaves professionals hidden, turns the about arrow down,
            // shows the four about items and sets the flag to true.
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
            case R.id.view_about_iadt:
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutIADTActivity.class));
                break;

            case R.id.view_about_dental_truma:

                drawer.closeDrawers();
                startActivity(new Intent(this, AboutDentalTrauma.class));
                break;
            case R.id.view_about_us:
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutAppActivity.class));
                break;
            // This mirrors the about case, except that the about group is collapsed after the
            // toggle instead of before it; the end state is the same.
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

            case R.id.view_patient:
                drawer.closeDrawers();
                redirectToHome();
                break;
            // Both groups are reset before leaving, so the drawer is collapsed when this screen
            // returns. The settings result is then handled in onActivityResult.
            case R.id.view_settings:
                drawer.closeDrawers();
                isProfessionalViewExpand = false;
                isAboutViewExpand = false;
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                startActivityForResult(new Intent(PreventActivity.this, SettingsActivity.class), REQ_SETTINGS);
                break;

            case R.id.view_published_guide_lines:
                drawer.closeDrawers();
                startActivity(new Intent(PreventActivity.this, PDFViewerActivity.class));
                break;

            // This case and the next four open FindDentistActivity. They differ only in the
            // LINK_FOR and LINK constants they pass.
            case R.id.view_continuing_education:
                drawer.closeDrawers();

                Intent i = new Intent(PreventActivity.this, FindDentistActivity.class);
                i.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_EDUCATION);
                i.putExtra(Constant.LINK, Constant.LINK_EDUCATION);
                startActivity(i);
                break;
            case R.id.view_fellowship:
                drawer.closeDrawers();

                // This reuses the Intent variable declared in the education case, since all cases
                // of a switch share one scope.
                i = new Intent(PreventActivity.this, FindDentistActivity.class);
                i.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FELLOWSHIP);
                i.putExtra(Constant.LINK, Constant.LINK_FELLOWSHIP);
                startActivity(i);
                break;
            case R.id.view_dtg:
                drawer.closeDrawers();
                i = new Intent(PreventActivity.this, FindDentistActivity.class);
                i.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_DTG);
                i.putExtra(Constant.LINK, Constant.LINK_DTG);
                startActivity(i);
                break;

            case R.id.view_facebook:
                drawer.closeDrawers();

                i = new Intent(this, FindDentistActivity.class);
                i.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FACEBOOK);
                i.putExtra(Constant.LINK, Constant.LINK_FACEBOOK);
                startActivity(i);
                break;

            case R.id.view_iadt_website:
                drawer.closeDrawers();

                i = new Intent(this, FindDentistActivity.class);
                i.putExtra(Constant.LINK_FOR, Constant.FOR_IADT_LINK);
                i.putExtra(Constant.LINK, Constant.IADT_LINK);
                startActivity(i);
                break;

            // A toolbar shortcut to settings. Unlike the drawer item, it does not close the drawer
            // or reset the groups.
            case R.id.iv_setting:
                startActivityForResult(new Intent(PreventActivity.this, SettingsActivity.class), REQ_SETTINGS);
                break;

            case R.id.iv_home:
                Intent a = new Intent(this, DashboardNewActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the whole back stack, so the
                // dashboard becomes the only activity in the task.
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(a);
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_share:
                shareLink();
                break;

            case R.id.iv_profile:
                openBottomSheet(false, false);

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
            // Any other result code leaves this screen as it is.
            if (resultCode == RESULT_OK) {
                Intent a = new Intent(this, DashboardNewActivity.class);
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(a);
            }
        }
    }
}
