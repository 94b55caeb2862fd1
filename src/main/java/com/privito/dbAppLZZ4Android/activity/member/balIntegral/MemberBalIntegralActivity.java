/*
 * Lets staff add points to a member or consume a member's points, choosing the mode from the int
 * "num" extra (0 for add, 1 for consume). onCreate binds the views, wires the save button and then
 * calls loadValue. loadValue fills the read-only member fields from the "memberInfo" extra, sets
 * the title and shows the input block for the chosen mode. save sends the mode's request and, on
 * success, returns RESULT_OK and closes.
 */
package com.privito.dbAppLZZ4Android.activity.member.balIntegral;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.widget.editText.MyEditText;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.MemberValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class MemberBalIntegralActivity extends Activity {

	private TextView			titleView;
	private NumberEditText		balIntegralView;
	private NumberEditText		addBalIntegralView;
	private NumberEditText		delBalIntegralView;
	private MyEditText			memberNoView;
	private MyEditText			memberNameView;
	private MyEditText			passwordView;
	private MyEditText			noteView;
	private LinearLayout addLayout;
	private LinearLayout delLayout;
	/**
	 * Mode flag read in loadValue and checked again in save: 0 uses addLayout and the add action,
	 * 1 uses delLayout and the consume action.
	 */
	private int num;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_bal_integral_manage_view);
		
		// bindComponent has to run first, because bindInfoAndListener and loadValue use the view
		// fields it assigns.
		bindComponent();
		bindInfoAndListener();
		loadValue();
	}
	
	private void loadValue() {
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null){
			MemberValueObject memberInfo = (MemberValueObject)bundle.getSerializable("memberInfo");
			// Bundle.getInt returns 0 when the key is absent, so a bundle without "num" opens in
			// add mode.
			num = bundle.getInt("num");
			if(memberInfo!=null){
				balIntegralView.setValue(memberInfo.getMemberBalance().getBalIntegral());
				memberNoView.setValue(memberInfo.getMemberno());
				memberNameView.setValue(memberInfo.getMemberName());
			}
			// Only the input block for the current mode is visible, so the user fills in just the
			// field that save will read.
			if(num==0){
				titleView.setText("增加积分");
				addLayout.setVisibility(View.VISIBLE);
				delLayout.setVisibility(View.GONE);
			}else if(num==1){
				titleView.setText("消费积分");
				addLayout.setVisibility(View.GONE);
				delLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	private void bindInfoAndListener() {
		((Button)findViewById(R.id.saveButton)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// save runs only when isFastDoubleClick returns false; a tap it flags is ignored.
				if(!FastDoubleClickUtil.isFastDoubleClick())
					save();
			}
		});
	}
	
	private void bindComponent() {
		titleView = (TextView)findViewById(R.id.headerbar_title);
		balIntegralView = (NumberEditText)findViewById(R.id.balIntegral);
		addBalIntegralView = (NumberEditText)findViewById(R.id.addBalIntegral);
		delBalIntegralView = (NumberEditText)findViewById(R.id.delBalIntegral);
		memberNoView = (MyEditText)findViewById(R.id.memberNo);
		memberNameView = (MyEditText)findViewById(R.id.memberName);
		passwordView = (MyEditText)findViewById(R.id.memberPassWord);
		noteView = (MyEditText)findViewById(R.id.notes);
		addLayout = (LinearLayout)findViewById(R.id.addLayout);
		delLayout = (LinearLayout)findViewById(R.id.delLayout);
	}
	
	/**
	 * Member number and notes are always sent, and the mode adds the rest: with num=1 and 20 typed
	 * into delBalIntegral, the params are memberno, notes, integral=20 and password, posted to
	 * memberConsumeIntegral.action. In add mode no password is sent.
	 */
	private void save() {
		Map<String, Object> params = new HashMap<String, Object>();
		String actionName = "";
		
		params.put("memberno", memberNoView.getValue());
		params.put("notes", noteView.getValue());
		if(num==0){
			params.put("integral", addBalIntegralView.getValue());
			actionName = "memberAddIntegral.action";
		}else if(num==1){
			params.put("integral", delBalIntegralView.getValue());
			params.put("password", passwordView.getValue());
			actionName = "memberConsumeIntegral.action";
		}
		RequestUtil.sendRequestInfo(this, actionName, params, new MyLoginResultCallback(this) {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
				JsonObject jsonObject = (JsonObject)resultObject;
				
				// RESULT_OK tells the launching activity that the points changed; the activity
				// then closes.
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
