package com.soldavex.booksapp.global;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import jalvivo.mishkatsharifbangla.offline.R;

public class ReusableMethods {

    /**
     * Show an Alert Dialog for NoInternet connection
     * When Clicked Refresh, It will open the given class
     *
     * @param context       of the activity
     * @param activityClass to open if clicked refresh
     */
    public static void showNoInternetDialog(Context context, Class activityClass) {
        //Sweet Alert Dialog
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        alertDialog.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        alertDialog.setTitleText(context.getString(R.string.no_internet));
        alertDialog.setContentText(context.getString(R.string.no_internet_desc));
        // If the dialog is dismissed without tapping refresh, no activity is started.
        alertDialog.setCancelable(true);
        alertDialog.setConfirmText(context.getString(R.string.refresh));

        //If Clicked refresh restart the given activity
        alertDialog.setConfirmClickListener(sweetAlertDialog -> {
            Intent intent = new Intent(context, activityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            ((Activity) context).overridePendingTransition(0, 0);
            context.startActivity(intent);
        });
        alertDialog.show();
    }


    /**
     * Create a new URL of the given drawable resource
     *
     * @param resourceId of the drawable to build the URL from
     * @return String of the drawable resource as an URL
     */
    public static String getURLForResource(int resourceId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" +
                R.class.getPackage().getName() +
                "/" +
                resourceId).toString();
    }
}
