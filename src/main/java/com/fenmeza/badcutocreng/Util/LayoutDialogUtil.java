/*
 * Wraps a platform AlertDialog as a yes-or-no question that reports the pressed button through a
 * one-method listener.
 */
package com.fenmeza.badcutocreng.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class LayoutDialogUtil {

    /**
     * Asks the question: the cancel button gives false, the ok button true.
     */
    public static void showSureDialog(Context context, String title, String message, boolean cancelable, boolean showCancel, String cancelText, String okText, final OnResultClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true);
                    }
                });
        // Without a cancel button the only callback is true; when cancelable, a dismissal by the
        // back key or an outside tap never calls the listener.
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(false);
                }
            });
        }
        // Returns as soon as the dialog is shown; the answer arrives later on the listener.
        builder.show();
    }

    public interface OnResultClickListener {
        void result(boolean isOk);
    }
}
