/*
 * Shows the monthly commission report by plugging its title, layouts, permission code, column
 * mapping and search parameters into ReportQueryActivity, then querying once at creation. Tapping
 * a row opens BusCommissionItemActivity for that row's month. The month travels as the "monthno"
 * extra, which the detail screen reads back under the same key.
 */
package com.privito.dbAppLZZ4Android.activity.docManager.busCommission;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.util.ToolUtil;

import java.util.HashMap;
import java.util.Map;

public class BusCommissionActivity extends ReportQueryActivity {

	/**
	 * 创建的时候调用
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, since getQueryParams reads the search box the base class
		// provides.
		queryData();
	}

	@Override
	protected boolean isNeedSearchLayout() {
		return true;
	}

	@Override
	protected String getReportTitle() {
		return "站长收入统计";
	}

	@Override
	protected int getReportContentView() {
		return R.layout.bus_commission_query_list;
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
		return "query_sales_buscommission";
	}

	@Override
	protected int getReportItemView() {
		return R.layout.bus_commission_query_list_item;
	}

	@Override
	protected int[] getFromIndex() {
		// The three row indexes line up with the three view ids from getToIds: column 0 goes to
		// monthNo, 4 to salesAmt and 5 to busComamt.
		return new int[] { 0, 4, 5 };
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.monthNo, R.id.salesAmt, R.id.busComamt };
	}

	@Override
	protected Map<String, Object> getQueryParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		// The search text is sent under "all" on every query and is an empty string when nothing
		// was typed.
		params.put("all", getSearchEdit().getText().toString());
		return params;
	}

	/**
	 * 列表点击事件
	 */
	protected void onListItemClick(Map<Integer, Object> selectedItem, AdapterView<?> parent, View view, int position) {
		Intent intent = new Intent(BusCommissionActivity.this, BusCommissionItemActivity.class);
		Bundle bundle = new Bundle();
		// The month comes from the text shown in the row's monthNo view, that is, whatever column
		// 0 put there, not from selectedItem.
		bundle.putString("monthno", ToolUtil.changeObject2String(((TextView) view.findViewById(R.id.monthNo)).getText()));
		intent.putExtras(bundle);
		startActivity(intent);

	}
}
