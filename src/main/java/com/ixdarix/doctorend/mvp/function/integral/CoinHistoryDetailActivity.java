package com.ixdarix.doctorend.mvp.function.integral;

import com.ixdarix.doctorend.BaseValueDetailActivity;

/**
 * @description: 历史明细
 * 
 */
public class CoinHistoryDetailActivity extends BaseValueDetailActivity {

    @Override
    protected void setupTitle() {
        setTitle("历史明细");
    }

    @Override
    protected int getValueType() {
        return 2;
    }

    @Override
    protected int getDetailType() {
        return 2;
    }
}
