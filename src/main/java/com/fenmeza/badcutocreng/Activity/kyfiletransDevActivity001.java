/*
 * Displays a fixed sequence of one hundred drawable images in a list, each with a label built from
 * its one-based position, and closes when the back image is tapped. The list of resource ids is
 * rebuilt and a new adapter set in onResume, so the list is redrawn each time the screen comes
 * back to the foreground. The adapter reads mImgList directly, so the list must be filled before
 * setAdapter is called.
 */
package com.fenmeza.badcutocreng.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmeza.badcutocreng.R;

import java.util.ArrayList;
import java.util.List;

public class kyfiletransDevActivity001 extends BaseActivity implements View.OnClickListener {
    private ImageView mBackImageView;
    private LinearLayout mTopBar;

    private ListView mListView;
    /**
     * Drawable resource ids in display order; the adapter's item count and each row's image both
     * come from this list.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyfiletrans_dev_001);

        initView();

    }


    @Override
    public void onResume() {
        super.onResume();

        // Filled here rather than in onCreate, so it is rebuilt on every resume; initView has
        // already run in onCreate, so mListView is set by now.
        showListView();

    }

    private void showListView() {

        // A new list on each call, so repeated resumes never add the same ids twice.
        mImgList = new ArrayList<>();

        // Ids are added in numeric order from 101 to 200, and this order is the row order.
        mImgList.add(R.drawable.kyfiletrans101);
        mImgList.add(R.drawable.kyfiletrans102);
        mImgList.add(R.drawable.kyfiletrans103);
        mImgList.add(R.drawable.kyfiletrans104);
        mImgList.add(R.drawable.kyfiletrans105);
        mImgList.add(R.drawable.kyfiletrans106);
        mImgList.add(R.drawable.kyfiletrans107);
        mImgList.add(R.drawable.kyfiletrans108);
        mImgList.add(R.drawable.kyfiletrans109);
        mImgList.add(R.drawable.kyfiletrans110);
        mImgList.add(R.drawable.kyfiletrans111);
        mImgList.add(R.drawable.kyfiletrans112);
        mImgList.add(R.drawable.kyfiletrans113);
        mImgList.add(R.drawable.kyfiletrans114);
        mImgList.add(R.drawable.kyfiletrans115);
        mImgList.add(R.drawable.kyfiletrans116);
        mImgList.add(R.drawable.kyfiletrans117);
        mImgList.add(R.drawable.kyfiletrans118);
        mImgList.add(R.drawable.kyfiletrans119);
        mImgList.add(R.drawable.kyfiletrans120);
        mImgList.add(R.drawable.kyfiletrans121);
        mImgList.add(R.drawable.kyfiletrans122);
        mImgList.add(R.drawable.kyfiletrans123);
        mImgList.add(R.drawable.kyfiletrans124);
        mImgList.add(R.drawable.kyfiletrans125);
        mImgList.add(R.drawable.kyfiletrans126);
        mImgList.add(R.drawable.kyfiletrans127);
        mImgList.add(R.drawable.kyfiletrans128);
        mImgList.add(R.drawable.kyfiletrans129);
        mImgList.add(R.drawable.kyfiletrans130);
        mImgList.add(R.drawable.kyfiletrans131);
        mImgList.add(R.drawable.kyfiletrans132);
        mImgList.add(R.drawable.kyfiletrans133);
        mImgList.add(R.drawable.kyfiletrans134);
        mImgList.add(R.drawable.kyfiletrans135);
        mImgList.add(R.drawable.kyfiletrans136);
        mImgList.add(R.drawable.kyfiletrans137);
        mImgList.add(R.drawable.kyfiletrans138);
        mImgList.add(R.drawable.kyfiletrans139);
        mImgList.add(R.drawable.kyfiletrans140);
        mImgList.add(R.drawable.kyfiletrans141);
        mImgList.add(R.drawable.kyfiletrans142);
        mImgList.add(R.drawable.kyfiletrans143);
        mImgList.add(R.drawable.kyfiletrans144);
        mImgList.add(R.drawable.kyfiletrans145);
        mImgList.add(R.drawable.kyfiletrans146);
        mImgList.add(R.drawable.kyfiletrans147);
        mImgList.add(R.drawable.kyfiletrans148);
        mImgList.add(R.drawable.kyfiletrans149);
        mImgList.add(R.drawable.kyfiletrans150);

        mImgList.add(R.drawable.kyfiletrans151);
        mImgList.add(R.drawable.kyfiletrans152);
        mImgList.add(R.drawable.kyfiletrans153);
        mImgList.add(R.drawable.kyfiletrans154);
        mImgList.add(R.drawable.kyfiletrans155);
        mImgList.add(R.drawable.kyfiletrans156);
        mImgList.add(R.drawable.kyfiletrans157);
        mImgList.add(R.drawable.kyfiletrans158);
        mImgList.add(R.drawable.kyfiletrans159);
        mImgList.add(R.drawable.kyfiletrans160);
        mImgList.add(R.drawable.kyfiletrans161);
        mImgList.add(R.drawable.kyfiletrans162);
        mImgList.add(R.drawable.kyfiletrans163);
        mImgList.add(R.drawable.kyfiletrans164);
        mImgList.add(R.drawable.kyfiletrans165);
        mImgList.add(R.drawable.kyfiletrans166);
        mImgList.add(R.drawable.kyfiletrans167);
        mImgList.add(R.drawable.kyfiletrans168);
        mImgList.add(R.drawable.kyfiletrans169);
        mImgList.add(R.drawable.kyfiletrans170);
        mImgList.add(R.drawable.kyfiletrans171);
        mImgList.add(R.drawable.kyfiletrans172);
        mImgList.add(R.drawable.kyfiletrans173);
        mImgList.add(R.drawable.kyfiletrans174);
        mImgList.add(R.drawable.kyfiletrans175);
        mImgList.add(R.drawable.kyfiletrans176);
        mImgList.add(R.drawable.kyfiletrans177);
        mImgList.add(R.drawable.kyfiletrans178);
        mImgList.add(R.drawable.kyfiletrans179);
        mImgList.add(R.drawable.kyfiletrans180);
        mImgList.add(R.drawable.kyfiletrans181);
        mImgList.add(R.drawable.kyfiletrans182);
        mImgList.add(R.drawable.kyfiletrans183);
        mImgList.add(R.drawable.kyfiletrans184);
        mImgList.add(R.drawable.kyfiletrans185);
        mImgList.add(R.drawable.kyfiletrans186);
        mImgList.add(R.drawable.kyfiletrans187);
        mImgList.add(R.drawable.kyfiletrans188);
        mImgList.add(R.drawable.kyfiletrans189);
        mImgList.add(R.drawable.kyfiletrans190);
        mImgList.add(R.drawable.kyfiletrans191);
        mImgList.add(R.drawable.kyfiletrans192);
        mImgList.add(R.drawable.kyfiletrans193);
        mImgList.add(R.drawable.kyfiletrans194);
        mImgList.add(R.drawable.kyfiletrans195);
        mImgList.add(R.drawable.kyfiletrans196);
        mImgList.add(R.drawable.kyfiletrans197);
        mImgList.add(R.drawable.kyfiletrans198);
        mImgList.add(R.drawable.kyfiletrans199);
        mImgList.add(R.drawable.kyfiletrans200);

        // Set only after all 100 ids are added, because getCount reads the list size.
        mListView.setAdapter(new kyfiletransAdater001());
    }

    private void initView() {
        mBackImageView = findViewById(R.id.back_image_view);
        mTopBar = findViewById(R.id.top_bar);
        mListView = findViewById(R.id.list_view);

        // Only the back image gets a click handler; onClick finishes the activity when it is
        // tapped.
        mBackImageView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_image_view) {
            finish();
        }
    }


    private class kyfiletransAdater001 extends BaseAdapter {
        @Override
        public int getCount() {
            // Always 100 here, one row per id added in showListView.
            return mImgList.size();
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
        public View getView(int position, View convertView, ViewGroup container) {
            // Inflates a new row on every call and fills it from the position, so no state is kept
            // between calls.
            View view = View.inflate(kyfiletransDevActivity001.this, R.layout.item_kyfiletrans001, null);


            TextView name = view.findViewById(R.id.id_name);
            ImageView img = view.findViewById(R.id.id_img);

            //赋值
            img.setImageResource(mImgList.get(position));
            // The label uses position + 1, so the first row, position 0, shows 1 and the last,
            // position 99, shows 100.
            name.setText("\ufffd?" + (position + 1) + "\ufffd?");

            return view;
        }
    }


}
