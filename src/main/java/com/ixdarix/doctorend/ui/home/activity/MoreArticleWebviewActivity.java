/*
 * Shows an article page in a WebView and lets the user collect or uncollect the article, updating
 * a collect icon and count. initData reads the page address ("url") and article id ("aid") from
 * the launching intent, initWebView configures the WebView, and then the page is loaded. Progress,
 * load errors and back-key navigation are handled through the WebView and its two client classes.
 * A tap on the collect icon sends a signed request, and the server's reply message decides how the
 * icon and the count change.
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
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DocauthSetcollectionInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.util.OnclickUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class MoreArticleWebviewActivity extends BaseActivity {

    /**
     * Set only in initData from the "url" extra; if null or empty, initWebView shows a toast and
     * finishes instead of installing the clients.
     */
    private String mUrl;
    @BindView(R.id.simple_webview)
    WebView mWebView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_eorr)
    ImageView iv_eorr;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Intent extra key that initData reads the page address from.
     */
    private static final String EXTRA_URL = "url";
    //上传文件路径
    private ValueCallback<Uri[]> mUploadMessage;
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Article id from the "aid" extra, sent as the "aid" field of the collect request.
     */
    private String mAid;

    /**
     * Must run after mUrl is set, because the empty-URL check here decides whether the clients and
     * JavaScript are enabled.
     */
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
            //设置启动js脚本的处理方法
            mWebView.getSettings().setJavaScriptEnabled(true);
        } else {
            // finish() does not return from this method, so the lines after this branch still run
            // and initData still calls loadUrl.
            ToastUtil.showShort(mActivity, "请求地址有误");
            finish();
        }
        // Exposes this activity's @JavascriptInterface methods to page scripts under the global
        // name "ZhongYe".
        mWebView.addJavascriptInterface(this, "ZhongYe");
    }

    //设置点击网页里面的链接还是在当前的webview里跳转,不跳到浏览器那边
    private class SimpleWebViewClient extends WebViewClient {

        /**
         * Loads the requested URL in the same view and returns true, so followed links stay in
         * this WebView instead of opening another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel(); // 证书错误时取消加载
        }

        /**
         * Nothing in this class sets the error image back to GONE, so it stays visible after any
         * later successful load.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //加载失败
            iv_eorr.setVisibility(View.VISIBLE);
        }

    }

    //加载进度
    private class SimpleWebChromeClient extends WebChromeClient {

        /**
         * Progress runs from 0 to 100; for example, 40 shows the bar at 40, and only exactly 100
         * hides it.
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
        // Only request code 1 is handled here; results for other codes are ignored.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            // The Uri is null when the chooser was cancelled, returned no intent, or did not
            // report RESULT_OK.
            Uri uri = (intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData());
            Uri[] uris = new Uri[]{uri};
            Log.i("mrl",uri+" ");
            // With a null Uri the callback is not invoked, but it is still cleared on the next
            // line.
            if (uri != null) {
                mUploadMessage.onReceiveValue(uris);
            }
            mUploadMessage = null;
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy() runs before the WebView teardown; any exception from the teardown
        // calls is caught and only printed.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.clearHistory();
            try {
                mWebView.removeAllViews();
                mWebView.stopLoading();
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through the WebView history first; only when no history is left
        // does the default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("名医名事");
        // The right-hand toolbar icon is shown, but its click listener does nothing.
        setMainTitleRightText(R.mipmap.icon_gngd, new ToolbarListenter() {
            @Override
            public void onClickListenter() {
            }

        });

    }

    @Override
    public void initData() {
        // Both extras may be absent; a missing "aid" is put into the collect request as null.
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mAid=getIntent().getStringExtra("aid");
        initWebView();
        mWebView.loadUrl(mUrl);

    }

    @OnClick({R.id.iv_collect})
    public void onViewClicked(View view) {
        // Debounces repeated taps before any request is built.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_collect:
                //收藏
                Map<String, String> map = new TreeMap<>();
                map.put("aid", mAid);
                // Appending "" turns whatever Hawk returns into a string, so a missing value is
                // sent as "null".
                map.put("did",  Hawk.get("did") + "");
                String createSign = Md5Util2.createSign(map);
                map.put("sign", createSign);
                // The request runs on an io thread and its result is delivered on the main thread,
                // so onNext can update views directly.
                ApiService.getInstance().api.postDocauthSetcollection(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new Observer<DocauthSetcollectionInfo>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(DocauthSetcollectionInfo setcollectionInfo) {
                                Logger.e("收藏文章" + setcollectionInfo.toString());
                                // The server message chooses the branch. On add, the count goes
                                // up, e.g. "12" becomes "13"; on cancel, it goes down by one. Any
                                // other message changes nothing. Integer.valueOf throws if the
                                // label is not a plain integer.
                                if (setcollectionInfo.getMsg().equals("添加收藏成功")) {
                                    tvNum.setTextColor(getResources().getColor(R.color.yellow_fd));
                                    ivCollect.setBackgroundResource(R.mipmap.icon_sous_x);
                                    String trim = tvNum.getText().toString();
                                    int i = Integer.valueOf(trim);
                                    int i1 = i + 1;
                                    tvNum.setText(i1 + "");
                                } else if (setcollectionInfo.getMsg().equals("取消收藏成功")) {
                                    ivCollect.setBackgroundResource(R.mipmap.icon_sous_w);
                                    tvNum.setTextColor(getResources().getColor(R.color.gray_8f));
                                    String trim = tvNum.getText().toString();
                                    int i = Integer.valueOf(trim);
                                    int i1 = i - 1;
                                    tvNum.setText(i1 + "");
                                }


                            }

                            // Network or parse failures are swallowed, and the icon and count stay
                            // as they were.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.actovotu_more_article_webview;
    }


    //Js回调方法
    @JavascriptInterface
    public void setCompleted(final String data) {
    }
}
