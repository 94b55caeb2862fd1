/*
 * Edits a finance document made of two sets of account amounts, a bank list and a pay list, each
 * shown in its own list with its total in a number field. On setup both account lists are
 * requested from the server, and each callback hands its result to a handler that rebuilds that
 * list's row maps and refreshes the adapter. The document named by the intent's code is loaded
 * only after the bank rows exist, and loaded amounts are matched to rows by account code. Tapping
 * a row amount opens an edit dialog whose result updates the row and the total, and submitting
 * gathers the positive amounts together with the chosen org code.
 */
package com.privito.dbAppLZZ4Android.activity.docManager.financeDocument;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.AbstractDocumentActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.document.finance.CashBankValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.adapter.MySimpleAdapter;
import com.privito.dbAppLZZ4Android.widget.dialog.FinanceDocumentMoneyChangeDialog;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.financeDocumentValueObject.cashBankValueObject.CashBankValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.QueryResultValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 提现转账单管理
 * 
 */
public class CashBankActivity extends AbstractDocumentActivity {

	private ListView bankListView;
	private ListView payListView;

	private NumberEditText accAmtView;
	private NumberEditText payAmtView;
	private StaticItemChoose orgCodeView;

	/**
	 * Document code read from the intent extras; when it is non-blank, the bank list handler loads
	 * that document.
	 */
	private String docode;

	/**
	 * Starts as an empty object rather than null, so the pay list handler can read its pay fins
	 * even when no document has been loaded yet.
	 */
	private CashBankValueObject cashBankValue = new CashBankValueObject();

	/**
	 * Backing lists for the two adapters; they are cleared and refilled in place and never
	 * replaced, so the adapters built in bindComponent keep seeing the current rows.
	 */
	private List<Map<String, Object>> bankList = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> payList = new ArrayList<Map<String, Object>>();

	protected int getDocumentContentView() {
		return R.layout.cash_bank_view;
	}

	/**
	 * A missing extras bundle leaves docode null, so no document is loaded; receiveOtherInfo is an
	 * empty hook here that subclasses can fill.
	 */
	protected void receiveInfo() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			docode = bundle.getString("docode");
			receiveOtherInfo(bundle);
		}
	}

	protected void receiveOtherInfo(Bundle bundle) {
	}

	@Override
	protected String getModuleName() {
		return "cashBank";
	}

	@Override
	protected AbstractDocumentValueObject analysisLoadResult(JsonObject jo) {
		// Keeps the parsed document in the field as well as returning it, so a pay list that
		// arrives later can still re-apply its pay amounts.
		cashBankValue = jo.toBean(CashBankValueObject.class);
		return cashBankValue;
	}

	@Override
	protected void insertViewByLoaded(AbstractDocumentValueObject vo) {
		cashBankValue =(CashBankValueObject) vo;
		this.resetBankFins(cashBankValue.getAccFins());
		this.resetPayFins(cashBankValue.getPayFins());
	}

	/**
	 * Writes each loaded amount into every bank row whose accCode matches and sums only the
	 * matched amounts. For example, fins A=100 and B=50 with only A in the list give a total of
	 * 100; a code listed twice is written to both rows and counted twice. Each fin needs a
	 * non-null accCode, because equals is called on it.
	 */
	private void resetBankFins(Collection<DocumentFinValueObject> bList) {
		double totalAmt = 0d;
		for (DocumentFinValueObject item : bList) {
			for (Map<String, Object> map : bankList) {
				if (item.getAccCode().equals(map.get("accCode"))) {
					map.put("finAmt", item.getFinAmt());
					totalAmt += item.getFinAmt();
				}
			}
		}
		// Rows without a matching fin keep the amount they already had, but the total counts only
		// matched fins.
		accAmtView.setValue(totalAmt);
		// 刷新视图
		((MySimpleAdapter) bankListView.getAdapter()).notifyDataSetChanged();
		autoListHeight(bankListView);
	}

	private void resetPayFins(Collection<DocumentFinValueObject> finList) {
		double totalAmt = 0d;
		for (DocumentFinValueObject item : finList) {
			for (Map<String, Object> map : payList) {
				if (item.getAccCode().equals(map.get("accCode"))) {
					map.put("finAmt", item.getFinAmt());
					totalAmt += item.getFinAmt();
				}
			}
		}
		payAmtView.setValue(totalAmt);
		// 刷新视图
		((MySimpleAdapter) payListView.getAdapter()).notifyDataSetChanged();
		autoListHeight(payListView);
	}

	/**
	 * Asks the server for the dynamic item list of cash or bank accounts; unlike queryPayList it
	 * also sends order=false.
	 */
	private void queryBankList() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order", false);
		params.put("dynamicItemCode", "dyndic_accsubjectcashorbank_info");
		RequestUtil.sendRequestInfo(this.getApplicationContext(), "loadDynamicItems.action", params,
				new MyLoginResultCallback(this.getApplicationContext()) {
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result,
							Object resultObject) {
						JsonObject jo = (JsonObject) resultObject;
						QueryResultValueObject qr = jo.toBean(QueryResultValueObject.class);
						// The result reaches the UI through the handler rather than being applied
						// in the callback, so rows and views are changed on the handler's thread,
						// the main thread that built the activity.
						Message message = Message.obtain(showBankListHandler);
						Bundle bundle = new Bundle(1);
						bundle.putSerializable("loadResult", qr);
						message.setData(bundle);
						showBankListHandler.sendMessage(message);
					}
				});
	}

	/**
	 * Loading the document here, after the bank rows exist, lets resetBankFins find rows to match
	 * against; loading it earlier would leave the bank amounts unmatched.
	 */
	private Handler showBankListHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			QueryResultValueObject result = (QueryResultValueObject) msg.getData().getSerializable("loadResult");
			resetBankListValue(result);
			if (docode != null && docode.trim().length() != 0) {
				loadData(docode);
			}
		}
	};

	/**
	 * Rebuilds the bank rows from the query result: column 0 is the account code and column 1 the
	 * name, sno counts from 1, and each amount starts at 0. A null result leaves the list empty,
	 * and the view is still refreshed.
	 */
	private void resetBankListValue(QueryResultValueObject result) {
		bankList.clear();
		if (result != null) {
			Iterator<List> ita = result.getResult().iterator();
			int sno = 1;
			while (ita.hasNext()) {
				List resultList = ita.next();
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("sno", sno);
				item.put("accCode", ToolUtil.changeObject2String(resultList.get(0)));
				item.put("accName", ToolUtil.changeObject2String(resultList.get(1)));
				item.put("finAmt", 0d);
				item.put("notes", "");
				bankList.add(item);
				sno++;
			}
		}
		((MySimpleAdapter) bankListView.getAdapter()).notifyDataSetChanged();
		autoListHeight(bankListView);
	}

	/**
	 * Uses the same dynamic item code as the bank list query, so both lists come from the same
	 * account dictionary.
	 */
	private void queryPayList() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dynamicItemCode", "dyndic_accsubjectcashorbank_info");
		RequestUtil.sendRequestInfo(this.getApplicationContext(), "loadDynamicItems.action", params,
				new MyLoginResultCallback(this.getApplicationContext()) {
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result,
							Object resultObject) {
						JsonObject jo = (JsonObject) resultObject;
						QueryResultValueObject qr = jo.toBean(QueryResultValueObject.class);
						Message message = Message.obtain(showPayListHandler);
						Bundle bundle = new Bundle(1);
						bundle.putSerializable("loadResult", qr);
						message.setData(bundle);
						showPayListHandler.sendMessage(message);
					}
				});
	}

	private Handler showPayListHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			QueryResultValueObject result = (QueryResultValueObject) msg.getData().getSerializable("loadResult");
			resetPayListValue(result);
			// 单据先于支付账户列表返回时，重新显示其支付金额
			resetPayFins(cashBankValue.getPayFins());
		}
	};

	/**
	 * Same row layout as resetBankListValue, with every amount reset to 0 before resetPayFins
	 * re-applies the document's values.
	 */
	protected void resetPayListValue(QueryResultValueObject result) {
		payList.clear();
		if (result != null) {
			Iterator<List> ita = result.getResult().iterator();
			int sno = 1;
			while (ita.hasNext()) {
				List resultList = ita.next();
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("sno", sno);
				item.put("accCode", ToolUtil.changeObject2String(resultList.get(0)));
				item.put("accName", ToolUtil.changeObject2String(resultList.get(1)));
				item.put("finAmt", 0d);
				item.put("notes", "");
				payList.add(item);
				sno++;
			}
		}
		((MySimpleAdapter) payListView.getAdapter()).notifyDataSetChanged();
		autoListHeight(payListView);
	}

	@Override
	protected String getTitleName() {
		return "提现转账单管理";
	}

	@Override
	protected AbstractDocumentValueObject createSubmitInfo() {
		if(this.checkOrgCode()){
			List<DocumentFinValueObject> accList = new ArrayList<DocumentFinValueObject>();
			for (Map<String, Object> item : bankList) {
				// Only rows with an amount above zero are sent; zero and negative amounts are
				// dropped.
				if (ToolUtil.changeObject2Double(item.get("finAmt")) > 0) {
					DocumentFinValueObject df = new DocumentFinValueObject();
					df.setAccCode(ToolUtil.changeObject2String(item.get("accCode")));
					df.setAccName(ToolUtil.changeObject2String(item.get("accName")));
					df.setFinAmt(ToolUtil.changeObject2Double(item.get("finAmt")));
					df.setNotes(ToolUtil.changeObject2String(item.get("notes")));
					accList.add(df);
				}
			}
			List<DocumentFinValueObject> dfList = new ArrayList<DocumentFinValueObject>();
			for (Map<String, Object> item : payList) {
				if (ToolUtil.changeObject2Double(item.get("finAmt")) > 0) {
					DocumentFinValueObject df = new DocumentFinValueObject();
					df.setAccCode(ToolUtil.changeObject2String(item.get("accCode")));
					df.setAccName(ToolUtil.changeObject2String(item.get("accName")));
					df.setFinAmt(ToolUtil.changeObject2Double(item.get("finAmt")));
					df.setNotes(ToolUtil.changeObject2String(item.get("notes")));
					dfList.add(df);
				}
			}
			CashBankValueObjectForAndroid result = new CashBankValueObjectForAndroid();
			result.setOrgCode(orgCodeView.getValue());
			// Both fin lists go into one map under the keys accFins and payFins, serialized to a
			// single JSON string.
			Map<String, List> subItems = new HashMap<>();
			subItems.put("accFins", accList);
			subItems.put("payFins", dfList);
			result.setSubItems(ClientInstance.getInstance().getJsonBuilder().toJson(subItems));
			return result;
		}else{
			return null;
		}
	}

	@Override
	protected void bindComponent() {
		super.bindComponent();
		// The two adapters share the key order sno, accName, finAmt but use different row layouts.
		bankListView = (ListView) findViewById(R.id.accListView);
		MySimpleAdapter bankAdapter = new MySimpleAdapter(this.getApplicationContext(), bankList,
				R.layout.cash_fee_list_item, new String[] { "sno", "accName", "finAmt" }, new int[] { R.id.sno,
						R.id.accName, R.id.finAmt });
		bankListView.setAdapter(bankAdapter);
		payListView = (ListView) findViewById(R.id.payListView);
		MySimpleAdapter payAdapter = new MySimpleAdapter(this.getApplicationContext(), payList,
				R.layout.receive_pay_list_item, new String[] { "sno", "accName", "finAmt" }, new int[] { R.id.sno,
						R.id.accName, R.id.finAmt });
		payListView.setAdapter(payAdapter);
		
		accAmtView = (NumberEditText) findViewById(R.id.accFinsAmt);
		payAmtView = (NumberEditText) findViewById(R.id.payFinsAmt);
		orgCodeView = (StaticItemChoose) findViewById(R.id.orgCode);
		
	}

	@Override
	protected void bindInfoAndListener() {
		super.bindInfoAndListener();
		// Both queries start before the view listeners are set; their results come back later
		// through the handlers, and the adapter calls its view listener for each row it renders.
		this.queryBankList();
		this.queryPayList();
		((MySimpleAdapter) bankListView.getAdapter()).setViewListener(new MySimpleAdapter.ViewListener() {

			@Override
			public void callBackViewListener(final Map<String, ?> data, final View view, final ViewGroup parent,
					final int position) {
				// The click listener is re-attached each time the adapter reports a row, and it
				// captures that row's position and view, so the dialog reads the current name and
				// amount from bankList at click time.
				view.findViewById(R.id.finAmt).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						new FinanceDocumentMoneyChangeDialog(CashBankActivity.this, ToolUtil
								.changeObject2String(bankList.get(position).get("accName")), ToolUtil
								.changeObject2Double(bankList.get(position).get("finAmt")),
								new FinanceDocumentMoneyChangeDialog.OnResultListener() {

									@Override
									public void onResult(double price) {
										((NumberEditText) view.findViewById(R.id.finAmt)).setValue(price);
										// The row view is updated at once, and changeBankListData
										// then stores the value and recomputes the total.
										changeBankListData(price, position);
									}

								}).show();
					}
				});
			}
		});
		((MySimpleAdapter) payListView.getAdapter()).setViewListener(new MySimpleAdapter.ViewListener() {

			@Override
			public void callBackViewListener(final Map<String, ?> data, final View view, final ViewGroup parent,
					final int position) {
				view.findViewById(R.id.finAmt).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						new FinanceDocumentMoneyChangeDialog(CashBankActivity.this, ToolUtil
								.changeObject2String(payList.get(position).get("accName")), ToolUtil
								.changeObject2Double(payList.get(position).get("finAmt")),
								new FinanceDocumentMoneyChangeDialog.OnResultListener() {

							@Override
							public void onResult(double price) {
								((NumberEditText) view.findViewById(R.id.finAmt)).setValue(price);
								changePayListData(price, position);
							}

						}).show();
					}
				});
			}
		});
	}

	/**
	 * Removing and re-adding the same map at the same position leaves the list order unchanged.
	 * The total is then recomputed over all rows: rows 100, 0, 50 with row 1 set to 30 give 180.
	 */
	private void changeBankListData(double price, int position) {
		Map<String, Object> map = bankList.get(position);
		map.put("finAmt", price);
		bankList.remove(position);
		bankList.add(position, map);
		// 更新列表
		((MySimpleAdapter) bankListView.getAdapter()).notifyDataSetChanged();
		autoListHeight(bankListView);
		double totalAmt = 0d;
		for(Map<String, Object> bankItem:bankList){
			totalAmt +=ToolUtil.changeObject2Double(bankItem.get("finAmt")) ;
		}
		accAmtView.setValue(totalAmt);
	}

	/**
	 * Same steps as changeBankListData, applied to the pay rows and their total field.
	 */
	private void changePayListData(double price, int position) {
		Map<String, Object> map = payList.get(position);
		map.put("finAmt", price);
		payList.remove(position);
		payList.add(position, map);
		// 更新列表
		((MySimpleAdapter) payListView.getAdapter()).notifyDataSetChanged();
		autoListHeight(payListView);
		double totalAmt = 0d;
		for(Map<String, Object> payItem:payList){
			totalAmt +=ToolUtil.changeObject2Double(payItem.get("finAmt")) ;
		}
		payAmtView.setValue(totalAmt);
	}
	
	/**
	 * 验证部门不能为空
	 * @return 已选择部门时为 true
	 */
	private boolean checkOrgCode(){
		// An empty choice shows the orgCodeNullError string as an error message and blocks the
		// submit.
		if(orgCodeView.isEmpty()){
			ToastRequestErrorInfoService.showErrorMessage(this.getApplicationContext(),this.getResources().getText(R.string.orgCodeNullError));
			return false;
		}else{
			return true;
		}
	}
}
