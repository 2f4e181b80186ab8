/*
 * Translates text into one of six languages. The source box starts with DataUtil.ocrResult, and a
 * bottom menu picks the target language. The translate button calls Translator.translate
 * synchronously on the click, shows the result and appends a history record with an id from
 * TimeUtils.createID(). The copy button puts the shown result on the clipboard. mLanguageIndex
 * selects both the label in LANGUAGES and the code in CODES.
 */
package com.fenmeza.badcutocreng.MLSDK;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmeza.badcutocreng.Activity.BaseActivity;
import com.fenmeza.badcutocreng.Bean.HistoryBean;
import com.fenmeza.badcutocreng.Bean.HistoryBeanSqlUtil;
import com.fenmeza.badcutocreng.R;
import com.fenmeza.badcutocreng.Util.DataUtil;
import com.fenmeza.badcutocreng.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import ondevice.Translator;

/**
 * Translates the text in DataUtil.ocrResult, or what the user types, into the chosen language and
 * keeps each translation as a history record.
 */
public class LanguageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Menu labels matched index for index with CODES; both arrays must keep the same length and
     * order.
     */
    private static final String[] LANGUAGES = {"英语", "中文", "日语", "韩语", "法语", "德语"};
    private static final String[] CODES = {"en", "zh", "ja", "ko", "fr", "de"};

    private EditText mIdSrc;
    private TextView mIdLanguage;
    private TextView mIdDes;
    /**
     * Starts at 0, so a new screen translates into the first entry, en, until the menu changes it.
     */
    private int mLanguageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        mIdSrc = findViewById(R.id.id_src);
        mIdLanguage = findViewById(R.id.id_language);
        mIdDes = findViewById(R.id.id_des);
        mIdSrc.setText(DataUtil.ocrResult);
        mIdLanguage.setText(LANGUAGES[mLanguageIndex]);
        mIdLanguage.setOnClickListener(this);
        findViewById(R.id.id_translate).setOnClickListener(this);
        findViewById(R.id.id_copy).setOnClickListener(this);
        ((TitleBarView) findViewById(R.id.id_title_bar)).setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_language:
                YYSDK.getInstance().showBottomListMenu(this, "选择目标语言", LANGUAGES, new OnSelectListener() {
                    @Override
                    public void onSelect(int index, String title) {
                        // The menu's index goes straight into CODES, so the menu must show
                        // LANGUAGES in order.
                        mLanguageIndex = index;
                        mIdLanguage.setText(title);
                    }
                });
                break;
            case R.id.id_translate:
                // The text is trimmed, so input of only spaces counts as empty and gets a warning
                // toast before any translation or record.
                String src = mIdSrc.getText().toString().trim();
                if (TextUtils.isEmpty(src)) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "请输入要翻译的文字");
                    return;
                }
                String des = Translator.translate(src, CODES[mLanguageIndex]);
                mIdDes.setText(des);
                // Stored after the result is shown; every tap adds a new record, even when the
                // text repeats.
                HistoryBeanSqlUtil.getInstance().add(new HistoryBean(TimeUtils.createID(), src, des));
                break;
            case R.id.id_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the result view's current text, not the source.
                cm.setText(mIdDes.getText().toString());
                YYSDK.toast(YYSDK.YToastEnum.success, "已复制到剪切板！");
                break;
        }
    }
}
