/*
 * Groups runtime permissions into named arrays and wraps the request-and-result cycle.
 * checkPermission asks for any missing permission and returns false; the activity's permission
 * result is later passed to isSuccessRequestPermission. The static REQUEST_CODE links the two
 * halves. The three-argument checkPermission overwrites it, so results are compared against the
 * code of the latest request made through that overload.
 */
package com.alvivan.kan.general.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AndroidPermissions {
    /**
     * Starts at 1000; shared by all callers and changed by the three-argument checkPermission.
     */
    public static int REQUEST_CODE = 1000;

    public static String[] ALL_PERMISSIONS = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    public static String[] CALLPHONE_PERMISSION = new String[]{
            Manifest.permission.CALL_PHONE
    };

    public static String[] CAMERA_PERMISSION = new String[]{
            Manifest.permission.CAMERA
    };

    public static String[] LOCATION_PERMISSION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static String[] EXTERNAL_STORAGE_PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    public static String[] RECORD_PERMISSION = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

    };

    /**
     * False means a request dialog was started, not that access was denied; the outcome arrives
     * later in the activity's permission callback.
     */
    public static boolean checkPermission(Activity activity, String[] permissions) {
        if (!hasPermissions(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            return false;
        }
        return true;
    }

    public static boolean checkPermission(Activity activity, String[] permissions, int REQUEST_CODE) {
        if (!hasPermissions(activity, permissions)) {
            // Saved before requesting so that isSuccessRequestPermission accepts the result of
            // this request.
            AndroidPermissions.REQUEST_CODE = REQUEST_CODE;
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            return false;
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, or for a null context or array, nothing is checked and the method returns
        // true; an empty array also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Example: grantResults {0, -1} gives successCount 1, which is not 2, so false; an empty
     * array, as when the request is cancelled, is also false.
     */
    public static boolean isSuccessRequestPermission(int requestCode, String[] permissions, int[] grantResults) {
        int successCount = 0;
        if (requestCode == REQUEST_CODE) {
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_GRANTED) {
                    successCount++;
                }
            }
            if (grantResults.length > 0 && grantResults.length == successCount) {
                return true;
            }
        }
        return false;
    }
}
