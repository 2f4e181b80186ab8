/*
 * Builds a batch of camera shots. Opening the screen replaces CameraUtil.mPathList with an empty
 * list, each camera result appends its path there and shows the image below the earlier ones, and
 * the title bar's menu moves on to OcrPhotoListActivity only when the list holds at least one
 * path. The static list carries the batch to the next screen, because the intent started by
 * ActivityUtil has no extras.
 */
package com.fenmeza.badcutocreng.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenmeza.badcutocreng.R;
import com.fenmeza.badcutocreng.Util.ActivityUtil;
import com.bumptech.glide.Glide;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;

/**
 * Batch camera: each shot joins a new batch in CameraUtil.mPathList; done hands the batch to
 * OcrPhotoListActivity.
 */
public class CameraListActivity extends BaseActivity {

    private LinearLayout mIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_list);
        // Each visit starts an empty batch, so paths left from an earlier visit or from another
        // screen are dropped.
        CameraUtil.mPathList = new ArrayList<>();
        mIdList = findViewById(R.id.id_list);
        findViewById(R.id.id_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYChoseSDK.getInstance(CameraListActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                    @Override
                    public void onResult(ArrayList<Photo> photoList, boolean selectOriginal) {
                        // Takes only the first photo of the camera result.
                        String path = photoList.get(0).path;
                        CameraUtil.mPathList.add(path);
                        ImageView img = new ImageView(CameraListActivity.this);
                        // Each shot gets a full-width row 400 pixels tall, added after the earlier
                        // rows, so the screen order matches the list order.
                        mIdList.addView(img, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
                        Glide.with(CameraListActivity.this).load(path).into(img);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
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
                // An empty batch stays on this screen with an error toast asking for a photo
                // first.
                if (CameraUtil.mPathList.size() == 0) {
                    ToastUtil.err("请先拍照");
                } else {
                    ActivityUtil.skipActivity(CameraListActivity.this, OcrPhotoListActivity.class);
                }
            }
        });
    }
}
