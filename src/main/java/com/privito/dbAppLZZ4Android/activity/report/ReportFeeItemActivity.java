/*
 * Configures the fee-detail report on ReportQueryActivity. Creation toggles the condition menu
 * instead of querying, so the first load waits for the user. The defaults are a one-month date
 * range ending now and two empty text filters. When a query runs, seven condition values are
 * gathered into the parameter map. Result rows map five columns onto views by position and are
 * sorted by docdate, descending.
 */
package com.privito.dbAppLZZ4Android.activity.report;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.datePick.DatePickText;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.staticItem.LoginUserOrgsChoose;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 费用明细报表
 */
public class ReportFeeItemActivity extends ReportQueryActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// There is no queryData call here, unlike the reports that load at once. The menu is
		// toggled from its initial state, and nothing is fetched yet.
		getMenu().toggle();
	}

	@Override
	protected boolean isNeedSearchLayout() {
		return false;
	}
	
	@Override
	protected String getReportTitle() {
		return "费用明细报表";
	}
	
	@Override
	protected int getReportContentView() {
		return R.layout.report_fee_item_list;
	}

	@Override
	protected int getReportConditionMenuView() {
		return R.layout.report_fee_item_list_condition;
	}
	
	@Override
	protected void setReportConditionDefaultValue() {
		// 设置开始时间为系统当前时间的向前推一个月
		Calendar calendar = Calendar.getInstance();
		// add moves the month back and clamps the day when the earlier month is shorter. For
		// example, starting on the 31st of a month that follows a 30-day month, the begin date
		// becomes the 30th. The time of day stays at the current time.
		calendar.add(Calendar.MONTH, -1);
		Date beginDate = calendar.getTime();
		DatePickText bdatePickText=(DatePickText) getMenuView().findViewById(R.id.bdate);
		bdatePickText.setValue(beginDate); 
		
		// 设置结束时间为系统当前时间
		Date endDate = new Date();
		DatePickText edatePickText=(DatePickText) getMenuView().findViewById(R.id.edate);
		edatePickText.setValue(endDate); 
		
		// 默认查询条件为空
		((EditText)getMenuView().findViewById(R.id.accCode)).setText("");
		((EditText)getMenuView().findViewById(R.id.docode)).setText("");
	}

	@Override
	protected String getPermissionCode() {
		return "query_feeitem_reprot";
	}
	
	@Override
	protected int getReportItemView() {
		return R.layout.report_fee_item_list_item;
	}
	
	@Override
	protected int[] getFromIndex() {
		// Pairs by position with getToIds: column 1 fills docDate, 3 fills orgName, 5 fills
		// userName, 7 fills accName and 8 fills finAmt. Columns 0, 2, 4 and 6 are not shown.
		return new int[]{1,3, 5, 7, 8};
	}
	
	@Override
	protected int[] getToIds() {
		// 与 getFromIndex 中的列下标一一对应
		return new int[]{R.id.docDate, R.id.orgName, R.id.userName, R.id.accName, R.id.finAmt};
	}
	
	@Override
	protected void onListItemClick(Map<Integer, Object> data,
			AdapterView<?> parent, View view, int position) {

	}
	
	@Override
	protected Map<String, Object> getQueryParams() {
		// The begin date goes in as the object from getValue, while the end date goes in as the
		// string from getValueAsString. The two text filters pass through
		// ToolUtil.changeObject2String, so the map holds String values for them rather than the
		// Editable objects.
		Map<String, Object> params = new HashMap<String, Object>();
		
		LoginUserOrgsChoose orgCodeDic = (LoginUserOrgsChoose)getMenuView().findViewById(R.id.orgCode);
		Object orgCode = orgCodeDic.getValue();
		params.put("orgcode", orgCode);
		
		DynamicItemChoose userCodeDic = (DynamicItemChoose)getMenuView().findViewById(R.id.userCode);
		Object userCode = userCodeDic.getValue();
		params.put("buspsn", userCode);
		
		DatePickText bdate = (DatePickText)getMenuView().findViewById(R.id.bdate);
		Object bdateValue = bdate.getValue();
		params.put("bdate", bdateValue);
		
		DatePickText edate = (DatePickText)getMenuView().findViewById(R.id.edate);
		String edateValue = edate.getValueAsString();
		params.put("edate", edateValue);
		
		EditText accCodeEdit = (EditText)getMenuView().findViewById(R.id.accCode);
		String acccode = ToolUtil.changeObject2String(accCodeEdit.getText());
		params.put("acccode", acccode);
		
		EditText docodeEdit = (EditText)getMenuView().findViewById(R.id.docode);
		String docode = ToolUtil.changeObject2String(docodeEdit.getText());
		params.put("docode", docode);
		
		DynamicItemChoose conno = (DynamicItemChoose)getMenuView().findViewById(R.id.conno);
		Object connoValue = conno.getValue();
		params.put("conno", connoValue);
		
		return params;
	}
	
	@Override
	protected String getOrderField() {
		// These are the sort column and direction given to the base class: the newest docdate
		// comes first.
		return "docdate";
	}
	
	@Override
	protected String getOrderFlag() {
		return "desc";
	}
}
