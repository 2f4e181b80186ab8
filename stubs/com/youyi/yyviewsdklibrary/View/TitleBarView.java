// Stand-in for the UI toolkit SDK's title bar: back, title and menu texts, each reporting clicks.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.youyi.yyviewsdklibrary.R;

public class TitleBarView extends LinearLayout {
    public interface onItemClickListener {
        void onBackClick(View v);
        void onTitleClick(View v);
        void onMenuClick(View v);
    }

    private final TextView back, title, menu;
    private onItemClickListener listener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#3F51B5"));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        back = add("返回", 0);
        title = add(a.getString(R.styleable.TitleBarView_titleText), 1);
        menu = add(a.getString(R.styleable.TitleBarView_menuText), 0);
        a.recycle();
        title.setGravity(Gravity.CENTER);
        showTvMenu(menu.length() > 0);
    }

    private TextView add(String text, float weight) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(17);
        tv.setPadding(16, 32, 16, 32);
        tv.setOnClickListener(this::click);
        addView(tv, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    private void click(View v) {
        if (listener == null) return;
        if (v == back) listener.onBackClick(v);
        else if (v == title) listener.onTitleClick(v);
        else listener.onMenuClick(v);
    }

    public void setOnItemClickListener(onItemClickListener l) { listener = l; }

    public void setTitle(String text) { title.setText(text); }

    public void showTvMenu(boolean show) { menu.setVisibility(show ? VISIBLE : GONE); }
}
