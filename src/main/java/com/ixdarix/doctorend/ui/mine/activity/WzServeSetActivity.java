/*
 * Shows the consultation service settings screen: a back arrow and a title over its layout, with
 * no data loaded.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;

/**
 * 问诊服务设置
 */

public class WzServeSetActivity extends BaseActivity {
    @Override
    public void initView() {
setBackArrow();
setTitle("问诊服务设置");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wz_serve_set;
    }

    @Override
    public void initData() {

    }
}
