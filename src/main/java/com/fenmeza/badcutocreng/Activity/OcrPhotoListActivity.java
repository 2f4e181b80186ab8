/*
 * Lets the user build a list of image paths from the album or camera, shows them in a grid, and
 * runs text recognition over all of them in turn. The paths live in the static list
 * CameraUtil.mPathList, which the grid adapter reads directly, so every add or remove edits that
 * list and then refreshes the grid. Tapping the recognize button copies the paths into a private
 * queue, and taskMethod takes one image per OCR callback, appending each result to a shared
 * buffer. When the queue is empty, the joined text is stored in DataUtil.ocrResult and
 * OCRTextActivity is opened to show it.
 */
package com.fenmeza.badcutocreng.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmeza.badcutocreng.AD.OnBasicListener;
import com.fenmeza.badcutocreng.MLSDK.OCRSDK;
import com.fenmeza.badcutocreng.MLSDK.OCRTextActivity;
import com.fenmeza.badcutocreng.R;
import com.fenmeza.badcutocreng.Util.DataUtil;
import com.bumptech.glide.Glide;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class OcrPhotoListActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "ImgActivity";

    TitleBarView mIdTitleBar;
    TextView mIdEmpty;
    GridView mIdGridview;
    TextView mIdOcr;

    /**
     * Collects recognized text across callbacks; each image adds its text and then a newline, so
     * two images giving A and B produce A, newline, B, newline.
     */
    private StringBuffer mBf;
    /**
     * Queue of paths still to recognize; taskMethod reads and removes index 0 each step, so images
     * are processed in grid order.
     */
    private List<String> mTaskList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ocr_photo_list);
        // initView must run first, because setTitle and showGrideView use the views it looks up.
        initView();
        setTitle();
        showGrideView();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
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



    /**
     * Starts a batch run and creates mTaskList and mBf, so it must run before taskMethod, whose
     * callbacks use both.
     */
    private void startOCRList() {
        mTaskList = new ArrayList<>();

        // Copies the shared path list so the queue can shrink without removing any image from the
        // grid.
        for (String path : CameraUtil.mPathList) {
            mTaskList.add(path);
        }

        // Hides the recognize button and title menu so the user cannot start a second batch over
        // the same queue and buffer while this one runs.
        mIdOcr.setVisibility(View.GONE);
        mIdTitleBar.showTvMenu(false);

        mBf = new StringBuffer();

        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "识别中...");
        taskMethod();

    }

    // 逐张识别，每张识别完成后继续处理下一张
    private void taskMethod() {
        // Each step is started from the previous OCR callback, so the next image begins only after
        // the last one reports back; with no paths this branch is skipped and the run ends at once
        // with no text collected.
        if (mTaskList.size() > 0) {
            String path = mTaskList.get(0);

            OCRSDK.getInstance().ocr(BitmapFactory.decodeFile(path), new OnBasicListener() {
                @Override
                public void result(boolean isSuccess, String text) {
                    // Text is appended whatever isSuccess is, so each image contributes one line
                    // to the result.
                    mBf.append(text);
                    mBf.append("\n");
                    // The head is removed only after its text is stored; the method then calls
                    // itself for the next path.
                    mTaskList.remove(0);
                    taskMethod();
                }
            });
        } else {
            //结束了

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Wrapped in runOnUiThread because the last OCR callback may arrive on any
                    // thread, while the dialog and activity calls must run on the main thread.
                    LoadingDialog.hidden();
                    ToastUtil.success("识别完成！");

                    //跳转到文字显示与编辑页面
                    DataUtil.ocrResult = mBf.toString();
                    // The text is handed over through the static DataUtil.ocrResult, so it is set
                    // before OCRTextActivity starts; this screen then closes.
                    Intent intent = new Intent(OcrPhotoListActivity.this, OCRTextActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

        }
    }


    /**
     * Replaces a null shared list with an empty one, toggles the empty hint, and sets a new
     * adapter so the grid redraws from the current list.
     */
    private void showGrideView() {

        //没有任何图片
        if (CameraUtil.mPathList == null) {
            // The adapter and the add handlers call size() and add() on this list, so it must
            // exist before the adapter is built.
            CameraUtil.mPathList = new ArrayList<>();
        }

        if (CameraUtil.mPathList.size() == 0) {
            //空提示
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
        }
        //刷新Adapter
        mIdGridview.setAdapter(new MyGridviewAdapter());
    }


    /**
     * Looks up the views; only the recognize text view gets a click handler here, routed to
     * onClick.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdEmpty = findViewById(R.id.id_empty);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdOcr = findViewById(R.id.id_ocr);
        mIdOcr.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_ocr) {
            startOCRList();
        }
    }


    /**
     * Keeps no copy of its own: it reads CameraUtil.mPathList on every call, so it shows the list
     * as it is at the next redraw.
     */
    private class MyGridviewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra cell for the add button: with 3 paths there are 4 cells, positions 0 to 2
            // show images and position 3 shows add; an empty list still gives a single add cell.
            return CameraUtil.mPathList.size() + 1;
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
            // A new item view is inflated for every position, so each cell's visibility and
            // listeners are set from scratch below.
            View view = View.inflate(OcrPhotoListActivity.this, R.layout.item_imglist, null);
            RoundedImageView img = view.findViewById(R.id.img);
            ImageView btRemove = view.findViewById(R.id.bt_remove);
            ImageView btAdd = view.findViewById(R.id.bt_add);


            // The position equal to the list size is the last cell, which is the add cell.
            if (position == CameraUtil.mPathList.size()) {
                btAdd.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                btRemove.setVisibility(View.GONE);
                btAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //新增
                        final String[] titles = {"选择相册", "拍摄一张"};


                        // The chosen index picks the source: 0 opens the album, 1 the camera.
                        YYSDK.getInstance().showBottomListMenu(OcrPhotoListActivity.this, "请选择一个操作", titles, new OnSelectListener() {
                            @Override
                            public void onSelect(int index, String title) {

                                // Each source asks for its permission first and continues only
                                // when the wrapper reports success; a refusal leaves the list
                                // unchanged.
                                if (index == 0) {
                                    YYPerUtils.sdThree(OcrPhotoListActivity.this, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存", new OnPerListener() {
                                        @Override
                                        public void result(boolean isSuccess, String data) {
                                            if (isSuccess) {
                                                YYChoseSDK.getInstance(OcrPhotoListActivity.this).chosePic(false, 10, new YYChoseSDK.OnSelectListener() {
                                                    @Override
                                                    public void onResult(ArrayList<Photo> selectedPhotos, boolean originalImg) {
                                                        //相册选中图片
                                                        for (Photo photo : selectedPhotos) {
                                                            // Each selected photo's path is appended after the
                                                            // existing ones, then showGrideView sets a new
                                                            // adapter and hides the empty hint.
                                                            CameraUtil.mPathList.add(photo.path);
                                                        }

                                                        //刷新列表
                                                        showGrideView();

                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                            }
                                        }
                                    });


                                } else if (index == 1) {

                                    YYPerUtils.cameraThree(OcrPhotoListActivity.this, "相机权限申请目的：\n用于拍照获取图片、提取图片文字、打开闪光灯等", new OnPerListener() {
                                        @Override
                                        public void result(boolean isSuccess, String data) {
                                            if (isSuccess) {


                                                // Only the first entry of selectedPhotos is read,
                                                // and its path is appended before the grid is
                                                // rebuilt.
                                                YYChoseSDK.getInstance(OcrPhotoListActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                                                    @Override
                                                    public void onResult(ArrayList<Photo> selectedPhotos, boolean originalImg) {
                                                        //相机图片
                                                        CameraUtil.mPathList.add(selectedPhotos.get(0).path);

                                                        //刷新列表
                                                        showGrideView();
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });

                                            }
                                        }
                                    });


                                }
                            }
                        });


                    }
                });
            } else {
                btAdd.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                btRemove.setVisibility(View.VISIBLE);
                final String path = CameraUtil.mPathList.get(position);
                Glide.with(OcrPhotoListActivity.this).load(path).into(img);
                // Removal uses the position this cell had when drawn; removing position 1 of a, b,
                // c leaves a, c, and the redraw renumbers the cells so c's button then removes
                // index 1.
                btRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //移除图片
                        CameraUtil.mPathList.remove(position);
                        //刷新列表
                        if (CameraUtil.mPathList.size() > 0) {
                            // While images remain, redrawing through the same adapter is enough;
                            // the empty hint only needs to change once the list is empty.
                            notifyDataSetChanged();
                        } else {
                            // Last image removed: showGrideView shows the empty hint and only the
                            // add cell is left.
                            showGrideView();
                        }
                    }
                });
            }

            return view;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
