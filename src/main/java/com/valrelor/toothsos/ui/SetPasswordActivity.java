/*
 * Lets a signed-in user change their password. onCreate binds the two password fields, labels them
 * from the shared language data, wires the buttons and reads the stored user id. Tapping next
 * sends the id with the new and current passwords as one asynchronous changepassword call through
 * the Retrofit ApiService. A "success" status in the reply opens PatientLoginActivity.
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
import com.valrelor.toothsos.model.ForgetResponse;
import com.valrelor.toothsos.network.ApiService;
import com.valrelor.toothsos.network.RetroFitWebService;
import com.valrelor.toothsos.request.Setnewpassword;
import com.valrelor.toothsos.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPasswordActivity extends BaseActivity {


    public final String TAG = getClass().getName();
    public Button btnnext;
    public EditText et_Cpassword;
    public EditText et_Npassword;
    public ImageView imgback;
    public TextView tvToolbarTitle, tvTextCurrentPassword, tvTextNewPassword;
    public int User_id;
    MediaDBHelper db;

    /*-----------Retrofit object---*/
    private ApiService service = RetroFitWebService.generateService(ApiService.class);


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_password);

        db = new MediaDBHelper(this);

        init();

        setLanguageData();

        buttonclick();

        // This runs after the listeners are wired, which works because the click handler reads
        // User_id only when tapped. If the stored value is not a decimal integer, parseInt throws
        // NumberFormatException and onCreate stops there.
        User_id = Integer.parseInt(Utils.getFromUserDefaults(this, "user_id"));

    }

    private void buttonclick() {

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields need at least six characters; with fewer, the tap does nothing and
                // no message is shown. et_Npassword goes in as the new password, and et_Cpassword,
                // bound to the current-password field, goes in as the current one.
                if (et_Npassword.length() >= 6 && et_Cpassword.length() >= 6) {
                    getNewpassword(User_id, et_Npassword.getText().toString(), et_Cpassword.getText().toString());
                }
            }
        });

    }

    private void init() {
        et_Cpassword = (EditText) findViewById(R.id.et_currentpassword);
        et_Npassword = (EditText) findViewById(R.id.et_newpassword);
        btnnext = (Button) findViewById(R.id.btn_next);
        imgback = (ImageView) findViewById(R.id.img_back1);
        tvToolbarTitle = (TextView) findViewById(R.id.tv_title_toolbar);
        tvTextCurrentPassword = (TextView) findViewById(R.id.tv_text_current_password);
        tvTextNewPassword = (TextView) findViewById(R.id.tv_text_new_password);
    }

    public void setLanguageData() {
        // languageInfo is shared static state. It is loaded from the local database only when no
        // screen has filled it yet, and this happens before the labels below are set.
        if (Utils.languageInfo == null)
            Utils.languageInfo = db.getLanguageData();
        tvToolbarTitle.setText(Utils.getString(this, "set_new_password"));
        tvTextCurrentPassword.setText(Utils.getString(this, "current_password"));
        tvTextNewPassword.setText(Utils.getString(this, "new_password"));
        btnnext.setText(Utils.getString(this, "next"));
    }

    private void getNewpassword(int user_id, String newpassword, String currentpassword) {
        // When isConnectingToInternet reports no connection, the method returns and no request is
        // made.
        if (!isConnectingToInternet()) {
            return;
        }

        Setnewpassword setnewpassword = new Setnewpassword();
        setnewpassword.id = user_id;
        setnewpassword.npassword = newpassword;
        setnewpassword.cpassword = currentpassword;

        // changepassword is called twice. This Call is used only to log its request URL; the one
        // enqueued below is a separate instance that actually runs.
        Log.d(TAG, "Url==" + service.changepassword(setnewpassword).request().url());
        service.changepassword(setnewpassword).enqueue(new Callback<ForgetResponse>() {
            @Override
            public void onResponse(Call<ForgetResponse> call, Response<ForgetResponse> response) {
                if (response.isSuccessful()) {
                    // Only a 2xx reply whose status is "success" leads to the login screen, and
                    // this activity is not finished, so it stays on the back stack. Any other
                    // status is only logged.
                    if (response.body().status.equals("success")) {
                        Log.d(TAG, "Signup sucessfully" + response.body().msg);

                        Intent signinIntent = new Intent(SetPasswordActivity.this, PatientLoginActivity.class);
                        startActivity(signinIntent);

                    } else {
                        Log.d(TAG, "Signup not sucess");
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgetResponse> call, Throwable t) {

                // Network or parsing failures are only logged; the user sees nothing.
                Log.e(TAG, t.toString());
            }
        });

    }

}
