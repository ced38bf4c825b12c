/*
 * Shows a prescription web page in an AgentWeb view inside container. The "type" extra chooses the
 * page route and the "id" extra is appended to it. The activity is registered as the page's
 * JavaScript object "android", so the page can call downLoad with an image string. downLoad
 * decodes the Base64 part after "base64," into a Bitmap and hands it to FileUtils to save and
 * insert, then shows a toast.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.common.utils.FileUtils;
import com.common.utils.ToastUtil;
import com.just.agentweb.AgentWeb;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;

import java.io.File;

public class YDCFActivity extends BaseActivity {


    private AgentWeb mAgentWeb;

    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Chosen by the caller through the "type" extra; initData reads it without a null check.
     */
    private String type;
    private String id;


    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        if (getIntentBundle() != null) {
            id = getIntentBundle().getString("id");
            type = getIntentBundle().getString("type");
        }
        setTitle("电子处方");

        String url = "";
        // "药店" opens the doctordetail route. "处方详情" opens the doctordownload route and retitles
        // the screen. Any other value opens the detail route.
        if (type.equals("药店")) {
           url = "https://www.rx-portal.example/doc/#/doctordetail/" + id;
            Logger. e(url);
        }else if (type.equals("处方详情")){
             url = "https://www.rx-portal.example/doc/#/doctordownload/" + id;
            setTitle("处方详情");
        }
        else {
            url = "https://www.rx-portal.example/doc/#/detail/" + id;
            Logger. e(url);
        }

        // Passing -1 for both sizes is MATCH_PARENT, so the web view fills container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // Registered after go(url). Page script reaches downLoad as android.downLoad, and WebView
        // exposes only methods marked @JavascriptInterface.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);

    }

    /**
     * Called from page script, not from Android UI code. The argument is the full image string,
     * and the method decodes it and saves the result.
     */
    @JavascriptInterface
    public void downLoad(String url) {
        Bitmap bitmap = stringToBitmap(url);
        saveBitmap(bitmap);
    }

    private void initToolbar() {

        setBackArrow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ydcf;
    }

    private Bitmap stringToBitmap(String bitmap) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap1 = null;
        // Keeps the text after "base64,", which is 7 characters long. If the marker is missing,
        // indexOf gives -1 and the substring starts at index 6.
        String s = bitmap.substring(bitmap.indexOf("base64,") + 7);
        try {
            byte[] bitmapArray;
            // Malformed Base64 makes decode throw. That is caught below, and null is returned.
            bitmapArray = Base64.decode(s, Base64.DEFAULT);
            // decodeByteArray also returns null when the bytes are not a supported image, so
            // callers can receive null either way.
            bitmap1 = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap1;
    }

    private void saveBitmap(Bitmap bitmap) {
        // The saved File is passed straight to FileUtils.insertImage, using the application
        // context.
        File saveFile = FileUtils.saveBitmapToFile(bitmap);
        FileUtils.insertImage(getApplicationContext(), saveFile);
        ToastUtil.showShort(mActivity, "下载完成");
    }

}
