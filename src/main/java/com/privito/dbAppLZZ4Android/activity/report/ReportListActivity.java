/*
 * Shows the report center, a fixed list of report names, each paired with the activity class that
 * opens it. insertData fills the list field, and then a SimpleAdapter binds each entry's
 * reportName to a row. A row tap reads the reportActivity class at the same position and starts
 * that activity. A left header button shows a help dialog with a fixed message.
 */
package com.privito.dbAppLZZ4Android.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogEnum;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportListActivity extends Activity {
	
	/**
	 * This is the adapter's backing data. Each map holds reportName, the text shown, and
	 * reportActivity, a Class to launch. The adapter is given this same list, so adapter positions
	 * equal list indexes.
	 */
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_list);
		
		// This must run before the adapter is built and before any click can happen. It only
		// appends, so calling it twice would show every report twice.
		insertData();
		
		TextView title = (TextView) findViewById(R.id.headerbar_title);
		title.setText("报表中心");
		
		Button btnLeft = (Button) findViewById(R.id.btn_left);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setText("帮助");
		btnLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StringBuffer sb =new StringBuffer();
				sb.append("呵呵,这个页面真不需要帮助!");
				// The dialog gets the activity itself as its context, not the application context.
				HelpDialogInstance.findDialog(ReportListActivity.this,HelpDialogEnum.str,sb.toString()).show();
			}
		});
		
		ListView listview = (ListView) findViewById(R.id.listview);

		// Only the reportName key is bound, to the reportName view of report_list_item.
		// reportActivity stays in each map for the click handler alone.
		SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.report_list_item, 
				new String[]{"reportName"}, new int[]{R.id.reportName});
		
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick (AdapterView<?> parent, View view,
					int position, long id) {
				// The cast holds because insertData stores only Class values under reportActivity.
				// For example, tapping the second row starts ReportSalesSkuTopActivity.
				startActivity(new Intent(getApplicationContext(), (Class<?>) list.get(position).get("reportActivity")));
			}
		});
	}
	
	private void insertData(){
		// Entries are added in display order, so the on-screen row order follows this sequence. A
		// new report needs a map with both keys appended here.
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("reportName", "送货人员对账表");
		item.put("reportActivity", ReportSalesReconciliationStatementActivity.class);
		list.add(item);
		
		item = new HashMap<String, Object>();
		item.put("reportName", "商品销售排行榜");
		item.put("reportActivity", ReportSalesSkuTopActivity.class);
		list.add(item);
		
		item = new HashMap<String, Object>();
		item.put("reportName", "会员销售排行榜");
		item.put("reportActivity", ReportSalesContTopActivity.class);
		list.add(item);
		
		item = new HashMap<String, Object>();
		item.put("reportName", "库存状况报表");
		item.put("reportActivity", ReportStockSkucountActivity.class);
		list.add(item);
		
		item = new HashMap<String, Object>();
		item.put("reportName", "职员销售排行榜");
		item.put("reportActivity", ReportSalesUserTopActivity.class);
		list.add(item);
		
		item = new HashMap<String, Object>();
		item.put("reportName", "部门每日销售对账表");
		item.put("reportActivity", ReportSalesCheckOrgAccountsActivity.class);
		list.add(item);
		
		item = new HashMap<String, Object>();
		item.put("reportName", "费用明细报表");
		item.put("reportActivity", ReportFeeItemActivity.class);
		list.add(item);
		
		item = new HashMap<String, Object>();
		item.put("reportName", "单位应收应付");
		item.put("reportActivity", ReportContactsContCountActivity.class);
		list.add(item);
		
		item = new HashMap<String, Object>();
		item.put("reportName", "经营状况统计(每月)报表");
		item.put("reportActivity", ReportOperatingOfMonthActivity.class);
		list.add(item);
		
		item = new HashMap<String, Object>();
		item.put("reportName", "送货线路查询");
		item.put("reportActivity", ReportSendLinesActivity.class);
		list.add(item);
	}
	
}
