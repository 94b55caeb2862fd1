package com.privito.dbAppLZZ4Android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class CalendarUtil {

	/**
	 * 日期转字符串，格式yyyy-MM-dd HH:mm:ss
	 */
	public static String toDateString(Date date) {
		// A new formatter on each call, because SimpleDateFormat keeps mutable state and cannot be
		// shared between threads.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/**
	 * 日期加减
	 * @param field		Calendar的字段，如Calendar.DAY_OF_YEAR
	 * @param amount	增加的数量，负数为减
	 */
	public static Date add(Date date, int field, int amount) {
		// Calendar.add carries over into larger fields, so adding one day to a month's last day
		// gives the next month's first day.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(field, amount);
		return c.getTime();
	}

	/**
	 * 字符串转日期，可以是yyyy-MM-dd HH:mm:ss或yyyy-MM-dd，不能转换时返回null
	 */
	public static Date formatToDate(String date) {
		try {
			// The full pattern is tried first; a date-only string fails it and falls through. A
			// match at the start is enough, and trailing text is ignored.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
		} catch (ParseException e) {
			try {
				return new SimpleDateFormat("yyyy-MM-dd").parse(date);
			} catch (ParseException e1) {
				return null;
			}
		}
	}

	/**
	 * 开始日期（当天），格式yyyy-MM-dd
	 */
	public static String formatStartDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/**
	 * 开始日期（当天），格式yyyy-MM-dd
	 */
	public static String formatStartDate(String date) {
		Date d = formatToDate(date);
		// Unparseable input gives null here rather than an exception.
		return d == null ? null : formatStartDate(d);
	}

	/**
	 * 结束日期（当天），格式yyyy-MM-dd，与formatStartDate相同，可以比较是否同一天
	 */
	public static String formatEndDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
}
