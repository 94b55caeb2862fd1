package com.privito.dbAppRequest2.request.execute;

import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

/**
 * <p>Description: 在失败或成功时执行的类</p>
 */
public interface ResultExecute {
	/**
	 * 执行方式
	 * @param requestInfo 请求
	 * @param transRequestResult 结果
	 * @param o 对象
	 * @return 是否是过程中断
	 */
	public boolean execute(RequestInfo requestInfo,TransportResult transRequestResult,Object o);
}
