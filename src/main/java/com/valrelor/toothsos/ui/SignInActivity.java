/*
 * Collects first name, last name, email and password, checks them when the sign-up button is
 * pressed, and posts them with a device type and token to the signup endpoint through a Retrofit
 * service. onCreate binds the views, fills their labels from the shared language data, then wires
 * the clicks. The order matters, because the label and click code use the fields that init
 * assigns. A response with status "success" stores the returned user id and opens
 * PatientLoginActivity; any other outcome is only logged.
 */
package com.valrelor.toothsos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.model.Signup;
import com.valrelor.toothsos.network.ApiService;
import com.valrelor.toothsos.network.RetroFitWebService;
import com.valrelor.toothsos.request.SignupRequest;
import com.valrelor.toothsos.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActivity extends BaseActivity {
    public final String TAG = getClass().getName();
    /**
     * Built once per activity instance when the field initializer runs; getsignup uses it both for
     * the logged URL and for the real call.
     */
    private ApiService service = RetroFitWebService.generateService(ApiService.class);
    public EditText et_fname, et_lname, et_password, et_email;
    public Button btn_usersignup;
    public ImageView imgback;
    public TextView txterror,tvTextEmail,tvToolbarTitle,tvTextFirstName,tvTextLastname,tvTextPassword;
    /**
     * Created in onCreate before setLanguageData, which reads language rows from it when the
     * shared cache is empty.
     */
    MediaDBHelper db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        db = new MediaDBHelper(this);
        init();
        setLanguageData();
        buttonclick();

    }
    public void setLanguageData(){
        // Utils.languageInfo is a static cache; it is loaded from the database only when it is
        // still null, so later screens reuse the same data.
        if(Utils.languageInfo==null){
            Utils.languageInfo = db.getLanguageData();
        }
        tvToolbarTitle.setText(Utils.getString(SignInActivity.this,"sign_in"));
        tvTextEmail.setText(Utils.getString(SignInActivity.this,"email"));
        tvTextPassword.setText(Utils.getString(SignInActivity.this,"password"));
        tvTextFirstName.setText(Utils.getString(SignInActivity.this,"first_name"));
        tvTextLastname.setText(Utils.getString(SignInActivity.this,"last_name"));
        btn_usersignup.setText(Utils.getString(SignInActivity.this,"sign_up"));
    }

    /**
     * Button click operation
     */
    private void buttonclick() {
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btn_usersignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four checks must pass to submit: the email must match Android's
                // EMAIL_ADDRESS pattern, the password must have at least 6 characters, and both
                // names must be non-empty. Nothing is trimmed, so a name made only of spaces
                // passes.
                if (checkEmail(et_email.getText().toString()) && et_password.length() >= 6 && !et_fname.getText().toString().equals("") && !et_lname.getText().toString().equals("")) {
                    getsignup(et_fname.getText().toString(), et_lname.getText().toString(), et_email.getText().toString(), et_password.getText().toString(),"ANDROID","122333444455555666666");
                }
                else if(!checkEmail(et_email.getText().toString())){
                    txterror.setText(""+Utils.getString(SignInActivity.this,"wrong_format_email"));
                }
                else if(et_password.getText().toString().length() <6){
                    txterror.setText(""+Utils.getString(SignInActivity.this,"minimum_password_length"));
                }
                else if(et_fname.getText().toString().equals("")){
                    txterror.setText(""+Utils.getString(SignInActivity.this,"enter_first_name"));
                }
                else if(et_lname.getText().toString().equals("")){
                    txterror.setText(""+Utils.getString(SignInActivity.this,"enter_first_name"));
                }
            }
        });
    }

    /**
     * Initialising edit texts, buttons and labels
     */
    private void init() {
        et_fname = (EditText) findViewById(R.id.et_userfirstname);
        et_lname = (EditText) findViewById(R.id.et_userlastname);
        et_email = (EditText) findViewById(R.id.et_useremail);
        et_password = (EditText) findViewById(R.id.et_userpassword);
        btn_usersignup = (Button) findViewById(R.id.btn_usersignup);
        imgback = findViewById(R.id.img_back);
        txterror = findViewById(R.id.txt_error);
        tvToolbarTitle = (TextView) findViewById(R.id.tv_title_toolbar);
        tvTextFirstName = (TextView) findViewById(R.id.tv_text_first_name);
        tvTextLastname = (TextView) findViewById(R.id.tv_text_last_name);
        tvTextEmail = findViewById(R.id.tv_text_email);
        tvTextPassword = (TextView)findViewById(R.id.tv_text_password);
    }

    /**
     * Checking email ID is in correct format or not
     */
    private boolean checkEmail(String email) {
        // matches() needs the whole string to fit the pattern, so a leading or trailing space
        // makes it fail.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * /signup provide full details of input and device and expose result to mobile application it's an Json responce
     * @param et_fname
     * @param et_lname
     * @param et_email
     * @param et_password
     */
    private void getsignup(String et_fname, String et_lname, String et_email, String et_password, String device_type, String device_token) {
        // When isConnectingToInternet returns false, nothing is sent and no error text is set
        // here.
        if (!isConnectingToInternet()) {
            return;
        }
        SignupRequest signupRequest = new SignupRequest();
        signupRequest.fname = et_fname;
        signupRequest.lname = et_lname;
        signupRequest.email = et_email;
        signupRequest.password = et_password;
        signupRequest.devicetype=device_type;
        signupRequest.device_token = device_token;
        Log.d(TAG, "email===" + signupRequest.email);
        // This builds a separate Call only to read its URL for the log, and that Call is never
        // run; the next line builds a fresh Call and enqueues it.
        Log.d(TAG, "Url==" + service.signup(signupRequest).request().url());
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they may start activities.
        service.signup(signupRequest).enqueue(new Callback<Signup>() {
            @Override
            public void onResponse(Call<Signup> call, Response<Signup> response) {
                // Non-2xx responses fall through with no log or message; only a successful body is
                // inspected.
                if (response.isSuccessful()) {
                    // The status must equal "success" exactly, case included.
                    if (response.body().status.equals("success")) {
                        Signup signup = response.body();
                        Log.d(TAG, "Signup sucessfully" + signup.msg);
                        // The numeric id is turned into text, so an id of 42 is stored as "42"
                        // under the key "user_id".
                        Utils.saveToUserDefaults(SignInActivity.this,"user_id", String.valueOf(signup.data.user_data.id));//get userid and store in sharefprefrences
                        Intent i = new Intent(SignInActivity.this,PatientLoginActivity.class);
                        // This activity is not finished, so going back from the login screen
                        // returns here.
                        startActivity(i);
                    } else {
                        Log.d(TAG, "Signup not sucess");
                    }

                }

            }

            @Override
            public void onFailure(Call<Signup> call, Throwable t) {
                // Network and conversion failures are only logged; the user sees no message.
                Log.e(TAG, t.toString());
            }

        });


    }
}
