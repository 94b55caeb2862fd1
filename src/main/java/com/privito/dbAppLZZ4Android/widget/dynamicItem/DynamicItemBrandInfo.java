/*
 * Sets up the choose widget for query code dyndic_brand_info, handing columns 0 and 1 alongside
 * the brand and brand_label views; brand supplies the stored value and brand_label the display
 * text, and ShowType.displayValue shows only the display text, or the value when the display is
 * null.
 */
package com.privito.dbAppLZZ4Android.widget.dynamicItem;

import android.content.Context;
import android.util.AttributeSet;

import com.privito.dbAppLZZ4Android.R;

public class DynamicItemBrandInfo extends DynamicItemChoose {

	public DynamicItemBrandInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DynamicItemBrandInfo(Context context) {
		super(context);
	}

	@Override
	protected int getItemResourceID() {
		return R.layout.dynamic_item_brand_info;
	}

	@Override
	protected int[] getFromIndexs() {
		return new int[] { 0, 1 };
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.brand, R.id.brand_label };
	}

	@Override
	protected String getDynamicItemCode() {
		return "dyndic_brand_info";
	}

	@Override
	protected int getValueId() {
		return R.id.brand;
	}

	@Override
	protected int getDisplayId() {
		return R.id.brand_label;
	}

	@Override
	protected ShowType getShowType() {
		return ShowType.displayValue;
	}

}
