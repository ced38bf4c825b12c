/*
 * Settings screen for the signed-in user: initView sets up the toolbar, initData fills the
 * cache-size and version labels, and onViewClicked routes row taps. Logout and cache clearing each
 * go through a confirm dialog whose sure callback does the work, while the other handled rows open
 * further screens. Two of those rows open the same agreement screen and are told apart only by a
 * "type" extra. The cache label is filled through initCacheSize both at start and after clearing.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.ui.UserAgreementActivity;
import com.ixdarix.doctorend.ui.login.LoginActivity;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.FileCacheUtils;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.util.PackageUtil;

import java.io.File;

public class SetActivity extends BaseActivity {


    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.rl_five)
    RelativeLayout rlFive;
    @BindView(R.id.rl_six)
    RelativeLayout rlSix;
    @BindView(R.id.bt_quitlogin)
    Button btQuitlogin;
    @BindView(R.id.tv_version_nubmer)
    TextView tvVersionnumber;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initData() {
        // Reads the external cache size first, then the app version; both only write to labels and
        // do not depend on each other.
        initCacheSize();
        initVersionNumber();
    }

    /**
     * 获取版本号
     */
    private void initVersionNumber() {
        String versionName = PackageUtil.getVersionName(mActivity);
        tvVersionnumber.setText(versionName);
    }

    /**
     * 获取缓存的大小
     */
    private void initCacheSize() {
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Two directories are measured: the external cache directory and the alarms subfolder of
        // external files storage. Only the first size reaches the screen; the second is only
        // logged.
        File outFile = mActivity.getExternalCacheDir();
        final File fileFileDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_ALARMS);
        try {
            String outCacheSize = FileCacheUtils.getCacheSize(outFile);
            String outFileSize = FileCacheUtils.getCacheSize(fileFileDir);
            tvCache.setText(outCacheSize);
            Logger.e("缓存outCacheSize：" + outCacheSize);
            Logger.e("缓存outFileSize：" + outFileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
      initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("设置");
    }

    @OnClick({R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.rl_five, R.id.rl_six, R.id.bt_quitlogin, R.id.rl_user_agreement, R.id.rl_privacy_policy})
    public void onViewClicked(View view) {
        // Taps that OnclickUtil reports as too quick are dropped before any dialog or screen
        // opens, in addition to the per-view debouncing done by the binding.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        Intent mIntent;
        switch (view.getId()) {
            case R.id.bt_quitlogin://退出登录
                DialogUtil.showReturnTips(this,null,"是否退出当前账户","确定", "取消", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        // The stored account is cleared before the login screen starts. finish is
                        // called before startActivity, which still works because finish only marks
                        // this activity to close.
                        SetAttributeUtils.quitAccount(mActivity);
                        Intent intent = new Intent(mActivity, com.ixdarix.doctorend.ui.login.LoginActivity.class);
                        finish();
                        //将要跳转的界面之外的所有界面全部移除
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancelListenter() {
                    }
                },false);
               break;
            case R.id.rl_four://清楚缓存
                DialogUtil.showReturnTips(this,null,"是否清除本地缓存？","确定","取消", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        FileCacheUtils.cleanExternalCache(mActivity);
                        // Measuring again right after the clear refreshes the label to the new
                        // size.
                        initCacheSize();
                        ToastUtil.showShort(mActivity,"本地缓存清除成功");
                    }

                    @Override
                    public void onCancelListenter() {

                    }
                },false);
                break;
            case R.id.rl_six://关于我们
                openActivity(AboutusActivity.class);
                break;
            case R.id.rl_one://账号安全
                openActivity(AccountSecurityActivity.class);
                break;
            case R.id.rl_user_agreement:
                // 用户协议
                mIntent = new Intent(this, UserAgreementActivity.class);
                // Both agreement rows start UserAgreementActivity; only the "type" extra,
                // "user_agreement" here and "privacy_policy" below, tells the two launches apart.
                mIntent.putExtra("type","user_agreement");
                startActivity(mIntent);
                break;
            case R.id.rl_privacy_policy:
                // 隐私政策
                mIntent = new Intent(this, UserAgreementActivity.class);
                mIntent.putExtra("type","privacy_policy");
                startActivity(mIntent);
                break;
        }
    }


}
