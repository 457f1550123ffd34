/*
 * Static helpers that turn millisecond or second counts, byte rates, scores and usernames into
 * display strings, and timestamps into spannable date text. The duration methods split a count
 * with integer division and remainder and print it with Locale.ENGLISH, so digits do not follow
 * the device locale. The unit differs per method. formatDate builds relative-day text through
 * buildSpannableString, which sets two typefaces via createTypefaceSpan. formatUsernameByLen
 * measures width with getStringWidthForDisplay. The private constructor throws, so the class
 * cannot be instantiated.
 */
package com.sysato.virgo.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;

import com.sysato.virgo.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.AppContext;
import unnamed.DayChecker;
import unnamed.FontLoader;

public final class Formatter {

    /**
     * Matches one character in U+4E00–U+9FA5; each such character counts as width 2 in the
     * username helpers.
     */
    private static final Pattern chinesePattern = Pattern.compile("[\\u4E00-\\u9FA5]"); // 匹配中文的正则

    private Formatter() {
        throw new AssertionError("Don't instance! ");
    }

    private static SpannableString buildSpannableString(String prefix, long time) {
        // The prefix span covers 0 to prefix.length and the number span the rest, including the
        // space: a 5-character prefix plus " 14:05" is 11 long, so the spans are 0–5 and 5–11.
        String dateTimeStr = prefix + " " + new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(time);
        SpannableString text = new SpannableString(dateTimeStr);
        Context context = AppContext.getContext();
        Typeface boldFont = FontLoader.getFont(context, "sourcehansanscn_medium");
        Typeface numberFont = FontLoader.getFont(context, "gotham_medium");
        TypefaceSpan boldSpan = createTypefaceSpan(boldFont);
        text.setSpan(boldSpan, 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TypefaceSpan numberSpan = createTypefaceSpan(numberFont);
        text.setSpan(numberSpan, prefix.length(), dateTimeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private static TypefaceSpan createTypefaceSpan(Typeface font) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new TypefaceSpan(font);
        }
        // Before API 28, TypefaceSpan takes no Typeface, so an anonymous subclass applies the font
        // in updateDrawState and updateMeasureState.
        return new TypefaceSpan((String) null) {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setTypeface(font);
            }

            @Override
            public void updateMeasureState(TextPaint paint) {
                paint.setTypeface(font);
            }
        };
    }

    /**
     * 显示倒计时，例：1:02:03、2:03，不足一分钟时显示一位小数的秒数，不足100毫秒时显示 0
     *
     * @param time ms
     * @return
     */
    public static String formatCountdown(long time) {
        // Example: 3723000 ms gives second 3723, min 62, hour 1, minLeft 2 and sec 3, which prints
        // "1:02:03". 123000 gives "2:03", 45670 gives "45.7" and 99 gives "0".
        long second = time / 1000;
        long min = second / 60;
        long hour = min / 60;

        long minLeft = min % 60;
        long sec = second % 60;
        if (hour > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hour, minLeft, sec);
        }
        if (minLeft > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d", minLeft, sec);
        }
        if (time < 100) {
            return "0";
        }
        return String.format(Locale.ENGLISH, "%.1f", time / 1000f);
    }

    /**
     * 显示结果时间 0’00”
     *
     * @param time 秒
     * @return
     */
    public static String formatDurationTime(long time) {
        long min = time / 60;
        long second = time % 60;
        // 125 seconds gives "02’05”"; minutes are not wrapped at 60, so 6000 gives "100’00”".
        return String.format(Locale.ENGLISH, "%02d" + "’" + "%02d" + "”", min, second);
    }

    /**
     * 格式化时间，例：03:06
     *
     * @param time 秒 60 -> 01:00
     * @return
     */
    public static String formatLeftMSTime(long time) {
        long min = time / 60;
        long second = time % 60;
        return String.format(Locale.ENGLISH, (min > 60) ? "%d:%02d" : "%02d:%02d", min, second);
    }

    /**
     * @param time ms
     * @return
     */
    public static String formatMMss(long time) {
        // Milliseconds are truncated to whole seconds, so 1999 gives "00:01" and 125000 gives
        // "02:05".
        long second = time / 1000;
        long min = second / 60;
        long sec = second % 60;

        if (min > 99) {
            return String.format(Locale.ENGLISH, "%d:%02d", min, sec);
        } else {
            return String.format(Locale.ENGLISH, "%02d:%02d", min, sec);
        }
    }

    /**
     * 将毫秒转换为分钟
     *
     * @param context
     * @param second：ms
     * @return
     */
    public static String formatMsToMinText(Context context, long second) {

        // 150000 gives min 2 and dec 30000, so the minutes-and-seconds string with 2 and 30.
        // 120000 leaves dec 0 and uses the minutes-only string, as does 0. 45000 has min 0 and
        // uses the seconds-only string. 60500 gives min 1 with sec 0.
        long dec = second % (60 * 1000);
        long min = second / (60 * 1000);
        if (dec == 0) {
            return String.format(context.getResources().getString(R.string.t_preview_minutes), min);
        }
        long sec = dec / 1000;
        if (min == 0) {
            return String.format(context.getResources().getString(R.string.t_preview_second), sec);
        }
        return String.format(context.getResources().getString(R.string.t_preview_minutes_second), min, sec);
    }

    /**
     * 格式化网络速度
     *
     * @param v
     * @return
     */
    public static String formatNetworkSpeed(long v) {
        String netSize = "";

        // Integer division in each range means 1536 gives "1 KB/s". Negative values, and values of
        // 1024 to the fourth power or more, match no branch and return the empty string.
        if (v >= 0 && v < 1024) {
            netSize = v + " B/s";//B
        } else if (v >= 1024 && v < 1024 * 1024) {
            netSize = v / 1024 + " KB/s";//Kb
        } else if (v >= 1024 * 1024 && v < 1024 * 1024 * 1024) {
            netSize = v / (1024 * 1024) + " MB/s";//M
        } else if (v >= 1024 * 1024 * 1024 && v < 1024L * 1024 * 1024 * 1024) {
            netSize = v / (1024 * 1024 * 1024) + " GB/s";//g
        }
        return netSize;
    }

    //4s
    //4.5s
    public static String formatNumber(double number, int digitCount) {
        // A whole value prints without decimals, so 4.0 gives "4". Otherwise digitCount decimals
        // are used: 4.5 with 1 gives "4.5", and 3.14159 with 2 gives "3.14". A value outside int
        // range never equals its cast and takes the decimal path.
        int intValue = (int) number;
        if (number == intValue) {
            return String.valueOf(intValue);
        }
        String pattern = "%." + digitCount + "f";
        return String.format(Locale.ENGLISH, pattern, number);
    }

    //4s
    //4.5s
    public static String formatScore(float score) {
        return formatNumber(score, 1);
    }

    /**
     * 格式化为 0X 格式的秒
     *
     * @param mills     ms
     * @param needRound 是否需要向上取整
     * @return
     */
    public static String formatSecond(long mills, boolean needRound) {
        // Anything above 99000 ms is capped at "99". With needRound, 1200 ms rounds up to 2 and
        // gives "02"; without it, the value truncates to "01".
        if (mills > 99000) {
            return "99";
        }

        long seconds = 0L;
        if (needRound) {
            seconds = (long) (Math.ceil(mills / 1000.0f));
            return String.format(Locale.ENGLISH, "%02d", seconds);
        }
        seconds = mills / 1000;

        return String.format(Locale.ENGLISH, "%02d", seconds);
    }

    /**
     * 格式化时间，根据小时
     *
     * @param context
     * @param duration ms
     * @return
     */
    public static String formatTimeByHour(Context context, long duration) {
        long sec;
        long min;
        long hour;
        // 3723000 ms gives hour 1 and min 2 for the hours-and-minutes string, dropping seconds;
        // under an hour, 125000 gives min 2 and sec 5 for the minutes-and-seconds string.
        hour = duration / (1000 * 60 * 60);
        min = ((duration / (1000 * 60)) % 60);

        sec = (duration / 1000) % 60;
        if (hour > 0) {
            return String.format(context.getResources().getString(R.string.t_hour_minutes), hour, min);
        } else {
            return String.format(context.getResources().getString(R.string.t_minute_second_2), min, sec);
        }
    }

    /**
     * 格式化用户名（宽度16内，中文字符宽度为2），超出时以 ... 结尾
     *
     * @param username
     * @return
     */
    public static String formatUsername(String username) {
        return formatUsernameByLen(username, 16);
    }

    public static String formatUsernameByLen(String username, int len) {
        // A null name returns null. The loop copies characters until the next one would push the
        // width past len. If any were dropped, the loop below removes characters until the width
        // is at most len - 2, then appends "...". Example: len 16 and ten width-2 characters fit
        // eight (width 16), trim to seven (width 14), and give seven characters plus "...".
        if (username == null) {
            return null;
        }
        StringBuilder name = new StringBuilder(username);
        StringBuilder d = new StringBuilder();
        int width = 0;
        for (int i = 0; i < username.length(); i++) {
            String ch = String.valueOf(name.charAt(i));
            width += chinesePattern.matcher(ch).find() ? 2 : 1;
            if (width > len) {
                break;
            }
            d.append(ch);
        }
        if (d.length() < username.length()) {

            while (Formatter.getStringWidthForDisplay(d.toString()) > len - 2) { //为补齐的 '...' 留出宽度
                d.deleteCharAt(d.length() - 1);
            }

            d.append("...");
        }
        return d.toString();
    }

    /**
     * 根据精度格式化，比如计算时间是否要精确到 0.25s,需要传入 250
     * 若传入 part为 250 time 为2130, part 为 0.25s
     * 此方法返回 2250
     *
     * @param time 单位ms
     * @param part 精度 单位ms
     * @return
     */
    public static long formatWithAccuracy(long time, long part) {

        // The quotient is rounded to the nearest whole step: 2130 / 250 = 8.52 rounds to 9, which
        // gives 2250. A part of 0 returns 0, because the rounded infinite or NaN quotient is
        // multiplied by 0.
        long actual = (long) Math.round(time * 1.0f / part) * part;

        return actual;
    }

    private static int getStringWidthForDisplay(String text) {
        // Null or empty text has width 0; otherwise each matched character counts 2 and any other
        // counts 1.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        StringBuilder textB = new StringBuilder(text);
        int len = 0;
        for (int i = 0; i < text.length(); i++) {
            String subText = String.valueOf(textB.charAt(i));

            if (Formatter.chinesePattern.matcher(subText).find()) {  //中文字符
                len += 2;
            } else {                                                //其他字符
                len += 1;
            }
        }
        return len;
    }

    public static String formatCountdown2(long time) {
        return formatCountdown2(time, false);
    }

    public static String formatCountdown2(long time, boolean needRound) {
        if (needRound) {
            //向上取整
            time = (long) Math.ceil(time / 1000.0f) * 1000;
        }
        long second = time / 1000;
        long min = second / 60;
        long hour = min / 60;

        long minLeft = min % 60;
        long sec = second % 60;
        // Hours print unpadded, and minutes and seconds with two digits: 3723000 gives "1:02:03",
        // 125000 gives "02:05" and 45000 gives "00:45".
        if (hour > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hour, minLeft, sec);
        } else {
            if (minLeft > 0) {
                return String.format(Locale.ENGLISH, "%02d:%02d", minLeft, sec);
            } else {
                return String.format(Locale.ENGLISH, "00:%02d", second);
            }
        }
    }

    public static String formatHHmmss(long time) {
        return formatHHmmss(time, 3);
    }

    public static String formatHHmmss(long time, int length) {
        long second = time / 1000;
        long min = second / 60;
        long hour = min / 60;

        long minLeft = min % 60;
        long sec = second % 60;
        StringBuilder result = new StringBuilder(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minLeft, sec));
        int deleteLength = 0;
        // 去掉开头为 00 的段，至少保留 length 段
        int segments = 3;
        // Each pass drops one leading "00:" group while more than length groups remain. With
        // 125000 ms and length 2, "00:02:05" becomes "02:05"; with 5000 and length 1, "00:00:05"
        // becomes "05". A non-zero group, or the default length 3, stops trimming.
        while (result.toString().startsWith("00", deleteLength) && segments > length) {
            deleteLength += 3;
            segments--;
        }
        result.delete(0, Math.min(deleteLength, result.length()));
        return result.toString();
    }

    public static SpannableString formatDate(long time) {
        // Today, tomorrow and the day after get a day word plus HH:mm in two typefaces; other days
        // use the month-day pattern from resources, with no spans.
        if (DayChecker.isToday(time)) {
            return buildSpannableString(AppContext.getContext().getString(R.string.today), time);
        } else if (DayChecker.isTomorrow(time)) {
            return buildSpannableString(AppContext.getContext().getString(R.string.tomorrow), time);
        } else if (DayChecker.isAfterTomorrow(time)) {
            return buildSpannableString(AppContext.getContext().getString(R.string.day_after_tomorrow), time);
        } else {
            SimpleDateFormat sdf1 = new SimpleDateFormat(AppContext.getContext().getString(R.string.time_format_md), Locale.ENGLISH);
            return new SpannableString(sdf1.format(time));
        }
    }
}
