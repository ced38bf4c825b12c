/*
 * Shows a screen from activity_dianzichufang_yikaiju_no with a back arrow and a fixed title set in
 * initView; initData loads nothing.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;

public class DianzichufangYikaijuNoActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_dianzichufang_yikaiju_no;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {

    }

    private void initToolbar() {
        setBackArrow();
        setTitle("电子处方");
    }
}
