/*
 * Holds shared date formatters as public static fields: 24-hour hour:minute:second time,
 * month/day, and year/month/day with time.
 */
package internet.speedtest.connection.network.utils;

import java.text.SimpleDateFormat;

public abstract class DateFormats {
    // 常用日期格式
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Month and day are zero-padded to two digits, so month 3 day 5 prints 03/05.
     */
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM/dd");
    /**
     * HH runs from 00 to 23, so an afternoon hour prints as 14, not 2.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    static {
        new SimpleDateFormat("yyyy年M月d日");
        new SimpleDateFormat("yyyy年");
        new SimpleDateFormat("yyyy年M月");
        new SimpleDateFormat("M月d日");
        new SimpleDateFormat("yyyy/MM/dd");
        new SimpleDateFormat("yyyy/MM");
        new SimpleDateFormat("dd");
        new SimpleDateFormat("yyyy");
        new SimpleDateFormat("yyyy-MM-dd");

        new SimpleDateFormat("yyyy.MM.dd HH:mm");
        new SimpleDateFormat("yyyy.M.d");
        new SimpleDateFormat("HH:mm");
        new SimpleDateFormat("M.d");
        new SimpleDateFormat("yyyyMMdd");
        new SimpleDateFormat("yyyyMMdd'T'HHmmss");
    }
}
