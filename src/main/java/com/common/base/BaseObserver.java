/*
 * Base request observer in which onSubscribe may show a LoadingDialog, onNext forwards each item
 * to onHandleSuccess, and onError or onComplete closes the dialog. onError also shows a toast.
 * Every constructor ends in the (Context, String) one, where a null message means no dialog.
 */
package com.common.base;

import android.app.Activity;
import android.content.Context;

import com.common.utils.LoadingDialog;
import com.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * 请求的观察者：有提示文字时请求期间显示加载框，出错时提示，结果交给 onHandleSuccess
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private final Context context;
    private final String msg;
    private LoadingDialog dialog;

    public BaseObserver(Context context) {
        this(context, (String) null);
    }

    public BaseObserver(Context context, boolean showLoading) {
        // true picks the default loading text and false gives null, so onSubscribe creates no
        // dialog.
        this(context, showLoading ? "加载中..." : null);
    }

    public BaseObserver(Context context, String msg) {
        this.context = context;
        this.msg = msg;
    }

    public abstract void onHandleSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        // A dialog is only created for an Activity that is not finishing; any other Context runs
        // the request without one.
        if (msg != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new LoadingDialog(context, msg);
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        onHandleSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        ToastUtil.showShort(context, e instanceof IOException ? "网络异常，请稍后重试" : "请求失败：" + e.getMessage());
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    /**
     * Nulling the field turns a repeat call into a no-op.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
