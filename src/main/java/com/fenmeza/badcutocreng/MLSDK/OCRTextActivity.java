/*
 * Shows the text held in DataUtil.ocrResult in an editable field and lets the user copy it, share
 * it through the system chooser, or store the edited text back and open LanguageActivity. onCreate
 * binds the views in initView before setTitle and setText, because both use the fields it sets.
 */
package com.fenmeza.badcutocreng.MLSDK;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmeza.badcutocreng.Activity.BaseActivity;
import com.fenmeza.badcutocreng.R;
import com.fenmeza.badcutocreng.Util.ActivityUtil;
import com.fenmeza.badcutocreng.Util.DataUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

public class OCRTextActivity extends BaseActivity implements View.OnClickListener {

    private EditText mIdResult;
    private TextView mIdCopy;
    private LinearLayout mIdLayout02;
    private TitleBarView mIdTitleBar;
    private TextView mBtShare;
    private TextView mBtEng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_text);
        initView();
        setTitle();
        // The field starts with whatever DataUtil.ocrResult held when this activity was created,
        // and edits stay local until the eng button copies them back.
        mIdResult.setText(DataUtil.ocrResult);
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // Back only finishes this screen, and menu and title taps do nothing.
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });

    }

    //分享文本
    private void shareText(String text) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.putExtra(Intent.EXTRA_TEXT, text);
        share_intent.setType("text/plain");
        // createChooser wraps the send intent so the user picks a target app from a list titled
        // with the given text, instead of a default handler being used.
        share_intent = Intent.createChooser(share_intent, "分享到");
        startActivity(share_intent);
    }

    private void initView() {
        mIdResult = findViewById(R.id.id_result);
        mIdCopy = findViewById(R.id.id_copy);
        mIdLayout02 = findViewById(R.id.id_layout02);
        mIdCopy.setOnClickListener(this);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mBtShare = findViewById(R.id.bt_share);
        mBtEng = findViewById(R.id.bt_eng);
        mBtShare.setOnClickListener(this);
        mBtEng.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.id_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Text is trimmed first, so leading and trailing spaces or newlines are not
                // copied; share and eng trim the same way.
                cm.setText(mIdResult.getText().toString().trim());
                YYSDK.toast(YYSDK.YToastEnum.success,"已复制到剪切板！");
                break;
            case R.id.bt_share:
                shareText(mIdResult.getText().toString().trim());
                break;
            case R.id.bt_eng:
                // Writing back before switching means the shared static field holds the user's
                // edits, not the text loaded in onCreate, when LanguageActivity starts.
                DataUtil.ocrResult =  mIdResult.getText().toString().trim();
                ActivityUtil.skipActivity(this, LanguageActivity.class);
                break;
        }
    }
}
