/*
 * Sets up the choose widget for query code dyndic_category_info, handing columns 0 and 1 alongside
 * the cateno and cateName views; cateno supplies the stored value and cateName the display text,
 * and ShowType.displayValue shows only that text, or the value when the display is null.
 */
package com.privito.dbAppLZZ4Android.widget.dynamicItem;

import android.content.Context;
import android.util.AttributeSet;

import com.privito.dbAppLZZ4Android.R;

public class DynamicItemCategoryInfo extends DynamicItemChoose {

	public DynamicItemCategoryInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DynamicItemCategoryInfo(Context context) {
		super(context);
	}

	@Override
	protected int getItemResourceID() {
		return R.layout.dynamic_item_category_info;
	}

	@Override
	protected int[] getFromIndexs() {
		return new int[] { 0, 1 };
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.cateno, R.id.cateName };
	}

	@Override
	protected String getDynamicItemCode() {
		return "dyndic_category_info";
	}

	@Override
	protected int getValueId() {
		return R.id.cateno;
	}

	@Override
	protected int getDisplayId() {
		return R.id.cateName;
	}

	@Override
	protected ShowType getShowType() {
		return ShowType.displayValue;
	}

}
