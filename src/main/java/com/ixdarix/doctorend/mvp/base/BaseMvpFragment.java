/*
 * Base fragment that creates its presenter in onCreate through an overridable hook and offers two
 * thin wrappers for starting activities. The presenter stays null when a subclass overrides
 * neither createPresenter nor providePresenter.
 */
package com.ixdarix.doctorend.mvp.base;

import android.content.Intent;
import android.os.Bundle;

import com.ixdarix.doctorend.base.BaseFragment;

public abstract class BaseMvpFragment extends BaseFragment {

    protected BasePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在 onCreateView 的 initView/initData 之前创建
        presenter = createPresenter();
    }

    /**
     * 子类重写 createPresenter 或 providePresenter 其一
     */
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    protected BasePresenter providePresenter() {
        return null;
    }

    /**
     * Public wrappers over the BaseFragment helpers, so code outside the fragment's class
     * hierarchy can start activities through it.
     */
    public void startActWithBundle(Class<?> clazz, Bundle bundle) {
        openActivityWithBundle(clazz, bundle);
    }

    public void startActWithIntent(Intent intent, Class<?> clazz, Bundle bundle) {
        launchIntent(intent, clazz, bundle);
    }
}
