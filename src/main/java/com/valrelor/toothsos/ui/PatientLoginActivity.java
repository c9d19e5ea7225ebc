/*
 * Signs a patient in. It fills the screen's labels from language data, checks the typed email and
 * password locally, and posts them with a fixed device type and token through a Retrofit
 * ApiService. init must look up the views before setLanguageData and the click handlers use them,
 * so the order of calls in onCreate matters. Only a response whose status is "success" has a
 * visible effect: it saves the user id and opens the dashboard, while every other outcome is only
 * logged.
 */
package com.valrelor.toothsos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.model.Login;
import com.valrelor.toothsos.network.ApiService;
import com.valrelor.toothsos.network.RetroFitWebService;
import com.valrelor.toothsos.request.LoginRequest;
import com.valrelor.toothsos.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen for patients. It checks the email format and the password locally, then posts a
 * LoginRequest. A "success" status stores the user id and opens DashboardNewActivity.
 */
public class PatientLoginActivity extends BaseActivity {
    public final String TAG = getClass().getName();
    /**
     * Built when the field is initialised, before onCreate runs; generateService needs no Context,
     * since it only uses ApiClient's Retrofit.
     */
    private ApiService service = RetroFitWebService.generateService(ApiService.class);
    public EditText etemail;
    public EditText etpassword;
    public TextView txt_forget, txterror;
    public Button btn_login;
    public Button btn_signup;
    public ImageView imgback;
    public TextView tvToolbarTitle;
    public TextView tvTextEmail, tvTextPassword;
    MediaDBHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_login);
        // The helper must exist before setLanguageData, which reads the language data from it when
        // the static cache is empty.
        db = new MediaDBHelper(this);
        init();
        setLanguageData();
        buttonclick();
    }

    private void buttonclick() {
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email is checked first, so with both fields wrong only the email error shows.
                // The error text is only ever replaced and never cleared, so an old message stays
                // on screen until the next click sets a new one.
                if (!Utils.isValidEmailAddress(etemail.getText().toString())) {
                    txterror.setText("" + Utils.getString(PatientLoginActivity.this, "wrong_format_email"));
                } else if (etpassword.getText().toString().equals("")) {
                    txterror.setText("" + Utils.getString(PatientLoginActivity.this, "minimum_password_length"));
                } else {
                    // The device type and token are fixed literals and are the same on every
                    // device.
                    getLogin(etemail.getText().toString(), etpassword.getText().toString(), "ANDROID", "122333444455555666666");
                }
            }
        });

        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PatientLoginActivity.this, SignInActivity.class));
            }
        });

        txt_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PatientLoginActivity.this, ForgetPasswordActivity.class));
            }
        });

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void init() {
        etemail = findViewById(R.id.et_patientemail);
        etpassword = findViewById(R.id.et_patientpassword);
        btn_login = findViewById(R.id.btn_patientlogin);
        btn_signup = findViewById(R.id.btn_patientsignup);
        txt_forget = findViewById(R.id.txt_forgetpassword);
        txterror = findViewById(R.id.txt_error);
        imgback = findViewById(R.id.img_back);
        tvToolbarTitle = findViewById(R.id.tv_title_toolbar);
        tvTextEmail = findViewById(R.id.tv_text_email);
        tvTextPassword = findViewById(R.id.tv_text_password);
    }

    public void setLanguageData() {
        // Utils.languageInfo is a static shared by every screen. It is read from the database only
        // while it is still null, so later screens reuse the first load.
        if (Utils.languageInfo == null)
            Utils.languageInfo = db.getLanguageData();

        tvToolbarTitle.setText(Utils.getString(this, "dentaltrauma"));
        tvTextEmail.setText(Utils.getString(this, "email"));
        tvTextPassword.setText(Utils.getString(this, "password"));
        btn_login.setText(Utils.getString(this, "login"));
        btn_signup.setText(Utils.getString(this, "sign_up"));
        txt_forget.setText(Utils.getString(this, "forgot_password"));
    }

    private void getLogin(String email, String password, String device_type, String device_token) {
        // When the connection check fails, the method returns without sending anything and without
        // setting txterror here.
        if (!isConnectingToInternet()) {
            return;
        }
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.email = email;
        loginRequest.password = password;
        loginRequest.devicetype = device_type;
        loginRequest.device_token = device_token;
        service.Login(loginRequest).enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                if (response.isSuccessful()) {
                    // Any status other than "success" is only logged and txterror is not set, so
                    // the user sees no message. A non-2xx HTTP response skips both branches.
                    if (response.body().status.equals("success")) {
                        Log.d(TAG, "Login sucessfully");
                        Utils.saveToUserDefaults(PatientLoginActivity.this, "user_id", response.body().data.user_data.id);
                        // This screen is not finished, so pressing Back from the dashboard returns
                        // to it.
                        startActivity(new Intent(PatientLoginActivity.this, DashboardNewActivity.class));
                    } else {
                        Log.d(TAG, "Login not sucess");
                    }
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                // Network and response-conversion failures are only logged; the screen shows
                // nothing.
                Log.e(TAG, t.toString());
            }
        });
    }
}
