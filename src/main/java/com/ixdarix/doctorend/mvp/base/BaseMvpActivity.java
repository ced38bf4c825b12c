/*
 * Base activity that creates the presenter before BaseActivity's onCreate, so the presenter exists
 * when initView and then initData run. It owns one loading dialog, created on first use and
 * dismissed on destroy.
 */
package com.ixdarix.doctorend.mvp.base;

import android.os.Bundle;

import com.common.utils.LoadingDialog;
import com.ixdarix.doctorend.base.BaseActivity;

public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends BaseActivity {

    protected P presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData/initView 在 BaseActivity.onCreate 中执行，要先有 presenter
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    public abstract P createPresenter();

    @Override
    protected void initDataAndView() {
        initView();
        initData();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "加载中...");
        }
        // Skips the call when the dialog is already showing or the activity is finishing, since
        // showing a dialog on a finishing activity can throw a window error.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
