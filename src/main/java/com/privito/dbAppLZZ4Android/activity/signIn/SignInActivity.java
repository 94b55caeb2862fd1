/*
 * Runs a sign-in screen where the user picks a sign type, may type a note, and presses the button
 * to record their position with the server. A click first passes a double-click guard and a
 * non-blank type check, then asks MyLocationInstance for a location. A good fix leads to an
 * asynchronous lookup of the logged-in organization, and only then does signIn build and send the
 * request. A location failure ends in an error toast and nothing is sent. On server success the
 * screen shows a summary, stores the sign time under "lastSignInTime" in SettingInfo and closes.
 */
package com.privito.dbAppLZZ4Android.activity.signIn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.FindLoginOrgCallback;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.CalendarUtil;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.MyLocationInstance;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogEnum;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogInstance;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.organizationValueObject.OrganizationValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.userSystemValueObject.signInValueObject.SignInValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

import java.util.Date;

/**
 * 签到
 * @ClassName: SignInActivity 
 */
public class SignInActivity extends Activity {

	/**
	 * 标题栏
	 */
	private TextView titleView;
	
	/**
	 * 左侧功能按钮
	 */
	private Button helpButton;
	
	/**
	 * 签到类型
	 */
	private StaticItemChoose signTypeView;
	
	/**
	 * 签到描述地址信息
	 */
	private EditText signNoteView;
	
	/**
	 * 签到按钮
	 */
	private Button signInButton;
	
	/**
	 * Views must be bound before listeners are attached, since bindInfoAndListener dereferences
	 * every field that bindComponent sets.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		bindComponent();
		bindInfoAndListener();
	}
	
	/**
	 * 绑定组件
	 */
	private void bindComponent(){
		// The layout has to be set first, because the findViewById calls below look up views
		// inside it.
		this.setContentView(R.layout.sign_in_view);
		titleView = (TextView)this.findViewById(R.id.headerbar_title);
		helpButton = (Button)this.findViewById(R.id.btn_left);
		signTypeView = (StaticItemChoose)this.findViewById(R.id.signType);
		signNoteView = (EditText)this.findViewById(R.id.signNote);
		signInButton = (Button)this.findViewById(R.id.saveButton);
	}
	
	/**
	 * 绑定组件信息及事件触发
	 */
	private void bindInfoAndListener(){
		titleView.setText("签到");
		helpButton.setVisibility(View.VISIBLE);
		helpButton.setText("帮助");
		helpButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StringBuffer info = new StringBuffer();
				info.append("正在写作当中:").append('\r').append('\n');
				HelpDialogInstance.findDialog(SignInActivity.this, 
						HelpDialogEnum.str, info.toString()).show();
			}
		});
		
		signInButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A quick repeated tap is dropped here, so it doesn't start a second location
				// request.
				if(FastDoubleClickUtil.isFastDoubleClick())
					return;
				String signTypeDictKey = signTypeView.getValue();
				// A null, empty or all-space value such as "  " counts as no type chosen, and the
				// flow stops here with a toast.
				if(signTypeDictKey == null || signTypeDictKey.trim().length() == 0){
					ToastRequestErrorInfoService.showErrorMessage(getApplicationContext()
							,getString(R.string.jb_signin_message_null_sign_type_error));
					return;
				}
				// Both listener paths stop location updates as their first step, so each press
				// leads to at most one sign-in attempt rather than a stream of callbacks.
				MyLocationInstance.getInstance().requestLocation(SignInActivity.this, 
						new MyLocationInstance.MyLocationListener() {
					
					@Override
					public void onReceiveLocation(final double longitude, final double latitude, BDLocation location) {
						MyLocationInstance.getInstance().stopLocation();
						// The organization comes back through a callback, so signIn runs only once
						// both the fix and the organization are in hand.
						LoginUserInfo.getInstance().getLoginOrg(SignInActivity.this, new FindLoginOrgCallback() {
							
							@Override
							public void callback(OrganizationValueObject loginOrg) {
								signIn(longitude, latitude,loginOrg);
							}
						});
					}
					
					@Override
					public void onFaultReceiveLocation(BDLocation location) {
						MyLocationInstance.getInstance().stopLocation();
						ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(),
								getString(R.string.application_message_not_found_location));
					}
				});
			}
		});
	}
	
	/**
	 * 远端签到
	 * @param longitude
	 * @param latitude
	 */
	private void signIn(final double longitude, double latitude , OrganizationValueObject loginOrg){
		// The time is taken when the request is built, not when the server answers, and the same
		// value feeds both the success toast and the saved setting.
		final Date signDate = new Date();
		
		final String signNote = signNoteView.getText().toString();
		// Longitude comes first, so longitude 116.4 and latitude 39.9 give "116.4,39.9"; this text
		// is only shown to the user, while the server gets the two numbers as separate fields.
		final String location =new StringBuilder(String.valueOf(longitude)).append(",").append(latitude).toString();
		
		SignInValueObject params = new SignInValueObject();
		// The type is read from the view again at send time, and it must parse as a decimal
		// integer or Integer.valueOf throws NumberFormatException.
		params.setType(Integer.valueOf(signTypeView.getValue()));
		
		params.setNotes(signNote);
		params.setGis_lat(latitude);
		params.setGis_lng(longitude);
		params.setOrgCode(loginOrg.getOrgCode());
		// Only onSuccessComplete is overridden here, so reporting, saving and closing happen only
		// after the server accepts the sign-in.
		RequestUtil.sendRequestInfo(this, "signInAdd.action", params, new MyLoginResultCallback(SignInActivity.this){

			@Override
			protected void onSuccessComplete(RequestInfo requestInfo,
					TransportResult result, Object resultObject) {
				String  testMessage = "时间："+ CalendarUtil.toDateString(signDate) + "\r\n"
                        +"地址描述:" + signNote + "\r\n"
                        +"定位：" + location;
				// The success text goes through the same toast helper used for errors, joining
				// time, note and coordinates with CRLF breaks; the saved time below is signDate in
				// epoch milliseconds written as decimal text.
				ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(),
	                         "签到成功!\r\n"+testMessage);
				//保存上次签到时间
				SettingInfo.getInstance().putString(getApplicationContext()
						, "lastSignInTime", String.valueOf(signDate.getTime()));
				SignInActivity.this.finish();
			}
		});
	}
	
}
