// Stand-in for the album picker / camera SDK: picks images from Pictures, "shoots" by copying the newest DCIM image.
package com.youyi.yychosesdk.SDK;

import android.content.Context;
import android.os.Environment;
import com.youyi.yychosesdk.models.album.entity.Photo;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YYChoseSDK {
    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean selectOriginal);
        void onCancel();
    }

    private static final String[] IMAGES = {"jpg", "jpeg", "png"};
    private final Context context;

    private YYChoseSDK(Context context) { this.context = context; }

    public static YYChoseSDK getInstance(Context context) { return new YYChoseSDK(context); }

    public void chosePic(boolean ignored, int max, OnSelectListener l) {
        FileListDialog.show(context, "选择图片", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                max, files -> deliver(files, l), IMAGES);
    }

    public void camera(OnSelectListener l) {
        List<File> shots = FileListDialog.list(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), IMAGES);
        if (shots.isEmpty()) { l.onCancel(); return; }
        File src = shots.get(0);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        try {
            dir.mkdirs();
            String name = src.getName();
            File dst = File.createTempFile("IMG_", name.substring(name.lastIndexOf('.')), dir);
            Files.copy(src.toPath(), dst.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            deliver(Collections.singletonList(dst), l);
        } catch (IOException e) {
            l.onCancel();
        }
    }

    private static void deliver(List<File> files, OnSelectListener l) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (File f : files) photos.add(new Photo(f.getPath()));
        if (photos.isEmpty()) l.onCancel(); else l.onResult(photos, false);
    }
}
