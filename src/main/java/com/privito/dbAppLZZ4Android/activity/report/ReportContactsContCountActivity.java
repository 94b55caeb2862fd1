/*
 * Configures a report screen on ReportQueryActivity by answering its hooks: the title, the
 * layouts, a permission code, how list rows map result columns to views, and the query parameters
 * read from the condition menu. Unlike the reports here that toggle the condition menu first, it
 * calls queryData as soon as the base onCreate returns, so the list loads with whatever the menu
 * widgets hold at that point. The search layout is turned off, and no default conditions are set.
 */
package com.privito.dbAppLZZ4Android.activity.report;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemArea;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemContact;
import com.privito.dbAppLZZ4Android.widget.staticItem.LoginUserOrgsChoose;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 单位应收应付
 *
 */
public class ReportContactsContCountActivity extends ReportQueryActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base setup runs first. queryData follows straight after, so the first load needs no
		// user action.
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
		return "单位应收应付";
	}
	
	@Override
	protected int getReportContentView() {
		return R.layout.report_contacts_cont_count;
	}
	
	@Override
	protected int getReportConditionMenuView() {
		return R.layout.report_contacts_cont_count_condition;
	}
	
	@Override
	protected void setReportConditionDefaultValue() {

	}
	
	@Override
	protected String getPermissionCode() {
		return "query_contacts_concount";
	}
	
	@Override
	protected int getReportItemView() {
		return R.layout.report_contacts_cont_count_list_item;
	}
	
	@Override
	protected int[] getFromIndex() {
		// Each entry is a column position in a result row. The five entries pair by position with
		// the five view ids in getToIds, so column 1 fills conName and column 5 fills
		// payadvblcAmt.
		return new int[]{1,2,3,4,5};
	}
	
	@Override
	protected int[] getToIds() {
		return new int[]{R.id.conName, R.id.recaccblcAmt, R.id.payaccblcAmt, R.id.recadvblcAmt, R.id.payadvblcAmt};
	}
	
	@Override
	protected void onListItemClick(Map<Integer, Object> data,
			AdapterView<?> parent, View view, int position) {

	}
	
	@Override
	protected Map<String, Object> getQueryParams() {
		// A fresh map is built on each call. The raw getValue result of each of the three menu
		// widgets goes in under a p-prefixed key, with nothing checked or converted here.
		Map<String, Object> params = new HashMap<String, Object>();
		
		DynamicItemContact dic = (DynamicItemContact)getMenuView().findViewById(R.id.conno);
		Object conno = dic.getValue();
		params.put("pconno", conno);
		
		LoginUserOrgsChoose luoc = (LoginUserOrgsChoose)getMenuView().findViewById(R.id.orgCode);
		Object orgCode = luoc.getValue();
		params.put("porgcode", orgCode);
		
		DynamicItemArea dia = (DynamicItemArea)getMenuView().findViewById(R.id.areano);
		Object areano = dia.getValue();
		params.put("pareano", areano);
		
		return params;
	}

}
