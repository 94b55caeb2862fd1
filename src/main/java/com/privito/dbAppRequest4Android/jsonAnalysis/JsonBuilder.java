package com.privito.dbAppRequest4Android.jsonAnalysis;

import java.util.List;

/**
 * Json构造接口
 */
public interface JsonBuilder {

	/**
	 * Json包装对象
	 * 
	 * @param jsonString
	 * @return
	 */
	public Json fromJson(String jsonString);

	/**
	 * 获取Json字符串
	 * 
	 * @param params
	 * @return
	 */
	public String toJson(Object params);
	
	/**
	 * 获取Json字符串
	 * @param params
	 * @param filterNames 过滤的bean对象的属性
	 * @return
	 */
	public String toJson(Object params, List<String> filterNames);

	/**
	 * 获取Json并Hex处理过的字符串
	 * 
	 * @param params
	 * @return 结果不返回null，""或Json Hex
	 */
	public String toJsonAndHex(Object params);

	/**
	 * 获取Json并Hex处理过的字符串
	 * 
	 * @param params
	 * @param filterNames 过滤的bean对象的属性
	 * @return 结果不返回null，""或Json Hex
	 */
	public String toJsonAndHex(Object params, List<String> filterNames);

}
