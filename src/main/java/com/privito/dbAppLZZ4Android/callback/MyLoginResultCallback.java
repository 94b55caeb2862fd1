/*
 * Extends the wait-dialog-hiding callback with login handling. A LogonException is not passed to
 * the parent. Instead, the failed RequestInfo goes into a message, and its handler asks
 * AutoLoginInstance to log in again with that request. A UserInvalidPermissionException finishes
 * the hosting Activity and then gets the normal fault handling.
 */
package com.privito.dbAppLZZ4Android.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.evsatia.businessException.LogonException;

import com.privito.dbAppLZZ4Android.activity.WaitDialog;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest4Android.client.UserInvalidPermissionException;

public class MyLoginResultCallback extends MyResultCallback {

	private Context context;
	
	public MyLoginResultCallback(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Built with the no-argument Handler constructor, so the re-login runs on the Looper of the
	 * thread that created this callback.
	 */
	private Handler logonHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			RequestInfo requestInfo = (RequestInfo) data.getSerializable("requestInfo");
			AutoLoginInstance.getInstance().login(context, requestInfo);
		}
	};
	
	@Override
	public void onFault(RequestInfo requestInfo, RuntimeException ex) {
		if(ex instanceof LogonException){
			//LogonException
			Message msg = Message.obtain(logonHandler);
			// The Bundle carries the request under the key "requestInfo", which handleMessage
			// reads back.
			Bundle data = new Bundle(1);
			data.putSerializable("requestInfo", requestInfo);
			msg.setData(data);
			
			logonHandler.sendMessage(msg);
			WaitDialog.getInstance().hide();
		}else if(ex instanceof UserInvalidPermissionException){
			// Only an Activity context can be finished; with any other context the fault still
			// goes to the parent.
			if(context instanceof Activity){
				((Activity)context).finish();
			}
			super.onFault(requestInfo, ex);
		}else{
			super.onFault(requestInfo, ex);
		}
	}
	
	
	
}
