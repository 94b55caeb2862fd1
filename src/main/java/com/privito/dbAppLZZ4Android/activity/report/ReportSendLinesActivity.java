/*
 * Lists delivery stops for one chosen date. Each row carries customer number and name, contact,
 * mobile, address, document date and amount. The condition menu defaults the date to today, and
 * getQueryParams sends it as the string "bdate". bindInfoAndListener gives every row a phone
 * button that opens the dialer with that row's mobile number. It also registers a formatter that
 * rewrites the document date column before display.
 */
package com.privito.dbAppLZZ4Android.activity.report;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.PageQueryAdapter;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.util.CalendarUtil;
import com.privito.dbAppLZZ4Android.widget.datePick.DatePickText;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 送货线路查询
 */
public class ReportSendLinesActivity extends ReportQueryActivity {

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
		return "送货线路查询";
	}

	/**
	 * @return 获取报表展示界面（报表显示布局）
	 */
	@Override
	protected int getReportContentView() {
		return R.layout.report_sendlines_list;
	}

	/**
	 * @return 获取报表查询条件内容（查询条件布局）
	 */
	@Override
	protected int getReportConditionMenuView() {
		return R.layout.report_sendlines_condition;
	}

	/**
     * 设置查询条件各项默认值
     */
	@Override
	protected void setReportConditionDefaultValue() {
		// Today is the default for the only condition this screen sets or sends.
		Date currDate = new Date();
		((DatePickText)getMenuView().findViewById(R.id.bdate)).setValue(currDate);
	} 

	/**
	 * @return 获取报表授权节点代码
	 */
	@Override
	protected String getPermissionCode() {
		return "query_sales_sendline";
	}

	/**
	 * @return 获取报表数据展示布局样式
	 */
	@Override
	protected int getReportItemView () {
		return R.layout.report_sendlines_item;
	}

	/**
	 * @return 获取报表数据jsonarray——List<String> 中的下标
	 */
	@Override
	protected int[] getFromIndex() {
		// Seven columns, 0 to 6, map one-to-one onto the seven ids in getToIds: 3 goes to mobile
		// and 6 to docAmt.
		return new int [] {0, 1, 2, 3, 4, 5, 6};
	}

	/**
	 * @return 获取报表数据内容值对应显示控件内容
	 */
	@Override
	protected int[] getToIds () {
		return new int[] {R.id.conno, R.id.conName, R.id.contact, R.id.mobile, R.id.addr, R.id.docDate, R.id.docAmt};
	}
	
	/**
	 * @return 获取报表查询条件参数内容
	 */
	@Override
	protected Map<String, Object> getQueryParams() {
		Map<String, Object> queryParams = new HashMap<String, Object>();
		queryParams.put("bdate", ((DatePickText)getMenuView().findViewById(R.id.bdate)).getValueAsString());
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
		// Each row's data map is captured as final, so the button dials the number bound to that
		// row. The mobile value must be non-null for toString().
		getAdapter().setViewListener(new PageQueryAdapter.ViewListener() {
			@Override
			public void callBackViewListener(final Map<Integer, Object> data, View view, ViewGroup parent, int position) {
				// 电话拨打按钮
				view.findViewById(R.id.btn_phone).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
				            callPhone(data.get(R.id.mobile).toString());
						}
					}
				);
			}
		});
		// 单据日期格式化
		getAdapter().addFormat(R.id.docDate, new PageQueryAdapter.ResultFormat() {
			// Runs for each docDate value and passes its string form through
			// CalendarUtil.formatStartDate, so the raw value must be non-null.
			@Override
			public Object formatResult(Object result, int position, List resultList) {
				return CalendarUtil.formatStartDate(result.toString());
			}
        });
	}
	
    // 拨打电话
    private void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the "tel:" number filled in; the user still
        // places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // setFlags replaces any flags already on the intent with just this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(intent);       
    }
}
