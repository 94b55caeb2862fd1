/*
 * Configures an account picker queried with "dyndic_accsubjectcashorbank_info". It maps the code
 * and name columns into its row layout, stores accCode as the value and shows accName.
 */
package com.privito.dbAppLZZ4Android.widget.dynamicItem;

import android.content.Context;
import android.util.AttributeSet;

import com.privito.dbAppLZZ4Android.R;

/**
 * 收付款单-预收款收款银行账户-动态选择框控件
 * 
 * 
 */
public class DynamicItemRecPayFinsForAdvRec extends DynamicItemChoose {

	public DynamicItemRecPayFinsForAdvRec(Context context) {
		super(context);
	}

	public DynamicItemRecPayFinsForAdvRec(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getItemResourceID() {
		return R.layout.dynamic_item_recpay_advrec;
	}

	@Override
	protected int[] getFromIndexs() {
		// Aligned with getToIds by position: index 0 fills accCode and index 1 fills accName. A
		// length mismatch would leave a column or a view unpaired.
		return new int[] { 0, 1 };
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.accCode, R.id.accName };
	}

	@Override
	protected String getDynamicItemCode() {
		return "dyndic_accsubjectcashorbank_info";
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
