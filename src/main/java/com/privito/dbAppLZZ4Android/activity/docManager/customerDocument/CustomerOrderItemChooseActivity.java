/*
 * Lists the line items of one order, named by the "orderCode" extra, and hands the rows the user
 * picks back to the calling screen. onCreate reads and checks the extra before it runs the query,
 * and getQueryParams sends the code as "docode". The report setup methods give two parallel arrays
 * of 23 entries that tie result columns to the views of each row. A single tap and a multi-select
 * batch both end in chooseFinish. It turns each row map, keyed by view id, into a
 * CustomerSaleItemValueObjectForAndroid and returns the list with RESULT_OK under "chooseDatas".
 */
package com.privito.dbAppLZZ4Android.activity.docManager.customerDocument;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerSaleItemValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.ToolUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerOrderItemChooseActivity extends ReportQueryActivity {
	
	/*******************************************接收到的信息*****************************************************************/
	private String orderCode;

	/*******************************************获取信息*********************************************************/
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
			orderCode = bundle.getString("orderCode");
		}
		// A missing bundle, a missing key, an empty value and a whitespace-only value all count as
		// absent here, so "  " is rejected just like null.
		if (orderCode == null || orderCode.trim().length() == 0){
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "参数错误!");
			finish();			
		}
	}
	
	/**
	 * 设置各组件
	 */
	@Override
	protected void bindComponent(){
		super.bindComponent();
	}
	
	/**
	 * 功能描述：绑定信息及监听事件
	 */
	@Override
	protected void bindInfoAndListener(){
		super.bindInfoAndListener();
		// The title's right button switches the list into multi-select mode, and the rows picked
		// there arrive later through batchOperator.
		getTitleRightButton().setVisibility(View.VISIBLE);
		getTitleRightButton().setText("多选");
		getTitleRightButton().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				enableMultiStatus();
			}			
		});
	}
	
	/**
	 * 功能描述：判断是否需要显示左边reportMenu
	 */
	@Override
	protected boolean isNeedLeftMenu(){
		return false;
	}
	
	/**
	 * 功能描述：判断是否需要searchLayout
	 */
	@Override
	protected boolean isNeedSearchLayout(){
		return false;
	}
	
	@Override
	protected String getReportTitle() {
		return "选择订单商品";
	}
	
    @Override
	protected int getReportContentView() {
		return R.layout.customer_order_item_choose;
	}
    
	@Override
	protected int getReportConditionMenuView() {
		return 0;
	}
	
	/**
	 * 设置查询条件的默认值
	 */
	@Override
	protected void setReportConditionDefaultValue(){
	}
	
	/**
	 * 功能描述：是否获取动态列表项
	 */
	@Override
	protected boolean getDynamicItem(){
		return true;
	}
	
	/**
	 * 功能描述：获取PermissionCode
	 */
	@Override
	protected String getPermissionCode(){
		return "dyndic_dj_salesorderintroduce";
	}
	
	/**
	 * 获取显示列表项
	 */
	@Override
	protected int getReportItemView() {
		return R.layout.customer_order_item_choose_item;
	}
	
	/**
	 * 获取数据列的索引
	 */
	@Override
	protected int[] getFromIndex(){
		// Position i here pairs with position i in getToIds, so column 9 sits beside R.id.qty and
		// column 22 beside R.id.summary. Both arrays must keep the same length and order.
		return new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22};
	}
	
	/**
	 * 获取显示对应值的控件Id
	 */
	@Override
	protected int[] getToIds(){
		// These view ids also act as the keys that toInfo reads from each row map, so renaming or
		// removing one here means changing toInfo to match.
		return new int[]{R.id.skuno,R.id.skuName,R.id.bcd,R.id.unitdesc,
				R.id.spec,R.id.model,R.id.unitid,R.id.salUnit,
				R.id.packageQty,R.id.qty,R.id.oriSalesPrice,
				R.id.oriSalesAmt,R.id.discount,R.id.salesPrice,
				R.id.salesAmt,R.id.disAmt,R.id.outTax,R.id.salesNoTaxAmt,
				R.id.gift,R.id.show,R.id.orderCode, R.id.srcTuid, R.id.summary};
	}
	
	/**
	 * 获取排序字段 
	 */
	@Override
	protected String getOrderField(){
		return "orderCode";
	}
	
	/**
	 * 获取排序标志
	 */
	@Override
	protected String getOrderFlag(){
		return "DESC";
	}
	
	/**
	 * 获取查询参数
	 */
	@Override
	protected Map<String,Object> getQueryParams(){
		Map<String,Object> params = new HashMap<String,Object>();
		// Only the order code is sent as a filter, so the list holds just that order's items,
		// sorted by getOrderField and getOrderFlag.
		params.put("docode", orderCode);
		return params;
	}
	
	/**
	 * 功能描述：list选取事件，选中单条后返回
	 * @param dataMap
	 */
	@Override
	protected void onListItemClick(Map<Integer,Object> dataMap,AdapterView<?> parent, View view, int position){
        // A one-element list lets a single tap reuse the same return path as multi-select.
        ArrayList<Map<Integer, Object>> chooseDatas = new ArrayList<Map<Integer, Object>>();
        chooseDatas.add(dataMap);
        chooseFinish(chooseDatas);
	}
	
	@Override
	protected void batchOperator(List<Map<Integer, Object>> chooseDatas) {
        // The cast holds only if the list handed in is an ArrayList at runtime.
        chooseFinish((ArrayList<Map<Integer, Object>>)chooseDatas);	
	}
	
	private void chooseFinish(ArrayList<Map<Integer, Object>> chooseDatas){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller must read the result back under the same "chooseDatas" key, as a serialized
        // list of value objects.
        bundle.putSerializable("chooseDatas", toInfo(chooseDatas));
        intent.putExtras(bundle);
        // The result is set before finish so it is delivered to the activity that started this
        // one.
        setResult(RESULT_OK, intent);
        finish();
	}
	
	/**
	 * 转换信息
	 */
	private ArrayList<CustomerSaleItemValueObjectForAndroid> toInfo(ArrayList<Map<Integer, Object>> dataMapList){
		ArrayList<CustomerSaleItemValueObjectForAndroid> valueObjectList = new ArrayList<CustomerSaleItemValueObjectForAndroid>();
		// Each row map gives one value object, so a batch of three rows returns three objects in
		// the same order.
		for (Map<Integer, Object> dataMap : dataMapList){
			CustomerSaleItemValueObjectForAndroid itemValueObject = new CustomerSaleItemValueObjectForAndroid();
			// Text fields go through changeObject2String, quantities and amounts through
			// changeObject2Double, and the gift and show flags through changeObject2Integer.
			itemValueObject.setSkuno(ToolUtil.changeObject2String(dataMap.get(R.id.skuno)));
			itemValueObject.setSkuName(ToolUtil.changeObject2String(dataMap.get(R.id.skuName)));
			itemValueObject.setBcd(ToolUtil.changeObject2String(dataMap.get(R.id.bcd)));
			itemValueObject.setUnitDesc(ToolUtil.changeObject2String(dataMap.get(R.id.unitdesc)));
			itemValueObject.setSpec(ToolUtil.changeObject2String(dataMap.get(R.id.spec)));
			itemValueObject.setModel(ToolUtil.changeObject2String(dataMap.get(R.id.model)));
			itemValueObject.setUnitid(ToolUtil.changeObject2String(dataMap.get(R.id.unitid)));
			itemValueObject.setSalUnit(ToolUtil.changeObject2String(dataMap.get(R.id.salUnit)));
			itemValueObject.setPackageQty(ToolUtil.changeObject2Double(dataMap.get(R.id.packageQty)));
			itemValueObject.setQty(ToolUtil.changeObject2Double(dataMap.get(R.id.qty)));
			itemValueObject.setOriSalesPrice(ToolUtil.changeObject2Double(dataMap.get(R.id.oriSalesPrice)));
			itemValueObject.setOriSalesAmt(ToolUtil.changeObject2Double(dataMap.get(R.id.oriSalesAmt)));
			itemValueObject.setDiscount(ToolUtil.changeObject2Double(dataMap.get(R.id.discount)));
			itemValueObject.setSalesPrice(ToolUtil.changeObject2Double(dataMap.get(R.id.salesPrice)));
			itemValueObject.setSalesAmt(ToolUtil.changeObject2Double(dataMap.get(R.id.salesAmt)));
			itemValueObject.setDisAmt(ToolUtil.changeObject2Double(dataMap.get(R.id.disAmt)));
			itemValueObject.setOutTax(ToolUtil.changeObject2Double(dataMap.get(R.id.outTax)));
			itemValueObject.setSalesNoTaxAmt(ToolUtil.changeObject2Double(dataMap.get(R.id.salesNoTaxAmt)));
			itemValueObject.setGift(ToolUtil.changeObject2Integer(dataMap.get(R.id.gift)));
			itemValueObject.setShow(ToolUtil.changeObject2Integer(dataMap.get(R.id.show)));
			itemValueObject.setOrderCode(ToolUtil.changeObject2String(dataMap.get(R.id.orderCode)));
			itemValueObject.setSrcTuid(ToolUtil.changeObject2String(dataMap.get(R.id.srcTuid)));
			itemValueObject.setSummary(ToolUtil.changeObject2String(dataMap.get(R.id.summary)));
			valueObjectList.add(itemValueObject);
		}
		return valueObjectList;
	}

}
