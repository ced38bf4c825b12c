package com.ixdarix.doctorend.mvp.function.integral;

import com.ixdarix.doctorend.BaseValueDetailActivity;

public class HistoryDetailActivity extends BaseValueDetailActivity {

    @Override
    protected void initTitle() {
        setTitle("历史明细");
    }

    @Override
    protected int getPrimaryType() {
        return 1;
    }

    @Override
    protected int getSecondaryType() {
        return 2;
    }
}
