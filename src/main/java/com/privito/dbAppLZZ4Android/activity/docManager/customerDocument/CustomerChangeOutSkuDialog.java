/*
 * Runs a dialog that adds or edits one line item of a customer change-out document, including
 * product, warehouse, unit, quantity, prices, discount, gift flags, tax, maturity date and notes.
 * The constructor records either add-mode defaults or the item being edited, and onCreate binds
 * the views, wires recalculation listeners and fills the fields through resetDialog. Choosing a
 * product or unit asks the server for a price and discount, which arrive through a Handler and
 * feed the same calculation chain. The price, amount, discount and discount-amount fields are kept
 * consistent by calAmt, calPrice, calDis and calDiscount. Saving checks the required pickers,
 * copies every field into an item and passes it to the OnSaveListener.
 */
package com.privito.dbAppLZZ4Android.activity.docManager.customerDocument;

import android.annotation.SuppressLint;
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
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerChangeOutItemValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.datePick.DatePickText;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemSaleUnit;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemSkuMain;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemWarehouse;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerChangeValueObject.CustomerChangeOutItemValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A Dialog whose mode, add or edit, is fixed at construction and decides how resetDialog fills the
 * fields and what happens after a save.
 */
public class CustomerChangeOutSkuDialog extends Dialog{

    //	编辑模式下的主信息
    private String orgCode;
    /**
     * Sent with the price lookup request, together with orgCode, in both modes.
     */
    private String conno;
    /**
     * Default warehouse for new items; only initAdd assigns it, so in edit mode it stays null.
     */
    private String whno;
    private String whName;
    /**
     * Default discount percentage put into discountView for each new item; it is not assigned in
     * edit mode.
     */
    private Number discount;
    //	保存接口
    private OnSaveListener onSaveListener;

    //	编辑的数据的下标
    private int editIndex;
    //	编辑模式是否可用
    private boolean editFlag = false;
    //	上下文
    private Context activity;

    private DynamicItemSkuMain skuView;
    private TextView specView;
    private TextView modelView;
    private DynamicItemWarehouse whnoView;
    private DynamicItemSaleUnit unitidView;
    private NumberEditText packageQtyView;
    private NumberEditText qtyView;
    private NumberEditText oriSalesPriceView;
    private NumberEditText oriSalesAmtView;
    private NumberEditText discountView;
    private NumberEditText disAmtView;
    private NumberEditText salesPriceView;
    private NumberEditText salesAmtView;
    private CheckBox giftView;
    private CheckBox showView;
    private DatePickText matuDateView;
    private NumberEditText outTaxView;
    private EditText notesView;
    private Button saveButton;
    /**
     * Holds the unit price from before the gift box was checked, so unchecking can restore it; it
     * starts at 0 if the box is unchecked without having been checked.
     */
    private Number oldOriSalesPrice=new Double(0);//记录修改前的单价数据

    /**
     * The item being edited; resetDialog reads it and the save handler writes back into this same
     * object rather than a new one.
     */
    private CustomerChangeOutItemValueObject editItem;

    /**
     * Only one of the two init methods runs, so each mode sets only the fields it needs and the
     * rest keep their defaults.
     */
    public CustomerChangeOutSkuDialog(Context activity, boolean editFlag, int editIndex,
                               CustomerChangeOutItemValueObject item, String orgCode, String conno, String whno, String whName, Number discount, OnSaveListener onSaveListener){
        super(activity);

        if(editFlag){
            initEdit(activity, editIndex, item, orgCode, conno, onSaveListener);
        }else{
            initAdd(activity, orgCode, conno, whno, whName, discount, onSaveListener);
        }
    }

    /**
     * 初始化新增模式
     * @param activity
     * @param orgCode
     * @param conno
     * @param whno
     * @param onSaveListener
     */
    private void initAdd(Context activity,
                         String orgCode, String conno, String whno, String whName, Number discount, OnSaveListener onSaveListener){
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
     * 初始化编辑模式
     * @param activity
     * @param editIndex
     * @param item
     * @param orgCode
     * @param conno
     * @param onSaveListener
     */
    private void initEdit(Context activity, int editIndex, CustomerChangeOutItemValueObject item
            , String orgCode, String conno, OnSaveListener onSaveListener){
        this.editFlag= true;
        this.editIndex = editIndex;
        this.editItem = item;
        this.activity = activity;
        this.orgCode = orgCode;
        this.conno = conno;
        this.onSaveListener = onSaveListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView (R.layout.customer_sale_sku_view);

        this.skuView = (DynamicItemSkuMain)this.findViewById (R.id.skuno);
        this.specView = (TextView)
                this.findViewById (R.id.spec);
        this.modelView = (TextView)
                this.findViewById (R.id.model);
        this.packageQtyView = (NumberEditText)this.findViewById(R.id.packageQty);
        this.whnoView = (DynamicItemWarehouse)this.findViewById (R.id.whno);
        this.unitidView = (DynamicItemSaleUnit)
                this.findViewById (R.id.unitid);
        this.qtyView = (NumberEditText)
                this.findViewById (R.id.qty);
        this.oriSalesPriceView = (NumberEditText)
                this.findViewById (R.id.oriSalesPrice);
        this.oriSalesAmtView = (NumberEditText)
                this.findViewById (R.id.oriSalesAmt);
        this.discountView = (NumberEditText)
                this.findViewById (R.id.discount);
        this.salesPriceView = (NumberEditText)
                this.findViewById (R.id.salesPrice);
        this.salesAmtView = (NumberEditText)
                this.findViewById (R.id.salesAmt);
        this.disAmtView = (NumberEditText)
                this.findViewById (R.id.disAmt);
        this.giftView = (CheckBox)
                this.findViewById (R.id.gift);
        this.showView = (CheckBox)
                this.findViewById (R.id.show);
        this.matuDateView = (DatePickText)
                this.findViewById (R.id.matuDate);
        this.outTaxView = (NumberEditText)
                this.findViewById (R.id.outTax);
        this.notesView = (EditText)
                this.findViewById (R.id.notes);
        this.saveButton = (Button)
                this.findViewById (R.id.saveButton);

        // These base params go with the product picker's query; in edit mode whno is null here
        // because only initAdd sets it.
        this.skuView.addBasicParam("orgcode", orgCode);
        this.skuView.addBasicParam("whno", whno);
        // A new product invalidates every value tied to the old one, so spec, model, unit, package
        // quantity, tax and gift state are all reset before the price lookup.
        this.skuView.setChooseListener(new DynamicItemChoose.OnChooseListener() {
            @Override
            public void onChoose(Map<Integer, Object> map) {
                specView.setText(ToolUtil.changeObject2String(map.get(R.id.spec)));
                modelView.setText(ToolUtil.changeObject2String(map.get(R.id.model)));
                unitidView.clearValue();
                // The unit picker is filtered by the chosen product, so its skuno param has to be
                // set before a unit can be picked.
                unitidView.addBasicParam("skuno", map.get(R.id.skuno));
                // Shows the product's sales unit name with an empty id, so the unit still counts
                // as empty in checkUnit only as far as the widget's own isEmpty decides.
                unitidView.setValue("", ToolUtil.changeObject2String(map.get(R.id.salUnit)));
                packageQtyView.setValue(1);
                outTaxView.setValue((Number)map.get(R.id.outTax));
                giftView.setChecked(false);
                showView.setVisibility(View.GONE);
                showView.setChecked(false);
                // Fetches the price for the new product asynchronously; the fields are updated
                // later in the handler.
                findPriceAndDiscount();
            }
        });
        this.unitidView.setChooseListener(new DynamicItemChoose.OnChooseListener() {
            @Override
            public void onChoose(Map<Integer, Object> map) {
                // A different unit can carry a different package quantity and price, so both are
                // refreshed.
                packageQtyView.setValue((Number) map.get(R.id.packageQty));
                findPriceAndDiscount();
            }
        });
        this.whnoView.addBasicParam("orgcode", orgCode);
        // Quantity and unit price both feed the original amount, so either change starts the chain
        // at calAmt.
        this.qtyView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                calAmt();
            }});
        this.oriSalesPriceView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                calAmt();
            }});
        // Editing the original amount directly derives the unit price back from it instead.
        this.oriSalesAmtView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                calPrice();
            }});
        this.discountView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                calDis();
            }});
        // Editing the discount amount derives the discount percentage, unlike the percentage
        // field, which derives the amount.
        this.disAmtView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                calDiscount();
            }});
        // A gift line is priced at zero: the price is saved, zeroed and recalculated, the money
        // fields are locked and the show box appears; unchecking restores the saved price and
        // unlocks them.
        this.giftView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Must be read before the price is set to 0, otherwise 0 would be saved and
                    // later restored.
                    oldOriSalesPrice=oriSalesPriceView.getValue();
                    oriSalesPriceView.setValue(0);
                    calAmt();
                    oriSalesPriceView.setReadOnly(true);
                    oriSalesAmtView.setReadOnly(true);
                    disAmtView.setReadOnly(true);
                    showView.setVisibility(View.VISIBLE);
                }else{
                    oriSalesPriceView.setValue(oldOriSalesPrice);
                    calAmt();
                    oriSalesPriceView.setReadOnly(false);
                    oriSalesAmtView.setReadOnly(false);
                    disAmtView.setReadOnly(false);
                    showView.setVisibility(View.GONE);
                }

            }
        });
        // Saving happens only when the product, warehouse and unit pickers are all non-empty; each
        // check shows its own error toast.
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkSku() && checkWhno()
                        && checkUnit()){
                    // 装载数据
                    CustomerChangeOutItemValueObjectForAndroid item = editFlag ? (CustomerChangeOutItemValueObjectForAndroid) editItem
                            : new CustomerChangeOutItemValueObjectForAndroid();
                    // Every field is copied on each save, so an edited item ends up holding
                    // exactly what the dialog shows.
                    item.setSkuno(skuView.getValue());
                    item.setSkuName(skuView.getDisplayValue());
                    item.setSpec(specView.getText() != null ? specView.getText()
                            .toString() : "");
                    item.setModel(modelView.getText() != null ? modelView
                            .getText().toString() : "");
                    item.setWhno(whnoView.getValue());
                    item.setWhName(whnoView.getDisplayValue());
                    item.setUnitid(unitidView.getValue());
                    item.setSalUnit(unitidView.getDisplayValue());
                    item.setQty(qtyView.getValue().doubleValue());
                    item.setOriSalesPrice(oriSalesPriceView.getValue().doubleValue());
                    item.setOriSalesAmt(oriSalesAmtView.getValue().doubleValue());
                    item.setDiscount(discountView.getValue().doubleValue());
                    item.setDisAmt(disAmtView.getValue().doubleValue());
                    item.setSalesPrice(salesPriceView.getValue().doubleValue());
                    item.setSalesAmt(salesAmtView.getValue().doubleValue());
                    item.setGift(giftView.isChecked()?1:0);
                    item.setShow(showView.isChecked()?1:0);
                    item.setOutTax(outTaxView.getValue().doubleValue());
                    item.setNotes(notesView.getText() != null ? notesView
                            .getText().toString() : "");
                    item.setMatuDate(matuDateView.getValue());

                    // The listener gets the mode and index so the caller can tell a replacement
                    // from an append; in add mode editIndex keeps its default of 0.
                    if(onSaveListener != null){
                        onSaveListener.save(editFlag, item, editIndex);
                    }

                    // Edit mode closes after one save, while add mode clears the form so another
                    // item can be entered straight away.
                    if(editFlag){
                        dismiss();
                    }else{
                        resetDialog();
                    }
                }
            }
        });

        // Fills the fields for the current mode before the title is set and the dialog shows.
        resetDialog();
        if(editFlag){
            setTitle("修改商品(销售)");
        }else{
            setTitle("新增商品(销售)");
        }
    }

    /**
     * Puts the dialog back into its starting state: in edit mode it copies back every value of
     * editItem, and in add mode it clears the fields and applies the default warehouse and
     * discount.
     */
    private void resetDialog(){
        if(editFlag){
            skuView.setValue(editItem.getSkuno(), editItem.getSkuName());
            specView.setText(editItem.getSpec());
            modelView.setText(editItem.getModel());
            whnoView.setValue(editItem.getWhno(), editItem.getWhName());
            // The unit picker must be filtered by the edited item's product, as onChoose does for
            // a new pick.
            unitidView.addBasicParam("skuno", editItem.getSkuno());
            unitidView.setValue(editItem.getUnitid(), editItem.getSalUnit());
            qtyView.setValue(editItem.getQty());
            oriSalesPriceView.setValue(editItem.getOriSalesPrice());
            oriSalesAmtView.setValue(editItem.getOriSalesAmt());
            discountView.setValue(editItem.getDiscount());
            disAmtView.setValue(editItem.getDisAmt());
            // Keeps the discount-amount bound in line with the original amount, the same bound
            // calAmt sets after each recalculation.
            disAmtView.setMaxValue(editItem.getOriSalesAmt());
            salesPriceView.setValue(editItem.getSalesPrice());
            salesAmtView.setValue(editItem.getSalesAmt());
            // Gift is stored as the integer 1 or 0; the show box is visible and meaningful only
            // for gift lines, and a null show value is treated as unchecked.
            if(editItem.getGift().equals(1)){
                giftView.setChecked(true);
                showView.setVisibility(View.VISIBLE);
                if(editItem.getShow()!=null){
                    showView.setChecked(editItem.getShow().equals(1)?true:false);
                }else{
                    showView.setChecked(false);
                }

            }else{
                giftView.setChecked(false);
                showView.setVisibility(View.GONE);
                showView.setChecked(false);
            }
            matuDateView.setValue(editItem.getMatuDate());
            outTaxView.setValue(editItem.getOutTax());
            notesView.setText(editItem.getNotes());

        }else{
            skuView.clearValue();
            specView.setText("");
            modelView.setText("");
            // New items start in the warehouse passed to the constructor, with quantity 1 and zero
            // prices.
            whnoView.setValue(whno,whName);
            unitidView.clearValue();
            qtyView.setValue(1);
            oriSalesPriceView.setValue(0);
            oriSalesAmtView.setValue(0);
            discountView.setValue(discount);
            disAmtView.setValue(0);
            // With no original amount yet, the discount-amount bound starts at 0.
            disAmtView.setMaxValue(0);
            salesPriceView.setValue(0);
            salesAmtView.setValue(0);
            giftView.setChecked(false);
            showView.setVisibility(View.GONE);
            showView.setChecked(false);
            matuDateView.clear();
            outTaxView.setValue(0);
            notesView.setText("");
        }
    }

    /**
     * Looks up the unit price and discount for the current organisation, contract, warehouse,
     * product and unit, then applies them and recalculates the amounts.
     */
    @SuppressLint("HandlerLeak")
    private void findPriceAndDiscount(){
        // The Handler is bound to the looper of the thread that calls this method, so the field
        // updates in handleMessage run there whatever thread the request callback uses.
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                HashMap<String, Object> result = (HashMap<String, Object>) msg.getData().getSerializable("priceResult");
                // With no price in the result the unit price falls back to 0 rather than keeping
                // the old product's price.
                if(result.get("price") != null){
                    oriSalesPriceView.setValue((Number)result.get("price"));
                }else{
                    oriSalesPriceView.setValue(0);
                }
                // The server discount replaces the field only while it is exactly 100; any other
                // value the user or the default set is kept. For example, with the field at 90 and
                // a server discount of 85, the field stays at 90.
                if(Double.valueOf(discountView.getValue().doubleValue()).compareTo(Double.valueOf(100))==0){
                    discountView.setValue(((Number)result.get("discount")).doubleValue());
                }
                calAmt();
            }
        };

        // The warehouse, product and unit are read from the pickers at call time, so they reflect
        // the selection that triggered the lookup.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orgCode", orgCode);
        params.put("conno", conno);
        params.put("whno", whnoView.getValue());
        params.put("skuno", skuView.getValue());
        params.put("unitid", unitidView.getValue());

        RequestUtil.sendRequestInfo(activity , "getSkuPrice!findSalesPrice.action", params, new MyLoginResultCallback(activity){
            @Override
            protected void onSuccessComplete(RequestInfo requestInfo,
                                             TransportResult result, Object resultObject) {
                // The JSON result is turned into a HashMap so it can travel in a Bundle as a
                // Serializable.
                JsonObject resultJson = (JsonObject)resultObject;
                HashMap<String, Object> resultMap = resultJson.toBean(HashMap.class);

                // Binding the message to the handler makes sendMessage deliver it to handleMessage
                // above.
                Message message = Message.obtain(handler);
                Bundle bundle = new Bundle(1);
                bundle.putSerializable("priceResult", resultMap);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
    }

    //根据原销售额和数量计算原售价
    private void calPrice(){
        // Unit price equals original amount divided by quantity, e.g. 25 over 2 gives 12.5. A zero
        // quantity cannot be divided, so it is set to 1 and the price takes the whole amount.
        if(!qtyView.getValue().equals(new Double(0))){
            oriSalesPriceView.setValue(MathUtil.div(oriSalesAmtView.getValue().doubleValue(), qtyView.getValue().doubleValue()));
        }else{
            qtyView.setValue(new Double(1));
            oriSalesPriceView.setValue(oriSalesAmtView.getValue());
        }
        calDis();
    }

    //根据数量和售价计算销售金额
    private void calAmt(){
        // Original amount equals price times quantity, e.g. 10 times 3 gives 30, and this becomes
        // the upper bound for the discount amount.
        oriSalesAmtView.setValue(MathUtil.mul(oriSalesPriceView.getValue().doubleValue(), qtyView.getValue().doubleValue()));
        disAmtView.setMaxValue(oriSalesAmtView.getValue());
        calDis();
    }

    //根据原售价和折扣计算折后商品单价、折后销售总额和优惠金额
    private void calDis(){
        // The discount is a percentage, so it is divided by 100 at scale 12 first. With price 10
        // and discount 90 this gives 10 times 0.9, which is 9.
        Double salesPrice=MathUtil.mul(oriSalesPriceView.getValue().doubleValue(), MathUtil.div(discountView.getValue().doubleValue(), 100, 12));
        salesPriceView.setValue(salesPrice);
        // Continuing the example, 9 times a quantity of 3 gives 27, and the discount amount below
        // is 30 minus 27, which is 3.
        salesAmtView.setValue(MathUtil.mul(salesPrice, qtyView.getValue().doubleValue()));
        disAmtView.setValue(MathUtil.sub(oriSalesAmtView.getValue().doubleValue(), salesAmtView.getValue().doubleValue()));
    }

    //根据原销售额和优惠金额计算折后额和折扣
    private void calDiscount(){
        // Works backwards from the discount amount: with an original amount of 30 and a discount
        // amount of 6, the sales amount is 24.
        salesAmtView.setValue(MathUtil.sub(oriSalesAmtView.getValue().doubleValue(), disAmtView.getValue().doubleValue()));
        // With quantity 3 the sales price is 24 over 3, which is 8, at scale 6; with a zero
        // quantity the original price is used as is.
        if(qtyView.getValue().doubleValue()!= 0){
            salesPriceView.setValue(MathUtil.div(salesAmtView.getValue().doubleValue(), qtyView.getValue().doubleValue(), 6));
        }else{
            salesPriceView.setValue(oriSalesPriceView.getValue());
        }
        // The percentage is 24 times 100 over 30, which is 80; with a zero original amount no
        // percentage can be derived, so the field keeps its value.
        if(oriSalesAmtView.getValue().doubleValue()!=0){
            discountView.setValue(MathUtil.div(MathUtil.mul(salesAmtView.getValue().doubleValue(), 100)
                    , oriSalesAmtView.getValue().doubleValue(), 10));
        }

    }

    /**
     * Returns false and shows an error toast when no product is chosen.
     */
    private boolean checkSku(){
        boolean result = true;
        if(skuView.isEmpty()){
            ToastRequestErrorInfoService.showErrorMessage(getContext(), getContext().getResources()
                    .getText(R.string.skuNullError));
            result = false;
        }
        return result;
    }

    /**
     * Returns false and shows an error toast when no warehouse is chosen.
     */
    private boolean checkWhno(){
        boolean result = true;
        if(whnoView.isEmpty()){
            ToastRequestErrorInfoService.showErrorMessage(getContext(), getContext().getResources()
                    .getText(R.string.whnoNullError));
            result = false;
        }
        return result;
    }

    /**
     * Returns false and shows an error toast when no unit is chosen.
     */
    private boolean checkUnit(){
        boolean result = true;
        if(unitidView.isEmpty()){
            ToastRequestErrorInfoService.showErrorMessage(getContext(), getContext().getResources()
                    .getText(R.string.unitNullError));
            result = false;
        }
        return result;
    }

    /**
     * Receives each saved item together with the dialog's mode and, in edit mode, the index it was
     * opened with.
     */
    public interface OnSaveListener {
        void save(boolean editFlag, CustomerChangeOutItemValueObjectForAndroid editItem,
                  int editIndex);
    }
}
