/*
 * Static helpers that turn timestamps into display strings, using Chinese relative labels or fixed
 * patterns. It also abbreviates large counts and checks an 11-digit mobile number pattern. Units
 * differ: formatDayTime, formatWithPattern, formatTimeAgo, formatDateTime and isYesterday take
 * milliseconds. formatDateMinute, formatShortDateTime and formatDayOrDate take seconds and
 * multiply by 1000. formatTimeAgo builds on isYesterday and formatDateTime.
 */
package unnamed;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeFormatUtils {
	public static String formatDayTime(long time){
		Calendar current = Calendar.getInstance();
		Calendar target = Calendar.getInstance();
		target.setTimeInMillis(time);
		String thisDay = "";
		String res = "MM-dd HH:mm";
		// Labels apply only within the same calendar year, so Dec 31 viewed on Jan 1 falls back to
		// "MM-dd HH:mm". Example: today is day 100 and the target is day 99, giving offset 1 and
		// "昨天 HH:mm".
		if(current.get(Calendar.YEAR) == target.get(Calendar.YEAR)){
			int dayOffset = current.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR);
			switch (dayOffset) {
				case -1:
					thisDay = "明天";
					res = "HH:mm";
					break;
				case 0:
					thisDay = "今天";
					res = "HH:mm";
					break;
				case 1:
					thisDay = "昨天";
					res = "HH:mm";
					break;
			}
		}
		SimpleDateFormat timeFormat = new SimpleDateFormat(res, Locale.getDefault());
		String hours = timeFormat.format(target.getTime());
		if(!TextUtils.isEmpty(thisDay)){
			return thisDay + " " + hours;
		}else{
			return hours;
		}
	}

	public static String formatWithInt(String s, int i) {
		// Callers pass "%s" patterns, which also format an int.
		return String.format(Locale.getDefault(), s, i);
	}

	public static String formatDateMinute(long time) {
		DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// The input is in seconds.
		Date date = new Date(time * 1000);
		return f.format(date);
	}

	public static String formatWithPattern(long time, String pattern) {
		Date date = new Date(time);
		return new SimpleDateFormat(pattern).format(date);
	}
	public static String formatCount(long count) {
		// Examples: 99999 gives "99999 " with a trailing space, and negative counts also take this
		// branch. 123456 gives 12.3456, shown as "12.35万". 2500000 gives 250.0, shown as "250.0万".
		if (count <= 99999) {
			return count + " ";
		} else if (count >= 100000 && count < 1000000) {
			double wan = count / 10000.0;
			return (new DecimalFormat("0.00").format(wan) + "万");
		} else if (count >= 1000000) {
			double wan = count / 10000.0;
			return (new DecimalFormat("0.0").format(wan) + "万");
		}
		return "";
	}
	public static String formatShortDateTime(long time) {
		DateFormat f = new SimpleDateFormat("MM-dd HH:mm");
		return f.format(new Date(time*1000));
	}

	public static String formatTimeAgo(long time) {
		// t is the elapsed time in seconds; a future time gives a negative t and ends at "刚刚".
		// Example: 90 minutes ago gives t = 5400, above 3600, so 5400 / 3600 = 1 and the result is
		// "1小时前".
		long t = (System.currentTimeMillis() - time) / 1000;
		if (t > SECONDS_PER_DAY) {
			if(isYesterday(time)){
				return "昨天";
			}
			return formatDateTime(time);
		} else if (t > SECONDS_PER_HOUR) {
			return formatWithInt("%s小时前", (int) (t / SECONDS_PER_HOUR));
		} else if (t > SECONDS_PER_MINUTE) {
			return formatWithInt("%s分钟前", (int) (t / SECONDS_PER_MINUTE));
		} else {
			return "刚刚";
		}
	}


	public static final int SECONDS_PER_DAY = 60 * 60 * 24;
	public static final int SECONDS_PER_HOUR = 60 * 60;
	public static final int SECONDS_PER_MINUTE = 60;
	public static final DateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static String formatDateTime(long time) {
		return formatWithFormat(time, DATE_TIME_FORMAT);
	}

	public static String formatDayOrDate(long time) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long millis = time * 1000;
		Date day = new Date(millis);
		// Format-then-parse truncates both times to the minute.
		Date td0 = sdf.parse(sdf.format(day));
		Date td = sdf.parse(sdf.format(new Date()));
		// Counts whole 24-hour spans between the two truncated times, not calendar days. Example:
		// 23:00 yesterday seen at 09:00 today is 10 hours, giving 0 and "今天". Future times are
		// negative and also take the first branch.
		long result = (td.getTime() - td0.getTime()) / (1000 * 60 * 60 * 24);
		if (result < 1) {
			return "今天 " + new SimpleDateFormat("HH:mm").format(day);
		} else if (result == 1) {
			return "昨天 " + new SimpleDateFormat("HH:mm").format(day);
		} else {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(day);
		}
	}

	public static String formatWithFormat(long time, DateFormat format) {
		Date date = new Date(time);
		return format.format(date);
	}
	public static boolean isPhoneNumber(String mobiles) {
		// Matches 11 digits starting 13, 14, 16, 17 or 18, or 15 followed by any digit except 4; a
		// null argument throws in matcher.
		Pattern p = Pattern.compile("^((13[0-9])|(17[0-9])|(16[0-9])|(14[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}
	public static boolean isYesterday(long time) {
		Calendar now = Calendar.getInstance();
		now.setTime(new Date(System.currentTimeMillis()));
		Calendar targetDate = Calendar.getInstance();
		targetDate.setTime(new Date(time));
		// Moving now back one day lets the target be compared on year and day of year. On Jan 1
		// this rolls now back to Dec 31 of the previous year.
		now.add(Calendar.DAY_OF_YEAR, -1);
		boolean sameYear = targetDate.get(Calendar.YEAR) - now.get(Calendar.YEAR) == 0;
		boolean yesterday = targetDate.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR) == 0;
		return sameYear && yesterday;
	}

}
