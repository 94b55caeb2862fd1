/*
 * Shared member form for the add and edit subclasses, which supply the title, the starting value
 * and the save request. onCreate inflates the layout, finds the views, attaches the listeners and
 * then loads the subclass value. Each later step relies on the view fields assigned by the earlier
 * ones. A single MemberValueObject, created in the constructor, lives for the whole screen: the
 * area picker and the photo screen write ids and the image URL into it. After validation,
 * saveMemberInfo copies the form into the same object and hands it to onSave.
 */
package com.privito.dbAppLZZ4Android.activity.member.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.model.area.AreaInfo;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.addrAreaDialog.AddrAreaBuilder;
import com.privito.dbAppLZZ4Android.widget.datePick.DatePickText;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemArea;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemMemberGradeInfo;
import com.privito.dbAppLZZ4Android.widget.editText.MyEditText;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Android.widget.staticItem.LoginUserOrgsChoose;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.MemberValueObject;
import com.privito.pingYing.PinyingUtil;

public abstract class MemberInfoActivity extends Activity{
	/**
	 * Working object passed to onSave; it also carries data with no form field, such as the image
	 * URL and the five area ids, from loadValue and the pickers through to the save.
	 */
	private MemberValueObject memberValue = null;
	public MemberInfoActivity(){
		// Created up front so the photo and area handlers can read it before any save happens.
		memberValue = new MemberValueObject();
	}
	
	private TextView titleView;
	private Button memberPhotoButton;
	
	private LinearLayout introMemberLayout;
	private MyEditText introMemberTextView;  //会员推荐人
	private MyEditText memberNoView; //会员编码
	private MyEditText memberNameView; //会员姓名
	private DynamicItemMemberGradeInfo memberGradeNameView;  //会员等级
	private DynamicItemArea memberAreaView; //所在区域
	private LoginUserOrgsChoose orgCodeChoose;//所属部门
	private MyEditText mobileView; //手机号码
	private MyEditText memberPyCodeView; //会员助记码
	private DatePickText memberReadyDateView; //注册时间
	private LinearLayout areaLayout; //地址选择布局
	private TextView areaAddressView; //地址显示
	private MyEditText addressView;  //会员地址
	private MyEditText telView;   //固定电话
	private NumberEditText arrearDayView; //欠款天数
	private MyEditText returnsDayView; //回款天数
	private NumberEditText returnsRateView; //回款率
	private StaticItemChoose memberAnnualIncomeView; //年收入
	private DatePickText memberBirthdayView; //会员生日
	private StaticItemChoose memberDocMtNameView; //证件类别
	private MyEditText memberDocMtnoView; //证件号码
	private MyEditText memberQQView; //会员QQ
	private MyEditText memberWeixinView; //会员微信
	private MyEditText memberZipCodeView; //邮编
	private DynamicItemChoose memberBusPsnView; //经办人
	private NumberEditText payAccCapAmtView;
	private NumberEditText recAccCapAmtView;
	
	private Button saveButton;  //保存
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.member_info_view);
		
		// bindComponent must run first, because bindInfoAndListener and loadValue dereference the
		// view fields it assigns.
		bindComponent();
		bindInfoAndListener();
		
		loadValue();
	}
	
	private void loadValue() {
		//接收数据
		MemberValueObject memberInfoValue = receiveValue();
		// No incoming value means a new member, and only then is the referrer row shown; when
		// editing it is hidden.
		if(memberInfoValue == null) {
			introMemberLayout.setVisibility(View.VISIBLE);
		} else {
			introMemberLayout.setVisibility(View.GONE);
			introMemberTextView.setValue(memberInfoValue.getIntroMember());
			memberNameView.setValue(memberInfoValue.getMemberName());
			memberNoView.setValue(memberInfoValue.getMemberno());
			mobileView.setValue(memberInfoValue.getMobile());
			memberGradeNameView.setValue(memberInfoValue.getGradeno(), memberInfoValue.getGradeName());
			
			orgCodeChoose.setValue(memberInfoValue.getOrgCode());
			
			memberPyCodeView.setValue(memberInfoValue.getPyCode());
			
			memberReadyDateView.setValue(memberInfoValue.getReadyDate());
			//所在区域
			memberAreaView.setValue(memberInfoValue.getAreano(), memberInfoValue.getAreaName());
			//地址
			areaAddressView.setText(memberInfoValue.getFullAddress().substring(0,memberInfoValue.getFullAddress().length()-memberInfoValue.getAddress().length()));
			addressView.setValue(memberInfoValue.getAddress());
			
			telView.setValue(memberInfoValue.getTel());
			
			memberAnnualIncomeView.setValue(memberInfoValue.getAnnualIncome());
			memberBirthdayView.setValue(memberInfoValue.getBirthday());
			memberDocMtNameView.setValue(memberInfoValue.getDocMtName());
			memberDocMtnoView.setValue(memberInfoValue.getDocMtno());
			memberQQView.setValue(memberInfoValue.getQq());
			memberWeixinView.setValue(memberInfoValue.getWeixin());
			memberZipCodeView.setValue(memberInfoValue.getZipCode());
			memberBusPsnView.setValue(memberInfoValue.getBusPsn(), memberInfoValue.getBusPsnName());
			payAccCapAmtView.setValue(memberInfoValue.getPayAccCapAmt());
			recAccCapAmtView.setValue(memberInfoValue.getRecAccCapAmt());
			// The image URL and the area ids below have no visible field, so they go straight into
			// memberValue and stay there until the save.
			memberValue.setImageUrl(memberInfoValue.getImageUrl());
			
			// Only non-null values are written to these three numeric inputs; a null leaves the
			// input as laid out.
			if(memberInfoValue.getArrearDay() != null) {
				arrearDayView.setValue(memberInfoValue.getArrearDay());
			}
			if(memberInfoValue.getReturnsDay() != null) {
				// Return days sits in a plain text field, so the number is converted to a string
				// first.
				returnsDayView.setValue(ToolUtil.changeObject2String(memberInfoValue.getReturnsDay()));
			}
			if(memberInfoValue.getReturnsRate() != null) {
				returnsRateView.setValue(memberInfoValue.getReturnsRate());
			}
			
			// Keeping these ids lets getAreaInfo open the area picker at the member's current
			// location.
			memberValue.setProvinceId(memberInfoValue.getProvinceId());
			memberValue.setCityId(memberInfoValue.getCityId());
			memberValue.setCountyId(memberInfoValue.getCountyId());
			memberValue.setTownId(memberInfoValue.getTownId());
			memberValue.setVillageId(memberInfoValue.getVillageId());
		}
	}
	
	//设置标题和显示和监听操作
	private void bindInfoAndListener() { 
		titleView.setText(getHeaderTitle());
		
		memberPhotoButton.setText("会员图像");
		memberPhotoButton.setVisibility(View.VISIBLE);
		
		memberPhotoButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				//跳转到查看界面
				Intent i = new Intent(getApplicationContext(),
						MemberPhotoActivity.class);
				Bundle bundle = new Bundle();
				// Passes the current image URL as a string so the photo screen can use it; request
				// code 0 is matched again in onActivityResult.
				bundle.putString("memberPhoto", ToolUtil.changeObject2String(memberValue.getImageUrl()));
				i.putExtras(bundle);
				startActivityForResult(i,0);
			}
			
		});
		
		//保存
		saveButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// Returns early when FastDoubleClickUtil reports a fast repeated tap, so one press
				// does not start two saves.
				if(FastDoubleClickUtil.isFastDoubleClick()){
					return;
				}
				saveMemberInfo();
			}
			
		});
		
		//地区选择
		areaLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// The picker opens with the ids held in memberValue. When an area is chosen, both
				// the displayed area text and the ids are updated, and saveMemberInfo later checks
				// and stores that text.
				new AddrAreaBuilder(MemberInfoActivity.this,
						getAreaInfo(),
					new AddrAreaBuilder.OnChooseAreaListener(){
						@Override
						public void onChooseArea(AreaInfo areaInfo) {
							 areaAddressView.setText(areaInfo.getAreaAddress());
							 setAreaInfo(areaInfo);
						}
				}).show();
			}
			
		});
	}
	
	//获取省市区域乡镇编码
	private AreaInfo getAreaInfo() {
		AreaInfo areaInfo = new AreaInfo();
		areaInfo.setProvinceId(memberValue.getProvinceId());
		areaInfo.setCityId(memberValue.getCityId());
		areaInfo.setCountyId(memberValue.getCountyId());
		areaInfo.setTownId(memberValue.getTownId());
		areaInfo.setVillageId(memberValue.getVillageId());
		return areaInfo;
	}
	
	//设置省市区域乡镇编码
	private void setAreaInfo(AreaInfo areaInfo) {
		memberValue.setProvinceId(areaInfo.getProvinceId());
		memberValue.setCityId(areaInfo.getCityId());
		memberValue.setCountyId(areaInfo.getCountyId());
		memberValue.setTownId(areaInfo.getTownId());
		memberValue.setVillageId(areaInfo.getVillageId());
	}

	//页面初始化
	private void bindComponent(){
		titleView = (TextView) findViewById(R.id.headerbar_title);
		
		memberPhotoButton = (Button) findViewById(R.id.btn_right);
		
		// R.id.view is the layout that holds the referrer input, shown or hidden as a whole by
		// loadValue.
		introMemberLayout = (LinearLayout)findViewById(R.id.view);
		
		introMemberTextView = (MyEditText)findViewById(R.id.introMemberText);
		
		memberNoView = (MyEditText)findViewById(R.id.memberNo);
		
		//会员姓名
		memberNameView = (MyEditText) findViewById(R.id.memberName);
		
		//会员等级
		memberGradeNameView = (DynamicItemMemberGradeInfo) findViewById(R.id.memberGradeName);
		
		//所在区域
		memberAreaView = (DynamicItemArea) findViewById(R.id.memberArea);
		
		//所属部门
		orgCodeChoose = (LoginUserOrgsChoose)findViewById(R.id.orgCode);
		
		//手机号码
		mobileView = (MyEditText) findViewById(R.id.mobile);
		
		//会员助记码
		memberPyCodeView = (MyEditText) findViewById(R.id.memberPyCode);
		
		//注册时间
		memberReadyDateView = (DatePickText) findViewById(R.id.memberReadyDate);
		
		//地址
		areaLayout = (LinearLayout)findViewById(R.id.areaLayout);
		areaAddressView = (TextView)findViewById(R.id.areaAddress);
		addressView = (MyEditText) findViewById(R.id.memberFullAddress);
		
		//固定电话
		telView = (MyEditText)findViewById(R.id.tel);
		
		//欠款天数
		arrearDayView = (NumberEditText)findViewById(R.id.arrearDay);
		
		//回款天数
		returnsDayView = (MyEditText)findViewById(R.id.returnsDay);
		
		//回款率
		returnsRateView = (NumberEditText)findViewById(R.id.returnsRate);
		
		//年收入
		memberAnnualIncomeView = (StaticItemChoose) findViewById(R.id.memberAnnualIncome);
		
		//会员生日
		memberBirthdayView = (DatePickText) findViewById(R.id.memberBirthday);
		
		//证件类别
		memberDocMtNameView = (StaticItemChoose) findViewById(R.id.memberDocMtName);
		
		//证件号码
		memberDocMtnoView = (MyEditText) findViewById(R.id.memberDocMtno);
		
		//会员QQ
		memberQQView = (MyEditText) findViewById(R.id.memberQQ);
		
		//会员微信
		memberWeixinView = (MyEditText) findViewById(R.id.memberWeixin);
		
		//邮编
		memberZipCodeView = (MyEditText) findViewById(R.id.memberZipCode);
		
		//经办人
		memberBusPsnView = (DynamicItemChoose) findViewById(R.id.memberBusPsn);
		
		payAccCapAmtView = (NumberEditText) findViewById(R.id.payAccCapAmt);
		
		recAccCapAmtView = (NumberEditText) findViewById(R.id.recAccCapAmt);
		
		//保存
		saveButton = (Button) findViewById(R.id.saveButton);
	}
	
	//startActivityForResult() 返回操作
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo request (code 0) with RESULT_OK is handled; a missing bundle or a blank
        // photo string keeps the previous image URL.
        if (requestCode==0&&resultCode==RESULT_OK) {
            if(data!=null){
            	Bundle bundle = data.getExtras();
            	if(bundle!=null){
            		String photo = bundle.getString("memberPhoto");
            		if(photo!=null&&photo.trim().length()!=0){
            			memberValue.setImageUrl(photo);
            		} 
            	}
            }
        }
    }
	
	//保存数据
	private void saveMemberInfo() {
		// Checks run in this order and the first failure stops the save. The area check uses the
		// displayed area text, which comes from loadValue or the area picker.
		if(!memberNameView.valid()) return;
		if(!mobileView.valid()) return;
		if(ToolUtil.changeObject2String(areaAddressView.getText()).trim().length() == 0) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "\"所在地区\"不能为空");
			return;
		}
		if(memberGradeNameView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "请选择\"会员等级\"");
			return;
		}
		if(orgCodeChoose.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "请选择\"所属部门\"");
			return;
		}
		//验证手机号码
		if(!ToolUtil.isMobile(mobileView.getValue())) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "手机号码验证错误,请输入正确的手机号.");
			return ;
		}
		// Nothing is copied or saved unless the street address passes its field check.
		if(addressView.valid()) {
			memberValue.setMemberno(memberNoView.getValue());
			memberValue.setMemberName(memberNameView.getValue());
			memberValue.setAreaName(ToolUtil.changeObject2String(areaAddressView.getText()));
			memberValue.setMobile(mobileView.getValue());
			memberValue.setIntroMember(introMemberTextView.getValue());
			
			memberValue.setPyCode(memberPyCodeView.getValue());
			// A null or blank mnemonic code is filled in from the member name through PinyingUtil.
			if(memberValue.getPyCode() == null || memberValue.getPyCode().trim().length()==0) {
				memberValue.setPyCode(PinyingUtil.lowerCaseHeadByString(memberValue.getMemberName()));
			}
			
			memberValue.setGradeno(memberGradeNameView.getValue());
			memberValue.setGradeName(memberGradeNameView.getDisplayValue());
			
			// Replaces the area name set a few lines above from areaAddressView, so the stored
			// name is memberAreaView's display value.
			memberValue.setAreaName(memberAreaView.getDisplayValue());
			memberValue.setAreano(memberAreaView.getValue());
			
			memberValue.setReadyDate(memberReadyDateView.getValue());
			
			memberValue.setOrgCode(orgCodeChoose.getValue());
			memberValue.setOrgName(orgCodeChoose.getDisplayValue());
			
			memberValue.setTel(telView.getValue());
			
			// The number inputs are converted with ToolUtil before they are stored in the value
			// object.
			memberValue.setArrearDay(ToolUtil.changeObject2Integer(arrearDayView.getValue()));
			memberValue.setReturnsDay(ToolUtil.changeObject2Integer(returnsDayView.getValue()));
			memberValue.setReturnsRate(ToolUtil.changeObject2Double(returnsRateView.getValue()));
			
			memberValue.setAnnualIncome(ToolUtil.changeObject2Integer(memberAnnualIncomeView.getValue()));
			
			memberValue.setBirthday(memberBirthdayView.getValue());
			memberValue.setDocMtName(ToolUtil.changeObject2Integer(memberDocMtNameView.getValue()));
			memberValue.setDocMtno(memberDocMtnoView.getValue());
			memberValue.setQq(memberQQView.getValue());
			memberValue.setWeixin(memberWeixinView.getValue());
			memberValue.setZipCode(memberZipCodeView.getValue());
			
			memberValue.setBusPsn(memberBusPsnView.getValue());
			memberValue.setPayAccCapAmt(payAccCapAmtView.getValue().doubleValue());
			memberValue.setRecAccCapAmt(recAccCapAmtView.getValue().doubleValue());
			
			memberValue.setAddress(addressView.getValue());
			// Joined as area text followed by street, the form that loadValue splits apart when
			// editing.
			memberValue.setFullAddress(
					ToolUtil.changeObject2String(areaAddressView.getText()) +
					addressView.getValue()
			);
			
			// Passes the shared object itself, so a subclass can still change fields before
			// sending, as the add screen does with the handler.
			onSave(memberValue);
			
		}
	}

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// Back finishes the screen with RESULT_OK and an empty intent; other keys get the default
		// handling.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent();
			setResult(RESULT_OK,intent);
			finish();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	//抽象方法
	protected abstract String getHeaderTitle();
	
	//抽象方法 , 接收数据
	protected abstract MemberValueObject receiveValue();
	
	//抽象方法 , 保存
	protected abstract void onSave(MemberValueObject memberValue);
	
}
