/*
 * Edits an existing member. The member object arrives as the serializable "memberInfo" intent
 * extra and pre-fills MemberInfoActivity's form. The edited object is posted to
 * "memberEdit.action", and the screen returns RESULT_OK on success.
 */
package com.privito.dbAppLZZ4Android.activity.member.info;

import android.os.Bundle;

import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.MemberValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

//会员编辑
public class MemberEditActivity extends MemberInfoActivity{
	
	@Override
	protected String getHeaderTitle() {
		return "会员信息维护";
	}
	
	@Override
	protected MemberValueObject receiveValue() {
		Bundle bundle = getIntent().getExtras();
		
		MemberValueObject memberValue = null;
		// A missing bundle or extra yields null, which loadValue handles like a new member by
		// showing the referrer row.
		if(bundle != null) {
			Object objectValue = bundle.getSerializable("memberInfo");
			if(objectValue != null) {
				memberValue = (MemberValueObject) objectValue;
			}
		}
		return memberValue;
	}
	
	@Override
	protected void onSave(MemberValueObject memberValue) {
		// Unlike the add screen, the handler chosen in the form is sent unchanged.
		RequestUtil.sendRequestInfo(this,"memberEdit.action",memberValue,
				new MyLoginResultCallback(this){
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo,TransportResult transportResult,Object resultObject){
						JsonObject jsonObject = (JsonObject)resultObject;
						// The result is set before finish so that the calling screen receives
						// RESULT_OK.
						MemberEditActivity.this.setResult(RESULT_OK);
						MemberEditActivity.this.finish();
					}
				}	
		);
	}
	
}
