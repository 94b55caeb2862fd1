/*
 * Configures a sales-unit picker whose rows carry unit name, package quantity, barcode and unit
 * id. It stores unitid as the value, shows salUnit, and requests results ordered by "packageqty"
 * ascending. It also judges emptiness by the shown text alone.
 */
package com.privito.dbAppLZZ4Android.widget.dynamicItem;

import android.content.Context;
import android.util.AttributeSet;

import com.privito.dbAppLZZ4Android.R;

/**
 * 售价单位-动态选择框控件
 * 
 * 
 */
public class DynamicItemSaleUnit extends DynamicItemChoose {

	public DynamicItemSaleUnit(Context context) {
		super(context);
	}

	public DynamicItemSaleUnit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getItemResourceID() {
		return R.layout.dynamic_item_salunit;
	}

	@Override
	protected int[] getFromIndexs() {
		return new int[] { 0, 1, 2, 3 };
	}

	@Override
	protected int[] getToIds() {
		// The value view unitid is the last pair, index 3, not the first. The display view salUnit
		// is index 0, so the value and the display come from different columns.
		return new int[] { R.id.salUnit, R.id.packageQty, R.id.bcd, R.id.unitid };
	}

	@Override
	protected String getDynamicItemCode() {
		return "dyndic_salunit_info";
	}

	@Override
	protected int getValueId() {
		return R.id.unitid;
	}

	@Override
	protected int getDisplayId() {
		return R.id.salUnit;
	}

	@Override
	protected ShowType getShowType() {
		return ShowType.displayValue;
	}

    @Override
	public boolean isEmpty() {
		// Empty when the display text is null or blank; for example "  " counts as empty. The
		// stored unit id is not consulted here.
		return (getDisplayValue() == null || getDisplayValue().trim().length() == 0);
	}

    @Override
    protected String getOrderField() {
        return "packageqty";
    }

    @Override
    protected String getOrderFlag() {
        return "ASC";
    }
}
