/*
 * Adapts the generic ResultExecute call to exception handlers: the object must be an Exception,
 * and a checked one is wrapped in a RuntimeException before reaching the abstract overload.
 */
package com.privito.dbAppRequest2.request.execute;

import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

/**
 * <p>Description:处理上级Exception</p>
 */
public abstract class AbstractErrorResultExecute implements ResultExecute {

	/**
	 * {@inheritDoc}
	 */
	public boolean execute(RequestInfo requestInfo, TransportResult result,
			Object obj) {
		if(obj instanceof Exception){
			if(obj instanceof RuntimeException){
				return execute(requestInfo, result, (RuntimeException) obj);
			}else{
				return execute(requestInfo, result, new RuntimeException((Exception)obj));
			}
		}else{
			// Any non-exception object, null included, fails with ClassCastException instead of
			// being handled.
			throw new ClassCastException("Object is not Exception!");
		}
		
	}
	
	
	/**
	 * 处理运行时异常
	 * @param requestInfo 请求
	 * @param result 运输结果
	 * @param e 异常
	 * @return 是否是过程中断
	 */
	public abstract boolean execute(RequestInfo requestInfo, TransportResult result,
			RuntimeException e);

}
