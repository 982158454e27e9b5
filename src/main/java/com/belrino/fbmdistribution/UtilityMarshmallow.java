package com.belrino.fbmdistribution;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime check of the fine location permission.
 */
public class UtilityMarshmallow {
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 123;

    /**
     * True when location is granted. Otherwise asks for it (context must be an Activity) and
     * returns false; the caller's action runs on a later tap once granted.
     */
    public static boolean checkPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        return false;
    }
}
