/*
 * Handles a screen that records a counterparty, a required org code and amounts per cash or bank
 * account, under the module name advReceiveDecrease. Views and the account-list adapter are bound
 * first. Then a server request fetches the account rows. Its reply is passed to
 * showPayListHandler, which rebuilds payList and, if a docode was supplied, loads the saved
 * document. Loading it afterwards lets the stored amounts be matched onto the rows. On submit,
 * both choosers are validated and the accounts with positive amounts are serialized as JSON under
 * payFins.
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
import com.privito.dbAppLZZ4Android.model.document.finance.AdvReceiveDecreaseValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.adapter.MySimpleAdapter;
import com.privito.dbAppLZZ4Android.widget.dialog.FinanceDocumentMoneyChangeDialog;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.AbstractDealingValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.financeDocumentValueObject.advReceiveDecreaseValueObject.AdvReceiveDecreaseValueObject;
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
 * Every amount edit, load and submit goes through payList, the list backing the account ListView.
 */
public class AdvReceiveDecreaseActivity extends AbstractDocumentActivity {
	private DynamicItemChoose connoView;
	private ListView payListView;
	private StaticItemChoose orgCodeView;
	private NumberEditText recadvAmtView;
	private NumberEditText payRecAmtView;
	
	/**
	 * This instance is handed to the list adapter in bindComponent, so it is only ever mutated in
	 * place.
	 */
	private List<Map<String, Object>> payList = new ArrayList<Map<String, Object>>();
	
	//需要调用的参数
	private String docode;
	
	@Override
	protected int getDocumentContentView() {
		return R.layout.adv_receive_decrease_order_view;
	}

	@Override
	protected void receiveInfo() {
		// With no extras, docode stays null and nothing is loaded after the account rows arrive.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			this.docode = bundle.getString("docode");
			// Writing into connoView and recadvAmtView needs those views bound already, which
			// happens in bindComponent.
			this.receiveOtherInfo(bundle);
		}
	}

	@Override
	protected void receiveOtherInfo(Bundle bundle) {
		String conno = bundle.getString("conno");
		String conName = bundle.getString("conName");
		AbstractDealingValueObject contactValue = (AbstractDealingValueObject) bundle.getSerializable("contactValue");
		// The counterparty is prefilled only when the passed code is non-blank. Otherwise the
		// chooser keeps its current value.
		if (conno != null && conno.trim().length() != 0) {
			this.connoView.setValue(conno, conName);
		}
		if (contactValue != null) {
			this.recadvAmtView.setValue(contactValue.getRecAdvAmt());
		}		
	}

	@Override
	protected String getModuleName() {
		return "advReceiveDecrease";
	}

	@Override
	protected AbstractDocumentValueObject analysisLoadResult(JsonObject jo) {
		return jo.toBean(AdvReceiveDecreaseValueObject.class);
	}

	@Override
	protected void insertViewByLoaded(AbstractDocumentValueObject vo) {
		AdvReceiveDecreaseValueObject advReceiveDecreaseValue = (AdvReceiveDecreaseValueObject) vo;
		this.connoView.setValue(advReceiveDecreaseValue.getConno(), advReceiveDecreaseValue.getConName());
		// This sets the advance balance from the contact carried in the loaded document.
		this.recadvAmtView.setValue(advReceiveDecreaseValue.getContact().getRecAdvAmt());
		this.resetPayFins(advReceiveDecreaseValue.getPayFins());
	}
	
	/**
	 * 展示单据资金账户明细
	 * @param payFins	现金银行存款资金账户
	 */
	private void resetPayFins(Collection<DocumentFinValueObject> payFins) {
		//存款账户明细数据展示
		double totalAmt = 0;
		// Stored entries are paired with rows by equal account code. An entry with no such row is
		// skipped and left out of the total. Example: stored X=80 and Y=20 with only Y listed
		// gives a total of 20.
		for (DocumentFinValueObject item : payFins) {
			for (Map<String, Object> map : this.payList) {
				// Rows that no stored entry matches keep their current amount, which is 0 directly
				// after resetPayListValue.
				if (item.getAccCode().equals(map.get("accCode"))) {
					map.put("finAmt", item.getFinAmt());
					// The sum adds up matched entries. Two entries with the same code both count,
					// while the row displays only the later one.
					totalAmt += item.getFinAmt();
				}
			}
		}
		//计算合计金额并展示
		this.payRecAmtView.setValue(totalAmt);
		
		//界面刷新
		((MySimpleAdapter) this.payListView.getAdapter()).notifyDataSetChanged();
		// The list height is readjusted after each data change, here and in resetPayListValue and
		// changePayListData.
		this.autoListHeight(this.payListView);
	}


	/**
	 * 查询现金银行存款的支付账户
	 */
	private void queryPayFins() {
		Map<String, Object> params = new HashMap<String, Object>();
		// This code requests the cash-or-bank account items. Each reply row is read with column 0
		// as the account code and column 1 as the account name.
		params.put("dynamicItemCode", "dyndic_accsubjectcashorbank_info");
		RequestUtil.sendRequestInfo(this.getApplicationContext()
				, "loadDynamicItems.action"
				, params
				, new MyLoginResultCallback(this.getApplicationContext()) {
			
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo,
					TransportResult result, Object resultObject) {
				JsonObject jo = (JsonObject) resultObject;
				QueryResultValueObject qr = jo.toBean(QueryResultValueObject.class);
				// The parsed result is posted to showPayListHandler rather than applied in the
				// callback, so list and view updates run on the handler's thread.
				Message message = Message.obtain(showPayListHandler);
				Bundle bundle = new Bundle(1);
				bundle.putSerializable("loadResult", qr);
				message.setData(bundle);
				showPayListHandler.sendMessage(message);
			}

		});
	}
	
	/**
	 * 处理账务基础信息加载返回值
	 */
	private Handler showPayListHandler = new Handler() {
		public void handleMessage(Message msg) {
			// This Handler has no explicit Looper and so runs on the thread that created the
			// activity instance.
			QueryResultValueObject result =
					(QueryResultValueObject) msg.getData().getSerializable("loadResult");
			resetPayListValue(result);
			// The document is loaded only once the rows exist. Otherwise resetPayFins would have
			// nothing to match and every stored amount would be lost.
			if (AdvReceiveDecreaseActivity.this.docode != null
					&& AdvReceiveDecreaseActivity.this.docode.trim().length() != 0) {
				AdvReceiveDecreaseActivity.this.loadData(AdvReceiveDecreaseActivity.this.docode);
			}
		}
	};

	/**
	 * 重设现金银行账户的账务基础信息
	 * @param result
	 */
	protected void resetPayListValue(QueryResultValueObject result) {
		// Clearing happens before the null check, so a null result empties the list.
		this.payList.clear();
		if (result != null) {
			// Sequence numbers start at 1 and follow reply order. Two reply rows become sno 1 and
			// 2, each starting at amount 0.0 with empty notes.
			Iterator<List> ita = result.getResult().iterator();
			int sno = 1;
			while (ita.hasNext()) {
				List resultList = ita.next();
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("sno", sno);
				// The code in column 0 is what resetPayFins matches against and what
				// createSubmitInfo sends.
				item.put("accCode", ToolUtil.changeObject2String(resultList.get(0)));
				item.put("accName", ToolUtil.changeObject2String(resultList.get(1)));
				item.put("finAmt", 0D);
				item.put("notes", "");
				this.payList.add(item);
				sno++;
			}
		}
		//刷新界面
		((MySimpleAdapter) this.payListView.getAdapter()).notifyDataSetChanged();
		this.autoListHeight(this.payListView);
	}
	
	@Override
	protected String getTitleName() { return "预收款减少单管理"; }

	@Override
	protected AbstractDocumentValueObject createSubmitInfo() {
		AdvReceiveDecreaseValueObjectForAndroid result = null;
		// The && short-circuit skips the org code check when the counterparty is missing, so at
		// most one toast appears, and null is returned.
		if (this.checkConno() && checkOrgCode()) {

			//支付账户
			List<DocumentFinValueObject> dfList = new ArrayList<DocumentFinValueObject>();
			for (Map<String, Object> item : this.payList) {
				// Rows whose amount is zero or below are left out. Example: amounts 0, 0 and 75
				// give a single entry of 75.
				if (ToolUtil.changeObject2Double(item.get("finAmt")) > 0) {
					DocumentFinValueObject df = new DocumentFinValueObject();
					df.setAccCode(ToolUtil.changeObject2String(item.get("accCode")));
					df.setAccName(ToolUtil.changeObject2String(item.get("accName")));
					df.setFinAmt(ToolUtil.changeObject2Double(item.get("finAmt")));
					df.setNotes(ToolUtil.changeObject2String(item.get("notes")));
					dfList.add(df);
				}
			}

			
			result = new AdvReceiveDecreaseValueObjectForAndroid();
			result.setConno(this.connoView.getValue());
			result.setOrgCode(this.orgCodeView.getValue());
			
			//subItems
			Map<String, List> subItems = new HashMap<String, List>();
			// The request carries only conno, orgCode and this JSON. The displayed advance balance
			// and total are not sent.
			subItems.put("payFins", dfList);
			
			//JSON
			result.setSubItems(ClientInstance.getInstance().getJsonBuilder().toJson(subItems));
		}
		return result;
	}
	
	/**
	 * 绑定组件
	 */
	protected void bindComponent() {
		// The base class binds its views before this screen binds its own.
		super.bindComponent();
		this.connoView = (DynamicItemChoose) findViewById(R.id.conno);
		this.payListView = (ListView) findViewById(R.id.payListView);
		this.orgCodeView = (StaticItemChoose) findViewById(R.id.orgCode);
		this.recadvAmtView = (NumberEditText) findViewById(R.id.recadvAmt);
		this.payRecAmtView = (NumberEditText) findViewById(R.id.payRecAmt);
		
		//绑定适配器
		MySimpleAdapter payAdapter = new MySimpleAdapter(
				this.getApplicationContext()
				, this.payList
				, R.layout.receive_pay_list_item
				, new String[]{"sno","accName","finAmt"}
				, new int[]{R.id.sno, R.id.accName, R.id.finAmt});
		// Row views show the sno, accName and finAmt values under the ids listed alongside them.
		this.payListView.setAdapter(payAdapter);

	}

	
	/**
	 * 绑定适配器和监听器
	 */
	protected void bindInfoAndListener() {
		// The account query begins here. Its reply, via showPayListHandler, also triggers loading
		// any saved document.
		super.bindInfoAndListener();
		//查询支付账户
		this.queryPayFins();
		//选择往来单位后带入预收款余额
		this.connoView.setChooseListener(new DynamicItemChoose.OnChooseListener() {
			@Override
			public void onChoose(Map<Integer, Object> data) {
				// The advance balance is taken from the chooser data under the recAdvBlcAmt view
				// id.
				AdvReceiveDecreaseActivity.this.recadvAmtView.setValue(ToolUtil.changeObject2Double(data.get(R.id.recAdvBlcAmt)));
			}
		});
		//绑定List金额点击触发事件
		((MySimpleAdapter) this.payListView.getAdapter()).setViewListener(new MySimpleAdapter.ViewListener() {
			@Override
			public void callBackViewListener(Map<String, ?> data, View view,
					ViewGroup viewGroup, final int position) {
				// Because the listener is set on every callback for a row view, a recycled view
				// opens the dialog for the position it now shows.
				view.findViewById(R.id.finAmt).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog opens with the row's name and amount, and the value it
						// returns is applied through changePayListData.
						new FinanceDocumentMoneyChangeDialog(AdvReceiveDecreaseActivity.this
								, ToolUtil.changeObject2String(AdvReceiveDecreaseActivity.this.payList.get(position).get("accName"))
								, ToolUtil.changeObject2Double(AdvReceiveDecreaseActivity.this.payList.get(position).get("finAmt"))
								, new FinanceDocumentMoneyChangeDialog.OnResultListener() {
									
									@Override
									public void onResult(double d) {
										AdvReceiveDecreaseActivity.this.changePayListData(d, position);
									}
								}).show();
					}
				});
			}
		});
	}

	/**
	 * 金额对话框返回更新数据
	 * @param price
	 * @param position
	 */
	private void changePayListData(double price, int position){
		Map<String, Object> map = this.payList.get(position);
		map.put("finAmt", price);
		// The same map is put back at the same index, so only the amount set just above changes.
		this.payList.remove(position);
		this.payList.add(position, map);
		
		//刷新支付账户并计算合计
		((MySimpleAdapter) this.payListView.getAdapter()).notifyDataSetChanged();
		this.autoListHeight(this.payListView);
		// The total is summed over every row. Example: rows 40, 10 and 0 with row 2 set to 25 give
		// 75.
		double totalAmt = 0;
		for (Map<String, Object> map2 : this.payList) {
			totalAmt += ToolUtil.changeObject2Double(map2.get("finAmt"));
		}
		this.payRecAmtView.setValue(totalAmt);
	}
	
	
	//////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * 检测往来单位是否填写
	 * @return
	 */
	private boolean checkConno() {
		boolean result = true;
		// An empty counterparty shows the connoNullError toast and makes the check return false.
		if (this.connoView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(this.getApplicationContext()
					, this.getResources().getText(R.string.connoNullError));
			result = false;
		}
		return result;
	}
		
	/**
	 * 检测部门号是否填写
	 * @return
	 */
	private boolean checkOrgCode() {
		boolean result = true;
		// An empty org code shows the orgCodeNullError toast and makes the check return false.
		if (this.orgCodeView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(this.getApplicationContext()
					, this.getResources().getText(R.string.orgCodeNullError));
			result = false;
		}
		return result;
	}
	
}
