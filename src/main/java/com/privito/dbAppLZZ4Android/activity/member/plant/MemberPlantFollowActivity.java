/*
 * Shows one crop follow-up entry read-only. The entry arrives in the intent under
 * "memberCropDescs" and is stored before any view is bound. Its description, full timestamp, month
 * and two-digit day are then shown, and the back button closes the screen. bindComponent calls
 * setContentView, so it has to run before bindInfoAndListener.
 */
package com.privito.dbAppLZZ4Android.activity.member.plant;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.cropValueObject.MemberCropDescValueObject;

public class MemberPlantFollowActivity extends Activity {
	/**标题*/
	private TextView titleView;	
	
	/**月份*/
	private TextView monthView;
	
	/**日期*/
	private TextView dateView;
	
	/**作物跟踪时间*/
	private TextView timeView;
	
	/**作物跟踪描述*/
	private TextView describeView;	
	
	/**返回按钮*/
	private Button backButton;
	
	/**
	 * The default empty object is used when there are no extras; a bundle without the key replaces
	 * it with null.
	 */
	private MemberCropDescValueObject memberCropDesc=new MemberCropDescValueObject();
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		receiveInfo();
		bindComponent();//绑定组建
		bindInfoAndListener();//绑定事件和信息
	}

	/**
	 * 绑定信息和事件
	 */
	@SuppressWarnings("deprecation")
	protected void bindInfoAndListener() {
		titleView.setText("作物跟踪记录详情");
		describeView.setText(memberCropDesc.getDsc());
		timeView.setText(memberCropDesc.getInDate().toLocaleString());
		// Date.getMonth() 从 0 开始
		monthView.setText(""+(memberCropDesc.getInDate().getMonth()+1));
		// Days below 10 get a leading zero, so the 5th shows "05" and the 12th shows "12".
		dateView.setText(memberCropDesc.getInDate().getDate()<10 ?("0"+memberCropDesc.getInDate().getDate()):(""+memberCropDesc.getInDate().getDate()));
		
		
		//返回按钮
		backButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				finish();
			}
			
		});
	}

	/**
	 * 绑定组建
	 */
	protected void bindComponent() {
		// The layout is set here rather than in onCreate, so it must come before the findViewById
		// calls below.
		setContentView(R.layout.member_plant_follow_view);
		titleView=(TextView) findViewById(R.id.headerbar_title);
		monthView=(TextView) findViewById(R.id.monthName);
		dateView=(TextView) findViewById(R.id.date);
		timeView=(TextView) findViewById(R.id.plantFollowTime);
		backButton=(Button) findViewById(R.id.btn_left);
		describeView=(TextView) findViewById(R.id.plantFollowDescribe);
		
	}

	/**
	 * 接收信息
	 */
	private void receiveInfo() {
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			memberCropDesc=(MemberCropDescValueObject) bundle.getSerializable("memberCropDescs");
		}
		
	}
}
