package com.valrelor.toothsos.ui;

import android.app.Activity;
import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Application class of the app. Every screen reports its screen view through it.
 */
public class BaseApplication extends Application {

    public void trackFirebaseScreenView(Activity activity, String screenName) {
        FirebaseAnalytics.getInstance(this).setCurrentScreen(activity, screenName, null);
    }
}
