/*
 * Returns the device id straight from TelephonyManager's deprecated getDeviceId, with the
 * deprecation warning suppressed.
 */
package com;

import android.telephony.TelephonyManager;

public class DeviceIdReader {

    @SuppressWarnings("deprecation")
    public static String getDeviceId(TelephonyManager tm) {
        return tm.getDeviceId();
    }
}
