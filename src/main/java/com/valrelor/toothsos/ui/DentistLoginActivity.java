/*
 * Login screen that fills its labels from the language table and, once both the email and password
 * fields hold text, opens DashboardNewActivity. onCreate builds the MediaDBHelper, binds views in
 * init, sets label text through setLanguageData and only then attaches click handlers, so each
 * step finds what the one before it prepared.
 */
package com.valrelor.toothsos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.utils.Utils;

public class DentistLoginActivity extends BaseActivity {
    public EditText etemail;
    public EditText etpassword;
    public TextView txt_forget;
    public Button btn_login;
    public Button btn_signup;
    public ImageView imgback;
    public TextView tvToolbarTitle;
    public TextView tvTextEmail,tvTextPassword;
    MediaDBHelper db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dentist_login);
        // The helper must exist before setLanguageData, which reads from it the first time no
        // language data is cached.
        db=new MediaDBHelper(this);
        init();
        setLanguageData();

        buttonclick();
    }

    private void buttonclick() {
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only condition is that neither field is empty; if either is blank the tap
                // does nothing and shows no message, and the entered text is not passed to the
                // dashboard.
                if(!etemail.getText().toString().equals("") && !etpassword.getText().toString().equals("") )
                {
                    Intent intent = new Intent(DentistLoginActivity.this, DashboardNewActivity.class);
                    startActivity(intent);
                }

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
        etemail =findViewById(R.id.et_dentistemail);
        etpassword =findViewById(R.id.et_dentistpassword);
        btn_login =findViewById(R.id.btn_dentistlogin);
        btn_signup =findViewById(R.id.btn_dentistsignup);
        txt_forget =findViewById(R.id.txt_forgetpassword);
        imgback=findViewById(R.id.img_back);
        tvToolbarTitle = findViewById(R.id.tv_title_toolbar);

        tvTextEmail = findViewById(R.id.tv_text_email);
        tvTextPassword = findViewById(R.id.tv_text_password);
    }

    public void setLanguageData()
    {
        // Utils.languageInfo is a shared static cache, so the database is read only by the first
        // screen that finds it null and later screens reuse it.
        if(Utils.languageInfo == null)
            Utils.languageInfo = db.getLanguageData();

        tvToolbarTitle.setText(Utils.getString(this,"dentaltrauma"));
        tvTextEmail.setText(Utils.getString(this,"email"));
        tvTextPassword.setText(Utils.getString(this,"password"));
        btn_login.setText(Utils.getString(this,"login"));
        btn_signup.setText(Utils.getString(this,"sign_up"));
        txt_forget.setText(Utils.getString(this,"forgot_password"));
    }
}
