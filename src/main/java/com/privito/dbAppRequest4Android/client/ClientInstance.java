/*
 * Wraps a shared request engine and URL-group registry in a lazily created singleton that builds
 * and sends named action requests to two server groups, one for software updates and one for the
 * main business service. Construction registers the update group and a global result analysis, so
 * both exist before any call. The caller must register the main business group and a JSON builder
 * before sending business, login or resource requests. Business payloads are serialized by the
 * registered JsonBuilder into a single "d" parameter. A completed login starts a background
 * heartbeat thread, kept in a shared field, and logout stops it.
 */
package com.privito.dbAppRequest4Android.client;

import com.privito.dbAppRequest2.request.RequestInstance;
import com.privito.dbAppRequest2.request.analysis.RequestResultAnalysis;
import com.privito.dbAppRequest2.request.callback.OnRequestResult;
import com.privito.dbAppRequest2.request.callback.ResultCallback;
import com.privito.dbAppRequest2.request.execute.ResultExecute;
import com.privito.dbAppRequest2.request.requestInfo.RequestControlInfo;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.requestInfo.UpdateStreamInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest2.request.transport.http.HttpCookieRepository;
import com.privito.dbAppRequest2.request.urlGroup.UrlGroup;
import com.privito.dbAppRequest2.request.urlGroup.UrlGroupInstance;
import com.privito.dbAppRequest2.request.urlGroup.http.HttpUrlGroup;
import com.privito.dbAppRequest2.request.util.RequestControlInfoUtil;
import com.privito.dbAppRequest4Android.client.analysis.ClientResultAnalysis;
import com.privito.dbAppRequest4Android.client.analysis.SoftwareUpdateAnalysis;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonBuilder;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientInstance {
	private static final Log logger=LogFactory.getLog(ClientInstance.class);
	
	private ClientInstance() {
		addUpdateSoftwareUrlGroup(new String[]{
				"http://update.vendor.example:9080/dbAppUpdate"
		});
		RequestInstance.getInstance().registerRequestResultAnalysis(ClientResultAnalysis.class);
	}
	
	private static ClientInstance clientInstance;
	
	/**
	 * Creates the instance on the first call and returns the same object afterwards, so the
	 * constructor's registrations run once.
	 */
	public static ClientInstance getInstance() {
		if(clientInstance==null) {
			clientInstance=new ClientInstance();
		}
		return clientInstance;
	}
	
	private JsonBuilder jb;
	public static final String UPDATE_SOFTWARE_GROUP_KEY="updateSoftwareGroupKey";
	public static final String MAIN_BUSINESS_GROUP_KEY="businessGroupKey";
	/**
	 * Instantiates the class through its no-argument constructor. Any failure is logged and
	 * rethrown unchecked, and the builder already held, if any, stays in place.
	 */
	public void registerJsonBuilder(Class<? extends JsonBuilder> jbClass) {
		try {
			jb=jbClass.newInstance();
		} catch (Exception e) {
			logger.error(e);
			throw new RuntimeException(e);
		}
	}
	/**
	 * Fails fast until registerJsonBuilder has succeeded, so login and every params-based
	 * sendRequestInfo depend on that registration.
	 */
	public JsonBuilder getJsonBuilder() {
		if(jb==null) {
			throw new NullPointerException("Not Register Json Builder ");
		}
		return jb;
	}
	
	/**
	 * Both fixed groups use no test method and a zero test sleep time. Only the business group can
	 * carry a cookie repository.
	 */
	public void addUpdateSoftwareUrlGroup(String[] urlStrings) {
		this.addUrlGroup(UPDATE_SOFTWARE_GROUP_KEY, null, 0, urlStrings, null);
	}
	public void addMainBusinessUrlGroup(String[] urlStrings,HttpCookieRepository cookieRepository) {
		this.addUrlGroup(MAIN_BUSINESS_GROUP_KEY, null, 0, urlStrings, cookieRepository);
	}
	/**
	 * 主业务服务的URL，没有注册时为空数组
	 * @return
	 */
	public String[] getMainBusinessUrlGroups() {
		UrlGroup group=UrlGroupInstance.getInstance().findUrlGroup(MAIN_BUSINESS_GROUP_KEY);
		// A null lookup means the business group was never added; an empty array is returned so
		// callers need no null check.
		return group==null ? new String[0] : group.getUrlStrings();
	}
	public void addUrlGroup(String groupKey,String testMethod,int testThreadSleepTime,String[] urlStrings,HttpCookieRepository cookieRepository) {
		UrlGroupInstance.getInstance().addUrlGroup(new HttpUrlGroup(groupKey, testMethod, testThreadSleepTime, urlStrings, cookieRepository));
	}
	
	public void registerExecute(String key,ResultExecute execute) {
		RequestInstance.getInstance().registerExecute(key, execute);
	}
	
	public void registerExecute(Class clazz,ResultExecute execute) {
		RequestInstance.getInstance().registerExecute(clazz, execute);
	}
	public void registerExecutes(Map<String,ResultExecute> executes) {
		RequestInstance.getInstance().registerExecutes(executes);
	}
	/**
	 * 系统特殊请求接口
	 * @param softno
	 * @param version
	 * @param callback
	 */
	public void checkVersion(String softno,String version,ResultCallback callback) {
		// The update group always exists here because the constructor registered it. For example,
		// softno "A01" and version "1.2" are sent as "A01|1.2".
		RequestInfo requestInfo=UrlGroupInstance.getInstance().findUrlGroup(UPDATE_SOFTWARE_GROUP_KEY).createRequest("checkVersion.action", RequestControlInfoUtil.defaultControlInfo());
		requestInfo.addParam("oldVersion", softno+"|"+version);
		requestInfo.registerCallback(callback);
		// SoftwareUpdateAnalysis is attached to this request alone; downloadSoftware below
		// attaches none of its own.
		requestInfo.registerRequestResultAnalysis(SoftwareUpdateAnalysis.class);
		RequestInstance.getInstance().sendRequestInfoAsync(requestInfo);
	}
	/**
	 * 系统特殊请求接口
	 * @param softno
	 * @param newVersion
	 * @param callback
	 */
	public void downloadSoftware(String softno,String newVersion,ResultCallback callback) {
		RequestInfo requestInfo=UrlGroupInstance.getInstance().findUrlGroup(UPDATE_SOFTWARE_GROUP_KEY).createRequest("downloadSoftware.action", RequestControlInfoUtil.defaultControlInfo());
		requestInfo.addParam("version", softno+"|"+newVersion);
		requestInfo.registerCallback(callback);
		RequestInstance.getInstance().sendRequestInfoAsync(requestInfo);
	}
	
	
	
	/**
	 * 系统特殊请求接口
	 * @param fileName
	 * @param ins
	 * @param callback
	 */
	public void updateResource(String fileName,InputStream ins,ResultCallback callback) {
		// Like every business-group request below, this requires addMainBusinessUrlGroup to have
		// been called first.
		RequestInfo requestInfo=UrlGroupInstance.getInstance().findUrlGroup(MAIN_BUSINESS_GROUP_KEY).createRequest("updateResource.action", RequestControlInfoUtil.defaultControlInfo());
		// Flags the request as a stream upload; the file name and its InputStream travel together
		// as one UpdateStreamInfo parameter.
		requestInfo.addProperty("updateStream", true);
		requestInfo.addParam("resource", new UpdateStreamInfo(fileName, ins));
		requestInfo.registerCallback(callback);
		RequestInstance.getInstance().sendRequestInfoAsync(requestInfo);
	}
	/**
	 * 系统特殊请求接口
	 * @param imageUrl
	 * @param callback
	 */
	public void downloadImage(String imageUrl,ResultCallback callback) {
		// Defaults to sending in the background.
		this.downloadImage(imageUrl, callback, true);
	}
	/**
	 * 系统特殊请求接口
	 * @param imageUrl
	 * @param callback
	 * @param async
	 */
	public void downloadImage(String imageUrl,ResultCallback callback,boolean async) {
		RequestInfo requestInfo=UrlGroupInstance.getInstance().findUrlGroup(MAIN_BUSINESS_GROUP_KEY).createRequest("downloadResource!showImage.action", RequestControlInfoUtil.defaultControlInfo());
		requestInfo.addParam("fileUrl", imageUrl);
		requestInfo.registerCallback(callback);
		if(async) {
			RequestInstance.getInstance().sendRequestInfoAsync(requestInfo);
		}else {
			// The synchronous result is discarded here, so the callback is the only way to see the
			// outcome.
			RequestInstance.getInstance().sendRequestInfoSync(requestInfo);
		}
	}
	/**
	 * 系统特殊请求接口
	 * @param fileUrl
	 * @param fileName
	 * @param callback
	 */
	public void downloadResource(String fileUrl,String fileName,ResultCallback callback) {
		RequestInfo requestInfo=UrlGroupInstance.getInstance().findUrlGroup(MAIN_BUSINESS_GROUP_KEY).createRequest("downloadResource.action", RequestControlInfoUtil.defaultControlInfo());
		requestInfo.addParam("fileUrl", fileUrl);
		requestInfo.addParam("fileName", fileName);
		requestInfo.registerCallback(callback);
		RequestInstance.getInstance().sendRequestInfoAsync(requestInfo);
	}
	
	public void logout(final ResultCallback callback) {
		RequestInfo requestInfo=UrlGroupInstance.getInstance().findUrlGroup(MAIN_BUSINESS_GROUP_KEY).createRequest("logout.action", RequestControlInfoUtil.defaultControlInfo());
		// Wraps the caller's callback so the heartbeat stops whether logout completes or faults;
		// onRequest is forwarded unchanged.
		requestInfo.registerCallback(new ResultCallback() {
			public OnRequestResult onRequest(RequestInfo request) {
				return callback.onRequest(request);
			}
			public void onFault(RequestInfo request,
					RuntimeException e) {
				stopHeartBeat();
				callback.onFault(request, e);
			}
			private void stopHeartBeat() {
				// The field is null when no login has completed or the heartbeat has already
				// exited.
				if(heartBeatThread!=null) {
					heartBeatThread.interrupt();
				}
			}
			public void onComplete(RequestInfo request,
					TransportResult tranResult) {
				stopHeartBeat();
				callback.onComplete(request, tranResult);
			}
		});
		RequestInstance.getInstance().sendRequestInfoAsync(requestInfo);
	}
	public void login(Object params,final ResultCallback callback) {
		RequestInfo requestInfo=UrlGroupInstance.getInstance().findUrlGroup(MAIN_BUSINESS_GROUP_KEY).createRequest("login.action", RequestControlInfoUtil.defaultControlInfo());
		// Serializes params before anything is sent, so a missing JSON builder throws here, on the
		// caller's thread.
		String value = getJsonBuilder().toJsonAndHex(params);
		requestInfo.addParam("d", value);
		requestInfo.registerCallback(new ResultCallback() {
			public OnRequestResult onRequest(RequestInfo request) {
				return callback.onRequest(request);
			}
			public void onFault(RequestInfo request,
					RuntimeException e) {
				callback.onFault(request, e);
			}
			// Only a completed login starts the heartbeat; onFault just forwards, so a failed
			// login leaves no thread behind.
			public void onComplete(RequestInfo request,
					TransportResult tranResult) {
				// keep the session alive every ten minutes until logout interrupts the thread
				heartBeatThread=new Thread(new Runnable() {
					public void run() {
						// Thread.interrupted clears the flag as it reads it. An interrupt that
						// arrives while a heartbeat is being sent is caught here at the top of the
						// loop.
						while(!Thread.interrupted()) {
							// Uses the resend control info rather than the default one used by the
							// other requests.
							RequestInfo requestInfo=UrlGroupInstance.getInstance().findUrlGroup(MAIN_BUSINESS_GROUP_KEY).createRequest("getLoginUserInformation!heartBeatCheck.action", RequestControlInfoUtil.defaultReSendControlInfo());
							try {
								RequestInstance.getInstance().sendRequestInfoSync(requestInfo);
								logger.debug("Heart Beat Success");
							} catch (Exception e) {
								// A failed heartbeat is only logged, and the loop keeps going, so
								// one transport error does not end the keep-alive.
								logger.debug("Heart Beat Fault,Reason is [ "+e.getMessage()+"]");
							}
							try {
								// 1000*60*10 = 600000 ms between heartbeats.
								Thread.sleep(1000*60*10);
							} catch (InterruptedException e) {
								// An interrupt during the sleep, the usual case when logout calls
								// stopHeartBeat, clears the shared field and ends the thread.
								heartBeatThread=null;
								break;
							}
						}
					}
				});
				// As a daemon the heartbeat never keeps the JVM alive on its own.
				heartBeatThread.setDaemon(true);
				heartBeatThread.setName("heartBeat");
				heartBeatThread.start();
				// The thread is already running when the caller's onComplete runs.
				callback.onComplete(request, tranResult);
			}
		});
		
		RequestInstance.getInstance().sendRequestInfoAsync(requestInfo);
	}
	
	
	
	private Thread heartBeatThread;
	
	public TransportResult sendRequestInfoSync(RequestInfo requestInfo) {
		return RequestInstance.getInstance().sendRequestInfoSync(requestInfo);
	}
	public void sendRequestInfoAsync(RequestInfo requestInfo) {
		RequestInstance.getInstance().sendRequestInfoAsync(requestInfo);
	}
	
	/**
	 * An async send returns null; its result reaches only the registered callback.
	 */
	public TransportResult sendRequestInfo(RequestInfo requestInfo,boolean isAsync) {
		if(isAsync) {
			this.sendRequestInfoAsync(requestInfo);
		}else {
			return this.sendRequestInfoSync(requestInfo);
		}
		return null;
	}
	public RequestInfo createRequestInfo(String action,RequestControlInfo requestControlInfo) {
		// A null control info falls back to the default one, as in the full sendRequestInfo.
		return UrlGroupInstance.getInstance().findUrlGroup(MAIN_BUSINESS_GROUP_KEY).createRequest(action, (requestControlInfo==null?RequestControlInfoUtil.defaultControlInfo():requestControlInfo));
	}
	/**
	 * Synchronous with no callback; the transport result is returned directly.
	 */
	public TransportResult sendRequestInfo(String action,Object params) {
		return this.sendRequestInfo(action, params, null, false);
	}
	/**
	 * Asynchronous; the null return of the delegated call is dropped.
	 */
	public void sendRequestInfo(String action,Object params,ResultCallback callback) {
		sendRequestInfo(action,params,callback,true);
	}
	
	public TransportResult sendRequestInfo(String action,Object params,ResultCallback callback,boolean isAsync) {
		return this.sendRequestInfo(action, params, callback, isAsync, null, null);
	}
	public TransportResult sendRequestInfo(String action,Object params,ResultCallback callback,boolean isAsync,RequestControlInfo requestControlInfo,Class<RequestResultAnalysis> rra) {
		return this.sendRequestInfo(action, params,null, callback, isAsync, requestControlInfo, rra);
	}
	/**
	 * The shorter overloads pass null for attributeNames, and for rra when none is given.
	 * attributeNames goes to the JSON builder together with params, and rra is registered on the
	 * request as given.
	 */
	public TransportResult sendRequestInfo(String action,Object params,List<String> attributeNames, ResultCallback callback,boolean isAsync,RequestControlInfo requestControlInfo,Class<RequestResultAnalysis> rra) {
		
		RequestInfo requestInfo=UrlGroupInstance.getInstance().findUrlGroup(MAIN_BUSINESS_GROUP_KEY).createRequest(action, (requestControlInfo==null?RequestControlInfoUtil.defaultControlInfo():requestControlInfo));
		String value = getJsonBuilder().toJsonAndHex(params,attributeNames);
		logger.debug("Request Param :"+value);
		requestInfo.addParam("d", value);
		requestInfo.registerRequestResultAnalysis(rra);
		requestInfo.registerCallback(callback);
		if(isAsync) {
			sendRequestInfoAsync(requestInfo);
		}else {
			return sendRequestInfoSync(requestInfo);
		}
		return null;
	}
	
}
