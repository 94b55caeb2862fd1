package com.privito.dbAppLZZ4Android.activity.docManager.customerDocument;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.util.ToolUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择客户的订购单，再由CustomerOrderItemChooseActivity选择订单商品，结果(chooseDatas)原样返回
 */
public class CustomerOrderChooseActivity extends ReportQueryActivity {
	
	/*******************************************接收到的信息*****************************************************************/
	private String conno;

	/**
	 * 功能描述：执行onCreate
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//接收信息
		receiveInfo();
		
		//查询数据
		queryData();
	}
	
	/**
	 * 功能描述：接收信息
	 */
	private void receiveInfo(){
		Bundle bundle = getIntent().getExtras();
		if (bundle != null){
			conno = bundle.getString("conno");
		}
	}
	
	@Override
	protected boolean isNeedLeftMenu(){
		return false;
	}
	
	@Override
	protected boolean isNeedSearchLayout(){
		return false;
	}
	
	@Override
	protected String getReportTitle() {
		return "选择订单";
	}
	
	@Override
	protected int getReportContentView() {
		return R.layout.member_order_query_list;
	}
	
	@Override
	protected int getReportConditionMenuView() {
		return 0;
	}
	
	@Override
	protected void setReportConditionDefaultValue(){
	}
	
	@Override
	protected String getPermissionCode(){
		return "dyndic_dj_salesorder";
	}
	
	@Override
	protected int getReportItemView() {
		return R.layout.member_order_query_list_item;
	}
	
	/**
	 * 查询结果中的字段下标，与getToIds一一对应
	 */
	@Override
	protected int[] getFromIndex(){
		return new int[] { 0, 1, 12, 4, 5, 2};
	}
	
	@Override
	protected int[] getToIds(){
		return new int[] { R.id.docode, R.id.docStatus, R.id.orderTotalAmt,
				R.id.memberNo, R.id.memberName, R.id.docDate };
	}
	
	@Override
	protected Map<String,Object> getQueryParams(){
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("conno", conno);
		params.put("status", 2);//只列出已核实的订单
		return params;
	}
	
	/**
	 * 功能描述：选中订单后，选择订单商品
	 */
	@Override
	protected void onListItemClick(Map<Integer,Object> dataMap,AdapterView<?> parent, View view, int position){
		Intent intent = new Intent(this, CustomerOrderItemChooseActivity.class);
		intent.putExtra("orderCode", ToolUtil.changeObject2String(dataMap.get(R.id.docode)));
		startActivityForResult(intent, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 0 && resultCode == RESULT_OK && data != null){
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
