/*
 * The today variant of the coin detail screen. It supplies the coin value type and the today
 * detail type, and adds a right-hand title action that opens the history detail screen.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import com.common.global.Constant;
import com.ixdarix.doctorend.BaseValueDetailActivity;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;

/**
 * @description: 积币明细
 *
 */
public class CoinTodayDetailActivity extends BaseValueDetailActivity {

    @Override
    protected void setupTitle() {
        setTitle("今日明细");
        setMainTitleRightText("历史明细", () -> ToAnotherActivity.toCoinHistoryDetail(mActivity));
    }

    @Override
    protected int getValueType() {
        return Constant.COIN_DETAIL;
    }

    @Override
    protected int getDetailType() {
        return Constant.TODAY_DETAIL;
    }
}
