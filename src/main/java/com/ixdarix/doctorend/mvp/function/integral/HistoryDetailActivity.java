/*
 * Detail screen for the history records of the growth-detail category. BaseValueDetailActivity
 * does the work using the title and the two type constants returned here.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import com.common.global.Constant;
import com.ixdarix.doctorend.BaseValueDetailActivity;

public class HistoryDetailActivity extends BaseValueDetailActivity {

    @Override
    protected void initTitle() {
        setTitle("历史明细");
    }

    @Override
    protected int getPrimaryType() {
        return Constant.GROWTH_DETAIL;
    }

    @Override
    protected int getSecondaryType() {
        return Constant.HISTORY_DETAIL;
    }
}
