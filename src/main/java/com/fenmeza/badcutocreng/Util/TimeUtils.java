package com.fenmeza.badcutocreng.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static long mLastTime;

    /**
     * A time-based id, yyyyMMddHHmmssSSS; a second call within the same millisecond takes the next
     * one, so ids never repeat.
     */
    public static synchronized String createID() {
        mLastTime = Math.max(System.currentTimeMillis(), mLastTime + 1);
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date(mLastTime));
    }
}
