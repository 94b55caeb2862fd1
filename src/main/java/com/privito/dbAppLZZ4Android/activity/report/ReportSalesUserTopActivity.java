/*
 * Ranks staff by sales over a date range, showing name, sales amount and a count for each. It
 * follows the same flow as the product ranking. It sets a default one-month window ending now and
 * turns the organisation, staff and date pickers into parameters. A title-bar arrow flips dsc
 * between "desc" and "asc" and re-queries. Unlike that screen, its defaults reset only the staff
 * picker and leave the organisation picker as it is.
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
 * 职员销售排行
 *
 */
public class ReportSalesUserTopActivity extends
		ReportQueryActivity {
	/**
	 * Initial "desc" agrees with the descending arrow drawn in bindInfoAndListener.
	 */
	private String dsc = "desc";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getMenu().toggle();
	}

	/**
	 * @return 是否需要查询功能项
	 */
	@Override
	protected boolean isNeedSearchLayout() {
		return false;
	}

	/**
	 * @return 获取报表显示标题
	 */
	@Override
	protected String getReportTitle() {
		return "职员销售排行榜";
	}

	/**
	 * @return 获取报表展示界面（报表显示布局）
	 */
	@Override
	protected int getReportContentView() {
		return R.layout.report_sales_userop_list;
	}

	/**
	 * @return 获取报表查询条件内容（查询条件布局）
	 */
	@Override
	protected int getReportConditionMenuView() {
		return R.layout.report_sales_usertop_condition;
	}

	/**
     * 设置查询条件各项默认值
     */
	@Override
	protected void setReportConditionDefaultValue() {
		Calendar calendar = Calendar.getInstance();
		// Goes one calendar month back from now, clamped to the month's length: 31 May gives 30
		// April.
		calendar.add(Calendar.MONTH, -1);
		Date beginDate = calendar.getTime();
		((DatePickText)getMenuView().findViewById(R.id.bdate)).setValue(beginDate);
		Date endDate = new Date();
		((DatePickText)getMenuView().findViewById(R.id.edate)).setValue(endDate);
		((DynamicItemChoose)getMenuView().findViewById(R.id.userCode)).setValue("");
	} 

	/**
	 * @return 获取报表授权节点代码
	 */
	@Override
	protected String getPermissionCode() {
		return "query_sales_usertop";
	}

	/**
	 * @return 获取报表数据展示布局样式
	 */
	@Override
	protected int getReportItemView () {
		return R.layout.report_sales_usertop_item;
	}

	/**
	 * @return 获取报表数据jsonarray——List<String> 中的下标
	 */
	@Override
	protected int[] getFromIndex() {
		// Columns 1, 7 and 11 go to userName, salesAmt and salesCnt in that order, so both arrays
		// must stay equally long.
		return new int [] {1, 7, 11};
	}

	/**
	 * @return 获取报表数据内容值对应显示控件内容
	 */
	@Override
	protected int[] getToIds () {
		return new int[] {R.id.userName, R.id.salesAmt, R.id.salesCnt};
	}
	
	/**
	 * @return 获取报表查询条件参数内容
	 */
	@Override
	protected Map<String, Object> getQueryParams() {
		// Dates are sent in string form via getValueAsString, while the organisation and staff
		// values pass through as the pickers return them.
		Map<String, Object> queryParams = new HashMap<String, Object>();
		// 组织机构
		queryParams.put("porgcode", ((StaticItemChoose)getMenuView().findViewById(R.id.orgCode)).getValue());
		// 职员编码
		queryParams.put("poprpsn", ((DynamicItemChoose)getMenuView().findViewById(R.id.userCode)).getValue());
		// 开始日期
		queryParams.put("bdate", ((DatePickText)getMenuView().findViewById(R.id.bdate)).getValueAsString());
		// 结束日期
		queryParams.put("edate", ((DatePickText)getMenuView().findViewById(R.id.edate)).getValueAsString());
		return queryParams;
	}
	
	/**
     * 配置表格监听器
     */
	@Override
	protected void onListItemClick(Map<Integer, Object> info, AdapterView<?> parent,
			View view, int position) {
	}
	
    /**
     * 配置数据到显示Item,如果需要对显示数据进行特殊的处理，请在该方法内复写
     */
	@Override
	protected void bindInfoAndListener() {
		super.bindInfoAndListener();
		getTitleRightButton().setVisibility(View.VISIBLE);
		getTitleRightButton().setBackgroundResource(R.drawable.direction_desc_arrow);
		getTitleRightButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// dsc is set before queryData so the new query reads the new direction through
				// getOrderFlag; the icon then shows the direction just applied.
				if (dsc.equals("asc")) {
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
	
	/**
	 * 指定需要进行升序降序排列字段
	 */
	@Override
	protected String getOrderField() {
		// Sort column is "nosalesamt", which is not one of the displayed view ids; users control
		// only the direction.
		return "nosalesamt";
	}

	/**
	 * 获取页面升/降序Flag:desc降序，asc升序
	 * @return 升/降序Flag
	 */
	@Override
	protected String getOrderFlag() {
		return this.dsc;
	}
}
