/*
 * Filters an amount field with the same digit, single-dot and two-decimal rules, capped at
 * 999999999. A leading dot becomes "0.", and a 0 is refused at the start of a field without a dot.
 * The range is checked on the text as it will read after the insert. Deletions pass, except one
 * that would leave the dot at the front.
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
public class EditInputFilter implements InputFilter {
    /**
     * 整数的最大范围值
     */
    public static final int MAX_VALUE = 999999999;
    /**
     * 小数点后保留两位
     */
    public static final int POINTER_LENGTH = 2;
    /**
     * 限制小数的值
     */
    private static final String POINTER = ".";
    //1. 操作：输入小数点 还没输入其他数字的时候
    //2. 输入框删除所有值的时候
    //3. 输入小数点以前，只能存在一个以0开头的数字 再输入只能是小数点，否则不显示
    //4. 数字后面输入了新的数字，就判断新的数字的大小范围是否允许
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    //1. 4种情况进行判断
    //2. 1  数字后面输入数字，判断数字范围
    //3. 2 以0开头的数字 后面只能是小数点
    //4. 3 原值为小数 后面只能输入数字
    //5. 4 删除原值
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String newValue = source.toString();
        String value = dest.toString();
        // 1. 删除所有值直接允许
        // 删除小数点前唯一的数字时补0
        if (TextUtils.isEmpty(newValue)) {
            // A deletion from index 0 while the dot sits at index 1 puts "0" in its place, so
            // deleting "5" from "5.20" leaves "0.20" rather than ".20".
            if (dstart == 0 && value.indexOf(POINTER) == 1) {
                return "0";
            }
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
            if (newValue.contains(POINTER)) {
                return "";
            }
            int pointIndex = value.indexOf(POINTER);
            // pointNum counts the dot plus the decimals. For "12.34", 5 - 2 = 3, so typing after
            // the dot is refused, while digits before it are still accepted.
            int pointNum = value.trim().length() - pointIndex;
            //不能超过小数点后两位
            if (pointNum > POINTER_LENGTH && dstart > pointIndex) {
                return "";
            }
        } else {
            if (!matcher.matches()) {
                return "";
            }
            //首个就输入小数点 0头直接小数点
            if (POINTER.equals(newValue) && dstart == 0) {
                // A dot typed at the start is replaced by "0.", so ".5" is entered as "0.5".
                return "0.";
            }
            if ("0".equals(newValue) && dstart == 0) {
                return "";
            }
        }
        //超过最大值时不允许输入
        if (Double.parseDouble(value.substring(0, dstart) + newValue + value.substring(dstart, value.length())) > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + source.toString();
    }
}
