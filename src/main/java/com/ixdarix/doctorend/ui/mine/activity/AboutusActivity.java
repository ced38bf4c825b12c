/*
 * Shows the app's version name and, when the check-update row is tapped, posts the platform type
 * and that version to the version endpoint, then toasts the server's msg. The value stored in
 * initData is read both by the label in initView and by the request in checkVersion.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.widget.TextView;

import com.common.base.BaseObserver;
import com.common.bean.APPInfo;
import com.common.global.Constant;
import com.common.http.ApiService;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.PackageUtil;

import java.util.Map;

/**
 * 关于我们：版本号、检查更新
 */
public class AboutusActivity extends BaseActivity {

    /**
     * Version name read from the package in initData. It is shown as "版本号 V" plus this value and
     * sent as the "version" field.
     */
    private String versionName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initData() {
        versionName = PackageUtil.getVersionName(mActivity);
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("版本号 V" + versionName);
        // A tap is ignored whenever isFastClick() reports true.
        findViewById(R.id.tv_check_update).setOnClickListener(v -> {
            if (!OnclickUtil.isFastClick()) checkVersion();
        });
    }

    // 检查app新版本：平台和当前版本号，结果由 msg 说明
    private void checkVersion() {
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putType(map, Constant.ANDROID);
        map.put("version", versionName);
        MapUtils.putSign(map);
        // The success handler only shows appInfo.getMsg(). No other APPInfo field is read here.
        ApiService.getInstance().api.postVersion(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<APPInfo>(mActivity, "检查更新") {
                    @Override
                    public void onHandleSuccess(APPInfo appInfo) {
                        ToastUtil.showShort(mActivity, appInfo.getMsg());
                    }
                });
    }
}
