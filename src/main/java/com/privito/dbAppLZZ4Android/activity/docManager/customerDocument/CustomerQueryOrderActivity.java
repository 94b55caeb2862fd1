package com.privito.dbAppLZZ4Android.activity.docManager.customerDocument;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.util.ToolUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 下个单：销售订单列表，点击查看订单，右上按钮新增订单
 */
public class CustomerQueryOrderActivity extends ReportQueryActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		queryData();
	}
	
	@Override
	protected void bindInfoAndListener(){
		super.bindInfoAndListener();
		getTitleRightButton().setVisibility(View.VISIBLE);
		getTitleRightButton().setText("新增");
		getTitleRightButton().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CustomerQueryOrderActivity.this, CustomerOrderActivity.class));
			}
		});
	}

	@Override
	protected boolean isNeedSearchLayout() {
		return false;
	}

	@Override
	protected String getReportTitle() {
		return "销售订单";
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
		return new int[] { 0, 1, 12, 4, 5, 2};
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.docode, R.id.docStatus, R.id.orderTotalAmt,
				R.id.memberNo, R.id.memberName, R.id.docDate };
	}
	
	@Override
	protected Map<String, Object> getQueryParams() {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("status", -1);
		return result;
	}

	/**
	 * 查看订单明细
	 */
	@Override
	protected void onListItemClick(Map<Integer, Object> data, AdapterView<?> parent, View view, int position) {
		Intent intent = new Intent(CustomerQueryOrderActivity.this, CustomerOrderActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("docode", ToolUtil.changeObject2String(data.get(R.id.docode)));
		bundle.putString("conno", ToolUtil.changeObject2String(data.get(R.id.memberNo)));
		bundle.putString("conName", ToolUtil.changeObject2String(data.get(R.id.memberName)));
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
