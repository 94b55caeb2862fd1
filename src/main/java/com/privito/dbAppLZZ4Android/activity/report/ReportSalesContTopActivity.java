/*
 * Configures the member sales ranking report on ReportQueryActivity, with a header button that
 * flips the sort direction. The dsc field holds the current direction, and getOrderFlag returns it
 * on each query. The click handler therefore changes dsc, reruns queryData and swaps the arrow
 * icon. The defaults give a one-month range ending now and reset the staff and department
 * selectors. Creation toggles the condition menu rather than querying.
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
 * 会员销售排行榜
 */
public class ReportSalesContTopActivity extends ReportQueryActivity {
	/**
	 * This is the current sort direction, either desc or asc. It starts as desc, matching the desc
	 * arrow first set in bindInfoAndListener.
	 */
	private String dsc = "desc";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getMenu().toggle();
	}

	@Override
	protected boolean isNeedSearchLayout() {
		return false;
	}
	
	@Override
	protected String getReportTitle() {
		return "会员销售排行榜";
	}
	
	@Override
	protected int getReportContentView() {
		return R.layout.report_sales_contop_list;
	}

	@Override
	protected int getReportConditionMenuView() {
		return R.layout.report_sales_contop_condition;
	}
	
	@Override
	protected void setReportConditionDefaultValue() {
		
		// 设置开始时间为系统当前时间的向前推一个月
		Calendar calendar = Calendar.getInstance();
		// add clamps the day when the previous month is shorter, and the begin date keeps the
		// current time of day.
		calendar.add(Calendar.MONTH, -1);
		Date beginDate = calendar.getTime();
		DatePickText bdatePickText=(DatePickText) getMenuView().findViewById(R.id.bdate);
		bdatePickText.setValue(beginDate); 
		
		// 设置结束时间为系统当前时间
		Date endDate = new Date();
		DatePickText edatePickText=(DatePickText) getMenuView().findViewById(R.id.edate);
		edatePickText.setValue(endDate); 
		
		// 默认查询条件为空
		((DynamicItemChoose)getMenuView().findViewById(R.id.userCode)).setValue("");
		((StaticItemChoose)getMenuView().findViewById(R.id.orgCode)).clearValue();
	}

	@Override
	protected String getPermissionCode() {
		return "query_sales_contop";
	}
	
	@Override
	protected int getReportItemView() {
		return R.layout.report_sales_contop_item;
	}
	
	@Override
	protected int[] getFromIndex() {
		// Pairs by position with getToIds: column 1 fills conName, 2 fills qty, 7 fills salesAmt
		// and 11 fills salesCnt.
		return new int[]{1, 2, 7, 11};
	}
	
	@Override
	protected int[] getToIds() {
		// 与 getFromIndex 中的列下标一一对应
		return new int[]{R.id.conName, R.id.qty, R.id.salesAmt, R.id.salesCnt};
	}
	
	@Override
	protected void onListItemClick(Map<Integer, Object> data,
			AdapterView<?> parent, View view, int position) {

	}
	
	@Override
	protected Map<String, Object> getQueryParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		
		StaticItemChoose orgCodeDic = (StaticItemChoose)getMenuView().findViewById(R.id.orgCode);
		Object orgCode = orgCodeDic.getValue();
		params.put("porgcode", orgCode);
		
		DynamicItemChoose userCodeDic = (DynamicItemChoose)getMenuView().findViewById(R.id.userCode);
		Object userCode = userCodeDic.getValue();
		// Here the userCode selector feeds the poprpsn key, whereas the fee report sends its
		// userCode selector as buspsn.
		params.put("poprpsn", userCode);
		
		DatePickText bdate = (DatePickText)getMenuView().findViewById(R.id.bdate);
		String bdateValue = bdate.getValueAsString();
		params.put("bdate", bdateValue);
		
		DatePickText edate = (DatePickText)getMenuView().findViewById(R.id.edate);
		String edateValue = edate.getValueAsString();
		params.put("edate", edateValue);
		
		return params;
	}
	
	@Override
	protected String getOrderField() {
		// Ranking is always by nosalesamt; only the direction changes with the header button.
		return "nosalesamt";
	}
	@Override
	protected String getOrderFlag() {
		return dsc;
	}
	
	@Override
	protected void bindInfoAndListener() {
		// super runs first so the base wiring is in place before the right header button is
		// reconfigured here.
		super.bindInfoAndListener();
		// 显示右侧按钮，点击切换升序/降序并重新查询
		getTitleRightButton().setVisibility(View.VISIBLE);
		getTitleRightButton().setBackgroundResource(R.drawable.direction_desc_arrow);
		getTitleRightButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any value other than asc switches to asc. dsc is updated before queryData so
				// that the new query reads the new direction through getOrderFlag. The icon is
				// then changed to show the direction just applied.
				if(dsc.equals("asc")){
					dsc = "desc";
					queryData();
					getTitleRightButton().setBackgroundResource(R.drawable.direction_desc_arrow);
				} else {
					dsc = "asc";
					queryData();
					getTitleRightButton().setBackgroundResource(R.drawable.direction_asc_arrow);
				}
			}
		});
	}

}
