/*
 * Shows current stock per product: SKU number, barcode, name and two quantity columns. Unlike the
 * sales reports here, it sets no condition defaults and calls queryData straight from onCreate.
 * The first load therefore uses whatever the six condition widgets hold at start. getQueryParams
 * turns organisation, warehouse, category, brand, the SKU picker and a free-text name into
 * parameters.
 */
package com.privito.dbAppLZZ4Android.activity.report;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemBrandInfo;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemCategoryInfo;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemSkuMain;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemWarehouse;
import com.privito.dbAppLZZ4Android.widget.staticItem.LoginUserOrgsChoose;

import java.util.HashMap;
import java.util.Map;

/**
 * 库存状况报表
 */
public class ReportStockSkucountActivity extends ReportQueryActivity {
	private String dsc="desc";
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads data as soon as the screen is created, instead of toggling the menu as the sales
        // reports do.
        queryData();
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
		return "库存状况报表";
	}

	/**
	 * @return 获取报表展示界面（报表显示布局）
	 */
	@Override
	protected int getReportContentView() {
		return R.layout.stock_skucount_query_list;
	}

	/**
	 * @return 获取报表查询条件内容（查询条件布局）
	 */
	@Override
	protected int getReportConditionMenuView() {
		return R.layout.stock_skucount_query_condition;
	}

	/**
     * 设置查询条件各项默认值
     */
	@Override
	protected void setReportConditionDefaultValue() {
		
	} 

	/**
	 * @return 获取报表授权节点代码
	 */
	@Override
	protected String getPermissionCode() {
		return "query_stock_skucount";
	}

	/**
	 * @return 获取报表数据展示布局样式
	 */
	@Override
	protected int getReportItemView () {
		return R.layout.stock_skucount_query_list_item;
	}

	/**
	 * @return 获取报表数据jsonarray——List<String> 中的下标
	 */
	@Override
	protected int[] getFromIndex() {
		// Columns 0, 1, 2, 6 and 7 pair with skuno, bcd, skuName, qty and finQty; columns 3 to 5
		// are skipped.
		return new int [] {0, 1, 2, 6, 7};
	}

	/**
	 * @return 获取报表数据内容值对应显示控件内容
	 */
	@Override
	protected int[] getToIds () {
		return new int[] {R.id.skuno, R.id.bcd, R.id.skuName, R.id.qty, R.id.finQty};
	}
	
	/**
	 * @return 获取报表查询条件参数内容
	 */
	@Override
	protected Map<String, Object> getQueryParams() {
		Map<String, Object> queryParams = new HashMap<String, Object>();
		queryParams.put("porgcode", ((LoginUserOrgsChoose)getMenuView().findViewById(R.id.orgCode)).getValue());
		queryParams.put("pwhno", ((DynamicItemWarehouse)getMenuView().findViewById(R.id.whno)).getValue());
		queryParams.put("pcateno", ((DynamicItemCategoryInfo)getMenuView().findViewById(R.id.cateno)).getValue());
		queryParams.put("pbrandno", ((DynamicItemBrandInfo)getMenuView().findViewById(R.id.brand)).getValue());
		queryParams.put("pskuno", ((DynamicItemSkuMain)getMenuView().findViewById(R.id.skuno)).getValue());
		// The name filter is the raw EditText text, so an untouched field sends an empty string,
		// not null.
		queryParams.put("pskuname", ((EditText)getMenuView().findViewById(R.id.skuName)).getText().toString());
		return queryParams;
	}
	
	/**
     * 配置表格监听器
     */
	@Override
	protected void onListItemClick(Map<Integer, Object> info, AdapterView<?> parent,
			View view, int position) {
	}
	
}
