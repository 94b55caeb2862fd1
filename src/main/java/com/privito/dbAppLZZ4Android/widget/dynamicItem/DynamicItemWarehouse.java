/*
 * Configures a warehouse picker that maps the whno, whName and pyCode columns into its row layout.
 * It stores whno as the value, shows whName, and requests results ordered by "whno" ascending.
 */
package com.privito.dbAppLZZ4Android.widget.dynamicItem;

import android.content.Context;
import android.util.AttributeSet;

import com.privito.dbAppLZZ4Android.R;

/**
 * 定义公共的其他模块-选择仓库-动态选择控件
 * 
 * 
 */
public class DynamicItemWarehouse extends DynamicItemChoose {

	public DynamicItemWarehouse(Context context) {
		super(context);
	}

	public DynamicItemWarehouse(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getItemResourceID() {
		return R.layout.dynamic_item_warehouse;
	}

	@Override
	protected int[] getFromIndexs() {
		// Index 2 fills pyCode, which is mapped but is neither the value view nor the display
		// view.
		return new int[] { 0, 1, 2 };
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.whno, R.id.whName, R.id.pyCode };
	}

	@Override
	protected String getDynamicItemCode() {
		return "dyndic_warehouse_info";
	}

	@Override
	protected int getValueId() {
		return R.id.whno;
	}

	@Override
	protected int getDisplayId() {
		return R.id.whName;
	}

	@Override
	protected String getOrderField() {
		return "whno";
	}

	@Override
	protected String getOrderFlag() {
		return "ASC";
	}

}
