/*
 * Shows a splash layout for two seconds, then opens DashboardNewActivity. On the first launch,
 * tracked by an "isFirstTime" preference, it seeds the local database with category and language
 * data and stores the image name array. Separately, checkVersion saves the version code and a
 * default language the first time no version is stored. Crash reporting and Stetho start here
 * before any of this.
 */
package com.valrelor.toothsos.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.crashlytics.android.Crashlytics;
import com.facebook.stetho.Stetho;
import com.valrelor.toothsos.R;
import com.valrelor.toothsos.databasemanager.MediaDBHelper;
import com.valrelor.toothsos.utils.Constant;
import com.valrelor.toothsos.utils.Utils;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Arrays;

public class SplashScreenActivity extends BaseActivity {
    private String TAG = SplashScreenActivity.class.getName();
    private MediaDBHelper mediaDBHelper;
    private String images[];
    /**
     * Kept as a field so that onDestroy cancels the pending dashboard launch on this same handler.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        Stetho.initializeWithDefaults(this);
        Window window = this.getWindow();
        checkVersion();
        Context context = getBaseContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false when the key is absent, so a fresh install takes the seeding branch
        // once.
        boolean isfirstTime = sharedPreferences.getBoolean("isFirstTime",false);
        if (!isfirstTime) {
            // The flag is written before seeding, so a failed insert is logged but not retried on
            // later launches.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isFirstTime", Boolean.TRUE);
            editor.apply();
            mediaDBHelper = new MediaDBHelper(this);
            boolean result = mediaDBHelper.insertData(Constant.CATEGORY_DATA);
            if (result) {
                Log.e(TAG, "DATA INSERTED");
            } else {
                Log.e(TAG, "ERROR IN DATA INSERTATION");
            }
            boolean language = mediaDBHelper.insertLanguageData(Constant.LANGUAGE_DATA);
            if (language) {
                Log.e(TAG, "LANGUAGE DATA INSERTED");
            } else {
                Log.e(TAG, "ERROR IN LANGUAGE DATA INSERTATION");
            }

            // The names come from a string array resource; loadImages just after reads them back
            // only to log the count.
            images = getResources().getStringArray(R.array.image_array);
            Utils.storeImages(SplashScreenActivity.this, new ArrayList<>(Arrays.asList(images)));

            Log.e(TAG, "IMAGE LIST SIZE-" + Utils.loadImages(SplashScreenActivity.this).size());
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, hence the version check before painting
            // the status bar black.
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        setContentView(R.layout.activity_splash_screen);

        // The handler posts to the main thread's looper. finish() removes the splash from the back
        // stack.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashScreenActivity.this, DashboardNewActivity.class);
                startActivity(i);
                finish();
            }
        }, 2000);
    }

    private void checkVersion() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            int verCode = pInfo.versionCode;
            Log.e(TAG, "VERSION CODE-" + verCode);
            Log.e(TAG, "VERSION NAME-" + version);
            // A stored version marks that the defaults were set. Once it is present, the language
            // under SELECTED_LANGUAGE is left alone on later launches, even when verCode changes.
            if (TextUtils.isEmpty(Utils.getVersion(SplashScreenActivity.this))) {
                Utils.setVersion(SplashScreenActivity.this, String.valueOf(verCode));
                Utils.saveLanguage(SplashScreenActivity.this, Constant.SELECTED_LANGUAGE, "2");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseApplication)getApplication()).trackFirebaseScreenView(SplashScreenActivity.this, "Splash");
        Log.e("onResume", "Splash");



    }

    @Override
    protected void onDestroy() {
        // Leaving the splash during its delay also cancels the dashboard's start.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
