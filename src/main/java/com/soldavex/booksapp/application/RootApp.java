package com.soldavex.booksapp.application;

import android.app.Application;

/**
 * Keeps whether an activity of the app is in front
 */
public class RootApp extends Application {
    private static boolean activityVisible;

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }
}
