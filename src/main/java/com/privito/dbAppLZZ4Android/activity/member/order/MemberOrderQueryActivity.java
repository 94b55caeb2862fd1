/*
 * Lists a member's sales orders through the ReportQueryActivity template, filtered by the member
 * number passed in as memberno plus the search box text. The template hooks supply the title,
 * layouts, permission code and the column-to-view mapping. Tapping a row offers to open the order
 * itself in CustomerOrderActivity or its delivery notes in MemberOutOrderQueryActivity, both keyed
 * by the row's document code.
 */
package com.privito.dbAppLZZ4Android.activity.member.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerOrderActivity;
import com.privito.dbAppLZZ4Android.util.ToolUtil;

import java.util.HashMap;
import java.util.Map;

public class MemberOrderQueryActivity extends ReportQueryActivity {

	private String memberNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// receiveValue runs before queryData so that memberNo, which getQueryParams sends as
		// conno, is already set.
		this.receiveValue();
		this.queryData();
	}

	private void receiveValue() {
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		if(bundle!=null){
			this.memberNo = bundle.getString("memberno");
		}
	}

	@Override
	protected boolean isNeedSearchLayout() {
		return true;
	}

	@Override
	protected String getReportTitle() {
		return "会员订单";
	}

	@Override
	protected int getReportContentView() {
		return R.layout.member_order_query_list;
	}

	@Override
	protected int getReportConditionMenuView() {
		return 0;
	}

	@Override
	protected boolean isNeedLeftMenu() {
		return false;
	}

	@Override
	protected void setReportConditionDefaultValue() {
		
	}

	@Override
	protected String getPermissionCode() {
		return "dyndic_dj_salesorder";
	}

	@Override
	protected int getReportItemView() {
		return R.layout.member_order_query_list_item;
	}

	/**
	 * 查询结果中的字段下标，与getToIds一一对应
	 */
	@Override
	protected int[] getFromIndex() {
		// Pairs by position with getToIds: column 0 fills docode, 1 docStatus, 12 orderTotalAmt, 4
		// memberNo, 5 memberName and 2 docDate, so both arrays hold six entries.
		return new int[] { 0, 1, 12, 4, 5, 2};
	}

	/**
	 * 必须与上面getFromIndex字段一一对应，并且id不能重复
	 */
	@Override
	protected int[] getToIds() {
		return new int[] { R.id.docode, R.id.docStatus, R.id.orderTotalAmt,
				R.id.memberNo, R.id.memberName, R.id.docDate };
	}
	
	@Override
	protected Map<String, Object> getQueryParams() {
		Map<String, Object> result = new HashMap<String, Object>();
		// memberNo is null if the intent carried no extras.
		result.put("conno", this.memberNo);
		result.put("status", -1);
		// The search box text is read at the moment the parameters are built.
		result.put("all", getSearchEdit().getText().toString());
		return result;
	}

	@Override
	protected void onListItemClick(Map<Integer, Object> data, AdapterView<?> parent, final View view, int position) {
		Dialog dialog = new AlertDialog.Builder(parent.getContext())
								.setItems(new String[]{"查看","查看送货单"}, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Values are read back from the tapped row's TextViews, so
										// they are whatever getFromIndex placed there.
										if(which==0){
											//查看订单明细
											Intent intent = new Intent(getApplicationContext(), CustomerOrderActivity.class);
											Bundle bundle = new Bundle();
											bundle.putString("docode", ToolUtil.changeObject2String(((TextView)view.findViewById(R.id.docode)).getText()));
											bundle.putString("conno", ToolUtil.changeObject2String(((TextView)view.findViewById(R.id.memberNo)).getText()));
											bundle.putString("conName", ToolUtil.changeObject2String(((TextView)view.findViewById(R.id.memberName)).getText()));
											intent.putExtras(bundle);
											startActivity(intent);
										}else if(which==1){
											//查看送货单
											Intent intent = new Intent(getApplicationContext(), MemberOutOrderQueryActivity.class);
											Bundle bundle = new Bundle();
											// The order's document code becomes ordercode, which
											// MemberOutOrderQueryActivity sends as its own query
											// filter.
											bundle.putString("ordercode", ToolUtil.changeObject2String(((TextView)view.findViewById(R.id.docode)).getText()));
											intent.putExtras(bundle);
											startActivity(intent);
										}
									}
								})
								.create();
		dialog.show();
	}
}
