/*
 * Base callback that analyses the transport result with the request's own analyser, sends byte
 * arrays, input streams and other values to separate hooks, and passes failures to
 * ExecuteStaticUtil. The binary and stream hooks forward to onSuccessComplete, which does nothing,
 * so a subclass overrides whichever hooks it needs.
 */
package com.privito.dbAppRequest2.request.callback;

import com.privito.dbAppRequest2.request.execute.ExecuteStaticUtil;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

import java.io.InputStream;

/**
 * <p>Description:默认回调对象</p>
 */
public abstract class DefaultResultCallback implements ResultCallback {

	/**
	 * 处理完成时调用，分析结果，如果有错，则交给onFault处理，如果没问题，则按结果类型转到对应的完成方法
	 */
	public void onComplete(RequestInfo requestInfo, TransportResult tranResult) {
		//分析对象
		Object result = null;
		// The flag stops dispatch after a failed analysis, since onFault may return normally when
		// a registered handler swallows the error.
		boolean callOK = false;
		try{
			result = requestInfo.findRequestResultAnalysis().analysisResult(requestInfo, tranResult);
			callOK = true;
		}catch(RuntimeException e){
			this.onFault(requestInfo, e);
		}
		
		//分析成功时按结果类型分发
		if(callOK){
			// Checked in this order, so a null result falls through to onSuccessComplete.
			if(result instanceof byte[]){
				this.onBinaryComplete(requestInfo, tranResult, (byte[])result);
			}else if(result instanceof InputStream){
				this.onInputStreamComplete(requestInfo, tranResult , (InputStream)result);
			}else{
				this.onSuccessComplete(requestInfo, tranResult, result);
			}
		}
	}

	/**
	 * 出错时交给ExecuteStaticUtil处理
	 */
	public void onFault(RequestInfo requestInfo, RuntimeException e) {
		// No transport result is passed, so handlers reached from here receive null for it.
		ExecuteStaticUtil.onFaultError(requestInfo,null,e);
	}

	/**
	 * 请求前调用，默认允许发送
	 */
	public OnRequestResult onRequest(RequestInfo requestInfo) {
		return new OnRequestResult();
	}
	
	/**
	 * 二进制处理完毕后
	 * @param requestInfo 请求
	 * @param tranResult 运输结果
	 * @param resultObject 结果对象
	 */
	protected void onBinaryComplete(RequestInfo requestInfo, TransportResult tranResult, byte[] resultObject){
		this.onSuccessComplete(requestInfo, tranResult, resultObject);
	}
	
	/**
	 * 输入流结果处理完毕后
	 * @param requestInfo 请求
	 * @param tranResult 运输结果
	 * @param resultObject 结果对象
	 */
	protected void onInputStreamComplete(RequestInfo requestInfo, TransportResult tranResult, InputStream resultObject){
		this.onSuccessComplete(requestInfo, tranResult, resultObject);
	}
	
	
	
	/**
	 * 普通结果集处理完毕后调用
	 * @param requestInfo 请求
	 * @param tranResult 运输结果集
	 * @param resultObject 结果对象
	 */
	protected void onSuccessComplete(RequestInfo requestInfo, TransportResult tranResult, Object resultObject){
		
	}

}
