/*
 * State callbacks every MVP view implements: loading, error, empty and network failure.
 */
package com.ixdarix.doctorend.mvp.base;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void showError();

    void showEmpty();

    void networkError();
}
