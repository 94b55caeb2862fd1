/*
 * Edits a customer sales order: a header (order type, customer contact, department), a list of
 * product lines and a list of payment receipts. Product lines come from an add dialog, a barcode
 * scan screen or a batch chooser screen; scan and chooser results return through onActivityResult
 * and are then priced one at a time by server requests, chained through a Handler so each reply
 * starts the next request. Every change to items or payFins is followed by resetItems or
 * resetPayFins, which rebuild the map lists behind the two adapters and recompute the totals
 * shown. createSubmitInfo validates the header and packs both lists into JSON, while
 * analysisLoadResult and insertViewByLoaded fill the same state from a loaded document.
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
import com.privito.dbAppLZZ4Android.activity.docManager.recPayFins.RecPayFinsForAdvRecDialog;
import com.privito.dbAppLZZ4Android.activity.zxing.ZxingProductActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.basis.product.DocSkuChooseInfo;
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerOrderItemValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerOrderValueObjectForAndroid;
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
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerOrderValueObject.CustomerOrderItemValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerOrderValueObject.CustomerOrderValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.innerDocumentValueObject.OrganizationContactDocumentFinValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户订单窗口
 * 
 */
public class CustomerOrderActivity extends AbstractDocumentActivity {
	protected StaticItemChoose orderTypeView;
	private DynamicItemChoose connoView;
	private StaticItemChoose orgCodeView;
	private Button addItem1Button;
	private Button addItemButton;
	private Button addSkuBatchButton;
	private ListView itemsListView;
	private NumberEditText salesAmtView;
	private NumberEditText payRecAmtView;
	private Button addPayFinButton;
	private ListView payFinsListView;
	/**
	 * items is the working list of product lines; itemList is only the adapter's row data, rebuilt
	 * from items by resetItems, so row position equals the index in items.
	 */
	private ArrayList<CustomerOrderItemValueObjectForAndroid> items = new ArrayList<CustomerOrderItemValueObjectForAndroid>();
	private List<Map<String, Object>> itemList = new ArrayList<Map<String, Object>>();

	/**
	 * payFins holds the receipts and payFinList mirrors it row for row for the receipt adapter,
	 * rebuilt by resetPayFins.
	 */
	private ArrayList<DocumentFinValueObject> payFins = new ArrayList<DocumentFinValueObject>();
	private List<Map<String, Object>> payFinList = new ArrayList<Map<String, Object>>();

	/**
	 * Replaced from the loaded document in insertViewByLoaded; createSubmitInfo does not put it
	 * into the submitted payload.
	 */
	private ArrayList<DocumentFinValueObject> fins = new ArrayList<DocumentFinValueObject>();

	@Override
	protected int getDocumentContentView() {
		return R.layout.customer_order_view;
	}

	@Override
	protected void receiveOtherInfo(Bundle bundle) {
		// A customer contact can be preset by whoever opens this screen; a null, empty or
		// whitespace-only conno leaves the field as it is.
		String conno = bundle.getString("conno");
		String conName = bundle.getString("conName");
		if (conno != null && conno.trim().length() != 0) {
			connoView.setValue(conno, conName);
		}
	}

	@Override
	protected String getModuleName() {
		return "customerOrder";
	}

	@Override
	protected AbstractDocumentValueObject analysisLoadResult(JsonObject jo) {
		// toBean fills the items and fins with generic types, so both lists are emptied and
		// refilled from the raw JSON arrays with the concrete classes; insertViewByLoaded's cast
		// to CustomerOrderItemValueObjectForAndroid depends on this.
		CustomerOrderValueObject vo = jo
				.toBean(CustomerOrderValueObject.class);
		vo.getItems().clear();

		vo.getItems().addAll(
				jo.getJsonArray("items").toArray(
						CustomerOrderItemValueObjectForAndroid.class));

		// Fins are rebuilt the same way, as OrganizationContactDocumentFinValueObject instances.
		vo.getFins().clear();
		vo.getFins().addAll(
				jo.getJsonArray("fins").toArray(
						OrganizationContactDocumentFinValueObject.class));
		return vo;
	}

	@Override
	protected void insertViewByLoaded(AbstractDocumentValueObject vo) {
		CustomerOrderValueObject result = (CustomerOrderValueObject) vo;
		orderTypeView.setValue(result.getOrderType());
		connoView.setValue(result.getConno(), result.getConName());
		orgCodeView.setValue(result.getOrgCode());

		// The stored total is shown first, but resetItems below overwrites salesAmtView with the
		// sum of the line amounts.
		salesAmtView.setValue(result.getTotalAmt());
		this.items.clear();

		// The cast succeeds only because analysisLoadResult filled the list with the Android item
		// subclass.
		for (CustomerOrderItemValueObject item : result.getItems()) {
			this.items.add((CustomerOrderItemValueObjectForAndroid) item);
		}
		this.resetItems();

		this.payFins.clear();
		this.payFins.addAll(result.getPayFins());
		this.resetPayFins();

		this.fins.clear();
		this.fins.addAll(result.getFins());

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 0 is the batch chooser started by chooseBatchItem(0) and 1 is the barcode
		// scan screen; both return the picked SKUs under "chooseDatas" and start the pricing chain
		// at index 0.
		if (requestCode == 0 && resultCode == android.app.Activity.RESULT_OK
				&& data != null) {
			ArrayList<DocSkuChooseInfo> chooseInfos = (ArrayList<DocSkuChooseInfo>) data
					.getExtras().getSerializable("chooseDatas");

			// addBatchItem reads the element at nowIndex directly, so an empty selection must not
			// reach it.
			if (chooseInfos.size() > 0) {
				this.addBatchItem(chooseInfos, 0);
			}
		}

		if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK
				&& data != null) {

			ArrayList<DocSkuChooseInfo> chooseInfos = (ArrayList<DocSkuChooseInfo>) data
					.getExtras().getSerializable("chooseDatas");

			if (chooseInfos.size() > 0) {
				this.addBatchItem(chooseInfos, 0);
			}
		}
	}

	/**
	 * 刷新列表
	 */
	private void resetItems() {
		// The order total is summed with MathUtil.add while rows are rebuilt; for example lines of
		// 12.5 and 7.25 give 19.75 in salesAmtView.
		double amt = 0;
		this.itemList.clear();
		// Row numbers shown to the user start at 1, while item positions start at 0.
		int sno = 1;
		for (CustomerOrderItemValueObjectForAndroid skuItem : items) {
			amt = MathUtil.add(amt, skuItem.getSalesAmt());

			Map<String, Object> item = new HashMap<String, Object>();
			item.put("sno", sno);
			item.put("skuno", skuItem.getSkuno());
			item.put("skuName", skuItem.getSkuName());
			item.put("salUnit", skuItem.getSalUnit());
			item.put("qty", skuItem.getQty());
			// The gift mark wins over the promotion mark: a gift line with discount 80 still shows
			// the gift label; a discount of 100 or more shows no mark.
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
			// Formats with thousands grouping and one or two decimals, for example 1234 becomes
			// "1,234.0" and 1234.567 becomes "1,234.57".
			item.put("amt", new DecimalFormat("#,##0.0#")
					.format(skuItem.getSalesAmt()));
			this.itemList.add(item);
			sno++;
		}
		((MySimpleAdapter) this.itemsListView.getAdapter())
				.notifyDataSetChanged();
		this.autoListHeight(this.itemsListView);
		// Because the total is recomputed here, any path that edits items and then calls
		// resetItems keeps salesAmtView in step with the lines.
		this.salesAmtView.setValue(amt);
	}

	private void resetPayFins() {
		double amt = 0;
		this.payFinList.clear();
		for (DocumentFinValueObject payFin : this.payFins) {
			// The receipt total shown in payRecAmtView is what addPayFinDialog subtracts from the
			// sales total to suggest the next amount.
			amt = MathUtil.add(amt, payFin.getFinAmt());
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("accCode", payFin.getAccCode());
			item.put("accName", payFin.getAccName());
			item.put("finAmt", payFin.getFinAmt());
			item.put("notes", payFin.getNotes());
			this.payFinList.add(item);
		}
		((MySimpleAdapter) this.payFinsListView.getAdapter())
				.notifyDataSetChanged();
		this.autoListHeight(this.payFinsListView);
		this.payRecAmtView.setValue(amt);
	}

	@Override
	protected void bindComponent() {
		super.bindComponent();
		// 绑定单据类型
		this.orderTypeView = (StaticItemChoose) this
				.findViewById(R.id.orderType);
		// 绑定客户
		this.connoView = (DynamicItemChoose) this.findViewById(R.id.conno);
		// 绑定部门
		this.orgCodeView = (StaticItemChoose) this.findViewById(R.id.orgCode);
		// 绑定添加商品按钮
		this.addItem1Button = (Button) this.findViewById(R.id.addSkuBatch1Button);
		// 绑定按条码添加按钮
		this.addItemButton = (Button) this.findViewById(R.id.addSkuButton);
		// 批量添加商品按钮
		this.addSkuBatchButton = (Button) this
				.findViewById(R.id.addSkuBatchButton);

		// 绑定商品列表
		this.itemsListView = (ListView) this.findViewById(R.id.skuListView);
		// The adapter keeps a reference to itemList, which is why resetItems clears and refills
		// that same list object instead of replacing it; the key array and the view id array pair
		// up by position.
		MySimpleAdapter adapter = new MySimpleAdapter(
				this.getApplicationContext(),
				this.itemList,
				R.layout.customer_order_sku_item,
				new String[] { "sno", "skuno", "skuName", "salUnit",
						"discountDisplay", "qty", "price", "amt", "oriPrice",
						"discount", "disAmt" },
				new int[] { R.id.sno, R.id.skuno, R.id.skuName, R.id.salUnit,
						R.id.discountDisplay, R.id.qty, R.id.price, R.id.amt,
						R.id.oriPrice, R.id.discount, R.id.disAmt });

		itemsListView.setAdapter(adapter);

		// 绑定销货金额
		this.salesAmtView = (NumberEditText) this.findViewById(R.id.salesAmt);
		// 绑定收款金额
		this.payRecAmtView = (NumberEditText) this.findViewById(R.id.payRecAmt);
		// 绑定添加收款添加按钮
		this.addPayFinButton = (Button) this.findViewById(R.id.addPayFinButton);

		// 绑定收款列表
		this.payFinsListView = (ListView) this.findViewById(R.id.payFinListView);

		// Same pattern as the item adapter: payFinList is refilled in place by resetPayFins.
		MySimpleAdapter payFinsAdapter = new MySimpleAdapter(this,
				this.payFinList, R.layout.recpay_fins_item, new String[] {
						"accCode", "accName", "finAmt", "notes" }, new int[] {
						R.id.accCode, R.id.accName, R.id.finAmt, R.id.notes });

		payFinsListView.setAdapter(payFinsAdapter);
	}

	@Override
	protected String getTitleName() {
		return "销售订单管理";
	}

	/**
	 * 为按钮绑定动作
	 */
	@Override
	protected void bindInfoAndListener() {
		super.bindInfoAndListener();

		// 添加商品
		this.addItem1Button
				.setOnClickListener(new android.view.View.OnClickListener() {
					public void onClick(android.view.View v) {
						// Passing false, 0 and null opens the dialog for a new line, not an edit.
						CustomerOrderActivity.this.addItemDialog(false, 0, null);
					}
				});
		// 按条码添加商品
		this.addItemButton
				.setOnClickListener(new android.view.View.OnClickListener() {
					public void onClick(android.view.View v) {
						// The contact and department must be chosen before scanning because the
						// pricing request in addBatchItem sends both.
						if (!FastDoubleClickUtil.isFastDoubleClick()) {
							if (!checkConno()) {
								return;
							}
							if (!checkOrgCode()) {
								return;
							}
							Intent intent = new Intent();
							intent.setClass(CustomerOrderActivity.this,
									ZxingProductActivity.class);
							// Request code 1 is handled in onActivityResult exactly like the batch
							// chooser's code 0.
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							CustomerOrderActivity.this.startActivityForResult(
									intent, 1);
						}
					}

				});

		// 批量添加商品
		this.addSkuBatchButton
				.setOnClickListener(new android.view.View.OnClickListener() {
					public void onClick(android.view.View v) {
						// Uses request code 0, which onActivityResult handles as a batch
						// selection.
						chooseBatchItem(0);
					}
				});

		// 商品列表长按事件
		this.itemsListView
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, final int position, long id) {
						Dialog dialog = new AlertDialog.Builder(
								parent.getContext()).setTitle("请操作")
								.setItems(new String[] { "新增", "编辑", "删除" },
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Menu indices 0, 1 and 2 mean add, edit and delete;
												// delete here removes the line at once, without the
												// confirmation used by the row's delete button.
												if (which == 0) {
													dialog.dismiss();
													addItemDialog(false, 0, null);
												} else if (which == 1) {
													dialog.dismiss();
													addItemDialog(
															true,
															position,
															items.get(position));
												} else if (which == 2) {
													dialog.dismiss();
													items.remove(position);
													resetItems();
												}
											}
										}).create();
						dialog.show();
						return true;
					}
				});

		// 为列表设置属性
		((MySimpleAdapter) this.itemsListView.getAdapter())
				.setViewListener(new MySimpleAdapter.ViewListener() {
					// Called for each rendered row; position is the row index, which equals the
					// index in items because itemList mirrors items.
					public void callBackViewListener(
							Map<String, ?> listItemData, View view,
							ViewGroup listView, final int position) {

						// 删除按钮监听
						view.findViewById(R.id.deleteSkuButton)
								.setOnClickListener(
										new android.view.View.OnClickListener() {
											public void onClick(
													android.view.View v) {
												// Delete type 1 makes deleteItemDialog remove from
												// items and refresh the product list.
												deleteItemDialog(position, 1);

											}
										});

						// 数量减
						view.findViewById(R.id.numSubLayout)
								.setOnClickListener(
										new android.view.View.OnClickListener() {
											public void onClick(
													android.view.View v) {
												// The item adjusts its own quantity, and resetItems
												// then redraws the row and recomputes the total.
												items.get(position)
														.subItemQty();
												resetItems();
											}
										});

						// 修改数量
						view.findViewById(R.id.qty).setOnClickListener(
								new android.view.View.OnClickListener() {
									public void onClick(android.view.View v) {
										// The dialog is given the original price, quantity and
										// discount of the line and returns the new quantity
										// through onResult.
										new CustomerChangeQtyDialog(
												CustomerOrderActivity.this,
												items.get(position)
														.getOriSalesPrice(),
												items.get(position).getQty(),
												items.get(position)
														.getDiscount(),
												new CustomerChangeQtyDialog.OnResultListener() {

													@Override
													public void onResult(
															double result) {
														items.get(position)
																.setItemQty(
																		result);
														resetItems();

													}
												}).show();
									}
								});

						// 数量加
						view.findViewById(R.id.numAddLayout)
								.setOnClickListener(
										new android.view.View.OnClickListener() {
											public void onClick(
													android.view.View v) {
												items.get(position).addItemQty();
												resetItems();
											}
										});

						// 修改原价
						view.findViewById(R.id.oriPrice).setOnClickListener(
								new android.view.View.OnClickListener() {
									public void onClick(android.view.View v) {
										// Gift lines keep their original price: tapping the price
										// on a line with gift equal to 1 does nothing.
										if (items.get(position).getGift() != 1) {
											new CustomerChangePriceDialog(
													CustomerOrderActivity.this,
													items.get(position)
															.getOriSalesPrice(),
													items.get(position).getQty(),
													items.get(position)
															.getDiscount(),
													new CustomerChangePriceDialog.OnResultListener() {
														@Override
														public void onResult(
																double result) {
															items.get(position)
																	.setItemOriPrice(
																			result);
															resetItems();
														}
													}).show();
										}
									}
								});
					}
				});

		// 收款
		this.addPayFinButton
				.setOnClickListener(new android.view.View.OnClickListener() {
					public void onClick(android.view.View v) {
						// Opens the receipt dialog for a new entry.
						addPayFinDialog(false, 0, null);
					}
				});

		// 收款列表新增、编辑、删除
		this.payFinsListView
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, final int position, long id) {
						Dialog dialog = new AlertDialog.Builder(
								parent.getContext()).setTitle("请操作")
								.setItems(new String[] { "新增", "编辑", "删除" },
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												if (which == 0) {
													dialog.dismiss();
													addPayFinDialog(false, 0,
															null);
												} else if (which == 1) {
													dialog.dismiss();
													addPayFinDialog(true,
															position, payFins
																	.get(position));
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

		// A single tap edits that receipt directly, while a long press offers the add, edit and
		// delete menu.
		payFinsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				addPayFinDialog(true, position, payFins.get(position));
			}
		});

		// 为列表设置属性
		((MySimpleAdapter) this.payFinsListView.getAdapter())
				.setViewListener(new MySimpleAdapter.ViewListener() {
					public void callBackViewListener(
							Map<String, ?> listItemData, View view,
							final ViewGroup listView, final int position) {

						// 删除按钮监听
						view.findViewById(R.id.deleteSkuButton)
								.setOnClickListener(
										new android.view.View.OnClickListener() {
											public void onClick(
													android.view.View v) {
												// Delete type 2 targets payFins; the receipt row
												// layout reuses the deleteSkuButton id.
												deleteItemDialog(position, 2);
											}
										});
					}

				});
	}


	/**
	 * 删除
	 * 
	 * @param position
	 * @param deleteType 1 商品明细，2 收款明细
	 */
	public void deleteItemDialog(final int position, final int deleteType) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要删除吗？")
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// Any deleteType other than 1 or 2 closes the dialog without changing
						// anything.
						switch (deleteType) {
						case 1:
							CustomerOrderActivity.this.items.remove(position);
							CustomerOrderActivity.this.resetItems();
							break;
						case 2:
							CustomerOrderActivity.this.payFins.remove(position);
							CustomerOrderActivity.this.resetPayFins();
							break;
						}
					}
				}).show();
	}

	/**
	 * 组织需要提交的信息
	 */
	@Override
	protected AbstractDocumentValueObject createSubmitInfo() {
		// Returning null tells the caller that validation failed; each check has already shown its
		// own error toast.
		CustomerOrderValueObjectForAndroid result = null;

		// 验证合同号
		if (!checkConno()) {
			return result;
		}

		// 验证部门
		if (!checkOrgCode()) {
			return result;
		}

		// At least one product line is required, while the receipt list may be empty.
		if (items.size() < 1) {
			ToastRequestErrorInfoService.showErrorMessage(
					this.getApplicationContext(), this.getResources().getText(
							R.string.skuNullError2));
			return result;
		}

		result = new CustomerOrderValueObjectForAndroid();

		result.setOrderType(ToolUtil.changeObject2Integer(orderTypeView
				.getValue()));
		result.setConno(connoView.getValue());
		result.setOrgCode(orgCodeView.getValue());

		// Both lists go into a single JSON string under the keys "items" and "payFins", which is
		// set as the document's subItems.
		Map<String, List> subItems = new HashMap<String, List>();
		// 商品明细
		subItems.put("items", items);
		// 收款明细
		subItems.put("payFins", payFins);
		result.setSubItems(ClientInstance.getInstance().getJsonBuilder()
				.toJson(subItems));

		return result;
	}

	/**
	 * 判断合同号是否为空
	 * 
	 * @return
	 */
	private boolean checkConno() {
		boolean result = true;
		if (connoView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(
					this.getApplicationContext(), this.getResources().getText(
							R.string.connoNullError));
			result = false;
		}

		return result;
	}

	/**
	 * 验证部门
	 * 
	 * @return
	 */
	private boolean checkOrgCode() {
		boolean result = true;
		if (orgCodeView.isEmpty()) {
			ToastRequestErrorInfoService.showErrorMessage(
					this.getApplicationContext(), this.getResources().getText(
							R.string.orgCodeNullError));
			result = false;
		}

		return result;
	}

	private void addBatchItem(final ArrayList<DocSkuChooseInfo> chooseInfos,
			final int nowIndex) {
		// Only the entry at nowIndex is priced per call; the handler advances the index after each
		// reply.
		DocSkuChooseInfo nowInfo = chooseInfos.get(nowIndex);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgCode", orgCodeView.getValue());
		params.put("conno", connoView.getValue());
		params.put("skuno", nowInfo.getSkuno());
		params.put("unitid", "");

		RequestUtil.sendRequestInfo(this,
				"getSkuPrice!findSalesPrice.action", params,
				new MyLoginResultCallback(this) {
					protected void onSuccessComplete(RequestInfo requestInfo,
							TransportResult transportResult, Object result) {
						HashMap<String, Object> resultMap = ((JsonObject) result)
								.toBean(HashMap.class);

						// A missing price becomes 0, but discount is read without a null check, so
						// the response is expected to carry it.
						Double price = new Double(0);
						if (resultMap.get("price") != null) {
							price = ((Number) resultMap.get("price"))
									.doubleValue();
						}

						Double discount = ((Number) resultMap.get("discount"))
								.doubleValue();

						CustomerOrderItemValueObjectForAndroid item = new CustomerOrderItemValueObjectForAndroid();
						item.setSkuno(nowInfo.getSkuno());
						item.setSkuName(nowInfo.getSkuName());
						item.setSpec(nowInfo.getSpec());
						item.setModel(nowInfo.getModel());
						item.setUnitid("");
						item.setSalUnit(nowInfo.getSalUnit());
						// Takes the quantity entered in the chooser, or 1 when none was given.
						item.setQty(nowInfo.getQty() != null ? nowInfo.getQty()
								: 1);
						item.setOriSalesPrice(price);
						item.setDiscount(discount);
						item.setGift(0);
						item.setShow(0);
						// The amount is calculated only after quantity, original price and
						// discount have been set on the item.
						item.calAmt();
						item.setOutTax(nowInfo.getOutTax());
						item.setNotes("");
						item.setOutTax(nowInfo.getOutTax());
						item.setNotes("");
						items.add(item);
						// The next step is posted as a message carrying the full selection and the
						// next index, so it runs on the handler's looper, the main thread for a
						// handler created as an activity field, where resetItems can touch views.
						Message message = Message
								.obtain(CustomerOrderActivity.this.addBatchItemsHandler);
						Bundle addBatchItemsBundle = new Bundle(2);
						addBatchItemsBundle.putSerializable("infos", chooseInfos);
						addBatchItemsBundle.putInt("nowIndex", nowIndex + 1);
						message.setData(addBatchItemsBundle);
						addBatchItemsHandler.sendMessage(message);
					}
				});
	}

	/**
	 * Drives the sequential pricing loop, one request per chosen SKU, each sent after the previous
	 * reply. With three SKUs, requests go out for indices 0, 1 and 2; after the reply for index 2
	 * the message carries 3, which equals the size, and the loop stops.
	 */
	private Handler addBatchItemsHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			final ArrayList<DocSkuChooseInfo> infos = (ArrayList<DocSkuChooseInfo>) bundle
					.getSerializable("infos");
			int nowIndex = bundle.getInt("nowIndex");
			// The list and totals are refreshed after every priced item, not just at the end, and
			// dataChanged is called as the dialog save paths do.
			resetItems();
			dataChanged();
			if (nowIndex < infos.size()) {
				addBatchItem(infos, nowIndex);
			}
		}
	};

	private void chooseBatchItem(int requestCode) {
		// Repeated taps are ignored, and the chooser opens only once a contact and a department
		// are set; it receives the department code.
		if (!FastDoubleClickUtil.isFastDoubleClick()) {
			if (!checkConno()) {
				return;
			}
			if (!checkOrgCode()) {
				return;
			}

			Intent intent = new Intent(CustomerOrderActivity.this,
					DocSkuChooseActivity.class);
			intent.putExtra("orgCode", orgCodeView.getValue());
			startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * 添加商品
	 */
	private void addItemDialog(boolean editFlag, int editIndex,
			CustomerOrderItemValueObjectForAndroid editItem) {
		if (!FastDoubleClickUtil.isFastDoubleClick()) {
			// 验证合同号
			if (!checkConno()) {
				return;
			}
			// 验证部门
			if (!checkOrgCode()) {
				return;
			}
			// The dialog receives the current department and contact so it works with the same
			// header as the order.
			String orgCode = orgCodeView.getValue();
			String conno = connoView.getValue();

			new CustomerOrderSkuDialog(CustomerOrderActivity.this, editFlag,
					editIndex, editItem, orgCode, conno, 100,
					new CustomerOrderSkuDialog.OnSaveListener() {
						@Override
						public void save(boolean editFlag,
								CustomerOrderItemValueObjectForAndroid item,
								int editIndex) {
							// An edit replaces the line at its original index so the order stays
							// the same; a new line is appended.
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

	private void addPayFinDialog(boolean editFlag, int editIndex,
			DocumentFinValueObject editItem) {
		if (!FastDoubleClickUtil.isFastDoubleClick()) {
			// Suggests the amount still owed, floored at zero: sales 500 with 200 received
			// suggests 300, and 600 received suggests 0.
			double initAmt = MathUtil.sub(salesAmtView.getValue().doubleValue(),
					payRecAmtView.getValue().doubleValue());
			if (initAmt < 0) {
				initAmt = 0;
			}
			new RecPayFinsForAdvRecDialog(CustomerOrderActivity.this, editFlag,
					editIndex, editItem, initAmt,
					new AbstractRecPayFinsDialog.OnSaveListener() {
						@Override
						public void save(boolean editFlag,
								DocumentFinValueObject item, int editIndex) {
							// A new receipt whose account code already exists is merged into that
							// entry by adding its amount, so cash 100 plus new cash 50 becomes one
							// cash row of 150. An edit replaces the entry at its index without
							// this merge.
							if (!editFlag) {
								boolean exist = false;
								for (DocumentFinValueObject fin : payFins) {
									if (fin.getAccCode().equals(
											item.getAccCode())) {
										exist = true;
										fin.setFinAmt(MathUtil.add(fin.getFinAmt(),
												item.getFinAmt()));
										break;
									}
								}
								if (exist == false) {
									payFins.add(item);
								}
							} else {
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
