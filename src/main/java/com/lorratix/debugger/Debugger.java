/*
 * Keeps one static Android Context set by initialize, which also starts the shared network
 * connection. A URISyntaxException is only printed, and getContext returns null until initialize
 * runs.
 */
package com.lorratix.debugger;

import android.content.Context;

import com.lorratix.debugger.networking.NetworkConnectionManager;

import java.net.URISyntaxException;

public class Debugger {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context;

        try {
            NetworkConnectionManager.getInstance().connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
