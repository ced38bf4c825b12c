/*
 * The history variant of the coin detail screen. It supplies the base value-detail activity with
 * its title, the coin value type and the history detail type.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import com.common.global.Constant;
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
        return Constant.COIN_DETAIL;
    }

    @Override
    protected int getDetailType() {
        return Constant.HISTORY_DETAIL;
    }
}
