/*
 * Shows and edits one crop record for a member. The launching intent supplies the member number,
 * an optional crop record and a mode flag. When that flag is 1 the form is filled from the record
 * and links to its follow-up list; otherwise an empty record is created for adding. Saving checks
 * the required pickers, builds a new value object from the widgets, and calls the edit action if
 * the record has a primary key or the add action if not. On success it hands the result back to
 * the caller and closes. The map picker (request 0) fills the coordinates, and the follow-up list
 * (request 3) returns descriptions that are stored on memberCrop.
 */
package com.privito.dbAppLZZ4Android.activity.member.plant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.map.MyChoosePointMapActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.widget.editText.MyEditText;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.cropValueObject.MemberCropDescValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.cropValueObject.MemberCropValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.Calendar;
import java.util.List;

public class MemberPlantActivity extends Activity {
	private TextView titleView;
	private Button followButton;
	
	// 保存按钮
	private Button saveView;
	// 作物名称
	private MyEditText plantNameView;
	// 种植面积
	private NumberEditText plantSpaceView;
	// 投入金额
	private NumberEditText plantIntoView;
	// 产出金额
	private NumberEditText plantOutView;
	// 作物类型
	private StaticItemChoose plantTypeView;
	// 种植年份
	private StaticItemChoose plantYearView;
	// 种植月份
	private StaticItemChoose plantMonthView;
	// 产出年份
	private StaticItemChoose plantOutYearView;
	// 产出月份
	private StaticItemChoose plantOutMonthView;
	// 地址
	private MyEditText plantAddressView;
	// 地图
	private Button mapButton;
	/**
	 * Coordinates are kept as display text, filled from the record or the map picker and parsed
	 * back with Double.valueOf on save; empty text means no coordinate is sent.
	 */
	private TextView mapLng;
	private TextView mapLat;
	// 土壤墒情
	private MyEditText plantSoilView;
	// 灌溉条件
	private MyEditText plantIrrigationView;
	// 机械化作业
	private MyEditText plantMechanisationView;
	
	/**
	 * In add mode this is replaced by a new empty object, so its pkuid is null and saving takes
	 * the add path; it is also what the follow-up screen and the back key pass along.
	 */
	private MemberCropValueObject memberCrop;
	
	/**
	 * A missing or blank member number makes recevieInfo show an error and close the screen.
	 */
	private String memberno;
	
	//判断是添加还是查看
	private int Id;
	
	//作物跟踪的布局
	private LinearLayout plantFollowLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_plant_view);

		// recevieInfo must run before bindInfoAndListener, which reads Id and memberCrop, and
		// bindComponent must run before it so the views it configures are not null.
		recevieInfo();
		bindComponent();
		bindInfoAndListener();
	}

	/**
	 * 获取成员信息
	 */
	private void recevieInfo() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			memberno = bundle.getString("memberno");			
			memberCrop = (MemberCropValueObject) bundle.getSerializable("memberCrop");
			// Bundle.getInt gives 0 for an absent key, so only an explicit 1 opens the
			// existing-record mode.
			Id =bundle.getInt("id");						
		}
		// 异常信息处理
		if (memberno == null || memberno.trim().length() == 0) {
			// finish only schedules the close; onCreate still goes on to bind the views
			// afterwards.
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "信息不正确");
			// 返回
			finish();
		}
	}
	
	private void setViewInfo(){
		// Fields are filled only for a record that has a primary key; otherwise the hints set
		// later stay visible.
		if(memberCrop.getPkuid()!=null){
			Calendar c = Calendar.getInstance();
			plantNameView.setValue(memberCrop.getCropName());
			plantSpaceView.setValue(memberCrop.getCropArea());
			plantIntoView.setValue(memberCrop.getInAmt());
			plantOutView.setValue(memberCrop.getOutAmt());
			plantTypeView.setValue(memberCrop.getCropType());
			plantYearView.setValue(memberCrop.getYearno());
			plantMonthView.setValue(memberCrop.getMonthno());
			plantOutYearView.setValue(memberCrop.getOutYearno());
			plantOutMonthView.setValue(memberCrop.getOutMonthno());
			plantAddressView.setValue(memberCrop.getAddress());		
			// Coordinates are optional; a null leaves the text empty, which both the map button
			// and insertSubmitParam treat as no point.
			if(memberCrop.getGis_lat()!=null){
				mapLat.setText(memberCrop.getGis_lat().toString());
			}
			if(memberCrop.getGis_lng()!=null){
				mapLng.setText(memberCrop.getGis_lng().toString());
			}
			plantSoilView.setValue(memberCrop.getSoil());
			plantIrrigationView.setValue(memberCrop.getIrrigation());
			plantMechanisationView.setValue(memberCrop.getMechanisation());
		}
	}
	
	/**
	 * 绑定组件
	 */
	private void bindComponent() {
		titleView = (TextView) findViewById(R.id.headerbar_title);
		followButton = (Button) findViewById(R.id.btn_right);
		saveView = (Button) findViewById(R.id.saveButton);
		plantNameView = (MyEditText) findViewById(R.id.plant_name);
		plantSpaceView = (NumberEditText) findViewById(R.id.plant_space);
		plantIntoView = (NumberEditText) findViewById(R.id.plant_into);
		plantOutView = (NumberEditText) findViewById(R.id.plant_out);
		plantTypeView = (StaticItemChoose) findViewById(R.id.plant_type);
		plantYearView = (StaticItemChoose) findViewById(R.id.plant_year);
		plantMonthView = (StaticItemChoose) findViewById(R.id.plant_month);
		plantOutYearView = (StaticItemChoose) findViewById(R.id.plant_outYear);
		plantOutMonthView = (StaticItemChoose) findViewById(R.id.plant_outMonth);
		plantAddressView = (MyEditText) findViewById(R.id.plant_address);
		mapButton = (Button) findViewById(R.id.map_button);
		mapLng = (TextView) findViewById(R.id.map_lng);	
		mapLat=(TextView) findViewById(R.id.map_lat);
		plantSoilView = (MyEditText) findViewById(R.id.plant_soil);
		plantIrrigationView = (MyEditText) findViewById(R.id.plant_irrigation);
		plantMechanisationView = (MyEditText) findViewById(R.id.plant_mechanisation);	
		plantFollowLayout = (LinearLayout) findViewById(R.id.plantFollowLayout);
	}

	/**
	 * 绑定界面信息和监听器
	 */		
	@SuppressWarnings("deprecation")
	private void bindInfoAndListener() {
		// Mode 1 shows an existing record, so the follow-up button and layout are made visible
		// before the fields are filled.
		if(Id==1){
			followButton.setText("作物跟踪");
			followButton.setVisibility(View.VISIBLE);
			plantFollowLayout.setVisibility(View.VISIBLE);
			setViewInfo();
			titleView.setText("作物详情");
		}else{
			// A fresh object has no pkuid, which routes saveMemberCrop to addMemberCrop.
			memberCrop=new MemberCropValueObject();
			titleView.setText("作物增加");
		}
		plantNameView.setHint("请输入作物名称");
		plantSpaceView.setHint("请输入种植面积");
		plantIntoView.setHint("请输入投入金额");
		plantOutView.setHint("请输入产出金额");
		plantAddressView.setHint("请输入种植地址");
		plantSoilView.setHint("请输入土壤情况");
		plantIrrigationView.setHint("请输入灌溉条件");
		plantMechanisationView.setHint("请输入机械化作业");
		followButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MemberPlantActivity.this,
						MemberPlantFollowQueryActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("memberno", memberno);
				bundle.putSerializable("memberCrop", memberCrop);
				intent.putExtras(bundle);
				// Request code 3 is matched in onActivityResult to take back the edited follow-up
				// list.
				startActivityForResult(intent, 3);
			}
		});

		// 地图
		mapButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MemberPlantActivity.this,
						MyChoosePointMapActivity.class);
				Bundle bundle = new Bundle();
				// A start point is passed only when both coordinates exist, as "lng,lat", for
				// example "116.4,39.9".
				if(mapLat.getText().toString().trim().length()!=0&&mapLng.getText().toString().length()!=0){
					bundle.putString("showPoint", mapLng.getText()+","+mapLat.getText());
				}				
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
			}
		});
		
		//作物保存信息
		saveView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {					
				// saveMemberCrop runs only when isFastDoubleClick returns false, so a rapid second
				// tap does not send a second request.
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					saveMemberCrop();
				}
			}
		});
		
		//进入作物跟踪的界面
		plantFollowLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MemberPlantActivity.this,MemberPlantFollowQueryActivity.class);
				Bundle bundle=new Bundle();
				bundle.putString("memberno", memberno);
				bundle.putSerializable("memberCrop", memberCrop);
				intent.putExtras(bundle);
				startActivityForResult(intent, 3);
			}
		});

	}

	/**
	 * 监听按钮事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Requiring a repeat count of 0 makes a held back key act once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent(MemberPlantActivity.this,
					MemberPlantQueryActivity.class);
			Bundle bundle = new Bundle();
			// In add mode the intent carries no extras, so the caller gets RESULT_OK without a
			// "result" entry.
			if(Id==1){
				//如果是查看则把服务器的查询结果传递值本条记录
				bundle.putSerializable("result", memberCrop);
				intent.putExtras(bundle);
			}			
			setResult(RESULT_OK, intent);
			finish();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 选择当前坐标点
		if (requestCode == 0 && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				String choosePoint = bundle.getString("choosePoint");
				if (choosePoint != null && choosePoint.trim().length() != 0) {
					// Splits the picker's "lng,lat" text, so "116.4,39.9" gives longitude "116.4"
					// and latitude "39.9".
					String[] xyPoint = choosePoint.split("\\,");
					mapLng.setText(xyPoint[0]);
					mapLat.setText(xyPoint[1]);
				}
			}
		}
		
		if(requestCode == 3 && resultCode == RESULT_OK){
			Bundle bundle=data.getExtras();
			if(bundle!=null){
				List<MemberCropDescValueObject> result=(List<MemberCropDescValueObject>) bundle.getSerializable("result");
				// Keeping the returned list on memberCrop means the back key hands it to the
				// caller, and reopening the follow-up screen sees the updated list.
				memberCrop.setMemberCropDescs(result);
			}
		}
	}

	/**
	 * 用户保存信息
	 */
	protected void saveMemberCrop() {
		// Checks run in order and stop at the first failure; an invalid name returns without a
		// toast here, and each empty picker shows its own message.
		if (!plantNameView.valid()) {
			return;
		} else if (plantTypeView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(
					getApplicationContext(), "请选择一个作物类型");
			return;
		} else if (plantYearView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(
					getApplicationContext(), "请选择一个种植年份");
			return;
		} else if (plantMonthView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(
					getApplicationContext(), "请选择一个种植月份");
			return;
		} else if (plantOutYearView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(
					getApplicationContext(), "请选择一个产出年份");
			return;
		}else if (plantOutMonthView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(
					getApplicationContext(), "请选择一个产出月份");
			return;
		}
		// The presence of a primary key decides between updating an existing record and adding a
		// new one.
		if(memberCrop.getPkuid()!=null){
			editMemberCrop(insertSubmitParam());
		}else{
			addMemberCrop(insertSubmitParam());
		}						
	}

	/**
	 * 作物保存新增信息
	 * 
	 * @param param
	 */
	private void addMemberCrop(MemberCropValueObject param) {
		RequestUtil.sendRequestInfo(this, "memberCropAdd.action", param,
				new MyLoginResultCallback(this) {
					
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo,
							TransportResult result, Object resultObject) {
						JsonObject jo = (JsonObject) resultObject;
						// The add path returns the object parsed from the server response, so the
						// caller receives the server's version of the new record.
						MemberCropValueObject vo = jo.toBean(MemberCropValueObject.class);
						Intent intent = new Intent(MemberPlantActivity.this,MemberPlantQueryActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("result", vo);
						intent.putExtras(bundle);
						setResult(RESULT_OK, intent);
						finish();					
					}
					
				});
	}
	
	/**
	 * 编辑保存作物信息
	 * @param param
	 */
	private void editMemberCrop(MemberCropValueObject param) {
		RequestUtil.sendRequestInfo(this, "memberCropEdit.action", param,
				new MyLoginResultCallback(this) {

					@Override
					protected void onSuccessComplete(RequestInfo requestInfo,
							TransportResult result, Object resultObject) {
						JsonObject object=(JsonObject) resultObject;
						Intent intent=new Intent(MemberPlantActivity.this,
								MemberPlantQueryActivity.class);
						Bundle bundle=new Bundle();
						// The edit path returns the submitted values rather than anything read
						// from the response.
						bundle.putSerializable("result", param);						
						intent.putExtras(bundle);
						setResult(RESULT_OK,intent);
						finish();
					}
				});
	}

	/**
	 * 修改信息参数
	 */
	private MemberCropValueObject insertSubmitParam() {
		// Building a separate object leaves memberCrop unchanged until a save succeeds; copying
		// pkuid makes an edit target the same record.
		MemberCropValueObject mcv = new MemberCropValueObject();
		mcv.setMemberno(memberno);
		mcv.setPkuid(memberCrop.getPkuid());
		mcv.setCropName(plantNameView.getValue());
		mcv.setCropArea(plantSpaceView.getValue().doubleValue());
		mcv.setInAmt(plantIntoView.getValue().doubleValue());
		mcv.setOutAmt(plantOutView.getValue().doubleValue());
		// The picker values are strings parsed with Integer.valueOf; the isEmpty checks in
		// saveMemberCrop run before this method is called.
		mcv.setCropType(Integer.valueOf(plantTypeView.getValue()));
		mcv.setYearno(Integer.valueOf(plantYearView.getValue()));
		mcv.setMonthno(Integer.valueOf(plantMonthView.getValue()));
		mcv.setOutYearno(Integer.valueOf(plantOutYearView.getValue()));
		mcv.setOutMonthno(Integer.valueOf(plantOutMonthView.getValue()));
		mcv.setAddress(plantAddressView.getValue());
		// Each coordinate is set only when its text is non-empty, so a record without a map point
		// is saved with none.
		if(mapLat.getText().length()!=0){
			mcv.setGis_lat(Double.valueOf(mapLat.getText().toString()));
		}
		if(mapLng.getText().length()!=0){
			mcv.setGis_lng(Double.valueOf(mapLng.getText().toString()));
		}
		mcv.setSoil(plantSoilView.getValue());	
		mcv.setIrrigation(plantIrrigationView.getValue());		
		mcv.setMechanisation(plantMechanisationView.getValue());
		// Follow-up descriptions are cleared so they are not sent with the crop save.
		mcv.setMemberCropDescs(null);
		return mcv;
	}
	
}
