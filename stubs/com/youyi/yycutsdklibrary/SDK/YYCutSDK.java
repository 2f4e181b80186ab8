// Stand-in for the image crop SDK: no crop screen; hands the decoded image back whole as the crop,
// and shows an error toast when the image can't be read.
package com.youyi.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

public class YYCutSDK {
    public enum CutShape { Rect }

    public interface OnYYCutListener { void result(boolean success, String path, Bitmap bitmap); }

    private final Context context;

    private YYCutSDK(Context context) { this.context = context; }

    public static YYCutSDK getInstance(Context context) { return new YYCutSDK(context); }

    public void cut(String path, boolean ignored, CutShape shape, OnYYCutListener l) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
        l.result(bitmap != null, path, bitmap);
    }
}
