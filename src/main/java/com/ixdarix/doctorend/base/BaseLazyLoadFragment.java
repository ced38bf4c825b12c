/*
 * Turns visibility hints into onVisibleChanged callbacks. Hints that arrive before the root view
 * exists are left to onViewCreated, which reports visible once if the hint is already set. Later
 * hints report visible every time and report invisible only after a visible report. Subclasses
 * override onVisibleChanged to react when shown or hidden.
 */
package com.ixdarix.doctorend.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * <p> Title: 懒加载的Fragment</p>
 */

public abstract class BaseLazyLoadFragment extends RxFragment {

    /** Fragment当前状态是否可见 */
    private boolean isFragmentVisible;
    /** 是否是第一次可见 */
    private boolean hasCreateView;
    /** 根布局 */
    protected View rootView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(getTAG(), "setUserVisibleHint() -> isVisibleToUser: " + isVisibleToUser);

        // rootView is filled by a subclass in onCreateView; until then only super records the
        // hint.
        if (rootView == null) {
            return;
        }
        // Marks the view as handled, so onViewCreated on the kept rootView will not add another
        // visible report.
        hasCreateView = true;
        if (isVisibleToUser) {
            onVisibleChanged(true);
            isFragmentVisible = true;
        } else {

            // Invisible is reported only after a visible report, so a fragment that was never
            // shown never gets false.
            if (isFragmentVisible) {
                onVisibleChanged(false);
                isFragmentVisible = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment that was already visible when its view appeared, for example one whose
        // hint was set before it had a view.
        if (!hasCreateView) {
            if (getUserVisibleHint()) {
                onVisibleChanged(true);
                isFragmentVisible=true;
            }
        }
    }

    private void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }

    /**
     * 显示变化
     *
     * @param isVisible false：不可见 true：可见
     */
    protected void onVisibleChanged(boolean isVisible) {
        Log.w(getTAG(), "onFragmentVisibleChange -> isVisible: " + isVisible);
    }

    public String getTAG() {
        return "懒加载";
    }

}
