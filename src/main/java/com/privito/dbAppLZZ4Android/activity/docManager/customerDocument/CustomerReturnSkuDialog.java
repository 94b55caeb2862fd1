/*
 * A dialog for adding a customer-return line item or editing an existing one: SKU, warehouse,
 * unit, quantity, prices, discount, gift flag, shelf life and dates. The constructor records
 * either add-mode context (customer, contract, default warehouse, contract discount) or edit-mode
 * context (the item and its index). onCreate binds the views, wires the change listeners and then
 * calls resetDialog to fill the form from that state. Choosing a SKU or unit asks the server for a
 * price and discount, and the reply is posted to a Handler that fills the price fields, which
 * calAmt, calPrice, calDis and calDiscount then keep consistent. Save validates SKU, warehouse and
 * unit, copies the form into an item, passes it to the OnSaveListener, then either closes the
 * dialog (edit) or clears it for the next entry (add).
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
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerReturnItemValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.datePick.DatePickText;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemSaleUnit;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemSkuMain;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemWarehouse;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.customerDocumentValueObject.customerReturnValueObject.CustomerReturnItemValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: CustomerReturnSkuDialog
 * @Description: 添加或编辑客户退货商品细单
 */
public class CustomerReturnSkuDialog extends Dialog {

    /**
     * The view fields are only assigned in onCreate, so resetDialog, the calculation methods and
     * the price lookup must not run before the dialog is created.
     */
    private DynamicItemSkuMain skuView;
    private TextView specView;
    private TextView modelView;
    private DynamicItemWarehouse whnoView;
    private DynamicItemSaleUnit unitidView;
    private NumberEditText qtyView;
    private NumberEditText oriSalesPriceView;
    private NumberEditText oriSalesAmtView;
    private NumberEditText discountView;
    private NumberEditText salesPriceView;
    private NumberEditText salesAmtView;
    private NumberEditText disAmtView;
    private CheckBox giftView;
    private NumberEditText shelfLifeView;
    private DatePickText prodDateView;
    private DatePickText matuDateView;
    private NumberEditText outTaxView;
    private EditText notesView;
    private Button saveButton;
    private NumberEditText packageQtyView;

    /**
     * Called by the save button only after validation passes. In add mode a new item is passed
     * each time and index keeps the int default of 0. In edit mode the same editItem object,
     * updated in place, is passed with editIndex.
     */
    public interface OnSaveListener {
        /**
         * 保存按钮点击事件监听器
         * @param editFlag 是否为编辑模式
         * @param item 表单内容
         * @param index 编辑索引(仅编辑模式使用)
         */
        void save(boolean editFlag, CustomerReturnItemValueObjectForAndroid item, int index);
    }

    // 客户编码、合同编码、仓库编码、仓库名称、折扣
    private String orgCode;
    /**
     * Sent as the contract parameter of the price lookup in findPriceAndDiscount.
     */
    private String conno;
    /**
     * whno, whName and discount are set only by initAdd and stay null in edit mode; resetDialog
     * reads them only in add mode.
     */
    private String whno;
    private String whName;
    private Number discount;

    // 是否为编辑模式
    private boolean editFlag = false;

    // 编辑索引和编辑内容
    private int editIndex;
    /**
     * Save casts this object to CustomerReturnItemValueObjectForAndroid and writes the form into
     * it, so in edit mode the caller's object must be that subtype and is changed directly.
     */
    private CustomerReturnItemValueObject editItem;
    
    // 活动对象
    private Context activity;
    // 保存按钮点击事件监听器
    private OnSaveListener onSaveListener;
    
    /**
     * Holds the original price from the moment the gift box was checked, so unchecking can restore
     * it; it starts at 0, so unchecking without an earlier check restores a zero price.
     */
    private Number oldOriSalesPrice = new Double(0.00d);  // 最后一次的原售价
    
    /**
     * Arguments the chosen mode does not use are ignored: edit mode drops whno, whName and
     * discount, and add mode drops editIndex and editItem. No view work happens here because the
     * views only exist after onCreate.
     */
    public CustomerReturnSkuDialog(Context activity, boolean editFlag, int editIndex,
            CustomerReturnItemValueObject editItem, String orgCode, String conno,
            String whno, String whName, Number discount,
            OnSaveListener onSaveListener) {
        super(activity);

        if (editFlag) {
            this.initEdit(activity, editIndex, editItem, orgCode, conno, onSaveListener);
        } else {
            this.initAdd(activity, orgCode, conno, whno, whName, discount, onSaveListener);
        }

    }

    /**
     * 初始化为新增模式
     * @param activity 活动对象
     * @param orgCode 客户编码
     * @param conno 合同编码
     * @param whno 仓库编码
     * @param whName 仓库名称
     * @param discount 合同折扣
     * @param onSaveListener 保存按钮点击事件监听器
     */
    private void initAdd(Context activity, String orgCode, String conno, String whno,
            String whName, Number discount, OnSaveListener onSaveListener) {

        this.editFlag = false;  // 模式设置为新增模式

        // 保存输入数据
        this.activity = activity;
        this.orgCode = orgCode;
        this.conno = conno;
        this.whno = whno;
        this.whName = whName;
        this.discount = discount;
        this.onSaveListener = onSaveListener;

    }

    /**
     * 初始化为编辑模式
     * @param activity 活动对象
     * @param editIndex 编辑索引
     * @param editItem 编辑内容
     * @param orgCode 客户编码
     * @param conno 合同编码
     * @param onSaveListener 保存按钮点击事件监听器
     */
    private void initEdit(Context activity, int editIndex, CustomerReturnItemValueObject editItem,
            String orgCode, String conno, OnSaveListener onSaveListener) {

        this.editFlag = true;  // 模式设置为编辑模式
        
        // 保存输入数据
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
        // Every id looked up below must exist in this layout with the matching widget type, or the
        // casts fail.
        setContentView(R.layout.customer_return_sku_view);

        // 从资源文件获取控件
        skuView = (DynamicItemSkuMain) findViewById(R.id.skuno);
        specView = (TextView) findViewById(R.id.spec);
        modelView = (TextView) findViewById(R.id.model);
        packageQtyView = (NumberEditText) findViewById(R.id.packageQty);
        whnoView = (DynamicItemWarehouse) findViewById(R.id.whno);
        unitidView = (DynamicItemSaleUnit) findViewById(R.id.unitid);
        qtyView = (NumberEditText) findViewById(R.id.qty);
        oriSalesPriceView = (NumberEditText) findViewById(R.id.oriSalesPrice);
        oriSalesAmtView = (NumberEditText) findViewById(R.id.oriSalesAmt);
        discountView = (NumberEditText) findViewById(R.id.discount);
        salesPriceView = (NumberEditText) findViewById(R.id.salesPrice);
        salesAmtView = (NumberEditText) findViewById(R.id.salesAmt);
        disAmtView = (NumberEditText) findViewById(R.id.disAmt);
        giftView = (CheckBox) findViewById(R.id.gift);
        shelfLifeView = (NumberEditText) findViewById(R.id.shelfLife);
        prodDateView = (DatePickText) findViewById(R.id.prodDate);
        matuDateView = (DatePickText) findViewById(R.id.matuDate);
        outTaxView = (NumberEditText) findViewById(R.id.outTax);
        notesView = (EditText) findViewById(R.id.notes);
        saveButton = (Button) findViewById(R.id.saveButton);

        // 设置对话框组件的属性和事件

        // 商品编码弹出引用设置
        skuView.addBasicParam("orgcode", orgCode);
        // The SKU picker receives the customer code and warehouse code as fixed query parameters,
        // so its lookup is scoped to them.
        skuView.addBasicParam("whno", whno);
        // Picking a SKU replaces everything that depends on the SKU (spec, model, unit, package
        // quantity, tax, gift, dates, shelf life) before prices are fetched, so no value from the
        // previous SKU remains.
        skuView.setChooseListener(new DynamicItemChoose.OnChooseListener() {

            @Override
            public void onChoose(Map<Integer, Object> data) {
                                
                // 设置特征和规格
                specView.setText(ToolUtil.changeObject2String(data.get(R.id.spec)));  // 设置特征
                modelView.setText(ToolUtil.changeObject2String(data.get(R.id.model)));  // 设置规格

                // 设置商品可选计量单位控件
                unitidView.clearValue();  // 先清空销售计量单位控件
                // The unit picker is filtered by the chosen SKU code, so only that SKU's units can
                // be picked afterwards.
                unitidView.addBasicParam("skuno", data.get(R.id.skuno));  // 设置商品编码
                unitidView.setValue(
                        "",  // 无法根据商品编码获得计量单位编码，设置空字符串
                        ToolUtil.changeObject2String(data.get(R.id.salUnit))
                    );  // 设置计量单位名称
                // The package quantity defaults to 1 until a unit is picked, because the unit code
                // is unknown at this point.
                packageQtyView.setValue(1);  // 默认为1，可调整
                outTaxView.setValue((Number) data.get(R.id.outTax));  // 设置增值税率
                
                giftView.setChecked(false);  // 设置默认为非赆品
                prodDateView.clear();  // 清空生产日期
                matuDateView.clear();  // 清空有效期至
                String shelfLifeString = ToolUtil.changeObject2String(data.get(R.id.shelfLife));
                // A missing or blank shelf life falls back to 1000, the same default used in
                // resetDialog.
                if (shelfLifeString == null || shelfLifeString.trim().length() == 0) {
                    shelfLifeView.setValue(1000);  // 保质期为空时设置为默认1000
                } else {
                    // The text is parsed as a double and truncated, so "365.0" gives 365; text
                    // that is not a number throws NumberFormatException.
                    shelfLifeView.setValue(Double.valueOf(shelfLifeString).intValue());
                }

                // 查找价格和优惠
                findPriceAndDiscount();

            }

        });

        // 设置商品可选计量单位事件监听器
        unitidView.setChooseListener(new DynamicItemChoose.OnChooseListener() {
            
            @Override
            public void onChoose(Map<Integer, Object> data) {
                
                // The package quantity comes from the chosen unit row, and the price is fetched
                // again because the unit code is one of the lookup parameters.
                packageQtyView.setValue((Number) data.get(R.id.packageQty));
                
                // 查找价格和优惠
                findPriceAndDiscount();

            }
            
        });

        // 仓库参考弹出引用设置
        whnoView.addBasicParam("orgcode", orgCode);

        // 设置销售数量改变监听器
        qtyView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                // Quantity is an input to the original amount, so the whole chain of amount, sales
                // price, sales amount and discount amount is recalculated.
                calAmt();
            }
        });

        // 设置原售价
        oriSalesPriceView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                calAmt();
            }
        });

        // 设置原售金额改变监听器
        oriSalesAmtView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                // Editing the original amount directly works backwards to the unit price
                // (calPrice) instead of forwards.
                calPrice();
            }
        });

        // 设置折扣改变监听器
        discountView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                // A new discount percentage drives the sales price and amount, and the discount
                // amount is then derived from them.
                calDis();
            }
        });

        // 设置优惠金额改变监听器
        disAmtView.setOnChangedListener(new NumberEditText.OnChangedListener() {
            @Override
            public void onChanged(Number oldValue, Number newValue) {
                // Editing the discount amount works backwards to the sales amount, sales price and
                // discount percentage.
                calDiscount();
            }
        });

        // 设置赆品改变监听器
        giftView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A gift keeps the current price so it can be restored, then sets the price to
                // zero and recalculates. Original amount, sales amount and discount amount all
                // become 0. The price, amount and discount-amount fields are locked; the discount
                // percentage stays editable.
                if (isChecked) {
                    oldOriSalesPrice = oriSalesPriceView.getValue();  // 保存原售价
                    oriSalesPriceView.setValue(0);  // 设置原售价为零
                    calAmt();
                    oriSalesPriceView.setReadOnly(true);  // 设置原售单只读
                    oriSalesAmtView.setReadOnly(true);
                    disAmtView.setReadOnly(true);
                } else {
                    // Restores the price saved when the box was checked, recalculates the amounts
                    // from it and unlocks the fields.
                    oriSalesPriceView.setValue(oldOriSalesPrice);  // 恢复数据
                    calAmt();
                    oriSalesPriceView.setReadOnly(false);  // 设置原售单可编辑
                    oriSalesAmtView.setReadOnly(false);
                    disAmtView.setReadOnly(false);
                }

            }
        });

        // 生产日期设置
        prodDateView.setOnChangedListener(new DatePickText.OnChangedListener() {
            public void onChanged(Date oldValue, Date newValue) {
                System.out.println(newValue);
                // Derives the expiry date from the shelf life and the new production date through
                // ToolUtil.calMatuDate, which also receives the current expiry date.
                matuDateView.setValue(ToolUtil.calMatuDate(shelfLifeView.getValue(),
                        newValue, matuDateView.getValue()));  // 计算有效期至
                System.out.println(matuDateView.getValueAsString());
            }
        });

        // 有效期至设置
        matuDateView.setOnChangedListener(new DatePickText.OnChangedListener() {
            @Override
            public void onChanged(Date oldValue, Date newValue) {
                // The reverse of the production-date listener: a new expiry date and the shelf
                // life give the production date through ToolUtil.calProdDate, which also receives
                // the current production date.
                prodDateView.setValue(ToolUtil.calProdDate(shelfLifeView.getValue(),
                        newValue, prodDateView.getValue()));  // 计算生产日期
            }
        });

        // 保存按钮
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 数据检查
                if (   !checkSku() || !checkWhno() || !checkUnit()  ) {
                    return;
                }

                // 设置编辑DTO或新建DTO
                CustomerReturnItemValueObjectForAndroid item = (CustomerReturnItemValueObjectForAndroid) (
                            editFlag ? editItem : new CustomerReturnItemValueObjectForAndroid()
                        );

                // 设置表单值
                item.setSkuno(skuView.getValue());  // 商品编码
                item.setSkuName(skuView.getDisplayValue());  // 商品名称
                // getText is checked for null so a missing text becomes "" rather than throwing.
                item.setSpec(specView.getText() != null ?
                        specView.getText().toString() : "");  // 特征
                item.setModel(modelView.getText() !=null ?
                        modelView.getText().toString() : "");  // 规格
                item.setWhno(whnoView.getValue());
                item.setWhName(whnoView.getDisplayValue());
                item.setUnitid(unitidView.getValue());
                item.setSalUnit(unitidView.getDisplayValue());
                // The numeric fields are read with getValue().doubleValue(), so each must hold a
                // number at save time.
                item.setQty(qtyView.getValue().doubleValue());  // 销售数量
                item.setOriSalesPrice(oriSalesPriceView.getValue().doubleValue());  // 原销售价
                item.setOriSalesAmt(oriSalesAmtView.getValue().doubleValue());  // 原销售金额
                item.setDiscount(discountView.getValue().doubleValue());  // 折扣
                item.setDisAmt(disAmtView.getValue().doubleValue());  // 优惠金额
                item.setSalesPrice(salesPriceView.getValue().doubleValue());  // 销售单价
                item.setSalesAmt(salesAmtView.getValue().doubleValue());  // 销售金额
                // The gift flag is stored as 1 or 0, the same encoding resetDialog reads back with
                // equals(1).
                item.setGift(giftView.isChecked() ? 1 : 0);  // 是否赆品
                item.setOutTax(outTaxView.getValue().doubleValue());  // 销项税
                item.setNotes(notesView.getText() != null ?
                        notesView.getText().toString() : "");  // 备注
                item.setShelfLife(shelfLifeView.getValue().intValue());  // 保质期
                item.setProdDate(prodDateView.getValue());  // 生产日期
                item.setMatuDate(matuDateView.getValue());  // 有效期至

                // 调用保存按钮点击事件监听器的save()方法
                if (onSaveListener != null) {
                    // The listener is optional; without one the form is still closed or reset
                    // below.
                    onSaveListener.save(editFlag, item, editIndex);
                }
                
                // After an edit the dialog closes, because editItem has been written. After an add
                // the form is cleared so the next item can be entered without reopening.
                if (editFlag) {
                    dismiss();  // 保存修改后，关闭对话框
                } else {
                    resetDialog();  // 保存新增商品后，初始化对话框
                }

            }
        });

        // Runs after every listener is installed, so setting values can fire them.
        // CheckBox.setChecked fires its listener when the state changes, so restoring a gift item
        // zeroes its price and recalculates the amounts, just as a manual check does.
        resetDialog();  // 恢复初始状态

        // 设置对话框标题
        if (editFlag) {
            this.setTitle("修改商品");
        } else {
            this.setTitle("新增商品");
        }

    }

    /**
     * 恢复初始状态
     */
    private void resetDialog() {

        // Edit mode copies every field of editItem into the form. Add mode clears the form to its
        // defaults, keeping the default warehouse and the contract discount.
        if (editFlag) {  // 编辑模式

            // 设置组件初始化表单值
            skuView.setValue(editItem.getSkuno(), editItem.getSkuName());  // 商品编码
            specView.setText(editItem.getSpec());  // 特征
            modelView.setText(editItem.getModel());  // 规格
            whnoView.setValue(editItem.getWhno(), editItem.getWhName());
            // As when a SKU is picked, the unit picker is filtered by the item's SKU so the user
            // can still change the unit.
            unitidView.addBasicParam("skuno", editItem.getSkuno());
            unitidView.setValue(editItem.getUnitid(), editItem.getSalUnit());
            qtyView.setValue(editItem.getQty());  // 销售数量
            oriSalesPriceView.setValue(editItem.getOriSalesPrice());  // 原销售价
            oriSalesAmtView.setValue(editItem.getOriSalesAmt());  // 原销售金额
            discountView.setValue(editItem.getDiscount());  // 折扣
            disAmtView.setValue(editItem.getDisAmt());  // 优惠金额
            // Caps the discount amount at the original amount, the same limit calAmt keeps.
            disAmtView.setMaxValue(editItem.getOriSalesAmt());
            salesPriceView.setValue(editItem.getSalesPrice());  // 销售单价
            salesAmtView.setValue(editItem.getSalesAmt());  // 销售金额
            // getGift is compared with equals against the Integer 1, so only an Integer 1 counts
            // as a gift; a null value would throw.
            if (editItem.getGift().equals(1)) {
                giftView.setChecked(true);  // 是否赆品
            } else {
                giftView.setChecked(false);
            }
            // A null shelf life becomes 1000, the same default used when a SKU without a shelf
            // life is picked.
            shelfLifeView.setValue(editItem.getShelfLife() != null ?
                    editItem.getShelfLife().intValue() : 1000);  // 保质期,保质期为空时设置为默认1000
            prodDateView.setValue(editItem.getProdDate());  // 生产日期
            matuDateView.setValue(editItem.getMatuDate());  // 有效期至
            outTaxView.setValue(editItem.getOutTax());  // 销项税
            notesView.setText(editItem.getNotes());  // 备注

        } else {  // 新增模式

            // 恢复组件初始化表单值
            skuView.clearValue();  // 商品编码
            specView.setText("");  // 特征
            modelView.setText("");  // 规格
            // New lines start in the warehouse passed to the constructor; the user can change it
            // per item.
            whnoView.setValue(whno, whName);
            unitidView.clearValue();
            // Quantity starts at 1, and the price, amount and discount-amount fields start at 0.
            qtyView.setValue(1);  // 销售数量
            oriSalesPriceView.setValue(0);  // 原销售价
            oriSalesAmtView.setValue(0);  // 原销售金额
            // Each new line starts with the contract discount. The price lookup replaces it only
            // while it is exactly 100.
            discountView.setValue(discount);  // 折扣
            disAmtView.setValue(0);  // 优惠金额
            // The cap stays 0 until calAmt raises it to the real original amount.
            disAmtView.setMaxValue(0);
            salesPriceView.setValue(0);  // 销售单价
            salesAmtView.setValue(0);  // 销售金额
            giftView.setChecked(false);;  // 是否赆品
            shelfLifeView.setValue(1000);  // 保质期
            prodDateView.clear();  // 生产日期
            matuDateView.clear();  // 有效期至
            outTaxView.setValue(0);  // 销项税
            notesView.setText("");  // 备注

        }

    }

    /**
     * 查找价格和优惠
     */
    private void findPriceAndDiscount() {
        
        // 查找销售退货商品价格的结果处理器
        @SuppressWarnings("unchecked")
        final Handler handler = new Handler() {
            // The Handler is created on the thread that calls findPriceAndDiscount (the UI thread,
            // from the picker listeners), so handleMessage updates the views there even though the
            // response arrives in a network callback.
            @Override
            public void handleMessage(Message msg) {

                // 获取结果
                HashMap<String, Object> result =
                        (HashMap<String, Object>) msg.getData().getSerializable("priceResult");
                
                // 设置原售价
                if (result.get("price") != null) {
                    // With no price returned, the original price becomes 0 instead of keeping the
                    // previous SKU's value.
                    oriSalesPriceView.setValue((Number) result.get("price"));
                } else {
                    oriSalesPriceView.setValue(0);
                }

                // 设置折扣
                if (Double.valueOf(discountView.getValue().doubleValue())
                        .compareTo(Double.valueOf(100.0d)) == 0) {
                    // The server discount is applied only when the current discount is exactly
                    // 100. A contract discount of 95 is kept, while 100 is replaced by a returned
                    // discount such as 90.
                    discountView.setValue(((Number) result.get("discount")).doubleValue());
                }

                // 自动计算金额、单价和优惠金额
                calAmt();
            }
        };

        // 准备请求参数
        Map<String, Object> params = new HashMap<String, Object>();
        // Customer and contract come from the constructor, while warehouse, SKU and unit are read
        // from the views. Right after a SKU is picked, the unit code is the empty string set in
        // the SKU listener.
        params.put("orgCode", orgCode);
        params.put("conno", conno);
        params.put("whno", whnoView.getValue());
        params.put("skuno", skuView.getValue());
        params.put("unitid", unitidView.getValue());

        // 发送查找销售退货商品价格的请求
        RequestUtil.sendRequestInfo(activity,
                "getSkuPrice!findSalesReturnPrice.action", params,
                new MyLoginResultCallback(activity) {
            // The JSON reply is turned into a HashMap and wrapped in a Bundle under "priceResult",
            // the key handleMessage reads, so the view updates happen through the Handler.
            @Override
            protected void onSuccessComplete(RequestInfo requestInfo,
                    TransportResult result, Object resultObject) {
                // 转换返回数据为Bean
                HashMap<?, ?> resultMap =
                        ((JsonObject) resultObject).toBean(HashMap.class);

                // 向结果处理发送消息
                Message message = Message.obtain(handler);
                // The capacity of one matches the single entry stored in the Bundle.
                Bundle bundle = new Bundle(1);
                bundle.putSerializable("priceResult", resultMap);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });

    }

    /**
     * 由销售数量和原售金额计算原售价
     */
    private void calPrice() {
        
        // With a nonzero quantity the price is amount divided by quantity, for example 50 / 4 =
        // 12.5.
        if (!qtyView.getValue().equals(new Double(0.00d))) {
            oriSalesPriceView.setValue(
                            MathUtil.div(
                                    oriSalesAmtView.getValue().doubleValue(), 
                                    qtyView.getValue().doubleValue()
                            )
                    );
        }else {
            // A zero quantity is forced to 1 to avoid dividing by zero, so the price becomes the
            // whole amount.
            qtyView.setValue(new Double(1));
            oriSalesPriceView.setValue(oriSalesAmtView.getValue());
        }

        // Once the price is known, the sales price, sales amount and discount amount follow from
        // the current discount.
        calDis();

    }

    /**
     * 由销售数量和原售价计算原售金额
     */
    private void calAmt() {

        // Original amount is price times quantity, for example 12.5 × 4 = 50.
        oriSalesAmtView.setValue(
                MathUtil.mul(
                        oriSalesPriceView.getValue().doubleValue(),
                        qtyView.getValue().doubleValue()
                    )
            );
        // Raises or lowers the discount-amount limit to the new original amount, so the discount
        // can never exceed the total.
        disAmtView.setMaxValue(oriSalesAmtView.getValue());  // 设置最大优惠金额

        calDis();

    }

    /**
     * 由折扣和原售价计算销售单价、销售金额、优惠金额
     */
    private void calDis() {

        // The discount is a percentage divided by 100 at 12-decimal scale. With price 20 and
        // discount 85 the sales price is 17; with quantity 3 the sales amount is 51, and the
        // discount amount is the original amount 60 minus 51, which is 9.
        Double salesPrice = MathUtil.mul(
                oriSalesPriceView.getValue().doubleValue(), 
                MathUtil.div(discountView.getValue().doubleValue(),100.0d,12));
        salesPriceView.setValue(salesPrice);
        salesAmtView.setValue(
                MathUtil.mul(salesPrice,qtyView.getValue().doubleValue())
            );
        // Reads the original amount back from its view, so calAmt or calPrice must have updated it
        // first.
        disAmtView.setValue(
                MathUtil.sub(oriSalesAmtView.getValue().doubleValue(),salesAmtView.getValue().doubleValue())
                );
    }

    /**
     * 由优惠金额和原售金额计算折扣、销售单价、销售金额
     */
    private void calDiscount() {

        // The inverse of calDis. With original amount 60 and discount amount 9 the sales amount is
        // 51, and with quantity 3 the sales price is 17 at 6-decimal scale.
        salesAmtView.setValue(
                MathUtil.sub(oriSalesAmtView.getValue().doubleValue(), disAmtView.getValue().doubleValue())
            );  //销售金额
        if(qtyView.getValue().doubleValue()!=0.00d){
            salesPriceView.setValue(
                    MathUtil.div(salesAmtView.getValue().doubleValue(),qtyView.getValue().doubleValue(),6)
                    );  // 销售单价
        }else{  //如果销售数量为零，则销售单价为原售价
            // A zero quantity would divide by zero, so the sales price falls back to the original
            // price.
            salesPriceView.setValue(oriSalesPriceView.getValue());  // 销售单价
        }
        // The discount is the sales amount × 100 / original amount at 10-decimal scale, for
        // example 51 × 100 / 60 = 85. With an original amount of 0 the discount is left unchanged.
        if(oriSalesAmtView.getValue().doubleValue()!=0.00d){  // 避免原售金额为0的情况
            discountView.setValue(
                    MathUtil.div(
                            MathUtil.mul(
                                    salesAmtView.getValue().doubleValue(),
                                    100.0d
                                    ),
                                    oriSalesAmtView.getValue().doubleValue(),
                                    10
                        )
                    );
        }
        
    }

    /**
     * 数据检查(商品编号)
     * @return 是否通过
     */
    private boolean checkSku() {
        // An empty SKU shows the skuNullError toast and returns false so the save is stopped.
        if (skuView.isEmpty()) {
            ToastRequestErrorInfoService.showErrorMessage(getContext(),
                    getContext().getResources().getText(R.string.skuNullError));
            return false;
        }
        return true;
    }

    /**
     * 数据检查(仓库编号)
     * @return 是否通过
     */
    private boolean checkWhno() {
        // An empty warehouse shows the whnoNullError toast and returns false.
        if (whnoView.isEmpty()) {
            ToastRequestErrorInfoService.showErrorMessage(getContext(),
                    getContext().getResources().getText(R.string.whnoNullError));
            return false;
        }
        return true;
    }

    /**
     * 数据检查(销售计量单位)
     * @return 是否通过
     */
    private boolean checkUnit() {
        // The unit picker decides by its own isEmpty; on failure it shows the unitNullError toast
        // and returns false.
        if (unitidView.isEmpty()) {
            ToastRequestErrorInfoService.showErrorMessage(getContext(),
                    getContext().getResources().getText(R.string.unitNullError));
            return false;
        }
        return true;
    }

}
