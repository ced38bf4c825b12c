/*
 * Holds no view. Each helper takes the view to notify as an argument and forwards one state call
 * to it, so passing a null view throws NullPointerException.
 */
package com.ixdarix.doctorend.mvp.base;

/**
 * 各 Presenter 自己持有 view，这里只放通知 view 状态的公共方法
 */
public abstract class BasePresenter<V> {

    protected void showLoading(BaseView view) {
        view.showLoading();
    }

    protected void hideLoading(BaseView view) {
        view.hideLoading();
    }

    protected void showError(BaseView view) {
        view.showError();
    }

    protected void showEmpty(BaseView view) {
        view.showEmpty();
    }
}
