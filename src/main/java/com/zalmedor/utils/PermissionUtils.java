/*
 * Holds permission constants and reports whether device location is switched on, using the
 * application instance so callers need no context.
 */
package com.zalmedor.utils;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import com.zalmedor.app.MyApplication;

public class PermissionUtils {
    public static final int GRANTED = 0;
    public static final String CAMERA = Manifest.permission.CAMERA;

    //判断是否开启了位置服务
    public static boolean isOpenLocationService() {
        //获取系统定位服务
        LocationManager locationManager = (LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        boolean isOpen = false;
        if (locationManager != null) {
            // Either the GPS or the network provider being enabled counts as on; a missing
            // LocationManager counts as off.
            isOpen = (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        }
        return isOpen;
    }

}
