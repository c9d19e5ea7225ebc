/*
 * Shows one level of a dental-injury category tree, taken from the "data" extra, in one of two
 * modes picked by the "status" extra: "1" lists injury categories with InjuryCategoryAdapter, and
 * any other value lists prevention items with InjuryPreventAdapter. onCreate runs init, then
 * setLanguageData, then setListeners. init finds the views and sets up the layout for the mode,
 * setLanguageData fills the localised labels, and setListeners wires the clicks and attaches the
 * matching adapter. Item taps come back through onInjurycategoryClicked, which goes one level
 * deeper or opens a detail screen. The navigation drawer has two expandable sections whose open
 * state lives in two boolean flags, and onResume resets both.
 */
package com.valrelor.toothsos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.adapter.InjuryCategoryAdapter;
import com.valrelor.toothsos.adapter.InjuryPreventAdapter;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.listeners.OnInjuryCategoryClickListener;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import java.util.ArrayList;

/**
 * Acts as the click listener for the toolbar and drawer views and as the item callback handed to
 * both adapters, so every tap on this screen ends up in onClick or onInjurycategoryClicked.
 */
public class InjuryCategoryListActivity extends BaseActivity implements View.OnClickListener,
        OnInjuryCategoryClickListener {
    private String TAG = InjuryCategoryListActivity.class.getName();
    private RecyclerView recyclerView, rec_prevent;
    /**
     * Parent category whose nested categories_data list fills the RecyclerView. It stays null when
     * the intent has no "data" extra, and then neither adapter is attached, so the list shows
     * empty.
     */
    private GetAllCategoryData.Categories_data categoriesData = null;
    TextView toolbar_header;
    ImageView back_arrow;
    /**
     * Mode string from the intent. The intent must carry it, because init, setLanguageData,
     * setListeners and onResume all call status.equals on it.
     */
    String status;
    private ImageView ivBack, ivShare, ivProfessional, ivAbout, ivSettings, ivHome, ivProfile;
    private View viewSearch;
    /**
     * Shared request code for both ways of opening SettingsActivity (toolbar icon and drawer
     * item), so onActivityResult handles either one the same way.
     */
    private int REQ_SETTINGS = 8128;
    private FrameLayout fram;
    private View viewLogo, viewAbout, viewAboutDentalTruma, viewPatient, viewProfessionals, viewSettings;
    private View viewFellowShip, viewEducation, viewPublishedGuideLines, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutUs;
    /**
     * Open state of the drawer's professionals and about sections. Each click handler that expands
     * one section also collapses the other, so after a click at most one of the two is true.
     */
    private boolean isProfessionalViewExpand = Boolean.FALSE, isAboutViewExpand = Boolean.FALSE;
    private DrawerLayout drawer;
    /**
     * Used only by setLanguageData, to load language data when the shared cache is still empty.
     */
    MediaDBHelper db;
    TextView tvTitle, tvAbout, tvAboutDentalTrauma, tvAboutIadt, tvAboutIadtWebsite, tvDtg, tvAboutUs, tvFacebook,
            tvForPatients, tvForProfessionals, tvPublishedGuidelines, tvSetting, tvFellowship, tvContinuing_education, tvFindIadt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this, R.layout.activity_injury_category_list);
        // Read before init because init already branches on the mode.
        status = getIntent().getStringExtra("status");


        init();
        setLanguageData();
        setListeners();
    }

    private void init() {
        toolbar_header = findViewById(R.id.toolbar_header);

        viewLogo = findViewById(R.id.view_logo);
        fram = findViewById(R.id.fram);
        // Without this extra, categoriesData keeps its null default, and setData and
        // setPreventData then skip attaching an adapter.
        if (getIntent().hasExtra("data")) {
            categoriesData = (GetAllCategoryData.Categories_data) getIntent().getSerializableExtra("data");

        }
        // "1" shows the injury categories, anything else the prevention list
        if(status.equals("1"))
        {
            viewLogo.setVisibility(View.GONE);
            fram.setVisibility(View.VISIBLE);
            // recyclerView is looked up only in mode "1" and rec_prevent only otherwise, so
            // setData must stay paired with mode "1" and setPreventData with the other branch.
            recyclerView = findViewById(R.id.reycler_category);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        else
        {
            viewLogo.setVisibility(View.VISIBLE);
            rec_prevent= findViewById(R.id.rec_prevent);
            // tvTitle is bound to the same R.id.toolbar_header view, so setLanguageData, which
            // runs after init, replaces this text with the localised "dental_trauma" string.
            toolbar_header.setText(getString(R.string.dental_trauma));
            fram.setVisibility(View.GONE);
            findViewById(R.id.rl_rec_prevent).setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rec_prevent.setLayoutManager(linearLayoutManager);
        }
        viewSearch = findViewById(R.id.view_search);
        ivBack = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);
        ivSettings = findViewById(R.id.iv_setting);
        ivHome = findViewById(R.id.iv_home);
        ivProfile = findViewById(R.id.iv_profile);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, and its built-in title is hidden because
        // toolbar_header carries the visible title.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation icon. syncState makes the icon match
        // whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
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

        // Created before setLanguageData runs, since that method may read from it.
        db = new MediaDBHelper(this);
        // Same view as toolbar_header. Text set through tvTitle is therefore what
        // onInjurycategoryClicked later reads and passes on as "title".
        tvTitle = findViewById(R.id.toolbar_header);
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
     * Fills Utils.languageInfo from the database only when it is null, so the shared static cache
     * is loaded once and reused by later screens. Each label is then looked up by key through
     * Utils.getString. The title key depends on the mode: status "1" gives
     * "what_does_the_injury_look_like" and any other value gives "dental_trauma".
     */
    public void setLanguageData() {
        if (Utils.languageInfo ==  null)
        Utils.languageInfo = db.getLanguageData();


        tvTitle.setText(Utils.getString(this, status.equals("1") ? "what_does_the_injury_look_like" : "dental_trauma"));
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
     * Attaches InjuryCategoryAdapter to recyclerView and passes this activity as the click
     * callback. The raw ArrayList cast throws ClassCastException at runtime if categories_data is
     * some other List type.
     */
    private void setData() {
        if (categoriesData != null) {
            InjuryCategoryAdapter injuryCategoryAdapter = new InjuryCategoryAdapter(this, (ArrayList) categoriesData.categories_data, this);
            recyclerView.setAdapter(injuryCategoryAdapter);
        }
    }

    /**
     * Attaches the adapter here, after init, because each adapter needs the RecyclerView that init
     * created for the same mode.
     */
    private void setListeners() {
        viewSearch.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivSettings.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivProfile.setOnClickListener(this);


        // Must branch exactly like init does, since the view the other method uses was never
        // looked up in this mode.
        if (status.equals("1"))
        {
            setData();
        }
        else
        {
            setPreventData();
        }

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
        // Logs the mode on each resume, before the screen-view event for it is recorded.
        Log.e("onResume", "Injury_Category :: " + status);
        // The analytics screen name follows the mode: "Tooth_Injury" for status "1" and
        // "Prevent_Injury" otherwise.
        if (status.equals("1"))
        {
           ((BaseApplication) getApplication()).trackFirebaseScreenView(this, "Tooth_Injury");
            Log.e("onResume", "Tooth_Injury :: " + status);
        }
        else
        {
            ((BaseApplication) getApplication()).trackFirebaseScreenView(this, "Prevent_Injury");
            Log.e("onResume", "Prevent_Injury :: " + status);
        }

        // Every time the screen comes back to the foreground, both drawer sections are collapsed
        // and their arrows reset. Flags, icons and visibility are changed together so they never
        // disagree.
        isProfessionalViewExpand = Boolean.FALSE;
        isAboutViewExpand = Boolean.FALSE;
        ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
        ivAbout.setImageResource(R.drawable.ic_arrow_right1);
        hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);

    }

    /**
     * Same as setData, but for the prevention mode: InjuryPreventAdapter on rec_prevent, which
     * init looks up only when status is not "1".
     */
    public void setPreventData() {
        if (categoriesData != null) {
            InjuryPreventAdapter injuryCategoryAdapter = new InjuryPreventAdapter(this, (ArrayList) categoriesData.categories_data, this);
            rec_prevent.setAdapter(injuryCategoryAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Any id without a case does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_share:
                shareLink();
                break;

            case R.id.iv_profile:
                openBottomSheet(false, false);
                break;
            case R.id.iv_home:
                // NEW_TASK together with CLEAR_TASK empties the back stack, so the dashboard
                // becomes the only activity and Back will not return here.
                Intent intent = new Intent(this, DashboardNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;

            case R.id.iv_setting:
                // Started for a result with REQ_SETTINGS, so a RESULT_OK from settings takes the
                // path in onActivityResult.
                Intent intent1 = new Intent(this, SettingsActivity.class);
                startActivityForResult(intent1, REQ_SETTINGS);
                break;

            case R.id.view_patient:
                // The drawer is closed before redirectToHome runs, so it is not left open behind
                // the next screen.
                drawer.closeDrawers();
                redirectToHome();
                break;

            case R.id.view_about:
                // collapse the professionals section, then toggle the about section
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                isProfessionalViewExpand = false;
                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook);
                if (isAboutViewExpand) {
                    ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                    // The flag is flipped in the same branch that swaps the arrow icon and the
                    // visibility, so the three stay in step.
                    isAboutViewExpand = !isAboutViewExpand;
                    hideViews(viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                } else {
                    ivAbout.setImageResource(R.drawable.ic_arrow_down1);
                    isAboutViewExpand = !isAboutViewExpand;
                    showViews(viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                }
                break;

            case R.id.view_about_dental_truma:
                drawer.closeDrawers();
                Intent i = new Intent(this, AboutDentalTrauma.class);
                startActivity(i);
                break;

            case R.id.view_about_iadt:
                drawer.closeDrawers();
                Intent ab = new Intent(this, AboutIADTActivity.class);
                startActivity(ab);
                break;

            case R.id.view_iadt_website:
                drawer.closeDrawers();
                Intent ac = new Intent(this, FindDentistActivity.class);
                // FindDentistActivity is reused for several external links. LINK_FOR and LINK pick
                // which one, and the facebook, fellowship, education and dtg cases below follow
                // the same pattern with their own constant pairs.
                ac.putExtra(Constant.LINK_FOR, Constant.FOR_IADT_LINK);
                ac.putExtra(Constant.LINK, Constant.IADT_LINK);
                startActivity(ac);
                break;

            case R.id.view_about_us:
                drawer.closeDrawers();
                Intent i2 = new Intent(this, AboutAppActivity.class);
                startActivity(i2);
                break;
            case R.id.view_settings:
                drawer.closeDrawers();
                // Clears both drawer sections the same way onResume does before leaving for
                // settings, so the drawer is collapsed whether settings returns OK or not.
                isProfessionalViewExpand = false;
                isAboutViewExpand = false;
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                Intent intents = new Intent(this, SettingsActivity.class);
                startActivityForResult(intents, REQ_SETTINGS);
                break;
            case R.id.view_professionals:
                // Toggles the professionals section. The about section is then collapsed in either
                // branch, which keeps at most one section open.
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
                // Opens the PDF viewer with no extras, so which document it shows is decided
                // inside that activity.
                Intent i3 = new Intent(this, PDFViewerActivity.class);
                startActivity(i3);
                break;

            case R.id.view_facebook:
                drawer.closeDrawers();
                Intent i7 = new Intent(this, FindDentistActivity.class);
                i7.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FACEBOOK);
                i7.putExtra(Constant.LINK, Constant.LINK_FACEBOOK);
                startActivity(i7);
                break;

            case R.id.view_fellowship:
                drawer.closeDrawers();
                Intent i5 = new Intent(this, FindDentistActivity.class);
                i5.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FELLOWSHIP);
                i5.putExtra(Constant.LINK, Constant.LINK_FELLOWSHIP);
                startActivity(i5);
                break;

            case R.id.view_continuing_education:
                drawer.closeDrawers();
                Intent i6 = new Intent(this, FindDentistActivity.class);
                i6.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_EDUCATION);
                i6.putExtra(Constant.LINK, Constant.LINK_EDUCATION);
                startActivity(i6);
                break;

            case R.id.view_dtg:
                drawer.closeDrawers();
                Intent i4 = new Intent(this, FindDentistActivity.class);
                i4.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_DTG);
                i4.putExtra(Constant.LINK, Constant.LINK_DTG);
                startActivity(i4);
                break;
        }
    }

    @Override
    public void onInjurycategoryClicked(GetAllCategoryData.Categories_data categories_data) {
        // A null category is ignored, so a tap that delivers null opens nothing.
        if (categories_data != null) {
            // A category with no nested list is treated as a leaf and opens the detail screen.
            // Otherwise the same object goes to InjurySubcategoryActivity to show the next level.
            if (categories_data.categories_data == null) {
                Intent i = new Intent(this, CategryDetailActivity.class);
                i.putExtra("data", categories_data);
                // The detail screen receives the fixed values "2" for both status and position,
                // along with the current toolbar title.
                i.putExtra("status", "2");
                i.putExtra("position", "2");
                i.putExtra("title", toolbar_header.getText().toString());
                startActivity(i);
            } else {
                Intent i = new Intent(this, InjurySubcategoryActivity.class);
                i.putExtra("data", categories_data);
                // Passes on the localised header text that setLanguageData last set, so the next
                // screen shows the same heading.
                i.putExtra("title", toolbar_header.getText().toString());
                startActivity(i);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for REQ_SETTINGS restarts at the dashboard with a cleared task. Any
        // other result code, or another request code, leaves this screen as it is.
        if (requestCode == REQ_SETTINGS && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, DashboardNewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
