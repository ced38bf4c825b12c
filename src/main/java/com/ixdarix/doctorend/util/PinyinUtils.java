/*
 * Turns a string into lowercase toneless pinyin with pinyin4j, one character at a time, and keeps
 * every non-Chinese character as it is; for example "张三" becomes "zhangsan".
 */
package com.ixdarix.doctorend.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    public static String getPingYin(String hanzi) {
        String pinyinStr = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);//输出小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//不带音标
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] charArray = hanzi.trim().toCharArray();//转为字符数组
        try {
            for (char word : charArray) {
                // Only the CJK range U+4E00 to U+9FA5 is converted; digits, Latin letters and
                // punctuation go to the else branch unchanged.
                if (Character.toString(word).matches("[\\u4E00-\\u9FA5]+")) {//判断是否是汉字
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(word, format);
                    pinyinStr += pinyins[0];
                    //多音字取第一个读音
                } else {
                    pinyinStr += Character.toString(word);//不是汉字主动转为字符串
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // If the format is rejected, the pinyin built so far is returned.
            e.printStackTrace();
        }
        return pinyinStr;
    }

}
