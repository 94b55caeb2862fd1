/*
 * Lists the delivery notes for one sales order through the ReportQueryActivity template, filtered
 * by the ordercode extra and the search box text. Tapping a row opens that note in
 * CustomerSaleActivity, passing the document code, member number and member name shown in the row.
 */
package com.privito.dbAppLZZ4Android.activity.member.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerSaleActivity;
import com.privito.dbAppLZZ4Android.util.ToolUtil;

import java.util.HashMap;
import java.util.Map;

public class MemberOutOrderQueryActivity extends ReportQueryActivity {

	private String ordercode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ordercode must be read before queryData, since getQueryParams sends it.
		this.receiveValue();
		this.queryData();
	}

	private void receiveValue() {
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		if(bundle!=null){
			this.ordercode = bundle.getString("ordercode");
		}
	}

	@Override
	protected boolean isNeedSearchLayout() {
		return true;
	}

	@Override
	protected String getReportTitle() {
		return "会员送货单";
	}

	@Override
	protected int getReportContentView() {
		return R.layout.member_out_order_query_list;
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
		return "dyndic_dj_salesoutstock";
	}

	@Override
	protected int getReportItemView() {
		return R.layout.member_out_order_query_list_item;
	}

	/**
	 * 查询结果中的字段下标，与getToIds一一对应
	 */
	@Override
	protected int[] getFromIndex() {
		// Eight entries matched by position with getToIds: 0 docode, 1 docStatus, 11
		// orderTotalAmt, 4 memberNo, 5 memberName, 2 docDate, 7 oprName and 20 userName.
		return new int[] { 0, 1, 11, 4, 5, 2, 7, 20 };
	}

	/**
	 * 必须与上面getFromIndex字段一一对应，并且id不能重复
	 */
	@Override
	protected int[] getToIds() {
		return new int[] { R.id.docode, R.id.docStatus, R.id.orderTotalAmt,
				R.id.memberNo, R.id.memberName, R.id.docDate,R.id.oprName, R.id.userName
		};
	}
	
	@Override
	protected Map<String, Object> getQueryParams() {
		Map<String, Object> result = new HashMap<String, Object>();
		// Set by MemberOrderQueryActivity from the chosen order's docode, and null if no extras
		// arrived.
		result.put("ordercode", this.ordercode);
		result.put("all", getSearchEdit().getText().toString());
		return result;
	}

	@Override
	protected void onListItemClick(Map<Integer, Object> data, AdapterView<?> parent, final View view, int position) {
		//查看送货单明细
		Intent intent = new Intent(getApplicationContext(), CustomerSaleActivity.class);
		Bundle bundle = new Bundle();
		// Reads the row's displayed text rather than the data map, so it depends on getToIds
		// binding these ids.
		bundle.putString("docode", ToolUtil.changeObject2String(((TextView)view.findViewById(R.id.docode)).getText()));
		bundle.putString("conno", ToolUtil.changeObject2String(((TextView)view.findViewById(R.id.memberNo)).getText()));
		bundle.putString("conName", ToolUtil.changeObject2String(((TextView)view.findViewById(R.id.memberName)).getText()));
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
