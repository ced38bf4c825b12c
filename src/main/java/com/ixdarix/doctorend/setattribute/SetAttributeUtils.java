/*
 * Static helpers shared by many screens: reading and colouring text, showing patient and pharmacy
 * fields, validating phone input, logging out, and letting text views scroll inside scroll
 * containers. No state is kept; each method works only on the views and values passed in, except
 * quitAccount, which changes Hawk storage and the EMClient session.
 */
package com.ixdarix.doctorend.setattribute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.BaseBean;
import com.common.global.Constant;
import com.common.utils.EmptyUtils;
import com.common.utils.SetAttr;
import com.common.utils.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.util.ValidUtils;
import com.orhanobut.hawk.Hawk;

/**
 * 常用的控件属性设置
 */
public class SetAttributeUtils {

    /**
     * Trimmed value; use getEditText when leading or trailing spaces matter.
     */
    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 输入框内容（不去空格）
     */
    public static String getEditText(TextView textView) {
        return textView.getText().toString();
    }

    /**
     * colorRes is a resource id resolved through ContextCompat, not a colour value.
     */
    public static void setTextColor(TextView textView, Context context, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    // 1 男 2 女
    public static void setSex(TextView textView, int sex) {
        // The label text comes from SetAttr.getSex for the given code.
        textView.setText(SetAttr.getSex(sex));
    }

    public static void setPatientInfo(TextView tvName, String name, TextView tvSex, int sex, TextView tvAge, String age) {
        tvName.setText(name);
        setSex(tvSex, sex);
        // age is concatenated as given, so it must be the bare number, e.g. "35" shows as "35岁".
        tvAge.setText(age + "岁");
    }

    /**
     * 接口返回失败时提示 msg
     *
     * @return true 失败
     */
    public static boolean showMessage(Context context, BaseBean bean) {
        // Code 1 means success; any other code toasts the server message and returns true, so a
        // caller can stop with if (showMessage(...)) return.
        if (bean.getCode() == 1) return false;
        ToastUtil.showShort(context, bean.getMsg());
        return true;
    }

    /**
     * 手机号为空或格式不对时提示
     *
     * @return true 不可用
     */
    public static boolean isEmptyPhone(Context context, String phone) {
        // The empty check runs first, so a blank input gets the enter-a-number toast rather than
        // the format one.
        if (EmptyUtils.isEmpty(phone)) {
            ToastUtil.showShort(context, "请输入手机号");
            return true;
        }
        // Format rules are those of ValidUtils.isValidPhoneNumber.
        if (!ValidUtils.getInstance().isValidPhoneNumber(phone)) {
            ToastUtil.showShort(context, "请输入正确的手机号");
            return true;
        }
        return false;
    }

    /**
     * 退出登录：清除登录信息，退出环信，下次启动进入登录页
     */
    public static void quitAccount(Context context) {
        // Removes the stored did and phone, sets STATUS to NOT_LOGIN, which StatusFactory treats
        // as logged out, and writes LoginActivity to ISLOGFLAG, the key MainActivity sets to its
        // own name.
        Hawk.delete("did");
        Hawk.delete("phone");
        Hawk.put("STATUS", Constant.NOT_LOGIN);
        Hawk.put("ISLOGFLAG", "LoginActivity");
        EMClient.getInstance().logout(true);
    }

    public static void setLoadingLayoutError(LoadingLayout loadingLayout, Context context) {
        // Text-only state (image id 0) with the general error string.
        loadingLayout.showState(context.getString(R.string.error_text));
    }

    public static void setLoadingLayoutNetworkError(LoadingLayout loadingLayout, Context context) {
        // Text-only state with the network error string.
        loadingLayout.showState(context.getString(R.string.network_error));
    }

    /**
     * 把患者填写的内容加到输入框前面，隐藏"患者填写"
     */
    public static void setEditText(String content, EditText editText, Context context, RelativeLayout rlPatientWrite) {
        // Prepends the patient's text to what is already typed, e.g. "A" before existing "B" gives
        // "AB"; the cursor then moves to the end.
        editText.setText(content + editText.getText().toString());
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case the keyboard request is skipped.
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        rlPatientWrite.setVisibility(View.GONE);
    }

    /**
     * 在 ScrollView 中的多行输入框可以自己滚动
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setScrollable(TextView textView) {
        textView.setOnTouchListener((v, event) -> {
            // Only while the view itself can still scroll up or down does it ask the parent not to
            // intercept; on UP or CANCEL the request is released so the outer ScrollView regains
            // the drag.
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                        && event.getAction() != MotionEvent.ACTION_CANCEL);
            }
            // Returning false lets the view handle the touch itself, so scrolling and cursor
            // placement still work.
            return false;
        });
    }

    public static void setTextViewScroll(TextView textView) {
        // A plain TextView needs this movement method to scroll its own text; setScrollable then
        // keeps the parent from taking the drag.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        setScrollable(textView);
    }

    /**
     * 处方费
     *
     * @param type     1 带"处方费："  2 只显示金额
     * @param business 药店开通的服务，含 Constant.RECIPE_FLAG 为开通了处方服务
     */
    public static void setCost(int type, Context context, TextView textView, String business, String recipeMoney) {
        // The price per prescription is shown only when business contains Constant.RECIPE_FLAG,
        // and a null business counts as not opened; e.g. recipeMoney "5" gives "5元/张".
        String cost = business != null && business.contains(Constant.RECIPE_FLAG)
                ? recipeMoney + "元/张" : context.getString(R.string.have_not_opened);
        textView.setText(type == 1 ? "处方费：" + cost : cost);
    }

    /**
     * 推荐佣金比例
     *
     * @param type 1 带"佣金比例："  2 只显示比例
     */
    public static void setCommission(int type, TextView textView, String ratio) {
        // An empty or null ratio shows 0%; otherwise the percent sign is appended, e.g. "12" gives
        // "12%".
        String commission = EmptyUtils.isEmpty(ratio) ? "0%" : ratio + "%";
        textView.setText(type == 1 ? "佣金比例：" + commission : commission);
    }

    /**
     * 合作药店列表 item 的处方服务：处方费、佣金比例
     */
    public static void setRecipeService(Context context, BaseViewHolder holder, String business, String recipeMoney, String ratio) {
        // Both fields use type 1, so each gets its label prefix.
        setCost(1, context, holder.getView(R.id.tv_prescription_cost), business, recipeMoney);
        setCommission(1, holder.getView(R.id.tv_commission), ratio);
    }

    /**
     * 问诊设置中免费天数/条数的选项
     */
    public static void setDayOrMsgNum(BaseViewHolder helper, Context context, String text, boolean checked) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(text);
        // Selected state and text colour are set together, so a checked option is marked both
        // ways.
        tv.setSelected(checked);
        setTextColor(tv, context, checked ? R.color.blue_51 : R.color.black_33);
    }

    /**
     * 医生任务 item
     *
     * @param integral   成长值，如 "+10"
     * @param coin       金豆，没有时为 ""
     * @param completed  已完成
     * @param unverified 未认证（不能做任务）
     */
    public static void setTaskAttribute(Context context, BaseViewHolder helper, String title, String content,
                                        String integral, String coin, boolean completed, boolean unverified) {
        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_content, content);
        helper.setText(R.id.tv_growth_value, integral);
        helper.setText(R.id.tv_coin_num, coin);
        TextView tvToComplete = helper.getView(R.id.tv_to_complete);
        // Completed takes priority over unverified: a completed task shows 已完成 even when
        // unverified is true, and both of those states are greyed.
        tvToComplete.setText(completed ? "已完成" : unverified ? "未认证" : "去完成");
        setTextColor(tvToComplete, context, completed || unverified ? R.color.gray_c1 : R.color.blue_51);
        // Registers the button for the adapter's child-click listener on every row, including
        // completed and unverified ones, so the click handler has to check those states itself.
        helper.addOnClickListener(R.id.tv_to_complete);
    }
}
