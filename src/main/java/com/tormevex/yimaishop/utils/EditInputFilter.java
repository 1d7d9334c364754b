/*
 * Restricts an edit field to a non-negative decimal with at most two digits after the point. Typed
 * text is rejected by returning "", rewritten by returning a replacement, or accepted by returning
 * it unchanged. The checks depend on whether the existing text already contains a point. A final
 * parse rejects any result that is not a number.
 */
package com.tormevex.yimaishop.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {
    /**
     * Matches any run of digits and points, including an empty one.
     */
    Pattern p = Pattern.compile("([0-9]|\\.)*");
    /**
     * 小数点后的位数
     */
    public static final int POINTER_LENGTH = 2;

    private static final String POINTER = ".";
    public static final int MAX_VALUE = 500;

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // When deleting the first character of text like "5.3", where the point is at index 1,
            // "0" is inserted so the result reads "0.3" rather than ".3".
            if (dstart == 0 && destText.indexOf(POINTER) == 1) {
                return "0";
            }
            return "";
        }

        Matcher matcher = p.matcher(source);
        // 已经存在小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) { // 只能输入一个小数点
                    return "";
                }
            }

            // 验证小数点精度，保证小数点后只能输入两位
            int index = destText.indexOf(POINTER);
            // The gap from the point to the end counts the fraction digits plus one; for "12.34"
            // the index is 2, the length 5 and the gap 3, so typing after the point is refused,
            // while typing before it (dstart ≤ 2) is still allowed.
            int length = destText.trim().length();
            int cha = length - index;
            if (cha > POINTER_LENGTH && dstart > index) {
                return "";
            }

        } else { // 没有输入小数点的情况下，只能输入小数点和数字但首位不能输入小数点和 0
            if (!matcher.matches()) {
                return "";
            } else {
                // A point typed at the start becomes "0." and a leading "0" is refused, so the
                // integer part never begins with a zero.
                if ((POINTER.equals(sourceText)) && dstart == 0) {
                    return "0.";
                } else if ("0".equals(sourceText) && dstart == 0) {
                    return "";
                }
            }
        }
        // 以上已经过滤出合格的字符

        String resultText = destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length());
        // Parsing the text as it would look after the edit catches combinations the character
        // checks miss, such as a pasted "1.2" going into a field that already holds "3." to give
        // "3.1.2".
        try {
            Double.parseDouble(resultText);
        } catch (NumberFormatException e) {
            return "";
        }

        // The typed text replaces the range from dstart to dend.
        return sourceText;
    }
}
