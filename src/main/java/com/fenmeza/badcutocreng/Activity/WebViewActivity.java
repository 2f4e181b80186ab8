/*
 * Shows a web page in a WebView, taking the page title and address from the launching Intent's
 * title and url extras. A loading dialog is shown before the first load and hidden when the
 * WebViewClient reports that a page has finished. Links the page follows are loaded in the same
 * WebView.
 */
package com.fenmeza.badcutocreng.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenmeza.badcutocreng.R;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

//网页加载

public class WebViewActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    WebView mWebView;

    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initView();


        // Both extras are read as given, so the caller must put them on the Intent before starting
        // this activity.
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        mIdTitleBar.setTitle(title);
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

        //加载网页
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "");


        mWebView.getSettings().setJavaScriptEnabled(true);
        // The client is installed before loadUrl, so onPageFinished fires for the very first page
        // and hides the dialog.
        mWebView.setWebViewClient(new WebViewClient() {
            //重写shouldOverrideUrlLoading方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制网页在WebView中去打开，如果为false调用系统浏览器或第三方浏览器去打开
                view.loadUrl(url);
                // Loading the url here and returning true keeps link navigation inside this
                // WebView.
                return true;
            }


            //监听页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                LoadingDialog.hidden();

            }
        });


        mWebView.loadUrl(mUrl);


    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mWebView = findViewById(R.id.webView);
    }
}
