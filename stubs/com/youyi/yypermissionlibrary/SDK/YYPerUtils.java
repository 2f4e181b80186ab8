// Stand-in for the permission SDK: checks storage/camera permissions, asks the system for missing ones.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

public class YYPerUtils {
    private static final String STORAGE = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    public static void sdMIThree(Context c, String reason, OnPerListener l) { check(c, reason, l, STORAGE); }

    public static void sdThree(Context c, String reason, OnPerListener l) { check(c, reason, l, STORAGE); }

    public static void cameraThree(Context c, String reason, OnPerListener l) { check(c, reason, l, Manifest.permission.CAMERA); }

    private static void check(Context c, String reason, OnPerListener l, String... perms) {
        for (String p : perms) {
            if (c.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(c, reason, Toast.LENGTH_LONG).show();
                if (c instanceof Activity) ((Activity) c).requestPermissions(perms, 1001);
                l.result(false, reason);
                return;
            }
        }
        l.result(true, "");
    }
}
