package com.privito.dbAppRequest2.request.callback;

import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

/**
 * <p>Description: 对向其它主机请求的返回结果进行处理</p>
 */
public interface ResultCallback {
	/**
	 * 请求方法
	 * @param requestInfo 请求运单
	 * @return 是否发送的检查结果
	 */
	public OnRequestResult onRequest(RequestInfo requestInfo);
	
	/**
	 * 处理完成。将完成的结果进行转发
	 * @param requestInfo 请求运单
	 * @param tranResult 运输结果
	 */
	public void onComplete(RequestInfo requestInfo, TransportResult tranResult);
	
	/**
	 * 出错时调用
	 * @param requestInfo 请求运单
	 * @param e 异常
	 */
	public void onFault(RequestInfo requestInfo,RuntimeException e);
	
}
