/*
 * Static string helpers that extract delimited placeholders, replace substrings, format numbers
 * and dates for display, and collect ':name' parameters from SQL text while skipping quoted
 * literals. The SQL scan relies on firstIndexOfChar to find where each parameter name ends.
 */
package cn.com.evsatia.stringUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/**
 * 通用的字符串函数类
 * 
 */
public class StringUtil {

	/*
	 * 抽取字符串中所有的参数组合
	 */
	public static Collection<String> getParameterFromString(String str,
			String beginStr, String endStr) {
		// A null input is treated as empty and gives an empty set.
		if (str != null)
			str = str.trim();
		else
			str = "";
		Collection<String> result = new HashSet<String>();

		int start = 0;

		// Each pass cuts the consumed prefix off str, so the search always restarts at the front.
		// For example, "a ${x} b ${x}" with "${" and "}" finds start 2 and end 5 and keeps "${x}"
		// with its delimiters, and the duplicate collapses in the set.
		while ((start = str.indexOf(beginStr)) > -1) {

			int end = str.indexOf(endStr, start);
			// Fails when the end marker is missing or sits one character after the start.
			if (end == -1 || start + 1 == end) {
				throw new RuntimeException(
						"application.parameterDefinitionError");
			} else {
				String paraName = str.substring(start, end
						+ endStr.length());

				str = str.substring(end + endStr.length());
				start = str.indexOf(beginStr);
				result.add(paraName);
			}

		}

		return result;
	}

	/**
	 * 根据字符串替换进行替换
	 */
	public static final String replace(final String line,
			final String oldString, final String newString) {
		// A null line is returned as null, and a line that does not contain oldString comes back
		// as the same reference.
		String line2 = line;
		if (line != null) {
			int i = 0;

			i = line2.indexOf(oldString, i);
			if (i >= 0) {
				final char[] line3 = line2.toCharArray();
				final char[] newString2 = newString.toCharArray();
				final int oLength = oldString.length();
				final StringBuffer buf = new StringBuffer(line3.length);
				// Copies the text before the first match, then the loop appends each gap followed
				// by the replacement. For example, ("a.b.c", ".", "-") matches at 1 and 3 and
				// builds "a-b-c", and the final append adds the tail after the last match.
				buf.append(line3, 0, i).append(newString2);
				i += oLength;
				int j = i;

				while ((i = line2.indexOf(oldString, i)) > 0) {
					buf.append(line3, j, i - j).append(newString2);
					i += oLength;
					j = i;
				}
				
				buf.append(line3, j, line3.length - j);
				line2 = buf.toString();
			}
		}
		return line2;
	}

	/**
	 * 
	 * 将对象按设定的格式转换成相应的字符串
	 * 
	 * @param dispfmt
	 *            格式定义参考 {@link DecimalFormat} 对数字格式化 {@link SimpleDateFormat}
	 *            对时间类型格式化
	 */
	public static String format(Object object, String dispfmt, Locale locale) {
		String result = "";

		if (object != null) {
			if (object instanceof Number) {
				if (dispfmt == null || dispfmt.trim().length() == 0) {
					result = ((Number) object).toString();
				} else {
					// The currency instance supplies the locale's symbols, with China as the
					// default locale, and applyPattern then replaces its pattern with dispfmt.
					DecimalFormat dnf = (DecimalFormat) NumberFormat
							.getCurrencyInstance(locale == null ? Locale.CHINA
									: locale);
					dnf.applyPattern(dispfmt);
					result = dnf.format(object);
				}
			} else if (object instanceof Date) {
				String s;
				if (dispfmt == null || dispfmt.trim().length() == 0)
					s = "yyyy-MM-dd HH:mm:ss";
				else
					s = dispfmt;

				Locale locale1 = locale == null ? Locale.CHINA : locale;
				SimpleDateFormat sdf = new SimpleDateFormat(s, locale1);
				result = sdf.format((Date) object);
			} else if (object instanceof String) {
				result = (String) object;
			} else {
				result = object.toString();
			}
		}

		return result;
	}

	/**
	 * 从sql语句中获取本地参数，参数形式：":参数名"
	 */
	public static Collection<String> getParamCodesFromSql(String sqlString) {
		String s = sqlString.trim();

		Collection<String> result = new HashSet<String>();
		final int stringLength = s.length();
		boolean inQuote = false;
		for (int indx = 0; indx < stringLength; indx++) {
			char c = s.charAt(indx);
			// Everything between single quotes is skipped, so in "id=:id and n='a:b'" only "id" is
			// collected.
			if (inQuote) {
				if ('\'' == c) {
					inQuote = false;
				}
				continue;
			}
			if ('\'' == c) {
				inQuote = true;
				continue;
			}
			/* 获取参数 */
			else if (c == ':') {
				int right = firstIndexOfChar(s, " \n\r\f\t,()=<>&|+-=/*'^![]#~\\", indx + 1);
				int chopLocation = right < 0 ? s.length() : right;
				String param = s.substring(indx + 1, chopLocation);
				if (param == null || param.length() == 0)
					throw new RuntimeException("Space is not allowed after parameter prefix ':' '" + s + "'");
				else
					result.add(param);
				// Moves the index to just before the delimiter, so the loop's increment resumes on
				// it.
				indx = chopLocation - 1; // skip the tokens
			}
		}
		return result;
	}

	/**
	 * Returns the smallest index at or after startindex of any character in string, or -1 when
	 * none of them occurs.
	 */
	private static int firstIndexOfChar(String sqlString, String string, int startindex) {
		int matchAt = -1;
		for (int i = 0; i < string.length(); i++) {
			int curMatch = sqlString.indexOf(string.charAt(i), startindex);
			if (curMatch >= 0) {
				if (matchAt == -1) { // first time we find match!
					matchAt = curMatch;
				} else {
					matchAt = Math.min(matchAt, curMatch);
				}
			}
		}
		return matchAt;
	}
}
