package com.belrino.fbmdistribution;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime check of the camera and storage permissions used to take and pick photos.
 */
public class UtilityMarshmallowNew {
    public static final int MY_PERMISSIONS_REQUEST_CAMERA_STORAGE = 124;

    static final String[] PERMISSIONS = {android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * True when all of PERMISSIONS are granted. Otherwise asks for them (context must be an
     * Activity) and returns false; the caller's action runs on a later tap once granted.
     */
    public static boolean checkPermission(Context context) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, MY_PERMISSIONS_REQUEST_CAMERA_STORAGE);
                return false;
            }
        }
        return true;
    }
}
