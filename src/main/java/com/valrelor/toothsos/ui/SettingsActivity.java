/*
 * Runs the settings screen, which shows the saved language and user type. Tapping the language row
 * opens a dialog listing the languages from the shared language data, and the two type radio
 * buttons save a patient or professional type and open the matching screen. A navigation drawer
 * holds two collapsible sections, professionals and about; onClick keeps each section's flag,
 * arrow icon and item visibility in step and lets at most one section be open. onCreate order
 * matters: init binds views and creates the database helper, setData checks the radios before
 * setListeners attaches their listeners, and setLanguageData fills every label.
 */
package com.valrelor.toothsos.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.model.LanguageItem;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import java.util.ArrayList;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    MediaDBHelper db;
    private ImageView ivHome, ivProfile, ivBack, ivSetting, ivShare, ivProfessional, ivAbout;
    private RadioButton radioDoctor, radioPatient;
    /**
     * These flags track whether each drawer section is open. Each flag is changed together with
     * its arrow icon and the visibility of its items.
     */
    private boolean isProfessionalViewExpand = false, isAboutViewExpand = false;
    private DrawerLayout drawer;
    private LinearLayout viewEducation, viewDtg, viewFacebook, viewProfessionals, viewAbout, viewPatient, viewAboutIADT, viewIADTWebsite, viewChangeLanguage, viewSettings,
            viewAboutDentalTruma, viewAboutUs, viewPublishedGuideLines, viewFellowShip;
    private TextView tvSelectedLanguage, tvAboutApp, tvReferFriend;
    /**
     * These labels get their text from setLanguageData by language data key.
     */
    TextView tvTitle, tvAbout, tvAboutDentalTrauma, tvAboutIadt, tvAboutIadtWebsite, tvAboutUs, tvForPatients,
            tvForProfessionals, tvPublishedGuidelines, tvContinuing_education, tvFellowship, tvDtg, tvFacebook, tvSetting, tvFindIadt, tvChangeLanguage, tvSelectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this, R.layout.activity_settings);
        init();
        setData();
        // setData runs before this, so its setChecked calls do not reach the radio listeners,
        // which would save the type and start another screen.
        setListeners();
        // This needs init to have created db and bound every label.
        setLanguageData();

    }

    private void init() {
        ivBack = findViewById(R.id.iv_back);
        viewChangeLanguage = findViewById(R.id.ll_change_language);
        tvSelectedLanguage = findViewById(R.id.tv_selected_language);
        radioPatient = findViewById(R.id.radio_patient);
        radioDoctor = findViewById(R.id.radio_doctor);
        tvAboutApp = findViewById(R.id.tv_about_app);
        tvReferFriend = findViewById(R.id.tv_refer_friend);
        ivShare = findViewById(R.id.iv_share);
        ivProfile = findViewById(R.id.iv_profile);
        ivHome = findViewById(R.id.iv_home);
        ivSetting = findViewById(R.id.iv_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, so getSupportActionBar on the next line returns it.
        // Its built-in title is hidden, and tvTitle carries the screen name instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer, and syncState makes its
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

        // db is created here, ahead of setLanguageData, which reads from it when the shared
        // language data is still empty.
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
        tvChangeLanguage = findViewById(R.id.tv_change_language);
        tvSelectType = findViewById(R.id.tv_type);
    }

    public void setLanguageData() {
        // This loads the shared language data if no screen has yet. showLanguageDialog later reads
        // Utils.languageInfo.data directly, so it depends on this having run.
        if (Utils.languageInfo == null)
            Utils.languageInfo = db.getLanguageData();
        tvReferFriend.setText(Utils.getString(this, "refer_a_friend"));
        tvTitle.setText(Utils.getString(this, "txt_setting"));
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
        tvChangeLanguage.setText(Utils.getString(this, "txt_change_language"));
        tvSelectType.setText(Utils.getString(this, "txt_select_type"));
        tvAboutApp.setText(Utils.getString(this, "txt_about_app"));
        radioPatient.setText(Utils.getString(this, "patient"));
        radioDoctor.setText(Utils.getString(this, "str_professional"));
    }

    private void setData() {
        // The saved language code is turned into its display name for the language row.
        String languageCode = Utils.getLanguage(this, Constant.SELECTED_LANGUAGE);
        tvSelectedLanguage.setText(Utils.getLanguageName(languageCode));
        String userType = Utils.getUserType(this, Constant.USER_TYPE);
        // If the saved type is neither PATIENT nor DOCTOR, for example when none has been saved,
        // both radios keep their layout state.
        if (TextUtils.equals(userType, Constant.PATIENT)) {
            radioPatient.setChecked(true);
            radioDoctor.setChecked(false);
        } else if (TextUtils.equals(userType, Constant.DOCTOR)) {
            radioPatient.setChecked(false);
            radioDoctor.setChecked(true);
        }

    }

    private void setListeners() {
        ivShare.setOnClickListener(this);
        ivProfile.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        viewChangeLanguage.setOnClickListener(this);
        tvAboutApp.setOnClickListener(this);
        tvReferFriend.setOnClickListener(this);
        // The radios get change listeners rather than onClick, so they react to the checked state,
        // including changes made in code after this point.
        radioPatient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked callback acts; a call with isChecked false is ignored. Picking
                // patient saves the type and opens DashboardNewActivity without finishing this
                // screen.
                if (isChecked) {
                    Utils.saveUserType(SettingsActivity.this, Constant.USER_TYPE, Constant.PATIENT);
                    Intent intent = new Intent(SettingsActivity.this, DashboardNewActivity.class);
                    startActivity(intent);

                }
            }
        });
        radioDoctor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The professional option follows the same pattern, saving DOCTOR and opening
                // ForProfessionalActivity.
                if (isChecked) {
                    Utils.saveUserType(SettingsActivity.this, Constant.USER_TYPE, Constant.DOCTOR);
                    Intent intent = new Intent(SettingsActivity.this, ForProfessionalActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The drawer items share this activity's onClick, which tells them apart by view id.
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
        ((BaseApplication) getApplication()).trackFirebaseScreenView(this, "Setting");
        Log.e("onResume", "Setting");
        // Both sections are collapsed on every resume, flags, items and arrows together, so the
        // next tap on a section header takes its expand branch.
        isAboutViewExpand = Boolean.FALSE;
        isProfessionalViewExpand = Boolean.FALSE;
        ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
        ivAbout.setImageResource(R.drawable.ic_arrow_right1);
        hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook, viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
    }

    @Override
    public void onClick(View v) {
        // Toolbar icons, the language row and the two text links act directly. Drawer items close
        // the drawer before navigating, the settings item only closes it, and the two section
        // headers only expand or collapse.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_home:
                redirectToHome();
                break;
            case R.id.iv_profile:
                openBottomSheet(false, false);
                break;
            case R.id.iv_share:
                shareLink();
                break;
            case R.id.ll_change_language:
                showLanguageDialog(this);
                break;
            case R.id.tv_about_app:
                redirect(AboutAppActivity.class);
                break;
            case R.id.tv_refer_friend:
                redirect(ReferFriendActivity.class);
                break;

            // This item only closes the drawer; no new screen is started.
            case R.id.view_settings:
                drawer.closeDrawers();
                break;
            case R.id.view_about_dental_truma:
                drawer.closeDrawers();
                redirect(AboutDentalTrauma.class);
                break;
            // The drawer's patient item and the home icon both end in redirectToHome.
            case R.id.view_patient:
                drawer.closeDrawers();
                redirectToHome();
                break;
            case R.id.view_professionals:
                // Example: with the section collapsed, a tap shows the down arrow, sets the flag
                // to true and shows its five items. The next tap reverses all three.
                if (isProfessionalViewExpand) {
                    ivProfessional.setImageResource(R.drawable.ic_arrow_right1);
                    isProfessionalViewExpand = !isProfessionalViewExpand;
                    hideViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook);
                } else {
                    ivProfessional.setImageResource(R.drawable.ic_arrow_down1);
                    isProfessionalViewExpand = !isProfessionalViewExpand;
                    showViews(viewPublishedGuideLines, viewEducation, viewFellowShip, viewDtg, viewFacebook);
                }
                // The about section is collapsed whenever the professionals section is toggled
                isAboutViewExpand = false;
                ivAbout.setImageResource(R.drawable.ic_arrow_right1);
                hideViews(viewAboutIADT, viewIADTWebsite, viewAboutDentalTruma, viewAboutUs);
                break;
            case R.id.view_about:
                // The professionals section is collapsed whenever the about section is toggled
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
            case R.id.view_published_guide_lines:
                // This item starts PDFViewerActivity with no extras, unlike the link items below.
                drawer.closeDrawers();
                startActivity(new Intent(this, PDFViewerActivity.class));
                break;
            case R.id.view_fellowship:
                drawer.closeDrawers();
                // intent is declared in this case. Switch cases share one scope, so the later
                // cases reuse the variable and assign a new Intent before each use.
                Intent intent = new Intent(this, FindDentistActivity.class);
                // FindDentistActivity is opened from several drawer items, each passing its own
                // pair of LINK_FOR and LINK constants.
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FELLOWSHIP);
                intent.putExtra(Constant.LINK, Constant.LINK_FELLOWSHIP);
                startActivity(intent);
                break;

            case R.id.view_about_iadt:
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutIADTActivity.class));
                break;
            case R.id.view_about_us:
                drawer.closeDrawers();
                startActivity(new Intent(this, AboutAppActivity.class));
                break;
            case R.id.view_iadt_website:
                drawer.closeDrawers();
                intent = new Intent(this, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_IADT_LINK);
                intent.putExtra(Constant.LINK, Constant.IADT_LINK);
                startActivity(intent);
                break;
            case R.id.view_continuing_education:
                drawer.closeDrawers();
                intent = new Intent(this, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_EDUCATION);
                intent.putExtra(Constant.LINK, Constant.LINK_EDUCATION);
                startActivity(intent);
                break;
            case R.id.view_dtg:
                drawer.closeDrawers();
                intent = new Intent(this, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_DTG);
                intent.putExtra(Constant.LINK, Constant.LINK_DTG);
                startActivity(intent);
                break;
            case R.id.view_facebook:
                drawer.closeDrawers();
                intent = new Intent(this, FindDentistActivity.class);
                intent.putExtra(Constant.LINK_FOR, Constant.FOR_LINK_FACEBOOK);
                intent.putExtra(Constant.LINK, Constant.LINK_FACEBOOK);
                startActivity(intent);
                break;

        }
    }

    private void showLanguageDialog(Context context) {
        // The dialog is not cancelable, so back presses and outside taps do not close it; only
        // Cancel or picking a language dismisses it.
        final Dialog languageDialog = new Dialog(context);
        // The title bar is removed here, because the feature has to be requested before
        // setContentView.
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the dialog layout's own background show instead of
        // the default window frame.
        languageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        languageDialog.setContentView(R.layout.dialog_language);
        languageDialog.setCancelable(false);
        // This local variable shadows the field of the same name and points to the dialog's
        // heading, not to the language row on the screen.
        TextView tvSelectedLanguage = languageDialog.findViewById(R.id.tv_selected_language);
        TextView tvCancel = languageDialog.findViewById(R.id.tv_cancel);
        tvSelectedLanguage.setText(Utils.getString(context, "txt_select_language"));
        tvCancel.setText(Utils.getString(context, "txt_cancel"));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languageDialog.dismiss();
            }
        });
        final LinearLayout linearLayout = (LinearLayout) languageDialog.findViewById(R.id.ll_language);
        // The list is cleared first, so it holds only the rows added below.
        linearLayout.removeAllViews();
        String selected_id = null;
        int index = 0;

        // Find the language pack matching the saved language; falls back to the first one
        String id = Utils.getLanguage(this, Constant.SELECTED_LANGUAGE);
        // This reads the packs loaded into Utils.languageInfo by setLanguageData when the screen
        // was created.
        ArrayList<LanguageItem> languagePackItems = (ArrayList<LanguageItem>) Utils.languageInfo.data;
        // Example: a saved code "fr" against packs with language_id "en" and "FR" matches the
        // second pack, giving index 1. With no match, index stays 0 and selected_id stays null, so
        // the first pack is listed and no row is pre-checked.
        for (int i = 0; i < languagePackItems.size(); i++) {
            if (languagePackItems.get(i).language_id.equalsIgnoreCase(id)) {
                selected_id = languagePackItems.get(i).language_id;
                index = i;
                break;
            }
        }
        // Each entry in the chosen pack's languages list gets one row; its radio shows
        // languageName, and its id is the code saved when the row is picked.
        for (int i = 0; i < languagePackItems.get(index).languages.size(); i++) {
            // Each row is inflated from layout_language without a parent and then added to
            // ll_language at the end of the loop.
            LayoutInflater mInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View formView = mInflater.inflate(R.layout.layout_language, null);
            RadioButton radioButton = formView.findViewById(R.id.radio_language);
            radioButton.setText(languagePackItems.get(index).languages.get(i).languageName);
            // The code is held in a final local, so each row's listener saves its own code.
            final String languageCode = languagePackItems.get(index).languages.get(i).id;
            // TextUtils.equals is case-sensitive, unlike the pack lookup above, and it handles
            // null, so with selected_id null nothing is checked. The check is set before the
            // listener is attached, so pre-selecting a row does not save or restart anything.
            if (TextUtils.equals(selected_id, languageCode))
                radioButton.setChecked(true);
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Picking a language saves it, then reopens this screen and finishes the
                    // current one so every label is read again in the new language. RESULT_OK
                    // makes the screen that opened settings restart in that language too.
                    if (b) {
                        Utils.saveLanguage(SettingsActivity.this, Constant.SELECTED_LANGUAGE, languageCode);
                        languageDialog.dismiss();
                        redirect(SettingsActivity.class);
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
            // Rows are added in the order of the pack's languages list.
            linearLayout.addView(formView);
        }
        languageDialog.show();
    }

}
