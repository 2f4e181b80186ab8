// Stand-in for the UI toolkit SDK's toast helper: error / success toasts, safe from any thread.
package com.youyi.yyviewsdklibrary.Dialog.util;

import com.youyi.yyviewsdklibrary.YYSDK;

public class ToastUtil {
    public static void err(String text) { YYSDK.toast(YYSDK.YToastEnum.warn, text); }

    public static void success(String text) { YYSDK.toast(YYSDK.YToastEnum.success, text); }
}
