package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Fabric, which no registry here serves: it starts no kit and reports nothing.
 */
public class Fabric {

    public static void with(Context context, Object... kits) {
        Log.i("Fabric", "crash reporting stand-in: " + kits.length + " kit(s) not started");
    }
}
