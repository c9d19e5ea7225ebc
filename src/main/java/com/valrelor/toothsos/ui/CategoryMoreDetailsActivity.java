/*
 * Shows a category's detail entry (image, HTML body and title) and hosts a navigation drawer whose
 * rows open other screens or external-link pages. onCreate runs init (view binding, toolbar,
 * drawer toggle and database helper), then setLanguageData, setListeners and setData in that
 * order, and each later step needs the views that init bound. Every click goes to the single
 * onClick, which switches on the view id. The drawer has two collapsible groups, professional
 * links and about links, whose open state is kept in two boolean flags and mirrored by arrow
 * icons. Settings is started for a result, and a RESULT_OK answer restarts the dashboard as a
 * fresh task.
 */
package com.valrelor.toothsos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

/**
 * Acts as the click listener for every toolbar icon and drawer row registered in setListeners.
 */
public class CategoryMoreDetailsActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = CategoryMoreDetailsActivity.class.getName();
    /**
     * Category passed under the "data" extra; it stays null when the extra is absent, and setData
     * then leaves the content views as the layout defines them.
     */
    private GetAllCategoryData.Categories_data categoriesData = null;
    private ImageView ivCategory;
    private TextView tvContent;
    private View viewAbout;
    private ImageView ivBack, ivShare, ivSettings, ivHome;
    private View viewPatient;
    private View viewProfessionals;
    private View viewSettings, viewAboutUs, viewPublishedGuideLines, viewEducation, viewFellowShip,
            viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma;
    private ImageView ivProfessional, ivAbout;
    private DrawerLayout drawer;
    private TextView tvTitle;
    /**
     * Request code shared by the toolbar settings icon and the drawer settings row, so
     * onActivityResult handles both in the same way.
     */
    private int REQ_SETTINGS = 8128;
    /**
     * True while the professional group is open; flipped by the professionals row and forced false
     * by the about row, the settings row and onResume.
     */
    private boolean isProfessionalViewExpand = false;
    /**
     * True while the about group is open; flipped by the about row and forced false by the
     * professionals row, the settings row and onResume.
     */
    private boolean isAboutViewExpand = false;

    MediaDBHelper db;
    TextView tvAbout ;
    TextView tvAboutDentalTrauma ;
    TextView tvAboutIadt ;
    TextView tvAboutIadtWebsite ;
    TextView tvAboutUs ;
    TextView tvForPatients ;
    TextView tvForProfessionals ;
    TextView tvPublishedGuidelines ;
    TextView tvContinuing_education ;
    TextView tvFellowship ;
    TextView tvDtg ;
    TextView tvFacebook ;
    TextView tvSetting ;
    TextView tvFindIadt ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this, R.layout.activity_category_more_details);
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
        ivCategory = findViewById(R.id.iv_category);
        tvContent = findViewById(R.id.tv_content);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the support action bar before the drawer toggle is
        // built against it.
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle as a drawer listener lets its indicator follow the drawer as it
        // slides; syncState then matches the indicator to the drawer's current open or closed
        // state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Rows are cast to LinearLayout but kept in plain View fields, since this class only sets
        // click listeners on them and passes them to showViews and hideViews.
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

        // Created here so that setLanguageData, which runs next, can load the language table when
        // the cache is empty.
        db=new MediaDBHelper(this);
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
        // Shared static cache: the database is read only when no screen has filled it yet.
        if (Utils.languageInfo == null) Utils.languageInfo = db.getLanguageData();

        tvAbout .setText( Utils.getString(CategoryMoreDetailsActivity.this,"about"));
        tvAboutDentalTrauma.setText(Utils.getString(CategoryMoreDetailsActivity.this,"about_dental_trauma"));
        tvAboutIadt .setText( Utils.getString(CategoryMoreDetailsActivity.this,"about_iadt"));
        tvAboutIadtWebsite .setText( Utils.getString(CategoryMoreDetailsActivity.this,"iadt_website"));
        tvAboutUs .setText( Utils.getString(CategoryMoreDetailsActivity.this,"about_app"));
        tvForPatients .setText( Utils.getString(CategoryMoreDetailsActivity.this,"for_patients"));
        tvForProfessionals .setText( Utils.getString(CategoryMoreDetailsActivity.this,"for_professionals"));
        tvPublishedGuidelines .setText( Utils.getString(CategoryMoreDetailsActivity.this,"published_guidelines"));
        tvContinuing_education .setText( Utils.getString(CategoryMoreDetailsActivity.this,"continuing_education"));
        tvFellowship .setText( Utils.getString(CategoryMoreDetailsActivity.this,"fellowship_in_dental_traumatology"));
        tvDtg .setText( Utils.getString(CategoryMoreDetailsActivity.this,"dtg"));
        tvFacebook .setText( Utils.getString(CategoryMoreDetailsActivity.this,"facebook_page"));
        tvSetting.setText( Utils.getString(CategoryMoreDetailsActivity.this,"settings"));
        tvFindIadt.setText( Utils.getString(CategoryMoreDetailsActivity.this,"find_an_iadt_dentist"));
    }
    private void setListeners() {
        // Every view registered here routes to onClick; a view that is not registered never
        // reaches it.
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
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

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseApplication)getApplication()).trackFirebaseScreenView(this, "Category_More_Details");
        Log.e("onResume", "Category_More_Details");
        // Both groups are folded on every return to the foreground, for example after coming back
        // from a screen opened from the drawer, so the menu always reopens collapsed.
        isAboutViewExpand=false;
        isProfessionalViewExpand=false;
        ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
        ivAbout.setImageResource(R.drawable.ic_arrow_right1);
        // Passes the rows of both groups, nine in all; the patient, professionals, about and
        // settings rows are not passed.
        hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
    }

    private void setData() {
        // Without the extra, categoriesData keeps its null initial value, and the null check below
        // skips all content.
        if (getIntent().hasExtra("data")) {
            categoriesData = (GetAllCategoryData.Categories_data) getIntent().getSerializableExtra("data");
        }
        if (categoriesData != null) {
            // The second content entry is the one shown on this screen
            if(categoriesData.contents_data!=null && categoriesData.contents_data.size()>=2) {
                Glide.with(this).load(categoriesData.contents_data.get(1).image)
                        .into(ivCategory);
                // The body is parsed as HTML markup here, while CategoryContentDescriptionActivity
                // sets its body as plain text.
                tvContent.setText(Html.fromHtml(categoriesData.contents_data.get(1).content));
                tvTitle.setText(categoriesData.contents_data.get(1).title);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_home:
                Intent intentHome = new Intent(this, DashboardNewActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // the dashboard becomes the only screen and back then leaves the app.
                intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentHome);
                break;
            case R.id.iv_share:
                shareLink();
                break;

            case R.id.iv_setting:
                Intent i = new Intent(this, SettingsActivity.class);
                // Started for a result so the settings outcome arrives in onActivityResult under
                // REQ_SETTINGS.
                startActivityForResult(i ,REQ_SETTINGS);
                break;

            // The about row first closes the professional group and then toggles the about group.
            // Example: with professionals open and about closed, one tap leaves professionals
            // closed and about open with the down arrow, and a second tap closes about as well.
            case R.id.view_about:
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                isProfessionalViewExpand = false;
                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip,
                        viewDtg, viewFacebook);
                if (isAboutViewExpand) {
                    ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                    isAboutViewExpand = !isAboutViewExpand;
                    hideViews(viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma,viewAboutUs);
                } else {
                    ivAbout.setImageResource(R.drawable.ic_arrow_down1);
                    isAboutViewExpand = !isAboutViewExpand;
                    showViews(viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma,viewAboutUs);
                }
                break;
            case R.id.view_about_dental_truma:
                // The drawer is closed before the new screen starts, so it is shut when the user
                // comes back.
                drawer.closeDrawers();
                Intent intentAbout = new Intent(this, AboutDentalTrauma.class);
                startActivity(intentAbout);
                break;
            case R.id.view_about_iadt:
                drawer.closeDrawers();
                Intent intentAboutIADT = new Intent(this, AboutIADTActivity.class);
                startActivity(intentAboutIADT);
                break;
            case R.id.view_about_us:
                drawer.closeDrawers();
                Intent intentAboutApp = new Intent(this, AboutAppActivity.class);
                startActivity(intentAboutApp);
                break;
            // Each external-link row opens FindDentistActivity with a pair of extras: LINK_FOR
            // saying which link it is, and LINK holding the matching Constant value.
            case R.id.view_continuing_education:
                drawer.closeDrawers();
                Intent intentContinuing = new Intent(this, FindDentistActivity.class);
                intentContinuing.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_EDUCATION);
                intentContinuing.putExtra(Constant.LINK, Constant.LINK_EDUCATION);
                startActivity(intentContinuing);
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
            case R.id.view_fellowship:
                drawer.closeDrawers();
                Intent intentFellowship = new Intent(this, FindDentistActivity.class);
                intentFellowship.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FELLOWSHIP);
                intentFellowship.putExtra(Constant.LINK, Constant.LINK_FELLOWSHIP);
                startActivity(intentFellowship);
                break;
            case R.id.view_iadt_website:
                drawer.closeDrawers();
                Intent intentIADTlink = new Intent(this, FindDentistActivity.class);
                intentIADTlink.putExtra(Constant.LINK_FOR, Constant.FOR_IADT_LINK);
                intentIADTlink.putExtra(Constant.LINK, Constant.IADT_LINK);
                startActivity(intentIADTlink);
                break;
            // The patient row closes the drawer and then calls the inherited redirectToHome.
            case R.id.view_patient:
                drawer.closeDrawers();
                redirectToHome();
                break;
            // This mirrors the about row in reverse order: it toggles the professional group and
            // then always closes the about group, so at most one group is open after any click.
            case R.id.view_professionals:
                if (isProfessionalViewExpand) {
                    ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                    isProfessionalViewExpand = !isProfessionalViewExpand;
                    hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip,
                            viewDtg, viewFacebook);
                } else {
                    ivProfessional.setImageResource(R.drawable.ic_arrow_down1);
                    isProfessionalViewExpand = !isProfessionalViewExpand;
                    showViews(viewPublishedGuideLines, viewEducation, viewFellowShip,
                            viewDtg, viewFacebook);
                }
                isAboutViewExpand = false;
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma,viewAboutUs);
                break;
            case R.id.view_published_guide_lines:
                drawer.closeDrawers();
                Intent intentPdf = new Intent(this, PDFViewerActivity.class);
                startActivity(intentPdf);
                break;
            case R.id.view_settings:
                drawer.closeDrawers();
                // Both groups are folded before settings opens, the same reset that onResume
                // performs.
                isProfessionalViewExpand = false;
                isAboutViewExpand = false;
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip,
                        viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma,viewAboutUs);
                Intent iSettings = new Intent(this, SettingsActivity.class);
                startActivityForResult(iSettings, REQ_SETTINGS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request is handled, and any result code other than RESULT_OK, such as
        // RESULT_CANCELED from a back press, leaves this screen unchanged.
        if(requestCode == REQ_SETTINGS){
            if(resultCode == RESULT_OK){
                // Rebuilds the task from the dashboard, the same way the home icon does, so the
                // back stack restarts at the dashboard.
                Intent intentHome = new Intent(this, DashboardNewActivity.class);
                intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentHome);
            }
        }
    }
}
