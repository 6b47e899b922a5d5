/*
 * Converts dates to and from the "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" text forms, and derives
 * ages, calendar-day gaps, clock strings and relative-time labels using Calendar in the device's
 * default time zone. The parse methods catch any failure and return null. getBetweenDays snaps
 * both dates to local midnight through startOfDay, and fromToday uses that day count to choose
 * between an hours label, "昨天" and a days label.
 */
package com.telvotra.aipb.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {
    /**
     * Durations in milliseconds; the L suffix keeps the arithmetic in long, so ONE_DAY is
     * 86,400,000.
     */
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;

    /**
     * "yyyy-MM-dd"转Date,失败返回null
     */
    public static Date yyyy_MM_ddDate(String date) {
        try {
            // A new formatter is built on every call, so no SimpleDateFormat instance is shared
            // between threads. The default lenient parsing rolls an out-of-range field forward, so
            // "2020-13-01" becomes 2021-01-01.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static String yyyy_MM_ddString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 服务器时间"yyyy-MM-dd HH:mm:ss"转Date,失败返回null
     */
    public static Date detailDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 生日提交给服务器的格式
     */
    public static String birth(Date date) {
        return yyyy_MM_ddString(date);
    }

    /**
     * 根据生日计算周岁
     */
    public static int getAge(Date birthday) throws Exception {
        Calendar now = Calendar.getInstance();
        if (now.getTime().before(birthday)) {
            throw new IllegalArgumentException("出生日期不能晚于今天");
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        // Subtract a year when this year's birthday has not come yet. For example, now 2024-03-10
        // and birth 2010-03-15 give 14, then the same month with day 10 < 15 gives 13.
        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * 两个日期相差的天数(按日历日计算)
     */
    public static long getBetweenDays(Date start, Date end) {
        // Rounding absorbs daylight-saving days: a 23-hour day gives 0.958 and a 25-hour day gives
        // 1.04, and both round to 1.
        return Math.round((startOfDay(end) - startOfDay(start)) / (double) ONE_DAY);
    }

    /**
     * 秒数转"mm:ss",超过一小时为"HH:mm:ss"
     */
    public static String secToTime(int time) {
        // For example, 3725 s gives hour 1, minute 2, second 5, so "01:02:05"; 125 s has no hour
        // part and gives "02:05".
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * 相对现在的时间描述: 刚刚、x分钟前、x小时前、昨天、x天前,更早的显示日期
     */
    public static String fromToday(Date date) {
        // A date in the future gives a negative diff and so falls into "刚刚".
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < ONE_MINUTE) {
            return "刚刚";
        }
        if (diff < ONE_HOUR) {
            return diff / ONE_MINUTE + "分钟前";
        }
        // Counts calendar days, not 24-hour spans. At 00:40, a date of 23:30 the previous day is
        // 70 minutes old, gets days == 1 and shows "昨天" rather than "1小时前".
        long days = getBetweenDays(date, new Date());
        if (days == 0) {
            return diff / ONE_HOUR + "小时前";
        }
        if (days == 1) {
            return "昨天";
        }
        if (days < 7) {
            return days + "天前";
        }
        return yyyy_MM_ddString(date);
    }

    public static int getYearNum() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 今天是几号(不补零)
     */
    public static String getDay() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Local midnight of the date's day, in the default time zone.
     */
    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
