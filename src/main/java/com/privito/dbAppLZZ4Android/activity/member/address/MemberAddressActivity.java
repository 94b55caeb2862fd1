/*
 * Shows a form for one member delivery address and saves it to the server as either a new or an
 * edited record. onCreate binds the views, wires the area picker and the save button, and then
 * loadValue reads the member number and an optional address from the launching Intent. The shared
 * memberAddress object is the single working copy. The area dialog writes region IDs into it, and
 * saveMemberAddress copies the text fields into it before posting. On a successful response the
 * activity returns an address under the "result" extra with RESULT_OK and finishes.
 */
package com.privito.dbAppLZZ4Android.activity.member.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.area.AreaInfo;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.addrAreaDialog.AddrAreaBuilder;
import com.privito.dbAppLZZ4Android.widget.editText.MyEditText;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.addressValueObject.MemberAddressValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

/**
 * 新增或修改会员送货地址
 */
public class MemberAddressActivity extends Activity {
	private TextView titleView;
	private Button saveButton;
	private MyEditText consigneeNameView;
	private MyEditText mobileView;
	private MyEditText phoneView;
	private LinearLayout areaLayout;
	private TextView areaAddressView;
	private MyEditText consigneeAddressView;
	private MyEditText addressAliasView;
	
	/**
	 * Working copy that the form edits. It comes from the "memberAddress" extra when editing, or
	 * is created empty when adding, and it is the object sent to the server.
	 */
	private MemberAddressValueObject memberAddress;
	/**
	 * Owning member's number, read from the "memberno" extra and stamped onto the address on save.
	 */
	private String memberno;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.member_address_view);
		
		// Views must be looked up before listeners are attached and before loadValue writes into
		// them, so these three calls keep this order.
		bindComponent();
		
		bindInfoAndListener();
		
		loadValue();
	}
	
	private void loadValue(){
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			memberno = bundle.getString("memberno");
			memberAddress =(MemberAddressValueObject) bundle.getSerializable("memberAddress");
		}
		// Without a member number the address cannot be saved, so the user sees an error and the
		// activity is closed.
		if (memberno == null || memberno.trim().length() == 0) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "信息不正确");
			finish();
		}
		// A passed-in address means edit mode. Otherwise a blank object is made so that later
		// setters and getAreaInfo have something to work on.
		if (memberAddress != null) {//编辑界面
			setViewInfo();
			titleView.setText("送货地址修改");
		}else {//新增界面
			memberAddress = new MemberAddressValueObject();
			setViewInfo();
			titleView.setText("送货地址新增");
		}
		consigneeNameView.setHint("请输入联系人名");
		mobileView.setHint("请输入联系手机");
		phoneView.setHint("请输入固定电话");
		consigneeAddressView.setHint("请输入详细地址");
		addressAliasView.setHint("请输入地址简称");
	}

	/**
	 * Fills the fields only for an address that already has a pkuid, so an object without one
	 * leaves the form empty.
	 */
	private void setViewInfo() {
		if (memberAddress.getPkuid() != null) {
			consigneeNameView.setValue(memberAddress.getConsigneeName());
			mobileView.setValue(memberAddress.getMobile());
			phoneView.setValue(memberAddress.getPhone());
			if (memberAddress.getFullAddress() != null && memberAddress.getFullAddress().trim().length() != 0
					&& memberAddress.getConsigneeAddress() != null && memberAddress.getConsigneeAddress().trim().length() != 0) {
				// The region text is not stored on its own. fullAddress is saved as region text
				// followed by consigneeAddress, so the region is recovered by cutting that suffix
				// length off the end. For example, fullAddress "ProvCityRoad 1" (14 chars) and
				// consigneeAddress "Road 1" (6) give substring(0, 8) = "ProvCity".
				areaAddressView.setText(memberAddress.getFullAddress().substring(0,memberAddress.getFullAddress().length()-memberAddress.getConsigneeAddress().length()));
			}
			consigneeAddressView.setValue(memberAddress.getConsigneeAddress());
			addressAliasView.setValue(memberAddress.getAddressAlias());
		}
	}
	
	private void bindComponent() {
		titleView = (TextView) findViewById(R.id.headerbar_title);
		saveButton = (Button) findViewById(R.id.saveButton);
		
		consigneeNameView = (MyEditText) findViewById(R.id.consigneeName);
		
		mobileView = (MyEditText) findViewById(R.id.mobile);
		
		phoneView = (MyEditText) findViewById(R.id.telephone);

		areaLayout = (LinearLayout) findViewById(R.id.areaLayout);
		areaAddressView = (TextView) findViewById(R.id.areaAddress);
		
		consigneeAddressView = (MyEditText) findViewById(R.id.memberFullAddress);
		
		addressAliasView = (MyEditText) findViewById(R.id.addressAlias);
	}
	
	/**
	 * Copies all five region levels chosen in the dialog into the working address. The region text
	 * itself lives only in areaAddressView until save.
	 */
	private void setAreaInfo(AreaInfo areaInfo){
		memberAddress.setProvinceId(areaInfo.getProvinceId());
		memberAddress.setCityId(areaInfo.getCityId());
		memberAddress.setCountyId(areaInfo.getCountyId());
		memberAddress.setTownId(areaInfo.getTownId());
		memberAddress.setVillageId(areaInfo.getVillageId());
	}
	
	/**
	 * Builds the dialog's starting selection from the region IDs currently on the working address,
	 * so reopening the picker starts from the last choice.
	 */
	private AreaInfo getAreaInfo(){
		AreaInfo result = new AreaInfo();
		result.setProvinceId(memberAddress.getProvinceId());
		result.setCityId(memberAddress.getCityId());
		result.setCountyId(memberAddress.getCountyId());
		result.setTownId(memberAddress.getTownId());
		result.setVillageId(memberAddress.getVillageId());
		return result;
	}
	
	private void bindInfoAndListener() {
		// 绑定信息
		// 监听事件
		areaLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap opens a new picker seeded with the current IDs. Its callback updates
				// both the shown text and the stored IDs.
				new AddrAreaBuilder(MemberAddressActivity.this, getAreaInfo(), new AddrAreaBuilder.OnChooseAreaListener() {					
					@Override
					public void onChooseArea(AreaInfo areaInfo) {
						areaAddressView.setText(areaInfo.getAreaAddress());
						setAreaInfo(areaInfo);						
					}
				}).show();
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignores rapid repeat taps so one click cannot send the same save request twice.
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					saveMemberAddress();
				}
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
			}
			break;
		}
	}
	
	// 提交送货地址信息方法
	protected void saveMemberAddress() {
		// Checks run in order: name and mobile fields, then a non-empty region, then the mobile
		// number format, then detail address and alias. The first failure stops the save and
		// nothing is sent.
		if (consigneeNameView.valid() && mobileView.valid()) {
			if (ToolUtil.changeObject2String(areaAddressView.getText()).trim().length() == 0) {
				ToastRequestErrorInfoService.showErrorMessage(this, "请选择 \"所在地区\"");
				return;
			}else if (!ToolUtil.isMobile(mobileView.getValue())) {
				ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "手机号码验证错误,请输入正确的手机号.");
				return;
			}
			if (consigneeAddressView.valid() && addressAliasView.valid()) {
				memberAddress.setMemberno(memberno);
				memberAddress.setConsigneeName(consigneeNameView.getValue());
				memberAddress.setMobile(mobileView.getValue());
				memberAddress.setPhone(phoneView.getValue());
				memberAddress.setConsigneeAddress(consigneeAddressView.getValue());
				// Rebuilt on every save as region text plus detail address, which is the layout
				// setViewInfo relies on when splitting it again.
				memberAddress.setFullAddress(areaAddressView.getText() + memberAddress.getConsigneeAddress());
				memberAddress.setAddressAlias(addressAliasView.getValue());
				
				// A pkuid marks a record the server already has, so it goes to the edit action.
				// Without one it is added.
				if (memberAddress.getPkuid() != null) {
					editMemberAddress(memberAddress);
				}else {
					addMemberAddress(memberAddress);
				}
			}
		}
	}

	/**
	 * Posts the new address. On success the object parsed from the server response is handed back
	 * to the list screen as "result".
	 */
	private void addMemberAddress(MemberAddressValueObject param) {
		RequestUtil.sendRequestInfo(this, "memberAddressAdd.action", param,  // 调用json接口并绑定回调函数
				new MyLoginResultCallback(MemberAddressActivity.this) {

					@Override
					protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {   //回调函数
						JsonObject jo = (JsonObject) resultObject;
						MemberAddressValueObject vo = jo.toBean(MemberAddressValueObject.class);
						Intent intent = new Intent(MemberAddressActivity.this, MemberAddressQueryActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("result", vo);
						intent.putExtras(bundle);
						setResult(RESULT_OK, intent);
						finish();
					}
				});
	}

	/**
	 * Posts the edited address. On success the local working copy, which carries the same pkuid,
	 * is returned as "result" so the list screen can match and replace its entry.
	 */
	private void editMemberAddress(MemberAddressValueObject param) {
		RequestUtil.sendRequestInfo(this, "memberAddressEdit.action", param,  // 调用json接口并绑定回调函数
				new MyLoginResultCallback(MemberAddressActivity.this) {

					@Override
					protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {   //回调函数
						JsonObject jo = (JsonObject) resultObject;
						MemberAddressValueObject object = jo.toBean(MemberAddressValueObject.class);
						Intent intent = new Intent(MemberAddressActivity.this, MemberAddressQueryActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("result", memberAddress);
						intent.putExtras(bundle);
						setResult(RESULT_OK, intent);
						finish();
					}
				});
	}
}
