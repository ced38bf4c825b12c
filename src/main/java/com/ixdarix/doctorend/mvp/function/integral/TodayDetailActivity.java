/*
 * Shows today's records of the growth-detail category through BaseValueDetailActivity. initTitle
 * also adds a right-hand text action to the title bar that opens the history detail screen.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import com.common.global.Constant;
import com.ixdarix.doctorend.BaseValueDetailActivity;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;

public class TodayDetailActivity extends BaseValueDetailActivity {
    @Override
    protected void initTitle() {

        setTitle("今日明细");

        // The tap goes through ToAnotherActivity, which opens the history screen from the current
        // activity.
        setMainTitleRightText("历史明细", () -> {
            ToAnotherActivity.toHistoryDetail(mActivity);
        });
    }

    @Override
    protected int getPrimaryType() {
        return Constant.GROWTH_DETAIL;
    }

    @Override
    protected int getSecondaryType() {
        return Constant.TODAY_DETAIL;
    }
}
