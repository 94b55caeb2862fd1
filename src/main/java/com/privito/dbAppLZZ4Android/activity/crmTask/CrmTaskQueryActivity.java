/*
 * Lists follow-up tasks in a searchable report built on ReportQueryActivity, supplying its
 * layouts, column mapping, query parameters and sort order through overrides. Tapping a row opens
 * CrmTaskViewActivity for that row's document code with request code 1. When that screen returns a
 * saved result, the list is queried again. Its bindInfoAndListener also cancels notification 40
 * and runs an extra query when the activity was launched with fromWhere set to notify.
 */
package com.privito.dbAppLZZ4Android.activity.crmTask;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject.CrmTaskValueObject;

import java.util.HashMap;
import java.util.Map;

public class CrmTaskQueryActivity extends ReportQueryActivity
{
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		queryData();
	}
	
	@Override
	public void bindComponent(){
		super.bindComponent();
		titleView = (TextView)findViewById(R.id.headerbar_title);
		
	}
	
	@Override
	public void bindInfoAndListener(){
		super.bindInfoAndListener();
		
		titleView.setText("处理回访任务");
		
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(40);
		
		Bundle bundle = this.getIntent().getExtras();
		if (bundle!=null){
			String fromWhere = bundle.getString("fromWhere");
			// Only the exact value notify, after trimming, triggers the query; a missing or
			// different value does nothing here.
			if (fromWhere!=null && fromWhere.trim().length()!=0 && fromWhere.trim().equals("notify")){
				queryData();
			}
		}
		
	}


	@Override
	protected boolean isNeedSearchLayout()
	{
		return true;
	}


	@Override
	protected int getReportContentView()
	{
		return R.layout.crm_task_query_list;
	}


	@Override
	protected int getReportConditionMenuView()
	{
		return 0;
	}


	@Override
	protected boolean isNeedLeftMenu()
	{
		return false;
	}


	@Override
	protected void setReportConditionDefaultValue()
	{
		
	}


	@Override
	protected int getReportItemView()
	{
		return R.layout.crm_task_query_item;
	}


	@Override
	protected int[] getFromIndex()
	{
		// Slot 0 keeps Java's default 0, so the array is 0, 1, 4, 8, 7, 3. It lines up by position
		// with the six view ids from getToIds, documentCode through handlestatus.
		int[] from = new int[6];
		from[1] = 1;
		from[2] = 4;
		from[3] = 8;
		from[4] = 7;
		from[5] = 3;
		return from;
	}


	@Override
	protected int[] getToIds()
	{
		return new int[] { R.id.documentCode, R.id.documentDate , R.id.taskType, R.id.memberCheck, R.id.orderCheck, R.id.handlestatus};
	}


	@Override
	protected Map<String, Object> getQueryParams()
	{
		Map<String, Object> queryParams = new HashMap<String, Object>();
		// The whole search box text goes under the single key all; an empty box sends an empty
		// string.
		queryParams.put("all", getSearchEdit().getText().toString());
		
		return queryParams;
	}


	@Override
	protected void onListItemClick(Map<Integer, Object> map,
			AdapterView<?> parent, View view, int position)
	{
		Intent intent = new Intent(this, CrmTaskViewActivity.class);
		
		Bundle bundle = new Bundle();
		// The row map must hold a documentCode entry, or toString throws; CrmTaskViewActivity
		// reads the value back as crmTaskCode.
		bundle.putString("crmTaskCode", map.get(R.id.documentCode).toString());
		intent.putExtras(bundle);
		
		startActivityForResult(intent, 1);
	}
	
	@Override
	protected String getOrderField(){
		return "docdate";
	}
	
	@Override
	protected String getOrderFlag(){
		return "desc";
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // 根据上面发送过去的请求码来区别
	    super.onActivityResult(requestCode, resultCode, data);
	    if(data == null) return;
	    Bundle bundle = data.getExtras();
	    if(bundle == null) return;
	    switch (requestCode) {
	    case 1: 
	    	CrmTaskValueObject result = (CrmTaskValueObject)bundle.getSerializable("result");
	    	// Only CrmTaskViewActivity sets result, after a successful save; a plain back press
	    	// returns no data and exits above, so the list is not refreshed.
	    	if(requestCode == 1 && result != null){
	    		queryData();
	    	}
	    	break;
	    default:
	    }
	}
	
	@Override
	protected String getReportTitle() {
		return "回访任务";
	}
	
	@Override
	protected String getPermissionCode()
	{
		return "query_dj_crmtaskhandlephone";
	}
	
}
