/*
 * Screen for entering and editing a receipt document tied to a contract, where money received into
 * accounts (pay rows) is allocated across that contract's source documents (order rows). Two
 * server queries fill the list models: one loads the account rows when listeners are bound, the
 * other loads a contract's documents whenever a contract is chosen or a saved document is shown.
 * Replies come back through Handlers that update the lists. Saved amounts are then merged into
 * matching rows, and every edit recomputes the shared totals so that the remaining amount equals
 * the discount plus the pay total minus the allocated total. On submit, only the rows that carry
 * an amount are packed into a JSON sub-item string.
 */
package com.privito.dbAppLZZ4Android.activity.docManager.financeDocument;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.AbstractDocumentActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.document.finance.ReceiveValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.adapter.MySimpleAdapter;
import com.privito.dbAppLZZ4Android.widget.dialog.FinanceDocumentMoneyChangeDialog;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.financeDocumentValueObject.receiveValueObject.ReceiveDocValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.financeDocumentValueObject.receiveValueObject.ReceiveValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.innerDocumentValueObject.OrganizationContactDocumentFinValueObject;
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

public class ReceiveActivity extends AbstractDocumentActivity{
	
	
	/**
	 * Each row is a map with the keys sno, accCode, accName, finAmt and notes. The map is shared
	 * by reference with payListView's adapter, so rows are changed in place and the adapter is
	 * then told to refresh.
	 */
	private List<Map<String, Object>> payList = new ArrayList<Map<String,Object>>();	//支付资金列表
	/**
	 * Each row holds docode, srcTuid, docTypeName, docAmt, docSalesamt, summary, recAmt and date.
	 * The list is shared with orderListView's adapter, and rows are matched to saved data by the
	 * docode and srcTuid pair.
	 */
	private List<Map<String, Object>> orderList = new ArrayList<Map<String,Object>>();	//签订的采购单列表
	/**
	 * Holds the last loaded document; showOrderListHandler reads its docs when an order query
	 * returns. Before anything is loaded it is an empty object.
	 */
	private ReceiveValueObject receiveValue = new ReceiveValueObject();
	
	/**
	 * Code of the document to edit, taken from the intent. Once the account list has arrived, a
	 * non-empty value makes showPayListHandler load that document.
	 */
	private String docode;	
	//界面组件
	private DynamicItemChoose connoView;	//合同编号
	private ListView payListView;	//支付资金列表
	private ListView orderListView;	//签订的采购单列表
	private StaticItemChoose orgCodeView;	//公司分支机构
	private NumberEditText disAmtView;	//折让金额
	private NumberEditText payRecAmtView;	//支付资金总计
	private NumberEditText purretAmtView;	//可分配金额
	private NumberEditText profitAmtView;	//客户回款金额
	private NumberEditText totalAmtView;	//总计
	private NumberEditText payaccblcAmtView;	//已使用金额
	/**
	 * These five doubles are kept consistent by updateAmtValue: profitAmt = disAmt + payRecAmt and
	 * purretAmt = profitAmt - useAmt. For example, with a discount of 100, a pay total of 900 and
	 * 600 allocated, profitAmt is 1000 and purretAmt is 400.
	 */
	private double disAmt = 0;	//折让金额
	private double payRecAmt = 0;	//支付资金
	private double purretAmt = 0;	//可分配金额
	private double profitAmt = 0;	//客户回款
	private double useAmt = 0;	//使用总金额
	
	
	@Override
	protected int getDocumentContentView() {
		return R.layout.receive_order_view;
	}

	@Override
	protected void receiveInfo() {
		// With no extras, docode stays null and the screen opens as a new, empty document.
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null){
			docode = bundle.getString("docode");
			receiveOtherInfo(bundle);
		}
	}

	@Override
	protected void receiveOtherInfo(Bundle bundle) {
		// This only presets the contract view and does not query the contract's documents. It
		// needs connoView to be bound already, or setValue fails.
		String conno = bundle.getString("conno");
		String conName = bundle.getString("conName");
		if(conno != null && conno.trim().length() != 0){
			connoView.setValue(conno,conName);
		}
	}

	@Override
	protected String getModuleName() {
		return "receive";
	}

	@Override
	protected AbstractDocumentValueObject analysisLoadResult(JsonObject jo) {
		// The fins list that toBean builds is discarded and refilled from the JSON "fins" array,
		// typed as OrganizationContactDocumentFinValueObject elements.
		receiveValue = jo.toBean(ReceiveValueObject.class);
		receiveValue.getFins().clear();
		receiveValue.getFins().addAll(jo.getJsonArray("fins").toArray(OrganizationContactDocumentFinValueObject.class));
		return receiveValue;
	}

	@Override
	protected void insertViewByLoaded(AbstractDocumentValueObject vo) {
		// receiveValue must be assigned before the order query goes out, because that reply's
		// handler reads receiveValue.getDocs() to restore the saved allocations.
		this.receiveValue = (ReceiveValueObject)vo;
		queryOrderList(receiveValue.getConno());
		connoView.setValue(receiveValue.getConno(), receiveValue.getConName());
		// This merge only updates rows that already exist in payList. It is correct only because
		// loadData is started after the account list has been filled.
		resetPayFins(receiveValue.getPayFins());	//把查询出来的付款信息赋值给payList
		disAmtView.setValue(receiveValue.getDisAmt());
		disAmt = receiveValue.getDisAmt();
	}

	/*
	 * 给支付资金列表赋值
	 * */
	private void resetPayFins(Collection<DocumentFinValueObject> finList){
		// Only rows whose accCode matches a saved fin are set and added into the total. Rows with
		// no match keep their current amount but are left out of payRecAmt.
		double totalAmt = 0;
		for(DocumentFinValueObject item : finList){
			for(Map<String,Object> map : payList){
				if(item.getAccCode().equals(map.get("accCode"))){
					map.put("finAmt", item.getFinAmt());
					totalAmt += item.getFinAmt();
				}
			}
		}
		payRecAmt = totalAmt;
		totalAmtView.setValue(payRecAmt);
		((MySimpleAdapter)payListView.getAdapter()).notifyDataSetChanged();
		this.autoListHeight(payListView);
		updateAmtValue();
	}
	
	/*
	 * 给采购单列表列表赋值
	 * */
	private void resetOrderList(Collection<ReceiveDocValueObject> docList){
		// A row matches a saved doc only when both the source code and srcTuid agree, each
		// compared after conversion to String. The sum of the matched recAmt values becomes
		// useAmt.
		double totalAmt = 0;
		for(ReceiveDocValueObject item : docList){
			for(Map<String,Object> map : orderList){
				if(ToolUtil.changeObject2String(item.getSrcCode()).equals(ToolUtil.changeObject2String(map.get("docode"))) && 
						ToolUtil.changeObject2String(item.getSrcTuid()).equals(ToolUtil.changeObject2String(map.get("srcTuid")))){
					map.put("recAmt", item.getRecAmt());
					totalAmt += item.getRecAmt();
				}
			}
		}
		useAmt = totalAmt;
		payaccblcAmtView.setValue(useAmt);
		((MySimpleAdapter)orderListView.getAdapter()).notifyDataSetChanged();
		this.autoListHeight(orderListView);
		updateAmtValue();
	}
	
	/*
	 * 根据合同编号查询销售合同订单列表
	 * */
	private void queryOrderList(String conno){
		// For a null or blank contract nothing is sent, so orderList keeps whatever it showed
		// before.
		if(conno != null && conno.trim().length() > 0){
			Map<String,Object> param = new HashMap<String,Object>();
			param.put("conno", conno);
			param.put("countSearchFlag",true);
			param.put("order", true);
			param.put("dynamicItemCode","dyndic_concompanyaccrec_details");
			// The reply may be handled off the UI thread, so the parsed result is passed through a
			// Message to showOrderListHandler instead of touching the views here.
			RequestUtil.sendRequestInfo(this, "loadDynamicItems.action", param,
					new MyLoginResultCallback(this){
				@Override
				protected void onSuccessComplete(RequestInfo requestInfo,
						TransportResult result, Object resultObject) {
					JsonObject jo = (JsonObject)resultObject;
					QueryResultValueObject qr = jo.toBean(QueryResultValueObject.class);
					Message message = Message.obtain(showOrderListHandler);
					Bundle bundle = new Bundle(1);
					bundle.putSerializable("loadResult", qr);
					message.setData(bundle);
					showOrderListHandler.sendMessage(message);
				}
			});
		}
	}
	
	/*
	 * 查询支付资金pay
	 * */
	private void queryPayFins(){
		// Asks for the list of receivable accounts. No contract is involved, so this runs once,
		// when listeners are bound.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("order", false);
		params.put("dynamicItemCode", "dyndic_accsubjectrec_info");
		
		RequestUtil.sendRequestInfo(this.getApplicationContext(), "loadDynamicItems.action", params, new MyLoginResultCallback(this.getApplicationContext()) {

			@Override
			protected void onSuccessComplete(RequestInfo requestInfo,
					TransportResult result,Object resultObject) {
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
	
	/**
	 * A Handler made with no Looper argument binds to the thread that creates it, here the one
	 * building the activity, so handleMessage may update the list views.
	 */
	private Handler showPayListHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			QueryResultValueObject result = (QueryResultValueObject)msg.getData().getSerializable("loadResult");
			resetPayListValue(result);	//给支付资金列表赋值
			// The saved document loads only after the account rows exist. If it loaded first,
			// resetPayFins would find no rows to merge into.
			if(docode!= null && docode.trim().length() != 0){
				loadData(docode);
			}
		}
	};
	
	/**
	 * The saved allocations are reapplied after the rows are rebuilt, because resetOrderListValue
	 * sets every recAmt back to 0.0.
	 */
	private Handler showOrderListHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			QueryResultValueObject result = (QueryResultValueObject)msg.getData().getSerializable("loadResult");
			resetOrderListValue(result);	//给采购单列表赋值
			resetOrderList(receiveValue.getDocs());	//使用已保存的数据刷新
		}
	};
	
	@Override
	protected String getTitleName() {
		return "收款单管理";
	}
	
	/*
	 * 给支付资金列表赋值
	 * */
	protected void resetPayListValue(final QueryResultValueObject result){
		// A null result leaves the list empty, but the adapter is still refreshed so that old rows
		// disappear.
		payList.clear();
		if(result != null){
			Iterator<List> ita = result.getResult().iterator();
			int sno = 1;
			while(ita.hasNext()){
				final List resultList = ita.next();
				Map<String,Object> item = new HashMap<String,Object>();
				item.put("sno",sno);
				// Columns are read by position: 0 is the account code and 1 is its display name.
				// Every row starts at an amount of 0.0.
				item.put("accCode",ToolUtil.changeObject2String(resultList.get(0)));
				item.put("accName",ToolUtil.changeObject2String(resultList.get(1)));
				item.put("finAmt",0.0);
				item.put("notes","");
				payList.add(item);
				sno ++;
			}
		}
		((MySimpleAdapter)payListView.getAdapter()).notifyDataSetChanged();
		this.autoListHeight(payListView);
	}
	
	/*
	 * 给采购单列表赋值
	 * */
	protected void resetOrderListValue(final QueryResultValueObject result){
		orderList.clear();
		if(result != null){
			// Row columns are read by fixed index: 0 docode, 1 srcTuid, 2 date, 4 type name, 5
			// summary, 6 document amount, 7 sales amount. The server's column order for this
			// dynamic item must match.
			Iterator<List> ita = result.getResult().iterator();
			int sno = 1;
			while(ita.hasNext()){
				final List resultList = ita.next();
				Map<String,Object> item = new HashMap<String,Object>();
				item.put("sno",sno);
				item.put("docode",ToolUtil.changeObject2String(resultList.get(0)));
				item.put("docTypeName",ToolUtil.changeObject2String(resultList.get(4)));
				item.put("docAmt",ToolUtil.changeObject2Double(resultList.get(6)));
				item.put("docSalesamt",ToolUtil.changeObject2Double(resultList.get(7)));
				item.put("summary",ToolUtil.changeObject2String(resultList.get(5)));
				// Every order row starts unallocated. Saved amounts come back only through
				// resetOrderList.
				item.put("recAmt",0.0);
				item.put("date",ToolUtil.changeObject2String(resultList.get(2)));
				item.put("srcTuid",ToolUtil.changeObject2String(resultList.get(1)));
				orderList.add(item);
				sno ++;
			}
		}
		((MySimpleAdapter)orderListView.getAdapter()).notifyDataSetChanged();
		this.autoListHeight(orderListView);
	}
	
	@Override
	protected AbstractDocumentValueObject createSubmitInfo() {
		// The method returns null when the contract or the branch is empty. Because of
		// short-circuit evaluation, only the first failing check shows its toast.
		ReceiveValueObjectForAndroid result = null;
		if(checkConno() && checkOrgCode()){
			//生成支付资金列表
			List<DocumentFinValueObject> dfList = new ArrayList<DocumentFinValueObject>();
			DocumentFinValueObject df = null;
			for(Map<String,Object> item : payList){
				// Pay rows are included only for strictly positive amounts, so zero and negative
				// entries are not submitted.
				if(ToolUtil.changeObject2Double(item.get("finAmt")) > 0){
					df = new DocumentFinValueObject();
					df.setAccCode(ToolUtil.changeObject2String(item.get("accCode")));
					df.setAccName(ToolUtil.changeObject2String(item.get("accName")));
					df.setFinAmt(ToolUtil.changeObject2Double(item.get("finAmt")));
					df.setNotes(ToolUtil.changeObject2String(item.get("notes")));
					dfList.add(df);
				}
			}

			//生成采购单列表
			List<ReceiveDocValueObject> rdList = new ArrayList<ReceiveDocValueObject>();
			ReceiveDocValueObject rd = null;
			for(Map<String,Object> item : orderList){
				// Order rows are kept for any nonzero amount, negative ones included, unlike the
				// pay rows above.
				if(ToolUtil.changeObject2Double(item.get("recAmt")) != 0){
					rd = new ReceiveDocValueObject();
					rd.setSrcCode(ToolUtil.changeObject2String(item.get("docode")));
					rd.setSrcTuid(ToolUtil.changeObject2String(item.get("srcTuid")));
					rd.setRecAmt(ToolUtil.changeObject2Double(item.get("recAmt")));
					// The row's sales amount, docSalesamt, is sent as the balance amount.
					rd.setBlAmt(ToolUtil.changeObject2Double(item.get("docSalesamt")));
					rd.setDocAmt(ToolUtil.changeObject2Double(item.get("docAmt")));
					rd.setDocType(ToolUtil.changeObject2String(item.get("docTypeName")));
					rd.setSummary(ToolUtil.changeObject2String(item.get("summary")));
					rdList.add(rd);
				}
			}
			result = new ReceiveValueObjectForAndroid();
			result.setConno(connoView.getValue());
			result.setOrgCode(orgCodeView.getValue());
			result.setDisAmt(disAmt);
			// Both sub-lists travel as one JSON string under the keys payFins and docs.
			Map<String,List> subItems = new HashMap<String,List>();
			subItems.put("payFins", dfList);
			subItems.put("docs", rdList);
			result.setSubItems(ClientInstance.getInstance().getJsonBuilder().toJson(subItems));	
		}
		return result;
	}

	@Override
	protected void bindComponent() {
		// The superclass binding runs first, and the adapters are then attached to the shared list
		// fields. Later code casts getAdapter() back to MySimpleAdapter.
		super.bindComponent();
		connoView = (DynamicItemChoose)this.findViewById(R.id.conno);
		payListView = (ListView)this.findViewById(R.id.payListView);
		orderListView = (ListView)this.findViewById(R.id.orderListView);
		orgCodeView = (StaticItemChoose)this.findViewById(R.id.orgCode);
		disAmtView = (NumberEditText)this.findViewById(R.id.disAmt);
		payRecAmtView = (NumberEditText)this.findViewById(R.id.payRecAmt);
		purretAmtView = (NumberEditText)this.findViewById(R.id.purretAmt);
		profitAmtView = (NumberEditText)this.findViewById(R.id.profitAmt);
		totalAmtView = (NumberEditText)this.findViewById(R.id.totalAmt);
		payaccblcAmtView = (NumberEditText)this.findViewById(R.id.payaccblcAmt);
		
		// Pay rows show the sequence number, account name and amount. finAmt is bound to a view
		// that the row listener later makes clickable for editing.
		final MySimpleAdapter payAdapter = new MySimpleAdapter(getApplicationContext(), payList, R.layout.receive_pay_list_item,
				new String[] { "sno", "accName","finAmt"}, new int[] {  R.id.sno, R.id.accName, R.id.finAmt });
		payListView.setAdapter(payAdapter);
		
		//配置采购单列表
		final MySimpleAdapter orderAdapter = new MySimpleAdapter(getApplicationContext(), orderList, R.layout.receive_order_list_item,
				new String[] { "sno", "docode","docTypeName","docAmt","docSalesamt","summary","recAmt","date"}, new int[] {  R.id.sno, R.id.docode,R.id.docTypeName,R.id.docAmt,
				R.id.docSalesamt,R.id.summary,R.id.recaccAmt, R.id.date_txt });
		orderListView.setAdapter(orderAdapter);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void bindInfoAndListener() {
		super.bindInfoAndListener();
		// This starts the chain: account list, then the saved document if docode is set, then that
		// document's order list.
		queryPayFins();
		
		connoView.setChooseListener(new DynamicItemChoose.OnChooseListener() {
			
			@Override
			public void onChoose(Map<Integer, Object> data) {
				// Focus is cleared before the list is rebuilt for the newly chosen contract.
				orderListView.clearFocus();
				queryOrderList(ToolUtil.changeObject2String(data.get(R.id.conno)));
			}
		});
		
		//调整折让金额
		disAmtView.setOnChangedListener(new NumberEditText.OnChangedListener() {
			
			@Override
			public void onChanged(Number oldValue, Number newValue) {
				// A discount is refused if it would make the remaining amount negative. For
				// example, with a pay total of 500 and 600 allocated, a discount of 50 gives -50
				// and is refused, while 100 gives 0 and is accepted.
				if(newValue.doubleValue() + payRecAmt - useAmt < 0){
					ToastRequestErrorInfoService.showErrorMessage(ReceiveActivity.this.getApplicationContext(), "更改折让金额失败！");
					// The view goes back to the last accepted discount, and the field is not
					// touched.
					disAmtView.setValue(disAmt);
					return;
				}
				disAmt = newValue.doubleValue();
				updateAmtValue();
			}
		});
		
		//为支付资金设置监听，点击修改金额重赋值
		((MySimpleAdapter)payListView.getAdapter()).setViewListener(new MySimpleAdapter.ViewListener() {
			
			@Override
			public void callBackViewListener(Map<String, ?> data, final View view, ViewGroup parent,final int position) {
				
				view.findViewById(R.id.finAmt).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Rapid repeat taps are ignored, so only one dialog opens per tap.
						if(!FastDoubleClickUtil.isFastDoubleClick()){
							//调用FinanceDocumentMoneyChangeDialog
							new FinanceDocumentMoneyChangeDialog(ReceiveActivity.this,
									ToolUtil.changeObject2String(payList.get(position).get("accName")),
									ToolUtil.changeObject2Double(payList.get(position).get("finAmt")),
									new FinanceDocumentMoneyChangeDialog.OnResultListener() {

										@Override
										public void onResult(double n) {
											// A new pay amount is accepted only if the drop from
											// the old amount is no more than what remains. With
											// 200 remaining and an old amount of 500, a new amount
											// of 300 passes (drop 200) and 250 fails (drop 250).
											// Raising an amount always passes while the remaining
											// amount is not below zero.
											if(purretAmt >= (ToolUtil.changeObject2Double(payList.get(position).get("finAmt")) - n)){
												((NumberEditText)view.findViewById(R.id.finAmt)).setValue(n);
												changePayListData(n,position);	//修改支付资金列表数据
											}else{
												ToastRequestErrorInfoService.showErrorMessage(ReceiveActivity.this.getApplicationContext(), "更改支付金额失败！");
											}
										}
									}).show();
						}
					}
				});
			}
		});
		
		//点击采购单列表进行收款
		orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CheckBox statusView = (CheckBox) view.findViewById(R.id.checkStatus);
				NumberEditText numAmtView = (NumberEditText) view.findViewById(R.id.recaccAmt);
				
				// A tap selects the row only if it was unselected and money remains. Otherwise the
				// row is cleared, so tapping a selected row deselects it and sets its amount to
				// zero.
				statusView.setChecked(!statusView.isChecked() && purretAmt > 0);
				if (statusView.isChecked()) {
					// A newly selected row takes the smaller of its sales amount and the remaining
					// amount. For example, with a sales amount of 300 and 200 remaining, it takes
					// 200.
					numAmtView.setValue(Math.min(ToolUtil.changeObject2Double(orderList.get(position).get("docSalesamt")), purretAmt));
				} else {
					numAmtView.setValue(0.0);
				}
				
				// The amount is read back from the view, so the model matches what is shown.
				changeOrderListData(numAmtView.getValue().doubleValue(),position); //修改采购单列表数据
			}

		});
		
		//为采购单列表设置监听，点击修改金额重赋值
		((MySimpleAdapter)orderListView.getAdapter()).setViewListener(new MySimpleAdapter.ViewListener() {
			@Override
			public void callBackViewListener(Map<String, ?> data, final View view, ViewGroup parent,final int position) {
				// These listeners are installed each time a row view is bound, and position is
				// captured for that binding.
				final CheckBox statusView = (CheckBox) view.findViewById(R.id.checkStatus);
				final NumberEditText numAmtView = (NumberEditText) view.findViewById(R.id.recaccAmt);
				// CompoundButton toggles itself, firing the checked-change listener below, before
				// this click listener runs. By the time this runs, isChecked already shows the new
				// state, including any revert.
				statusView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (statusView.isChecked()) {
							numAmtView.setValue(Math.min(ToolUtil.changeObject2Double(orderList.get(position).get("docSalesamt")), purretAmt));
						} else {
							numAmtView.setValue(0.0);
						}
						changeOrderListData(numAmtView.getValue().doubleValue(),position); //修改采购单列表数据
					}
				});
				statusView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Checking is undone when nothing remains and the row has no allocation
						// yet. The click listener then sees the row unchecked and sets its amount
						// to 0.
						if(isChecked && purretAmt <= 0 && ToolUtil.changeObject2Double(orderList.get(position).get("recAmt")) == 0){
							statusView.setChecked(false);
						}
					}
				});
				numAmtView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The amount can be edited only on a selected row, and rapid repeat taps
						// are ignored.
						if(((CheckBox)view.findViewById(R.id.checkStatus)).isChecked() && !FastDoubleClickUtil.isFastDoubleClick()){
							//调用FinanceDocumentMoneyChangeDialog
							new FinanceDocumentMoneyChangeDialog(ReceiveActivity.this,
									ToolUtil.changeObject2String(orderList.get(position).get("docode")),
									ToolUtil.changeObject2Double(numAmtView.getValue()),
									new FinanceDocumentMoneyChangeDialog.OnResultListener() {

										@Override
										public void onResult(double n) {
											//新金额不能超过当前金额与可分配金额之和
											double newAmt = Math.min(n,numAmtView.getValue().doubleValue() + purretAmt);
											numAmtView.setValue(newAmt);
											changeOrderListData(newAmt,position); //修改采购单列表数据
										}
									}).show();
						}
					}
				});
				// This restores the check state from the model each time the row is bound. State
				// becomes true only when recAmt is nonzero, so the guard listener installed above
				// never reverses it.
				statusView.setChecked(ToolUtil.changeObject2Double(orderList.get(position).get("recAmt")) != 0.0);
				
			}
		});
	}
	
	/*
	 * 修改采购单列表中某一行的收款金额
	 * */
	private void changeOrderListData(double price ,int position){
		// The same map object is taken out and put back at its own index before the adapter
		// refresh.
		Map<String, Object> map = orderList.get(position);
		map.put("recAmt", price);
		orderList.remove(position);
		orderList.add(position, map);
		
		((MySimpleAdapter)orderListView.getAdapter()).notifyDataSetChanged();
		this.autoListHeight(orderListView);
		
		//重新设置已使用的当中的金额值
		double totalAmt = 0;
		// Unlike resetOrderList, this sums every row, so useAmt becomes the full allocated total.
		for(Map<String,Object> map1 : orderList){
			totalAmt += ToolUtil.changeObject2Double(map1.get("recAmt"));
		}
		useAmt = totalAmt;
		payaccblcAmtView.setValue(totalAmt);
		
		updateAmtValue();
	}
	
	/*
	 * 修改支付列表中某一行的支付金额
	 * */
	private void changePayListData(double price ,int position){
		Map<String, Object> map = payList.get(position);
		map.put("finAmt", price);
		payList.remove(position);
		payList.add(position, map);
		
		((MySimpleAdapter)payListView.getAdapter()).notifyDataSetChanged();
		this.autoListHeight(payListView);
		
		//重新计算支付资金总额
		double totalAmt = 0;
		// All pay rows are summed again, so payRecAmt reflects every account's amount.
		for(Map<String,Object> map1 : payList){
			totalAmt += ToolUtil.changeObject2Double(map1.get("finAmt"));
		}
		
		//修改支付资金金额
		payRecAmt = totalAmt;
		totalAmtView.setValue(totalAmt);
		
		updateAmtValue();
	}
	
	/*
	 * 更新折让金额、支付资金、可分配金额、客户回款等金额
	 * */
	private void updateAmtValue(){
		// Every path that changes the discount, the pay amounts or the allocations ends here. The
		// three derived views are refreshed together.
		profitAmt = disAmt + payRecAmt;
		purretAmt = profitAmt - useAmt;
		
		payRecAmtView.setValue(payRecAmt);
		purretAmtView.setValue(purretAmt);
		profitAmtView.setValue(profitAmt);
	}
	/*
	 * 校验合同号
	 * */
	private boolean checkConno() {
		// When the check fails, a toast from a string resource is shown and false is returned.
		if (connoView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(),
					getResources().getText(R.string.connoNullError));
			return false;
		} else {
			return true;
		}
	}
	
	/*
	 * 校验分支机构
	 * */
	private boolean checkOrgCode() {
		if (orgCodeView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(),
					getResources().getText(R.string.orgCodeNullError));
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	protected void sendInfo(final boolean copyAdd,final boolean needValid) {
		// Only a positive remaining amount asks for confirmation. Zero or negative goes straight
		// to the superclass submit, and choosing "否" just closes the dialog.
		if(purretAmt > 0){
			new AlertDialog.Builder(this).setTitle("提示")
			.setMessage("可分配额度有剩余，是否继续？")
			.setPositiveButton("是", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					showSendInfo(copyAdd, needValid);
				}
			}).setNegativeButton("否", null).show();
		}else{
			 super.sendInfo(copyAdd, needValid);
		}
	}
	
	/**
	 * Calling sendInfo from the dialog would reenter the override above and ask again. This helper
	 * goes directly to the superclass version.
	 */
	private void showSendInfo(final boolean copyAdd,final boolean needValid){
		super.sendInfo(copyAdd, needValid);
	}
}
