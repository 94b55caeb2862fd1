/*
 * Runs a scripted sequence through the shared client instance, with the builder class registered
 * here for JSON handling: two debug loads, a login, an area lookup and a logout. Each success
 * callback prints the returned object. A five-second sleep follows every call, which spaces the
 * calls apart and keeps main running until the last result can print.
 */
package com.privito.dbAppRequest4Android.test;

import com.privito.dbAppRequest2.request.callback.DefaultResultCallback;
import com.privito.dbAppRequest2.request.execute.AbstractErrorResultExecute;
import com.privito.dbAppRequest2.request.future.AllreadySolveFaultException;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.jsonLibAnalysis.JsonLibBuilder;

import java.util.HashMap;
import java.util.Map;

public class TestClientOfJsonLib {
	public static void main(String[] args) throws InterruptedException, AllreadySolveFaultException {
		// The builder is registered before anything else, so every request below goes out with it
		// in place.
		ClientInstance.getInstance().registerJsonBuilder(JsonLibBuilder.class);
		
		// Errors under this key are reported by printing their message; the handler returns false.
		ClientInstance.getInstance().registerExecute("businessError", new AbstractErrorResultExecute() {
			@Override
			public boolean execute(RequestInfo info, TransportResult transResult, RuntimeException e) {
				System.out.println(e.getMessage());
				return false;
			}
		});
		// Same behaviour as the business handler: it prints the message only, with no stack trace,
		// and returns false.
		ClientInstance.getInstance().registerExecute("faultError", new AbstractErrorResultExecute() {
			@Override
			public boolean execute(RequestInfo info, TransportResult transResult, RuntimeException e) {
				System.out.println(e.getMessage());
				return false;
			}
		});
		
		// Null is passed where the other calls pass a parameter map, so this request carries no
		// parameters.
		ClientInstance.getInstance().sendRequestInfo("loadClientDebug.action", null, new DefaultResultCallback() {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object returnObject) {
				System.out.println(returnObject);
			}

		});
		Thread.sleep(5000);
		ClientInstance.getInstance().sendRequestInfo("loadClientDebug1.action", null, new DefaultResultCallback() {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object returnObject) {
				System.out.println(returnObject);
			}

		});
		Thread.sleep(5000);
		Map<String, String> map = new HashMap<String, String>();
		// The login fields travel in a plain map under the keys custno, userCode and userPassword.
		map.put("custno", "testnewcust");
		map.put("userCode", "admin");
		map.put("userPassword", "<password>");
		ClientInstance.getInstance().login(map, new DefaultResultCallback() {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object returnObject) {
				System.out.println(returnObject);
			}

		});
		Thread.sleep(5000);
		Map<String, String> map2 = new HashMap<String, String>();
		map2.put("areano", "053101");
		// This call comes after login and before logout, so it runs with whatever session state
		// login leaves behind.
		ClientInstance.getInstance().sendRequestInfo("areaView.action", map2, new DefaultResultCallback() {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object returnObject) {
				System.out.println(returnObject);
			}

		});
		Thread.sleep(5000);
		ClientInstance.getInstance().logout(new DefaultResultCallback() {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object returnObject) {
				System.out.println(returnObject);
			}

		});
		// The final sleep gives the logout result time to print before main returns.
		Thread.sleep(5000);
	}
}
