/*
 * Starts MainActivity and the two login screens with Robolectric, fills in fields and clicks
 * buttons. Screens.nextName then shows which screen would open, or null when the click started
 * nothing. The dentist login goes to home once both email and password are filled in. The patient
 * login checks the email format and shows the message in txt_error, while sign-up and
 * forgot-password open regardless of the fields.
 */
package com.valrelor.toothsos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 19, 20 and the offline part of 21: the login chooser and the two login screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Before
    public void reset() {
        Utils.languageInfo = null;
    }

    @Test
    public void chooserOpensBothLogins() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_dentist).performClick();
        assertEquals(DentistLoginActivity.class.getName(), Screens.nextName(main));

        // A fresh MainActivity is built for the second button, so the intent read comes only from
        // that click.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_patient).performClick();
        assertEquals(PatientLoginActivity.class.getName(), Screens.nextName(main));
    }

    @Test
    public void dentistLoginNeedsBothFields() {
        DentistLoginActivity login = Robolectric.buildActivity(DentistLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_dentistemail)).setText("dentist@clinic.example");
        // An email alone is not enough: no screen opens until the password is filled in too.
        login.findViewById(R.id.btn_dentistlogin).performClick();
        assertNull(Screens.nextName(login));

        ((EditText) login.findViewById(R.id.et_dentistpassword)).setText("secret");
        login.findViewById(R.id.btn_dentistlogin).performClick();
        assertEquals(DashboardNewActivity.class.getName(), Screens.nextName(login));
    }

    @Test
    public void patientLoginChecksEmailAndOpensSignUpAndForgotPassword() {
        PatientLoginActivity login = Robolectric.buildActivity(PatientLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_patientemail)).setText("not-an-email");
        ((EditText) login.findViewById(R.id.et_patientpassword)).setText("secret1");
        // The error names the email, so the failure comes from "not-an-email" and not from the
        // password.
        login.findViewById(R.id.btn_patientlogin).performClick();
        assertEquals("Wrong format of email", ((TextView) login.findViewById(R.id.txt_error)).getText().toString());
        assertNull(Screens.nextName(login));

        // Sign-up opens even though the fields are invalid, and so does forgot-password.
        login.findViewById(R.id.btn_patientsignup).performClick();
        assertEquals(SignInActivity.class.getName(), Screens.nextName(login));
        login.findViewById(R.id.txt_forgetpassword).performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), Screens.nextName(login));
    }
}
