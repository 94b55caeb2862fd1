/*
 * Routes a failed request's RuntimeException to a ResultExecute handler registered on
 * RequestInstance. A handler keyed by the exception's exact class name comes first; otherwise the
 * exception type picks one of the category keys below, and a category without a handler falls back
 * to the FAULT_ERROR key. A handler's boolean result decides the outcome: true rethrows the
 * exception, false swallows it. Class names and category keys share one map, so a key is read as
 * whichever it matches.
 */
package com.privito.dbAppRequest2.request.execute;

import cn.com.evsatia.businessException.BusinessException;
import cn.com.evsatia.businessException.LogonException;
import cn.com.evsatia.businessException.SystemException;

import com.privito.dbAppRequest2.request.RequestInstance;
import com.privito.dbAppRequest2.request.callback.AnalysisException;
import com.privito.dbAppRequest2.request.callback.DecodeException;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Description:是执行一些静态的方法</p>
 */
public class ExecuteStaticUtil {
	
	
	/**
	 * Sends a sample BusinessException through onFaultError with no request or transport result;
	 * with an empty handler map it ends by rethrowing from onError.
	 */
	public static void main(String[] args){
		RuntimeException ex = new BusinessException("aaaa");
		System.out.println(ex.getClass().getName());
		ExecuteStaticUtil.onFaultError(null, null, ex);
	}

	/**
	 * 业务异常标识
	 */
	public static final String BUSINESS_ERROR = "businessError";
	
	/**
	 * 登录异常标识
	 */
	public static final String LOGIN_ERROR = "loginError";
	
	/**
	 * 解析异常标识
	 */
	public static final String ANALYSIS_ERROR = "analysisError";
	

	/**
	 * 系统异常标识
	 */
	public static final String SYSTEM_ERROR = "systemError";
	
	/**
	 * 简单成功运行标识
	 */
	public static final String SIMPLE_SUCCESS = "simpleSuccess";
	
	/**
	 * 错误异常标识
	 */
	public static final String FAULT_ERROR = "faultError";
	
	/**
	 * 解码异常
	 */
	public static final String DECODE_ERROR = "decodeError";
	
	/**
	 * Log
	 */
	private static final Log logger = LogFactory.getLog(ExecuteStaticUtil.class);
	
	/**
	 * 执行异常
	 * @param requestInfo 请求
	 * @param tranResult 运输结果集
	 * @param lx 登录异常
	 */
	private static void onFaultError(RequestInfo requestInfo, TransportResult tranResult ,LogonException lx){
		// Example: a LogonException with a loginError handler returning false is logged and
		// swallowed, so the caller's onFault returns normally; returning true rethrows it.
		logger.error("Login Error :["+lx.getMessage()+"]");
		ResultExecute st = RequestInstance.getInstance().findExecute(LOGIN_ERROR);
		if(st != null){
			//执行一下
			if(st.execute(requestInfo, tranResult, lx)){
				throw lx;
			}
		}else{
			onError(requestInfo, tranResult, lx);
		}
	}
	
	
	/**
	 * 执行异常
	 * @param requestInfo 请求
	 * @param tranResult 运输结果集
	 * @param bx 业务异常
	 */
	private static void onFaultError(RequestInfo requestInfo, TransportResult tranResult ,BusinessException bx){
		logger.error("System Error :["+bx.getMessage()+"]");
		ResultExecute st = RequestInstance.getInstance().findExecute(BUSINESS_ERROR);
		if(st != null){
			//执行一下
			if(st.execute(requestInfo, tranResult, bx)){
				throw bx;
			}
		}else{
			onError(requestInfo, tranResult, bx);
		}
	}
	
	
	
	/**
	 * 执行异常
	 * @param requestInfo 请求
	 * @param tranResult 运输结果集
	 * @param sx 系统异常
	 */
	private static void onFaultError(RequestInfo requestInfo, TransportResult tranResult ,SystemException sx){
		logger.error("System Error :["+sx.getMessage()+"]");
		ResultExecute st = RequestInstance.getInstance().findExecute(SYSTEM_ERROR);
		if(st != null){
			//执行一下
			if(st.execute(requestInfo, tranResult, sx)){
				throw sx;
			}
		}else{
			onError(requestInfo, tranResult, sx);
		}
	}
	
	
	/**
	 * 分析结果。在这里将其转换成不同的类处理
	 * @param requestInfo 请求
	 * @param tranResult 运输结果集
	 * @param e 结果
	 */
	public static void onFaultError(RequestInfo requestInfo, TransportResult tranResult ,RuntimeException e){
		// Looks up by exact class name first; onClassError then repeats the same lookup and
		// applies the handler.
		ResultExecute st = RequestInstance.getInstance().findExecute(e);
		if(st != null){
			onClassError(requestInfo,tranResult,e);
		}else{
			// Type checks run in this order, so an exception matching several types takes the
			// first branch; anything else goes straight to onError.
			if(e instanceof LogonException){
				ExecuteStaticUtil.onFaultError(requestInfo,tranResult,(LogonException)e);
			}else if(e instanceof BusinessException){
				ExecuteStaticUtil.onFaultError(requestInfo,tranResult,(BusinessException)e);
			}else if(e instanceof SystemException){
				ExecuteStaticUtil.onFaultError(requestInfo,tranResult,(SystemException)e);
			}else if(e instanceof DecodeException){
				ExecuteStaticUtil.onFaultError(requestInfo,tranResult,(DecodeException)e);
			}else if(e instanceof AnalysisException){
				ExecuteStaticUtil.onFaultError(requestInfo,tranResult,(AnalysisException)e);
			}else{
				ExecuteStaticUtil.onError(requestInfo,tranResult,e);
			}
		}
	}
	
	
	/**
	 * 按异常类名执行
	 * @param requestInfo 请求
	 * @param tranResult 运输结果集
	 * @param e 异常
	 */
	private static void onClassError(RequestInfo requestInfo, TransportResult tranResult ,RuntimeException e){
		logger.error("Class Error :["+e.getMessage()+"]");
		ResultExecute st = RequestInstance.getInstance().findExecute(e);
		if(st != null){
			//执行一下
			if(st.execute(requestInfo, tranResult, e)){
				throw e;
			}
		}else{
			onError(requestInfo, tranResult, e);
		}
	}
	
	/**
	 * 执行异常
	 * @param requestInfo 请求
	 * @param tranResult 运输结果集
	 * @param e 异常
	 */
	private static void onError(RequestInfo requestInfo, TransportResult tranResult ,RuntimeException e){
		// Fallback for every category without a handler of its own: without a FAULT_ERROR handler
		// the exception is always rethrown, while a handler returning false ends processing
		// without an error.
		logger.error("Fault Error :["+e.getMessage()+"]");
		ResultExecute st = RequestInstance.getInstance().findExecute(FAULT_ERROR);
		if(st != null){
			//执行一下
			if(st.execute(requestInfo, tranResult, e)){
				throw e;
			}
		}else{
			throw e;
		}
	}
	
	/**
	 * 解码异常
	 * @param requestInfo 请求
	 * @param tranResult 运输结果集
	 * @param e 解码异常
	 */
	private static void onFaultError(RequestInfo requestInfo, TransportResult tranResult ,DecodeException e){
		logger.error("Decode Error :["+e.getMessage()+"]");
		// Example: a DecodeException from the des step with no decodeError handler moves on to
		// onError and the FAULT_ERROR lookup.
		ResultExecute st = RequestInstance.getInstance().findExecute(DECODE_ERROR);
		if(st != null){
			//执行一下
			if(st.execute(requestInfo, tranResult, e)){
				throw e;
			}
		}else{
			ExecuteStaticUtil.onError(requestInfo, tranResult, e);
		}
	}
	
	/**
	 * 解析异常
	 * @param requestInfo 请求
	 * @param tranResult 运输结果集
	 * @param e 解析异常
	 */
	private static void onFaultError(RequestInfo requestInfo, TransportResult tranResult ,AnalysisException e){
		logger.error("Analysis Error:["+e.getMessage()+"]");
		ResultExecute st = RequestInstance.getInstance().findExecute(ANALYSIS_ERROR);
		if(st != null){
			//执行一下
			if(st.execute(requestInfo, tranResult,  e)){
				throw e;
			}
		}else{
			ExecuteStaticUtil.onError(requestInfo, tranResult, e);
		}
	}
}
