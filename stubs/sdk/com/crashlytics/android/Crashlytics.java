package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit, which no registry here serves: SplashScreenActivity hands it
 * to Fabric.with, which does nothing with it.
 */
public class Crashlytics {
}
