/*
 * Configures a product picker that maps fifteen query columns onto fifteen views of its row
 * layout. It stores skuno as the value, shows skuName, and requests results ordered by "SKUNAME"
 * ascending.
 */
package com.privito.dbAppLZZ4Android.widget.dynamicItem;

import android.content.Context;
import android.util.AttributeSet;

import com.privito.dbAppLZZ4Android.R;

/**
 * 扩展功能-选择商品-动态选择框控件
 * 
 * 
 */
public class DynamicItemSkuMain extends DynamicItemChoose {

	public DynamicItemSkuMain(Context context) {
		super(context);
	}

	public DynamicItemSkuMain(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getItemResourceID() {
		return R.layout.dynamic_item_skumain;
	}

	@Override
	protected int[] getFromIndexs() {
		// Each index maps to the view at the same position in getToIds; for example, 8 goes to
		// finQty and 14 to finQtyDesc. The two arrays must stay aligned when columns are added or
		// removed.
		return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 };
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.skuno, R.id.skuName, R.id.skuType, R.id.bcd, R.id.spec, R.id.model, R.id.salUnit, R.id.unitdesc, R.id.finQty, R.id.inTax, R.id.outTax, R.id.shelfLife, R.id.maxUnitid, R.id.maxSalUnit, R.id.finQtyDesc };
	}

	@Override
	protected String getDynamicItemCode() {
		return "dyndic_skumain_info";
	}

	@Override
	protected int getValueId() {
		return R.id.skuno;
	}

	@Override
	protected int getDisplayId() {
		return R.id.skuName;
	}

	@Override
	protected String getOrderField() {
		return "SKUNAME";
	}

	@Override
	protected String getOrderFlag() {
		return "ASC";
	}

}
