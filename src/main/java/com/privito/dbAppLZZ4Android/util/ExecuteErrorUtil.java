/*
 * Registers five handlers on the shared ClientInstance that log a failed request through MyLog and
 * show an error message to the user. Two are keyed by exception class (VersionException,
 * DisconnectException) and three by string keys (faultError, businessError, loginError). The
 * context passed in is captured by all five handlers for as long as they stay registered. It is
 * used to load resource strings and to show each message.
 */
package com.privito.dbAppLZZ4Android.util;

import android.content.Context;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.log.MyLog;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppRequest2.request.execute.AbstractErrorResultExecute;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.DisconnectException;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.exception.VersionException;

/**
 * 请求错误解决方法工具
 */
public class ExecuteErrorUtil {
	
	/**
	 * 注册请求错误时解决方法
	 * @param context	用于显示错误信息的上下文
	 */
	public static void registerErrorExecute(final Context context) {
		// 版本升级异常
		ClientInstance.getInstance().registerExecute(VersionException.class, new AbstractErrorResultExecute() {
			@Override
			public boolean execute(RequestInfo requestInfo, TransportResult transResult, RuntimeException runtimeException) {
				MyLog.e("FaultError", "Request Fault Error", runtimeException);
				// The text comes from a string resource, so every version failure shows the same
				// message whatever the exception says.
				ToastRequestErrorInfoService.showErrorMessage(context, context.getResources().getText(R.string.version_error_message));
				return false;
			}
		});
		// 断开连接
		ClientInstance.getInstance().registerExecute(DisconnectException.class, new AbstractErrorResultExecute() {
			@Override
			public boolean execute(RequestInfo requestInfo, TransportResult transResult, RuntimeException runtimeException) {
				MyLog.e("FaultError", "Request Fault Error", runtimeException);
				// As with version errors, a disconnect shows the fixed not-connected resource text
				// rather than the exception message.
				ToastRequestErrorInfoService.showErrorMessage(context, context.getResources().getText(R.string.title_not_connected));
				return false;
			}
		});
		
		ClientInstance.getInstance().registerExecute("faultError", new AbstractErrorResultExecute() {
			@Override
			public boolean execute(RequestInfo requestInfo, TransportResult transResult, RuntimeException runtimeException) {
				MyLog.e("FaultError", "Request Fault Error", runtimeException);
				// faultError and businessError show the exception's own message, so the user sees
				// whatever text the request layer put into it.
				ToastRequestErrorInfoService.showErrorMessage(context, runtimeException.getMessage());
				return false;
			}
			
		});
		
		ClientInstance.getInstance().registerExecute("businessError", new AbstractErrorResultExecute() {
			@Override
			public boolean execute(RequestInfo requestInfo, TransportResult transResult, RuntimeException runtimeException) {
				// Logged under the BusinessError tag, though the log text matches the other
				// handlers.
				MyLog.e("BusinessError", "Request Fault Error", runtimeException);
				ToastRequestErrorInfoService.showErrorMessage(context, runtimeException.getMessage());
				return false;
			}
			
		});
		
		ClientInstance.getInstance().registerExecute("loginError", new AbstractErrorResultExecute() {
			@Override
			public boolean execute(RequestInfo requestInfo, TransportResult transResult, RuntimeException runtimeException) {
				MyLog.e("LoginError", "Request Fault Error", runtimeException);
				// Unlike the other string-keyed handlers, the exception message is not shown; a
				// fixed not-logged-in message from resources is used instead.
				ToastRequestErrorInfoService.showErrorMessage(context, context.getString(R.string.application_login_message_no_login_error));
				return false;
			}
		});
	}
}
