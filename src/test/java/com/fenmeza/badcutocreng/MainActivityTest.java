/*
 * Robolectric tests that drive the main screen as a user would, through AppTestSupport: start it,
 * tap its grid, title bar, drawer buttons and dialogs, and check which screen, intent, toast or
 * process kill follows. Each test calls start() for a fresh activity. The first-start preference,
 * the debuggable flag and the ANDROID_ID setting are prepared on the application before start()
 * where a test needs them. Expected texts such as the version line and the tool names are the
 * literal strings the screen shows.
 */
package com.fenmeza.badcutocreng;

import static com.fenmeza.badcutocreng.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmeza.badcutocreng.AD.ADSDK;
import com.fenmeza.badcutocreng.Activity.HistoryActivity;
import com.fenmeza.badcutocreng.Activity.MainActivity;
import com.fenmeza.badcutocreng.Activity.WebViewActivity;
import com.fenmeza.badcutocreng.Activity.kyfiletransDevActivity001;
import com.fenmeza.badcutocreng.Util.DataUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The README's start command: the launcher's start, saved as a PNG of the screen. */
    @Test
    public void startShowsTheSixToolsAndTheVersion() throws Exception {
        // The preference is true on a fresh install; starting the main screen must clear it, which
        // the next assertion checks.
        assertTrue(DataUtil.getFisrtData(RuntimeEnvironment.getApplication()));
        MainActivity activity = start();
        assertFalse(DataUtil.getFisrtData(activity));
        assertFalse(activity.isFinishing());
        assertEquals("当前版本：1.0.0", ((TextView) activity.findViewById(R.id.id_version)).getText().toString());
        GridView grid = activity.findViewById(R.id.id_gridview);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView image = grid.getChildAt(i).findViewById(R.id.id_img);
            // Icons load asynchronously through Glide, so each cell is polled up to 50 times, 100
            // ms apart, idling the looper each time. That allows about five seconds before the
            // null check fails.
            for (int wait = 0; wait < 50 && image.getDrawable() == null; wait++) {
                Thread.sleep(100);
                idle();
            }
            assertNotNull(image.getDrawable());
            names.append(((TextView) grid.getChildAt(i).findViewById(R.id.id_name)).getText()).append(' ');
        }
        // All six names must appear in this grid order, joined by single spaces.
        assertEquals("截图取字 拍照取字 批量图片 批量拍照 文字翻译 历史记录", names.toString().trim());

        View root = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // Writes the rendered window to target/main-screen.png and prints its path and the names,
        // so each run leaves a picture of the screen to inspect.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png.getAbsolutePath());
        System.out.println(names.toString().trim());
    }

    @Test
    public void titleBarOpensTheDrawerAndTheHistory() {
        MainActivity activity = start();
        View drawer = activity.findViewById(R.id.id_left);
        assertEquals(View.GONE, drawer.getVisibility());
        // Child 0, the back slot, shows the drawer here; child 2, the menu, must start
        // HistoryActivity.
        tapTitleBar(activity, 0);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        tapTitleBar(activity, 2);
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackAndUpdateStartTheirAppsOrWarn() {
        // ANDROID_ID is set before start so the feedback mail's body can be checked for it, along
        // with the brand, model and release.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device42");
        MainActivity activity = start();
        activity.findViewById(R.id.id_bt_question).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(activity.getString(R.string.bmd) + "1.0.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        for (String part : new String[]{Build.BRAND, Build.MODEL, "Android" + Build.VERSION.RELEASE, "device42"}) {
            assertTrue(part, text.contains(part));
        }
        activity.findViewById(R.id.id_bt_update).performClick();
        assertEquals("market://details?id=com.fenmeza.badcutocreng", shadowOf(activity).getNextStartedActivity().getDataString());

        // checkActivities(true) makes startActivity throw when no activity matches the intent. The
        // same two buttons must then fall back to toasts: the pnsp string for mail and 搜索失败 for
        // the store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.id_bt_question).performClick();
        idle();
        assertEquals(activity.getString(R.string.pnsp), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.id_bt_update).performClick();
        idle();
        assertEquals("搜索失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementsOpenInTheWebViewAndBackClosesIt() {
        MainActivity activity = start();
        // items and pages are parallel arrays: each clicked item must open a WebViewActivity
        // titled pages[i][0] that loads ADSDK.HOST plus pages[i][1].
        int[] items = {R.id.id_server, R.id.id_private};
        String[][] pages = {{"《服务协议》", "/server.html"}, {"《隐私政策》", "/private.html"}};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            WebViewActivity web = follow(activity, WebViewActivity.class);
            TitleBarView bar = web.findViewById(R.id.id_title_bar);
            assertEquals(pages[i][0], ((TextView) bar.getChildAt(1)).getText().toString());
            assertEquals(ADSDK.HOST + pages[i][1], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
            // Tapping the back slot of the web screen's title bar must finish that screen.
            tapTitleBar(web, 0);
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void shareItemsShowTheirLists() {
        MainActivity activity = start();
        activity.findViewById(R.id.bt_share_list).performClick();
        assertEquals("个人信息收集清单", shadowOf(dialog()).getTitle().toString());
        activity.findViewById(R.id.bt_share_sdk).performClick();
        assertEquals("第三方SDK列表", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void exitAsksAndOnlyOkEndsTheApp() {
        MainActivity activity = start();
        activity.findViewById(R.id.id_bt_exit).performClick();
        // The negative button comes first and must leave the app running; only the positive button
        // then finishes the activity and kills the process.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        activity.findViewById(R.id.id_bt_exit).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void longPressOnTheDrawerOpensTheDevScreen() {
        MainActivity activity = start();
        activity.findViewById(R.id.id_left).performLongClick();
        kyfiletransDevActivity001 dev = follow(activity, kyfiletransDevActivity001.class);
        ListView list = dev.findViewById(R.id.list_view);
        // The dev screen lists 100 rows; row index 99 is the last and its name must contain 100,
        // so the names count from 1.
        assertEquals(100, list.getAdapter().getCount());
        View last = list.getAdapter().getView(99, null, list);
        assertTrue(((TextView) last.findViewById(R.id.id_name)).getText().toString().contains("100"));
        assertNotNull(((ImageView) last.findViewById(R.id.id_img)).getDrawable());
        dev.findViewById(R.id.back_image_view).performClick();
        assertTrue(dev.isFinishing());
    }

    @Test
    public void aReleaseBuildWithAnotherSignatureExitsAtStart() {
        // Clearing FLAG_DEBUGGABLE makes start() see a release build, which here must finish the
        // activity and kill the process at once.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity activity = start();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // After that exit, a long press on the drawer must start nothing, unlike in the dev-screen
        // test.
        activity.findViewById(R.id.id_left).performLongClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
