/*
 * Lets the user add or edit one sales-return item line: choose a SKU, warehouse and unit, enter
 * quantity, prices, discount and dates, then hand the filled item to an OnSaveListener. The
 * constructor only stores arguments, and onCreate binds the views, wires their listeners and calls
 * resetDialog to load either the edited item or the add-mode defaults. Choosing a SKU or a unit
 * starts a server price lookup, whose reply comes back through a Handler and feeds calAmt. The cal
 * methods keep original price, original amount, discount, discount amount, sales price and sales
 * amount consistent, each one recomputing the fields that depend on the one just changed.
 */
package com.privito.dbAppLZZ4Android.activity.docManager.customerDocument;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.evsatia.mathUtil.MathUtil;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerChangeInItemValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.datePick.DatePickText;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemSaleUnit;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemSkuMain;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemWarehouse;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerChangeValueObject.CustomerChangeInItemValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CustomerChangeInSkuDialog extends Dialog {
	/**
	 * True only when the dialog was built for an existing line; it decides how resetDialog fills
	 * the fields and whether saving dismisses the dialog or resets it.
	 */
	private boolean editFlag;
	/**
	 * Position of the edited line, passed back unchanged to OnSaveListener.save; it is never
	 * assigned in add mode, so it stays 0 there.
	 */
	private int editIndex;
	/**
	 * Line being edited, read by resetDialog and filled in place on save; it must actually be a
	 * CustomerChangeInItemValueObjectForAndroid, because the save handler casts it to that type.
	 */
	private CustomerChangeInItemValueObject editItem;
	private Context activity;
	private String orgCode;
	private String conno;
	/**
	 * Default discount for new lines, set only in add mode and put into discountView by
	 * resetDialog.
	 */
	private Number discount;

	private DynamicItemSkuMain skuView;
	private TextView specView;
	private TextView modelView;
	private NumberEditText packageQtyView;
	private DynamicItemWarehouse whnoView;
	private DynamicItemSaleUnit unitidView;
	private NumberEditText qtyView;
	private NumberEditText oriSalesPriceView;
	private NumberEditText oriSalesAmtView;
	private NumberEditText discountView;
	private NumberEditText salesPriceView;
	private NumberEditText salesAmtView;
	private CheckBox giftView;
	private NumberEditText shelfLifeView;
	private DatePickText prodDateView;
	private DatePickText matuDateView;
	private NumberEditText outTaxView;
	private EditText notesView;
	private NumberEditText disAmtView;

	private Button saveButton;

	private OnSaveListener onSaveListener;

	/**
	 * Original price saved when the gift box is ticked, so that unticking it can put the price
	 * back.
	 */
	private Number oldOriSalesPrice = new Double(0);

	/**
	 * Default warehouse code and name for new lines, set only in add mode; the code is also sent
	 * as the SKU picker's whno parameter.
	 */
	private String whno;
	private String whName;

	/**
	 * Stores the arguments through initEdit or initAdd; no views exist yet, because they are only
	 * looked up in onCreate.
	 */
	public CustomerChangeInSkuDialog(Context activity, boolean editFlag, int editIndex, CustomerChangeInItemValueObject editItem, String orgCode, String conno, String whno, String whName, Number discount, OnSaveListener onSaveListener) {
		super(activity);
		this.editFlag = false;
		if (editFlag) {
			this.initEdit(activity, editIndex, editItem, orgCode, conno, onSaveListener);
		} else {
			this.initAdd(activity, orgCode, conno, whno, whName, discount, onSaveListener);
		}
	}

	/**
	 * Add mode keeps the default warehouse and discount but no item, so editItem stays null and
	 * resetDialog must take its add branch.
	 */
	private void initAdd(Context activity, String orgCode, String conno, String whno, String whName, Number discount, OnSaveListener onSaveListener) {
		this.editFlag = false;
		this.activity = activity;
		this.orgCode = orgCode;
		this.conno = conno;
		this.whno = whno;
		this.whName = whName;
		this.discount = discount;
		this.onSaveListener = onSaveListener;
	}

	/**
	 * Edit mode keeps the item and its index; whno, whName and discount are not set and stay null.
	 */
	private void initEdit(Context activity, int editIndex, CustomerChangeInItemValueObject editItem, String orgCode, String conno, OnSaveListener onSaveListener) {
		this.editFlag = true;
		this.editIndex = editIndex;
		this.editItem = editItem;
		this.activity = activity;
		this.orgCode = orgCode;
		this.conno = conno;
		this.onSaveListener = onSaveListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.customer_return_sku_view);

		this.skuView = (DynamicItemSkuMain) this.findViewById(R.id.skuno);
		this.specView = (TextView) this.findViewById(R.id.spec);
		this.modelView = (TextView) this.findViewById(R.id.model);
		this.packageQtyView = (NumberEditText) this.findViewById(R.id.packageQty);
		this.whnoView = (DynamicItemWarehouse) this.findViewById(R.id.whno);
		this.unitidView = (DynamicItemSaleUnit) this.findViewById(R.id.unitid);
		this.qtyView = (NumberEditText) this.findViewById(R.id.qty);
		this.oriSalesPriceView = (NumberEditText) this.findViewById(R.id.oriSalesPrice);
		this.oriSalesAmtView = (NumberEditText) this.findViewById(R.id.oriSalesAmt);
		this.discountView = (NumberEditText) this.findViewById(R.id.discount);
		this.salesPriceView = (NumberEditText) this.findViewById(R.id.salesPrice);
		this.salesAmtView = (NumberEditText) this.findViewById(R.id.salesAmt);
		this.disAmtView = (NumberEditText) this.findViewById(R.id.disAmt);
		this.giftView = (CheckBox) this.findViewById(R.id.gift);
		this.shelfLifeView = (NumberEditText) this.findViewById(R.id.shelfLife);
		this.prodDateView = (DatePickText) this.findViewById(R.id.prodDate);
		this.matuDateView = (DatePickText) this.findViewById(R.id.matuDate);
		this.outTaxView = (NumberEditText) this.findViewById(R.id.outTax);
		this.notesView = (EditText) this.findViewById(R.id.notes);

		this.saveButton = (Button) this.findViewById(R.id.saveButton);

		// The SKU picker is limited by organisation and by the warehouse field given at
		// construction.
		this.skuView.addBasicParam("orgcode", this.orgCode);
		this.skuView.addBasicParam("whno", whno);
		// A newly chosen SKU invalidates everything tied to the old one: the unit is cleared and
		// re-scoped to the new skuno, and package quantity, tax, gift and dates are reset before
		// the price lookup.
		this.skuView.setChooseListener(new DynamicItemChoose.OnChooseListener() {
			@Override
			public void onChoose(Map<Integer, Object> resultMap) {
				CustomerChangeInSkuDialog.this.specView.setText(ToolUtil.changeObject2String(resultMap.get(R.id.spec)));
				CustomerChangeInSkuDialog.this.modelView.setText(ToolUtil.changeObject2String(resultMap.get(R.id.model)));
				CustomerChangeInSkuDialog.this.unitidView.clearValue();
				CustomerChangeInSkuDialog.this.unitidView.addBasicParam("skuno", resultMap.get(R.id.skuno));
				// The unit is shown from the SKU's salUnit text with an empty id, so the unit view
				// holds that text until the user picks a unit from its list.
				CustomerChangeInSkuDialog.this.unitidView.setValue("", ToolUtil.changeObject2String(resultMap.get(R.id.salUnit)));
				CustomerChangeInSkuDialog.this.packageQtyView.setValue(1);
				CustomerChangeInSkuDialog.this.outTaxView.setValue((Number) resultMap.get(R.id.outTax));
				CustomerChangeInSkuDialog.this.giftView.setChecked(false);
				CustomerChangeInSkuDialog.this.prodDateView.clear();
				CustomerChangeInSkuDialog.this.matuDateView.clear();
				// Shelf life may arrive as a decimal string, so it is parsed as a double and
				// truncated, for example "12.0" gives 12; a null or blank value gives 0.
				String shelfLifeString = ToolUtil.changeObject2String(resultMap.get(R.id.shelfLife));
				if (shelfLifeString == null || shelfLifeString.trim().length() == 0) {
					CustomerChangeInSkuDialog.this.shelfLifeView.setValue(0);
				} else {
					CustomerChangeInSkuDialog.this.shelfLifeView.setValue(Double.valueOf(shelfLifeString).intValue());
				}
				CustomerChangeInSkuDialog.this.findPriceAndDiscount();
			}
		});

		// Changing the unit can change both package quantity and price, so the price is fetched
		// again.
		this.unitidView.setChooseListener(new DynamicItemChoose.OnChooseListener() {
			@Override
			public void onChoose(Map<Integer, Object> resultMap) {
				CustomerChangeInSkuDialog.this.packageQtyView.setValue((Number) resultMap.get(R.id.packageQty));
				CustomerChangeInSkuDialog.this.findPriceAndDiscount();
			}
		});
		this.whnoView.addBasicParam("orgcode", this.orgCode);
		// Quantity and original price both feed the original amount, so either change goes through
		// calAmt.
		this.qtyView.setOnChangedListener(new NumberEditText.OnChangedListener() {
			@Override
			public void onChanged(Number oldValue, Number newValue) {
				CustomerChangeInSkuDialog.this.calAmt();
			}
		});
		this.oriSalesPriceView.setOnChangedListener(new NumberEditText.OnChangedListener() {
			@Override
			public void onChanged(Number oldValue, Number newValue) {
				CustomerChangeInSkuDialog.this.calAmt();
			}
		});
		// Typing an original amount works backwards to the unit price instead.
		this.oriSalesAmtView.setOnChangedListener(new NumberEditText.OnChangedListener() {
			@Override
			public void onChanged(Number oldValue, Number newValue) {
				CustomerChangeInSkuDialog.this.calPrice();
			}
		});
		// A new discount percentage recomputes sales price, sales amount and discount amount; a
		// new discount amount recomputes the percentage through calDiscount.
		this.discountView.setOnChangedListener(new NumberEditText.OnChangedListener() {
			@Override
			public void onChanged(Number oldValue, Number newValue) {
				CustomerChangeInSkuDialog.this.calDis();
			}
		});
		this.disAmtView.setOnChangedListener(new NumberEditText.OnChangedListener() {
			@Override
			public void onChanged(Number oldValue, Number newValue) {
				CustomerChangeInSkuDialog.this.calDiscount();
			}
		});
		// A gift line has a zero original price: ticking saves the current price, zeroes it,
		// recalculates and locks price, amount and discount amount; unticking restores the saved
		// price and unlocks them.
		this.giftView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					CustomerChangeInSkuDialog.this.oldOriSalesPrice = CustomerChangeInSkuDialog.this.oriSalesPriceView.getValue();
					CustomerChangeInSkuDialog.this.oriSalesPriceView.setValue(0);
					CustomerChangeInSkuDialog.this.calAmt();
					CustomerChangeInSkuDialog.this.oriSalesPriceView.setReadOnly(true);
					CustomerChangeInSkuDialog.this.oriSalesAmtView.setReadOnly(true);
					CustomerChangeInSkuDialog.this.disAmtView.setReadOnly(true);
				} else {
					CustomerChangeInSkuDialog.this.oriSalesPriceView.setValue(CustomerChangeInSkuDialog.this.oldOriSalesPrice);
					CustomerChangeInSkuDialog.this.calAmt();
					CustomerChangeInSkuDialog.this.oriSalesPriceView.setReadOnly(false);
					CustomerChangeInSkuDialog.this.oriSalesAmtView.setReadOnly(false);
					CustomerChangeInSkuDialog.this.disAmtView.setReadOnly(false);
				}
			}
		});

		// Production and maturity dates are kept paired through shelfLifeView: changing one asks
		// ToolUtil for the other, passing the other's current value as well.
		this.prodDateView.setOnChangedListener(new DatePickText.OnChangedListener() {
			@Override
			public void onChanged(Date oldValue, Date newValue) {
				System.out.println(newValue);
				CustomerChangeInSkuDialog.this.matuDateView.setValue(ToolUtil.calMatuDate(CustomerChangeInSkuDialog.this.shelfLifeView.getValue(), newValue, CustomerChangeInSkuDialog.this.matuDateView.getValue()));
				System.out.println(CustomerChangeInSkuDialog.this.matuDateView.getValueAsString());
			}
		});
		this.matuDateView.setOnChangedListener(new DatePickText.OnChangedListener() {
			@Override
			public void onChanged(Date oldValue, Date newValue) {
				CustomerChangeInSkuDialog.this.prodDateView.setValue(ToolUtil.calProdDate(CustomerChangeInSkuDialog.this.shelfLifeView.getValue(), newValue, CustomerChangeInSkuDialog.this.prodDateView.getValue()));
			}
		});
		this.saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The checks run in order and stop at the first failure, so at most one error
				// toast is shown per click.
				if (!(CustomerChangeInSkuDialog.this.checkSku() && CustomerChangeInSkuDialog.this.checkWhno() && CustomerChangeInSkuDialog.this.checkUnit()))
					return;

				// Edit mode overwrites the existing item object; add mode builds a new one each
				// time, so items already passed to the listener are not reused.
				CustomerChangeInItemValueObjectForAndroid item = (CustomerChangeInItemValueObjectForAndroid) (CustomerChangeInSkuDialog.this.editFlag ? CustomerChangeInSkuDialog.this.editItem : new CustomerChangeInItemValueObjectForAndroid());
				item.setSkuno(CustomerChangeInSkuDialog.this.skuView.getValue());
				item.setSkuName(CustomerChangeInSkuDialog.this.skuView.getDisplayValue());
				item.setSpec((CustomerChangeInSkuDialog.this.specView.getText() != null) ? CustomerChangeInSkuDialog.this.specView.getText().toString() : "");
				item.setModel((CustomerChangeInSkuDialog.this.modelView.getText() != null) ? CustomerChangeInSkuDialog.this.modelView.getText().toString() : "");
				item.setWhno(CustomerChangeInSkuDialog.this.whnoView.getValue());
				item.setWhName(CustomerChangeInSkuDialog.this.whnoView.getDisplayValue());
				item.setUnitid(CustomerChangeInSkuDialog.this.unitidView.getValue());
				item.setSalUnit(CustomerChangeInSkuDialog.this.unitidView.getDisplayValue());
				item.setQty(CustomerChangeInSkuDialog.this.qtyView.getValue().doubleValue());
				item.setOriSalesPrice(CustomerChangeInSkuDialog.this.oriSalesPriceView.getValue().doubleValue());
				item.setOriSalesAmt(CustomerChangeInSkuDialog.this.oriSalesAmtView.getValue().doubleValue());
				item.setDiscount(CustomerChangeInSkuDialog.this.discountView.getValue().doubleValue());
				item.setDisAmt(CustomerChangeInSkuDialog.this.disAmtView.getValue().doubleValue());
				item.setSalesPrice(CustomerChangeInSkuDialog.this.salesPriceView.getValue().doubleValue());
				item.setSalesAmt(CustomerChangeInSkuDialog.this.salesAmtView.getValue().doubleValue());
				// Gift is stored as the integer 1 or 0, the same values resetDialog compares
				// against when loading.
				item.setGift(CustomerChangeInSkuDialog.this.giftView.isChecked() ? 1 : 0);
				item.setOutTax(CustomerChangeInSkuDialog.this.outTaxView.getValue().doubleValue());
				item.setNotes((CustomerChangeInSkuDialog.this.notesView.getText() != null) ? CustomerChangeInSkuDialog.this.notesView.getText().toString() : "");
				item.setShelfLife(CustomerChangeInSkuDialog.this.shelfLifeView.getValue().intValue());
				item.setProdDate(CustomerChangeInSkuDialog.this.prodDateView.getValue());
				item.setMatuDate(CustomerChangeInSkuDialog.this.matuDateView.getValue());
				if (CustomerChangeInSkuDialog.this.onSaveListener != null) {
					CustomerChangeInSkuDialog.this.onSaveListener.save(CustomerChangeInSkuDialog.this.editFlag, item, CustomerChangeInSkuDialog.this.editIndex);
				}
				// An edited line closes the dialog, while an added line clears the form so the
				// next line can be entered straight away.
				if (CustomerChangeInSkuDialog.this.editFlag) {
					CustomerChangeInSkuDialog.this.dismiss();
				} else {
					CustomerChangeInSkuDialog.this.resetDialog();
				}

			}
		});

		// Runs after every listener is attached, so loading values here passes through the same
		// handlers as user input.
		this.resetDialog();

		if (this.editFlag)
			this.setTitle("修改商品(退货)");
		else
			this.setTitle("新增商品(退货)");

	}

	/**
	 * In edit mode this copies every field from editItem, with a missing shelf life shown as 1000.
	 * In add mode it applies defaults: quantity 1, zero prices and amounts, the constructor's
	 * warehouse and discount, shelf life 1000 and empty dates. The discount amount's maximum is
	 * tied to the original amount, which is 0 for a new line.
	 */
	private void resetDialog() {
		if (this.editFlag) {
			this.skuView.setValue(this.editItem.getSkuno(), this.editItem.getSkuName());
			this.specView.setText(this.editItem.getSpec());
			this.modelView.setText(this.editItem.getModel());
			this.whnoView.setValue(this.editItem.getWhno(), this.editItem.getWhName());
			this.unitidView.addBasicParam("skuno", this.editItem.getSkuno());
			this.unitidView.setValue(this.editItem.getUnitid(), this.editItem.getSalUnit());
			this.qtyView.setValue(this.editItem.getQty());
			this.oriSalesPriceView.setValue(this.editItem.getOriSalesPrice());
			this.oriSalesAmtView.setValue(this.editItem.getOriSalesAmt());
			this.discountView.setValue(this.editItem.getDiscount());
			this.disAmtView.setValue(this.editItem.getDisAmt());
			this.disAmtView.setMaxValue(this.editItem.getOriSalesAmt());
			this.salesPriceView.setValue(this.editItem.getSalesPrice());
			this.salesAmtView.setValue(this.editItem.getSalesAmt());
			if (this.editItem.getGift().equals(1))
				this.giftView.setChecked(true);
			else
				this.giftView.setChecked(false);
			this.shelfLifeView.setValue((this.editItem.getShelfLife() != null) ? this.editItem.getShelfLife().intValue() : 1000);
			this.prodDateView.setValue(this.editItem.getProdDate());
			this.matuDateView.setValue(this.editItem.getMatuDate());
			this.outTaxView.setValue(this.editItem.getOutTax());
			this.notesView.setText(this.editItem.getNotes());
		} else {
			this.skuView.clearValue();
			this.specView.setText("");
			this.modelView.setText("");
			this.whnoView.setValue(this.whno, this.whName);
			this.unitidView.clearValue();
			this.qtyView.setValue(1);
			this.oriSalesPriceView.setValue(0);
			this.oriSalesAmtView.setValue(0);
			this.discountView.setValue(this.discount);
			this.disAmtView.setValue(0);
			this.disAmtView.setMaxValue(0);
			this.salesPriceView.setValue(0);
			this.salesAmtView.setValue(0);
			// If the previous line was a gift, unticking here runs the gift listener, which makes
			// the price and amount fields editable again.
			this.giftView.setChecked(false);
			this.shelfLifeView.setValue(1000);
			this.prodDateView.clear();
			this.matuDateView.clear();
			this.outTaxView.setValue(0);
			this.notesView.setText("");
		}
	}

	/**
	 * Asks the server for the return price of the current organisation, contract, warehouse, SKU
	 * and unit. The Handler is created on the thread that calls this method, so the reply map is
	 * passed back through a Message and the views are updated on that thread.
	 */
	private void findPriceAndDiscount() {
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Bundle data = msg.getData();
				@SuppressWarnings("unchecked")
				HashMap<String, Object> result = (HashMap<String, Object>) data.getSerializable("priceResult");

				// A missing price becomes 0 rather than keeping the old SKU's price.
				if (result.get("price") != null)
					CustomerChangeInSkuDialog.this.oriSalesPriceView.setValue((Number) result.get("price"));
				else
					CustomerChangeInSkuDialog.this.oriSalesPriceView.setValue(0);
				// The server discount replaces the field only when it currently reads exactly 100,
				// so a discount the user entered is kept.
				if (Double.valueOf(CustomerChangeInSkuDialog.this.discountView.getValue().doubleValue()).compareTo(Double.valueOf(100)) == 0)
					CustomerChangeInSkuDialog.this.discountView.setValue(((Number) result.get("discount")).doubleValue());
				CustomerChangeInSkuDialog.this.calAmt();
			}
		};
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgCode", this.orgCode);
		params.put("conno", this.conno);
		params.put("whno", this.whnoView.getValue());
		params.put("skuno", this.skuView.getValue());
		params.put("unitid", this.unitidView.getValue());
		RequestUtil.sendRequestInfo(this.activity, "getSkuPrice!findSalesReturnPrice.action", params, new MyLoginResultCallback(this.activity) {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult transportResult, Object resultObject) {
				HashMap resultMap = ((JsonObject) resultObject).toBean(HashMap.class);
				Message message = Message.obtain(handler);
				Bundle data = new Bundle(1);
				data.putSerializable("priceResult", resultMap);
				message.setData(data);
				handler.sendMessage(message);
			}
		});
	}

	/**
	 * Derives the original unit price from the original amount, for example amount 60 and quantity
	 * 3 give price 20. A zero quantity is changed to 1 so that the price equals the amount, for
	 * example amount 50 gives quantity 1 and price 50, which avoids dividing by zero.
	 */
	private void calPrice() {
		if (!this.qtyView.getValue().equals(new Double(0))) {
			this.oriSalesPriceView.setValue(MathUtil.div(this.oriSalesAmtView.getValue().doubleValue(), this.qtyView.getValue().doubleValue()));
		} else {
			this.qtyView.setValue(new Double(1));
			this.oriSalesPriceView.setValue(this.oriSalesAmtView.getValue());
		}
		this.calDis();
	}

	/**
	 * The original amount is price times quantity, and it becomes the ceiling for the discount
	 * amount, so a discount amount can never be larger than the line's original value.
	 */
	private void calAmt() {
		this.oriSalesAmtView.setValue(MathUtil.mul(this.oriSalesPriceView.getValue().doubleValue(), this.qtyView.getValue().doubleValue()));
		this.disAmtView.setMaxValue(this.oriSalesAmtView.getValue());
		this.calDis();
	}

	/**
	 * Applies the discount percentage. For example, price 20, quantity 3 and discount 90 give
	 * sales price 20 × 0.9 = 18, sales amount 18 × 3 = 54 and discount amount 60 − 54 = 6.
	 */
	private void calDis() {
		Double salesPrice = MathUtil.mul(this.oriSalesPriceView.getValue().doubleValue(), MathUtil.div(this.discountView.getValue().doubleValue(), 100, 12));
		this.salesPriceView.setValue(salesPrice);
		this.salesAmtView.setValue(MathUtil.mul(salesPrice, this.qtyView.getValue().doubleValue()));
		this.disAmtView.setValue(MathUtil.sub(this.oriSalesAmtView.getValue().doubleValue(), this.salesAmtView.getValue().doubleValue()));
	}

	/**
	 * Reverse of calDis, starting from the discount amount. For example, original amount 60,
	 * discount amount 6 and quantity 3 give sales amount 54, sales price 18 and discount 54 × 100
	 * / 60 = 90.
	 */
	private void calDiscount() {
		this.salesAmtView.setValue(MathUtil.sub(this.oriSalesAmtView.getValue().doubleValue(), this.disAmtView.getValue().doubleValue())); // 结算金额 = 原销售金额
		// - 折让金额
		if (this.qtyView.getValue().doubleValue() != 0) {
			this.salesPriceView.setValue(MathUtil.div(this.salesAmtView.getValue().doubleValue(), this.qtyView.getValue().doubleValue(), 6));// 结算单价=结算金额/数量
		} else {
			this.salesPriceView.setValue(this.oriSalesPriceView.getValue());
		}
		// With a zero original amount the percentage is undefined, so the existing discount is
		// left as it is.
		if (this.oriSalesAmtView.getValue().doubleValue() != 0) {
			this.discountView.setValue(MathUtil.div(MathUtil.mul(this.salesAmtView.getValue().doubleValue(), 100), this.oriSalesAmtView.getValue().doubleValue(), 10));
		}
	}

	/**
	 * Each check shows its own string resource as a toast and returns false when the picker has no
	 * value.
	 */
	private boolean checkSku() {
		boolean checkPass = true;
		if (this.skuView.isEmpty()) {
			checkPass = false;
			ToastRequestErrorInfoService.showErrorMessage(this.getContext(), this.getContext().getResources().getText(R.string.skuNullError));
		}
		return checkPass;
	}

	private boolean checkWhno() {
		boolean checkPass = true;
		if (this.whnoView.isEmpty()) {
			checkPass = false;
			ToastRequestErrorInfoService.showErrorMessage(this.getContext(), this.getContext().getResources().getText(R.string.whnoNullError));
		}
		return checkPass;
	}

	private boolean checkUnit() {
		boolean checkPass = true;
		if (this.unitidView.isEmpty()) {
			checkPass = false;
			ToastRequestErrorInfoService.showErrorMessage(this.getContext(), this.getContext().getResources().getText(R.string.unitNullError));
		}
		return checkPass;
	}

	/**
	 * Receives the filled item together with the mode flag and index, so the caller can tell
	 * whether to replace the line at editIndex or append a new one.
	 */
	public interface OnSaveListener {
		public void save(boolean editFlag, CustomerChangeInItemValueObjectForAndroid item, int editIndex);
	}
}
