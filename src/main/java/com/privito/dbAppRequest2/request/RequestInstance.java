/*
 * Holds one shared instance that sends a RequestInfo through the url group chosen by its group
 * key, and keeps a map of ResultExecute handlers that ExecuteStaticUtil reads through findExecute.
 * sendRequestInfo fills in the default analysis class if the request has none, then runs the send
 * on a new daemon thread or on the calling thread. With a callback, onRequest decides whether to
 * send, onComplete gets the transport result and onFault gets any RuntimeException; without one,
 * the result goes to the return future (async) or back to the caller (sync).
 */
package com.privito.dbAppRequest2.request;

import com.privito.dbAppRequest2.request.callback.OnRequestResult;
import com.privito.dbAppRequest2.request.execute.ResultExecute;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.requestInfo.RequestPauseException;
import com.privito.dbAppRequest2.request.transport.DisconnectException;
import com.privito.dbAppRequest2.request.transport.ResourceNotFoundException;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest2.request.urlGroup.UrlGroupInstance;
import com.privito.dbAppRequest2.request.util.FuncCourserUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Description:工具类。该类发出请求</p>
 */
public class RequestInstance {
	/**
	 * Log
	 */
	private static final Log logger = LogFactory.getLog(RequestInstance.class);
	
	
	/**
	 * 单例
	 */
	private static RequestInstance instance = new RequestInstance();
	
	/**
	 * 请求结果执行器
	 */
	private HashMap<String ,ResultExecute> executes = new HashMap<String ,ResultExecute>();
	
	/**
	 * 请求结果分析器类
	 */
	private Class requestResultAnalysisClass;
	
	/**
	 * 构造方法
	 */
	private RequestInstance(){
		
	}
	
	/**
	 * Passes the transport call to FuncCourserUtil.call with the request's timeout in seconds; a
	 * timeout or disconnect goes to requestFault, a ResourceNotFoundException is logged and
	 * rethrown as is, and any other exception is logged and wrapped in a RuntimeException.
	 */
	private TransportResult request(final RequestInfo info){
		TransportResult tranResult = null;
		try {
			//调用
			tranResult = FuncCourserUtil.call(new Callable<TransportResult>(){
				public TransportResult call() throws Exception {
					return UrlGroupInstance.getInstance().findUrlGroup(info.getGroupKey()).request(info);
				}
			}, TimeUnit.SECONDS, info.getTimeout());
		} catch (TimeoutException e){
			tranResult = requestFault(info,e);
		} catch (DisconnectException e){
			tranResult = requestFault(info,e);
		} catch (ResourceNotFoundException e){
			// This clause comes before the general Exception clause so the exception reaches the
			// caller unwrapped; since it is rethrown without a throws clause, it is unchecked.
			logger.error(e);
			throw e;
		} catch (Exception e) {
			logger.error(e);
			throw new RuntimeException(e);
		}
		return tranResult;
	}
	
	
	/**
	 * 请求失败处理
	 * @param requestInfo 请求
	 * @param e 错误
	 * @return 处理结果 
	 */
	private TransportResult requestFault(RequestInfo requestInfo,Exception e){
		// Gives the request a chance to resend; a null result means no retry, so the original
		// error is rethrown, with a checked one such as TimeoutException wrapped in a
		// RuntimeException.
		TransportResult tranResult = requestInfo.reSend();
		if(tranResult != null){
			return tranResult;
		}else{
			if(e instanceof RuntimeException){
				throw ((RuntimeException)e);
			}else{
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * 发送同步请求
	 * @param requestInfo 请求
	 */
	public TransportResult sendRequestInfoSync(RequestInfo requestInfo){
		requestInfo.setAsync(false);
		return sendRequestInfo(requestInfo);
	}
	
	/**
	 * 发出请求
	 * @param requestInfo 请求
	 */
	public TransportResult sendRequestInfo(final RequestInfo requestInfo){
		TransportResult result = null;
		// A request without its own analysis gets the class registered on this instance, which is
		// null until registerRequestResultAnalysis is called.
		if(requestInfo.requestResultAnalysisNull()){
			requestInfo.registerRequestResultAnalysis(requestResultAnalysisClass);
		}
		if(requestInfo.isAsync()){
			// Without a callback, the return future is created here on the calling thread before
			// the worker starts, so it exists when the worker reports success or failure to it.
			if(requestInfo.getCallback() == null){
				requestInfo.initReturnFuture();
			}
			Thread thread = new Thread(new Runnable(){

				public void run() {
					if(requestInfo.getCallback() != null){
						try{
							OnRequestResult onRequestResult = requestInfo.getCallback().onRequest(requestInfo);
							if(onRequestResult.isSend()){
								requestInfo.getCallback().onComplete(requestInfo, request(requestInfo));
							}else{
								// A refusal is thrown as RequestPauseException carrying the check
								// message; it is unchecked and lands in the catch below, so
								// onFault sees it like any send error.
								throw new RequestPauseException(onRequestResult.getCheckMessage());
							}
						}catch(RuntimeException e){
							//交给callBack处理
							requestInfo.getCallback().onFault(requestInfo, e);
						}
					}else{
						try{
							requestInfo.getReturnFuture().callSuccess(requestInfo, request(requestInfo));
						}catch(RuntimeException e){
							requestInfo.getReturnFuture().callFault(requestInfo, e);
						}
					}
				}

			});
			// A daemon thread does not keep the JVM running, so a pending async send can be cut
			// off when the program exits.
			thread.setDaemon(true);
			thread.setName("Ansyc Send Request");
			thread.start();
		}else{
			if(requestInfo.getCallback() != null){
				try{
					OnRequestResult onRequestResult = requestInfo.getCallback().onRequest(requestInfo);
					if(onRequestResult.isSend()){
						requestInfo.getCallback().onComplete(requestInfo, request(requestInfo));
					}else{
						throw new RequestPauseException(onRequestResult.getCheckMessage());
					}
				}catch(RuntimeException e){
					//交给callBack处理
					requestInfo.getCallback().onFault(requestInfo, e);
				}
			}else{
				result = request(requestInfo);
			}
		}
		// Only a synchronous send without a callback returns the transport result; every other
		// path returns null.
		return result;
	}
	
	
	/**
	 * 发出异步请求
	 * @param requestInfo 请求
	 */
	public void sendRequestInfoAsync(RequestInfo requestInfo){
		requestInfo.setAsync(true);
		sendRequestInfo(requestInfo);
	}
	
	/**
	 * 单例实例
	 * @return 单例实例
	 */
	public static RequestInstance getInstance(){
		return instance;
	}
	
	
	/**
	 * 注册一组执行方式
	 * @param executesMap 执行方式
	 */
	public void registerExecutes(Map<String,ResultExecute> executesMap){
		this.executes.putAll(executesMap);
	}
	
	/**
	 * 注册一个执行方式
	 * @param className 类名
	 * @param execute 执行方式
	 */
	public void registerExecute(String className,ResultExecute execute){
		this.executes.put(className, execute);
	}
	
	
	/**
	 * 注册一个执行方式
	 * @param clazz 类
	 * @param execute 执行器
	 */
	public void registerExecute(Class clazz,ResultExecute execute){
		this.executes.put(clazz.getName(),execute);
	}
	
	/**
	 * 根据类名取执行方式,注意，只寻找类名能一致的。不寻找子类
	 * @param className 类名
	 * @return 执行器
	 */
	public ResultExecute findExecute(String className){
		return this.executes.get(className);
	}
	
	/**
	 * 根据报错信息，取执行器。根据其名取执行器
	 * @param e 报错
	 * @return 执行器
	 */
	public ResultExecute findExecute(Exception e){
		// Matches only the exact runtime class name, so a handler registered for a superclass is
		// not found.
		return this.executes.get(e.getClass().getName());
	}
	
	/**
	 * 根据名字移除一个执行器
	 * @param className 名字
	 */
	public void removeExecute(String className){
		this.executes.remove(className);
	}
	
	/**
	 * 将所有执行器全部移除
	 */
	public void removeAllExecutes(){
		this.executes.clear();
	}
	
	/**
	 * 注册请求分析器的类
	 * @param requestResultAnalysisClass Class类
	 */
	public void registerRequestResultAnalysis(Class requestResultAnalysisClass){
		this.requestResultAnalysisClass = requestResultAnalysisClass;
	}
}
