/*
 * Shows the child injury categories of a category passed in through the "data" extra, as a list,
 * and hosts the navigation drawer with two expandable sections ("about" and "for professionals").
 * onCreate binds the views, fills the drawer labels from the cached language table, routes every
 * click to onClick, and then binds the list. The two isXxxViewExpand flags are shared state
 * between onClick and onResume and track which drawer section is open. Settings is opened for a
 * result, and onActivityResult restarts the dashboard when it returns RESULT_OK.
 */
package com.valrelor.toothsos.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.valrelor.toothsos.adapter.InjurySubCategoryAdapter;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import java.util.ArrayList;

public class InjurySubcategoryActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack, ivShare, ivSettings, ivHome, ivProfile, ivAbout, ivProfessional;
    private TextView tvTitle;
    private String TAG = InjurySubcategoryActivity.class.getName();
    /**
     * Parent category read from the intent in setData; its categories_data children feed the list,
     * and the same object is forwarded to CategoryMoreDetailsActivity.
     */
    private GetAllCategoryData.Categories_data categoriesData = null;
    private RecyclerView recyclerView;
    /**
     * Request code shared by both settings entry points (toolbar icon and drawer row), so
     * onActivityResult handles them the same way.
     */
    private int REQ_SETTINGS = 8128;
    private View viewPatient, viewProfessionals, viewSettings, viewAboutUs, viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewAboutDentalTruma, viewIADTWebsite, viewAbout;
    private DrawerLayout drawer;
    /**
     * True while the professionals rows are shown. onClick keeps it in step with the arrow icon,
     * and onResume resets it to false.
     */
    private boolean isProfessionalViewExpand = false;
    private boolean isAboutViewExpand = false;

    TextView tvAbout, tvAboutDentalTrauma, tvAboutIadt, tvAboutIadtWebsite, tvAboutUs, tvForPatients, tvForProfessionals, tvPublishedGuidelines,
            tvContinuing_education, tvFellowship, tvDtg, tvFacebook, tvSetting,tvFindIadt;

    MediaDBHelper db;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this, R.layout.activity_injury_subcategory);
        init();
        setLanguageData();
        setListeners();
        setData();
    }

    private void init() {

        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);
        ivSettings = findViewById(R.id.iv_setting);
        ivHome = findViewById(R.id.iv_home);
        ivProfile = findViewById(R.id.iv_profile);
        // A vertical linear layout manager must be attached before setData sets the adapter, or
        // the RecyclerView lays out nothing.
        LinearLayoutManager layoutManager = new LinearLayoutManager(InjurySubcategoryActivity.this);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(layoutManager);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Hides the default action bar title so that only tvTitle, set in setData, names the
        // screen.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //Drawer Items
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState draws the hamburger icon to match the drawer's current open or closed state;
        // the toggle only reacts to drawer motion after addDrawerListener.
        toggle.syncState();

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
        // Created before setLanguageData, which uses it to load the language table on first use.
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

        // The language table lives in the static Utils.languageInfo, so it is read from the
        // database only once per process and reused by later screens. Each label is then resolved
        // by key through Utils.getString.
        if (Utils.languageInfo == null) {
            Utils.languageInfo = db.getLanguageData();
        }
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
    private void setListeners() {
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivSettings.setOnClickListener(this);
        ivHome.setOnClickListener(this);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen becomes visible, it reports a screen view under this name and
        // collapses both drawer sections, so the drawer never reopens with a section left expanded
        // from before.
        String screenName = "Injury_SubCategory";
        ((BaseApplication) getApplication()).trackFirebaseScreenView(this, screenName);
        Log.e("onResume",screenName);
        isAboutViewExpand = false;
        isProfessionalViewExpand = false;
        ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
        ivAbout.setImageResource(R.drawable.ic_arrow_right1);
        hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
    }

    private void setData() {

        // Without the "data" extra, categoriesData stays null and the list is left empty.
        if (getIntent().hasExtra("data")) {
            categoriesData = (GetAllCategoryData.Categories_data) getIntent().getSerializableExtra("data");
        }

        // A null or empty child list binds no adapter and leaves the layout's default title. For
        // example, with three children, all three go to the adapter and the title shows child 0's
        // name, not the parent's.
        if (categoriesData != null && categoriesData.categories_data != null && categoriesData.categories_data.size() > 0) {
            // The cast requires categories_data to actually be an ArrayList at runtime; any other
            // List implementation throws ClassCastException here.
            InjurySubCategoryAdapter categoryAdapter = new InjurySubCategoryAdapter(InjurySubcategoryActivity.this, (ArrayList<GetAllCategoryData.Categories_data>) categoriesData.categories_data);
            recyclerView.setAdapter(categoryAdapter);
            tvTitle.setText(categoriesData.categories_data.get(0).name);
        }
    }

    @Override
    public void onClick(View view) {
        // One handler for the toolbar icons, the drawer rows and btn_more. Rows that open another
        // screen close the drawer first, so it is closed when the user comes back.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_setting:
                startActivityForResult(new Intent(InjurySubcategoryActivity.this, SettingsActivity.class), REQ_SETTINGS);
                break;

            case R.id.iv_share:
                shareLink();
                break;

            case R.id.iv_profile:
                openBottomSheet(false, false);
                break;

            case R.id.iv_home:
                Intent intent = new Intent(this, DashboardNewActivity.class);
                // NEW_TASK with CLEAR_TASK leaves the dashboard as the only activity in the task,
                // so Back from it does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;

            case R.id.btn_more:
                Intent i = new Intent(this, CategoryMoreDetailsActivity.class);
                i.putExtra("data", categoriesData);
                startActivity(i);
                break;
            case R.id.view_about:
                // Opening or closing "about" always collapses the professionals section first,
                // which keeps at most one section expanded. The flag flip and the arrow change
                // stay paired in both branches.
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
                // After the professionals toggle, "about" is forced closed. For example, with
                // "about" open, a tap here expands professionals and collapses "about".
                isAboutViewExpand = false;
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                break;
            case R.id.view_about_dental_truma:
                drawer.closeDrawers();
                Intent i1 = new Intent(InjurySubcategoryActivity.this, AboutDentalTrauma.class);
                startActivity(i1);
                break;
            case R.id.view_about_iadt:
                drawer.closeDrawers();
                Intent i2 = new Intent(InjurySubcategoryActivity.this, AboutIADTActivity.class);
                startActivity(i2);
                break;

            case R.id.view_about_us:
                drawer.closeDrawers();
                Intent j1 = new Intent(InjurySubcategoryActivity.this, AboutAppActivity.class);
                startActivity(j1);
                break;
            case R.id.view_settings:
                drawer.closeDrawers();
                // Both sections are collapsed before Settings opens, because returning with
                // RESULT_OK restarts the dashboard and otherwise the drawer comes back as onResume
                // leaves it.
                isProfessionalViewExpand = false;
                isAboutViewExpand = false;
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                Intent settings = new Intent(this, SettingsActivity.class);
                startActivityForResult(settings, REQ_SETTINGS);
                break;
            case R.id.view_patient:
                drawer.closeDrawers();
                redirectToHome();
                break;
            case R.id.view_published_guide_lines:
                drawer.closeDrawers();
                Intent g1 = new Intent(InjurySubcategoryActivity.this, PDFViewerActivity.class);
                startActivity(g1);
                break;

            case R.id.view_iadt_website:
                drawer.closeDrawers();
                Intent g2 = new Intent(InjurySubcategoryActivity.this, FindDentistActivity.class);
                // All the link rows reuse FindDentistActivity and differ only in the LINK_FOR tag
                // and LINK value passed to it.
                g2.putExtra(Constant.LINK_FOR, Constant.FOR_IADT_LINK);
                g2.putExtra(Constant.LINK, Constant.IADT_LINK);
                startActivity(g2);
                break;

            case R.id.view_fellowship:
                drawer.closeDrawers();
                Intent f1 = new Intent(InjurySubcategoryActivity.this, FindDentistActivity.class);
                f1.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FELLOWSHIP);
                f1.putExtra(Constant.LINK, Constant.LINK_FELLOWSHIP);
                startActivity(f1);
                break;

            case R.id.view_continuing_education:
                drawer.closeDrawers();
                Intent ed1 = new Intent(InjurySubcategoryActivity.this, FindDentistActivity.class);
                ed1.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_EDUCATION);
                ed1.putExtra(Constant.LINK, Constant.LINK_EDUCATION);
                startActivity(ed1);
                break;
            case R.id.view_dtg:
                drawer.closeDrawers();
                Intent dtg1 = new Intent(InjurySubcategoryActivity.this, FindDentistActivity.class);
                dtg1.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_DTG);
                dtg1.putExtra(Constant.LINK, Constant.LINK_DTG);
                startActivity(dtg1);
                break;
            case R.id.view_facebook:
                drawer.closeDrawers();
                Intent facebook1 = new Intent(InjurySubcategoryActivity.this, FindDentistActivity.class);
                facebook1.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FACEBOOK);
                facebook1.putExtra(Constant.LINK, Constant.LINK_FACEBOOK);
                startActivity(facebook1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from Settings rebuilds the app from the dashboard. A cancel or another
        // request code leaves this screen as it is.
        if (requestCode == REQ_SETTINGS && resultCode == Activity.RESULT_OK) {
            Intent i = new Intent(this, DashboardNewActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
    }
}
