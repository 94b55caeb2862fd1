/*
 * Base activity that supplies exit, logout and a double-press of back to exit. logoutApplication
 * sends a logout request when a user is logged in. On success or failure it posts to
 * logoutHandler, which clears the login state and the auto-login requests, turns off the
 * "autLogin" setting, opens LoginActivity with MainActivity as "afterLogin", and finishes this
 * activity.
 */
package com.privito.dbAppLZZ4Android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import com.privito.dbAppLZZ4Android.activity.login.LoginActivity;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;
import com.privito.dbAppLZZ4Android.activity.main.MainGridAdapter;
import com.privito.dbAppLZZ4Android.callback.AutoLoginInstance;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

public class MyActivity extends Activity {
	
	/**
	 * 服务注销
	 */
	private Handler logoutHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			// 移除当前登录的用户信息，以便重新登录
			LoginUserInfo.getInstance().clear();
			AutoLoginInstance.getInstance().removeAllRequests();
			// The key "autLogin" must match the one read elsewhere for automatic login.
			SettingInfo.getInstance().putBoolean(MyActivity.this, "autLogin", false);
			
			// 切换到初始登录界面
			Intent intent = new Intent(MyActivity.this,LoginActivity.class);
			intent.putExtra("afterLogin", MainActivity.class.getName());
			startActivity(intent);
			MainGridAdapter.distroyItems();
			MyActivity.this.finish();
		}
	};
	
	/**
	 * 执行程序的退出
	 */
	public void exitApplication(){
		MainGridAdapter.distroyItems();
		finish();
	}
	
	/**
	 * 服务注销
	 */
	public void logoutApplication(){
		if(LoginUserInfo.getInstance().isLogin()){
			// 注销服务器
			RequestUtil.logout(MyActivity.this, new MyLoginResultCallback(MyActivity.this){
				@Override
				protected void onSuccessComplete(RequestInfo requestInfo, TransportResult transportResult, Object outputValueObject) {
					// Clearing the login state goes through the handler rather than being done
					// directly here.
					MyActivity.this.logoutHandler.sendEmptyMessage(0);
				}
				
				@Override
				public void onFault(RequestInfo requestInfo, RuntimeException failure) {
					// On failure the wait dialog is hidden first, and the user is still logged out
					// locally.
					WaitDialog.getInstance().hide();
					MyActivity.this.logoutHandler.sendEmptyMessage(0);
				}
			});
		}else{
			logoutHandler.sendEmptyMessage(0);
		}
	}
	
	/**
	 * Starts at 0, so the first back press is always more than 2 seconds after it and shows the
	 * toast.
	 */
	private long firstTime;        // 记录首次按下回退键的时间
	
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();// 记录第二次回退事件时间
            // A press at 10000 ms followed by one at 11500 ms (gap 1500) exits. A second press at
            // 12500 ms (gap 2500) shows the toast again and restarts the window.
            if (secondTime - firstTime > 2 * 1000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
            }else{
            	exitApplication();
            }
            // The back key is always consumed here, so the default back behaviour never runs.
            flag = true;
        } else {
            flag = super.onKeyUp(keyCode, event);
        }
        return flag;
    }

}
