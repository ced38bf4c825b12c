/*
 * Generic in-app browser: the intent supplies a url and an optional title, and one WebView shows
 * the page. initData reads both extras, and initView checks the url, configures the WebView and
 * loads the page. SimpleWebViewClient keeps navigation inside the view and shows the error image
 * on failure. SimpleWebChromeClient drives the progress bar and fills in the title. The back key
 * walks the web history before it closes the screen, and onDestroy tears the WebView down.
 */
package com.ixdarix.doctorend.ui.web;

import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;

/**
 * 通用网页：Intent 传 url 和 title（title 为空时用网页标题）
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.simple_webview)
    WebView mWebView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.iv_eorr)
    ImageView iv_eorr;

    private String mUrl;
    private String mTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle(mTitle);
        // An empty or missing url shows a toast and closes the screen before any WebView setup.
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtil.showShort(mActivity, "请求地址有误");
            finish();
            return;
        }
        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);
        //设置webView适应手机屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // DOM storage and JavaScript are turned on so that pages which need them can run.
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new SimpleWebViewClient());
        mWebView.setWebChromeClient(new SimpleWebChromeClient());
        mWebView.loadUrl(mUrl);
    }

    //点击网页里的链接在当前webview里跳转
    private class SimpleWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url here and returning true keeps every link inside this WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling means that a page with a certificate error never loads.
            handler.cancel(); // 证书错误时取消加载
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //加载失败
            iv_eorr.setVisibility(View.VISIBLE);
        }
    }

    //加载进度和标题
    private class SimpleWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar hides at 100 and comes back with the new value for any lower progress, for
            // example when a new link starts at 10.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A title passed in the intent takes priority; the page's own title is used only when
            // none was given.
            if (TextUtils.isEmpty(mTitle)) {
                setTitle(title);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps through the WebView history and falls through to close the
        // activity only when there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped, emptied and destroyed before super.onDestroy runs.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
