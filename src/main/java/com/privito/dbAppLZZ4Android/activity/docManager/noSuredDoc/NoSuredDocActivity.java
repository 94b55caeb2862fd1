package com.privito.dbAppLZZ4Android.activity.docManager.noSuredDoc;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 待审批：各类单据未审核的数量(与首页待审批的统计相同)
 */
public class NoSuredDocActivity extends ReportQueryActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		queryData();
	}
	
	@Override
	protected boolean isNeedSearchLayout() {
		return false;
	}
	
	@Override
	protected boolean isNeedLeftMenu() {
		return false;
	}
	
	@Override
	protected String getReportTitle() {
		return "待审批";
	}
	
	@Override
	protected int getReportContentView() {
		return R.layout.no_sured_doc_list;
	}
	
	@Override
	protected int getReportConditionMenuView() {
		return 0;
	}
	
	@Override
	protected int getReportItemView() {
		return R.layout.no_sured_doc_list_item;
	}
	
	@Override
	protected void setReportConditionDefaultValue() {
		
	}
	
	@Override
	protected String getPermissionCode() {
		return "query_analysis_workpanel_novalid";
	}
	
	/**
	 * 第2列为未审核单据数量
	 */
	@Override
	protected int[] getFromIndex() {
		return new int[]{0, 1, 2};
	}
	
	@Override
	protected int[] getToIds() {
		// 与 getFromIndex 中的列下标一一对应
		return new int[]{R.id.docTypeno, R.id.docTypeName, R.id.docCount};
	}
	
	@Override
	protected void onListItemClick(Map<Integer, Object> data,
			AdapterView<?> parent, View view, int position) {
		
	}
	
	@Override
	protected Map<String, Object> getQueryParams() {
		return new HashMap<String, Object>();
	}
}
