package com.privito.dbAppLZZ4Android.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.AutoLoginInstance;
import com.privito.dbAppLZZ4Android.log.MyLog;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.LoginUtil;

import java.util.HashMap;

public class LoginActivity extends Activity {
	
	private EditText custnoView;
	private EditText userCodeView;
	private EditText userPasswordView;
	private Button loginButton;
	private Button settingButton;
	private Button bluetoothButton;
	
	//登录成功后要打开的界面类名，或"afterAutoLogin"
	private String afterLogin;
	
	/**
	 * 登录成功（含登录后的信息加载）
	 */
	private Handler loginSuccessHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if("afterAutoLogin".equals(afterLogin)){
				// 自动登录失败后重新登录，继续发送登录前的请求
				AutoLoginInstance.getInstance().afterLogin();
			}else{
				try {
					startActivity(new Intent(LoginActivity.this, Class.forName(afterLogin)));
				} catch (ClassNotFoundException e) {
					MyLog.e("LoginActivity", "afterLogin not found", e);
				}
			}
			LoginActivity.this.finish();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		receiveInfo();
		bindComponent();
		bindInfoAndListener();
	}
	
	private void receiveInfo(){
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			afterLogin = bundle.getString("afterLogin");
		}
	}
	
	private void bindComponent(){
		setContentView(R.layout.login);
		custnoView = (EditText) findViewById(R.id.custno);
		userCodeView = (EditText) findViewById(R.id.userCode);
		userPasswordView = (EditText) findViewById(R.id.userPassword);
		loginButton = (Button) findViewById(R.id.loginButton);
		settingButton = (Button) findViewById(R.id.settingButton);
		bluetoothButton = (Button) findViewById(R.id.bluetoothButton);
	}
	
	private void bindInfoAndListener(){
		//上次登录的信息
		custnoView.setText(SettingInfo.getInstance().getString("custno", ""));
		userCodeView.setText(SettingInfo.getInstance().getString("userCode", ""));
		userPasswordView.setText(SettingInfo.getInstance().getString("userPassword", ""));
		
		loginButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(!FastDoubleClickUtil.isFastDoubleClick()){
					// 为空的检查在LoginUtil.doLogin中进行
					HashMap<String, String> loginInfo = new HashMap<String, String>();
					loginInfo.put("custno", custnoView.getText().toString());
					loginInfo.put("userCode", userCodeView.getText().toString());
					loginInfo.put("userPassword", userPasswordView.getText().toString());
					LoginUtil.doLogin(LoginActivity.this, loginInfo, loginSuccessHandler);
				}
			}
		});
		
		//打印设置
		settingButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(LoginActivity.this, SettingActivity.class));
			}
		});
		
		//蓝牙打印机
		bluetoothButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(LoginActivity.this, BluetoothActivity.class));
			}
		});
	}
}
