/*
 * Lists one member's follow-up task records by plugging settings into ReportQueryActivity: the
 * layouts, a mapping from columns to views, the sort order, a permission code and the query
 * parameters. The member number comes from the launching intent's "memberno" extra. It is sent
 * with the search box text on each query. Tapping a row opens MemberCrmTaskRecodeViewActivity with
 * that row's document code.
 */
package com.privito.dbAppLZZ4Android.activity.member.crmTask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员 回访记录
 */
public class MemberCrmTaskRecordQueryActivity extends ReportQueryActivity{

	private TextView titleView;
	
	private String memberNo;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs the first query as soon as the base setup returns, so the list is filled before any
		// search is typed.
		queryData();
	}
    
    
    
	@Override
	public void bindComponent() {
		super.bindComponent();
		titleView = (TextView) findViewById(R.id.headerbar_title);
		
		Bundle bundle = getIntent().getExtras();
		// Stored once here because getQueryParams reads this field on every query, including the
		// first one.
		memberNo = bundle.getString("memberno");
	}

	@Override
	public void bindInfoAndListener() {
		super.bindInfoAndListener();
		
		titleView.setText("会员回访记录");
	}

	//需要头部搜索
	@Override
	protected boolean isNeedSearchLayout() {
		return true;
	}

	//内容视图
	@Override
	protected int getReportContentView() {
		return R.layout.member_crm_task_query_list;
	}

	//不需要 左侧条件
	@Override
	protected boolean isNeedLeftMenu() {
		return false;
	}

	//条件视图
	@Override
	protected int getReportConditionMenuView() {
		return 0;
	}

	//设置条件的默认值
	@Override
	protected void setReportConditionDefaultValue() {
	}

	@Override
	protected int getReportItemView() {
		return R.layout.member_crm_task_query_item;
	}
	
	@Override
	protected int[] getFromIndex() {
		// Paired by position with getToIds: column 0 feeds documentCode, column 1 feeds
		// documentDate, column 4 feeds taskType, and so on down both arrays.
		return new int[]{0,1,4,8,7,3,2};
	}
	
	@Override
	protected int[] getToIds() {
		return new int[]{
				R.id.documentCode,
				R.id.documentDate,
				R.id.taskType,
				R.id.memberCheck,
				R.id.orderCheck,
				R.id.handlestatus,
				R.id.taskStatus
		};
	}

	@Override
	protected Map<String, Object> getQueryParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("memberno", memberNo);
		// The whole search box text goes under "all"; an empty box sends an empty string.
		params.put("all", getSearchEdit().getText().toString());
		
		return params;
	}

	@Override
	protected void onListItemClick(Map<Integer, Object> objectMap,
			AdapterView<?> parent, View view, int position) {
		//查看
	    Intent intent = new Intent(this,MemberCrmTaskRecodeViewActivity.class);
		Bundle bundle = new Bundle();
		// Reads the value bound to the documentCode view, which getFromIndex fills from column 0.
		bundle.putString("code", objectMap.get(R.id.documentCode).toString());
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	@Override
	protected String getOrderField() {
		// Sorting on document date with the "desc" flag below puts the newest records first.
		return "docdate";
	}

	@Override
	protected String getOrderFlag() {
		return "desc";
	}

	@Override
	protected String getReportTitle() {
		return "回访任务查询";
	}

	//权限code
	@Override
	protected String getPermissionCode() {
		return "dyndic_crmtaskhandlephone_info";
	}
	
	@Override
	protected boolean getDynamicItem() {
		return true;
	}
	
}
