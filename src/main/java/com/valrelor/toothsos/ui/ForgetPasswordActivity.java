/*
 * Lets a user request a password reset by email. The entered text is checked against Android's
 * built-in email pattern, and a bad format shows a message in txtmsg. A valid address is sent as a
 * ForgetRequest through the Retrofit ApiService on a background call. SetPasswordActivity opens
 * only when the HTTP call succeeds and the response status is "success", while other outcomes are
 * only logged.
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valrelor.toothsos.R;
import com.valrelor.toothsos.model.ForgetResponse;
import com.valrelor.toothsos.network.ApiService;
import com.valrelor.toothsos.network.RetroFitWebService;
import com.valrelor.toothsos.request.ForgetRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends BaseActivity {
    public final String TAG = getClass().getName();
    public EditText et_email;
    public Button btn_newpassword;
    public ImageView imgback;
    /**
     * The Retrofit service is created when the activity object is constructed, before onCreate
     * runs.
     */
    private ApiService service = RetroFitWebService.generateService(ApiService.class);
    public TextView txtmsg, tvToolbarTitle, tvEmailText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        init();
        buttonclick();
    }

    private void buttonclick() {

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btn_newpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or malformed address fails the pattern match and only updates the
                // message text, with no request sent.
                if (checkEmail(et_email.getText().toString())) {
                    getForgotpassword(et_email.getText().toString());
                } else {
                    txtmsg.setText(getResources().getString(R.string.wrong_format_of_email));
                }
            }
        });
    }

    private void init() {
        et_email = findViewById(R.id.et_userforgotemail);
        btn_newpassword = findViewById(R.id.btn_setnewpassword);
        imgback = findViewById(R.id.img_back);
        txtmsg = findViewById(R.id.txt_msg);
        tvToolbarTitle = findViewById(R.id.tv_title_toolbar);
        tvEmailText = findViewById(R.id.tv_text_email);
    }

    private boolean checkEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void getForgotpassword(String email) {
        // Without a connection the method returns and no request is built.
        if (!isConnectingToInternet())
            return;
        ForgetRequest forgetRequest = new ForgetRequest();
        forgetRequest.email = email;
        Log.d(TAG, "email===" + forgetRequest.email);
        // This line builds a second Call just to log its URL, and the enqueue below builds a new
        // Call from the same request object.
        Log.d(TAG, "Url==" + service.forgotpassword(forgetRequest).request().url());
        service.forgotpassword(forgetRequest).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // Because the Callback is raw, the body is typed as Object. It is converted to
                    // a JSON tree and then parsed back into ForgetResponse to read status and msg.
                    JsonObject jsonObject = new Gson().toJsonTree(response.body()).getAsJsonObject();
                    ForgetResponse forgetResponse = new Gson().fromJson(jsonObject.toString(), ForgetResponse.class);
                    // Non-2xx responses skip this block entirely, and only the exact status string
                    // "success" moves the user on to SetPasswordActivity.
                    if (forgetResponse.status.equals("success")) {
                        Log.d(TAG, "password sent sucessfully" + forgetResponse.msg);
                        Intent intent = new Intent(ForgetPasswordActivity.this, SetPasswordActivity.class);
                        startActivity(intent);
                    } else {
                        Log.d(TAG, "password not sent not sucess");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

}
