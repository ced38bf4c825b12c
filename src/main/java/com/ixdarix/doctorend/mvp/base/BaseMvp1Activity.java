/*
 * Adds a context field, set to the activity itself before the parent onCreate runs, and maps
 * hideLoading onto dismissing the loading dialog.
 */
package com.ixdarix.doctorend.mvp.base;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseMvp1Activity<V, P extends BasePresenter<V>> extends BaseMvpActivity<V, P> {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }
}
