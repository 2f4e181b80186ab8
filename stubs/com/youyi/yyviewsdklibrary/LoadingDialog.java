// Stand-in for the UI toolkit SDK's loading dialog: one modal progress dialog at a time.
package com.youyi.yyviewsdklibrary;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    public enum DialogType { CENTER }

    private static ProgressDialog dialog;

    public static void show(Context c, DialogType type, boolean cancelable, String message) {
        hidden();
        dialog = ProgressDialog.show(c, null, message, true, cancelable);
    }

    public static void hidden() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}
