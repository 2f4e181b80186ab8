/*
 * Reads the brand, model and release version from Build, and reads the ANDROID_ID secure setting
 * that getIMEI returns. Each call reads the values again.
 */
package com.fenmeza.badcutocreng.Util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PhoneUtil {
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    // The device identifier that the platform gives an app.
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
