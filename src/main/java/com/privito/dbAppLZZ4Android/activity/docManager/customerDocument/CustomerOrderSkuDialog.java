/*
 * Edits one line of a customer order in a dialog: item, unit, quantity, prices, discount, gift
 * flag, tax and notes. The constructor only stores the mode and context values, and onCreate binds
 * the views, wires their listeners, then fills them through resetDialog from the edited item or
 * from defaults. Choosing an item or a unit sends a price request, and its reply is posted to a
 * Handler that sets the price and possibly the discount before recomputing amounts. The price
 * fields are kept consistent by calAmt, calPrice, calDis and calDiscount, each started from the
 * field the user changed. Saving checks item and unit, fills an item object and hands it to
 * OnSaveListener.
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
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerOrderItemValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemSaleUnit;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemSkuMain;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerOrderValueObject.CustomerOrderItemValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Works in one of two modes fixed at construction: edit mode updates editItem in place and closes
 * on save, while add mode builds a new item on each save and stays open for the next entry.
 */
public class CustomerOrderSkuDialog extends Dialog {
    private boolean editFlag = false;
    /**
     * Position of the edited line in the caller's list, passed back on save; in add mode it keeps
     * the int default 0.
     */
    private int editIndex;
    private CustomerOrderItemValueObject editItem;
    /**
     * Context used as the request context and for the login-aware callback of the price request.
     */
    private Context activity;
    private OnSaveListener onSaveListener;
    private String orgCode;
    private String conno;
    /**
     * Default discount percentage shown for a new line; only the add path assigns it.
     */
    private Number discount;

    private DynamicItemSkuMain skuView;
    private TextView specView;
    private TextView modelView;
    private NumberEditText packageQtyView;
    private DynamicItemSaleUnit unitidView;
    private NumberEditText qtyView;
    private NumberEditText oriSalesPriceView;
    private NumberEditText oriSalesAmtView;
    private NumberEditText discountView;
    private NumberEditText salesPriceView;
    private NumberEditText salesAmtView;
    private NumberEditText disAmtView;
    private CheckBox giftView;
    private CheckBox showView;
    private NumberEditText outTaxView;
    private EditText notesView;
    private Button saveButton;

    /**
     * Original price saved when the gift box is ticked, so unticking can restore it; starts at 0.
     */
    private Number oldOriSalesPrice = new Double(0);

    /**
     * 打开商品编辑对话框
     * @param context
     */
    public CustomerOrderSkuDialog(Context context, boolean editFlag, int editIndex,
                                  CustomerOrderItemValueObject editItem, String orgCode,
                                  String conno, Number discount, OnSaveListener onSaveListener) {
        super(context);

        // Edit mode also needs the index and item to refill the fields, whereas add mode needs the
        // default discount instead.
        if(editFlag) { // 编辑
            initEdit(context, editIndex, editItem, orgCode, conno, onSaveListener);
        } else { // 新增
            initAdd(context, orgCode, conno, discount, onSaveListener);
        }
    }

    /**
     * 初始化新增
     * @param context
     * @param orgCode
     * @param conno
     * @param discount
     * @param onSaveListener
     */
    private void initAdd(Context context, String orgCode, String conno,
                         Number discount, OnSaveListener onSaveListener) {
        this.editFlag = false;
        this.activity = context;
        this.orgCode = orgCode;
        this.conno = conno;
        this.discount = discount;
        this.onSaveListener = onSaveListener;
    }

    /**
     * 初始化编辑
     * @param context
     * @param editIndex
     * @param editItem
     * @param orgCode
     * @param conno
     * @param onSaveListener
     */
    private void initEdit(Context context, int editIndex,
                         CustomerOrderItemValueObject editItem, String orgCode, String conno,
                         OnSaveListener onSaveListener) {
        this.editFlag = true;
        this.editIndex = editIndex;
        this.editItem = editItem;
        this.activity = context;
        this.orgCode = orgCode;
        this.conno = conno;
        this.onSaveListener = onSaveListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_order_sku_view);

        skuView = (DynamicItemSkuMain) findViewById(R.id.skuno);
        specView = (TextView) findViewById(R.id.spec);
        modelView = (TextView) findViewById(R.id.model);
        packageQtyView = (NumberEditText) findViewById(R.id.packageQty);
        unitidView = (DynamicItemSaleUnit) findViewById(R.id.unitid);
        qtyView = (NumberEditText) findViewById(R.id.qty);
        oriSalesPriceView = (NumberEditText) findViewById(R.id.oriSalesPrice);
        oriSalesAmtView = (NumberEditText) findViewById(R.id.oriSalesAmt);
        discountView = (NumberEditText) findViewById(R.id.discount);
        salesPriceView = (NumberEditText) findViewById(R.id.salesPrice);
        salesAmtView = (NumberEditText) findViewById(R.id.salesAmt);
        disAmtView = (NumberEditText) findViewById(R.id.disAmt);
        giftView = (CheckBox) findViewById(R.id.gift);
        showView = (CheckBox) findViewById(R.id.show);
        outTaxView = (NumberEditText) findViewById(R.id.outTax);
        notesView = (EditText) findViewById(R.id.notes);
        saveButton = (Button) findViewById(R.id.saveButton);

        // Restricts item lookups to the current organisation code.
        skuView.addBasicParam("orgcode", this.orgCode); // 添加参数，只查询当前机构的商品
        skuView.setChooseListener(new DynamicItemChoose.OnChooseListener() {
            @Override
            public void onChoose(Map<Integer, Object> result) {
                specView.setText(ToolUtil.changeObject2String(result.get(R.id.spec)));
                modelView.setText(ToolUtil.changeObject2String(result.get(R.id.model)));
                // 选择了商品需要设置商品的原有的单位默认值
                unitidView.clearValue();
                // The unit lookup depends on the chosen item code, so the parameter must be set
                // before the unit value is reset.
                unitidView.addBasicParam("skuno", result.get(R.id.skuno)); // 单位查询需要使用商品编码
                unitidView.setValue("", ToolUtil.changeObject2String(result.get(R.id.salUnit))); // 查询编码为空后使参数生效
                // A new item starts with a package quantity of 1 and with gift and show flags
                // cleared, so earlier gift settings do not carry over.
                packageQtyView.setValue(1);
                outTaxView.setValue((Number)result.get(R.id.outTax));
                giftView.setChecked(false);
                showView.setVisibility(View.GONE);
                showView.setChecked(false);

                // Requests the price for the new item; the unit field has just been reset, so the
                // request uses whatever unit value the field now holds.
                findPriceAndDiscount();
            }
        });
        unitidView.setChooseListener(new DynamicItemChoose.OnChooseListener() {
            @Override
            public void onChoose(Map<Integer, Object> result) {
                // Taking another unit changes the package quantity and can change the price, so
                // the price is requested again.
                packageQtyView.setValue((Number)result.get(R.id.packageQty));
                findPriceAndDiscount();
            }
        });
        // Quantity or original price changes recompute the original amount first, then the
        // discounted figures.
        qtyView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                calAmt();
            }
        });
        oriSalesPriceView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                calAmt();
            }
        });
        // Editing the original amount derives the unit price from it instead.
        oriSalesAmtView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                calPrice();
            }
        });
        // Editing the discount percentage recomputes the discounted price, amount and discount
        // amount from the current original values.
        discountView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                calDis();
            }
        });
        // Editing the discount amount works backwards to the sales amount, sales price and
        // percentage.
        disAmtView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                calDiscount();
            }
        });
        giftView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A gift line is priced at zero and its price and amount fields are locked; the
                // show box only appears for gifts.
                if(isChecked) {
                    oldOriSalesPrice = oriSalesPriceView.getValue();
                    oriSalesPriceView.setValue(0);
                    calAmt();
                    oriSalesPriceView.setReadOnly(true);
                    oriSalesAmtView.setReadOnly(true);
                    disAmtView.setReadOnly(true);
                    showView.setVisibility(View.VISIBLE);
                } else {
                    // Unticking restores the price held before the gift was ticked and unlocks the
                    // fields.
                    oriSalesPriceView.setValue(oldOriSalesPrice);
                    calAmt();
                    oriSalesPriceView.setReadOnly(false);
                    oriSalesAmtView.setReadOnly(false);
                    disAmtView.setReadOnly(false);
                    showView.setVisibility(View.GONE);
                }
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run in order and stop at the first failure, so with neither item nor
                // unit filled only the item error is shown.
                if(checkSku() && checkUnit()) {
                    // In edit mode the passed-in item is cast to the Android subtype and
                    // overwritten field by field, so the caller's object changes even before the
                    // listener runs.
                    CustomerOrderItemValueObjectForAndroid item = editFlag ?
                            (CustomerOrderItemValueObjectForAndroid)editItem :
                            new CustomerOrderItemValueObjectForAndroid();

                    item.setSkuno(skuView.getValue());
                    item.setSkuName(skuView.getDisplayValue());
                    item.setSpec(specView.getText() != null ? specView.getText().toString() : "");
                    item.setModel(modelView.getText() != null ? modelView.getText().toString() : "");
                    item.setUnitid(unitidView.getValue());
                    item.setSalUnit(unitidView.getDisplayValue());
                    item.setQty(qtyView.getValue().doubleValue());
                    item.setOriSalesPrice(oriSalesPriceView.getValue().doubleValue());
                    item.setOriSalesAmt(oriSalesAmtView.getValue().doubleValue());
                    item.setDiscount(discountView.getValue().doubleValue());
                    item.setDisAmt(disAmtView.getValue().doubleValue());
                    item.setSalesPrice(salesPriceView.getValue().doubleValue());
                    item.setSalesAmt(salesAmtView.getValue().doubleValue());
                    // Gift and show flags are stored as 1 or 0.
                    item.setGift(giftView.isChecked() ? 1 : 0);
                    item.setShow(showView.isChecked() ? 1 : 0);
                    item.setOutTax(outTaxView.getValue().doubleValue());
                    item.setNotes(notesView.getText() != null ? notesView.getText().toString() : "");

                    // The listener receives the mode and index so the caller can tell whether to
                    // replace the line at editIndex or add a new one.
                    if(onSaveListener != null) {
                        onSaveListener.save(editFlag, item, editIndex);
                    }
                    // Add mode clears the fields for another entry rather than closing.
                    if(editFlag) {
                        CustomerOrderSkuDialog.this.dismiss();
                    } else {
                        resetDialog();
                    }
                }
            }
        });
        // Fills the fields only after all listeners are attached.
        resetDialog();

        if(editFlag) {
            setTitle("修改商品");
        } else {
            setTitle("新增商品");
        }
    }

    /**
     * 设置对话框的值
     */
    private void resetDialog() {
        // Edit mode copies every stored value back into the fields, including the unit lookup
        // parameter that choosing an item would otherwise set.
        if(editFlag) {
            skuView.setValue(editItem.getSkuno(), editItem.getSkuName());
            specView.setText(editItem.getSpec());
            modelView.setText(editItem.getModel());
            unitidView.addBasicParam("skuno", editItem.getSkuno()); // 单位查询需要使用商品编码
            unitidView.setValue(editItem.getUnitid(), editItem.getSalUnit());
            qtyView.setValue(editItem.getQty());
            oriSalesPriceView.setValue(editItem.getOriSalesPrice());
            oriSalesAmtView.setValue(editItem.getOriSalesAmt());
            discountView.setValue(editItem.getDiscount());
            disAmtView.setValue(editItem.getDisAmt());
            // The discount amount may not exceed the original amount, so its maximum follows the
            // stored original amount.
            disAmtView.setMaxValue(editItem.getOriSalesAmt());
            salesPriceView.setValue(editItem.getSalesPrice());
            salesAmtView.setValue(editItem.getSalesAmt());

            // The show box is visible and meaningful only for gift lines; a null show flag counts
            // as unticked.
            if(editItem.getGift().equals(1)) {
                giftView.setChecked(true);
                showView.setVisibility(View.VISIBLE);
                if(editItem.getShow() != null) {
                    showView.setChecked(editItem.getShow().equals(1));
                } else {
                    showView.setChecked(false);
                }
            } else {
                giftView.setChecked(false);
                showView.setVisibility(View.GONE);
                showView.setChecked(false);
            }

            outTaxView.setValue(editItem.getOutTax());
            notesView.setText(editItem.getNotes());
        } else {
            // Add mode starts from quantity 1, zero prices and amounts, and the caller's default
            // discount.
            skuView.clearValue();
            specView.setText("");
            modelView.setText("");
            unitidView.clearValue();
            qtyView.setValue(1);
            oriSalesPriceView.setValue(0);
            oriSalesAmtView.setValue(0);
            discountView.setValue(discount);
            disAmtView.setValue(0);
            disAmtView.setMaxValue(0);
            salesPriceView.setValue(0);
            salesAmtView.setValue(0);
            giftView.setChecked(false);
            showView.setVisibility(View.GONE);
            showView.setChecked(false);
            outTaxView.setValue(0);
            notesView.setText("");
        }
    }

    /**
     * Builds the request from organisation, contract number, item and unit, and applies the reply
     * through a Handler so the view updates run on the thread that created that Handler, whichever
     * thread the callback uses.
     */
    private void findPriceAndDiscount() {
        Handler handler = new Handler() { // 结果回调，接收返回信息
            public void handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                @SuppressWarnings("unchecked")
                HashMap<String, Object> result = (HashMap<String, Object>)bundle.getSerializable("priceResult");
                // A missing price in the reply sets the original price to 0.
                if(result.get("price") != null) {
                    oriSalesPriceView.setValue((Number)result.get("price"));
                } else {
                    oriSalesPriceView.setValue(0);
                }
                // The discount from the reply is applied only while the field holds exactly 100,
                // so a discount the user already changed is kept; for example 90 stays 90, while
                // 100 becomes the returned value.
                if(Double.valueOf(discountView.getValue().doubleValue()).compareTo(Double.valueOf(100)) == 0) {
                    discountView.setValue(((Number)result.get("discount")).doubleValue());
                }
                // Recomputes amounts from the newly set price.
                calAmt(); // 计算价格
            }
        };

        Map<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("orgCode", orgCode);
        parameter.put("conno", conno);
        parameter.put("skuno", skuView.getValue());
        parameter.put("unitid", unitidView.getValue());

        // The reply data is converted to a map and passed through a Bundle under the key the
        // Handler reads.
        RequestUtil.sendRequestInfo(activity, "getSkuPrice!findSalesPrice.action", parameter, new MyLoginResultCallback(activity) {

            @Override
            protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result,
                                             Object resultData) {

                @SuppressWarnings("unchecked")
                HashMap<String,Object> data = ((JsonObject)resultData).toBean(HashMap.class);
                Message message = Message.obtain(handler); //发送信息
                Bundle bundle = new Bundle(1); //包装信息
                bundle.putSerializable("priceResult", data); //传递数据
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Derives the unit price from the original amount: amount 50 with quantity 4 gives price 12.5.
     */
    private void calPrice() {
        if(!qtyView.getValue().equals(new Double(0))) {
            oriSalesPriceView.setValue(MathUtil.div(
                    oriSalesAmtView.getValue().doubleValue(),
                    qtyView.getValue().doubleValue()));
        } else {
            // A zero quantity is replaced by 1 and the price set equal to the amount, which avoids
            // dividing by zero; amount 50 with quantity 0 gives quantity 1 and price 50.
            qtyView.setValue(new Double(1));
            oriSalesPriceView.setValue(oriSalesAmtView.getValue());
        }
        calDis();
    }

    /**
     * Original amount is price times quantity, e.g. 20 times 3 gives 60; the discount amount's
     * maximum then follows this new amount before the discounted figures are recomputed.
     */
    private void calAmt() {
        oriSalesAmtView.setValue(MathUtil.mul(
                oriSalesPriceView.getValue().doubleValue(),
                qtyView.getValue().doubleValue()));
        disAmtView.setMaxValue(oriSalesAmtView.getValue());
        calDis();
    }

    /**
     * Discount is a percentage: original price 20 at discount 90 gives sales price 18, with
     * quantity 3 a sales amount of 54, and a discount amount of 60 minus 54, which is 6.
     */
    private void calDis() {
        Double salesPrice = MathUtil.mul(oriSalesPriceView.getValue().doubleValue(),
                MathUtil.div(discountView.getValue().doubleValue(), 100, 12));
        salesPriceView.setValue(salesPrice);
        salesAmtView.setValue(MathUtil.mul(salesPrice, qtyView.getValue().doubleValue()));
        disAmtView.setValue(MathUtil.sub(
                oriSalesAmtView.getValue().doubleValue(),
                salesAmtView.getValue().doubleValue()));
    }

    /**
     * Works backwards from the discount amount: original amount 60 minus discount amount 6 gives
     * sales amount 54.
     */
    private void calDiscount() {
        salesAmtView.setValue(MathUtil.sub(
                oriSalesAmtView.getValue().doubleValue(),
                disAmtView.getValue().doubleValue()));

        // With quantity 3 the sales price is 54 divided by 3, giving 18; a zero quantity falls
        // back to the original price instead of dividing.
        if(qtyView.getValue().doubleValue() != 0) {
            salesPriceView.setValue(MathUtil.div(
                    salesAmtView.getValue().doubleValue(), qtyView.getValue().doubleValue(), 6));
        } else {
            salesPriceView.setValue(oriSalesPriceView.getValue());
        }
        // The percentage is sales amount times 100 over original amount, 54 times 100 over 60
        // giving 90; with a zero original amount the discount is left as it was.
        if(oriSalesAmtView.getValue().doubleValue() != 0) {
            discountView.setValue(MathUtil.div(
                    MathUtil.mul(salesAmtView.getValue().doubleValue(), 100),
                    oriSalesAmtView.getValue().doubleValue(), 10));
        }
    }

    /**
     * Shows the item-missing message and blocks saving when no item is chosen.
     */
    private boolean checkSku() {
        if(skuView.isEmpty()) {
            ToastRequestErrorInfoService.showErrorMessage(getContext(),
                    getContext().getResources().getText(R.string.skuNullError));
            return false; // 数据验证,没有填写商品时不允许保存
        }

        return true;
    }

    /**
     * Shows the unit-missing message and blocks saving when no unit is chosen.
     */
    private boolean checkUnit() {
        if(unitidView.isEmpty()) {
            ToastRequestErrorInfoService.showErrorMessage(getContext(),
                    getContext().getResources().getText(R.string.unitNullError));
            return false; // 数据验证,没有填写单位时不允许保存
        }

        return true;
    }

    /**
     * Callback for a saved line; it runs after the item is filled and before the dialog is closed
     * or reset.
     */
    public interface OnSaveListener {
        void save(boolean editFlag, CustomerOrderItemValueObjectForAndroid item, int editIndex);
    }
}
