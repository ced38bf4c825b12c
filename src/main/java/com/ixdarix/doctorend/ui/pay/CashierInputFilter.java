/*
 * Filters each edit of an amount field: only digits and one dot, at most two decimals, a lone 0
 * followed only by a dot, and no value above Integer.MAX_VALUE. Returning "" discards the typed
 * text, while acceptance returns dest.subSequence(dstart, dend) plus source, which for a plain
 * insert (dstart equals dend) is just source.
 */
package com.ixdarix.doctorend.ui.pay;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收银台输入框限制
 * <p>
 * 1.只能输入数字
 * 2.小数点前不能以0开头
 * 3.小数点后只能两位
 * 4.只能一个小数点
 * 5.整数部分范围值
 */
public class CashierInputFilter implements InputFilter {
    /**
     * 整数的最大范围值
     */
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    /**
     * 小数点后保留两位
     */
    private static final int POINTER_LENGTH = 2;
    /**
     * 限制0开头的值
     */
    private static final String ZERO = "0";
    /**
     * 限制小数的值
     */
    private static final String POINTER = ".";
    //1. 操作：输入小数点 还没输入其他数字的时候
    //2. 输入框删除所有值的时候
    //3. 输入小数点以前，只能存在一个以0开头的数字 再输入只能是小数点，否则不显示
    //4. 数字后面输入了新的数字，就判断新的数字的大小范围是否允许
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String newValue = source.toString();
        String value = dest.toString();
        // 删除所有值的时候 不拦截
        if (TextUtils.isEmpty(newValue)) {
            return "";
        }
        //输入非数字字符的时候
        Matcher matcher = numberPattern.matcher(source);
        //输入非数字 或者其他不是小数点的字符时
        // 1. 以0开头， 小数点位置为1的时候，看情况取舍 后面是0是允许的 非0不允许
        // 2. 本身就是小数点
        // 3. 不以0开头 本身就是小数点
        if (value.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            }
            if (POINTER.equals(newValue)) {
                return "";
            }
            // num counts from the dot to the edit's end. For "12.34" with the cursor at the end, 5
            // - 2 = 3 and the digit is refused, while at "12.3" it gives 2 and passes.
            int num = dend - value.indexOf(POINTER);
            if (num > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()) {
                return "";
            }
            //首个就输入小数点时不允许
            if (POINTER.equals(source) && TextUtils.isEmpty(value)) {
                return "";
            }
            //只能以0开头加小数点的拼接字符串
            if (ZERO.equals(value) && !POINTER.equals(newValue)) {
                return "";
            }
        }
        //超过最大值时不允许输入
        try {
            // newValue is appended to the end of value wherever the cursor is, so "2147483647"
            // plus "1" exceeds the cap and is refused.
            if (Double.parseDouble(value + newValue) > MAX_VALUE) {
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return dest.subSequence(dstart, dend) + source.toString();
    }
}
