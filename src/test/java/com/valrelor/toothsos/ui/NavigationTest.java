/*
 * Starts screens over the seeded offline tree and checks home, the side drawer, the menus and the
 * pages they open. It clicks views and reads the intent each click starts. Links travel in the
 * Constant.LINK extra to FindDentistActivity, which loads them into its WebView. Language and user
 * type are saved through Utils before a screen starts, because screens read them while building.
 * Settings reports a language change with RESULT_OK, and home then finishes and starts again.
 * RecordingApplication records the screen names passed to trackFirebaseScreenView, which the last
 * test checks in start order.
 */
package com.valrelor.toothsos.ui;

import static com.valrelor.toothsos.ui.Screens.drawable;
import static com.valrelor.toothsos.ui.Screens.next;
import static com.valrelor.toothsos.ui.Screens.nextName;
import static com.valrelor.toothsos.ui.Screens.start;
import static com.valrelor.toothsos.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.model.GetAllCategoryData;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 2, 10 to 15 (offline), 17, 26 and 27: home, the drawer, the menus and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private Application app;

    @Before
    public void seed() {
        Screens.seedOffline();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Shorthand for screens that need no extras.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Screens.start(screen, new Intent());
    }

    /**
     * Reads the page URL that a drawer or menu click passes on to the web page screen.
     */
    private static String link(Intent intent) {
        return intent.getStringExtra(Constant.LINK);
    }

    @Test
    public void homeOfflineShowsSelectedLanguageAndOpensBothRoots() {
        // Saved before home starts so its labels and category names come out in Spanish.
        Utils.saveLanguage(app, Constant.SELECTED_LANGUAGE, "3");
        DashboardNewActivity home = start(DashboardNewActivity.class);
        assertEquals("Recomendar a un amigo", text(home, R.id.tv_refer_friend));
        assertEquals("Trauma dental", text(home, R.id.tv_dental_trauma));
        LinearLayout rows = home.findViewById(R.id.ll_content);
        // Home lists one row per root. Row i starts the category list with status i+1, so the
        // first root gets "1" (injury layout) and the second gets "2" (prevention).
        assertEquals(2, rows.getChildCount());
        assertEquals("Lesiones dentales", text(rows.getChildAt(0), R.id.tv_category));

        for (int i = 0; i < 2; i++) {
            rows.getChildAt(i).findViewById(R.id.ll_view).performClick();
            Intent list = next(home);
            assertEquals(InjuryCategoryListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), list.getStringExtra("status"));
            // With language 3 saved, the data sent for row i matches roots(1) at the same index.
            assertEquals(Screens.roots(1).get(i).name, ((GetAllCategoryData.Categories_data) list.getSerializableExtra("data")).name);
        }
    }

    @Test
    public void webPagesLoadTheirLinkFromEveryEntry() {
        // Starting the page directly shows that it loads the LINK extra. LINK_FOR is the name the
        // page reports, as the last test shows with FOR_LINK_DTG.
        FindDentistActivity page = Screens.start(FindDentistActivity.class,
                new Intent().putExtra(Constant.LINK, Constant.LINK_DTG).putExtra(Constant.LINK_FOR, Constant.FOR_LINK_DTG));
        assertEquals(Constant.LINK_DTG, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        DashboardNewActivity home = start(DashboardNewActivity.class);
        // The two arrays are paired by index: entry i must send links[i], so both must keep the
        // same length and order.
        int[] entries = {R.id.view_find_iadt, R.id.view_iadt_website, R.id.view_continuing_education,
                R.id.view_fellowship, R.id.view_dtg, R.id.view_facebook};
        String[] links = {Constant.FIND_DENTIST, Constant.IADT_LINK, Constant.LINK_EDUCATION,
                Constant.LINK_FELLOWSHIP, Constant.LINK_DTG, Constant.LINK_FACEBOOK};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            Intent opened = next(home);
            assertEquals(FindDentistActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(links[i], link(opened));
        }
    }

    @Test
    public void aboutPagesShowTheirTextsAndAppLinksOpenBrowser() {
        AboutAppActivity about = start(AboutAppActivity.class);
        assertTrue(text(about, R.id.tv_disclaimer).startsWith("This app gives first aid advice only"));
        about.findViewById(R.id.tv_link1).performClick();
        Intent browser = next(about);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The about links open with ACTION_VIEW and the URL as data, so they leave the app instead
        // of using FindDentistActivity.
        assertEquals("https://www.association-site.example/", browser.getDataString());
        about.findViewById(R.id.tv_link2).performClick();
        assertEquals("https://www.trauma-guide.example/", next(about).getDataString());

        assertTrue(text(start(AboutDentalTrauma.class), R.id.tv_about_dt).startsWith("Injuries to the teeth are common"));
        assertTrue(text(start(AboutIADTActivity.class), R.id.tv_iadt).startsWith("The International Association"));
    }

    @Test
    public void drawerGroupsExpandAndCollapseWithTheirArrows() {
        DashboardNewActivity home = start(DashboardNewActivity.class);
        // On home, opening professionals turns its arrow down, and opening about leaves
        // professionals open. A second tap closes it again. In settings below, opening about folds
        // professionals at once.
        home.findViewById(R.id.view_professionals).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_dtg).getVisibility());
        assertEquals(R.drawable.ic_arrow_down1, drawable(home, R.id.iv_professional));
        home.findViewById(R.id.view_about).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_about_us).getVisibility());
        home.findViewById(R.id.view_professionals).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.view_dtg).getVisibility());
        assertEquals(R.drawable.ic_arrow_right1, drawable(home, R.id.iv_professional));

        SettingsActivity settings = start(SettingsActivity.class);
        settings.findViewById(R.id.view_professionals).performClick();
        settings.findViewById(R.id.view_about).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.view_about_iadt).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.view_published_guide_lines).getVisibility());
        assertEquals(R.drawable.ic_arrow_right1, drawable(settings, R.id.iv_professional));
        assertEquals(R.drawable.ic_arrow_down1, drawable(settings, R.id.iv_about));
    }

    @Test
    public void professionalsDrawerIadtWebsiteOpensThePage() {
        ForProfessionalActivity pro = start(ForProfessionalActivity.class);
        pro.findViewById(R.id.view_iadt_website).performClick();
        Intent page = next(pro);
        assertEquals(FindDentistActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Constant.IADT_LINK, link(page));
        assertEquals(Constant.FOR_IADT_LINK, page.getStringExtra(Constant.LINK_FOR));
    }

    @Test
    public void aboutOpensAtOnceAfterProfessionals() {
        // As in settings, opening about on the professional screen folds professionals
        // immediately.
        ForProfessionalActivity pro = start(ForProfessionalActivity.class);
        pro.findViewById(R.id.view_professionals).performClick();
        pro.findViewById(R.id.view_about).performClick();
        assertEquals(View.VISIBLE, pro.findViewById(R.id.view_about_us).getVisibility());
        assertEquals(View.GONE, pro.findViewById(R.id.view_dtg).getVisibility());
    }

    @Test
    public void drawerGroupLeftOpenIsFoldedOnReturn() {
        ActivityController<PreventActivity> controller = Robolectric.buildActivity(PreventActivity.class,
                new Intent(app, PreventActivity.class).putExtra("position", "0").putExtra("data", Screens.roots(0).get(1))).setup();
        PreventActivity prevent = controller.get();
        prevent.findViewById(R.id.view_professionals).performClick();
        prevent.findViewById(R.id.view_dtg).performClick();
        // Clicking view_dtg starts a page. The pause-to-resume pass then acts as coming back from
        // it, and the group must be folded with its arrow right yet still open on the next tap.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, prevent.findViewById(R.id.view_dtg).getVisibility());
        assertEquals(R.drawable.ic_arrow_right1, drawable(prevent, R.id.iv_professional));
        prevent.findViewById(R.id.view_professionals).performClick();
        assertEquals(View.VISIBLE, prevent.findViewById(R.id.view_dtg).getVisibility());
    }

    @Test
    public void languagePickedInSettingsRestartsHomeInIt() {
        DashboardNewActivity home = start(DashboardNewActivity.class);
        home.findViewById(R.id.view_settings).performClick();
        // Home opens settings for a result, so the request code is taken from the for-result
        // record to be fed back below.
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        SettingsActivity settings = Screens.start(SettingsActivity.class, opened.intent);
        settings.findViewById(R.id.ll_change_language).performClick();
        LinearLayout languages = ShadowDialog.getLatestDialog().findViewById(R.id.ll_language);
        ((RadioButton) languages.getChildAt(1).findViewById(R.id.radio_language)).setChecked(true);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        // As the framework does when the user is back on home.
        home.onActivityResult(opened.requestCode, shadowOf(settings).getResultCode(), null);
        assertTrue(home.isFinishing());
        // The restarted home reads the saved Spanish selection.
        DashboardNewActivity restarted = Screens.start(DashboardNewActivity.class, next(home));
        assertEquals("Recomendar a un amigo", text(restarted, R.id.tv_refer_friend));
    }

    @Test
    public void guidelinesTitleFollowsTheLanguage() {
        Utils.saveLanguage(app, Constant.SELECTED_LANGUAGE, "3");
        start(DashboardNewActivity.class);
        // The viewer's title follows the saved language.
        assertEquals("Guías publicadas", text(start(PDFViewerActivity.class), R.id.tv_title));
    }

    @Test
    public void drawerPatientsGoesHomeAndSettingsResultRestartsHome() {
        AboutAppActivity about = start(AboutAppActivity.class);
        about.findViewById(R.id.view_patient).performClick();
        Intent home = next(about);
        assertEquals(DashboardNewActivity.class.getName(), home.getComponent().getClassName());
        // Masking leaves only the clear-task bit, so the check passes whatever other flags the
        // patients entry sets. The new home then becomes the only screen in the task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        DashboardNewActivity dashboard = start(DashboardNewActivity.class);
        dashboard.findViewById(R.id.view_settings).performClick();
        Intent settings = next(dashboard);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // RESULT_CANCELED leaves home running. Only RESULT_OK makes it finish and start a new
        // home.
        shadowOf(dashboard).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertFalse(dashboard.isFinishing());
        dashboard.findViewById(R.id.view_settings).performClick();
        shadowOf(dashboard).receiveResult(next(dashboard), Activity.RESULT_OK, null);
        assertTrue(dashboard.isFinishing());
        assertEquals(DashboardNewActivity.class.getName(), nextName(dashboard));
    }

    @Test
    public void professionalsRowsOpenGuidelinesAndPagesAndPatientsGoesHome() {
        // With the doctor type saved, the professional screen lists five rows: guidelines first,
        // then four link rows.
        Utils.saveUserType(app, Constant.USER_TYPE, Constant.DOCTOR);
        ForProfessionalActivity pro = start(ForProfessionalActivity.class);
        LinearLayout rows = pro.findViewById(R.id.ll_content);
        assertEquals(5, rows.getChildCount());
        assertEquals("Published guidelines", text(rows.getChildAt(0), R.id.tv_category));
        rows.getChildAt(0).findViewById(R.id.ll_view).performClick();
        assertEquals(PDFViewerActivity.class.getName(), nextName(pro));
        String[] links = {Constant.LINK_EDUCATION, Constant.LINK_FELLOWSHIP, Constant.LINK_DTG, Constant.LINK_FACEBOOK};
        // Row i+1 pairs with links[i] because row 0 is the guidelines entry.
        for (int i = 0; i < links.length; i++) {
            rows.getChildAt(i + 1).findViewById(R.id.ll_view).performClick();
            assertEquals(links[i], link(next(pro)));
        }

        // The patient entry saves PATIENT as the user type and goes home.
        pro.findViewById(R.id.tv_patient_prof).performClick();
        assertEquals(DashboardNewActivity.class.getName(), nextName(pro));
        assertEquals(Constant.PATIENT, Utils.getUserType(app, Constant.USER_TYPE));
    }

    @Test
    public void settingsPicksLanguageAndUserType() {
        start(DashboardNewActivity.class);
        SettingsActivity settings = start(SettingsActivity.class);
        // With no language saved, settings shows English, and the dialog lists the two languages
        // of the seeded table.
        assertEquals("English", text(settings, R.id.tv_selected_language));
        settings.findViewById(R.id.ll_change_language).performClick();
        LinearLayout languages = ShadowDialog.getLatestDialog().findViewById(R.id.ll_language);
        assertEquals(2, languages.getChildCount());
        RadioButton spanish = languages.getChildAt(1).findViewById(R.id.radio_language);
        assertEquals("Español", spanish.getText().toString());
        // Checking Spanish saves id "3" and restarts settings itself: it starts a new
        // SettingsActivity and finishes the current one.
        spanish.setChecked(true);
        assertEquals("3", Utils.getLanguage(app, Constant.SELECTED_LANGUAGE));
        assertEquals(SettingsActivity.class.getName(), nextName(settings));
        assertTrue(settings.isFinishing());

        settings = start(SettingsActivity.class);
        assertEquals("Español", text(settings, R.id.tv_selected_language));
        assertEquals("Ajustes", text(settings, R.id.tv_title));
        ((RadioButton) settings.findViewById(R.id.radio_doctor)).setChecked(true);
        assertEquals(Constant.DOCTOR, Utils.getUserType(app, Constant.USER_TYPE));
        assertEquals(ForProfessionalActivity.class.getName(), nextName(settings));
        ((RadioButton) settings.findViewById(R.id.radio_patient)).setChecked(true);
        assertEquals(Constant.PATIENT, Utils.getUserType(app, Constant.USER_TYPE));
        assertEquals(DashboardNewActivity.class.getName(), nextName(settings));
        settings.findViewById(R.id.tv_about_app).performClick();
        assertEquals(AboutAppActivity.class.getName(), nextName(settings));
        settings.findViewById(R.id.tv_refer_friend).performClick();
        assertEquals(ReferFriendActivity.class.getName(), nextName(settings));
    }

    @Test
    public void referFriendAsksForSenderAndEmails() {
        ReferFriendActivity refer = start(ReferFriendActivity.class);
        ((EditText) refer.findViewById(R.id.edt_sender)).setText("");
        refer.findViewById(R.id.tv_refer).performClick();
        assertEquals("Please enter the sender name", ShadowToast.getTextOfLatestToast());
        ((EditText) refer.findViewById(R.id.edt_sender)).setText("Ana");
        refer.findViewById(R.id.tv_refer).performClick();
        assertEquals("Please enter at least one email", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, refer.findViewById(R.id.progressbar).getVisibility());
        ((EditText) refer.findViewById(R.id.edt_email)).setText("a@mail.example");
        refer.findViewById(R.id.tv_refer).performClick();
        assertEquals(View.GONE, refer.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() {
        DashboardNewActivity home = start(DashboardNewActivity.class);
        // Share wraps its text intent in a chooser, and the inner intent's text carries the store
        // listing for this package.
        home.findViewById(R.id.iv_share).performClick();
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.valrelor.toothsos"));
    }

    @Test
    public void language8LaysScreensOutRightToLeft() {
        start(DashboardNewActivity.class);
        // Saved after home has started and before each settings start. Id 8 lays the drawer
        // right-to-left, and id 2 lays it left-to-right.
        Utils.saveLanguage(app, Constant.SELECTED_LANGUAGE, "8");
        SettingsActivity rtl = start(SettingsActivity.class);
        assertEquals(View.LAYOUT_DIRECTION_RTL, rtl.findViewById(R.id.drawer_layout).getLayoutDirection());

        Utils.saveLanguage(app, Constant.SELECTED_LANGUAGE, "2");
        SettingsActivity ltr = start(SettingsActivity.class);
        assertEquals(View.LAYOUT_DIRECTION_LTR, ltr.findViewById(R.id.drawer_layout).getLayoutDirection());
    }

    /** Records the screen names that the screens report. */
    public static class RecordingApplication extends BaseApplication {
        /**
         * Package-private so the test can read it after casting the running application.
         */
        final List<String> screens = new ArrayList<>();

        @Override
        public void trackFirebaseScreenView(Activity activity, String screenName) {
            // Calling super keeps the normal reporting. The override only adds the name to the
            // list.
            super.trackFirebaseScreenView(activity, screenName);
            screens.add(screenName);
        }
    }

    @Test
    @Config(application = RecordingApplication.class)
    public void everyScreenReportsItsName() {
        // Each screen is started once in a fixed order, and the expected list below follows that
        // order.
        GetAllCategoryData.Categories_data injuries = Screens.roots(0).get(0);
        GetAllCategoryData.Categories_data knockedOut = injuries.categories_data.get(0);
        start(DashboardNewActivity.class);
        Screens.start(InjuryCategoryListActivity.class, new Intent().putExtra("status", "1").putExtra("data", injuries));
        Screens.start(InjuryCategoryListActivity.class, new Intent().putExtra("status", "2").putExtra("data", Screens.roots(0).get(1)));
        Screens.start(InjurySubcategoryActivity.class, new Intent().putExtra("data", injuries.categories_data.get(1)));
        Screens.start(PreventActivity.class, new Intent().putExtra("position", "0").putExtra("data", Screens.roots(0).get(1)));
        Screens.start(CategryDetailActivity.class, new Intent().putExtra("data", knockedOut).putExtra("status", "2").putExtra("position", "2"));
        Screens.start(CategoryMoreDetailsActivity.class, new Intent().putExtra("data", knockedOut));
        Screens.start(CategoryContentDescriptionActivity.class, new Intent().putExtra("content", knockedOut.contents_data.get(0)));
        Screens.start(FindDentistActivity.class, new Intent().putExtra(Constant.LINK, Constant.LINK_DTG).putExtra(Constant.LINK_FOR, Constant.FOR_LINK_DTG));
        start(ForProfessionalActivity.class);
        start(SettingsActivity.class);
        start(AboutAppActivity.class);
        start(AboutDentalTrauma.class);
        start(AboutIADTActivity.class);
        start(ReferFriendActivity.class);
        start(PDFViewerActivity.class);

        // The list opens with "Splash" although no splash screen is started here, so that report
        // comes before home's "Dashboard". Detail reports its content's title, "Put the tooth
        // back". The prevent topic reports "MouthGuards", and the web page reports its LINK_FOR
        // value.
        assertEquals(Arrays.asList("Splash", "Dashboard", "Tooth_Injury", "Prevent_Injury", "Injury_SubCategory", "MouthGuards",
                "Put the tooth back", "Category_More_Details", "Category_Content_Description", Constant.FOR_LINK_DTG, "Professional",
                "Setting", "About", "About_Dental_Trauma", "About_IADT", "Refer_Friend", "Published_Guidelines"),
                ((RecordingApplication) RuntimeEnvironment.getApplication()).screens);
    }
}
