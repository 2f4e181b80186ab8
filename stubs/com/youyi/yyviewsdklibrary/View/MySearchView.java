// Stand-in for the UI toolkit SDK's search box: reports each edit and the keyboard's search action.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class MySearchView extends EditText {
    public interface OnTextChangeListener {
        void change(String text);
        void onclick(String text);
    }

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setHint("搜索");
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    public void setOnTextChangeListener(OnTextChangeListener l) {
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { l.change(s.toString()); }
        });
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            l.onclick(getText().toString());
            return true;
        });
    }
}
