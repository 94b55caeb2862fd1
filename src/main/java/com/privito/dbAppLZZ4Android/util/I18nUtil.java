/*
 * Translates message keys into Chinese text using a small fixed map. analysisI18nString replaces
 * every $needI18n{key} marker in a message with its translation. When the message has no marker,
 * the whole message is treated as a key. Unknown keys come back unchanged, so untranslated text
 * passes through as it is.
 */
package com.privito.dbAppLZZ4Android.util;

import cn.com.evsatia.stringUtil.StringUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 国际化辅助工具类
 */
public class I18nUtil {
	
	/** web端message国际化变量前缀
	 */
	private static final String MESSAGE_NEED_I18N_BEGINSTRING = "$needI18n{";
	
	/** web端message国际化变量结尾
	 */
	private static final String MESSAGE_NEED_I18N_ENDSTRING = "}";
	
	/**
	 * Eager singleton; the map is filled once in the constructor and never changed afterwards.
	 */
	private static I18nUtil i18nUtil = new I18nUtil();
	
	private Map<String, String> i18ns = new HashMap<String, String>();
	
	private I18nUtil() {
		i18ns.put("jb_skumain.message.less_add_trans_purprice", "低出成本价加上物流费和的 ");
		i18ns.put("jb_contactscompany.message.more_sales_return_amt", "退货金额超出允许退货金额");
		i18ns.put("jb_contactscompany.message.more_sales_return_day", "超出允许的退换货天数");
		i18ns.put("jb_skumain.message.less_min_purprice", "低出最小进价");
		i18ns.put("jb_skumain.message.less_min_salesprice", "低出最小售价");
		i18ns.put("jb_skumain.message.more_max_purprice", "高出最大进价");
		i18ns.put("jb_skumain.message.more_max_salesprice", "高出最大售价");
		i18ns.put("jb_skumain.message.trans_price", "物流费");
	}
	
	public static I18nUtil getInstance() {
		return i18nUtil;
	}
	/**
	 * 获得key值对应的国际化字符
	 * @param key		key值
	 * @return			key对应的国际化字符
	 */
	private String getI18nString(String key) {
		// A null or blank key gives an empty string, not the key itself.
		if (key == null || key.trim().length() == 0) {
			return "";
		}
		String value = i18ns.get(key);
		if (value == null) {
			value = key;
		}
		return value;
	}
	
	/**
	 * 分析国际化字符串，将其中包含的$needI18n{}国际化key进行翻译
	 * 
	 * @param instr	待分析的字符串
	 * @return		翻译后的字符串
	 */
	public String analysisI18nString(String instr) {
		String returnStr = instr;
		
		// 找出需要进行国际化替换的变量列表
		Collection<String> needI18nStrings = StringUtil.getParameterFromString(returnStr, MESSAGE_NEED_I18N_BEGINSTRING, MESSAGE_NEED_I18N_ENDSTRING);
		if (needI18nStrings.size() > 0) {
			for (String needI18nParameter : needI18nStrings) {
				// Strips the delimiters, e.g. the marker $needI18n{jb_skumain.message.trans_price}
				// gives the key jb_skumain.message.trans_price, which translates to 物流费.
				String key = needI18nParameter.substring(MESSAGE_NEED_I18N_BEGINSTRING.length(), needI18nParameter.length() - MESSAGE_NEED_I18N_ENDSTRING.length());
				String value = i18nUtil.getI18nString(key);
				// Each marker is replaced in the running result, so several markers in one message
				// are all translated.
				returnStr = StringUtil.replace(returnStr, needI18nParameter, value);
			}
			
			return returnStr;
		}
		
		// With no markers the whole input is looked up as a key, so a blank message comes back as
		// an empty string.
		returnStr = getI18nString(instr);
		return returnStr;
	}
}
