package com.privito.dbAppLZZ4Android.util;

import android.content.Context;

import com.privito.dbAppLZZ4Android.activity.WaitDialog;
import com.privito.dbAppRequest2.request.analysis.RequestResultAnalysis;
import com.privito.dbAppRequest2.request.callback.ResultCallback;
import com.privito.dbAppRequest2.request.requestInfo.RequestControlInfo;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.urlGroup.UrlGroupInstance;
import com.privito.dbAppRequest2.request.util.RequestControlInfoUtil;
import com.privito.dbAppRequest4Android.client.ClientInstance;

import java.io.InputStream;
import java.util.List;

/**
 * 服务器请求工具类：发送前显示等待窗口（回调MyResultCallback中关闭）
 */
public class RequestUtil {

	/**
	 * 中间服务的请求分组（MyApplication中注册），没有主业务服务地址时使用
	 */
	private static final String MAIN_GROUP_KEY = "dbAppMain";

	public static void sendRequestInfo(Context context, String action, Object params, ResultCallback callback) {
		sendRequestInfo(context, action, params, null, callback, true, null, null);
	}

	/**
	 * 发送请求，还没有主业务服务地址时（如登录前查找主业务服务地址）经由中间服务分组发送
	 * @param attributeNames	不提交的属性名
	 */
	public static void sendRequestInfo(Context context, String action, Object params, List<String> attributeNames,
			ResultCallback callback, boolean isAsync, RequestControlInfo requestControlInfo, Class<RequestResultAnalysis> rra) {
		WaitDialog.getInstance().show(context);
		if (ClientInstance.getInstance().getMainBusinessUrlGroups().length > 0) {
			ClientInstance.getInstance().sendRequestInfo(action, params, attributeNames, callback, isAsync, requestControlInfo, rra);
		} else {
			RequestInfo requestInfo = UrlGroupInstance.getInstance().findUrlGroup(MAIN_GROUP_KEY).createRequest(action,
					(requestControlInfo == null ? RequestControlInfoUtil.defaultControlInfo() : requestControlInfo));
			requestInfo.addParam("d", ClientInstance.getInstance().getJsonBuilder().toJsonAndHex(params, attributeNames));
			requestInfo.registerRequestResultAnalysis(rra);
			requestInfo.registerCallback(callback);
			ClientInstance.getInstance().sendRequestInfo(requestInfo, isAsync);
		}
	}

	/**
	 * 重新发送请求（自动登录后）
	 */
	public static void sendRequestInfo(Context context, RequestInfo requestInfo, boolean isAsync) {
		WaitDialog.getInstance().show(context);
		ClientInstance.getInstance().sendRequestInfo(requestInfo, isAsync);
	}

	public static void login(Context context, Object params, ResultCallback callback) {
		WaitDialog.getInstance().show(context);
		ClientInstance.getInstance().login(params, callback);
	}

	public static void logout(Context context, ResultCallback callback) {
		WaitDialog.getInstance().show(context);
		ClientInstance.getInstance().logout(callback);
	}

	public static void updateResource(Context context, String fileName, InputStream ins, ResultCallback callback) {
		WaitDialog.getInstance().show(context);
		ClientInstance.getInstance().updateResource(fileName, ins, callback);
	}

	public static void downloadImage(Context context, String imageUrl, ResultCallback callback, boolean isAsync) {
		WaitDialog.getInstance().show(context);
		ClientInstance.getInstance().downloadImage(imageUrl, callback, isAsync);
	}
}
