/*
 * Configures the per-department daily sales reconciliation report on ReportQueryActivity. Creation
 * toggles the condition menu instead of querying. The defaults set a one-month date range ending
 * now. A query sends the two dates and one department code. Rows map twelve consecutive result
 * columns onto twelve views and are sorted by docdate, descending.
 */
package com.privito.dbAppLZZ4Android.activity.report;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.widget.datePick.DatePickText;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 部门每日销售对账表
 */
public class ReportSalesCheckOrgAccountsActivity extends ReportQueryActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// There is no queryData call at creation, so nothing loads until the user runs a query
		// from the menu.
		getMenu().toggle();
	}

	@Override
	protected boolean isNeedSearchLayout() {
		return false;
	}
	
	@Override
	protected String getReportTitle() {
		return "部门每日销售对账表";
	}
	
	@Override
	protected int getReportContentView() {
		return R.layout.report_sales_checkorgaccounts_list;
	}

	@Override
	protected int getReportConditionMenuView() {
		return R.layout.report_sales_checkorgaccounts_list_condition;
	}
	
	@Override
	protected void setReportConditionDefaultValue() {
		// 设置开始时间为系统当前时间的向前推一个月
		Calendar calendar = Calendar.getInstance();
		// As in the other one-month defaults, add clamps the day when the earlier month is
		// shorter. The begin date keeps the current time of day rather than midnight.
		calendar.add(Calendar.MONTH, -1);
		Date beginDate = calendar.getTime();
		DatePickText bdatePickText=(DatePickText) getMenuView().findViewById(R.id.bdate);
		bdatePickText.setValue(beginDate); 
		
		// 设置结束时间为系统当前时间
		Date endDate = new Date();
		DatePickText edatePickText=(DatePickText) getMenuView().findViewById(R.id.edate);
		edatePickText.setValue(endDate); 
	}

	@Override
	protected String getPermissionCode() {
		return "query_sales_checkorgaccounts";
	}
	
	@Override
	protected int getReportItemView() {
		return R.layout.report_sales_checkorgaccounts_list_item;
	}
	
	@Override
	protected int[] getFromIndex() {
		// These are columns 2 through 13 in order: twelve entries to match the twelve ids in
		// getToIds. Column 2 fills docDate and column 13 fills cashbankAmt, and columns 0 and 1
		// are not shown.
		return new int[]{2,3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
	}
	
	@Override
	protected int[] getToIds() {
		// 与 getFromIndex 中的列下标一一对应
		return new int[]{R.id.docDate, R.id.docSalesamt, R.id.returnAmt, R.id.orderAmt, R.id.redayAmt, R.id.cash, R.id.bank, R.id.advances_received, R.id.othertext, R.id.cashfeeAmt, R.id.ycashAmt, R.id.cashbankAmt};
	}
	
	@Override
	protected void onListItemClick(Map<Integer, Object> data,
			AdapterView<?> parent, View view, int position) {

	}
	
	@Override
	protected Map<String, Object> getQueryParams() {
		// The begin date is the raw getValue object, while the end date is its getValueAsString
		// form. The department goes under orgcode, with no p prefix.
		Map<String, Object> params = new HashMap<String, Object>();
		
		DatePickText bdate = (DatePickText)getMenuView().findViewById(R.id.bdate);
		Object bdateValue = bdate.getValue();
		params.put("bdate", bdateValue);
		
		DatePickText edate = (DatePickText)getMenuView().findViewById(R.id.edate);
		String edateValue = edate.getValueAsString();
		params.put("edate", edateValue);
		
		StaticItemChoose orgCodeDic = (StaticItemChoose)getMenuView().findViewById(R.id.orgCode);
		Object orgCode = orgCodeDic.getValue();
		params.put("orgcode", orgCode);
		
		return params;
	}
	
	@Override
	protected String getOrderField() {
		// The latest docdate is listed first.
		return "docdate";
	}
	
	@Override
	protected String getOrderFlag() {
		return "desc";
	}
}
