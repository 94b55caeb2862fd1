/*
 * Account-line dialog for receipts with the same conno handling and tips display as the payment
 * dialog, differing only in layout and title. The constructor stores conno, which the base
 * onCreate reads through insertOtherChooseParams before the fields are filled. After that, the
 * chooser listener copies the tips value of each chosen account into the tips view.
 */
package com.privito.dbAppLZZ4Android.activity.docManager.recPayFins;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

import java.util.Map;

public class RecPayFinsForRecDialog extends AbstractRecPayFinsDialog {

	private String initConno;
	private TextView tipsView ;
	
	public RecPayFinsForRecDialog(Context context, boolean editFlag,
			int editIndex, DocumentFinValueObject editItem, double initAmt, String conno,
			OnSaveListener onSaveListener) {
		super(context, editFlag, editIndex, editItem, initAmt, onSaveListener);
		this.initConno = conno;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tipsView = (TextView) findViewById(R.id.tips);
		// Set after super.onCreate so that payChoose already exists; the text comes from the
		// chosen data under R.id.tips.
		payChoose.setChooseListener(new DynamicItemChoose.OnChooseListener() {
			
			@SuppressWarnings("unchecked")
			public void onChoose(Map<Integer, Object> data) {
				tipsView.setText(ToolUtil.changeObject2String(data.get(R.id.tips)));
			}
		});
	}
	
	/**
	 * Puts the constructor's conno on the chooser as the basic parameter conno.
	 */
	protected void insertOtherChooseParams(DynamicItemChoose payChoose) {
		payChoose.addBasicParam("conno",initConno);
	}

	@Override
	protected String getTitleText() {
		return "收(付)款金额";
	}
	
	@Override
	protected int getDialogView() {
		return R.layout.recpay_fins_rec_view;
	}

}
