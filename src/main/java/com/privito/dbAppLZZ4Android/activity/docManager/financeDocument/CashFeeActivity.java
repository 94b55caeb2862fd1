/*
 * Shows and edits a cash fee document as a list of fee accounts with an amount per row, a running
 * total and an organisation code. Setup binds the list to a map-based adapter, then requests the
 * account rows from the server and hands them to a handler that rebuilds the list. Only after the
 * rows exist does the handler load the document named by docode, so loaded amounts can be matched
 * onto rows by account code. Tapping a row's amount opens a money dialog whose result updates that
 * row and the total. On submit, rows with a positive amount are packed as JSON sub-items together
 * with the chosen organisation code.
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
import com.privito.dbAppLZZ4Android.model.document.finance.CashFeeValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.adapter.MySimpleAdapter;
import com.privito.dbAppLZZ4Android.widget.dialog.FinanceDocumentMoneyChangeDialog;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.financeDocumentValueObject.cashFeeValueObject.CashFeeValueObject;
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

public class CashFeeActivity extends AbstractDocumentActivity {
	/**
	 * Holds the most recently loaded document; it is replaced on each load.
	 */
	private CashFeeValueObject cashFeeValue = new CashFeeValueObject();
	private ListView feeListView;
	/**
	 * Each row map has the keys sno, accCode, accName, finAmt and notes; the adapter displays sno,
	 * accName and finAmt. The adapter refers to this list, so it is cleared and refilled rather
	 * than reassigned.
	 */
	private List<Map<String,Object>> feeList = new ArrayList<Map<String,Object>>();
	private NumberEditText totalAmtView;
	private StaticItemChoose orgCodeView;
	
	/**
	 * Code of an existing document to open; null or blank means nothing is loaded after the fee
	 * rows arrive.
	 */
	private String docode;
	
	@Override
	protected int getDocumentContentView() {
		return R.layout.cash_fee_view;
	}
	
	@Override
	protected void receiveInfo() {
		Bundle bundle = getIntent().getExtras();
		// Without extras, docode stays null and receiveOtherInfo is not called.
		if(bundle!=null){
			docode = bundle.getString("docode");
			receiveOtherInfo(bundle);
		}
	}
	
	@Override
	protected void receiveOtherInfo(Bundle bundle) {
		
	}
	
	@Override
	protected String getModuleName() {
		return "cashFee";
	}
	
	@Override
	protected AbstractDocumentValueObject analysisLoadResult(JsonObject jo) {
		cashFeeValue = jo.toBean(CashFeeValueObject.class);
		return cashFeeValue;
	}
	
	@Override
	protected void insertViewByLoaded(AbstractDocumentValueObject vo) {
		cashFeeValue = (CashFeeValueObject)vo;
		resetFeeFins(cashFeeValue.getAccFins());
	}

	/**
	 * Writes each loaded amount onto every row whose accCode matches and sums only matched
	 * amounts. For example, loaded A=10.0 and B=5.5 on rows A, B, C give a total of 15.5, and C
	 * keeps the 0.0 it got when the rows were rebuilt.
	 */
	private void resetFeeFins(Collection<DocumentFinValueObject> finList){
		double totalAmt = 0;
		for(DocumentFinValueObject item : finList){
			for(Map<String,Object> map : feeList){
				if(item.getAccCode().equals(map.get("accCode"))){
					map.put("finAmt", item.getFinAmt());
					totalAmt += item.getFinAmt();
				}
			}
		}
		totalAmtView.setValue(totalAmt);
		((MySimpleAdapter)feeListView.getAdapter()).notifyDataSetChanged();
		autoListHeight(feeListView);
	}
	
	private void queryFeeList(){
		// 参数
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("order", false);
		params.put("dynamicItemCode", "dyndic_accsubjectfee_info");
		
		// The success callback does not touch views; it forwards the parsed result to
		// showFeeListHandler in a Message.
		RequestUtil.sendRequestInfo(
			getApplicationContext(),
			"loadDynamicItems.action", 
			params,
			new MyLoginResultCallback(getApplicationContext()){
				@Override
				protected void onSuccessComplete(RequestInfo requestInfo,TransportResult result, Object resultObject) {
					JsonObject jo = (JsonObject) resultObject;
		    		QueryResultValueObject qr = jo.toBean(QueryResultValueObject.class);
					Message message = Message.obtain(showFeeListHandler);
		    		Bundle bundle = new Bundle(1);
		    		bundle.putSerializable("loadResult", qr);
		    		message.setData(bundle);
		    		showFeeListHandler.sendMessage(message);
				}
			}
		);
	}
	
	@Override
	protected String getTitleName() {
		return "现金费用单";
	}
	
	/**
	 * A Handler made with the no-argument constructor runs on the looper of the thread that
	 * created the activity, so the list and views are changed there rather than in the request
	 * callback.
	 */
	private Handler showFeeListHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			QueryResultValueObject  result = (QueryResultValueObject)msg.getData().getSerializable("loadResult");
			resetFeeListValue(result);
			// The document is loaded here, not during setup, because resetFeeFins needs the fee
			// rows to exist before amounts can be placed on them.
			if(docode!=null&&docode.trim().length()!=0){
				loadData(docode);
			}
		};
	};
	
	/**
	 * Rebuilds the rows from the query result. Column 0 of each result row is the account code and
	 * column 1 is its name. Numbering starts at 1, and every amount starts at 0.0. A null result
	 * leaves the list empty.
	 */
	protected void resetFeeListValue(QueryResultValueObject result){
		feeList.clear();
		if(result!=null){
			int sno = 1;
			Iterator<List> iterator = result.getResult().iterator();
			while(iterator.hasNext()){
				List resultList = iterator.next();
				Map<String,Object> temp = new HashMap<String, Object>();
				temp.put("sno", sno);
				temp.put("accCode", ToolUtil.changeObject2String(resultList.get(0)));
				temp.put("accName", ToolUtil.changeObject2String(resultList.get(1)));
				temp.put("finAmt", 0.0);
				temp.put("notes", "");
				feeList.add(temp);
				sno++;
			}
		}
		((MySimpleAdapter)feeListView.getAdapter()).notifyDataSetChanged();
		autoListHeight(feeListView);
	}

	@Override
	protected AbstractDocumentValueObject createSubmitInfo() {
		// When the organisation code is empty, an error toast is shown and null is returned
		// instead of a document.
		if(!checkOrgCode()){
			return null;
		}
		List<DocumentFinValueObject> dfList = new ArrayList<DocumentFinValueObject>();
		for(Map<String,Object> item :feeList){
			// Only rows above zero are sent. With amounts 12.0, 0.0 and 3.0, two accFins entries
			// are built.
			if(ToolUtil.changeObject2Double(item.get("finAmt"))>0){
				DocumentFinValueObject df =  new DocumentFinValueObject();
				df.setAccCode(ToolUtil.changeObject2String(item.get("accCode")));
				df.setAccName(ToolUtil.changeObject2String(item.get("accName")));
				df.setFinAmt(ToolUtil.changeObject2Double(item.get("finAmt")));
				df.setNotes(ToolUtil.changeObject2String(item.get("notes")));
				dfList.add(df);
			}
		}
		CashFeeValueObjectForAndroid result = new CashFeeValueObjectForAndroid();
		result.setOrgCode(orgCodeView.getValue());
		Map<String,List> subItems = new HashMap<String, List>(); 
		subItems.put("accFins", dfList);
		// Sub-items go out as a JSON string of a map with the single key accFins, not as objects.
		result.setSubItems(ClientInstance.getInstance().getJsonBuilder().toJson(subItems));
		
		return result;
	}
	
	
	@Override
	protected void bindComponent() {
		super.bindComponent();
		feeListView = (ListView)findViewById(R.id.listview);
		MySimpleAdapter payAdapter = new MySimpleAdapter(getApplicationContext(), feeList,
			R.layout.cash_fee_list_item,
			new String[]{"sno","accName","finAmt"},
			new int[]{R.id.sno,R.id.accName,R.id.finAmt}
		);
		feeListView.setAdapter(payAdapter);
		totalAmtView = (NumberEditText) findViewById(R.id.totalAmt);
		orgCodeView = (StaticItemChoose)findViewById(R.id.orgCode);
	}

	@Override
	protected void bindInfoAndListener() {
		super.bindInfoAndListener();
		// Starts the asynchronous fee-row request before the row listener is attached; the rows
		// appear later, through the handler.
		queryFeeList();
		final MySimpleAdapter adapter = (MySimpleAdapter)feeListView.getAdapter();
		adapter.setViewListener(new MySimpleAdapter.ViewListener() {
			@Override
			public void callBackViewListener(Map<String, ?> data, final View view, final ViewGroup parent, final int position) {
				
				view.findViewById(R.id.finAmt).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog opens with the row's account name and current amount. Its
						// result is written both to the tapped view and to the backing map.
						new FinanceDocumentMoneyChangeDialog(
								CashFeeActivity.this,
								ToolUtil.changeObject2String(feeList.get(position).get("accName")),
								ToolUtil.changeObject2Double(feeList.get(position).get("finAmt")),
								new FinanceDocumentMoneyChangeDialog.OnResultListener() {
									@Override
									public void onResult(double price) {
										((NumberEditText)view.findViewById(R.id.finAmt)).setValue(price);
										changeFeeListData(price,position);
									}
								}
						).show();
					}
				});
			}
		});
	}
	
	/**
	 * Stores the new amount, refreshes the list, then recomputes the total over every row rather
	 * than adjusting it by a difference. For example, rows 10.0, 0.0 and 5.5 with row 1 set to 2.0
	 * give a total of 17.5.
	 */
	private void changeFeeListData(double price,int position){
		Map<String,Object> temp = feeList.get(position);
		temp.put("finAmt", price);
		feeList.remove(position);
		feeList.add(position, temp);
		((MySimpleAdapter)feeListView.getAdapter()).notifyDataSetChanged();
		autoListHeight(feeListView);
		double totalAmt = 0;
		for(Map<String,Object> feeItem : feeList){
			totalAmt += ToolUtil.changeObject2Double(feeItem.get("finAmt"));
		}
		totalAmtView.setValue(totalAmt);
	}
	
	
	/**
	 * Only checks whether the organisation field is empty, and reports that through a toast using
	 * the orgCodeNullError string.
	 */
	private boolean checkOrgCode(){
		boolean valid = true;
		if(orgCodeView.isEmpty()){
			ToastRequestErrorInfoService.showErrorMessage(
					getApplicationContext(),
					getResources().getText(R.string.orgCodeNullError)
			);
			valid = false;
		}
		return valid;
	}
}
