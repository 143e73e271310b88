/*
 * Reads one location in the constructor and keeps it for the getters. getLocation tries the GPS
 * provider's last known fix, falls back to the network provider's, and records whether either
 * provider is on. No updates are requested, so the values never change after construction.
 * showSettingsAlert offers the system location settings when the caller finds location off.
 */
package com.soldavex.booksapp.services;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import cn.pedant.SweetAlert.SweetAlertDialog;

import jalvivo.mishkatsharifbangla.offline.R;

/**
 * Finds the user's place from the last known location of the GPS or network provider
 */
public class GpsTracker {

    private final Context mContext;
    private boolean canGetLocation = false;
    /**
     * Latitude and longitude stay 0 when no provider has a last fix or permission is missing, so
     * 0,0 cannot be told apart from no fix by these values alone.
     */
    private double latitude = 0;
    private double longitude = 0;

    public GpsTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    private void getLocation() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either provider is on, even if both then return no fix.
        canGetLocation = isGPSEnabled || isNetworkEnabled;
        try {
            Location location = null;
            if (isGPSEnabled) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            // The network fix is used only when GPS gave none, so a GPS fix wins whenever both
            // exist.
            if (location == null && isNetworkEnabled) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Offer to open the location settings
     */
    public void showSettingsAlert() {
        SweetAlertDialog alertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        alertDialog.setTitleText(mContext.getString(R.string.location_off_title));
        alertDialog.setContentText(mContext.getString(R.string.location_off_desc));
        alertDialog.setConfirmText(mContext.getString(R.string.settings));
        // The dialog is dismissed before the settings screen opens. Nothing waits for the user's
        // choice, so a new GpsTracker is needed to see the new state.
        alertDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
        alertDialog.setCancelText(mContext.getString(R.string.not_now));
        alertDialog.setCancelClickListener(SweetAlertDialog::dismiss);
        alertDialog.show();
    }
}
