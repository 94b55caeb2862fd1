package com.privito.dbAppLZZ4Android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * 通用工具类
 */
public class ToolUtil {

	/**
	 * 对象转字符串，null返回""，数字返回其普通写法（如1.0返回"1"）
	 */
	public static String changeObject2String(Object value) {
		if (value == null) {
			return "";
		} else if (value instanceof Number) {
			return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
		}
		return value.toString();
	}

	/**
	 * 对象转Double，null、""或不能转换时返回0
	 */
	public static Double changeObject2Double(Object value) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		try {
			return Double.valueOf(changeObject2String(value).trim());
		} catch (NumberFormatException e) {
			return 0d;
		}
	}

	/**
	 * 对象转Integer，null、""或不能转换时返回0，小数取整（"10.0"返回10）
	 */
	public static Integer changeObject2Integer(Object value) {
		return changeObject2Double(value).intValue();
	}

	/**
	 * 按打印宽度（汉字占2位）补齐字符串
	 * @param text	字符串，null按""处理
	 * @param pad	补齐用的字符
	 * @param len	宽度，超出时不截断
	 * @param align	1：左对齐（右边补齐），0：右对齐（左边补齐）
	 */
	public static String formatStringLength(String text, char pad, int len, int align) {
		StringBuilder sb = new StringBuilder(changeObject2String(text));
		int width = 0;
		for (int i = 0; i < sb.length(); i++) {
			width += sb.charAt(i) > 127 ? 2 : 1;
		}
		for (; width < len; width++) {
			if (align == 1) {
				sb.append(pad);
			} else {
				sb.insert(0, pad);
			}
		}
		return sb.toString();
	}

	/**
	 * 按所有行的高度设置ListView的高度（ListView放在ScrollView中时使用），在setAdapter后调用
	 */
	public static void autoListHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/**
	 * 是否有电话功能
	 */
	public static boolean hasPhoneDevice(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
	}

	/**
	 * 是否是手机号码
	 */
	public static boolean isMobile(String mobile) {
		return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
	}

	/**
	 * 网络是否连接
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 由生产日期和保质期（天）计算有效期至，保质期或生产日期为空时返回当前有效期至
	 */
	public static Date calMatuDate(Number shelfLife, Date prodDate, Date currentMatu) {
		return addDays(prodDate, shelfLife, 1, currentMatu);
	}

	/**
	 * 由有效期至和保质期（天）计算生产日期，保质期或有效期至为空时返回当前生产日期
	 */
	public static Date calProdDate(Number shelfLife, Date matuDate, Date currentProd) {
		return addDays(matuDate, shelfLife, -1, currentProd);
	}

	private static Date addDays(Date date, Number shelfLife, int sign, Date current) {
		if (date == null || shelfLife == null || shelfLife.intValue() == 0) {
			return current;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_YEAR, sign * shelfLife.intValue());
		return c.getTime();
	}
}
