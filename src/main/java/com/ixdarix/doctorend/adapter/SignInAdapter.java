/*
 * Draws each day of a sign-in strip: a points label, a day label, and icons for bonus points and
 * the signed state. convert hands every DoctorTask.SignIn to bindSignIn, which sets both branches
 * of every state so a recycled row never keeps another day's look.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.DoctorTask;
import com.ixdarix.doctorend.R;

import java.util.List;

public class SignInAdapter extends BaseQuickAdapter<DoctorTask.SignIn, BaseViewHolder> {

    private Context context;

    public SignInAdapter(int layoutResId, @Nullable List<DoctorTask.SignIn> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorTask.SignIn item) {
        bindSignIn(helper, item);
    }

    //绑定签到
    protected void bindSignIn(BaseViewHolder helper, DoctorTask.SignIn signIn) {

        TextView tvAdd = helper.getView(R.id.tv_add);
        ImageView ivHint = helper.getView(R.id.iv_hint);
        helper.setText(R.id.tv_add, signIn.getAdd());
        helper.setText(R.id.tv_day_num, signIn.getDayNum());
        TextView tvDayNum = helper.getView(R.id.tv_day_num);
        ImageView ivIntegral = helper.getView(R.id.iv_integral);

        // The day label equal to 今天 (today) is shown in blue and every other day in grey;
        // getDayNum must not be null here.
        if (signIn.getDayNum().equals("今天")) {
            tvDayNum.setTextColor(ContextCompat.getColor(context, R.color.blue_51));
        } else {
            tvDayNum.setTextColor(ContextCompat.getColor(context, R.color.col_80));
        }
        if (signIn.isAddIntegral()) {
            ivIntegral.setVisibility(View.VISIBLE);
        } else {
            ivIntegral.setVisibility(View.GONE);
        }
        // Signed days get the filled shape with white text and show the hint icon; unsigned days
        // get the plain shape with blue text and hide the icon.
        if (signIn.isSignIn()) {
            tvAdd.setBackgroundResource(R.drawable.shape18dp51);
            tvAdd.setTextColor(ContextCompat.getColor(context, R.color.white));
            ivHint.setVisibility(View.VISIBLE);
        } else {
            tvAdd.setBackgroundResource(R.drawable.shape18dp);
            tvAdd.setTextColor(ContextCompat.getColor(context, R.color.blue_51));
            ivHint.setVisibility(View.GONE);
        }
    }
}
