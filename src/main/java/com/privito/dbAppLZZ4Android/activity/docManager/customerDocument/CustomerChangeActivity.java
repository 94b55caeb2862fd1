/*
 * Screen for building and editing a customer exchange document, which lists goods going out to a
 * customer, goods coming back in, received-payment lines, fees and a finance detail list. The
 * typed lists (outItems, inItems, payFins) hold the data. Each matching reset method rebuilds the
 * map list its ListView adapter shows, writes the section sum into an amount field and, for goods,
 * recomputes the total as sales minus returns minus the document discount amount. Lines are added
 * by manual dialogs, by the SKU choose screen or by the barcode scanner, whose results come back
 * through onActivityResult. Batch additions fetch a price per SKU one request at a time, chained
 * through a Handler. Loading goes through analysisLoadResult and then insertViewByLoaded, while
 * createSubmitInfo packs the lists into one JSON string.
 */
package com.privito.dbAppLZZ4Android.activity.docManager.customerDocument;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.evsatia.mathUtil.MathUtil;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.AbstractDocumentActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.DocFeesActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.DocSkuChooseActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.recPayFins.AbstractRecPayFinsDialog;
import com.privito.dbAppLZZ4Android.activity.docManager.recPayFins.RecPayFinsForRecDialog;
import com.privito.dbAppLZZ4Android.activity.zxing.ZxingProductActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.basis.product.DocSkuChooseInfo;
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerChangeInItemValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerChangeOutItemValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerChangeValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.adapter.MySimpleAdapter;
import com.privito.dbAppLZZ4Android.widget.dialog.CustomerChangeDisAmtDialog;
import com.privito.dbAppLZZ4Android.widget.dialog.CustomerChangeDiscountDialog;
import com.privito.dbAppLZZ4Android.widget.dialog.CustomerChangePriceDialog;
import com.privito.dbAppLZZ4Android.widget.dialog.CustomerChangeQtyDialog;
import com.privito.dbAppLZZ4Android.widget.dialog.DocumentFinsBuilder;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFeeValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerChangeValueObject.CustomerChangeInItemValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerChangeValueObject.CustomerChangeOutItemValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerChangeValueObject.CustomerChangeValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.innerDocumentValueObject.OrganizationContactDocumentFinValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerChangeActivity extends AbstractDocumentActivity {
	/**
	 * Counterparty chooser. checkConno requires it before any line can be added and before submit,
	 * and its value is sent with each price request.
	 */
	private DynamicItemChoose connoView;
	/**
	 * Organization chooser. Its value is handed to whnoView as the basic param "orgcode", so it
	 * must be set before that call on load.
	 */
	private StaticItemChoose orgCodeView;
	private DynamicItemChoose whnoView;
	/**
	 * Header discount. When it holds exactly 100, batch-added lines take the discount returned by
	 * the price request. Any other value makes the line discount 100.
	 */
	private NumberEditText discountView;
	/**
	 * Filled from a loaded document in insertViewByLoaded.
	 */
	private StaticItemChoose redFlagView;

	private Button addOutItem1Button;
	private Button addOutItemButton;
	private Button addOutSkuBatchButton;
	/**
	 * Outgoing goods lines, which drive the screen. outItemList mirrors them row for row, so a
	 * ListView position is also an index into this list.
	 */
	private ArrayList<CustomerChangeOutItemValueObjectForAndroid> outItems = new ArrayList<CustomerChangeOutItemValueObjectForAndroid>();
	/**
	 * Row maps bound to the outgoing ListView adapter. The adapter keeps this same instance, so
	 * resetOutItems clears and refills it and never replaces it.
	 */
	private List<Map<String, Object>> outItemList = new ArrayList<Map<String, Object>>();
	private ListView outItemsListView;
	private NumberEditText salesAmtView;

	private Button addInItem1Button;
	private Button addInItemButton;
	private Button addInSkuBatchButton;
	/**
	 * Incoming (returned) goods lines. inItemList mirrors them by position, the same way
	 * outItemList mirrors outItems.
	 */
	private ArrayList<CustomerChangeInItemValueObjectForAndroid> inItems = new ArrayList<CustomerChangeInItemValueObjectForAndroid>();
	/**
	 * Row maps for the incoming ListView. Like outItemList, it must be refilled in place because
	 * the adapter holds this instance.
	 */
	private List<Map<String, Object>> inItemList = new ArrayList<Map<String, Object>>();
	private ListView inItemsListView;
	private NumberEditText retAmtView;

	private NumberEditText disAmtView;
	private NumberEditText totalAmtView;

	private NumberEditText payRecAmtView;
	private Button addPayFinButton;
	private ListView payFinsListView;
	/**
	 * Received-payment lines. New lines with an account code already present are merged into the
	 * existing line, and payFinList mirrors this list by position.
	 */
	private ArrayList<DocumentFinValueObject> payFins = new ArrayList<DocumentFinValueObject>();
	private List<Map<String, Object>> payFinList = new ArrayList<Map<String, Object>>();

	/**
	 * Clickable summary row that opens the fee editor and shows the first fee's name and the fee
	 * total.
	 */
	private LinearLayout feesInfoLayout;
	private LinearLayout finsInfoLayout;
	//单据费用信息
	private ArrayList<DocumentFeeValueObject> fees = new ArrayList<DocumentFeeValueObject>();
	//单据付款明细
	private ArrayList<DocumentFinValueObject> fins = new ArrayList<DocumentFinValueObject>();

	@Override
	protected int getDocumentContentView() {
		return R.layout.customer_change_view;
	}

	@Override
	protected void receiveOtherInfo(Bundle bundle) {
		// Prefills the counterparty from the launching bundle. A null, empty or whitespace-only
		// conno leaves the chooser unchanged.
		String conno = bundle.getString("conno");
		String conName = bundle.getString("conName");
		if (conno != null && conno.trim().length() != 0) {
			connoView.setValue(conno, conName);
		}
	}

	@Override
	protected String getModuleName() {
		return "customerChange";
	}

	/**
	 * 解析明细对象
	 */
	@Override
	protected AbstractDocumentValueObject analysisLoadResult(JsonObject jo) {
		CustomerChangeValueObject vo = jo.toBean(CustomerChangeValueObject.class);

		//明细列表分开手动加载
		vo.getInItems().clear();
		// The generic toBean call cannot produce the Android item subclasses, so each list is
		// refilled with ForAndroid instances. insertViewByLoaded casts every element to those
		// types and would throw ClassCastException without this step.
		vo.getInItems()
				.addAll(jo.getJsonArray("inItems").toArray(CustomerChangeInItemValueObjectForAndroid.class));
		vo.getOutItems().clear();
		vo.getOutItems()
				.addAll(jo.getJsonArray("outItems").toArray(CustomerChangeOutItemValueObjectForAndroid.class));
		vo.getFins().clear();
		// Finance details are rebuilt as OrganizationContactDocumentFinValueObject. payFins is not
		// rebuilt here and is used as toBean produced it.
		vo.getFins().addAll(jo.getJsonArray("fins").toArray(OrganizationContactDocumentFinValueObject.class));
		return vo;
	}

	@Override
	protected void insertViewByLoaded(AbstractDocumentValueObject vo) {
		// Order matters here. orgCode is set before it is passed to whnoView, and disAmtView is
		// set before the item lists are reset, because resetOutItems and resetInItems call
		// calTotalAmt. That call overwrites the total just loaded with sales minus returns minus
		// disAmt.
		CustomerChangeValueObject result = (CustomerChangeValueObject) vo;
		connoView.setValue(result.getConno(), result.getConName());
		orgCodeView.setValue(result.getOrgCode());
		whnoView.addBasicParam("orgcode", orgCodeView.getValue());
		redFlagView.setValue(result.getRedFlag());
		disAmtView.setValue(result.getDisAmt());
		totalAmtView.setValue(result.getTotalAmt());

		outItems.clear();
		for (CustomerChangeOutItemValueObject outItem : result.getOutItems()) {
			// The cast relies on analysisLoadResult having replaced the list elements with
			// ForAndroid instances.
			outItems.add((CustomerChangeOutItemValueObjectForAndroid) outItem);
		}
		resetOutItems();

		inItems.clear();
		for (CustomerChangeInItemValueObject inItem : result.getInItems()) {
			inItems.add((CustomerChangeInItemValueObjectForAndroid) inItem);
		}
		resetInItems();

		payFins.clear();
		// Unlike the goods lists, payment lines are copied without a cast, and resetPayFins then
		// recomputes the received amount.
		payFins.addAll(result.getPayFins());
		resetPayFins();

		//费用信息
		addFees(result.getFees());

		//付款明细
		fins.clear();
		// fins is only displayed through DocumentFinsBuilder, and createSubmitInfo does not send
		// it.
		fins.addAll(result.getFins());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes used by this screen: 0 = outgoing batch choose, 1 = incoming batch choose,
		// 2 = fee editor, 3 = incoming scan, 4 = outgoing scan. The first check stands alone and
		// the rest form an else-if chain, but since the codes differ at most one branch runs.
		super.onActivityResult(requestCode, resultCode, data);
		//出库选货返回
		if(requestCode == 0 && resultCode ==RESULT_OK && data != null) {
			// An empty selection adds nothing. Otherwise the price-request chain starts at index 0
			// and works through every chosen SKU.
			@SuppressWarnings("unchecked")
			ArrayList<DocSkuChooseInfo> infos = (ArrayList<DocSkuChooseInfo>) data.getExtras().getSerializable("chooseDatas");
			if(infos.size()>0) {
				addOutBatchItem(infos,0);
			}
		}

		//入库选货返回
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			@SuppressWarnings("unchecked")
			ArrayList<DocSkuChooseInfo> infos = (ArrayList<DocSkuChooseInfo>) data.getExtras().getSerializable("chooseDatas");
			if(infos.size()>0) {
				addInBatchItem(infos,0);
			}
		}
		//费用信息返回
		else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
			// The fee editor returns its list under "saveFees". It was started with the current
			// list under "savedFees".
			@SuppressWarnings("unchecked")
			ArrayList<DocumentFeeValueObject> saveFees = (ArrayList<DocumentFeeValueObject>) data.getExtras()
					.getSerializable("saveFees");
			// addFees replaces the whole fee list with the returned one rather than appending.
			addFees(saveFees);
		}

		//入库条码选货返回
		else if (requestCode == 3 && resultCode ==RESULT_OK && data != null) {
			@SuppressWarnings("unchecked")
			ArrayList<DocSkuChooseInfo> infos = (ArrayList<DocSkuChooseInfo>) data.getExtras().getSerializable("chooseDatas");
			if(infos.size()>0) {
				addInBatchItem(infos,0);
			}
		}

		//出库条码选货返回
		else if (requestCode == 4 && resultCode ==RESULT_OK && data != null) {
			@SuppressWarnings("unchecked")
			ArrayList<DocSkuChooseInfo> infos = (ArrayList<DocSkuChooseInfo>) data.getExtras().getSerializable("chooseDatas");
			if(infos.size()>0) {
				addOutBatchItem(infos,0);
			}
		}
	}

	/**
	 * 出库数据更新
	 */
	private void resetOutItems() {
		// Rebuilds the outgoing row maps from outItems, numbering rows from 1 and summing
		// salesAmt. For example, lines of 100 and 250.5 give a sales amount of 350.5.
		double amt = 0d;
		outItemList.clear();
		int sno = 1;
		for (CustomerChangeOutItemValueObjectForAndroid skuItem : outItems) {
			amt = MathUtil.add(amt, skuItem.getSalesAmt());
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("sno", sno);
			item.put("skuno", skuItem.getSkuno());
			item.put("skuName", skuItem.getSkuName());
			item.put("whno", skuItem.getWhno());
			item.put("whName", skuItem.getWhName());
			item.put("salUnit", skuItem.getSalUnit());
			item.put("qty", skuItem.getQty());
			// The label column shows the gift label when gift is 1, otherwise the discount label
			// when the discount is below 100 (for example 95), and otherwise stays blank. A gift
			// line with a discount of 90 still shows the gift label.
			if (skuItem.getGift().intValue() == 1) {
				item.put("discountDisplay", "赠");
			} else if (skuItem.getDiscount() < 100) {
				item.put("discountDisplay", "促");
			} else {
				item.put("discountDisplay", "");
			}
			item.put("price", skuItem.getSalesPrice());
			item.put("oriPrice", skuItem.getOriSalesPrice());
			item.put("discount", skuItem.getDiscount());
			item.put("disAmt", skuItem.getDisAmt());
			// The display text is formatted with grouping and one or two decimals: 1234.5 becomes
			// "1,234.5", 1234.567 becomes "1,234.57" and 12 becomes "12.0". The running sum uses
			// the unformatted value.
			item.put("amt", new DecimalFormat("#,##0.0#").format(skuItem.getSalesAmt()));
			outItemList.add(item);
			sno++;
		}
		((MySimpleAdapter) outItemsListView.getAdapter()).notifyDataSetChanged();
		// Called after the adapter is notified, because the row count may have changed.
		autoListHeight(outItemsListView);

		// The outgoing sum must be in salesAmtView before calTotalAmt reads it.
		salesAmtView.setValue(amt);
		calTotalAmt();
	}

	/**
	 * 入库数据更新
	 */
	private void resetInItems() {
		// Same rebuild as resetOutItems for the incoming lines, with the sum going to retAmtView.
		double amt = 0d;
		inItemList.clear();
		int sno = 1;
		for (CustomerChangeInItemValueObjectForAndroid skuItem : inItems) {
			amt = MathUtil.add(amt, skuItem.getSalesAmt());
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("sno", sno);
			item.put("skuno", skuItem.getSkuno());
			item.put("skuName", skuItem.getSkuName());
			item.put("whno", skuItem.getWhno());
			item.put("whName", skuItem.getWhName());
			item.put("salUnit", skuItem.getSalUnit());
			item.put("qty", skuItem.getQty());
			if (skuItem.getGift().intValue() == 1) {
				item.put("discountDisplay", "赠");
			} else if (skuItem.getDiscount() < 100) {
				item.put("discountDisplay", "促");
			} else {
				item.put("discountDisplay", "");
			}
			item.put("price", skuItem.getSalesPrice());
			item.put("oriPrice", skuItem.getOriSalesPrice());
			item.put("discount", skuItem.getDiscount());
			item.put("disAmt", skuItem.getDisAmt());
			item.put("amt", new DecimalFormat("#,##0.0#").format(skuItem.getSalesAmt()));
			inItemList.add(item);
			sno++;
		}
		((MySimpleAdapter) inItemsListView.getAdapter()).notifyDataSetChanged();
		autoListHeight(inItemsListView);

		// The incoming sum must be in retAmtView before calTotalAmt reads it.
		retAmtView.setValue(amt);
		calTotalAmt();
	}

	/**
	 * 计算总金额
	 */
	private void calTotalAmt() {
		// Total = (sales − returns) − discount amount. For example, sales 500, returns 120 and
		// disAmt 30 give 350, and the result goes negative when returns exceed sales.
		totalAmtView.setValue(MathUtil.sub(
				MathUtil.sub(salesAmtView.getValue().doubleValue(), retAmtView.getValue().doubleValue()),
						disAmtView.getValue().doubleValue()));
	}

	/**
	 * 新增费用信息
	 */
	private void addFees(Collection<DocumentFeeValueObject> saveFees) {
		// Replaces the fee list and refreshes the summary line.
		fees.clear();
		fees.addAll(saveFees);
		// With no fees, the summary text is cleared.
		if (fees.size() == 0) {
			((TextView) feesInfoLayout.findViewById(R.id.textView2)).setText("");
		} else {
			// The summary is the first fee's name, a suffix when there is more than one fee, ":"
			// and the sum. For example, fees of 10 and 5.5 give "<name> 等:15.5", and the sum is
			// printed as a raw double, so 20 shows as "20.0".
			DocumentFeeValueObject firstFee = fees.get(0);
			double amt = 0d;
			for (DocumentFeeValueObject fee : fees) {
				amt = MathUtil.add(amt, fee.getFeeAmt());
			}
			((TextView) feesInfoLayout.findViewById(R.id.textView2)).setText(firstFee.getFeeConName()
					+ (fees.size() > 1 ? " 等" : "") + ":" + amt);
		}
	}

	/**
	 * 刷新付款明细
	 */
	private void resetPayFins() {
		// Rebuilds the payment rows and writes their sum to payRecAmtView. calTotalAmt is not
		// called because the total does not depend on payments.
		double amt = 0d;
		payFinList.clear();
		for (DocumentFinValueObject payFin : payFins) {
			amt = MathUtil.add(amt, payFin.getFinAmt());
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("accCode", payFin.getAccCode());
			item.put("accName", payFin.getAccName());
			item.put("finAmt", payFin.getFinAmt());
			item.put("notes", payFin.getNotes());
			payFinList.add(item);
		}
		((MySimpleAdapter) payFinsListView.getAdapter()).notifyDataSetChanged();
		// Called after the adapter refresh, because the number of payment rows may have changed.
		autoListHeight(payFinsListView);

		// addPayFinDialog reads this sum to suggest the remaining amount to collect.
		payRecAmtView.setValue(amt);
	}

	@Override
	protected String getTitleName() {
		return "销售换货单管理";
	}

	@Override
	protected void bindComponent() {
		// The base class binds its own views first. Every view found below must exist before
		// bindInfoAndListener attaches listeners to it.
		super.bindComponent();

		connoView = (DynamicItemChoose) findViewById(R.id.conno);
		orgCodeView = (StaticItemChoose) findViewById(R.id.orgCode);
		whnoView = (DynamicItemChoose) findViewById(R.id.whno);
		discountView = (NumberEditText) findViewById(R.id.discount);
		redFlagView = (StaticItemChoose) findViewById(R.id.redFlag);

		addOutItem1Button = (Button) findViewById(R.id.addSkuOut1Button);
		addOutItemButton = (Button) findViewById(R.id.addSkuOutButton);
		addOutSkuBatchButton = (Button) findViewById(R.id.addSkuOutBatchButton);
		outItemsListView = (ListView) findViewById(R.id.skuOutListView);
		// The key array and the id array pair up by position and must keep the same length and
		// order. "whno" is present in the row maps but is not bound to a view here.
		MySimpleAdapter adapter = new MySimpleAdapter(getApplicationContext(), outItemList,
				R.layout.customer_change_out_sku_item, new String[] { "sno", "skuno", "skuName", "whName",
						"salUnit", "discountDisplay", "qty", "price", "amt", "oriPrice", "discount", "disAmt" },//list里面的key键
				new int[] { R.id.sno, R.id.skuno, R.id.skuName, R.id.whName, R.id.salUnit, R.id.discountDisplay,
						R.id.qty, R.id.price, R.id.amt, R.id.oriPrice, R.id.discount, R.id.disAmt });//适配显示
		outItemsListView.setAdapter(adapter);
		salesAmtView = (NumberEditText) findViewById(R.id.salesAmt);

		addInItem1Button = (Button) findViewById(R.id.addSkuIn1Button);
		addInItemButton = (Button) findViewById(R.id.addSkuInButton);
		addInSkuBatchButton = (Button) findViewById(R.id.addSkuInBatchButton);
		inItemsListView = (ListView) findViewById(R.id.skuInListView);
		MySimpleAdapter adapter1 = new MySimpleAdapter(getApplicationContext(), inItemList,
				R.layout.customer_change_in_sku_item, new String[] { "sno", "skuno", "skuName", "whName",
						"salUnit", "discountDisplay", "qty", "price", "amt", "oriPrice", "discount", "disAmt" },

				new int[] { R.id.sno, R.id.skuno, R.id.skuName, R.id.whName, R.id.salUnit, R.id.discountDisplay,
						R.id.qty, R.id.price, R.id.amt, R.id.oriPrice, R.id.discount, R.id.disAmt });
		inItemsListView.setAdapter(adapter1);
		retAmtView = (NumberEditText) findViewById(R.id.retAmt);

		disAmtView = (NumberEditText) findViewById(R.id.disAmt);
		totalAmtView = (NumberEditText) findViewById(R.id.totalAmt);

		payRecAmtView = (NumberEditText) findViewById(R.id.payRecAmt);
		addPayFinButton = (Button) findViewById(R.id.addPayFinButton);
		payFinsListView = (ListView) findViewById(R.id.payFinListView);
		// Payment rows show the account code, account name, amount and notes, which matches the
		// keys resetPayFins writes.
		MySimpleAdapter adapter2 = new MySimpleAdapter(CustomerChangeActivity.this, payFinList,
				R.layout.recpay_fins_item, new String[] { "accCode", "accName", "finAmt", "notes" }, new int[] {
						R.id.accCode, R.id.accName, R.id.finAmt, R.id.notes });
		payFinsListView.setAdapter(adapter2);

		// The fee and finance-detail summary rows get their labels and click handlers in
		// bindInfoAndListener.
		feesInfoLayout = (LinearLayout) findViewById(R.id.feesInfo);
		finsInfoLayout = (LinearLayout) findViewById(R.id.finsInfo);
	}

	@Override
	protected void bindInfoAndListener() {
		super.bindInfoAndListener();

		// Hands the organization to the warehouse chooser as it stands at bind time.
		// insertViewByLoaded hands it over again after loading.
		whnoView.addBasicParam("orgcode", orgCodeView.getValue());

		// Opens an empty outgoing-line dialog. The index 0 and the null item are only placeholders
		// for add mode.
		addOutItem1Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				addOutItemDialog(false, 0, null);
			}

		});
		
		//销售出库扫码
		addOutItemButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Scanning needs a counterparty and an organization and ignores rapid repeat
				// clicks. Request code 4 routes the scan result to the outgoing list.
				if (!FastDoubleClickUtil.isFastDoubleClick() && checkConno() && checkOrgCode()) {
					//跳转到出库,扫码选货
					Intent intent = new Intent();
					intent.setClass(CustomerChangeActivity.this, ZxingProductActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 4);
				}
			}
		});
		addOutSkuBatchButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Request code 0 routes the chosen SKUs to the outgoing list.
				chooseBatchItem(0);
			}

		});
		outItemsListView.setOnItemLongClickListener(new OnItemLongClickListener() {

			public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position,
					long id) {
				// Long-press menu with three options: add (index 0) opens a blank dialog, edit (1)
				// opens the pressed line at its position, and delete (2) removes the line at once,
				// without the confirmation that deleteItemDialog asks for.
				Dialog dialog = new AlertDialog.Builder(parent.getContext()).setTitle("请操作")
						.setItems(new String[] { "新增", "编辑", "删除" },
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog, int which) {
										if (which == 0) {
											dialog.dismiss();
											addOutItemDialog(false, 0, null);
										} else if (which == 1) {
											dialog.dismiss();
											addOutItemDialog(true, position, outItems.get(position));
										} else if (which == 2) {
											dialog.dismiss();
											outItems.remove(position);
											resetOutItems();
										}
									}
								}).create();
				dialog.show();
				return true;
			}
		});
		((MySimpleAdapter) outItemsListView.getAdapter()).setViewListener(new MySimpleAdapter.ViewListener() {

			// Called with each outgoing row view and its position. The in-row handlers capture
			// that position and index into outItems, which relies on outItems and outItemList
			// staying aligned.
			@Override
			public void callBackViewListener(Map<String, ?> data, View view, final ViewGroup parent, final int position) {
				//行内控件的点击事件
				view.findViewById(R.id.deleteSkuButton).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						deleteItemDialog(position, 0);
					}
				});
				view.findViewById(R.id.numSubLayout).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Every in-row change to a line is followed by resetOutItems, so the row
						// text, the sales amount and the total stay in step with the item.
						outItems.get(position).subItemQty();
						resetOutItems();
					}
				});
				view.findViewById(R.id.qty).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The quantity dialog receives the original price, the quantity and the
						// discount, and its result is applied through setItemQty.
						new CustomerChangeQtyDialog(CustomerChangeActivity.this, outItems.get(position)
								.getOriSalesPrice(),
								outItems.get(position).getQty(), outItems.get(position).getDiscount(),
								new CustomerChangeQtyDialog.OnResultListener() {

									@Override
									public void onResult(double qty) {
										outItems.get(position).setItemQty(qty);
										resetOutItems();
									}
								}).show();
					}
				});
				view.findViewById(R.id.numAddLayout).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						outItems.get(position).addItemQty();
						resetOutItems();
					}
				});

				view.findViewById(R.id.oriPrice).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Gift lines (gift == 1) ignore taps on price and discount amount.
						// Quantity and discount can still be changed.
						if (outItems.get(position).getGift().intValue() == 1) {
							return;
						}
						new CustomerChangePriceDialog(CustomerChangeActivity.this, outItems.get(position)
								.getOriSalesPrice(), outItems.get(position).getQty(), outItems.get(position)
								.getDiscount(), new CustomerChangePriceDialog.OnResultListener() {

							@Override
							public void onResult(double price) {
								outItems.get(position).setItemOriPrice(price);
								resetOutItems();
							}
						}).show();
					}
				});
				view.findViewById(R.id.discount).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Discount editing has no gift check, unlike the price and discount-amount
						// handlers.
						new CustomerChangeDiscountDialog(CustomerChangeActivity.this, outItems.get(position)
								.getOriSalesPrice(), outItems.get(position).getQty(), outItems.get(position)
								.getDiscount(), new CustomerChangeDiscountDialog.OnResultListener() {

							@Override
							public void onResult(double discount) {
								outItems.get(position).setItemDiscount(discount);
								resetOutItems();
							}
						}).show();
					}
				});
				view.findViewById(R.id.disAmt).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (outItems.get(position).getGift().intValue() == 1) {
							return;
						}
						// The discount-amount dialog receives the current discount amount, the
						// original amount, the original price, the quantity and the discount.
						new CustomerChangeDisAmtDialog(CustomerChangeActivity.this, outItems.get(position)
								.getDisAmt(), outItems.get(position).getOriSalesAmt(), outItems.get(position)
								.getOriSalesPrice(), outItems.get(position).getQty(), outItems.get(position)
								.getDiscount(), new CustomerChangeDisAmtDialog.OnResultListener() {

							@Override
							public void onResult(double disAmt) {
								outItems.get(position).setItemDisAmt(disAmt);
								resetOutItems();
							}
						}).show();
					}
				});
			}
		});

		// Incoming counterpart of the outgoing add button.
		addInItem1Button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				addInItemDialog(false, 0, null);
			}

		});
		//销售入库扫码
		addInItemButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Request code 3 routes the scan result to the incoming list.
				if (!FastDoubleClickUtil.isFastDoubleClick() && checkConno() && checkOrgCode()) {
					//跳转到入库,扫码选货
					Intent intent = new Intent();
					intent.setClass(CustomerChangeActivity.this, ZxingProductActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 3);
				}
			}
		});
		addInSkuBatchButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Request code 1 routes the chosen SKUs to the incoming list.
				chooseBatchItem(1);
			}
		});
		inItemsListView.setOnItemLongClickListener(new OnItemLongClickListener() {

			public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position,
					long id) {
				// Same three-option menu as the outgoing list, acting on inItems.
				Dialog dialog = new AlertDialog.Builder(parent.getContext()).setTitle("请操作")
						.setItems(new String[] { "新增", "编辑", "删除" },
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog, int which) {
										if (which == 0) {
											dialog.dismiss();
											addInItemDialog(false, 0, null);
										} else if (which == 1) {
											dialog.dismiss();
											addInItemDialog(true, position, inItems.get(position));
										} else if (which == 2) {
											dialog.dismiss();
											inItems.remove(position);
											resetInItems();
										}
									}
								}).create();
				dialog.show();
				return true;
			}
		});
		((MySimpleAdapter) inItemsListView.getAdapter()).setViewListener(new MySimpleAdapter.ViewListener() {

			// Incoming row handlers work like the outgoing ones, including the gift checks on
			// price and discount amount, and each one ends with resetInItems.
			@Override
			public void callBackViewListener(Map<String, ?> data, View view, ViewGroup parent, final int position) {
				//行内控件的点击事件
				view.findViewById(R.id.deleteSkuButton).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						deleteItemDialog(position, 1);
					}
				});
				view.findViewById(R.id.numSubLayout).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// A change to an incoming line is followed by resetInItems to refresh the
						// return amount and the total.
						inItems.get(position).subItemQty();
						resetInItems();
					}
				});
				view.findViewById(R.id.qty).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						new CustomerChangeQtyDialog(CustomerChangeActivity.this, inItems.get(position)
								.getOriSalesPrice(),
								inItems.get(position).getQty(), inItems.get(position).getDiscount(),
								new CustomerChangeQtyDialog.OnResultListener() {

									@Override
									public void onResult(double qty) {
										inItems.get(position).setItemQty(qty);
										resetInItems();
									}
								}).show();
					}
				});
				view.findViewById(R.id.numAddLayout).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						inItems.get(position).addItemQty();
						resetInItems();
					}
				});

				view.findViewById(R.id.oriPrice).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Gift lines skip price editing here as well.
						if (inItems.get(position).getGift().intValue() == 1) {
							return;
						}
						new CustomerChangePriceDialog(CustomerChangeActivity.this, inItems.get(position)
								.getOriSalesPrice(), inItems.get(position).getQty(), inItems.get(position)
								.getDiscount(), new CustomerChangePriceDialog.OnResultListener() {

							@Override
							public void onResult(double price) {
								inItems.get(position).setItemOriPrice(price);
								resetInItems();
							}
						}).show();
					}
				});
				view.findViewById(R.id.discount).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						new CustomerChangeDiscountDialog(CustomerChangeActivity.this, inItems.get(position)
								.getOriSalesPrice(), inItems.get(position).getQty(), inItems.get(position)
								.getDiscount(), new CustomerChangeDiscountDialog.OnResultListener() {

							@Override
							public void onResult(double discount) {
								inItems.get(position).setItemDiscount(discount);
								resetInItems();
							}
						}).show();
					}
				});
				view.findViewById(R.id.disAmt).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (inItems.get(position).getGift().intValue() == 1) {
							return;
						}
						new CustomerChangeDisAmtDialog(CustomerChangeActivity.this, inItems.get(position)
								.getDisAmt(), inItems.get(position).getOriSalesAmt(), inItems.get(position)
								.getOriSalesPrice(), inItems.get(position).getQty(), inItems.get(position)
								.getDiscount(), new CustomerChangeDisAmtDialog.OnResultListener() {

							@Override
							public void onResult(double disAmt) {
								inItems.get(position).setItemDisAmt(disAmt);
								resetInItems();
							}
						}).show();
					}
				});
			}
		});

		// Editing the document discount amount updates the total straight away, because the total
		// subtracts it.
		disAmtView.setOnChangedListener(new NumberEditText.OnChangedListener() {

			public void onChanged(Number oldValue, Number newValue) {
				calTotalAmt();
			}

		});

		// Opens a blank payment dialog, which suggests the amount still to be received.
		addPayFinButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				addPayFinDialog(false, 0, null);
			}

		});
		// Same add/edit/delete menu for payment lines. Delete removes the line at once and then
		// refreshes the received amount.
		payFinsListView.setOnItemLongClickListener(new OnItemLongClickListener() {

			public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position,
					long id) {
				Dialog dialog = new AlertDialog.Builder(parent.getContext()).setTitle("请操作")
						.setItems(new String[] { "新增", "编辑", "删除" },
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog, int which) {
										if (which == 0) {
											dialog.dismiss();
											addPayFinDialog(false, 0, null);
										} else if (which == 1) {
											dialog.dismiss();
											addPayFinDialog(true, position, payFins.get(position));
										} else if (which == 2) {
											dialog.dismiss();
											payFins.remove(position);
											resetPayFins();
										}
									}
								}).create();
				dialog.show();
				return true;
			}
		});
		// A plain tap on a payment row opens it for editing.
		payFinsListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				addPayFinDialog(true, position, payFins.get(position));
			}
		});
		((MySimpleAdapter) payFinsListView.getAdapter()).setViewListener(new MySimpleAdapter.ViewListener() {
			// deleteType 2 tells deleteItemDialog to remove from payFins.
			@Override
			public void callBackViewListener(Map<String, ?> data, View view, ViewGroup parent, final int position) {
				//行内删除按钮的点击事件
				view.findViewById(R.id.deleteSkuButton).setOnClickListener(
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								deleteItemDialog(position, 2);
							}
						});
			}
		});

		((TextView) feesInfoLayout.findViewById(R.id.textView)).setText(R.string.fees_info_label_text);
		// Passes the current fees to the fee editor, whose result comes back under request code 2.
		feesInfoLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), DocFeesActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("savedFees", fees);
				intent.putExtras(bundle);
				startActivityForResult(intent, 2);
			}
		});

		((TextView) finsInfoLayout.findViewById(R.id.textView)).setText(R.string.fins_info_label_text);
		// Shows the loaded finance details in a dialog built by DocumentFinsBuilder. Nothing on
		// this screen changes that list.
		finsInfoLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new DocumentFinsBuilder(CustomerChangeActivity.this, fins).show();
			}
		});
	}

	/**
	 * 删除Dialog
	 *
	 * @param position 点击的位置
	 */
	public void deleteItemDialog(final int position, final int deleteType) {
		// Asks for confirmation before removing. Cancel only closes the dialog.
		new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要删除吗？").setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// deleteType selects the list: 0 = outgoing, 1 = incoming, 2 = payments.
						// Any other value removes nothing.
						switch (deleteType) {
							case 0:
								outItems.remove(position);
								resetOutItems();
								break;
							case 1:
								inItems.remove(position);
								resetInItems();
								break;
							case 2:
								payFins.remove(position);
								resetPayFins();
								break;
						}
					}
				}).show();

	}

	/**
	 * 提交信息验证
	 */
	@Override
	protected AbstractDocumentValueObject createSubmitInfo() {
		// Returns null when validation fails, after showing an error toast, and otherwise returns
		// the object to submit.
		CustomerChangeValueObjectForAndroid result = null;
		if (checkConno() && checkOrgCode()) {
			// At least one line is required on either side. One outgoing line and no incoming
			// lines passes, and empty payments and fees are allowed.
			if (outItems.size() < 1 && inItems.size() < 1) {
				ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(),
						CustomerChangeActivity.this.getResources().getText(R.string.skuNullError2));
			} else {
				result = new CustomerChangeValueObjectForAndroid();
				result.setConno(connoView.getValue());
				result.setOrgCode(orgCodeView.getValue());
				result.setDisAmt(disAmtView.getValue().doubleValue());
				// Only conno, orgCode and disAmt are set as fields. The four lists go in one map
				// and are serialized to a single JSON string under the keys outItems, inItems,
				// payFins and fees.
				Map<String, List> subItems = new HashMap<String, List>();
				subItems.put("outItems", outItems);
				subItems.put("inItems", inItems);
				// 付款明细;
				subItems.put("payFins", payFins);
				//费用信息
				subItems.put("fees", fees);
				result.setSubItems(ClientInstance.getInstance().getJsonBuilder().toJson(subItems));
			}
		}
		return result;
	}

	/**
	 * 往来单位非空验证
	 */
	private boolean checkConno() {
		// Shows an error toast and returns false when no counterparty is chosen.
		boolean ok;
		if (connoView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(),
					CustomerChangeActivity.this.getResources().getText(R.string.connoNullError));
			ok = false;
		} else {
			ok = true;
		}
		return ok;
	}

	/**
	 * 单位非空验证
	 */
	private boolean checkOrgCode() {
		// Shows an error toast and returns false when no organization is chosen.
		boolean ok;
		if (orgCodeView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(),
					CustomerChangeActivity.this.getResources().getText(R.string.orgCodeNullError));
			ok = false;
		} else {
			ok = true;
		}
		return ok;
	}

	/**
	 * requestCode doubles as the direction: 0 adds to the outgoing list and 1 to the incoming
	 * list, as handled in onActivityResult.
	 */
	private void chooseBatchItem(int requestCode) {
		if (!FastDoubleClickUtil.isFastDoubleClick() && checkConno() && checkOrgCode()) {
			Intent intent = new Intent(CustomerChangeActivity.this, DocSkuChooseActivity.class);
			intent.putExtra("orgCode", orgCodeView.getValue());
			// With no warehouse chosen, an empty string is sent.
			intent.putExtra("whno", whnoView.isEmpty() ? "" : whnoView.getValue());
			startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * Runs once after each outgoing batch price request succeeds. It refreshes the list, marks the
	 * document changed and, if SKUs remain, requests the next one. With three SKUs, the messages
	 * carry indexes 1, 2 and 3, and index 3 only refreshes the list before the chain ends.
	 */
	private Handler addOutBatchItemsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle addBatchItemsBundle = msg.getData();
			@SuppressWarnings("unchecked")
			ArrayList<DocSkuChooseInfo> infos = (ArrayList<DocSkuChooseInfo>) addBatchItemsBundle.getSerializable("infos");
			int nowIndex = addBatchItemsBundle.getInt("nowIndex");
			resetOutItems();
			dataChanged();
			// The chain ends when nowIndex reaches the list size. Because it advances only from
			// onSuccessComplete, a request that does not complete stops it and keeps the lines
			// already added.
			if (nowIndex < infos.size())
				addOutBatchItem(infos, nowIndex);
		}
	};

	/**
	 * Requests the sales price of the SKU at nowIndex for the chosen organization, counterparty
	 * and warehouse. On success it appends a line and posts the next index to the handler, so
	 * requests run one at a time in list order.
	 */
	private void addOutBatchItem(final ArrayList<DocSkuChooseInfo> infos, final int nowIndex) {
		final DocSkuChooseInfo nowInfo = infos.get(nowIndex);
		//发送请求获取价格
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgCode", orgCodeView.getValue());
		params.put("conno", connoView.getValue());
		params.put("whno", ToolUtil.changeObject2String(whnoView.getValue()));
		params.put("skuno", nowInfo.getSkuno());
		// The unit id is sent empty, and the line's unitid is set empty to match.
		params.put("unitid", "");
		RequestUtil.sendRequestInfo(CustomerChangeActivity.this, "getSkuPrice!findSalesPrice.action",
				params, new MyLoginResultCallback(this) {
					protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
						HashMap resultMap = ((JsonObject) resultObject).toBean(HashMap.class);
						// A missing price in the response becomes 0.
						Double price = resultMap.get("price") != null ? ((Number) resultMap.get("price"))
								.doubleValue() : new Double(0).doubleValue();
						// For example, with the header at 100 and a response discount of 95, the
						// line gets 95. With the header at 90, the line gets 100 whatever the
						// response says.
						Double discount = Double.valueOf(discountView.getValue().doubleValue())
								.compareTo(Double.valueOf(100d)) == 0 ? ((Number) resultMap
								.get("discount")).doubleValue()
								: 100;
						CustomerChangeOutItemValueObjectForAndroid item = new CustomerChangeOutItemValueObjectForAndroid();
						item.setSkuno(nowInfo.getSkuno());
						item.setSkuName(nowInfo.getSkuName());
						item.setSpec(nowInfo.getSpec());
						item.setModel(nowInfo.getModel());
						// Warehouse values come from the header chooser and not from the chosen
						// SKU, so every batch line gets the same warehouse.
						item.setWhno(ToolUtil.changeObject2String(whnoView.getValue()));
						item.setWhName(ToolUtil.changeObject2String(whnoView.getDisplayValue()));
						item.setUnitid("");
						item.setSalUnit(nowInfo.getSalUnit());
						// A chosen SKU without a quantity defaults to 1.
						item.setQty(nowInfo.getQty() != null?nowInfo.getQty():1);
						item.setOriSalesPrice(price);
						item.setDiscount(discount);
						item.setGift(0);
						item.setShow(0);
						// calAmt is called after quantity, price and discount are set and before
						// the line is added.
						item.calAmt();
						item.setOutTax(nowInfo.getOutTax());
						item.setNotes("");
						item.setMatuDate(null);
						outItems.add(item);

						// Posting to the handler, instead of adding the next line here, keeps one
						// price request in flight at a time.
						Message message = Message.obtain(addOutBatchItemsHandler);
						Bundle addBatchItemsBundle = new Bundle(2);
						addBatchItemsBundle.putSerializable("infos", infos);
						addBatchItemsBundle.putInt("nowIndex", nowIndex + 1);
						message.setData(addBatchItemsBundle);
						addOutBatchItemsHandler.sendMessage(message);
					};
				});
	}
	
	/**
	 * Opens the outgoing-line dialog, prefilled with the header organization, counterparty,
	 * warehouse (empty strings when none) and discount. Nothing opens unless both the counterparty
	 * and organization checks pass.
	 */
	private void addOutItemDialog(boolean editFlag, final int editIndex, CustomerChangeOutItemValueObjectForAndroid editItem) {
		if (!FastDoubleClickUtil.isFastDoubleClick() && checkConno() && checkOrgCode()) {
			String orgCode = orgCodeView.getValue();
			String conno = connoView.getValue();
			String whno = whnoView.isEmpty() ? "" : whnoView.getValue();
			String whName = whnoView.isEmpty() ? "" : whnoView.getDisplayValue();
			Number discount = discountView.getValue();
			new CustomerChangeOutSkuDialog(CustomerChangeActivity.this, editFlag, editIndex, editItem,
					orgCode, conno, whno, whName, discount,
					new CustomerChangeOutSkuDialog.OnSaveListener() {

						@Override
						public void save(boolean editFlag,
								CustomerChangeOutItemValueObjectForAndroid item, int editIndex) {
							// In edit mode the line is replaced at its own index, which keeps row
							// numbers and positions stable.
							if (editFlag) {
								outItems.remove(editIndex);
								outItems.add(editIndex, item);
							} else {
								outItems.add(item);
							}
							resetOutItems();
							dataChanged();
						}

					}).show();
		}
	}

	/**
	 * Incoming version of addOutBatchItem. It asks for the sales return price instead of the sales
	 * price and posts to addInBatchItemsHandler.
	 */
	private void addInBatchItem(final ArrayList<DocSkuChooseInfo> infos, final int nowIndex) {
		final DocSkuChooseInfo nowInfo = infos.get(nowIndex);
		//发送请求获取价格
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgCode", orgCodeView.getValue());
		params.put("conno", connoView.getValue());
		params.put("whno", ToolUtil.changeObject2String(whnoView.getValue()));
		params.put("skuno", nowInfo.getSkuno());
		params.put("unitid", "");
		// Uses the same parameters and the same price and discount rules as the outgoing request.
		RequestUtil.sendRequestInfo(CustomerChangeActivity.this,
				"getSkuPrice!findSalesReturnPrice.action", params, new MyLoginResultCallback(this) {
					protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
						HashMap resultMap = ((JsonObject) resultObject).toBean(HashMap.class);
						Double price = resultMap.get("price") != null ? ((Number) resultMap.get("price"))
								.doubleValue() : new Double(0).doubleValue();
						Double discount = Double.valueOf(discountView.getValue().doubleValue())
								.compareTo(Double.valueOf(100d)) == 0 ? ((Number) resultMap
								.get("discount")).doubleValue()
								: 100;
						CustomerChangeInItemValueObjectForAndroid item = new CustomerChangeInItemValueObjectForAndroid();
						item.setSkuno(nowInfo.getSkuno());
						item.setSkuName(nowInfo.getSkuName());
						item.setSpec(nowInfo.getSpec());
						item.setModel(nowInfo.getModel());
						item.setWhno(ToolUtil.changeObject2String(whnoView.getValue()));
						item.setWhName(ToolUtil.changeObject2String(whnoView.getDisplayValue()));
						item.setUnitid("");
						item.setSalUnit(nowInfo.getSalUnit());
						item.setQty(nowInfo.getQty() != null?nowInfo.getQty():1);
						item.setOriSalesPrice(price);
						item.setDiscount(discount);
						item.setGift(0);
						item.calAmt();
						item.setOutTax(nowInfo.getOutTax());
						item.setNotes("");
						// A SKU without a shelf life gets 1000, and the production and maturity
						// dates are left null.
						item.setShelfLife(nowInfo.getShelfLife() != null?nowInfo.getShelfLife():1000);
						item.setProdDate(null);
						item.setMatuDate(null);
						item.setShelfLife(nowInfo.getShelfLife() != null?nowInfo.getShelfLife():1000);
						item.setProdDate(null);
						item.setMatuDate(null);
						// The handler message sent next triggers resetInItems, so the row appears
						// only after that.
						inItems.add(item);

						Message message = Message.obtain(addInBatchItemsHandler);
						Bundle addBatchItemsBundle = new Bundle(2);
						addBatchItemsBundle.putSerializable("infos", infos);
						addBatchItemsBundle.putInt("nowIndex", nowIndex + 1);
						message.setData(addBatchItemsBundle);
						addInBatchItemsHandler.sendMessage(message);
					};
				});
	}
	
	/**
	 * Incoming counterpart of addOutBatchItemsHandler, which refreshes the incoming list and
	 * continues with the next index.
	 */
	private Handler addInBatchItemsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle addBatchItemsBundle = msg.getData();
			@SuppressWarnings("unchecked")
			ArrayList<DocSkuChooseInfo> infos = (ArrayList<DocSkuChooseInfo>) addBatchItemsBundle.getSerializable("infos");
			int nowIndex = addBatchItemsBundle.getInt("nowIndex");
			resetInItems();
			dataChanged();
			if (nowIndex < infos.size())
				addInBatchItem(infos, nowIndex);
		}
	};
	
	/**
	 * Opens the incoming-line dialog with the same header values and the same replace-or-append
	 * save rule as addOutItemDialog.
	 */
	private void addInItemDialog(boolean editFlag, final int editIndex,CustomerChangeInItemValueObjectForAndroid editItem) {
		if (!FastDoubleClickUtil.isFastDoubleClick() && checkConno() && checkOrgCode()) {
			String orgCode = orgCodeView.getValue();
			String conno = connoView.getValue();
			String whno = whnoView.isEmpty() ? "" : whnoView.getValue();
			String whName = whnoView.isEmpty() ? "" : whnoView.getDisplayValue();
			Number discount = discountView.getValue();
			new CustomerChangeInSkuDialog(CustomerChangeActivity.this, editFlag, editIndex,editItem,
					orgCode, conno, whno, whName, discount,
					new CustomerChangeInSkuDialog.OnSaveListener() {

						@Override
						public void save(boolean editFlag,
								CustomerChangeInItemValueObjectForAndroid item, int editIndex) {
							if (editFlag) {
								inItems.remove(editIndex);
								inItems.add(editIndex, item);
							} else {
								inItems.add(item);
							}
							resetInItems();
							dataChanged();
						}

					}).show();
		}
	}

	/**
	 * Opens the payment dialog for a new line or to edit one at editIndex.
	 */
	private void addPayFinDialog(boolean editFlag, final int editIndex, DocumentFinValueObject editItem) {
		// Only the counterparty is required here. The organization is not checked.
		if (!FastDoubleClickUtil.isFastDoubleClick() && checkConno()) {
			// The suggested amount is the total minus what is already received, floored at 0. With
			// a total of 350 and 200 received it suggests 150, and with 400 received it suggests
			// 0.
			double initAmt = MathUtil.sub(totalAmtView.getValue().doubleValue(), payRecAmtView.getValue().doubleValue());
			new RecPayFinsForRecDialog(this, editFlag, editIndex, editItem, initAmt < 0?0:initAmt, connoView.getValue(),
					new AbstractRecPayFinsDialog.OnSaveListener() {

						@Override
						public void save(boolean editFlag, DocumentFinValueObject item, int editIndex) {
							// A new line whose account code matches an existing line is merged
							// into it. For example, account A at 100 plus a new A at 50 leaves one
							// A line at 150.
							if (!editFlag) {
								boolean exist = false;
								for (DocumentFinValueObject fin : payFins) {
									if (fin.getAccCode().equals(item.getAccCode())) {
										exist = true;
										fin.setFinAmt(MathUtil.add(fin.getFinAmt(), item.getFinAmt()));
										break;
									}
								}
								if (!exist) {
									payFins.add(item);
								}
							} else {
								// Edits replace the line at its index without merging, so two
								// lines can end up with the same account code.
								payFins.remove(editIndex);
								payFins.add(editIndex, item);
							}
							resetPayFins();
							dataChanged();
						}

					}).show();
		}
	}
	
}
