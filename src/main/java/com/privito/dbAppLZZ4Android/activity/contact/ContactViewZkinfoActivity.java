/*
 * Shows a contact's payable, receivable and trade amounts, taken from the valueObject extra
 * without any request of its own. bindInfoAndListener fills the views only when that extra is
 * present; a missing object leaves the layout's default text in place.
 */
package com.privito.dbAppLZZ4Android.activity.contact;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.contactValueObject.ContactValueObject;

/**
 * 往来对象账款详情
 */
public class ContactViewZkinfoActivity extends Activity {
	/**顶栏：标题*/
	private TextView titleView;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindComponent();
        bindInfoAndListener();
    }
	
	private void bindComponent() {
		setContentView(R.layout.contact_view_item_zkinfo_layout);
		titleView = (TextView)findViewById(R.id.headerbar_title);
	}

	private void bindInfoAndListener() {
		titleView.setText(getString(R.string.contact_zkinfo_label_text));
		Bundle bundle = this.getIntent().getExtras();
		// Both checks guard the cast: with no extras or no valueObject entry, nothing is filled.
		if(bundle!=null && bundle.get("valueObject")!=null){
			setData2View((ContactValueObject) bundle.get("valueObject"));
		}
	}

	/**
	 * Fills 21 amount fields in order: payable opening, period, valid and balance amounts first,
	 * then the same for receivables, then purchase, sales, their returns and fees. Each value goes
	 * through convert2Str.
	 */
	private void setData2View(ContactValueObject contactValueObject) {
		((TextView)findViewById(R.id.begpayadvAmt)).setText(convert2Str(contactValueObject.getBegPayAdvAmt())); //应付期初预付款
		((TextView)findViewById(R.id.begpayaccAmt)).setText(convert2Str(contactValueObject.getBegPayAccAmt())); //应付期初账款
		((TextView)findViewById(R.id.payadvAmt)).setText(convert2Str(contactValueObject.getPayAdvAmt())); //应付期间预付款
		((TextView)findViewById(R.id.payaccAmt)).setText(convert2Str(contactValueObject.getPayAccAmt())); //应付期间应付款
		((TextView)findViewById(R.id.payaccvldAmt)).setText(convert2Str(contactValueObject.getPayAccVldAmt())); //应付有效账款
		((TextView)findViewById(R.id.payadvvldAmt)).setText(convert2Str(contactValueObject.getPayAdvVldAmt())); //应付有效预付款
		((TextView)findViewById(R.id.payaccblcAmt)).setText(convert2Str(contactValueObject.getPayAccBlcAmt())); //应付账款余额
		((TextView)findViewById(R.id.payadvblcAmt)).setText(convert2Str(contactValueObject.getPayAdvBlcAmt())); //应付预付款余额
		((TextView)findViewById(R.id.begrecadvAmt)).setText(convert2Str(contactValueObject.getBegRecAdvAmt())); //应收期初预收款
		((TextView)findViewById(R.id.begrecaccAmt)).setText(convert2Str(contactValueObject.getBegRecAccAmt())); //应收期初应收款
		((TextView)findViewById(R.id.recadvAmt)).setText(convert2Str(contactValueObject.getRecAdvAmt())); //应收期间预收款
		((TextView)findViewById(R.id.recaccAmt)).setText(convert2Str(contactValueObject.getRecAccAmt())); //应收期间应收款
		((TextView)findViewById(R.id.recaccvldAmt)).setText(convert2Str(contactValueObject.getRecAccVldAmt())); //应收有效应收款
		((TextView)findViewById(R.id.recadvvldAmt)).setText(convert2Str(contactValueObject.getRecAdvVldAmt())); //应收有效预收款
		((TextView)findViewById(R.id.recaccblcAmt)).setText(convert2Str(contactValueObject.getRecAccBlcAmt())); //应收账款余额
		((TextView)findViewById(R.id.recadvblcAmt)).setText(convert2Str(contactValueObject.getRecAdvBlcAmt())); //应收预收款余额
		((TextView)findViewById(R.id.purAmt)).setText(convert2Str(contactValueObject.getPurAmt())); //采购额
		((TextView)findViewById(R.id.purretAmt)).setText(convert2Str(contactValueObject.getPurRetAmt())); //采购退货额
		((TextView)findViewById(R.id.salesAmt)).setText(convert2Str(contactValueObject.getSalesAmt())); //销售额
		((TextView)findViewById(R.id.salesretAmt)).setText(convert2Str(contactValueObject.getSalesRetAmt())); //销售退货额
		((TextView)findViewById(R.id.feeAmt)).setText(convert2Str(contactValueObject.getFeeAmt())); //费用
	}
	
	private String convert2Str(Object object){
		// A null amount stays null instead of becoming the text "null". Any other value uses its
		// own toString, so the number format is whatever that type produces.
		String result = null;
		if(object!=null){
			result = object.toString();
		}
		return result;
	}
	
}
