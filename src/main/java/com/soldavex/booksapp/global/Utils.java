/*
 * Static helpers that show warning or plain dialogs, empty the app's cache and external files
 * folders, and start an activity without a transition animation.
 */
package com.soldavex.booksapp.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;

public class Utils {

    /**
     * Show a warning dialog for no internet connection
     */
    public static void notInternet(Context context, String title, String text) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        alertDialog.setTitleText(title);
        alertDialog.setContentText(text);
        alertDialog.show();
    }

    /**
     * Show a dialog with the given title and text
     */
    public static void generalMessage(Context context, String title, String text) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        alertDialog.setTitleText(title);
        alertDialog.setContentText(text);
        alertDialog.show();
    }

    /**
     * Empty the app's cache folder
     */
    public static void deleteCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * Empty the app's files folder
     */
    public static void deleteFileDir(Context context) {
        deleteContents(context.getExternalFilesDir(null));
    }

    /**
     * Removes everything below dir but keeps dir itself. Each entry is emptied first, since a
     * directory must be empty before it can be deleted, and is then deleted. listFiles returns
     * null for a plain file or an unreadable folder, which ends the recursion. A null dir, which
     * getExternalFilesDir returns when storage is unavailable, does nothing.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                file.delete();
            }
        }
    }

    /**
     * Open the given activity without animation
     */
    public static void pageTransition(Activity activity, Class activityClass) {
        Intent intent = new Intent(activity, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
