/*
 * Home screen shown after login: a grid whose content depends on a checkbox, with the checkbox
 * state kept in SettingInfo under key "0". onCreate restores the checkbox, builds the grid adapter
 * from it and starts the notice timer. onStart fills in the user, customer and organization
 * labels, or finishes the screen when no user is logged in.
 */
package com.privito.dbAppLZZ4Android.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.BaseActivity;
import com.privito.dbAppLZZ4Android.activity.main.MainGridAdapter;
import com.privito.dbAppLZZ4Android.model.FindLoginOrgCallback;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.myTimer.NoticeNotifyTimer;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.organizationValueObject.OrganizationValueObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	private GridView gridView;
	private CheckBox checkView;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		checkView = (CheckBox)findViewById(R.id.checkStatus);
		// A stored 1 means checked and 2 unchecked; 0, the value when nothing is stored, keeps the
		// state set in the layout.
		int status = SettingInfo.getInstance().getInt("0", 0);
		switch (status) {
			case 1:
				checkView.setChecked(true);
				break;
			case 2:
				checkView.setChecked(false);
				break;
			default:
				break;
		}
		gridView = (GridView)findViewById(R.id.gridview);
		MainGridAdapter adapter = new MainGridAdapter(this, checkView.isChecked());
		gridView.setAdapter(adapter);
		// The timer is obtained with the application context rather than this activity.
		NoticeNotifyTimer.getInstance(getApplicationContext()).start();
		checkView.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// An accepted click clears the old adapter, builds a new one for the new
						// checkbox state and stores that state as 1 or 2.
						if(!FastDoubleClickUtil.isFastDoubleClick()){
							((MainGridAdapter)gridView.getAdapter()).clear();
							MainGridAdapter adapter = new MainGridAdapter(MainActivity.this, checkView.isChecked());
							gridView.setAdapter(adapter);
							SettingInfo.getInstance().putInt(
									getApplicationContext(), 
									"0", 
									checkView.isChecked() ? 1 : 2
								);
						} else {
							// The CheckBox has already toggled itself when onClick runs, so a
							// click rejected as a fast double click is undone by flipping it back,
							// keeping the box in line with the grid and the stored value.
							checkView.setChecked(checkView.isChecked() ?  false : true);
						}
					}
				}
			);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible, so a lost login closes it.
		if(LoginUserInfo.getInstance().isLogin()){
			TextView userName = (TextView)findViewById(R.id.userName);
			userName.setText(LoginUserInfo.getInstance().getUserInfo().getUserName());
			TextView userCode = (TextView)findViewById(R.id.userCode);
			userCode.setText(LoginUserInfo.getInstance().getUserInfo().getUserCode());
			final TextView orgName = (TextView)findViewById(R.id.orgName);
			// The organization name comes through a callback and is set on the label when it
			// arrives.
			LoginUserInfo.getInstance().getLoginOrg(this, new FindLoginOrgCallback() {
				@Override
				public void callback(OrganizationValueObject loginOrg) {
					orgName.setText(loginOrg.getOrgName());
				}
			});
			TextView custName = (TextView)findViewById(R.id.custName);
			custName.setText(LoginUserInfo.getInstance().getCustName());
		}else{
			finish();
		}
	}
}
