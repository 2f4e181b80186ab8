/*
 * Gives short haptic feedback by caching the Vibrator system service in static fields on first use
 * and vibrating for a fixed time, a caller-chosen time or a two-pulse pattern. Click, the
 * one-argument onlyVibrate and longVibrate share one cached vibrator, while the timed onlyVibrate
 * keeps its own.
 */
package com.fenmeza.badcutocreng.Util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class ClickUtils {
    private static MediaPlayer mediaPlayerVoice;
    private static MediaPlayer mediaPlayer;
    private static MediaPlayer mediaPlayerShake;
    private static  Vibrator vibrator;
    private static  Vibrator vibratorLong;
    public static void Click(Context context){
        try{
            if (vibrator==null){
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            // Any exception here, such as a null service or a missing vibrate permission, is
            // logged and swallowed so the caller's click handling goes on.
            vibrator.vibrate(50);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //振动反馈
    public static void onlyVibrate(Context context) {
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //震动反馈
    public static void onlyVibrate(Context context, int mills) {
        try {
            if (vibratorLong == null) {
                vibratorLong = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibratorLong.vibrate(mills);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void longVibrate(Context context){
        try{
            if (vibrator==null){
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            long[] pattern = {500, 300, 500, 300}; // OFF/ON/OFF/ON……
            // A repeat index of -1 plays the pattern once: 500 ms wait, 300 ms on, 500 ms off, 300
            // ms on, about 1.6 s in all.
            vibrator.vibrate(pattern,-1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
