// Stand-in helper shared by the album picker and file picker stand-ins: a multi-choice dialog over one folder's files.
package com.youyi.yychosesdk.SDK;

import android.app.AlertDialog;
import android.content.Context;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class FileListDialog {
    /** Gets the checked files in the order they were checked; empty when cancelled or nothing was there/checked. */
    public interface OnDone { void done(List<File> chosen); }

    /** The files in dir with one of the extensions (case-insensitive), newest first. */
    public static List<File> list(File dir, String... exts) {
        List<File> out = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            for (String e : exts) if (f.isFile() && name.endsWith("." + e.toLowerCase(Locale.ROOT))) { out.add(f); break; }
        }
        out.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return out;
    }

    public static void show(Context c, String title, File dir, int max, OnDone cb, String... exts) {
        List<File> files = list(dir, exts);
        List<File> chosen = new ArrayList<>();
        if (files.isEmpty()) { cb.done(chosen); return; }
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) names[i] = files.get(i).getName();
        new AlertDialog.Builder(c).setTitle(title)
                .setMultiChoiceItems(names, null, (d, i, checked) -> {
                    if (!checked) chosen.remove(files.get(i));
                    else if (chosen.size() < max) chosen.add(files.get(i));
                    else ((AlertDialog) d).getListView().setItemChecked(i, false);
                })
                .setPositiveButton("确定", (d, i) -> cb.done(chosen))
                .setNegativeButton("取消", (d, i) -> cb.done(new ArrayList<>()))
                .setOnCancelListener(d -> cb.done(new ArrayList<>()))
                .show();
    }
}
