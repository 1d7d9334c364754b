/*
 * Static helpers for display text. Money values of any type are parsed into a BigDecimal by
 * toDecimal, then rounded or cut to two places. The other helpers format distances, page counts,
 * masked phone numbers and names, and time strings.
 */
package com.tormevex.libcomm.utils;

import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * 金额保留两位小数（四舍五入），如12.5 -> "12.50"；参数为数字或数字字符串，空或非数字按0
     */
    public static String getPriceOrder(Object price) {
        // Rounding half up turns 12.345 into 12.35 and 12.344 into 12.34; toPlainString avoids
        // exponent notation.
        return toDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 金额保留两位小数，多余的位数舍去（不会显示得比实际多），如12.359 -> "12.35"
     */
    public static String getPriceOrder02(Object price) {
        // ROUND_DOWN moves toward zero, so -12.359 also becomes -12.35.
        return toDecimal(price).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /**
     * 余额（钱包、M豆）保留两位小数，多余的位数舍去
     */
    public static String getBalanceNum(Object num) {
        return getPriceOrder02(num);
    }

    /**
     * 商品价格，同getPriceOrder
     */
    public static String getPrice(Object price) {
        return getPriceOrder(price);
    }

    /**
     * 带人民币符号的金额，如"￥20.00"
     */
    public static String getPriceRMB(Object price) {
        return "￥" + getPriceOrder(price);
    }

    /**
     * 两位小数的格式
     */
    public static DecimalFormat getDecimalFormat() {
        return new DecimalFormat("0.00");
    }

    /**
     * 总条数total按每页pageSize条分页后的页数，如(61, 30) -> 3，(0, 30) -> 0
     */
    public static int getPages(int total, int pageSize) {
        // Ceiling division in integers: (61 + 29) / 30 = 3. pageSize must be positive.
        return (total + pageSize - 1) / pageSize;
    }

    /**
     * 距离（米）：不足1000米显示"350m"，否则保留一位小数的公里数"1.2km"
     */
    public static String getDistance(double distance) {
        if (distance < 1000) {
            // Negative distances show as 0m and the fraction is cut off, so 999.9 shows 999m.
            return (int) Math.max(distance, 0) + "m";
        }
        // Rounds after dividing by 1000: 1240 gives 1.2km and 1250 gives 1.3km. new
        // BigDecimal(double) keeps the exact binary value, so halves that are not exact in binary
        // may round either way.
        return new BigDecimal(distance / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km";
    }

    /**
     * 经纬度保留十位小数
     */
    public static double getTenDecimal(double value) {
        // The rounded value goes back into a double, so the result is the double nearest to the
        // ten-place number.
        return new BigDecimal(value).setScale(10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 开头的连续数字，如"25&type=1" -> "25"，没有数字时为""
     */
    public static String getNum(String str) {
        int end = 0;
        // isDigit also accepts digits from other scripts, such as full-width digits. A null
        // string, or one that starts with a non-digit, leaves end at 0.
        while (str != null && end < str.length() && Character.isDigit(str.charAt(end))) {
            end++;
        }
        return end == 0 ? "" : str.substring(0, end);
    }

    /**
     * 手机号隐藏中间四位，如"13800000001" -> "138****0001"；不足7位的原样返回
     */
    public static String phoneFormat(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // The tail starts at index 7 or at the last four characters, whichever comes later, so
        // "123456789" gives "123****89".
        return phone.substring(0, 3) + "****" + phone.substring(Math.max(7, phone.length() - 4));
    }

    /**
     * 隐藏后显示：手机号同phoneFormat，较短的名字只留首尾字，如"张三丰" -> "张*丰"，"张三" -> "张*"
     */
    public static void changeShow(String str, TextView textView) {
        String show;
        if (str == null) {
            show = "";
        } else if (str.length() >= 7) {
            show = phoneFormat(str);
        } else if (str.length() <= 1) {
            show = str;
        } else if (str.length() == 2) {
            show = str.charAt(0) + "*";
        } else {
            // Only the first and last characters stay; each inner character becomes an asterisk,
            // so a six-character string shows four asterisks.
            StringBuilder sb = new StringBuilder().append(str.charAt(0));
            for (int i = 1; i < str.length() - 1; i++) {
                sb.append('*');
            }
            show = sb.append(str.charAt(str.length() - 1)).toString();
        }
        textView.setText(show);
    }

    /**
     * 把"日期 时间"分成两行显示
     */
    public static String getTimeTwoLine(String time) {
        // Only the first space left after trimming becomes a line break; later spaces stay.
        return time == null ? "" : time.trim().replaceFirst(" ", "\n");
    }

    private static BigDecimal toDecimal(Object value) {
        try {
            // String.valueOf turns null into "null", which fails to parse, so null and any
            // non-numeric value become zero.
            return new BigDecimal(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
