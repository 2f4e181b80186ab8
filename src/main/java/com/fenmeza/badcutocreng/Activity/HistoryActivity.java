/*
 * Shows the saved history records (each a source and result text pair from HistoryBeanSqlUtil) in
 * a grid, and lets the user search, open or delete them. On each resume, and after any deletion,
 * showListView reloads every record, reverses the order and attaches a fresh adapter. The search
 * box filters that loaded list in memory by substring, without querying the database. Tapping a
 * row stores its source text in DataUtil.ocrResult and then opens LanguageActivity, while the
 * title bar menu clears all records after the user confirms.
 */
package com.fenmeza.badcutocreng.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmeza.badcutocreng.Bean.HistoryBean;
import com.fenmeza.badcutocreng.Bean.HistoryBeanSqlUtil;
import com.fenmeza.badcutocreng.MLSDK.LanguageActivity;
import com.fenmeza.badcutocreng.R;
import com.fenmeza.badcutocreng.Util.ActivityUtil;
import com.fenmeza.badcutocreng.Util.DataUtil;
import com.fenmeza.badcutocreng.Util.LayoutDialogUtil;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    LinearLayout mIdEmpty;
    GridView mIdGridview;
    private HistoryAdapter mHistoryAdapter;
    /**
     * Full list from the last showListView call, already reversed; the search filter always reads
     * from it, so clearing the search can restore every row.
     */
    private List<HistoryBean>mHistoryList;
    private MySearchView mIdEditName;
    private String mSearchName;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_img);
        // initView must run first, because setTitle and setSearchView attach listeners to the
        // views it looks up.
        initView();
        setTitle();
        setSearchView();
    }

    //设置搜索框回调
    private void setSearchView() {
        mIdEditName.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String text) {
                mSearchName = text;
                // Empty text restores the full list held in mHistoryList.
                if (TextUtils.isEmpty(mSearchName)) {
                    mHistoryAdapter.setData(mHistoryList);
                } else {
                    List<HistoryBean> searchList = new ArrayList<>();
                    for (HistoryBean itemHistoryBean : mHistoryList) {
                        // Source and result are joined before matching, e.g. src "hello" and des
                        // "你好" give "hello你好", so the search "lo你" matches across both fields;
                        // matching is case-sensitive.
                        String names = itemHistoryBean.getSrc()+itemHistoryBean.getDes();
                        if((names.equals(mSearchName))||(names.contains(mSearchName))){
                            //现在我们有信息了就可以过滤并且展示了
                            searchList.add(itemHistoryBean);
                        }
                    }
                    // setData swaps only the adapter's list and leaves mHistoryList untouched.
                    mHistoryAdapter.setData(searchList);
                }
            }

            @Override
            public void onclick(String text) {

            }
        });
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                LayoutDialogUtil.showSureDialog(HistoryActivity.this, "温馨提示", "您是否要清空历史记录么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean confirm) {
                        // Nothing is deleted unless the user confirms; showListView then reloads
                        // so the empty placeholder appears.
                        if (confirm) {
                            HistoryBeanSqlUtil.getInstance().delAll();
                            showListView();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up records that changed while another screen was in
        // front.
        showListView();
    }

    private void showListView() {
        mHistoryList = HistoryBeanSqlUtil.getInstance().searchAll();
        if (mHistoryList.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
        }
        // Reversal is in place, so if searchAll returns [A, B, C], the grid shows C, B, A and the
        // search filter sees the same order.
        Collections.reverse(mHistoryList);
        // A new adapter replaces any filtered one, so after a reload the full list shows even if
        // search text is still typed.
        mHistoryAdapter=new HistoryAdapter(mHistoryList);
        mIdGridview.setAdapter(mHistoryAdapter);
    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdEmpty = findViewById(R.id.id_empty);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdEditName = findViewById(R.id.id_edit_name);
    }


    private class HistoryAdapter extends BaseAdapter {

        private List<HistoryBean> mList;

        public HistoryAdapter(List<HistoryBean>list){
            mList=list;
        }

        @Override
        public int getCount() {
            // Count follows whichever list setData last supplied, full or filtered.
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused.
            final View itemView= View.inflate(HistoryActivity.this,R.layout.item_history,null);
            TextView tvName = itemView.findViewById(R.id.tv_name);
            TextView tvDetail = itemView.findViewById(R.id.tv_detail);
            ImageView btDel = itemView.findViewById(R.id.bt_del);
            // Final so both click listeners below act on this row's record.
            final HistoryBean historyBean = mList.get(position);
            tvName.setText(historyBean.getSrc());
            tvDetail.setText(historyBean.getDes());
            btDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by the record's ID, then rebuilds the whole list from the database.
                    HistoryBeanSqlUtil.getInstance().delByID(historyBean.getHistoryID());
                    showListView();
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The source text is passed through the static field DataUtil.ocrResult, which
                    // must be set before LanguageActivity starts.
                    DataUtil.ocrResult = historyBean.getSrc();
                    ActivityUtil.skipActivity(HistoryActivity.this, LanguageActivity.class);
                }
            });
            return itemView;
        }
        //设置数据
        public void setData(List<HistoryBean>list){
            // The given list is stored by reference, and notifyDataSetChanged makes the grid
            // redraw with the new count.
            mList=list;
            notifyDataSetChanged();
        }
    }
}
