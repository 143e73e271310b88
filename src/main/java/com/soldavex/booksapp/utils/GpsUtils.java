/*
 * Checks whether GPS or network location is on and reports it through onGpsListener. When both are
 * off, it reports false at once and then shows a dialog that can open the system location
 * settings.
 */
package com.soldavex.booksapp.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import cn.pedant.SweetAlert.SweetAlertDialog;

import jalvivo.mishkatsharifbangla.offline.R;

/**
 * Tells whether location is on, and asks the user to turn it on when it is off
 */
public class GpsUtils {

    private final Context context;
    private final LocationManager locationManager;

    public GpsUtils(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void turnGPSOn(onGpsListener onGpsListener) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            onGpsListener.gpsStatus(true);
        } else {
            // The listener hears false before the dialog appears and is not called again after the
            // user changes settings; turnGPSOn has to run again to learn the new state.
            onGpsListener.gpsStatus(false);
            SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
            alertDialog.setTitleText(context.getString(R.string.location_off_title));
            alertDialog.setContentText(context.getString(R.string.location_off_desc));
            alertDialog.setConfirmText(context.getString(R.string.settings));
            alertDialog.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            });
            alertDialog.setCancelText(context.getString(R.string.not_now));
            alertDialog.setCancelClickListener(SweetAlertDialog::dismiss);
            alertDialog.show();
        }
    }

    /**
     * Called once per turnGPSOn, with true when at least one provider is on.
     */
    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }
}
