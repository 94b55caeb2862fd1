package com.privito.dbAppLZZ4Android.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.privito.dbAppLZZ4Android.activity.NotifyDataChangedInterface;
import com.privito.dbAppLZZ4Android.activity.login.LoginActivity;
import com.privito.dbAppLZZ4Android.util.LoginUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Singleton that queues requests refused for lack of login and replays them all once an auto-login
 * succeeds.
 */
public class AutoLoginInstance {
	private static AutoLoginInstance instance = new AutoLoginInstance();
	
	private Set<NextRequestInfo> nextRequests = new HashSet<AutoLoginInstance.NextRequestInfo>();
	private Set<NotifyDataChangedInterface> dataChangedInfos = new HashSet<NotifyDataChangedInterface>();
	
	private AutoLoginInstance(){
		
	}
	
	/**
	 * Passed to LoginUtil.autoLogin. Any message it receives replays the queued requests, whatever
	 * the message holds.
	 */
	private Handler loginSuccessHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			afterLogin();
		};
	};
	
	public static AutoLoginInstance getInstance(){
		return instance;
	}
	
	public synchronized void login(Context context, RequestInfo requestInfo){
		NextRequestInfo info = new NextRequestInfo();
		info.context = context;
		info.requestInfo = requestInfo;
		
		nextRequests.add(info);
		executeLogin(context);
	}

	private void executeLogin(Context context) {
		if (LoginUtil.canAutoLogin()) {
			// Only the first queued request starts an auto-login. Later requests wait in the set
			// and are replayed by that same login.
			if (nextRequests.size() == 1) {
				LoginUtil.autoLogin(context, loginSuccessHandler);
			}
		} else {
			buildAndShow(context);
		}
	}

	private void buildAndShow(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("afterLogin", "afterAutoLogin");
		// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
	
	public void afterLogin(){
		for (NextRequestInfo info : nextRequests) {
			RequestUtil.sendRequestInfo(info.context, info.requestInfo, true);
		}
		
		// Emptying the queue resets the size check in executeLogin, so the next failed request
		// starts a new auto-login.
		nextRequests.clear();
		
		for (NotifyDataChangedInterface dataChanged : dataChangedInfos) {
			dataChanged.notifyChanged();
		}
	}
	
	public synchronized void removeAllRequests(){
		nextRequests.clear();
	}
	
	public void registerAfterLogonChanged(NotifyDataChangedInterface dataChangedParam){
		dataChangedInfos.add(dataChangedParam);
	}
	
	public void removeAfterLogonChanged(NotifyDataChangedInterface dataChangedParam){
		dataChangedInfos.remove(dataChangedParam);
	}
	
	class NextRequestInfo{
		Context context;
		RequestInfo requestInfo;
	}
}
