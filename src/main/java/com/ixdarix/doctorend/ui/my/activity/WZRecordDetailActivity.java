/*
 * Screen that only puts a back arrow and a title on its toolbar and uses the
 * activity_wzrecord_detail layout; initData loads nothing.
 */
package com.ixdarix.doctorend.ui.my.activity;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;

public class WZRecordDetailActivity extends BaseActivity {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initToolbar();
    }
    private void initToolbar() {
        setBackArrow();
        setTitle("问诊记录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wzrecord_detail;
    }
}
