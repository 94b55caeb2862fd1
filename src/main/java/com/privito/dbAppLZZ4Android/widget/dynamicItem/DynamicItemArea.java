/*
 * Sets up the choose widget for query code dyndic_area_info, with areano as the stored value and
 * areaAll as the display text, shown in the default mixValue form "[areano]areaAll".
 */
package com.privito.dbAppLZZ4Android.widget.dynamicItem;

import android.content.Context;
import android.util.AttributeSet;

import com.privito.dbAppLZZ4Android.R;

public class DynamicItemArea extends DynamicItemChoose {
	
	public DynamicItemArea(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DynamicItemArea(Context context) {
		super(context);
	}

	@Override
	protected int getItemResourceID() {
		return R.layout.dynamic_item_area;
	}

	@Override
	protected int[] getFromIndexs() {
		// Handed to the adapter alongside getToIds: index 0 next to areano, 7 next to areaAll.
		return new int[] { 0, 7 };
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.areano, R.id.areaAll };
	}

	@Override
	protected String getDynamicItemCode() {
		return "dyndic_area_info";
	}

	@Override
	protected int getValueId() {
		return R.id.areano;
	}

	@Override
	protected int getDisplayId() {
		return R.id.areaAll;
	}

}
