/*
 * Account-line dialog for advance receipts. It supplies only its own layout and title text, so
 * loading, validation and saving all come from AbstractRecPayFinsDialog.
 */
package com.privito.dbAppLZZ4Android.activity.docManager.recPayFins;

import android.content.Context;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

public class RecPayFinsForAdvRecDialog extends AbstractRecPayFinsDialog {


	public RecPayFinsForAdvRecDialog(Context context, boolean editFlag, int editIndex,
			DocumentFinValueObject editItem, double initAmt,
			OnSaveListener onSaveListener) {
		super(context, editFlag, editIndex, editItem, initAmt, onSaveListener);
	}

	@Override
	protected String getTitleText() {
		return "预收款金额";
	}
	
	@Override
	protected int getDialogView() {
		return R.layout.recpay_fins_advrec_view;
	}

}
