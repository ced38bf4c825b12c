/*
 * Holds one helper that limits an EditText to digit input with no leading zero and at most five
 * characters, by combining a custom InputFilter with a LengthFilter.
 */
package com.ixdarix.doctorend.setattribute;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * 价格输入框：只能输入整数，不能以 0 开头，最多 5 位
     */
    public static void setEditTextFilter(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Keeps digits; a '0' is dropped only when it would land at position 0 with
                    // nothing kept before it in this chunk, e.g. pasting "0120" into an empty
                    // field gives "120".
                    if (Character.isDigit(c) && !(c == '0' && dstart == 0 && sb.length() == 0)) sb.append(c);
                }
                // Returning null accepts the input unchanged; otherwise the filtered text replaces
                // it, and the LengthFilter after it caps the result at 5 characters.
                return sb.length() == end - start ? null : sb;
            }
        }, new InputFilter.LengthFilter(5)});
    }
}
