/*
 * Configures the monthly operating-statistics report on ReportQueryActivity. It calls queryData as
 * soon as the base onCreate returns, without waiting for the condition menu. The default condition
 * range covers the current calendar year. A query sends both dates as strings, along with three
 * selector values. Result rows map five columns onto views by position.
 */
package com.privito.dbAppLZZ4Android.activity.report;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.widget.datePick.DatePickText;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 经营状况统计(每月)报表
 *
 */
public class ReportOperatingOfMonthActivity extends ReportQueryActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base setup runs first, and the report then loads straight away rather than opening
		// the condition menu.
		super.onCreate(savedInstanceState);
		// 动态加载ListView
		queryData();
	}
	
	@Override
	protected boolean isNeedSearchLayout() {
		return false;
	}
	
	@Override
	protected String getReportTitle() {
		return "经营状况统计(每月)报表";
	}
	
	@Override
	protected int getReportContentView() {
		return R.layout.report_operating_of_month;
	}
	
	@Override
	protected int getReportConditionMenuView() {
		return R.layout.report_operating_of_month_condition;
	}
	
	@Override
	protected int getReportItemView() {
		return R.layout.report_operating_of_month_list_item;
	}
	
	@Override
	protected void setReportConditionDefaultValue() {
		//开始时间为当前年第一天
		Calendar calendarB = Calendar.getInstance();
		int year = calendarB.get(Calendar.YEAR);
		// clear resets every field, so after only YEAR is set, the unset fields fall back to
		// January, day 1, 00:00:00.000. That gives the first instant of the current year.
		calendarB.clear();
		calendarB.set(Calendar.YEAR, year); 
		Date beginDate = calendarB.getTime();
		DatePickText bdatePickText=(DatePickText) getMenuView().findViewById(R.id.bdate);
		bdatePickText.setValue(beginDate);
		
		//结束时间为当前年最后一天
		Calendar calendarT = Calendar.getInstance();
		int yearT = calendarT.get(Calendar.YEAR);
		calendarT.clear();
		calendarT.set(Calendar.YEAR, yearT); 
		// roll changes DAY_OF_YEAR without carrying into YEAR, so day 1 minus one wraps to the
		// year's last day: day 365, or 366 in a leap year. The time stays at midnight, the start
		// of that day.
		calendarT.roll(Calendar.DAY_OF_YEAR, -1);
		Date end = calendarT.getTime();
		DatePickText edatePickText=(DatePickText) getMenuView().findViewById(R.id.edate);
		edatePickText.setValue(end); 
	}
	
	@Override
	protected String getPermissionCode() {
		return "query_analysis_operatingconditionsmonth";
	}
	
	@Override
	protected int[] getFromIndex() {
		// Pairs by position with getToIds: column 0 fills monthName, 2 fills salesAmt, 4 fills
		// profitAmt, 7 fills feeAmt and 11 fills proAmt.
		return new int[]{0,2, 4, 7, 11};
	}
	
	@Override
	protected int[] getToIds() {
		// 与 getFromIndex 中的列下标一一对应
		return new int[]{R.id.monthName, R.id.salesAmt, R.id.profitAmt, R.id.feeAmt, R.id.proAmt};
	}
	
	@Override
	protected void onListItemClick(Map<Integer, Object> data,
			AdapterView<?> parent, View view, int position) {
		
	}
	
	@Override
	protected Map<String, Object> getQueryParams() {
		// Both dates go in as getValueAsString strings. The three selector values go in as raw
		// getValue objects under p-prefixed keys.
		Map<String, Object> params = new HashMap<String, Object>();
		
		DatePickText bdate = (DatePickText)getMenuView().findViewById(R.id.bdate);
		String bdateValue = bdate.getValueAsString();
		params.put("bdate", bdateValue);
		
		DatePickText edate = (DatePickText)getMenuView().findViewById(R.id.edate);
		String edateValue = edate.getValueAsString();
		params.put("edate", edateValue);
		
		DynamicItemChoose conno = (DynamicItemChoose)getMenuView().findViewById(R.id.conno);
		Object connoValue = conno.getValue();
		params.put("pconno", connoValue);
		
		StaticItemChoose sic = (StaticItemChoose)getMenuView().findViewById(R.id.orgCode);
		Object orgCode = sic.getValue();
		params.put("porgcode", orgCode);
		
		DynamicItemChoose buspsn = (DynamicItemChoose)getMenuView().findViewById(R.id.userCode);
		Object buspsnValue = buspsn.getValue();
		params.put("pusercode", buspsnValue);
		
		return params;
	}

}
