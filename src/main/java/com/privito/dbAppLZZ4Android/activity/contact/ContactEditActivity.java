/*
 * Screen for creating or editing a contact record. onCreate inflates the form, then picks add or
 * edit mode by whether the launching intent carries extras, and in edit mode prefills the form
 * from the passed ContactValueObject. Tapping the header save button validates the required
 * fields, copies the form into a fresh ContactValueObject and sends it to the add or edit action
 * chosen by the mode. On a successful reply the server's success text is shown and the handler
 * closes the screen with RESULT_OK. actualOperator is the only mode state; it is set once during
 * setup and read at each save.
 */
package com.privito.dbAppLZZ4Android.activity.contact;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemArea;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Android.widget.staticItem.LoginUserOrgsChoose;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.contactValueObject.ContactValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;
import com.privito.pingYing.PinyingUtil;

public class ContactEditActivity extends Activity {
	
	private TextView titleView;
	private Button headerRightButton;
	
	private EditText connoEdit;
	private EditText conNameEdit;
	private DynamicItemArea area;
	private EditText pyCodeEdit;
	private EditText aliasEdit;
	private StaticItemChoose conTypeChoose;
	private LoginUserOrgsChoose orgCodeChoose;
	private DynamicItemChoose busPsnEdit;
	private StaticItemChoose priceTypeChoose;
	private NumberEditText discountEdit;
	private NumberEditText arrearDayEdit;
	private NumberEditText returnsDayEdit;
	private NumberEditText returnsRateEdit;
	
	private EditText contactEdit;
	private EditText emailEdit;
	private EditText mobileEdit;
	private EditText telEdit;
	private EditText faxEdit;
	private EditText addrEdit;
	private EditText zipcodeEdit;
	private EditText bankEdit;
	private EditText accNameEdit;
	private EditText accnoEdit;
	private StaticItemChoose taxTypeChoose;
	private EditText taxnoEdit;
	private NumberEditText recacccapsAmtEdit;
	private NumberEditText payacccapsAmtEdit;
	
	private EditText notesEdit;
	private EditText rvsEdit;
	private EditText rvs1Edit;
	private EditText rvs2Edit;
	private EditText rvs3Edit;
	private NumberEditText rvs4Edit;
	private NumberEditText rvs5Edit;
	
	/**
	 * Receives a message once the save request succeeds and ends the activity on the main thread.
	 * It is created in bindInfoAndListener, so it is null until onCreate has run.
	 */
	private Handler editHandler;
	/**
	 * Holds R.string.operator_add or R.string.operator_edit; the string resource id doubles as the
	 * mode key that getOperatorAction switches on.
	 */
	private int actualOperator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views must be looked up before bindInfoAndListener touches them, so this order is
		// required.
		bindComponent();
		bindInfoAndListener();
	}

	private void bindComponent() {
		// The layout has to be set first, or each findViewById below returns null.
		setContentView(R.layout.contact_edit);
		
		titleView = (TextView) findViewById(R.id.headerbar_title);
		headerRightButton = (Button) findViewById(R.id.btn_right);
		
		connoEdit = (EditText) findViewById(R.id.conno);
		conNameEdit = (EditText) findViewById(R.id.conName);
		pyCodeEdit = (EditText) findViewById(R.id.pyCode);
		area = (DynamicItemArea) findViewById(R.id.area);
		aliasEdit = (EditText) findViewById(R.id.alias);
		conTypeChoose = (StaticItemChoose) findViewById(R.id.conType);
		orgCodeChoose = (LoginUserOrgsChoose) findViewById(R.id.orgCode);
		busPsnEdit = (DynamicItemChoose) findViewById(R.id.busPsn);
		priceTypeChoose = (StaticItemChoose) findViewById(R.id.priceType);
		discountEdit = (NumberEditText) findViewById(R.id.discount);
		arrearDayEdit = (NumberEditText) findViewById(R.id.arrearDay);
		returnsDayEdit = (NumberEditText) findViewById(R.id.returnsDay);
		returnsRateEdit = (NumberEditText) findViewById(R.id.returnsRate);
		
		contactEdit = (EditText) findViewById(R.id.contact);
		emailEdit = (EditText) findViewById(R.id.email);
		mobileEdit = (EditText) findViewById(R.id.mobile);
		telEdit = (EditText) findViewById(R.id.tel);
		faxEdit = (EditText) findViewById(R.id.fax);
		addrEdit = (EditText) findViewById(R.id.addr);
		zipcodeEdit = (EditText) findViewById(R.id.zipcode);
		bankEdit = (EditText) findViewById(R.id.bank);
		accNameEdit = (EditText) findViewById(R.id.accName);
		accnoEdit = (EditText) findViewById(R.id.accno);
		taxTypeChoose = (StaticItemChoose) findViewById(R.id.taxType);
		taxnoEdit = (EditText) findViewById(R.id.taxno);
		recacccapsAmtEdit = (NumberEditText) findViewById(R.id.recacccapsAmt);
		payacccapsAmtEdit = (NumberEditText) findViewById(R.id.payacccapsAmt);
		
		notesEdit = (EditText) findViewById(R.id.notes);
		rvsEdit = (EditText) findViewById(R.id.rvs);
		rvs1Edit = (EditText) findViewById(R.id.rvs1);
		rvs2Edit = (EditText) findViewById(R.id.rvs2);
		rvs3Edit = (EditText) findViewById(R.id.rvs3);
		rvs4Edit = (NumberEditText) findViewById(R.id.rvs4);
		rvs5Edit = (NumberEditText) findViewById(R.id.rvs5);
	}
	
	private void bindInfoAndListener() {
		// data
		Bundle extras = getIntent().getExtras();
		// Any extras switch to edit mode, even if they lack a valueObject entry; in that case
		// setData2View gets null and skips prefilling.
		if (extras != null) {
			ContactValueObject valueObject = (ContactValueObject) extras.get("valueObject");
			setData2View(valueObject);
			// Locked in edit mode, so the conno sent back is the one that was passed in; in add
			// mode the user types it.
			connoEdit.setEnabled(false);
			
			titleView.setText(getString(R.string.contact_edit));
			this.actualOperator = R.string.operator_edit;
		} else {
			connoEdit.setEnabled(true);
			
			titleView.setText(getString(R.string.contact_add));
			this.actualOperator = R.string.operator_add;
		}
		
		// listener
		this.headerRightButton.setVisibility(View.VISIBLE);
		this.headerRightButton.setBackgroundResource(R.drawable.save_selector);
		this.headerRightButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A tap that FastDoubleClickUtil reports as a fast double click is ignored, so
				// quick repeats do not start another save.
				if (!FastDoubleClickUtil.isFastDoubleClick())
					saveData();
			}
		});
		
		// handler
		this.editHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				ContactEditActivity.this.setResult(Activity.RESULT_OK);
				ContactEditActivity.this.finish();
			}
		};
	}
	
	/**
	 * Copies each field of the value object into its widget, and a null object leaves the form as
	 * inflated. The chooser and number widgets take typed values through setValue, while area and
	 * busPsn also take a display name alongside the code.
	 */
	private void setData2View(ContactValueObject valueObject) {
		if (valueObject != null) {
			connoEdit.setText(valueObject.getConno());
			conNameEdit.setText(valueObject.getConName());
			area.setValue(valueObject.getAreano(), valueObject.getAreaName());
			pyCodeEdit.setText(valueObject.getPyCode());
			aliasEdit.setText(valueObject.getAlias());
			conTypeChoose.setValue(valueObject.getConType());
			orgCodeChoose.setValue(valueObject.getOrgCode());
			busPsnEdit.setValue(valueObject.getBusPsn(), valueObject.getBusPsnName());
			priceTypeChoose.setValue(valueObject.getPriceType());
			discountEdit.setValue(valueObject.getDiscount());
			arrearDayEdit.setValue(valueObject.getArrearDay());
			returnsDayEdit.setValue(valueObject.getReturnsDay());
			returnsRateEdit.setValue(valueObject.getReturnsRate());
			
			contactEdit.setText(valueObject.getContact());
			emailEdit.setText(valueObject.getEmail());
			mobileEdit.setText(valueObject.getMobile());
			telEdit.setText(valueObject.getTel());
			faxEdit.setText(valueObject.getFax());
			addrEdit.setText(valueObject.getAddr());
			zipcodeEdit.setText(valueObject.getZipCode());
			bankEdit.setText(valueObject.getBank());
			accNameEdit.setText(valueObject.getAccName());
			accnoEdit.setText(valueObject.getAccno());
			taxTypeChoose.setValue(valueObject.getTaxType());
			taxnoEdit.setText(valueObject.getTaxno());
			recacccapsAmtEdit.setValue(valueObject.getRecAccCapAmt());
			payacccapsAmtEdit.setValue(valueObject.getPayAccCapAmt());
			
			notesEdit.setText(valueObject.getNotes());
			rvsEdit.setText(valueObject.getRvs());
			rvs1Edit.setText(valueObject.getRvs1());
			rvs2Edit.setText(valueObject.getRvs2());
			rvs3Edit.setText(valueObject.getRvs3());
			rvs4Edit.setValue(valueObject.getRvs4());
			rvs5Edit.setValue(valueObject.getRvs5());
		}
	}
	
	/**
	 * Builds a new value object from the current widget contents. Only saveData calls it, and only
	 * after checkValuesValid has passed, which guarantees that the three type choosers read with
	 * Integer.valueOf below are not empty. Empty text fields are sent as empty strings, not null.
	 */
	private ContactValueObject buildParams() {
		ContactValueObject valueObject = new ContactValueObject();
		
		valueObject.setConno(connoEdit.getText().toString());
		valueObject.setConName(conNameEdit.getText().toString());
		valueObject.setAreano(area.getValue());
		valueObject.setPyCode(pyCodeEdit.getText().toString());
		// A blank pyCode, including one of whitespace only, is replaced by a value
		// PinyingUtil.lowerCaseHeadByString generates from conName.
		if (valueObject.getPyCode() == null || valueObject.getPyCode().trim().length() == 0) { // 强制赋值
			valueObject.setPyCode(PinyingUtil.lowerCaseHeadByString(valueObject.getConName()));
		}
		valueObject.setAlias(aliasEdit.getText().toString());
		valueObject.setConType(Integer.valueOf(conTypeChoose.getValue()));
		valueObject.setOrgCode(orgCodeChoose.getValue());
		valueObject.setBusPsn(busPsnEdit.getValue());
		valueObject.setPriceType(Integer.valueOf(priceTypeChoose.getValue()));
		// Discount is optional: when it is empty the setter is skipped and the object keeps its
		// default. Otherwise intValue drops any fraction, so 8.5 becomes 8.
		if (discountEdit.getValue() != null)
			valueObject.setDiscount(discountEdit.getValue().intValue());
		// These casts expect the widget to return an Integer for the day fields and a Double for
		// the rate. An empty widget yields null, which passes through the cast unchanged.
		valueObject.setArrearDay((Integer) arrearDayEdit.getValue());
		valueObject.setReturnsDay((Integer) returnsDayEdit.getValue());
		valueObject.setReturnsRate((Double) returnsRateEdit.getValue());
		
		valueObject.setContact(contactEdit.getText().toString());
		valueObject.setEmail(emailEdit.getText().toString());
		valueObject.setMobile(mobileEdit.getText().toString());
		valueObject.setTel(telEdit.getText().toString());
		valueObject.setFax(faxEdit.getText().toString());
		valueObject.setAddr(addrEdit.getText().toString());
		valueObject.setZipCode(zipcodeEdit.getText().toString());
		valueObject.setBank(bankEdit.getText().toString());
		valueObject.setAccno(accnoEdit.getText().toString());
		valueObject.setAccName(accNameEdit.getText().toString());
		valueObject.setTaxType(Integer.valueOf(taxTypeChoose.getValue()));
		valueObject.setTaxno(taxnoEdit.getText().toString());
		valueObject.setRecAccCapAmt((Double) recacccapsAmtEdit.getValue());
		valueObject.setPayAccCapAmt((Double) payacccapsAmtEdit.getValue());
		
		valueObject.setNotes(notesEdit.getText().toString());
		valueObject.setRvs(rvsEdit.getText().toString());
		valueObject.setRvs1(rvs1Edit.getText().toString());
		valueObject.setRvs2(rvs2Edit.getText().toString());
		valueObject.setRvs3(rvs3Edit.getText().toString());
		// rvs4 and rvs5 become Double whatever Number type the widget returns, and stay null when
		// empty.
		valueObject.setRvs4(rvs4Edit.getValue() != null ? Double.valueOf(rvs4Edit.getValue().doubleValue()) : null);
		valueObject.setRvs5(rvs5Edit.getValue() != null ? Double.valueOf(rvs5Edit.getValue().doubleValue()) : null);
		
		return valueObject;
	}

	/**
	 * Maps the mode id to the server action name; an id that matches neither case returns null.
	 */
	private String getOperatorAction(int operator) {
		String action = null;
		switch (operator) {
		case R.string.operator_add:
			action = "contactAdd.action";
			break;
		case R.string.operator_edit:
			action = "contactEdit.action";
			break;
		}
		return action;
	}
	
	/**
	 * Checks the required fields in order and stops at the first empty one, focusing it and
	 * showing a toast of its label followed by the not-blank tip. labelIds and views are parallel
	 * arrays, so a field added to one must be added to the other at the same index.
	 */
	private boolean checkValuesValid() {
		boolean valid = true;
		
		int[] labelIds = new int[] {R.string.conName_label_text, R.string.conType_label_text, R.string.org_label_text, R.string.priceType_label_text,
				R.string.recacccapsAmt_label_text, R.string.payacccapsAmt_label_text,
				R.string.taxType_label_text};
		
		View[] views = new View[] {conNameEdit, conTypeChoose, orgCodeChoose, priceTypeChoose,
				recacccapsAmtEdit, payacccapsAmtEdit, 
				taxTypeChoose};
		
		int index = -1;
		
		for (int i = 0; i < views.length; i++){
			// 各种控件类型的判空
			valid = this.checkEditValid(views[i]);
			if (valid == false){
				index = i;
				views[index].requestFocus();
				Toast.makeText(getApplicationContext(), getString(labelIds[index]) + getString(R.string.notAllowBlank_tip), 1000).show();
				break;
			}
		}
		
		return valid;
	}
	
	/*
	 * 检查各种控件类型是否非空，true为非空，false为空 
	 * */
	private boolean checkEditValid(View view) {
		boolean valid = true;
		
		// Emptiness is decided by widget type: a StaticItemChoose by isEmpty and a NumberEditText
		// by a null value. Any other view is cast to EditText and counts as empty when its text is
		// blank after trimming, for example three spaces.
		if(view instanceof StaticItemChoose){
			StaticItemChoose staticItemChoose = (StaticItemChoose) view;
			if(staticItemChoose.isEmpty()){
				valid = false;
			} else {
				valid = true;
			}
		} else if (view instanceof NumberEditText){
			NumberEditText numberEditText = (NumberEditText)view;
			if(numberEditText.getValue() == null) {
				valid = false;
			} else {
				valid = true;
			}
		} else {
			if (((EditText) view).getText().toString().trim().equals("")) {
				valid = false;
			} else {
				valid = true;
			}
		}
		return valid;
	}
	
	/**
	 * Runs validation first, and on failure nothing is sent. Otherwise the action chosen by
	 * actualOperator and the built parameters go to RequestUtil.sendRequestInfo. Only
	 * onSuccessComplete is overridden here, so other outcomes are left to MyLoginResultCallback.
	 */
	private void saveData() {
		if (this.checkValuesValid()) {
			String action = this.getOperatorAction(this.actualOperator);
			RequestUtil.sendRequestInfo(this, action, this.buildParams(), new MyLoginResultCallback(this) {
				@Override
				protected void onSuccessComplete(RequestInfo requestInfo,
						TransportResult tranResult, Object resultObject) {
					// The success result is read as a JsonObject, and its
					// simple_success_information string is shown to the user through
					// ToastRequestErrorInfoService.
					JsonObject jo = (JsonObject) resultObject;
					ToastRequestErrorInfoService.showErrorMessage(ContactEditActivity.this.getApplicationContext(), 
							jo.getString("simple_success_information"));
					// Closing is posted to editHandler instead of calling finish here.
					editHandler.sendEmptyMessage(0);
				}
			});
		}
	}
	
}
