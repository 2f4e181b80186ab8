/*
 * The main screen of an OCR and translation app: a grid of tools built from ToolTypeEnum, plus a
 * side drawer holding feedback, store, agreement, share and exit actions. Tapping a grid cell
 * calls runTool. The single-image tools follow one chain: ask for permission, pick or capture one
 * photo, crop it, save the crop, run OCR, then hand the text to LanguageActivity. Text reaches
 * LanguageActivity through the static DataUtil.ocrResult field rather than an intent extra, so
 * that field must be set before the activity is started. The batch tools hand paths over through
 * the static CameraUtil.mPathList instead. Static helpers that extract text from Word files and
 * render PDF pages to bitmaps sit alongside.
 */
package com.fenmeza.badcutocreng.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenmeza.badcutocreng.AD.ADSDK;
import com.fenmeza.badcutocreng.AD.MyApp;
import com.fenmeza.badcutocreng.AD.OnBasicListener;
import com.fenmeza.badcutocreng.MLSDK.LanguageActivity;
import com.fenmeza.badcutocreng.MLSDK.OCRSDK;
import com.fenmeza.badcutocreng.R;
import com.fenmeza.badcutocreng.Util.ActivityUtil;
import com.fenmeza.badcutocreng.Util.DataUtil;
import com.fenmeza.badcutocreng.Util.DebugUtli;
import com.fenmeza.badcutocreng.Util.FileUtils;
import com.fenmeza.badcutocreng.Util.ImgUtil;
import com.fenmeza.badcutocreng.Util.LayoutDialogUtil;
import com.fenmeza.badcutocreng.Util.LogUtil;
import com.fenmeza.badcutocreng.Util.PhoneUtil;
import com.fenmeza.badcutocreng.Util.TimeUtils;
import com.bumptech.glide.Glide;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

/**
 * Home activity; it is its own click listener for the drawer items, and onClick dispatches on the
 * view id.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "MainActivity";
    private GridView mIdGridview;
    /**
     * Backing array for the grid, refilled from ToolTypeEnum.values() on every resume. MyAdapter
     * indexes it by position, so getCount and getView read the same array.
     */
    private ToolTypeEnum[] mToolTypes;
    private TitleBarView mIdTitleBar;
    private RoundedImageView mImgUserLogo;
    private LinearLayout mBtShareList;
    private LinearLayout mBtShareSdk;
    private TextView mIdVersion;
    private LinearLayout mIdBtUpdate;
    private LinearLayout mIdServer;
    private LinearLayout mIdPrivate;
    private View mIdServerLine;
    private TextView mIdServerText;
    private TextView mIdBtExit;
    private LinearLayout mIdBtQuestion;
    private DrawerLayout mIdDrawlayout;
    private LinearLayout mIdLeft;
    private String mDoc2String;
    /**
     * Reused by both web-page branches of onClick; it only matters between building the intent and
     * the startActivity call.
     */
    private Intent mIntent;
    /**
     * initView must run before init, because init uses mIdTitleBar and mIdVersion, which stay null
     * until findViewById has been called.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        init();
        isFirst();
        // In non-debug builds, YYSDK checks the app signature against a fixed value, and on a
        // mismatch the whole app exits through MyApp. Debug builds skip this check.
        if(!DebugUtli.isDebugVersion(MyApp.getContext())&&!YYSDK.getInstance().isRightSignString("32455f9d83d406bad87cbc0a49835ada")){
            MyApp.getInstance().exit();
        }
        // In debug builds only, a long press on the left drawer panel opens a developer screen;
        // returning true marks the press as handled.
        if (DebugUtli.isDebugVersion(MyApp.getContext())){
            mIdLeft.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ActivityUtil.skipActivity(MainActivity.this,kyfiletransDevActivity001.class);
                    return true;
                }
            });
        }
    }

    /**
     * Wires the title bar: the back icon opens the drawer from the start edge, the menu icon opens
     * the history screen, and a title tap does nothing. It also fills in the version label.
     */
    private void init(){
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
            mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                ActivityUtil.skipActivity(MainActivity.this,HistoryActivity.class);
            }
        });
        // If getVersion fails it returns an empty string, so the label then shows only its prefix.
        mIdVersion.setText("当前版本："+getVersion());
    }
    /*
     * 第一次启动
     * */
    private void isFirst(){
        // Clears the first-launch flag on the first run. Nothing else happens here, so every later
        // launch reads the flag as false.
        if (DataUtil.getFisrtData(MyApp.getContext())){
            DataUtil.setFisrtData(MyApp.getContext(),false);
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // The grid adapter is rebuilt on each resume, not just once in onCreate, so the grid is
        // repopulated whenever the user returns to this screen.
        showMyAction();
    }

    protected void onDestroy() {
        super.onDestroy();

    }
    /**
     * Opens a mail app with a prefilled feedback message. The subject carries the app version; the
     * body carries brand, model, Android version and a device identifier from PhoneUtil. If no app
     * can handle the mailto intent, startActivity throws; the catch turns that into a warning
     * toast.
     */
    private void sendMail(){
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            String data_str = getString(R.string.pbb)+ PhoneUtil.getBrand()+"\n"+getString(R.string.pdn)+ PhoneUtil.getModel()+"\n【手机版本】: Android"+PhoneUtil.getSystemVersion()+"\n【用户信息】:"+PhoneUtil.getIMEI(MyApp.getContext())+"\n"+getString(R.string.qsn);
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.bmd)+getVersion());
            intent.putExtra(Intent.EXTRA_TEXT,data_str);
            startActivity(intent);
        }catch (Exception e){
            YYSDK.toast(YYSDK.YToastEnum.warn,getString(R.string.pnsp));
            e.printStackTrace();
        }
    }
    /**
     * Reads versionName from the PackageManager for this package. Any exception is logged and
     * turned into an empty string, so callers never receive an exception from it.
     */
    private String getVersion() {
        try {
            return this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * show the GridView menu
     */
    private void showMyAction(){
        mToolTypes = ToolTypeEnum.values();
        mIdGridview.setAdapter(new MyAdapter());
    }

    /**
     * find the views and set their click listeners
     */
    private void initView(){
        // Each drawer item and share button gets this activity as its click listener, which routes
        // every tap to onClick. The user logo, server text and server line views are only looked
        // up, with no listener.
        mIdGridview = findViewById(R.id.id_gridview);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mImgUserLogo = findViewById(R.id.img_user_logo);
        mIdVersion = findViewById(R.id.id_version);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdServerText = findViewById(R.id.id_server_text);
        mIdServer = findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = findViewById(R.id.id_private);
        mIdBtExit = findViewById(R.id.id_bt_exit);
        mIdLeft = findViewById(R.id.id_left);
        mIdDrawlayout = findViewById(R.id.id_drawlayout);

        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);


        mIdBtQuestion = findViewById(R.id.id_bt_question);
        mIdBtQuestion.setOnClickListener(this);


        mBtShareList = findViewById(R.id.bt_share_list);
        mBtShareSdk = findViewById(R.id.bt_share_sdk);

        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_bt_question:
                sendMail();
                break;
            case R.id.id_bt_update:
                search_others();
                break;
            case R.id.id_server:
                // The service agreement and the privacy policy both open WebViewActivity. They
                // pass a title extra and a url built from ADSDK.HOST plus the page path.
                mIntent = new Intent(MainActivity.this,WebViewActivity.class);
                mIntent.putExtra("title","《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST+"/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_private:
                mIntent = new Intent(MainActivity.this,WebViewActivity.class);
                mIntent.putExtra("title","《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST+"/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_bt_exit:
                // Exit is confirmed first. Only a positive answer calls MyApp.exit; cancelling or
                // dismissing the dialog leaves the app running.
                LayoutDialogUtil.showSureDialog(MainActivity.this, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isOk) {
                        if (isOk) {
                            MyApp.getInstance().exit();
                        }
                    }
                });
                break;
            case R.id.bt_share_list:
                // Both share entries delegate entirely to YYSDK, passing this activity as the
                // context to jump from.
                YYSDK.getInstance().jumpShareList(this);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(this);
                break;
        }
    }


    /**
     * @param mToolType the tool to run
     */
    private void runTool(ToolTypeEnum mToolType){
        switch (mToolType){
            case ScreenshotOCR://截屏识别
                // Asks for storage access with the purpose text shown to the user. Only on success
                // does it open the picker, limited to one image (the 1 argument).
                YYPerUtils.sdMIThree(MainActivity.this, "本地存储权限申请目的：\n" +
                        "读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                    @Override
                    public void result(boolean success, String data) {
                        if (success){
                            YYChoseSDK.getInstance(MainActivity.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> photoList, boolean selectOriginal) {
                                    // The picker is capped at one image, so the first entry is the
                                    // chosen photo.
                                    String path = photoList.get(0).path;
                                    // Crops to a rectangle. The cropped bitmap is saved into the
                                    // app's files under a fresh id from TimeUtils.createID(), and
                                    // that saved file, not the original photo, is passed to OCR.
                                    YYCutSDK.getInstance(MainActivity.this).cut(path, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                                        @Override
                                        public void result(boolean success, String path, Bitmap bm) {
                                            if (success){
                                                String path1 = ImgUtil.saveBitmpToAPPFile(bm,TimeUtils.createID());
                                                ocrPath(path1);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });
                break;
            case CameraOCR://相机识别
                // Same crop, save and OCR chain as ScreenshotOCR, but it needs camera permission
                // and the photo comes from a new capture.
                YYPerUtils.cameraThree(MainActivity.this, "相机权限申请目的：\n" +
                        "用于拍照获取图片、通过相机提取文档内容并进行处理、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
                    @Override
                    public void result(boolean success, String data) {
                        if (success){
                            YYChoseSDK.getInstance(MainActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> photoList, boolean selectOriginal) {
                                    String path = photoList.get(0).path;
                                    YYCutSDK.getInstance(MainActivity.this).cut(path, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                                        @Override
                                        public void result(boolean success, String path, Bitmap bm) {
                                            if (success){
                                                String path1 = ImgUtil.saveBitmpToAPPFile(bm,TimeUtils.createID());
                                                ocrPath(path1);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });
                break;
            case BatchImage://批量识图
                listPhoto();
                break;
            case BatchCamera://批量相机
                listCamera();
                break;
            case TextTranslation://文本翻译
                // Clears any earlier OCR result so LanguageActivity opens with empty input for
                // typed text.
                DataUtil.ocrResult = "";
                ActivityUtil.skipActivity(MainActivity.this,LanguageActivity.class);
                break;
            case History://识别历史
                ActivityUtil.skipActivity(MainActivity.this,HistoryActivity.class);
                break;
        }
    }

    /**
     * 批量识图
     */
    private void listPhoto(){
        // Batch picking allows up to 10 images. On a result, every selected path is copied into a
        // new static CameraUtil.mPathList, replacing any earlier batch, before
        // OcrPhotoListActivity is started.
        YYPerUtils.sdMIThree(MainActivity.this, "本地存储权限申请目的：\n" +
                "读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
            @Override
            public void result(boolean success, String data) {
                if (success){
                    YYChoseSDK.getInstance(MainActivity.this).chosePic(false, 10, new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean selectOriginal) {
                            CameraUtil.mPathList = new ArrayList<>();
                            for (int i = 0;i <photos.size();i++){
                                CameraUtil.mPathList.add(photos.get(i).path);
                            }
                            ActivityUtil.skipActivity(MainActivity.this,OcrPhotoListActivity.class);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
    }
    /*
     * 批量相机
     * */
    private void listCamera(){
        // Only asks for camera permission here; capturing and recognising the photos happens in
        // CameraListActivity.
        YYPerUtils.cameraThree(MainActivity.this, "相机权限申请目的：\n" +
                "用于拍照获取图片、提取图片文字、打开闪光灯等", new OnPerListener() {
            @Override
            public void result(boolean success, String data) {
                if (success){
                    ActivityUtil.skipActivity(MainActivity.this,CameraListActivity.class);
                }
            }
        });
    }

    /*
     * 导入word
     * */
    private void choseWord(){
        LayoutDialogUtil.showSureDialog(MainActivity.this, "温馨提示", "目前仅支持导入2003版本word，请确认版本一样再导入哦！", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean isOk) {
                if (isOk) {
                    YYPerUtils.sdThree(MainActivity.this, "本地存储权限申请目的：\n" +
                            "读取本地文件、文件分享、文件保存", new OnPerListener() {
                        @Override
                        public void result(boolean success, String data) {
                            if (success){
                                YYPickSDK.getInstance(MainActivity.this).choseFileList(1, false, new YYPickSDK.OnPickListener() {
                                    @Override
                                    public void result(boolean success, String message, List<String> fileList) {
                                        if (success){
                                            final String path = fileList.get(0);
                                            LoadingDialog.show(MainActivity.this, LoadingDialog.DialogType.CENTER,true,"");
                                            BackgroundExecutor.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        File source = new File(path);
                                                        String file_last = source.getName().substring(source.getName().lastIndexOf(".") + 1);
                                                        mDoc2String = "";
                                                        if (file_last.equals("doc")){
                                                            mDoc2String = doc2String(source);
                                                        }else {
                                                            mDoc2String = docx2String(source);
                                                        }
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                LoadingDialog.hidden();
                                                                languageMethod(mDoc2String);
                                                            }
                                                        });
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                        ToastUtil.err("识别失败");
                                                    }
                                                }
                                            });


                                        }
                                    }
                                },"doc","docx");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 导入txt
     */
    private void choseTxt(){
        YYPickSDK.getInstance(this).choseFile("txt",1, false, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean success, String message, List<String> fileList) {
                if (success){
                    String path = fileList.get(0);
                    File mFile = new File(path);
                    String content = FileUtils.readFileToString(mFile);
                    languageMethod(content);
                }
            }
        });
    }


    /**
     * @param path 用于识别
     */
    private void ocrPath(String path){
        // Decodes the saved crop at full size and sends it to OCRSDK. On success the text goes to
        // languageMethod; on failure the returned string is shown as an error toast.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        OCRSDK.getInstance().ocr(bitmap, new OnBasicListener() {
            @Override
            public void result(boolean success, String text) {
                if (success){
                    languageMethod(text);
                }else {
                    ToastUtil.err(text);
                }
            }
        });
    }
    /*
     * 跳转应用市场
     * */
    private void search_others(){
        // Opens this app's page in a store app through the market: scheme, looked up by package
        // name. If no installed app handles that scheme, the exception is caught and an error
        // toast is shown.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.err("搜索失败");
        }
    }
    /*
     * 2003 版识别doc格式文件
     * */
    public static String doc2String(File file) {
        try {
            StringBuffer buffer = new StringBuffer();
            WordExtractor wordExtractor = null;
            try {
                InputStream is = new FileInputStream(file);
                POIFSFileSystem fs = new POIFSFileSystem(is);
                wordExtractor = new WordExtractor(fs);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String[] paragraphText = wordExtractor.getParagraphText();
            for (String para : paragraphText) {
                buffer.append(para);
            }
            return buffer.toString();
        }catch (Exception e){
            return "识别错误";
        }
    }
    /*
     * 2007 .docx格式文件识别
     * */
    public static String docx2String(File file) throws IOException {
        InputStream is = null;
        String text;
        try{
            is = new FileInputStream(file.getAbsolutePath());
            XWPFDocument doc = new XWPFDocument(is);
            XWPFWordExtractor extractor = new XWPFWordExtractor(doc);
            text = extractor.getText();
        }catch (Exception e){
            return "识别错误";
        }
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }/**
     * @param str text handed to LanguageActivity
     */
    private void languageMethod(String str){
        DataUtil.ocrResult = str;
        ActivityUtil.skipActivity(this,LanguageActivity.class);
    }
    /*
     * Pdf转图片后 逐一识别
     * */
    private int mOcrNum;
    private StringBuffer mBf;
    private void pdfToPng(final String pdfPath){
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<Bitmap> bitmaps = pdfToBitmaps(pdfPath);
                    if (bitmaps == null || bitmaps.size() == 0){
                        ToastUtil.err("识别失败");
                        return;
                    }
                    mBf = new StringBuffer();
                    mOcrNum = 0;
                    for (int i = 0;i < bitmaps.size();i++){
                        final Bitmap bitmap = bitmaps.get(i);
                        OCRSDK.getInstance().ocr(bitmap, new OnBasicListener() {
                            @Override
                            public void result(boolean success, String text) {
                                if (success){
                                    mBf.append(text);
                                    mBf.append("\n");
                                }
                                mOcrNum ++;
                                LogUtil.d(TAG,"识别结果："+mOcrNum+":"+bitmaps.size()+":"+text);
                                if (mOcrNum >= bitmaps.size()){
                                    languageMethod(mBf.toString());
                                }
                            }
                        });
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.err("识别失败");
                }

            }
        });
    }
    /**
     * Renders every page of a PDF to a bitmap with the platform PdfRenderer, opened read-only.
     * Each page is opened and closed before the next, since PdfRenderer allows only one open page
     * at a time. Any exception returns null instead of a partial list.
     */
    public List<Bitmap> pdfToBitmaps(String pdfPath) {
        try {
            List<Bitmap> bitmaps = new ArrayList<>();
            //pdfPath 为PDF文件的路径
            PdfRenderer renderer = new PdfRenderer
                    (ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY));
            Bitmap bitmap;
            final int pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Page height divided by width, used to keep the aspect ratio at a fixed output
                // width of twice MyApp.mWidth. For example, with mWidth 1080 and a 612x792 page
                // the ratio is about 1.294, giving a 2160x2795 bitmap.
                float heightPic = ((float) page.getHeight()/(float) page.getWidth());
                bitmap = Bitmap.createBitmap(MyApp.mWidth*2,(int) (MyApp.mWidth*2*heightPic), Bitmap.Config.ARGB_8888);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // The bitmaps are collected in the list and returned together, so all pages are
                // held in memory at once; at ARGB_8888 the 2160x2795 example takes about 24 MB per
                // page.
                bitmaps.add(bitmap);
                page.close();
            }
            // close the renderer
            renderer.close();
            return bitmaps;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * use this adapter show gridview item
     */
    private class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mToolTypes.length;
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
            // A fresh item view is inflated on every call rather than reusing convertView.
            View v = View.inflate(MainActivity.this,R.layout.item_menu,null);
            RoundedImageView mImageView = v.findViewById(R.id.id_img);
            TextView mTextView = v.findViewById(R.id.id_name);
            // The enum value is captured as final so the click listener runs the tool for this
            // cell's position.
            final ToolTypeEnum mToolType = mToolTypes[position];
            mTextView.setText(mToolType.getName());
            // Glide loads whatever getImg returns for the tool into the rounded icon view, tied to
            // this activity's lifecycle.
            Glide.with(MainActivity.this).load(mToolType.getImg()).into(mImageView);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runTool(mToolType);
                }
            });
            return v;
        }
    }
}
