/*
 * Drives the translation and history screens through their views under Robolectric, starting from
 * the main screen's tools and following each activity it starts. Records go through the
 * HistoryBeanSqlUtil singleton, which the tests also read and fill directly; it is emptied before
 * each test so none carries over. The helpers at the end read the history grid through its
 * adapter.
 */
package com.fenmeza.badcutocreng;

import static com.fenmeza.badcutocreng.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fenmeza.badcutocreng.Activity.HistoryActivity;
import com.fenmeza.badcutocreng.Activity.MainActivity;
import com.fenmeza.badcutocreng.Bean.HistoryBean;
import com.fenmeza.badcutocreng.Bean.HistoryBeanSqlUtil;
import com.fenmeza.badcutocreng.MLSDK.LanguageActivity;
import com.fenmeza.badcutocreng.Util.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslationHistoryTest {

    @Before
    public void clearHistory() {
        HistoryBeanSqlUtil.getInstance().delAll();
    }

    @Test
    public void translationShowsTheResultAndSavesIt() {
        // Left over from earlier; the empty source field below shows opening the tool does not
        // load it.
        DataUtil.ocrResult = "left over";
        MainActivity activity = start();
        tapTool(activity, "文字翻译");
        LanguageActivity language = follow(activity, LanguageActivity.class);
        EditText src = language.findViewById(R.id.id_src);
        assertEquals("", src.getText().toString());

        // An empty source only gives a prompt toast and saves nothing.
        language.findViewById(R.id.id_translate).performClick();
        idle();
        assertEquals("请输入要翻译的文字", ShadowToast.getTextOfLatestToast());
        assertTrue(HistoryBeanSqlUtil.getInstance().searchAll().isEmpty());

        src.setText("你好 world");
        language.findViewById(R.id.id_language).performClick();
        tapRows(2);
        // With text and a language chosen, id_des shows the result with a [ja] prefix and exactly
        // one matching record is saved.
        language.findViewById(R.id.id_translate).performClick();
        String des = ((TextView) language.findViewById(R.id.id_des)).getText().toString();
        assertEquals("[ja] 你好 world", des);
        List<HistoryBean> saved = HistoryBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, saved.size());
        assertEquals("你好 world", saved.get(0).getSrc());
        assertEquals(des, saved.get(0).getDes());

        // Copy puts the shown result on the clipboard.
        language.findViewById(R.id.id_copy).performClick();
        assertEquals(des, ((ClipboardManager) language.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void historyListsSearchesDeletesAndReopensRecords() {
        MainActivity activity = start();
        tapTool(activity, "历史记录");
        HistoryActivity history = follow(activity, HistoryActivity.class);
        assertEquals(View.VISIBLE, history.findViewById(R.id.id_empty).getVisibility());

        HistoryBeanSqlUtil.getInstance().add(new HistoryBean("1", "苹果", "[en] 苹果"));
        HistoryBeanSqlUtil.getInstance().add(new HistoryBean("2", "香蕉", "[en] 香蕉"));
        HistoryBeanSqlUtil.getInstance().add(new HistoryBean("3", "apple", "[zh] apple"));
        // Reopened so the list includes the three records added after it first loaded.
        tapTitleBar(activity, 2);
        history = follow(activity, HistoryActivity.class);
        assertEquals(View.GONE, history.findViewById(R.id.id_empty).getVisibility());
        // Rows come newest first, the reverse of the order added.
        assertEquals("apple [zh] apple|香蕉 [en] 香蕉|苹果 [en] 苹果", rows(history));

        EditText search = history.findViewById(R.id.id_edit_name);
        search.setText("香");
        assertEquals("香蕉 [en] 香蕉", rows(history));
        // Search covers results too: [en] appears in only two of them.
        search.setText("[en]");
        assertEquals("香蕉 [en] 香蕉|苹果 [en] 苹果", rows(history));
        search.setText("");
        assertEquals(3, grid(history).getAdapter().getCount());

        // Deleting the middle row leaves 苹果 at index 1.
        row(history, 1).findViewById(R.id.bt_del).performClick();
        assertEquals("apple [zh] apple|苹果 [en] 苹果", rows(history));
        // Tapping a row opens translation with that record's source in DataUtil.ocrResult.
        row(history, 1).performClick();
        follow(history, LanguageActivity.class);
        assertEquals("苹果", DataUtil.ocrResult);

        // A freshly built screen shows the deletion reached the table.
        history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals("apple [zh] apple|苹果 [en] 苹果", rows(history));
        tapTitleBar(history, 2);
        // The title bar action at index 2 asks first: the negative button keeps both records, the
        // positive one empties the list, screen and table.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, grid(history).getAdapter().getCount());
        tapTitleBar(history, 2);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, grid(history).getAdapter().getCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.id_empty).getVisibility());
        assertTrue(HistoryBeanSqlUtil.getInstance().searchAll().isEmpty());
    }

    private static GridView grid(HistoryActivity history) {
        return history.findViewById(R.id.id_gridview);
    }

    private static View row(HistoryActivity history, int position) {
        // A null convertView makes the adapter build a new row view for that position on each
        // call.
        return grid(history).getAdapter().getView(position, null, grid(history));
    }

    /** Each row's source and result, top to bottom. */
    private static String rows(HistoryActivity history) {
        // Rows are joined as source, space, result and separated by |, e.g. apple [zh] apple|苹果
        // [en] 苹果.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < grid(history).getAdapter().getCount(); i++) {
            View row = row(history, i);
            rows.append(i > 0 ? "|" : "").append(((TextView) row.findViewById(R.id.tv_name)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.tv_detail)).getText());
        }
        return rows.toString();
    }
}
