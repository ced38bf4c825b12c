/*
 * Fills registration detail views from a DocregisterRegdetails.DataBean. setMZDetail sets disease,
 * department, true_name and the evaluation block. It then delegates to setTZDetail for type,
 * real_name, date with slot, clinic type and status, and setTZDetail ends in setStatus.
 */
package com.ixdarix.doctorend.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.common.bean.DocregisterRegdetails;

public class SetMZDetailUtils {

    public static void setMZDetail(DocregisterRegdetails.DataBean mRegdetails, TextView tv_retype_price, TextView tv_real_name, TextView tv_disease, TextView tv_department_name, TextView tv_true_name, TextView tv_registration_time, TextView tv_retype, TextView tv_registration_stat, LinearLayout ll_evaluate, RatingBar rb, TextView tv_remarks) {
        tv_disease.setText(mRegdetails.getDisease());
        tv_department_name.setText(mRegdetails.getDepartment_name());
        tv_true_name.setText(mRegdetails.getTrue_name());
        // Only is_evaluate equal to 1 shows the rating block, with stars from
        // CalculateUtils.getStarNum; other values hide it.
        if(mRegdetails.getIs_evaluate()==1){
            ll_evaluate.setVisibility(View.VISIBLE);
            rb.setRating(CalculateUtils.getStarNum(mRegdetails.getScore()));
            tv_remarks.setText(mRegdetails.getRemarks());
        }else{
            ll_evaluate.setVisibility(View.GONE);
        }

        setTZDetail(mRegdetails, tv_retype_price, tv_real_name, tv_registration_time, tv_retype, tv_registration_stat);
    }

    public static void setTZDetail(DocregisterRegdetails.DataBean mRegdetails, TextView tv_retype_price, TextView tv_real_name, TextView tv_registration_time, TextView tv_retype, TextView tv_registration_stat) {
        tv_retype_price.setText(mRegdetails.getType());
        tv_real_name.setText(mRegdetails.getReal_name());
        int time = mRegdetails.getRegistration_time();
        // registration_time is in seconds and is shown as yyyy年MM月dd日.
        String timeText = TimeUtil.getInstance().getYyyyMmDdText(time);
        int timeslot = mRegdetails.getRegistration_timeslot();
        // Slot 1 adds 上午 (morning) and 2 adds 下午 (afternoon). Any other value, such as 0 or 3,
        // adds 晚上 (evening).
        if (timeslot == 1) {
            tv_registration_time.setText(String.format("%s 上午", timeText));
        } else if (timeslot == 2) {
            tv_registration_time.setText(String.format("%s 下午", timeText));
        } else {
            tv_registration_time.setText(String.format("%s 晚上", timeText));
        }
        // Retype 1 shows 普通门诊 (ordinary clinic); every other value shows 专家门诊 (expert clinic).
        if (mRegdetails.getRetype() == 1) {
            tv_retype.setText("普通门诊");
        } else {
            tv_retype.setText("专家门诊");
        }
        setStatus(mRegdetails.getRegistration_stat(), tv_registration_stat);
    }


    public static void setStatus(int status, TextView tv_registration_stat) {
        // Only 1, 2 and 4 set text: 未到诊 (not arrived), 已到诊 (arrived) and 已退诊 (withdrawn). Any
        // other status leaves the view's previous text.
        if (status == 1) {
            tv_registration_stat.setText("未到诊");
        } else if (status == 2) {
            tv_registration_stat.setText("已到诊");
        } else if (status == 4) {
            tv_registration_stat.setText("已退诊");
        }
    }
}
