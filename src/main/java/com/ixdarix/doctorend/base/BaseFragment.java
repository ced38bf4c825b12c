/*
 * Base for content fragments. onCreateView inflates getLayoutId once into the inherited rootView,
 * binds ButterKnife to it and calls initView then initData each time a view is created, and
 * onDestroyView releases the binding. It also builds a non-cancelable loading-dialog config and
 * starts activities with the same BUNDLE and LAST_ACT extras as BaseActivity.
 */
package com.ixdarix.doctorend.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.utils.LoadingDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;
import com.ixdarix.doctorend.R;

public abstract class BaseFragment extends BaseLazyLoadFragment {
    private LoadingDialog dialog;

    public static final String BUNDLE = "TAG_BUNDLE";
    public static final String LAST_ACT = "LAST_ACT";
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses rootView when the fragment's view is created again; binding and both init calls
        // still run each time, so they must tolerate repeats.
        if (null == rootView) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();

        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * Touches outside and back presses don't dismiss the dialog, the window behind stays
     * transparent, and the dismiss listener does nothing.
     */
    public MDialogConfig MDialogConfig() {
        return new MDialogConfig.Builder()
                .isCanceledOnTouchOutside(false)
                .isCancelable(false)
                .setBackgroundWindowColor(getResources().getColor(R.color.transparent))
                .setCornerRadius(20f)
                .setStrokeWidth(2f)
                .setProgressWidth(3)
                .setProgressRimColor(Color.GRAY)
                .setProgressRimWidth(4)
                .setProgressColor(Color.GRAY)
                .setTextSize(15)//设置字体大小
                .setPadding(40, 10, 40, 10)//(left, top, right, bottom)
                .setOnDialogDismissListener(new OnDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .build();

    }

    public void startAct(Class clazz) {
        openActivityWithBundle(clazz, null);
    }

    protected void openActivityWithBundle(Class<?> clazz, Bundle bundle) {
        launchIntent(null, clazz, bundle);
    }

    protected void launchIntent(Intent intent, Class<?> clazz, Bundle bundle) {
        if (null == intent) {
            intent = new Intent();
        }
        if (bundle != null) {
            intent.putExtra(BUNDLE, bundle);
        }
        // LAST_ACT carries this fragment's simple class name, not the host activity's.
        intent.putExtra(LAST_ACT, this.getClass().getSimpleName());
        // getActivity() must be non-null, so launches work only while the fragment is attached.
        intent.setClass(getActivity(), clazz);
        startActivity(intent);
    }

    public void startAct(Class clazz, boolean flage) {
        openActivityWithBundle(clazz, null);
        // When flage is true the host activity finishes, closing this fragment with it.
        if (flage) {
            getActivity().finish();
        }

    }

    public void startAct(Class clazz, boolean flage, Bundle extras) {
        launchIntent(null, clazz, extras);
        if (flage) {
            getActivity().finish();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView; rootView itself is kept for
        // reuse.
        unbinder.unbind();
    }
}
