/*
 * Runs a version check through the shared client instance, with the builder class registered here
 * for JSON handling. Both error handlers are registered before checkVersion is called, so they are
 * already in place when a response arrives.
 */
package com.privito.dbAppRequest4Android.test;

import com.privito.dbAppRequest2.request.callback.DefaultResultCallback;
import com.privito.dbAppRequest2.request.execute.AbstractErrorResultExecute;
import com.privito.dbAppRequest2.request.future.AllreadySolveFaultException;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.gsonAnalysis.MyGsonBuilder;

public class TestCheckVersionOfGson {
	public static void main(String[] args) throws InterruptedException, AllreadySolveFaultException {
		ClientInstance.getInstance().registerJsonBuilder(MyGsonBuilder.class);
		
		// Errors under this key are reported only by printing their message; the handler returns
		// false.
		ClientInstance.getInstance().registerExecute("businessError", new AbstractErrorResultExecute() {
			@Override
			public boolean execute(RequestInfo info, TransportResult transResult, RuntimeException e) {
				System.out.println(e.getMessage());
				return false;
			}
		});
		// This handler also prints the full stack trace.
		ClientInstance.getInstance().registerExecute("faultError", new AbstractErrorResultExecute() {
			@Override
			public boolean execute(RequestInfo info, TransportResult transResult, RuntimeException e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
				return false;
			}
		});
		
		// Sends the client name with version 0.0.0. Only the success hook is overridden, and it
		// prints a fixed marker.
		ClientInstance.getInstance().checkVersion("dbApp4Standard-Android", "0.0.0", new DefaultResultCallback() {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object returnObject) {
				System.out.println("aaaaa");
			}

		});
		// Keeps main alive for five seconds so the callback's output can appear before the program
		// ends.
		Thread.sleep(5000);
	}
}
