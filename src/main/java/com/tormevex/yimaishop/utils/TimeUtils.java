/*
 * Static helpers for date and time strings: they format epoch milliseconds, parse "yyyy-MM-dd
 * HH:mm:ss" and "yyyy-MM-dd" text, add days, compare instants, build relative labels such as
 * "3小时前", and convert days or hours to milliseconds. Several methods print a ParseException and
 * fall back to a default (false, or a calendar left at the current time), while daysBetween,
 * getUTCTime(String) and the two-argument daysBetweenTime throw it to the caller. Unless a zone is
 * set explicitly, parsing and formatting use the device's default time zone.
 */
package com.tormevex.yimaishop.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

// *************************时间工具类************************************************
public class TimeUtils {

    /**
     * Shared formatters in the default locale and zone. getTime(long) and both daysBetweenTime
     * methods depend on DEFAULT_DATE_FORMAT.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat(
            "yyyy-MM-dd");

    private TimeUtils() {
        // Throwing here also blocks instantiation through reflection.
        throw new AssertionError();
    }

    /**
     * long time to string
     */
    public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
        // The output is local wall-clock time in whatever zone the given formatter carries.
        return dateFormat.format(new Date(timeInMillis));
    }

    public static String getTime(long timeInMillis) {
        return getTime(timeInMillis, DEFAULT_DATE_FORMAT);
    }

    /**
     * get current time in milliseconds
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * get current time in milliseconds, formatted
     *
     * @return String
     */
    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    /**
     * get current time, formatted with the given format
     *
     * @return String
     */
    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        return getTime(getCurrentTimeInLong(), dateFormat);
    }

    // 将本地时间字符串转换为UTC时间字符串
    public static String getUTCTime(String data) throws ParseException {
        // Parses a local "yyyy-MM-dd HH:mm:ss" string and throws ParseException if it does not
        // match.
        SimpleDateFormat join = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date as = join.parse(data);

        StringBuilder utcTime = new StringBuilder();
        Calendar cal = Calendar.getInstance();
        cal.setTime(as);

        // Offsets are read for the parsed instant, so daylight time is applied according to the
        // given date.
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));// 减去时区和夏令时偏移，得到UTC时间
        // After the shift, the local-zone formatter prints UTC wall-clock time. At UTC+8 without
        // daylight time, local 10:00:00 prints "…T02:00:00.000Z". The 'Z' is a literal, not a zone
        // field.
        long msFromEpochGmt = cal.getTimeInMillis();
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        utcTime = utcTime.append(sfd.format(msFromEpochGmt));
        return utcTime.toString();
    }

    // 获取带时区偏移的当前本地时间
    public static String getUTCTime2() {
        StringBuilder utcTime = new StringBuilder();
        Calendar cal = Calendar.getInstance();
        Date as = new Date();
        cal.setTime(as);

        long msFromEpochGmt = cal.getTimeInMillis();
        // " Z" here is a real zone field, so the output is unshifted local time followed by an
        // offset such as "+0800".
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        utcTime = utcTime.append(sfd.format(msFromEpochGmt));
        return utcTime.toString();
    }

    // 获取UTC时间
    public static String getUTCTime() {
        StringBuilder utcTime = new StringBuilder();
        Calendar cal = Calendar.getInstance();
        Date as = new Date();
        cal.setTime(as);

        // Does the same offset shift as getUTCTime(String), applied to the current instant.
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));// 减去时区和夏令时偏移，得到UTC时间
        long msFromEpochGmt = cal.getTimeInMillis();
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        utcTime = utcTime.append(sfd.format(msFromEpochGmt));
        return utcTime.toString();
    }

    /**
     * 时间转化
     */
    public static String getMyData(long date) {
        // Always renders in GMT+8, whatever the device zone. A date of 0 is treated as "now"
        // because the calendar then keeps its current time.
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
        calendar.setTimeZone(timeZone);
        if (date != 0) {
            calendar.setTimeInMillis(date);
        }
        String month;
        String day;
        String hour;
        String minute;
        String second;

        // Calendar months are 0-based, hence the +1. Values below 10 get a leading zero.
        month = calendar.get(Calendar.MONTH) + 1 > 9 ? String.valueOf((calendar
                .get(Calendar.MONTH) + 1)) : String.valueOf("0"
                + (calendar.get(Calendar.MONTH) + 1));
        day = calendar.get(Calendar.DATE) > 9 ? String.valueOf(calendar
                .get(Calendar.DATE)) : String.valueOf("0"
                + calendar.get(Calendar.DATE));
        // 12小时制时转化为24小时制时

        if (calendar.get(Calendar.AM_PM) == 0) {
            // In the morning HOUR is 0–11 and gets padded. In the afternoon HOUR+12 gives 12–23,
            // which is never below 10, so no padding is needed: 3 PM has HOUR 3 and gives "15",
            // and noon has HOUR 0 and gives "12".
            hour = calendar.get(Calendar.HOUR) > 9 ? String.valueOf(calendar
                    .get(Calendar.HOUR)) : String.valueOf("0" + calendar.get(Calendar.HOUR));
        } else {
            hour = String.valueOf(calendar.get(Calendar.HOUR) + 12);
        }
        minute = calendar.get(Calendar.MINUTE) > 9 ? String.valueOf(calendar
                .get(Calendar.MINUTE)) : String.valueOf("0"
                + calendar.get(Calendar.MINUTE));
        second = calendar.get(Calendar.SECOND) > 9 ? String.valueOf(calendar
                .get(Calendar.SECOND)) : String.valueOf("0"
                + calendar.get(Calendar.SECOND));
        String data = String.valueOf(calendar.get(Calendar.YEAR)) + "-"
                + month + "-" + day;

        String time = " " + hour + ":" + minute + ":" + second;

        data = data + time;
        return data;
    }

    /**
     * 获取当天日期、字符型
     */
    public static String getToday() {
        // Locale.CHINA affects only formatting symbols. The date still follows the device's
        // default zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date curDate = new Date();
        Calendar ca = Calendar.getInstance();
        ca.setTime(curDate);
        return formatter.format(ca.getTime());
    }

    public static Calendar getCalendar(String data) {
        SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
            // On a parse failure the calendar is returned at the current time instead of null.
            cal.setTime(dd.parse(data));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal;
    }

    // 计算明天
    public static String getTomorrow(String today) {
        if (today == null)
            return null;
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal;
        // Expects "yyyy-MM-dd". A string with fewer than three parts or with non-numeric parts
        // throws at runtime. The clock fields keep the current time, but only the date is printed.
        String[] str = today.split("-");
        cal = Calendar.getInstance();
        cal.set(Integer.valueOf(str[0]), Integer.valueOf(str[1]) - 1,
                Integer.valueOf(str[2]));
        // A lenient calendar normalizes the overflow, so the 31st plus one becomes the 1st of the
        // next month.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
        String tomorrow = s.format(cal.getTime());
        cal.clear();
        return tomorrow;
    }

    // 根据日期 然后加天数 计算新的日期
    public static String getDayFormDays(String today, int days) {
        if (today == null)
            return null;
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal;
        String[] str = today.split("-");
        cal = Calendar.getInstance();
        cal.set(Integer.valueOf(str[0]), Integer.valueOf(str[1]) - 1,
                Integer.valueOf(str[2]));
        // A negative days value moves backwards. An out-of-range DATE is normalized across months
        // and years.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + days);
        String result = s.format(cal.getTime());
        cal.clear();
        return result;
    }

    // 计算两日期相差的天数
    public static int daysBetween(String smdate, String bdate)
            throws ParseException {
        int betweenDays;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // Both dates parse to midnight. The millisecond gap is divided by 86400000 and truncated
        // toward zero, so "…-01" to "…-03" gives 2, and an earlier bdate gives a negative result.
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        betweenDays = Integer.parseInt(String.valueOf((time2 - time1)
                / (1000 * 3600 * 24)));// 天数
        cal.clear();
        return betweenDays;
    }

    // 比较两时间，第二个时间早于第一个时间时返回true
    public static boolean dateContrast(String date, String otherDate) {
        // True only when otherDate is strictly earlier. Equal times or a parse failure give false.
        boolean flag = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(date));
            long dateTime = cal.getTimeInMillis();
            cal.setTime(sdf.parse(otherDate));
            long otherDateTime = cal.getTimeInMillis();
            if (otherDateTime < dateTime) {
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.clear();
        return flag;
    }

    // 判断时间是否再两段时间之内
    public static boolean thinkTime(String time, String time1, String time2) {
        boolean flag = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(time));
            long dateTime1 = cal.getTimeInMillis();
            cal.setTime(sdf.parse(time1));
            long dateTime2 = cal.getTimeInMillis();
            cal.setTime(sdf.parse(time2));
            long dateTime3 = cal.getTimeInMillis();
            // Both bounds are inclusive, with time1 as the start and time2 as the end. If time1 is
            // after time2, the result is always false.
            if (dateTime1 <= dateTime3 && dateTime1 >= dateTime2) {
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.clear();
        return flag;
    }

    /**
     * 时间安卓格式显示（如
     * //一天之内不生成年月日,//一天之前显示年月日)
     */
    public static String daysBetweenTime(String smtime) {
        // Only the first four characters are compared, so an input from another year, or a shorter
        // one, is returned unchanged.
        if (!isSameYear(smtime, getCurrentTimeInString())) {
            return smtime;
        }
        long diff;
        Calendar cal = Calendar.getInstance();
        try {
            // If parsing fails, cal stays at the current time, so diff is near zero and the label
            // is "刚刚".
            cal.setTime(DEFAULT_DATE_FORMAT.parse(smtime));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        long time2 = cal
                .getTimeInMillis();
        try {
            // The current time goes through the string form to drop milliseconds, matching
            // smtime's whole-second precision.
            cal.setTime(DEFAULT_DATE_FORMAT.parse(getCurrentTimeInString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time1 = cal
                .getTimeInMillis();
        diff = time1 - time2;
        // Example: a diff of 5400000 ms gives days 0, hours 1, minutes 30, so the label is "1小时前".
        // A future smtime makes every component ≤ 0 and gives "刚刚".
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
        long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours
                * (1000 * 60 * 60))
                / (1000 * 60);
        long seconds = (diff - days * (1000 * 60 * 60 * 24)
                - (hours * (1000 * 60 * 60)) - minutes * (1000 * 60)) / 1000;
        // Two or more full days return the input. Between 24 and 48 hours gives "昨天".
        if (days > 1) {
            return smtime;
        } else if (days > 0) {
            if (days == 1) {
                return "昨天";
            } else {
                return days + "天前";
            }
        } else if (hours > 0) {
            return hours + "小时前";
        } else if (minutes > 0) {
            return minutes + "分钟前";
        } else {
            return "刚刚";
        }
    }

    private static boolean isSameYear(String endDate, String currentDate) {
        boolean flag = false;
        // Strings of four characters or fewer count as not the same year.
        if (endDate == null || endDate.length() <= 4) {
            return flag;
        }
        if (currentDate == null || currentDate.length() <= 4) {
            return flag;
        }
        if (endDate.substring(0, 4).equals(currentDate.substring(0, 4))) {
            flag = true;
        }
        return flag;
    }

    // 计算两时间的时间差 (可根据天数、时间、分钟、秒 计算)
    public static String daysBetweenTime(String smtime, String endtime)
            throws ParseException {
        Calendar cal = Calendar.getInstance();
        // Throws ParseException on bad input. When endtime is earlier, every component is
        // negative. Example: 90061000 ms gives "1天1时1分1秒".
        cal.setTime(DEFAULT_DATE_FORMAT.parse(smtime));
        long time1 = cal.getTimeInMillis();
        cal.setTime(DEFAULT_DATE_FORMAT.parse(endtime));
        long time2 = cal.getTimeInMillis();
        long diff = time2 - time1;
        // 得出的时间间隔是毫秒
        long days = diff / (1000 * 60 * 60 * 24);// 算出天数
        long hours = (diff - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);// 算出小时数
        long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours
                * (1000 * 60 * 60))
                / (1000 * 60);
        long seconds = (diff - days * (1000 * 60 * 60 * 24)
                - (hours * (1000 * 60 * 60)) - minutes * (1000 * 60)) / 1000;// 算出秒数
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append(days);
        sBuffer.append("天");
        sBuffer.append(hours);
        sBuffer.append("时");
        sBuffer.append(minutes);
        sBuffer.append("分");
        sBuffer.append(seconds);
        sBuffer.append("秒");
        return sBuffer.toString();
    }

    /**
     * 天数转毫秒
     */
    public static long getDayTime(long days) {
        // days is a long, so the product stays in long range: 2 gives 172800000.
        return days * 24 * 60 * 60 * 1000;
    }

    /**
     * 小时转毫秒
     */
    public static long getHourTime(double i) {
        // Accepts fractional hours: 1.5 gives 5400000. The cast truncates any leftover fraction of
        // a millisecond.
        return (long) (i * 60 * 60 * 1000);
    }

    /**
     * 小时转毫秒
     */
    public static long getHourTime(long i) {
        // The L suffix keeps the whole product in long arithmetic.
        return i * 60 * 60 * 1000L;
    }

}
