/*
 * Calls the app's public helpers directly under Robolectric: Word readers, PDF rendering, zip
 * extraction with a listener, ArrayGson, app-op checks, the overlay settings screen, vibrations
 * and the tool index lookup. Each test builds its own input, mostly in a temporary folder made
 * fresh for it. Zip extraction reports back asynchronously, so that test waits on a latch or
 * sleeps before reading what the listener collected.
 */
package com.fenmeza.badcutocreng;

import static com.fenmeza.badcutocreng.Activity.ToolTypeEnum.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.Vibrator;
import android.provider.Settings;

import com.fenmeza.badcutocreng.Activity.MainActivity;
import com.fenmeza.badcutocreng.Activity.ToolTypeEnum;
import com.fenmeza.badcutocreng.MLSDK.Zip4JUtils;
import com.fenmeza.badcutocreng.Util.ArrayGson;
import com.fenmeza.badcutocreng.Util.CheckUtil;
import com.fenmeza.badcutocreng.Util.ClickUtils;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    /**
     * Made fresh before each test and deleted after it.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The toJson check expects name before count, the order the fields are declared in.
     */
    static class Bean { String name; int count; }

    @Test
    public void wordFilesGiveTheirTextAndUnreadableFilesGiveAnError() throws Exception {
        // The fixture path is relative to the working directory; doc2String ends each paragraph
        // with CRLF, while docx2String below uses a bare LF.
        assertEquals("Hello\r\nWorld\r\n", MainActivity.doc2String(new File("src/test/data/two-paragraphs.doc")));
        File docx = tmp.newFile("two.docx");
        // Closed by try-with-resources before docx2String reads it, so the file is complete on
        // disk.
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("Hello");
            doc.createParagraph().createRun().setText("World");
            doc.write(out);
        }
        assertEquals("Hello\nWorld\n", MainActivity.docx2String(docx));
        File text = tmp.newFile("plain.txt");
        Files.writeString(text.toPath(), "just text");
        // A plain text file and a path that doesn't exist must each give the error text from both
        // readers, not an exception.
        for (File bad : new File[]{text, new File(tmp.getRoot(), "missing.doc")}) {
            assertEquals("识别错误", MainActivity.doc2String(bad));
            assertEquals("识别错误", MainActivity.docx2String(bad));
        }
    }

    /** A real PDF can't be used: under Robolectric PdfRenderer throws NoSuchMethodError, which catch (Exception) lets through. */
    @Test
    public void pdfToBitmapsGivesNullWhenThePdfCannotBeOpened() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The path is never created, so opening fails and pdfToBitmaps answers null.
        assertNull(activity.pdfToBitmaps(new File(tmp.getRoot(), "missing.pdf").getPath()));
    }

    @Test
    public void unZipFileExtractsEveryEntryThenCompletes() throws Exception {
        File zip = tmp.newFile("two.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"a.txt", "dir/b.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(("text of " + name).getBytes());
                out.closeEntry();
            }
        }
        File folder = tmp.newFolder("out");
        // Synchronized lists, since the listener can be called on zip4j's thread while the test
        // thread reads them.
        List<Integer> progress = Collections.synchronizedList(new ArrayList<>());
        List<String> errors = Collections.synchronizedList(new ArrayList<>());
        // Either error or completed counts it down, so the await ends on the first outcome and the
        // error list tells which.
        CountDownLatch done = new CountDownLatch(1);
        Zip4JUtils.OnZipListener listener = new Zip4JUtils.OnZipListener() {
            public void progress(int p) { progress.add(p); }
            public void error(String msg) { errors.add(msg); done.countDown(); }
            public void completed() { done.countDown(); }
        };
        Zip4JUtils.getInstance().unZipFile(zip.getPath(), folder.getPath(), listener);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(Collections.emptyList(), errors);
        // Progress must reach 100 and end on 100, with nothing smaller reported after.
        assertEquals(100, (int) Collections.max(progress));
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertEquals("text of a.txt", Files.readString(folder.toPath().resolve("a.txt")));
        assertEquals("text of dir/b.txt", Files.readString(folder.toPath().resolve("dir/b.txt")));

        File notZip = tmp.newFile("not.zip");
        Files.writeString(notZip.toPath(), "not a zip");
        errors.clear();
        // The latch is already at zero and can't be awaited again, so a sleep is used instead.
        Zip4JUtils.getInstance().unZipFile(notZip.getPath(), folder.getPath(), listener);
        Thread.sleep(300); // a second error, if any, would come by now
        // Exactly one error, with the invalid-archive text.
        assertEquals(Collections.singletonList("无效压缩包"), errors);

        // Damaged data fails on zip4j's thread; a file as the folder fails before extraction starts.
        byte[] bytes = Files.readAllBytes(zip.toPath());
        // A ZIP local header is 30 bytes and the name a.txt adds 5, so byte 40 is the sixth byte
        // of a.txt's compressed data.
        bytes[40] ^= 0x55;
        Files.write(notZip.toPath(), bytes);
        // The damaged archive goes once into a fresh folder and once with the archive file itself
        // as the destination.
        for (File to : new File[]{tmp.newFolder("damaged"), notZip}) {
            errors.clear();
            Zip4JUtils.getInstance().unZipFile(notZip.getPath(), to.getPath(), listener);
            // Progress cleared after the error must stay empty for another 200 ms, showing reports
            // stopped once extraction failed.
            Thread.sleep(500);
            progress.clear();
            Thread.sleep(200);
            assertEquals(1, errors.size());
            assertEquals("the poller has ended", Collections.emptyList(), progress);
        }
    }

    @Test
    public void arrayGsonRoundTripsBeansAndListsAndGivesNullForMalformedText() {
        ArrayGson gson = new ArrayGson();
        String json = "{\"name\":\"a\",\"count\":2}";
        Bean bean = gson.fromJson(json, Bean.class);
        assertEquals("a", bean.name);
        assertEquals(2, bean.count);
        assertEquals(json, gson.toJson(bean));
        List<Bean> list = gson.fromJsonList("[{\"name\":\"x\",\"count\":1},{\"name\":\"y\",\"count\":3}]", Bean.class);
        assertEquals(2, list.size());
        assertEquals("y", list.get(1).name);
        assertEquals(3, list.get(1).count);
        // Malformed text gives null from both methods, while an empty array gives an empty list,
        // not null.
        assertNull(gson.fromJson("{oops", Bean.class));
        assertNull(gson.fromJsonList("[{oops", Bean.class));
        assertEquals(0, gson.fromJsonList("[]", Bean.class).size());
    }

    @Test
    public void permissionChecksFollowTheAppOpModes() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        int uid = app.getApplicationInfo().uid;
        // Both ops go to allowed and then to ignored; each check must be true only while allowed.
        for (int mode : new int[]{AppOpsManager.MODE_ALLOWED, AppOpsManager.MODE_IGNORED}) {
            shadowOf(ops).setMode(11 /* OP_POST_NOTIFICATION */, uid, app.getPackageName(), mode);
            shadowOf(ops).setMode(23 /* OP_WRITE_SETTINGS */, uid, app.getPackageName(), mode);
            assertEquals(mode == AppOpsManager.MODE_ALLOWED, CheckUtil.checkNotic(app));
            assertEquals(mode == AppOpsManager.MODE_ALLOWED, CheckUtil.checkSystemSetting(app));
        }
        // The hidden checkOp(int, int, String) is not shadowed: it always answers MODE_ALLOWED here, so only this case can be set.
        shadowOf(ops).setMode(24 /* OP_SYSTEM_ALERT_WINDOW */, Binder.getCallingUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(CheckUtil.checkOp(app));
    }

    @Test
    public void gotoFloatPermissionSettingOpensTheOverlayScreenOnlyFromAnActivity() {
        Application app = RuntimeEnvironment.getApplication();
        CheckUtil.gotoFloatPermissionSetting(app); // throws for want of FLAG_ACTIVITY_NEW_TASK; only logged
        // The failed start from the Application records no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckUtil.gotoFloatPermissionSetting(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // From an Activity the overlay permission screen opens for this app's package.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        assertEquals("package:com.fenmeza.badcutocreng", started.getDataString());
    }

    @Test
    public void vibrationsUseTheirTimesAndPattern() {
        Application app = RuntimeEnvironment.getApplication();
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        ClickUtils.Click(app);
        // The shadow keeps the latest one-shot duration: 50 ms for Click, 10 ms for onlyVibrate
        // with no time given.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        ClickUtils.onlyVibrate(app);
        assertEquals(10, shadowOf(vibrator).getMilliseconds());
        ClickUtils.onlyVibrate(app, 250);
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
        ClickUtils.longVibrate(app);
        // The first pattern value is the delay before starting and the rest alternate on and off;
        // repeat -1 plays the pattern once.
        assertArrayEquals(new long[]{500, 300, 500, 300}, shadowOf(vibrator).getPattern());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void getByIndexGivesTheToolsInOrderAndNullOutsideThem() {
        ToolTypeEnum[] tools = {ScreenshotOCR, CameraOCR, BatchImage, BatchCamera, TextTranslation, History};
        for (int i = 0; i < tools.length; i++) {
            assertSame(tools[i], ToolTypeEnum.getByIndex(i));
        }
        // -1 and 6 lie just outside the six indices 0 to 5.
        assertNull(ToolTypeEnum.getByIndex(-1));
        assertNull(ToolTypeEnum.getByIndex(6));
    }
}
