/*
 * Creates a new member. It reuses MemberInfoActivity's form with no incoming value, so the form
 * starts empty and shows the referrer row. The collected object is posted to "memberAdd.action",
 * and on success the screen returns RESULT_OK and closes.
 */
package com.privito.dbAppLZZ4Android.activity.member.info;

import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.MemberValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

//会员新增
public class MemberAddActivity extends MemberInfoActivity{
	
	@Override
	protected String getHeaderTitle() {
		return "会员新增";
	}
	
	@Override
	protected MemberValueObject receiveValue() {
		// Null tells loadValue to show the referrer row and leave every input blank.
		return null;
	}
	
	@Override
	protected void onSave(MemberValueObject memberValue) {
		// Overwrites the handler that saveMemberInfo copied from memberBusPsnView, so a new member
		// is recorded under the logged-in user's code.
		memberValue.setBusPsn(LoginUserInfo.getInstance().getUserInfo().getUserCode());
		RequestUtil.sendRequestInfo(this,"memberAdd.action",memberValue,
				new MyLoginResultCallback(this){
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo,TransportResult transportResult,Object resultObject){
						JsonObject jsonObject = (JsonObject)resultObject;
						MemberAddActivity.this.setResult(RESULT_OK);
						MemberAddActivity.this.finish();
					}
				}
		);
	}
	
}
