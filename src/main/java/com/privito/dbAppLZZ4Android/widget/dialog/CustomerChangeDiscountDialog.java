package com.privito.dbAppLZZ4Android.widget.dialog;

import android.content.Context;

/**
 * 修改商品折扣(百分比)
 */
public class CustomerChangeDiscountDialog extends CustomerChangePriceDialog{

	public CustomerChangeDiscountDialog(Context context, Double _oriSalesPrice, Double _qty,
			Double _discount, OnResultListener _resultListener) {
		super(context, "修改折扣", _discount, null, _oriSalesPrice, _qty, _discount, _resultListener);
	}
}
