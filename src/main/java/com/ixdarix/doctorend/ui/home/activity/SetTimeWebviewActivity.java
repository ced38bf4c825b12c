/*
 * Shows the appointment-time setup page from the "url" extra in a WebView. The WebView setup is
 * the same as the article page, except that the page reloads on every resume. The page's scripts
 * get an object named "android" whose saveComplete() closes this activity. Teardown detaches the
 * WebView from its parent before disabling scripts and destroying it.
 */
package com.ixdarix.doctorend.ui.home.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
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

public class SetTimeWebviewActivity extends BaseActivity {
    private String mUrl;

    @BindView(R.id.simple_webview)
    WebView mWebView;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.iv_eorr)
    ImageView iv_eorr;

    /**
     * Intent extra key that initData reads the page address from.
     */
    private static final String EXTRA_URL = "url";
    //上传文件路径
    private ValueCallback<Uri[]> mUploadMessage;
    private static final int FILECHOOSER_RESULTCODE = 1;


    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("设置预约时段");
    }

    @Override
    public void initData() {
        // The page address must be set before initWebView, whose empty check decides whether
        // clients and JavaScript are enabled.
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        initWebView();
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the page on every resume, so the page is fetched again after returning from any
        // other screen.
        mWebView.reload();
    }

    protected void initWebView() {

        mWebView.getSettings().setSupportZoom(true);
        //设置webView适应手机屏幕
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //设置webView支持dom存储
        mWebView.getSettings().setDomStorageEnabled(true);

        //WebView获取焦点
        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);

        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.setWebViewClient(new SimpleWebViewClient());
            mWebView.setWebChromeClient(new SimpleWebChromeClient());
            mWebView.getSettings().setJavaScriptEnabled(true);
        } else {
            // finish() does not stop this method, so the JS interface is still registered and
            // initData still calls loadUrl.
            ToastUtil.showShort(mActivity, "请求地址有误");
            finish();
        }
        // Only a JSInterface instance is exposed, not the activity, so page scripts can reach just
        // saveComplete under the name "android".
        mWebView.addJavascriptInterface(new JSInterface(), "android");
    }

    //设置点击网页里面的链接还是在当前的webview里跳转,不跳到浏览器那边
    private class SimpleWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading the URL here and returning true keeps followed links inside this WebView.
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel(); // 证书错误时取消加载
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //加载失败
            iv_eorr.setVisibility(View.VISIBLE);
        }
    }

    //加载进度
    private class SimpleWebChromeClient extends WebChromeClient {

        /**
         * Progress runs from 0 to 100; only exactly 100 hides the bar, and other values show it at
         * that level.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                progressbar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                progressbar.setProgress(newProgress);
            }
        }
    }

    //处理文件结果
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 is handled; a cancelled or failed pick leaves the Uri null, and the
        // callback is cleared without being called.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            Uri uri = (intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData());
            Uri[] uris = new Uri[]{uri};
            Log.i("mrl",uri+" ");
            if (uri != null) {
                mUploadMessage.onReceiveValue(uris);
            }
            mUploadMessage = null;
        }
    }

    @Override
    protected void onDestroy() {

        // The WebView is removed from its parent before it is destroyed, and super.onDestroy()
        // runs only after the teardown.
        if (mWebView!=null){
            ViewParent parent = mWebView.getParent();
            if (parent!=null){
                ((ViewGroup)parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through the page history first, and falls through to default
        // handling only when no history is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_time_webview;
    }

    /**
     * description: 设备端JS调用native时的接口类
     */
    private final class JSInterface {

        /**
         * Called by page script as android.saveComplete(); it closes this activity and returns to
         * the screen that launched it.
         */
        @JavascriptInterface
        public void saveComplete() {
            finish();
        }
    }
}
