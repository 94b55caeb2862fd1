/*
 * Manages a return document for one conno. The screen collects a conno, an org code and a
 * warehouse, builds a list of return item rows and a list of receipt rows, and keeps the return
 * total, discount and net total in step. Item rows come from a manual dialog, from the SKU chooser
 * or from the product scanner. Chooser and scanner results are priced one at a time by server
 * requests, which a Handler chains together. Every change to items or payFins is followed by
 * resetItems or resetPayFins, which rebuild the adapter maps and the totals. createSubmitInfo
 * validates the screen and packs the rows as JSON.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import cn.com.evsatia.mathUtil.MathUtil;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.AbstractDocumentActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.DocSkuChooseActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.recPayFins.AbstractRecPayFinsDialog;
import com.privito.dbAppLZZ4Android.activity.docManager.recPayFins.RecPayFinsForRecDialog;
import com.privito.dbAppLZZ4Android.activity.zxing.ZxingProductActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.basis.product.DocSkuChooseInfo;
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerReturnItemValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerReturnValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.adapter.MySimpleAdapter;
import com.privito.dbAppLZZ4Android.widget.dialog.CustomerChangePriceDialog;
import com.privito.dbAppLZZ4Android.widget.dialog.CustomerChangeQtyDialog;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.AbstractDocumentValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFeeValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerReturnValueObject.CustomerReturnItemValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerReturnValueObject.CustomerReturnValueObject;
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

public class CustomerReturnActivity extends AbstractDocumentActivity{
	private DynamicItemChoose connoView;
	private StaticItemChoose orgCodeView;// 机构
	private DynamicItemChoose whnoView;// 仓库
	
	private Button addItem1Button;//手工录入
	private Button addItemButton;//商品录入
	private Button addSkuBatchButton;
	private ArrayList<CustomerReturnItemValueObjectForAndroid> items = new ArrayList<>();// 明细子表行
	private ListView itemsListView;
	/**
	 * Display maps that resetItems rebuilds from items; index i here matches index i in items, and
	 * the row listeners rely on that when they use the adapter position to reach items.
	 */
	private List<Map<String, Object>> itemList = new ArrayList<Map<String, Object>>();
	private NumberEditText retAmtView;// 退货总额
	private NumberEditText disAmtView;// 折让金额
	private NumberEditText totalAmtView;// 合计
	
	private NumberEditText payRecAmtView;//已收款总计
	private ArrayList<DocumentFinValueObject> payFins = new ArrayList<>();// 收款子表行
	private Button addPayFinButton;
	private ListView payFinsListView;
	/**
	 * Display maps that resetPayFins rebuilds from payFins, kept index-aligned with it in the same
	 * way.
	 */
	private List<Map<String, Object>> payFinList = new ArrayList<Map<String, Object>>();
	
	/**
	 * Replaced wholesale by addFees and sent with the submit JSON.
	 */
	private ArrayList<DocumentFeeValueObject> fees = new ArrayList<>();
	/**
	 * Filled only when a saved document is loaded.
	 */
	private ArrayList<DocumentFinValueObject> fins = new ArrayList<>();
	
	@Override
	protected int getDocumentContentView(){
		return R.layout.customer_return_view;
	}
	
	@Override
	protected void receiveOtherInfo(Bundle extras){
		String conno=extras.getString("conno");
		String conName=extras.getString("conName");
		if (conno!=null&&conno.trim().length()!=0) {
			connoView.setValue(conno, conName);
		}
	}
	
	@Override
	protected String getModuleName() {
		return "customerReturn";
	}
	
	@Override
	protected AbstractDocumentValueObject analysisLoadResult(JsonObject jo) {
		CustomerReturnValueObject vo = jo.toBean(CustomerReturnValueObject.class);
		
		vo.getItems().clear();
		vo.getItems().addAll(jo.getJsonArray("items").toArray(CustomerReturnItemValueObjectForAndroid.class));
		
		vo.getFins().clear();
		vo.getFins().addAll(jo.getJsonArray("fins").toArray(OrganizationContactDocumentFinValueObject.class));
		
		return vo;
	}
	
	@Override
	protected void insertViewByLoaded(AbstractDocumentValueObject vo) {
		CustomerReturnValueObject result = (CustomerReturnValueObject)vo;
		
		connoView.setValue(result.getConno(),result.getConName());
		orgCodeView.setValue(result.getOrgCode());
		
		// Must follow setting orgCodeView, so the warehouse chooser receives the loaded org code.
		whnoView.addBasicParam("orgcode", orgCodeView.getValue());//跟orgCodeView联动
		
		disAmtView.setValue(result.getDisAmt());
		totalAmtView.setValue(result.getTotalAmt());
		
		items.clear();
		for (CustomerReturnItemValueObject item : result.getItems()) {
			items.add((CustomerReturnItemValueObjectForAndroid)item);
		}
		resetItems();//会初始化Items
		
		payFins.clear();
		payFins.addAll(result.getPayFins());
		resetPayFins();//收款
		
		addFees(result.getFees());//fees
		
		fins.clear();
		fins.addAll(result.getFins());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode==0&&resultCode==RESULT_OK&&data!=null) {
			ArrayList<DocSkuChooseInfo> infos = (ArrayList<DocSkuChooseInfo>)data.getExtras().getSerializable("chooseDatas");
			if (infos.size()>0) {
				addBatchItem(infos, 0);
			}
		}else if(requestCode==2&&resultCode==RESULT_OK&&data!=null){
			ArrayList<DocumentFeeValueObject> addFees = (ArrayList<DocumentFeeValueObject>)data.getExtras().getSerializable("saveFees");
			addFees(addFees);
		}else if(requestCode==3&&resultCode==RESULT_OK&&data!=null){
			ArrayList<DocSkuChooseInfo> infos = (ArrayList<DocSkuChooseInfo>)data.getExtras().getSerializable("chooseDatas");
			if (infos.size()>0) {
				addBatchItem(infos, 0);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	private Handler addBatchItemsHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			ArrayList<DocSkuChooseInfo> infos = (ArrayList<DocSkuChooseInfo>)bundle.getSerializable("infos");
			int nowIndex = bundle.getInt("nowIndex");
			
			// Refreshes after every single item, so the list grows row by row during a batch.
			resetItems();
			dataChanged();
			
			// nowIndex is one past the item just added; for 3 chosen SKUs the chain sends requests
			// at indexes 0, 1 and 2, then stops when nowIndex reaches 3.
			if (nowIndex<infos.size()) {
				addBatchItem(infos, nowIndex);
			}
		}
	};
	
	/**
	 * Sums each row's salesAmt into the return total and rebuilds the display maps with a 1-based
	 * sno. Example: rows of 30 and 12.5 give retAmt 42.5, and with disAmt 2.5 calTotalAmt sets the
	 * total to 40.
	 */
	private void resetItems() {
		double amt = 0;// 退货总额
		itemList.clear();
		int sno = 1;
		for (CustomerReturnItemValueObjectForAndroid skuItem : items) {
			amt = MathUtil.add(amt, skuItem.getSalesAmt());
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("sno", sno);
			item.put("skuno", skuItem.getSkuno());
			item.put("skuName", skuItem.getSkuName());
			item.put("whno", skuItem.getWhno());
			item.put("whName", skuItem.getWhName());
			item.put("salUnit", skuItem.getSalUnit());
			item.put("qty", skuItem.getQty());
			// Gift rows take the first marker even when they also carry a discount; otherwise a
			// discount below 100 takes the second marker.
			if (skuItem.getGift() == 1) {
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
			// Shows grouping with one to two decimals: 1234 becomes "1,234.0" and 1234.567 becomes
			// "1,234.57".
			item.put("amt", new DecimalFormat("#,##0.0#").format(skuItem.getSalesAmt()));
			itemList.add(item);
			sno++;
		}
		((MySimpleAdapter)itemsListView.getAdapter()).notifyDataSetChanged();
		autoListHeight(itemsListView);
		
		// Must precede calTotalAmt, which reads retAmtView back.
		retAmtView.setValue(amt);
		calTotalAmt();
	}
	
	private void calTotalAmt(){
		// Net total is the return total minus the discount; it can go negative here, and
		// createSubmitInfo rejects that case.
		totalAmtView.setValue(MathUtil.sub(retAmtView.getValue().doubleValue(),disAmtView.getValue().doubleValue()));
	}
	
	private void addFees(Collection<DocumentFeeValueObject> saveFees){
		// Replaces the whole fee list rather than merging; a null collection would fail at addAll.
		fees.clear();
		fees.addAll(saveFees);
		
		if (fees.size()!=0) {
			DocumentFeeValueObject object = fees.get(0);
			
			double amt = 0;//需要填写的收款金额
			for(DocumentFeeValueObject fee:fees){
				amt=MathUtil.add(amt, fee.getFeeAmt());
			}
		}
	}
	
	private void resetPayFins() {
		// Sums finAmt over all receipt rows into payRecAmtView, which addPayFinDialog uses to
		// suggest the remaining amount.
		double amt = 0;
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
		((MySimpleAdapter)payFinsListView.getAdapter()).notifyDataSetChanged();
		autoListHeight(payFinsListView);
		
		payRecAmtView.setValue(amt);
	}
	
	@Override
	protected void bindComponent() {
		super.bindComponent();
		
		connoView = (DynamicItemChoose) findViewById(R.id.conno);
		orgCodeView = (StaticItemChoose) findViewById(R.id.orgCode);
		whnoView = (DynamicItemChoose) findViewById(R.id.whno);
		
		addItem1Button = (Button) findViewById(R.id.addSkuBatch1Button);
		addItemButton = (Button) findViewById(R.id.addSkuButton);
		addSkuBatchButton = (Button) findViewById(R.id.addSkuBatchButton);
		itemsListView = (ListView) findViewById(R.id.skuListView);
		// The key and id arrays pair up by position, so only these keys are drawn; whno, although
		// stored in each map, is not bound.
		MySimpleAdapter adapter = new MySimpleAdapter(getApplicationContext(), 
				itemList, R.layout.customer_return_sku_item,
				new String[] { "sno","skuno","skuName", "whName", "salUnit","discountDisplay","qty", "price", "amt","oriPrice","discount","disAmt" }, 
				new int[] { R.id.sno,R.id.skuno,R.id.skuName, R.id.whName, R.id.salUnit,R.id.discountDisplay,R.id.qty, R.id.price, R.id.amt,R.id.oriPrice,R.id.discount,R.id.disAmt});
		itemsListView.setAdapter(adapter);
		
		retAmtView = (NumberEditText) findViewById(R.id.retAmt);
		disAmtView = (NumberEditText) findViewById(R.id.disAmt);
		totalAmtView = (NumberEditText) findViewById(R.id.totalAmt);
		
		// 收款信息
		payRecAmtView = (NumberEditText) findViewById(R.id.payRecAmt);
		addPayFinButton = (Button) findViewById(R.id.addPayFinButton);
		payFinsListView = (ListView) findViewById(R.id.payFinListView);
		MySimpleAdapter adapter1 = new MySimpleAdapter(this, payFinList, R.layout.recpay_fins_item, 
				new String[] { "accCode", "accName", "finAmt", "notes" }, 
				new int[] { R.id.accCode, R.id.accName, R.id.finAmt, R.id.notes });
		payFinsListView.setAdapter(adapter1);
		
	}

	@Override
	protected String getTitleName() {
		return "销售退货单管理";
	}

	@Override
	protected void bindInfoAndListener() {
		super.bindInfoAndListener();
		
		// Passes the current org code to the warehouse chooser for new documents, matching what
		// insertViewByLoaded does for loaded ones.
		whnoView.addBasicParam("orgcode", orgCodeView.getValue());
		
		addItem1Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addItemDialog(false, 0, null);
			}
		});
		addItemButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Requires a conno and org code before scanning; result code 3 routes to the same
				// batch path as the chooser.
				if (!FastDoubleClickUtil.isFastDoubleClick() && checkConno() && checkOrgCode()) {
					Intent intent = new Intent();
					intent.setClass(CustomerReturnActivity.this, ZxingProductActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 3);
				}
			}
		});
		
		addSkuBatchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 0 selects the chooser branch in onActivityResult.
				chooseBatchItem(0);
			}
		});
		
		// Offers add, edit and delete for the pressed row; edit passes the live item object, and
		// delete refreshes totals at once without a confirmation.
		itemsListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				Dialog dialog = new AlertDialog.Builder(parent.getContext()).setTitle("请操作")
						.setItems(new String[] { "新增", "编辑","删除"}, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								if (which==0) {
									dialog.dismiss();
									addItemDialog(false, 0, null);
								}else if(which==1){
									dialog.dismiss();
									addItemDialog(true, position, items.get(position));
								}else if(which==2){
									dialog.dismiss();
									items.remove(position);
									resetItems();
								}
							}
						}) .create();
				dialog.show();
				return true;
			}
		});
		
		((MySimpleAdapter)itemsListView.getAdapter()).setViewListener(new MySimpleAdapter.ViewListener() {
			
			@Override
			public void callBackViewListener(Map<String, ?> data, View view,ViewGroup parent, final int position) {
				view.findViewById(R.id.deleteSkuButton).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteItemDialog(position, 1);
					}
				});
				
				// Decrements through the item itself; resetItems then redraws the row and the
				// totals.
				view.findViewById(R.id.numSubLayout).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						items.get(position).subItemQty();
						resetItems();
					}
				});
				
				view.findViewById(R.id.qty).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						new CustomerChangeQtyDialog(CustomerReturnActivity.this,items.get(position).getOriSalesPrice(),items.get(position).getQty(),items.get(position).getDiscount(),
								new CustomerChangeQtyDialog.OnResultListener() {
									@Override
									public void onResult(double qty) {
										items.get(position).setItemQty(qty);
										resetItems();
									}
								}).show();
					}
				});
				
				view.findViewById(R.id.numAddLayout).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						items.get(position).addItemQty();
						resetItems();
					}
				});
				
				view.findViewById(R.id.oriPrice).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Gift rows (gift == 1) ignore price taps, so their price cannot be edited
						// here.
						if (items.get(position).getGift()!=1) {
							new CustomerChangePriceDialog(CustomerReturnActivity.this,items.get(position).getOriSalesPrice(), items.get(position).getQty(), items.get(position).getDiscount(),
									new CustomerChangePriceDialog.OnResultListener() {
										@Override
										public void onResult(double oriPrice) {
											items.get(position).setItemOriPrice(oriPrice);
											resetItems();
										}
									}).show();
						}
					}
				});
			}
		});
		
		// Keeps the net total current whenever the discount is typed in, without rebuilding the
		// rows.
		disAmtView.setOnChangedListener(new NumberEditText.OnChangedListener() {

			@Override
			public void onChanged(Number oldValue, Number newValue) {
				calTotalAmt();
			}
		});
		
		addPayFinButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addPayFinDialog(false, 0, null);
			}
		});
		// Same add, edit and delete menu as the item list, but acting on payFins.
		payFinsListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				Dialog dialog = new AlertDialog.Builder(parent.getContext()).setTitle("请操作")
						.setItems(new String[] { "新增","编辑", "删除" }, new DialogInterface.OnClickListener() {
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
		// A plain tap opens the pressed receipt row for editing.
		payFinsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
				addPayFinDialog(true, position, payFins.get(position));
			}
		});
		((MySimpleAdapter)payFinsListView.getAdapter()).setViewListener(new MySimpleAdapter.ViewListener() {

					@Override
					public void callBackViewListener(Map<String, ?> data, View view, ViewGroup parent, final int position) {
						view.findViewById(R.id.deleteSkuButton).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								deleteItemDialog(position, 2);
							}
						});
					}
				});
	}
	
	/**
	 * Asks before deleting; deleteType 1 removes from items and 2 from payFins, and any other
	 * value does nothing.
	 */
	public void deleteItemDialog(final int position, final int deleteType){
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("确定要删除吗？")
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (deleteType) {
							case 1:
								items.remove(position);
								resetItems();
								break;
							case 2:
								payFins.remove(position);
								resetPayFins();
								break;
							default:
								break;
						}
					}
				}).show();
	}

	@Override
	protected AbstractDocumentValueObject createSubmitInfo() {
		CustomerReturnValueObjectForAndroid result = null;

		if (checkConno() && checkOrgCode()) {
		if (items.size()<1) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(),getResources().getText(R.string.skuNullError2));
		}else if (disAmtView.getValue().doubleValue() > retAmtView.getValue().doubleValue()) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), getResources().getText(R.string.application_message_document_disamt_error));
		}else{
			result = new CustomerReturnValueObjectForAndroid();
			result.setConno(connoView.getValue());
			result.setOrgCode(orgCodeView.getValue());
			result.setDisAmt(disAmtView.getValue().doubleValue());
			// Items, receipt rows and fees travel as one JSON string under these three keys; only
			// the conno, org code and discount are set as plain fields.
			Map<String, List> subItems = new HashMap<String,List>();
			subItems.put("items", items);
			subItems.put("payFins", payFins);
			subItems.put("fees", fees);
			result.setSubItems(ClientInstance.getInstance().getJsonBuilder().toJson(subItems));
		}
		}
		return result;
	}
	
	private boolean checkConno(){
		if (connoView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), getResources().getText(R.string.connoNullError));
			return false;
		}
		return true;
	}
	
	private boolean checkOrgCode(){
		if (orgCodeView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), getResources().getText(R.string.orgCodeNullError));
			return false;
		}
		return true;
	}
	
	@SuppressWarnings({ "unchecked" })
	private void addBatchItem(final ArrayList<DocSkuChooseInfo> infos,final int nowIndex){
		final DocSkuChooseInfo nowInfo = infos.get(nowIndex);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgCode",orgCodeView.getValue());
		params.put("conno",connoView.getValue());
		params.put("whno",ToolUtil.changeObject2String(whnoView.getValue()));
		
		params.put("skuno",nowInfo.getSkuno());//待填写的商品
		params.put("unitid","");
		
		RequestUtil.sendRequestInfo(CustomerReturnActivity.this, "getSkuPrice!findSalesReturnPrice.action", params,
				new MyLoginResultCallback(this) {
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo,TransportResult result, Object resultObject) {
						
						HashMap resultMap = ((JsonObject)resultObject).toBean(HashMap.class);
						
						// A missing price becomes 0, but discount is read without a null check.
						Double price = resultMap.get("price")!=null?((Number)resultMap.get("price")).doubleValue():new Double(0.00);
						Double discount = ((Number)resultMap.get("discount")).doubleValue();
						
						CustomerReturnItemValueObjectForAndroid item = new CustomerReturnItemValueObjectForAndroid();
						item.setSkuno(nowInfo.getSkuno());
						item.setSkuName(nowInfo.getSkuName());
						item.setSpec(nowInfo.getSpec());
						item.setModel(nowInfo.getModel());
						item.setWhno(ToolUtil.changeObject2String(whnoView.getValue()));
						item.setWhName(ToolUtil.changeObject2String(whnoView.getDisplayValue()));
						item.setUnitid("");
						item.setSalUnit(nowInfo.getSalUnit());
						// A chosen SKU without a quantity defaults to 1, and the shelf life
						// defaults to 1000 below.
						item.setQty(nowInfo.getQty()!=null?nowInfo.getQty():1);
						item.setOriSalesPrice(price);
						item.setDiscount(discount);
						item.setGift(0);
						item.calAmt();
						item.setOutTax(nowInfo.getOutTax());
						item.setNotes("");
						item.setShelfLife(nowInfo.getShelfLife()!=null?nowInfo.getShelfLife():1000);//设置默认的保质期;
						item.setProdDate(null);//操作人员补充
						item.setMatuDate(null);
						items.add(item);
						
						// Continuation goes through the Handler rather than a direct recursive
						// call, so the list refresh in handleMessage happens between requests.
						Message message = Message.obtain(addBatchItemsHandler);
						Bundle addBatchItemsBundle = new Bundle(2);
						addBatchItemsBundle.putSerializable("infos", infos);
						addBatchItemsBundle.putInt("nowIndex", nowIndex+1);
						message.setData(addBatchItemsBundle);
						addBatchItemsHandler.sendMessage(message);
					}
		});
	}
	
	private void chooseBatchItem(int requestCode) {
		// Passes an empty whno when no warehouse is chosen, so the chooser is not limited to one.
		if (!FastDoubleClickUtil.isFastDoubleClick() && checkConno() && checkOrgCode()) {
			Intent intent = new Intent(this, DocSkuChooseActivity.class);
			intent.putExtra("orgCode", orgCodeView.getValue());
			intent.putExtra("whno", whnoView.isEmpty()?"":whnoView.getValue());
			startActivityForResult(intent, requestCode);
		}
	}
	
	private void addItemDialog(boolean editFlag, int editIndex, CustomerReturnItemValueObjectForAndroid editItem) {
		// Passes the current warehouse so new rows default to it; the save callback puts an edited
		// row back at its old index and appends a new one at the end.
		if (!FastDoubleClickUtil.isFastDoubleClick() && checkConno() && checkOrgCode()) {
			String orgCode = orgCodeView.getValue();
			String conno = connoView.getValue();
			String whno = whnoView.isEmpty()?"":whnoView.getValue();
			String whName = whnoView.isEmpty()?"":whnoView.getDisplayValue();
			new CustomerReturnSkuDialog(this, editFlag, editIndex, editItem, orgCode,conno,whno,whName,100,
					new CustomerReturnSkuDialog.OnSaveListener() {
						@Override
						public void save(boolean editFlag, CustomerReturnItemValueObjectForAndroid item, int editIndex) {
							if (editFlag) {
								items.remove(editIndex);
								items.add(editIndex, item);
							} else {
								items.add(item);
							}
							resetItems();
							dataChanged();
						}
			}).show();
		}
	}
	
	private void addPayFinDialog(boolean editFlag, int editIndex,DocumentFinValueObject editItem) {
		// Needs only a conno, not an org code.
		if(!FastDoubleClickUtil.isFastDoubleClick() && checkConno()){
			// Suggests the unpaid remainder: total 100 with 30 received gives 70, and with 120
			// received the -20 becomes 0.
			double initAmt = MathUtil.sub(totalAmtView.getValue().doubleValue(),payRecAmtView.getValue().doubleValue());//初始值为合计减去已收款
			
			new RecPayFinsForRecDialog(this, editFlag, editIndex, editItem,(initAmt<0?0:initAmt),connoView.getValue(),//initAmt<0，先改为0
					new AbstractRecPayFinsDialog.OnSaveListener() {

				@Override
				public void save(boolean editFlag, DocumentFinValueObject item, int editIndex) {
					// A new row whose accCode matches an existing row is merged into it: an
					// existing 50 plus a new 20 on the same account gives one row of 70.
					if (!editFlag) {
						boolean exist = false;
						for (DocumentFinValueObject fin : payFins) {
							if (fin.getAccCode().equals(item.getAccCode())) {
								exist=true;
								fin.setFinAmt(MathUtil.add(fin.getFinAmt(), item.getFinAmt()));
								break;
							}
						}
						if (!exist) {
							payFins.add(item);
						}
					}else{
						payFins.remove(editIndex);
						payFins.add(editIndex,item);
					}
					
					resetPayFins();
					dataChanged();
				}
			}).show();
		}
	}
}
