package com.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the phone's device id through TelephonyManager for the ad message, and never returns null.
 */
public class DeviceInfoUtil {

    //没有权限或取不到时返回空串
    public static String getDeviceImei(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
