/*
 * Shows the commission detail for one month, opened from BusCommissionActivity with the month in
 * the "monthno" extra. The month is stored in pmonthno, the query runs once at creation, and each
 * query sends both the month and the search text. Tapping a row does nothing.
 */
package com.privito.dbAppLZZ4Android.activity.docManager.busCommission;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;

import java.util.HashMap;
import java.util.Map;

public class BusCommissionItemActivity extends ReportQueryActivity {
	
	/** 业绩月份 **/
	private String pmonthno;
	
	/**
	 * 创建的时候调用
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must be read before queryData, because getQueryParams sends pmonthno. An intent
		// with no extras would make getExtras return null and fail here.
		pmonthno = getIntent().getExtras().getString("monthno");
		queryData();
	}

	@Override
	protected boolean isNeedSearchLayout() {
		return true;
	}

	@Override
	protected String getReportTitle() {
		return "站长收入明细统计";
	}

	@Override
	protected int getReportContentView() {
		return R.layout.bus_commission_item_query_list;
	}

	@Override
	protected boolean isNeedLeftMenu() {
		return false;
	}

	@Override
	protected int getReportConditionMenuView() {
		return 0;
	}

	@Override
	protected void setReportConditionDefaultValue() {
	}

	@Override
	protected String getPermissionCode() {
		return "query_sales_buscommissionitem";
	}

	@Override
	protected int getReportItemView() {
		return R.layout.bus_commission_item_query_list_item;
	}

	@Override
	protected int[] getFromIndex() {
		// Columns 1, 3 and 4 fill conName, salesAmt and busComamt, in that order.
		return new int[] { 1, 3, 4 };
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.conName, R.id.salesAmt, R.id.busComamt };
	}

	@Override
	protected Map<String, Object> getQueryParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		// The month that opened the screen is sent with every query together with the search text.
		params.put("pmonthno", pmonthno);
		params.put("all", getSearchEdit().getText().toString());
		return params;
	}

	/**
	 * 列表点击事件
	 */
	protected void onListItemClick(Map<Integer, Object> selectedItem, AdapterView<?> parent, View view, int position) {
	}
}
