/*
 * Displays a doctor's QR-code business card and lets the user save or share it. initData fills the
 * name labels and loads the portrait and QR image from paths in the bundle. onViewClicked then
 * does one of three things: it hands a snapshot of the card layout to FileUtils.insertImage,
 * shares that snapshot to WeChat or WeChat Moments through JShare, or posts a signed request with
 * the stored did and shows the server's message. Saving and sharing both go through getFile, which
 * renders ll_card to a bitmap and writes that bitmap to a file.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.http.ApiService;
import com.common.utils.FileUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.GlideUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class TwoDimensioncodeYiActivity extends BaseActivity {

    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_dname)
    TextView tvDname;
    @BindView(R.id.tv_gname_depname)
    TextView tvGnameDepname;
    @BindView(R.id.tv_hname)
    TextView tvHname;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;

    @Override
    public int getLayoutId() {
        return R.layout.activity_two_dimensioncode_yi;
    }

    @Override
    public void initData() {
        // Without an intent bundle, the labels and images keep their layout defaults.
        if (getIntentBundle() != null) {
            Bundle bundle = getIntentBundle();
            String dname = bundle.getString("dname");
            String gname = bundle.getString("gname");
            String hname = bundle.getString("hname");
            String depname = bundle.getString("depname");
            String picture = bundle.getString("picture");
            String qrcode = bundle.getString("qrcode");
            tvDname.setText(dname);
            // Missing keys come back null and print as "null". For example, gname "A" and depname
            // "B" show as "A   |   B".
            tvGnameDepname.setText(gname + "   |   " + depname);
            tvHname.setText(hname);
            // The bundle holds paths relative to a fixed base address, which is prepended here for
            // both images.
            GlideUtils.loadImage(mActivity, "https://www.clinic.example/" + picture, ivPicture);
            GlideUtils.loadImage(mActivity, "https://www.clinic.example/" + qrcode, ivErweima);
        }
    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("二维码名片");
    }

    @OnClick({R.id.ll_bcmp, R.id.ll_wechat, R.id.ll_circle_of_friends, R.id.iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bcmp:
                File file = getFile(ll_card);
                FileUtils.insertImage(getApplicationContext(), file);
                ToastUtil.showShort(mActivity, "下载完成");
                break;
            case R.id.ll_wechat:
                // Both share targets reuse share, with only the platform name changed.
                share(ll_card, Wechat.Name);
                break;
            case R.id.ll_circle_of_friends:
                share(ll_card, WechatMoments.Name);
                break;
            case R.id.iv:
                // TreeMap keeps its keys sorted, so createSign always sees the map in a fixed key
                // order.
                Map<String, String> map = new TreeMap<>();
                // The Object cast selects String.valueOf(Object), so an absent did is sent as the
                // text "null".
                map.put("did", String.valueOf((Object) Hawk.get("did")));
                String sign = Md5Util2.createSign(map);
                // The sign is added only after it is computed, so it is not part of its own input.
                map.put("sign", sign);
                // Posts did and sign to postCenterApply. bindToLifecycle ties the request to this
                // activity's lifecycle, so a finished screen no longer receives the result; on
                // success, the message returned by the server is shown.
                ApiService.getInstance().api.postCenterApply(map)
                        .compose(BaseTransformer.transformer(this.<BaseBean>bindToLifecycle()))
                        .subscribe(new BaseObserver<BaseBean>(mActivity) {
                            @Override
                            public void onHandleSuccess(BaseBean baseBean) {
                                ToastUtil.showShort(mActivity, baseBean.getMsg());
                            }
                        });
                break;
        }
    }

    /**
     * 创建文件
     */
    private File getFile(View View) {
        Bitmap bitmap = FileUtils.captureView(View);
        File file = FileUtils.saveBitmapToFile(bitmap);
        return file;
    }

    /**
     * 分享
     */
    private void share(View view, String platform) {
        // Each share captures a fresh snapshot of the view, so the shared image matches what the
        // card shows at that moment.
        String filePath = getFile(view).getAbsolutePath();
        ShareParams shareParams = new ShareParams();
        // image share
        shareParams.setShareType(2);
        shareParams.setImagePath(filePath);
        JShareInterface.share(platform, shareParams, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Toasts are posted with runOnUiThread because the share callbacks are not
                // guaranteed to arrive on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(mActivity, "分享成功");
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(mActivity, "分享失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(mActivity, "分享取消");
                    }
                });
            }
        });
    }
}
