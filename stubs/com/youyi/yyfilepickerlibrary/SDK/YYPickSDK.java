// Stand-in for the file picker SDK: a multi-choice list of the Downloads files with the given extensions.
package com.youyi.yyfilepickerlibrary.SDK;

import android.content.Context;
import android.os.Environment;
import com.youyi.yychosesdk.SDK.FileListDialog;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YYPickSDK {
    public interface OnPickListener { void result(boolean success, String message, List<String> paths); }

    private final Context context;

    private YYPickSDK(Context context) { this.context = context; }

    public static YYPickSDK getInstance(Context context) { return new YYPickSDK(context); }

    public void choseFile(String extension, int max, boolean ignored, OnPickListener l) {
        choseFileList(max, ignored, l, extension);
    }

    public void choseFileList(int max, boolean ignored, OnPickListener l, String... extensions) {
        FileListDialog.show(context, "选择文件", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                max, files -> {
                    List<String> paths = new ArrayList<>();
                    for (File f : files) paths.add(f.getPath());
                    l.result(!paths.isEmpty(), paths.isEmpty() ? "未选择文件" : "", paths);
                }, extensions);
    }
}
