package com.privito.dbAppLZZ4Android.widget.dialog;

import android.content.Context;

/**
 * 修改商品折扣额，不超过原金额
 */
public class CustomerChangeDisAmtDialog extends CustomerChangePriceDialog{

	public CustomerChangeDisAmtDialog(Context context, Double _disAmt, Double _oriSalesAmt, Double _oriSalesPrice,
			Double _qty, Double _discount, OnResultListener _resultListener) {
		super(context, "修改折扣额(不超过" + _oriSalesAmt + ")", _disAmt, _oriSalesAmt, _oriSalesPrice, _qty, _discount, _resultListener);
	}
}
