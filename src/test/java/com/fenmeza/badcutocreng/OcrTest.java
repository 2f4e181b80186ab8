/*
 * Robolectric tests of the recognition flows, from the main screen's tools through the batch, text
 * and translation screens. Each test writes PNGs of known text into the emulated Pictures or DCIM
 * folders with textImage, grants the permissions the tool needs and taps through AppTestSupport.
 * It then checks the text left in DataUtil.ocrResult or the paths in CameraUtil.mPathList.
 * Modification times are set wherever a test depends on which image is newest.
 */
package com.fenmeza.badcutocreng;

import static com.fenmeza.badcutocreng.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.fenmeza.badcutocreng.Activity.CameraListActivity;
import com.fenmeza.badcutocreng.Activity.CameraUtil;
import com.fenmeza.badcutocreng.Activity.MainActivity;
import com.fenmeza.badcutocreng.Activity.OcrPhotoListActivity;
import com.fenmeza.badcutocreng.MLSDK.LanguageActivity;
import com.fenmeza.badcutocreng.MLSDK.OCRTextActivity;
import com.fenmeza.badcutocreng.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OcrTest {

    /**
     * Folders where the tests place the images that the picker lists and the camera returns.
     */
    private final File PICTURES = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    private final File DCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

    @Test
    public void screenshotOcrCropsSavesAndOpensTheTranslation() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        textImage(PICTURES, "shot.png", "HELLO 123");
        MainActivity activity = start();
        tapTool(activity, "截图取字");
        // Row 0 is the only image, shot.png. Pressing OK must save one PNG into the app's files
        // and open LanguageActivity with the recognized text.
        choose(0);
        LanguageActivity language = follow(activity, LanguageActivity.class);
        assertEquals("HELLO 123", DataUtil.ocrResult);
        assertEquals("HELLO 123", ((EditText) language.findViewById(R.id.id_src)).getText().toString());
        assertEquals(1, activity.getFilesDir().listFiles((dir, name) -> name.endsWith(".png")).length);
    }

    @Test
    public void cameraOcrReadsTheShot() throws Exception {
        // With CAMERA granted, the tool must take the DCIM image as its shot without any dialog
        // and pass its text straight to LanguageActivity.
        grant(Manifest.permission.CAMERA);
        textImage(DCIM, "camera.png", "CAMERA 456");
        MainActivity activity = start();
        tapTool(activity, "拍照取字");
        follow(activity, LanguageActivity.class);
        assertEquals("CAMERA 456", DataUtil.ocrResult);
    }

    @Test
    public void noPermissionOrAnUnreadableImageOpensNothing() throws Exception {
        textImage(PICTURES, "shot.png", "HELLO 123");
        MainActivity activity = start();
        tapTool(activity, "截图取字");
        // Without READ_MEDIA_IMAGES, no picker appears and the permission is requested; clearing
        // the started activities means the later null check sees only what the second tap starts.
        assertNull(dialog());
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).clearNextStartedActivities();

        grant(Manifest.permission.READ_MEDIA_IMAGES);
        // broken.png is written last, so it becomes row 0. Its three bytes don't decode, so the
        // read must fail with 图片读取失败 and start nothing.
        Files.write(new File(PICTURES, "broken.png").toPath(), new byte[]{1, 2, 3});
        tapTool(activity, "截图取字");
        choose(0);
        assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void batchImagesAreAddedRemovedAndReadInListOrder() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        File one = textImage(PICTURES, "one.png", "ONE 111");
        File two = textImage(PICTURES, "two.png", "TWO 222");
        // Giving two.png the later time makes the picker list it first, at row 0.
        two.setLastModified(one.lastModified() + 1000);
        textImage(DCIM, "camera.png", "CAMERA 456");
        // Clearing the shared batch makes a standalone OcrPhotoListActivity start empty. Row 0 of
        // its add menu leads to the picker.
        CameraUtil.mPathList = null;
        GridView empty = Robolectric.buildActivity(OcrPhotoListActivity.class).setup().get().findViewById(R.id.id_gridview);
        cell(empty, 0).findViewById(R.id.bt_add).performClick();
        tapRows(0);
        choose(0);
        assertEquals(Arrays.asList(two.getPath()), CameraUtil.mPathList);

        MainActivity activity = start();
        tapTool(activity, "批量图片");
        // Checking rows 0 then 1 adds two.png and then one.png, so the batch follows the picker's
        // newest-first order.
        choose(0, 1);
        assertEquals(Arrays.asList(two.getPath(), one.getPath()), CameraUtil.mPathList);
        OcrPhotoListActivity list = follow(activity, OcrPhotoListActivity.class);
        GridView grid = list.findViewById(R.id.id_gridview);

        // With two paths the add cell is at position 2; menu row 1 adds the camera shot without a
        // picker.
        cell(grid, 2).findViewById(R.id.bt_add).performClick();
        tapRows(1);
        assertEquals(3, CameraUtil.mPathList.size());
        cell(grid, 3).findViewById(R.id.bt_add).performClick();
        tapRows(0);
        choose(1);
        assertEquals(one.getPath(), CameraUtil.mPathList.get(3));
        // Removing position 0 drops two.png and leaves three paths; the adapter's count is one
        // higher because of the add cell.
        cell(grid, 0).findViewById(R.id.bt_remove).performClick();
        assertEquals(3, grid.getAdapter().getCount() - 1);

        list.findViewById(R.id.id_ocr).performClick();
        follow(list, OCRTextActivity.class);
        // The texts are recognized in list order after the removal, each followed by a newline.
        assertEquals("ONE 111\nCAMERA 456\nONE 111\n", DataUtil.ocrResult);
    }

    @Test
    public void batchCameraTakesShotsThenReadsThem() throws Exception {
        grant(Manifest.permission.CAMERA);
        MainActivity activity = start();
        tapTool(activity, "批量拍照");
        CameraListActivity camera = follow(activity, CameraListActivity.class);
        // Pressing the menu before any shot must only show the 请先拍照 toast and start nothing.
        tapTitleBar(camera, 2);
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(camera).getNextStartedActivity());

        File first = textImage(DCIM, "a.png", "FIRST 111");
        camera.findViewById(R.id.id_camera).performClick();
        // Each camera press returns the newest DCIM image. b.png is therefore written after the
        // first press with a later time, so it becomes the second shot.
        textImage(DCIM, "b.png", "SECOND 222").setLastModified(first.lastModified() + 1000);
        camera.findViewById(R.id.id_camera).performClick();
        assertEquals(2, ((LinearLayout) camera.findViewById(R.id.id_list)).getChildCount());
        tapTitleBar(camera, 2);
        OcrPhotoListActivity list = follow(camera, OcrPhotoListActivity.class);
        list.findViewById(R.id.id_ocr).performClick();
        follow(list, OCRTextActivity.class);
        assertEquals("FIRST 111\nSECOND 222\n", DataUtil.ocrResult);
    }

    @Test
    public void textScreenEditsCopiesSharesAndTranslates() throws Exception {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        textImage(PICTURES, "one.png", "ONE 111");
        MainActivity activity = start();
        tapTool(activity, "批量图片");
        choose(0);
        OcrPhotoListActivity list = follow(activity, OcrPhotoListActivity.class);
        list.findViewById(R.id.id_ocr).performClick();
        OCRTextActivity text = follow(list, OCRTextActivity.class);
        EditText result = text.findViewById(R.id.id_result);
        assertEquals("ONE 111\n", result.getText().toString());

        // The padding checks that copy and share trim the edited result, and that translation
        // receives the same trimmed text.
        result.setText("  ONE 111 edited \n");
        text.findViewById(R.id.id_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) text.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ONE 111 edited", clipboard.getText().toString());
        text.findViewById(R.id.bt_share).performClick();
        Intent chooser = shadowOf(text).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("ONE 111 edited", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        text.findViewById(R.id.bt_eng).performClick();
        follow(text, LanguageActivity.class);
        assertEquals("ONE 111 edited", DataUtil.ocrResult);
    }

    /**
     * Builds the cell view straight from the adapter, so clicks work without the grid laying out
     * its children.
     */
    private static View cell(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }
}
