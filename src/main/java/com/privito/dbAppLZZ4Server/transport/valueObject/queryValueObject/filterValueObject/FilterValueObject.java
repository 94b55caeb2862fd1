/*
 * Contract for every filter node: addProperties fills it from a map, then createSQL renders its
 * condition text.
 */
package com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.filterValueObject;

import java.util.Map;

public interface FilterValueObject {
	/**
	 * 根据值对象，生成对应的filter语句
	 */
	public String createSQL();
	
	/**
	 * 初始化，作用相当于构造函数
	 * params保存的值可能是数组，这个数组的是原子组，即String、Double、Date、Boolean，而不是JSONObject或JSONArray
	 * @param props
	 */
	public void addProperties(Map<String,Object> props);
	
	

}
