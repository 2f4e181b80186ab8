// Stand-in for the UI toolkit SDK's entry point: app context, signature check, toasts, simple dialogs.
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import java.security.MessageDigest;

public class YYSDK {
    public enum YToastEnum { success, warn }

    private static final YYSDK INSTANCE = new YYSDK();
    private static Context app;

    public static YYSDK getInstance() { return INSTANCE; }

    public void init(Context context) { app = context.getApplicationContext(); }

    /** True when the MD5 of the app's first signing certificate equals md5 (any case). */
    public boolean isRightSignString(String md5) {
        try {
            byte[] cert = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(cert)) hex.append(String.format("%02x", b));
            return hex.toString().equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        }
    }

    public void jumpShareList(Activity activity) { showLibraries(activity, "个人信息收集清单"); }

    public void jumpShareSDK(Activity activity) { showLibraries(activity, "第三方SDK列表"); }

    private void showLibraries(Activity activity, String title) {
        new AlertDialog.Builder(activity).setTitle(title)
                .setMessage("本应用使用的第三方库：\nGson\nApache POI\nZip4j\nGlide\nTess4J / Tesseract OCR")
                .setPositiveButton("确定", null)
                .show();
    }

    public void showBottomListMenu(Context c, String title, String[] items, OnSelectListener l) {
        new AlertDialog.Builder(c).setTitle(title).setItems(items, (d, i) -> l.onSelect(i, items[i])).show();
    }

    public static void toast(YToastEnum type, String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }
}
