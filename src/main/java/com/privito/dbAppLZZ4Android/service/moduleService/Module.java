package com.privito.dbAppLZZ4Android.service.moduleService;

import com.privito.dbAppLZZ4Android.service.moduleService.operator.Operator;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;

/**
 * 
 * 模块
 *
 */
public   interface Module  {
	/**
	 * 是否具有此操作器,且操作器为t类型
	 * 
	 * 
	 * @param operatorEnum
	 * @param t
	 * @return
	 */
	public <T> boolean hasOperator(OperatorEnum operatorEnum,
			Class<T> t);

	/**
	 * 是否具有此操作器 
	 * @param operatorEnum
	 * @return
	 */
	public boolean hasOperator(OperatorEnum operatorEnum);

	/**
	 * 返回相应的操作对象
	 * @param operatorEnum
	 * @param <T> 返回T类型的值
	 * @return
	 */
	public <T> T getOperator(
			OperatorEnum operatorEnum, Class<T> t);

	/**
	 * 获取一个操作器
	 * @param operatorEnum
	 * @return
	 */
	public Operator getOperator(OperatorEnum operatorEnum);
}
