package com.fenmeza.badcutocreng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmeza.badcutocreng.Activity.MainActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/** Drives the app the way a user does: starts it, taps, answers dialogs, follows screens. */
public class AppTestSupport {

    /** Starts with a new Glide: its engine outlives each test, and a load whose result Robolectric's reset dropped from the main looper would never finish. */
    public static MainActivity start() {
        try {
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the main screen's grid cell that shows this tool name. */
    public static void tapTool(MainActivity activity, String name) {
        GridView grid = activity.findViewById(R.id.id_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ViewGroup cell = (ViewGroup) grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) cell.findViewById(R.id.id_name)).getText().toString())) {
                cell.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no tool " + name);
    }

    /** The title bar's children: 0 back, 1 title, 2 menu. */
    public static void tapTitleBar(Activity activity, int child) {
        ((TitleBarView) activity.findViewById(R.id.id_title_bar)).getChildAt(child).performClick();
        idle();
    }

    public static AlertDialog dialog() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /** Taps these rows of the latest list dialog, in this order. */
    public static void tapRows(int... rows) {
        ListView list = dialog().getListView();
        for (int row : rows) {
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        idle();
    }

    /** Checks these rows of the latest list dialog, in this order, and presses OK. */
    public static void choose(int... rows) {
        tapRows(rows);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** The activity that the last tap started, created and resumed. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Writes a PNG that shows the text in black on white. */
    public static File textImage(File dir, String name, String text) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(600, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(64);
        canvas.drawText(text, 30, 110, paint);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
