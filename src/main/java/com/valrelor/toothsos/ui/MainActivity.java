/*
 * Entry screen where the user picks the dentist or the patient path. onCreate creates the database
 * helper, binds the views, fills the toolbar title, the prompt and both button labels from the
 * language table, and then attaches the click handlers. Each button opens its login screen and
 * finishes this activity.
 */
package com.valrelor.toothsos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.utils.Utils;

public class MainActivity extends BaseActivity {

    public Button btn_dentist, btn_patient;
    public LinearLayout img_home;
    public ImageView img_setting;
    public TextView tvTextIAm,tvToolbarTitle;
    MediaDBHelper db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The helper must exist before setLanguageData, which reads from it when
        // Utils.languageInfo is still null.
        db = new MediaDBHelper(this);
        init();
        setLanguageData();
        buttonclick();
    }

    private void buttonclick() {
        btn_dentist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, DentistLoginActivity.class);
                startActivity(intent);
                // finish() removes the chooser from the back stack, so Back from the login screen
                // does not return here. The patient button does the same.
                finish();
            }
        });

        btn_patient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PatientLoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    private void init() {
        btn_dentist = findViewById(R.id.btn_dentist);
        btn_patient = findViewById(R.id.btn_patient);
        img_home = findViewById(R.id.img_home);
        img_setting = findViewById(R.id.img_setting);
        tvToolbarTitle = findViewById(R.id.tv_title_toolbar);
        tvTextIAm = findViewById(R.id.tv_text_i_am);
    }

    public void setLanguageData() {

        // Loads the shared language cache only on first use; later calls reuse the static table.
        if (Utils.languageInfo == null) {
            Utils.languageInfo = db.getLanguageData();
        }

        tvToolbarTitle.setText(Utils.getString(this,"dentaltrauma"));
        tvTextIAm.setText(Utils.getString(this,"i_am_a"));
        btn_dentist.setText(Utils.getString(this,"dentist"));
        btn_patient.setText(Utils.getString(this,"patient"));

    }
}
