/*
 * Configures an account picker queried with "dyndic_accsubjectpay_info". Its rows map code, name
 * and a tips column; accCode is stored as the value while accName is shown.
 */
package com.privito.dbAppLZZ4Android.widget.dynamicItem;

import android.content.Context;
import android.util.AttributeSet;

import com.privito.dbAppLZZ4Android.R;

/**
 * 收付款单-付款方式-动态选择框控件
 * 
 * 
 */
public class DynamicItemRecPayFinsForPay extends DynamicItemChoose {

	public DynamicItemRecPayFinsForPay(Context context) {
		super(context);
	}

	public DynamicItemRecPayFinsForPay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getItemResourceID() {
		return R.layout.dynamic_item_recpay_pay;
	}

	@Override
	protected int[] getFromIndexs() {
		// Index 2 lands in the tips view, which is mapped but is neither the value view nor the
		// display view.
		return new int[] { 0, 1, 2 };
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.accCode, R.id.accName, R.id.tips };
	}

	@Override
	protected String getDynamicItemCode() {
		return "dyndic_accsubjectpay_info";
	}

	@Override
	protected int getValueId() {
		return R.id.accCode;
	}

	@Override
	protected int getDisplayId() {
		return R.id.accName;
	}

	@Override
	protected ShowType getShowType() {
		return ShowType.displayValue;
	}

}
