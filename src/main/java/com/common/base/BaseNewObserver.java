/*
 * Base request observer whose onError shows a fixed network-error toast and then passes the
 * throwable's toString text to a. onSubscribe ignores the Disposable, and subclasses must still
 * supply onNext and onComplete.
 */
package com.common.base;

import android.content.Context;

import com.common.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 旧版的请求观察者：出错时提示并交给 a(String)
 */
public abstract class BaseNewObserver<T> implements Observer<T> {
    private final Context context;

    public BaseNewObserver(Context context) {
        this.context = context;
    }

    protected abstract void a(String e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showShort(context, "网络异常，请稍后重试");
        a(e.toString());
    }
}
