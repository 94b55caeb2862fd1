package com.privito.dbAppRequest4Android.jsonAnalysis;

/**
 * Json处理包装类接口
 */
public interface Json {

	/**
	 * 判断是否为 Json 数组节点
	 * 
	 * @return
	 */
	public boolean isJsonArray();

	/**
	 * 判断是否为 Json 对象节点
	 * 
	 * @return
	 */
	public boolean isJsonObject();

	/**
	 * 判断是否为 NullNode对象
	 * 
	 * @return
	 */
	public boolean isNullObject();
	
	/**
	 * 判断是否为 原始类型
	 * @return
	 */
	public boolean isPrimitive();

}
