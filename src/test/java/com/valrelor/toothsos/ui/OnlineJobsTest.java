/*
 * Drives the real screens under Robolectric against a local ApiServer that is created fresh for
 * each test, so every test starts with no accounts and no referrals, and user ids count from 1.
 * The @Before step points the toothsos.api.url property at that server and runs the splash screen
 * so the local database is seeded. Each test then builds a screen, types into its fields and
 * clicks. It polls with waitFor until the reply has changed the UI, the log, a dialog or the next
 * started activity. signUp and logsIn wrap the account screens so that later tests can chain
 * registration, login and password changes.
 */
package com.valrelor.toothsos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.valrelor.toothsos.ui.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubs.api.ApiServer;

/** Jobs 3, 15, 21, 22, 23 and 24 against the API stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class OnlineJobsTest {
    /**
     * Created in startServer and stopped in stopServer; accounts are kept only in its memory, so
     * none carry over between tests.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // languageInfo is static, so a value left by an earlier test would otherwise reach this
        // test's screens.
        Utils.languageInfo = null;
        // Port 0 lets the OS pick a free port, and baseUrl reads back the port that was actually
        // bound.
        server = new ApiServer(0, Paths.get("stubs/api-server/data"));
        server.start();
        System.setProperty("toothsos.api.url", server.baseUrl());
        // Runs the first launch so the database holds its seed before any test screen opens.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @After
    public void stopServer() {
        // This also removes the unreachable address that homeKeepsItsLanguage sets, so it cannot
        // leak into the next test.
        System.clearProperty("toothsos.api.url");
        server.stop();
    }

    /** Runs the main looper until Retrofit's callback has done what the test waits for, or 3 s. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before the first sleep, so one that is already met returns at
        // once. 120 rounds of 25 ms give the 3 s limit. A timeout returns false instead of
        // throwing, which lets callers assert that nothing happened.
        boolean happened = done.getAsBoolean();
        for (int i = 0; i < 120 && !happened; i++) {
            Thread.sleep(25);
            // Runs what the network callback posted to the main looper, where the screens change
            // their views.
            shadowOf(Looper.getMainLooper()).idle();
            happened = done.getAsBoolean();
        }
        return happened;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String firstRow(Activity home) {
        return text(((LinearLayout) home.findViewById(R.id.ll_content)).getChildAt(0), R.id.tv_category);
    }

    private static String signUp(String email, String password) throws InterruptedException {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.et_userfirstname, "Ana");
        type(signIn, R.id.et_userlastname, "Ruiz");
        type(signIn, R.id.et_useremail, email);
        type(signIn, R.id.et_userpassword, password);
        signIn.findViewById(R.id.btn_usersignup).performClick();
        // A one-slot array lets the lambda keep the name. nextName takes the intent off
        // Robolectric's queue, so a second call would not see it again.
        String[] next = new String[1];
        // The result of waitFor is ignored. When no screen starts within 3 s, next[0] stays null,
        // and that null is what a refused sign-up returns.
        waitFor(() -> (next[0] = Screens.nextName(signIn)) != null);
        return next[0];
    }

    private static boolean logsIn(String email, String password) throws InterruptedException {
        PatientLoginActivity login = Robolectric.buildActivity(PatientLoginActivity.class).setup().get();
        type(login, R.id.et_patientemail, email);
        type(login, R.id.et_patientpassword, password);
        login.findViewById(R.id.btn_patientlogin).performClick();
        String[] next = new String[1];
        waitFor(() -> (next[0] = Screens.nextName(login)) != null);
        // True only when the next screen is the dashboard. A refused login, no new activity, or
        // any other activity gives false.
        return DashboardNewActivity.class.getName().equals(next[0]);
    }

    @Test
    public void homeOnlineShowsAndStoresTheServersData() throws InterruptedException {
        DashboardNewActivity home = Robolectric.buildActivity(DashboardNewActivity.class).setup().get();
        // The seed shows "Refer a friend", as the error test checks. Waiting for both server texts
        // therefore shows that the category data and the language data have both arrived.
        assertTrue(waitFor(() -> firstRow(home).equals("Injured teeth") && text(home, R.id.tv_refer_friend).equals("Invite a friend")));
        Cursor data = new MediaDBHelper(home).getData();
        data.moveToFirst();
        assertTrue(data.getString(1).contains("Injury prevention"));
        data.close();

        // With the in-memory language cleared and the network gone, the second dashboard can only
        // show what the first one stored.
        Utils.languageInfo = null;
        Screens.offline();
        DashboardNewActivity offline = Robolectric.buildActivity(DashboardNewActivity.class).setup().get();
        // There is no wait here: offline, the texts must already be in place once setup returns.
        assertEquals("Injured teeth", firstRow(offline));
        assertEquals("Invite a friend", text(offline, R.id.tv_refer_friend));
    }

    @Test
    public void homeKeepsItsLanguageWhenTheServerAnswersAnError() throws InterruptedException {
        // The extra path segment makes every endpoint miss, and ApiServer answers such requests
        // with 404 and an error reply.
        System.setProperty("toothsos.api.url", server.baseUrl() + "missing/");
        DashboardNewActivity home = Robolectric.buildActivity(DashboardNewActivity.class).setup().get();
        // The visible text must not change, so the test waits for this log line, which marks that
        // the language response was handled.
        assertTrue(waitFor(() -> ShadowLog.getLogs().stream().anyMatch(item -> item.msg.startsWith("ALL LANGUAGE RESPONSE-"))));
        assertEquals("Refer a friend", text(home, R.id.tv_refer_friend));
        assertNotNull(Utils.languageInfo);
        assertNotNull(new MediaDBHelper(home).getLanguageData());
    }

    @Test
    public void referFriendShowsTheServersMessage() throws InterruptedException {
        ReferFriendActivity refer = Robolectric.buildActivity(ReferFriendActivity.class).setup().get();
        // ApiServer splits send_to on commas and trims each entry, so this counts as 2 emails.
        type(refer, R.id.edt_email, "a@mail.example, b@mail.example");
        refer.findViewById(R.id.tv_refer).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("IADT invited 2 friends", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("a@mail.example"));
        }

        // Without this reset, the first dialog would satisfy the next wait at once.
        ShadowDialog.reset();
        // Six addresses exceed ApiServer's limit of 5, so the reply is an error whose msg names
        // both numbers.
        type(refer, R.id.edt_email, "a@m.example,b@m.example,c@m.example,d@m.example,e@m.example,f@m.example");
        refer.findViewById(R.id.tv_refer).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("Up to 5 emails can be invited at once, not 6",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void signUpSavesUserIdAndOpensPatientLoginOnce() throws InterruptedException {
        assertEquals(PatientLoginActivity.class.getName(), signUp("ana@mail.example", "secret1"));
        // The fresh server gives the first account id 1, which the app is expected to save under
        // user_id.
        assertEquals("1", Utils.getFromUserDefaults(RuntimeEnvironment.getApplication(), "user_id"));
        // The server refuses a second registration for the same email, so no screen opens and
        // signUp returns null after its 3 s wait.
        assertNull(signUp("ana@mail.example", "secret2"));
    }

    @Test
    public void patientLoginOpensHomeOnlyWithTheRightPassword() throws InterruptedException {
        signUp("ana@mail.example", "secret1");
        assertFalse(logsIn("ana@mail.example", "wrong12"));
        assertTrue(logsIn("ana@mail.example", "secret1"));
    }

    @Test
    public void forgotAndSetPasswordChangeThePassword() throws InterruptedException {
        signUp("ana@mail.example", "secret1");
        ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forgot, R.id.et_userforgotemail, "ana@mail.example");
        forgot.findViewById(R.id.btn_setnewpassword).performClick();
        assertTrue(waitFor(() -> SetPasswordActivity.class.getName().equals(Screens.nextName(forgot))));

        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        type(set, R.id.et_currentpassword, "wrong12");
        type(set, R.id.et_newpassword, "better1");
        set.findViewById(R.id.btn_next).performClick();
        // A wrong current password must keep this screen open: nothing may start during the full 3
        // s wait.
        assertFalse(waitFor(() -> Screens.nextName(set) != null));

        // Only the current password is retyped; the new one is still in its field from the
        // previous attempt.
        type(set, R.id.et_currentpassword, "secret1");
        set.findViewById(R.id.btn_next).performClick();
        assertTrue(waitFor(() -> PatientLoginActivity.class.getName().equals(Screens.nextName(set))));
        assertTrue(logsIn("ana@mail.example", "better1"));
    }
}
