package com.fenmeza.badcutocreng.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class DataUtil {
    // The text handed to the next screen: a recognition result or a record's source text.
    public static String ocrResult = "";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    // True until the first start clears it.
    public static boolean getFisrtData(Context context) {
        return getPreferences(context).getBoolean("first", true);
    }

    public static void setFisrtData(Context context, boolean first) {
        getPreferences(context).edit().putBoolean("first", first).apply();
    }
}
