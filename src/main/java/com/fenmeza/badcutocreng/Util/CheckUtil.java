/*
 * Answers permission questions through AppOpsManager and Settings: whether the overlay op and the
 * post-notification op are allowed for this app, and whether it may write system settings; it can
 * also open the overlay permission screen. The overlay and notification checks reach hidden
 * AppOpsManager members by reflection, and those two checks and the settings launcher catch their
 * own failures, so callers get a boolean or nothing instead of an exception.
 */
package com.fenmeza.badcutocreng.Util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.fenmeza.badcutocreng.AD.MyApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CheckUtil {

    private final static String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private final static String CHECK_OP_NO_THROW = "checkOpNoThrow";

    /**
     * 检查是否开启了悬浮窗口功能
     */
    public static boolean checkOp(Context context) {
        // 19是Android4.4,也是反射AppOpsManager的最低版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class cls = Class.forName(manager.getClass().getName());
                // checkOp is looked up by name with (int, int, String) parameters; if it is
                // missing or the call fails, the catch below reports the op as allowed.
                Method method = cls.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                // 24是AppOpsManager的参数OP_SYSTEM_ALERT_WINDOW
                int invoke = (Integer) method.invoke(manager, 24, Binder.getCallingUid(), context.getPackageName());
                // Any mode other than MODE_ALLOWED returns false.
                if (invoke == AppOpsManager.MODE_ALLOWED) {
                    return true;
                }
            } catch (Exception e) {
                // A reflection failure counts as allowed here, unlike checkNotic, which returns
                // false on failure.
                return true;
            }
        } else {
            // Before KITKAT there is no AppOpsManager to ask, so the op is taken as allowed.
            return true;
        }
        return false;
    }

    public static boolean checkSystemSetting(Context context) {
        // Settings.System.canWrite exists only from M, so earlier versions always report true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(MyApp.getContext())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 通知权限
     */
    public static boolean checkNotic(Context context) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass;
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument passed to get is ignored; its int value is the
            // op code handed to checkOpNoThrow.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(ops, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void gotoFloatPermissionSetting(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // Any failure to start the settings screen, such as no activity handling the intent,
            // is only logged.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
