/*
 * Runs the app's home screen: a toolbar with a navigation drawer and a column of category rows
 * built from a JSON payload. On creation it sets every label from the shared language strings,
 * draws the categories cached in the local database, then, when online, fetches fresh categories
 * and language strings from the API, stores them back in the database and redraws. Category rows
 * and drawer entries open other screens, and two drawer groups expand and collapse under flags
 * that onResume resets. An OK result from settings restarts the screen so the new choices take
 * effect.
 */
package com.valrelor.toothsos.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.valrelor.toothsos.R;
import com.valrelor.toothsos.api.ApiClient;
import com.valrelor.toothsos.api.CategoriesManagerInterface;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.model.LanguageInfo;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag, the runtime class's fully qualified name.
     */
    private String TAG = getClass().getName();
    private ImageView ivLeft, ivShare, ivProfile, ivHome, ivSetting, ivAbout, ivProfessional;
    private TextView tvPatientProf, tvReferFriend;
    /**
     * Drawer labels; setLanguageData fills each one from a string key.
     */
    TextView tvAboutUs, tvFindIadt, tvSetting, tvFacebook, tvDtg, tvFellowship, tvContinuing_education, tvPublishedGuidelines, tvForProfessionals, tvForPatients, tvDentalTrauma, tvAbout, tvAboutDentalTrauma, tvAboutIadt, tvAboutIadtWebsite;
    private DrawerLayout drawer;
    /**
     * Drawer entries; setListeners routes each one to onClick.
     */
    private View viewPatient, viewDtg, viewProfessionals, viewAbout, viewAboutDentalTruma, viewAboutUs, viewPublishedGuideLines, viewEducation, viewFellowShip, viewFacebook, viewAboutIADT, viewIADTWebsite, viewSettings;
    LinearLayout llContent;

    /**
     * Latest category payload, from either the database or the API; the category list below is
     * filled from it for the saved language.
     */
    private GetAllCategoryData getAllCategoryData;
    /**
     * Users of the matched language entry; only the first user's categories_data is ever drawn.
     */
    private ArrayList<GetAllCategoryData.User> categoryArrayList = new ArrayList<>();
    MediaDBHelper db;
    ProgressBar progressBar;
    public int count = 0;
    /**
     * Whether the professionals and about drawer groups are shown; each header tap flips its flag,
     * and onResume sets both back to false.
     */
    private boolean isProfessionalViewExpand = Boolean.FALSE, isAboutViewExpand = Boolean.FALSE;
    /**
     * Request code for SettingsActivity, matched again in onActivityResult.
     */
    private int REQ_SETTINGS = 8128;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this, R.layout.activity_dashboard_new);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar shows its own views instead of the activity title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Local store of the category and language JSON, read and written by the methods below.
        db = new MediaDBHelper(this);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer; syncState sets the
        // button's icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        llContent = findViewById(R.id.ll_content);
        progressBar = findViewById(R.id.progressbar);
        viewPatient = findViewById(R.id.view_patient);
        viewAbout = findViewById(R.id.view_about);
        viewAboutDentalTruma = findViewById(R.id.view_about_dental_truma);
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
        ivLeft = findViewById(R.id.iv_left);
        ivAbout = findViewById(R.id.iv_about);
        ivShare = findViewById(R.id.iv_share);
        ivProfile = findViewById(R.id.iv_profile);
        ivHome = findViewById(R.id.iv_home);
        ivSetting = findViewById(R.id.iv_settings);
        tvPatientProf = findViewById(R.id.tv_patient_prof);
        tvReferFriend = findViewById(R.id.tv_refer_friend);
        ivProfessional = findViewById(R.id.iv_professional);
        tvDentalTrauma = findViewById(R.id.tv_dental_trauma);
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
        // Underlines the professional prompt, which is a click target handled in onClick.
        tvPatientProf.setPaintFlags(tvPatientProf.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setListeners();
        // The spinner shows only while no language strings are in memory; the category render and
        // the category callbacks hide it.
        if (Utils.languageInfo == null)
            progressBar.setVisibility(View.VISIBLE);
        // Order matters: labels come first from memory or the database, cached categories are
        // drawn next, and the two network calls then replace both when they answer.
        setLanguageData();
        getDataFromDatabase();
        getcategories();
        getLanguage();
        // Each creation of this screen stores the user type as patient; tapping the professional
        // prompt later stores doctor.
        Utils.saveUserType(DashboardNewActivity.this, Constant.USER_TYPE, Constant.PATIENT);
    }

    /**
     * Loads language strings from the database only when none are in memory, then sets every label
     * by key through Utils.getString. A database exception is printed and swallowed, so the labels
     * are still set from whatever Utils.getString returns. It runs again after fresh strings
     * arrive from the API.
     */
    public void setLanguageData() {
        try {
            if (Utils.languageInfo == null) {
                Utils.languageInfo = db.getLanguageData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvReferFriend.setText(Utils.getString(DashboardNewActivity.this, "refer_a_friend"));
        tvPatientProf.setText(Utils.getString(DashboardNewActivity.this, "are_you_a_professional"));
        tvDentalTrauma.setText(Utils.getString(DashboardNewActivity.this, "dental_trauma"));
        tvAbout.setText(Utils.getString(DashboardNewActivity.this, "about"));
        tvAboutDentalTrauma.setText(Utils.getString(DashboardNewActivity.this, "about_dental_trauma"));
        tvAboutIadt.setText(Utils.getString(DashboardNewActivity.this, "about_iadt"));
        tvAboutIadtWebsite.setText(Utils.getString(DashboardNewActivity.this, "iadt_website"));
        tvAboutUs.setText(Utils.getString(DashboardNewActivity.this, "about_app"));
        tvForPatients.setText(Utils.getString(DashboardNewActivity.this, "for_patients"));
        tvForProfessionals.setText(Utils.getString(DashboardNewActivity.this, "for_professionals"));
        tvPublishedGuidelines.setText(Utils.getString(DashboardNewActivity.this, "published_guidelines"));
        tvContinuing_education.setText(Utils.getString(DashboardNewActivity.this, "continuing_education"));
        tvFellowship.setText(Utils.getString(DashboardNewActivity.this, "fellowship_in_dental_traumatology"));
        tvDtg.setText(Utils.getString(DashboardNewActivity.this, "dtg"));
        tvFacebook.setText(Utils.getString(DashboardNewActivity.this, "facebook_page"));
        tvSetting.setText(Utils.getString(DashboardNewActivity.this, "settings"));
        tvFindIadt.setText(Utils.getString(DashboardNewActivity.this, "find_an_iadt_dentist"));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer shut does it leave the screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Offline, falls back to the database copy, and only when nothing is in memory yet. Online, it
     * requests the strings asynchronously; the callback keeps them in Utils.languageInfo, saves
     * them as JSON and relabels the screen.
     */
    private void getLanguage() {
        Log.e(TAG, "GET LANGUAGE");

        if (!isNetworkAvailable(DashboardNewActivity.this)) {
            Log.e(TAG, "LANGUAGE NO NETWORK");
            try {
                if (Utils.languageInfo == null) {
                    Utils.languageInfo = db.getLanguageData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "LANGUAGE API CALL");
            ApiClient.getRetrofitClient(DashboardNewActivity.this).create(CategoriesManagerInterface.class).getLanguageData().enqueue(new Callback<LanguageInfo>() {
                @Override
                public void onResponse(Call<LanguageInfo> call, Response<LanguageInfo> response) {
                    try {
                        Log.e(TAG, "ALL LANGUAGE RESPONSE-" + new Gson().toJson(response.body()));
                        // An error response has a null body; the strings in memory and in the
                        // database are then kept as they are.
                        if (response.body() == null) {
                            return;
                        }
                        // The shared value is replaced before setLanguageData below, which reads
                        // it.
                        Utils.languageInfo = response.body();
                        // Updates the stored language JSON when some already exists, otherwise
                        // inserts it as the first copy.
                        if (db.getLanguageCount() > 0) {
                            updateLanguageDatabase(new Gson().toJson(response.body()));
                        } else {
                            db.insertLanguageData(new Gson().toJson(response.body()));
                        }

                        setLanguageData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LanguageInfo> call, Throwable t) {
                    // A failed request is only logged; labels keep their current text.
                    Log.e(TAG, "ALL LANGUAGE RESPONSE-" + t.toString());
                }
            });

        }
    }

    /**
     * Offline, this redraws from the database; online, it fetches all categories, and the callback
     * saves them, publishes them through Utils.setData and rebuilds the rows for the saved
     * language.
     */
    private void getcategories() {
        if (!isNetworkAvailable(DashboardNewActivity.this)) {
            getDataFromDatabase();
        } else {
            ApiClient.getRetrofitClient(DashboardNewActivity.this).create(CategoriesManagerInterface.class).getAllCategories().enqueue(new Callback<GetAllCategoryData>() {
                @Override
                public void onResponse(Call<GetAllCategoryData> call, Response<GetAllCategoryData> response) {
                    try {
                        Log.e(TAG, "ALL CATEGORY RESPONSE-" + new Gson().toJson(response.body()));
                        // Hidden for any response, even one with no body, so the spinner does not
                        // stay up after an answer.
                        progressBar.setVisibility(View.GONE);
                        if (response.body() != null) {
                            // Written back so later offline launches can draw this payload;
                            // updateDatabase changes only an existing single row.
                            updateDatabase(new Gson().toJson(response.body()));
                            // Replaced before the UI step below, which reads this field.
                            getAllCategoryData = response.body();
                            Utils.setData(DashboardNewActivity.this, response.body());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Cleared first, because the list may still hold what the
                                    // database render added moments before.
                                    categoryArrayList.clear();
                                    String language = Utils.getLanguage(DashboardNewActivity.this, Constant.SELECTED_LANGUAGE);

                                    // Picks the first language entry whose first user carries the
                                    // saved language id, takes all of that entry's users and
                                    // stops. Example: with saved id "2" and entries whose first
                                    // users have ids "1" and "2", the second entry is taken. If
                                    // none match, the list stays empty and the rows already on
                                    // screen remain.
                                    for (int i = 0; i < getAllCategoryData.data.languagesData.size(); i++) {
                                        if (getAllCategoryData.data.languagesData.get(i).data.user.get(0).language_id.equals(language)) {
                                            categoryArrayList.addAll(getAllCategoryData.data.languagesData.get(i).data.user);
                                            break;
                                        }

                                    }

                                    progressBar.setVisibility(View.GONE);
                                    if (categoryArrayList != null && categoryArrayList.size() > 0) {
                                        // Only the first matched user's categories are drawn; the
                                        // cast needs the parsed list to be an ArrayList at
                                        // runtime.
                                        refreshLayout((ArrayList<GetAllCategoryData.Categories_data>) categoryArrayList.get(0).categories_data);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetAllCategoryData> call, Throwable t) {
                    Log.e(TAG, t.toString());
                    // A failure only hides the spinner, leaving any rows drawn from the database
                    // in place.
                    progressBar.setVisibility(View.GONE);
                }
            });

        }
    }


    /**
     * Clears the container and inflates one row per category, in list order, setting each name.
     * Row 0 gets the light background and row 1 the dark one, on API 23 and up only; all other
     * rows keep the layout's own background.
     */
    private void refreshLayout(final ArrayList<GetAllCategoryData.Categories_data> categoriesData) {
        llContent.removeAllViews();
        for (int i = 0; i < categoriesData.size(); i++) {
            // The inflater comes from the base context; each row is inflated with no parent and
            // appended to the container at the end of the loop.
            LayoutInflater vi = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflatedLayout = vi.inflate(R.layout.layout_category, null);

            TextView tvCategory = (TextView) inflatedLayout.findViewById(R.id.tv_category);
            ImageView ivCategory = (ImageView) inflatedLayout.findViewById(R.id.iv_category);
            LinearLayout llView = inflatedLayout.findViewById(R.id.ll_view);
            if (i == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    llView.setBackground(getResources().getDrawable(R.drawable.back_button_light));
                }
            } else {
                if (i == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        llView.setBackground(getResources().getDrawable(R.drawable.back_button_dark));
                    }
                }
            }
            tvCategory.setText(categoriesData.get(i).name);

            // The listener needs a final copy of the index to know which row was tapped.
            final int finalI = i;
            llView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the first two rows open a screen, with status "1" for index 0 and "2"
                    // for index 1. Taps on later rows do nothing. The category is passed under
                    // "data" as Serializable.
                    if (finalI == 0) {
                        Intent intent = new Intent(DashboardNewActivity.this, InjuryCategoryListActivity.class);
                        intent.putExtra("data", categoriesData.get(finalI));
                        intent.putExtra("status", "1");
                        startActivity(intent);
                    }
                    if (finalI == 1) {
                        Intent intent = new Intent(DashboardNewActivity.this, InjuryCategoryListActivity.class);
                        intent.putExtra("data", categoriesData.get(finalI));
                        intent.putExtra("status", "2");
                        startActivity(intent);
                    }
                }
            });
            llContent.addView(inflatedLayout);
        }
    }

    /**
     * Sends every drawer entry, toolbar icon and prompt to onClick below; a registered id with no
     * case in its switch does nothing when tapped.
     */
    private void setListeners() {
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
        ivLeft.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivProfile.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        tvPatientProf.setOnClickListener(this);
        tvReferFriend.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. Drawer entries that open a screen close the drawer first, so it
        // is shut when the user returns.
        switch (view.getId()) {
            case R.id.iv_share:
                shareLink();
                break;
            case R.id.iv_profile:
                openBottomSheet(true, false);
                break;
            case R.id.iv_settings:
                Intent intentSettings = new Intent(this, SettingsActivity.class);
                // Started for a result so that an OK return restarts this screen in
                // onActivityResult.
                startActivityForResult(intentSettings, REQ_SETTINGS);
                break;
            case R.id.tv_patient_prof:
                // The user type is stored as doctor before the professional screen opens.
                Utils.saveUserType(DashboardNewActivity.this, Constant.USER_TYPE, Constant.DOCTOR);
                Intent intent1 = new Intent(this, ForProfessionalActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_refer_friend:
                Intent intentRefer = new Intent(this, ReferFriendActivity.class);
                startActivity(intentRefer);
                break;
            case R.id.view_patient:
                // Stays on this screen: it only closes the drawer and turns both group arrows back
                // to the collapsed icon.
                drawer.closeDrawers();
                ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                break;
            case R.id.view_about:
                // Toggles the about group: flips the flag, swaps the arrow between right for
                // collapsed and down for expanded, and hides or shows its four entries.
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
            case R.id.view_about_dental_truma:
                drawer.closeDrawers();

                Intent intent = new Intent(DashboardNewActivity.this, AboutDentalTrauma.class);
                startActivity(intent);
                break;

            case R.id.view_fellowship:
                drawer.closeDrawers();

                // FindDentistActivity also serves the DTG, Facebook, education and IADT website
                // entries; the LINK_FOR and LINK extras tell it which one to show.
                Intent intentFellow = new Intent(DashboardNewActivity.this, FindDentistActivity.class);
                intentFellow.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FELLOWSHIP);
                intentFellow.putExtra(Constant.LINK, Constant.LINK_FELLOWSHIP);
                startActivity(intentFellow);
                break;
            case R.id.view_dtg:
                drawer.closeDrawers();

                Intent intentDtg = new Intent(DashboardNewActivity.this, FindDentistActivity.class);
                intentDtg.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_DTG);
                intentDtg.putExtra(Constant.LINK, Constant.LINK_DTG);
                startActivity(intentDtg);
                break;
            case R.id.view_facebook:
                drawer.closeDrawers();

                Intent intentFb = new Intent(DashboardNewActivity.this, FindDentistActivity.class);
                intentFb.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FACEBOOK);
                intentFb.putExtra(Constant.LINK, Constant.LINK_FACEBOOK);
                startActivity(intentFb);
                break;

            case R.id.view_continuing_education:
                drawer.closeDrawers();

                Intent intentEducation = new Intent(DashboardNewActivity.this, FindDentistActivity.class);
                intentEducation.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_EDUCATION);
                intentEducation.putExtra(Constant.LINK, Constant.LINK_EDUCATION);
                startActivity(intentEducation);
                break;
            case R.id.view_about_iadt:
                drawer.closeDrawers();

                Intent intentAboutIadt = new Intent(DashboardNewActivity.this, AboutIADTActivity.class);
                startActivity(intentAboutIadt);
                break;
            case R.id.view_iadt_website:
                drawer.closeDrawers();

                Intent intentIadtWebsite = new Intent(DashboardNewActivity.this, FindDentistActivity.class);
                intentIadtWebsite.putExtra(Constant.LINK_FOR, Constant.FOR_IADT_LINK);
                intentIadtWebsite.putExtra(Constant.LINK, Constant.IADT_LINK);
                startActivity(intentIadtWebsite);

                break;

            case R.id.view_about_us:
                drawer.closeDrawers();

                Intent video = new Intent(DashboardNewActivity.this, AboutAppActivity.class);
                startActivity(video);
                break;

            case R.id.view_published_guide_lines:
                drawer.closeDrawers();

                Intent intent11 = new Intent(DashboardNewActivity.this, PDFViewerActivity.class);
                startActivity(intent11);
                break;

            case R.id.view_professionals:
                // Same toggle as the about group, for the five professional entries.
                if (isProfessionalViewExpand) {
                    ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                    isProfessionalViewExpand = !isProfessionalViewExpand;
                    hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook);
                } else {
                    ivProfessional.setImageResource(R.drawable.ic_arrow_down1);
                    isProfessionalViewExpand = !isProfessionalViewExpand;
                    showViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook);
                }
                break;
            case R.id.view_settings:
                drawer.closeDrawers();
                // Both flags are cleared before leaving; onResume also hides the grouped entries
                // on return.
                isProfessionalViewExpand = false;
                isAboutViewExpand = false;
                Intent intentSettings1 = new Intent(this, SettingsActivity.class);
                startActivityForResult(intentSettings1, REQ_SETTINGS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from settings restarts; any other result leaves the screen as it is.
        if (requestCode == REQ_SETTINGS && resultCode == RESULT_OK) {
            restartActivity();
        }
    }

    /**
     * Applies the saved language code as the locale of the app's resources, so resource strings
     * read afterwards follow it.
     */
    private void changeAppLanguage() {
        String language = Utils.getLanguage(this, Constant.SELECTED_LANGUAGE);
        Resources res = getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(language));
        res.updateConfiguration(conf, dm);
    }

    /**
     * Finishes this instance and starts a new one from the same intent, so onCreate runs again and
     * rebuilds labels and rows under the new settings.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseApplication) getApplication()).trackFirebaseScreenView(this, "Dashboard");
        Log.e("onResume", "Dashboard");
        // Each time the screen comes forward both drawer groups collapse: flags cleared, arrows
        // reset and every grouped entry hidden.
        isAboutViewExpand = Boolean.FALSE;
        isProfessionalViewExpand = Boolean.FALSE;
        ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
        ivAbout.setImageResource(R.drawable.ic_arrow_right1);
        hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
    }

    /**
     * Draws categories from the stored copy: reads the JSON from column 1 of the first row, parses
     * it, publishes it through Utils.setData and rebuilds the rows for the saved language. Nothing
     * is drawn when the cursor is null or empty, and the cursor is closed after use.
     */
    private void getDataFromDatabase() {
        Cursor data = db.getData();
        if (data != null && data.getCount() > 0) {
            data.moveToFirst();
            String json = null;
            // The JSON is read only when exactly one row exists.
            if (data.getCount() == 1) {
                json = data.getString(1);
            }
            Log.e(TAG, "DATA-" + json);
            getAllCategoryData = new Gson().fromJson(json, GetAllCategoryData.class);
            Utils.setData(DashboardNewActivity.this, getAllCategoryData);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String language = Utils.getLanguage(DashboardNewActivity.this, Constant.SELECTED_LANGUAGE);
                    for (int i = 0; i < getAllCategoryData.data.languagesData.size(); i++) {
                        // Unlike the network path, each link of the chain is null-checked, so an
                        // entry with missing parts is skipped rather than throwing.
                        if ((getAllCategoryData.data.languagesData.get(i) != null) && (getAllCategoryData.data.languagesData.get(i).data != null) && (getAllCategoryData.data.languagesData.get(i).data.user != null) && (getAllCategoryData.data.languagesData.get(i).data.user.size() > 0) && (getAllCategoryData.data.languagesData.get(i).data.user.get(0).language_id != null) && (getAllCategoryData.data.languagesData.get(i).data.user.get(0).language_id.equals(language))) {
                            // Appended without clearing; the network callback clears the list
                            // before its own fill.
                            categoryArrayList.addAll(getAllCategoryData.data.languagesData.get(i).data.user);
                            break;
                        }
                    }
                    // The spinner is hidden once the stored data has been processed, even when no
                    // language matched.
                    progressBar.setVisibility(View.GONE);
                    if (categoryArrayList != null && categoryArrayList.size() > 0) {
                        refreshLayout((ArrayList<GetAllCategoryData.Categories_data>) categoryArrayList.get(0).categories_data);
                    }

                }
            });
        }
        if (data != null) {
            data.close();
        }

    }

    /**
     * Overwrites the stored category JSON in place: takes the id from column 0 of the only row and
     * passes it to updateData. Example: a single row with id 1 gives updateData(json, 1). With
     * zero or several rows nothing is written; the outcome of the write is only logged.
     */
    private void updateDatabase(String data) {

        Cursor cursor = db.getData();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();
                int id = cursor.getInt(0);
                boolean update_cloud_male_bullying = db.updateData(data, id);
                if (update_cloud_male_bullying) {
                    Log.e(TAG, "DATA UPDATED SUCCESSFULLY");
                } else {
                    Log.e(TAG, "ERROR IN DATA UPDATATION");
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Same lookup as updateDatabase, taking the id from the row returned by getData, then writing
     * the language JSON under that id through updateLanguageData; with zero or several rows
     * nothing is written.
     */
    private void updateLanguageDatabase(String data) {

        Cursor cursor = db.getData();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();
                int id = cursor.getInt(0);
                boolean update_cloud_male_bullying = db.updateLanguageData(data, id);
                if (update_cloud_male_bullying) {
                    Log.e(TAG, "DATA UPDATED SUCCESSFULLY");
                } else {
                    Log.e(TAG, "ERROR IN DATA UPDATATION");
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

}
