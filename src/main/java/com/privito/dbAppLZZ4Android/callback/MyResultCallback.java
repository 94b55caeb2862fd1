/*
 * Hides the shared WaitDialog after the parent callback has handled a completed or a failed
 * request. A progress dialog shown before sending therefore closes once a response or a fault
 * arrives.
 */
package com.privito.dbAppLZZ4Android.callback;

import com.privito.dbAppLZZ4Android.activity.WaitDialog;
import com.privito.dbAppRequest2.request.callback.DefaultResultCallback;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

public class MyResultCallback extends DefaultResultCallback {

	@Override
	public void onComplete(RequestInfo requestInfo, TransportResult tranResult) {
		super.onComplete(requestInfo, tranResult);
		WaitDialog.getInstance().hide();
	}
	
	@Override
	public void onFault(RequestInfo requestInfo, RuntimeException ex) {
		super.onFault(requestInfo, ex);
		WaitDialog.getInstance().hide();
	}
}
