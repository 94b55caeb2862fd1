/*
 * Shows a dialog for adding one line item to a customer sale document or editing an existing one.
 * The constructors pick add or edit mode. onCreate binds the views, attaches listeners and then
 * fills the fields through resetDialog, either from the edited item or from the defaults passed
 * in. Choosing a SKU or a unit asks the server for a price, and the reply is posted back through a
 * Handler. The amount methods keep original price, original amount, discount percentage, sales
 * price, sales amount and discount amount in step. Saving checks SKU, warehouse and unit, copies
 * every field into an item, hands it to the OnSaveListener, then closes (edit) or clears for the
 * next entry (add).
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
import com.privito.dbAppLZZ4Android.model.document.customer.CustomerSaleItemValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.datePick.DatePickText;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemSaleUnit;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemSkuMain;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemWarehouse;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.HashMap;
import java.util.Map;

/*新增修改销售明细*/
public class CustomerSaleSkuDialog extends Dialog {
	private int editIndex;													//如果是修改，会有此参数，编辑的数据索引
	private CustomerSaleItemValueObjectForAndroid editItem;					//如果是修改，会有此参数，编辑的数据
	
	/**
	 * Context kept for the price request and its login-aware callback; getContext() is used for
	 * the error toasts.
	 */
	private Context activity;
	private String orgCode;
	private String conno;
	/**
	 * Default warehouse code for add mode; it is also given to the SKU picker as a basic param, so
	 * in edit mode that param is null.
	 */
	private String whno;
	/**
	 * Display name paired with whno when the warehouse field is reset in add mode.
	 */
	private String whName;
	/**
	 * Default discount percentage written into the discount field whenever add mode resets; it
	 * stays null in edit mode.
	 */
	private Number discount;
	private Number oldOriSalesPrice = new Double(0);		 				//用于当赠品由返回时取消赠品时设置
	private boolean editFlag = false;										//true为修改，false为新增
	/**
	 * May be null; the save click checks for that before calling it.
	 */
	private OnSaveListener onSaveListener;	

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
	private NumberEditText disAmtView;
	private CheckBox giftView;
	private CheckBox showView;
	private DatePickText matuDateView;
	private NumberEditText outTaxView;
	private EditText notesView;
	private Button saveButton;
	
    /**
     * Add-mode constructor: the warehouse and discount given here become the defaults for every
     * new item entered.
     */
    public CustomerSaleSkuDialog(Context context, 
    		String orgCode, 
    		String conno, 
    		String whno, 
    		String whName, 
    		Number discount,
    		OnSaveListener onSaveListener){
        super(context);
        this.initAdd(context, orgCode, conno, whno, whName, discount, onSaveListener);
    }
    
    /**
     * Edit-mode constructor: the fields are loaded from editItem, and the warehouse and discount
     * defaults stay null.
     */
    public CustomerSaleSkuDialog(Context context, 
    		int editIndex, 
    		CustomerSaleItemValueObjectForAndroid editItem, 
    		String orgCode, 
    		String conno, 
    		OnSaveListener onSaveListener){
        super(context);
        this.initEdit(context, editIndex, editItem, orgCode, conno, onSaveListener);
    }
    
    /**
     * Picks the mode from editFlag; the arguments the other mode would need are ignored (edit mode
     * drops whno, whName and discount; add mode drops editIndex and editItem).
     */
    public CustomerSaleSkuDialog(Context context,
    		boolean editFlag,
    		int editIndex, 
    		CustomerSaleItemValueObjectForAndroid editItem, 
    		String orgCode, 
    		String conno,
    		String whno, 
    		String whName, 
    		Number discount,
    		OnSaveListener onSaveListener){
        super(context);
        if(editFlag)
        	this.initEdit(context, editIndex, editItem, orgCode, conno, onSaveListener);
        else
        	this.initAdd(context, orgCode, conno, whno, whName, discount, onSaveListener);
    }
    
    /**
     * Leaves editIndex at 0 and editItem at null, so add-mode saves report index 0 to the
     * listener.
     */
    private void initAdd(Context context, String orgCode, String conno, String whno, String whName, Number discount, OnSaveListener onSaveListener){
    	this.editFlag = false;
    	this.activity = context;
    	this.orgCode = orgCode;
    	this.conno = conno;
    	this.whno = whno;
    	this.whName = whName;
    	this.discount = discount;
    	this.onSaveListener = onSaveListener;
    }
    
    /**
     * Does not set whno, whName or discount; resetDialog's edit branch reads only editItem, so
     * they are not needed.
     */
    private void initEdit(Context context,  int editIndex, CustomerSaleItemValueObjectForAndroid editItem, String orgCode, String conno, OnSaveListener onSaveListener){
    	this.editFlag = true;
    	this.editIndex = editIndex;
    	this.editItem = editItem;
    	this.activity = context;
    	this.orgCode = orgCode;
    	this.conno = conno;
    	this.onSaveListener = onSaveListener;
    }	
    	
    /**
     * Views must be looked up before any listener is attached, and resetDialog must run last so
     * the listeners are in place when the values are first set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        this.setContentView(R.layout.customer_sale_sku_view);
        
        this.skuView = (DynamicItemSkuMain)this.findViewById(R.id.skuno);
        this.specView = (TextView)this.findViewById(R.id.spec);
        this.modelView = (TextView)this.findViewById(R.id.model);
        this.packageQtyView = (NumberEditText)this.findViewById(R.id.packageQty);
        this.whnoView = (DynamicItemWarehouse)this.findViewById(R.id.whno);
        this.unitidView = (DynamicItemSaleUnit)this.findViewById(R.id.unitid);
        this.qtyView = (NumberEditText)this.findViewById(R.id.qty);
        this.oriSalesPriceView = (NumberEditText)this.findViewById(R.id.oriSalesPrice);
        this.oriSalesAmtView = (NumberEditText)this.findViewById(R.id.oriSalesAmt);
        this.discountView = (NumberEditText)this.findViewById(R.id.discount);
        this.salesPriceView = (NumberEditText)this.findViewById(R.id.salesPrice);
        this.salesAmtView = (NumberEditText)this.findViewById(R.id.salesAmt);
        this.disAmtView = (NumberEditText)this.findViewById(R.id.disAmt);
        this.giftView = (CheckBox)this.findViewById(R.id.gift);
        this.showView = (CheckBox)this.findViewById(R.id.show);
        this.matuDateView = (DatePickText)this.findViewById(R.id.matuDate);
        this.outTaxView = (NumberEditText)this.findViewById(R.id.outTax);
        this.notesView = (EditText)this.findViewById(R.id.notes);
        this.saveButton = (Button)this.findViewById(R.id.saveButton);
        
        // Order code and default warehouse are registered with the SKU picker, alongside the unit
        // picker's skuno param.
        this.skuView.addBasicParam("orgcode", this.orgCode);
        this.skuView.addBasicParam("whno", this.whno);
        // A new SKU resets the dependent fields: the unit is set to the SKU's sales unit name with
        // an empty id, package qty becomes 1, and gift is cleared. Clearing gift fires the gift
        // listener if it was checked, which restores the saved price and unlocks the price fields.
        // The price lookup then runs.
        this.skuView.setChooseListener(new DynamicItemChoose.OnChooseListener(){
			@Override
			public void onChoose(Map<Integer, Object> data) {
				CustomerSaleSkuDialog.this.specView.setText(ToolUtil.changeObject2String(data.get(R.id.spec)));
				CustomerSaleSkuDialog.this.modelView.setText(ToolUtil.changeObject2String(data.get(R.id.model)));
				
				CustomerSaleSkuDialog.this.unitidView.clearValue();
				CustomerSaleSkuDialog.this.unitidView.addBasicParam("skuno", data.get(R.id.skuno));
				CustomerSaleSkuDialog.this.unitidView.setValue("", ToolUtil.changeObject2String(data.get(R.id.salUnit)));
				CustomerSaleSkuDialog.this.packageQtyView.setValue(1);
				
				CustomerSaleSkuDialog.this.outTaxView.setValue((Number)data.get(R.id.outTax));
				CustomerSaleSkuDialog.this.giftView.setChecked(false);
				CustomerSaleSkuDialog.this.showView.setVisibility(View.GONE);
				CustomerSaleSkuDialog.this.showView.setChecked(false);
				CustomerSaleSkuDialog.this.findPriceAndDiscount();
			}
        });
        // Picking a unit updates the package qty and fetches a price again, because the price
        // request includes the unit id.
        this.unitidView.setChooseListener(new DynamicItemChoose.OnChooseListener(){
			@Override
			public void onChoose(Map<Integer, Object> data) {
				CustomerSaleSkuDialog.this.packageQtyView.setValue((Number)data.get(R.id.packageQty));
				CustomerSaleSkuDialog.this.findPriceAndDiscount();
			}
        	
        });
        this.whnoView.addBasicParam("orgcode", this.orgCode);
        // Quantity and original price both lead to the amount (calAmt). The original amount works
        // backwards to the price (calPrice). The discount percentage drives the sales figures
        // (calDis), and the discount amount works backwards to the percentage (calDiscount).
        this.qtyView.setOnChangedListener(new NumberEditText.OnChangedListener(){
			@Override
			public void onChanged(Number oldValue, Number newValue) {
				CustomerSaleSkuDialog.this.calAmt();
			}
        });
        this.oriSalesPriceView.setOnChangedListener(new NumberEditText.OnChangedListener(){
			@Override
			public void onChanged(Number oldValue, Number newValue) {
				CustomerSaleSkuDialog.this.calAmt();
			}
        });
        this.oriSalesAmtView.setOnChangedListener(new NumberEditText.OnChangedListener(){
			@Override
			public void onChanged(Number oldValue, Number newValue) {
				CustomerSaleSkuDialog.this.calPrice();
			}
        });
        this.discountView.setOnChangedListener(new NumberEditText.OnChangedListener(){
			@Override
			public void onChanged(Number oldValue, Number newValue) {
				CustomerSaleSkuDialog.this.calDis();
			}
        });
        this.disAmtView.setOnChangedListener(new NumberEditText.OnChangedListener(){
			@Override
			public void onChanged(Number oldValue, Number newValue) {
				CustomerSaleSkuDialog.this.calDiscount();
			}
        });
        
        // Gift example: price 12, qty 3. Checking gift stores 12, sets the price to 0 and
        // recomputes, so the original amount and sales amount become 0. Unchecking puts 12 back
        // and recomputes an amount of 36. The discount field stays editable in both states.
        this.giftView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){
					// The price must be saved before it is zeroed; otherwise unchecking would
					// restore 0.
					CustomerSaleSkuDialog.this.oldOriSalesPrice = CustomerSaleSkuDialog.this.oriSalesPriceView.getValue();
					CustomerSaleSkuDialog.this.oriSalesPriceView.setValue(0);
					CustomerSaleSkuDialog.this.calAmt();
					// Locking happens after calAmt, so the zeroed amounts are written first and
					// the user cannot type a price or discount amount while the item is a gift.
					CustomerSaleSkuDialog.this.oriSalesPriceView.setReadOnly(true);
					CustomerSaleSkuDialog.this.oriSalesAmtView.setReadOnly(true);
					CustomerSaleSkuDialog.this.disAmtView.setReadOnly(true);
					CustomerSaleSkuDialog.this.showView.setVisibility(View.VISIBLE);
				}else{
					CustomerSaleSkuDialog.this.oriSalesPriceView.setValue(CustomerSaleSkuDialog.this.oldOriSalesPrice);
					CustomerSaleSkuDialog.this.calAmt();
					CustomerSaleSkuDialog.this.oriSalesPriceView.setReadOnly(false);
					CustomerSaleSkuDialog.this.oriSalesAmtView.setReadOnly(false);
					CustomerSaleSkuDialog.this.disAmtView.setReadOnly(false);
					// Unchecking hides the show box but leaves its checked state as it was.
					CustomerSaleSkuDialog.this.showView.setVisibility(View.GONE);
				}
			}
		});
        
        // The checks run in order and stop at the first failure, so only one error toast appears
        // per click.
        this.saveButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(CustomerSaleSkuDialog.this.checkSku()&&
						CustomerSaleSkuDialog.this.checkWhno() &&
						CustomerSaleSkuDialog.this.checkUnit()){
					CustomerSaleItemValueObjectForAndroid item;
					
					// In edit mode the caller's own item object is changed in place rather than
					// copied.
					if(CustomerSaleSkuDialog.this.editFlag)
						item = CustomerSaleSkuDialog.this.editItem;
					else
						item = new CustomerSaleItemValueObjectForAndroid();	
					//物料或单位变动时清除订单号、来源索引和汇总
					if(!CustomerSaleSkuDialog.this.skuView.getValue().equals(item.getSkuno()) ||
							!ToolUtil.changeObject2String(CustomerSaleSkuDialog.this.unitidView.getValue()).equals(ToolUtil.changeObject2String(item.getUnitid()))){
						item.setOrderCode(null);
						item.setSrcTuid(null);
						item.setSummary(null);
					}
					
			    	// Both the code and the display text of each picker are stored, so the item
			    	// can be shown again without another lookup.
			    	item.setSkuno(CustomerSaleSkuDialog.this.skuView.getValue());
			    	item.setSkuName(CustomerSaleSkuDialog.this.skuView.getDisplayValue());
			    	item.setSpec(CustomerSaleSkuDialog.this.specView.getText()!=null?CustomerSaleSkuDialog.this.specView.getText().toString():"");
			    	item.setModel(CustomerSaleSkuDialog.this.modelView.getText()!=null?CustomerSaleSkuDialog.this.modelView.getText().toString():"");
			    	item.setWhno(CustomerSaleSkuDialog.this.whnoView.getValue());
			    	item.setWhName(CustomerSaleSkuDialog.this.whnoView.getDisplayValue());
			    	item.setUnitid(CustomerSaleSkuDialog.this.unitidView.getValue());
			    	item.setSalUnit(CustomerSaleSkuDialog.this.unitidView.getDisplayValue());
			    	// Each numeric field is stored as a primitive double.
			    	item.setQty(CustomerSaleSkuDialog.this.qtyView.getValue().doubleValue());
			    	item.setOriSalesPrice(CustomerSaleSkuDialog.this.oriSalesPriceView.getValue().doubleValue());
			    	item.setOriSalesAmt(CustomerSaleSkuDialog.this.oriSalesAmtView.getValue().doubleValue());
			    	item.setDiscount(CustomerSaleSkuDialog.this.discountView.getValue().doubleValue());
			    	item.setDisAmt(CustomerSaleSkuDialog.this.disAmtView.getValue().doubleValue());
			    	item.setSalesPrice(CustomerSaleSkuDialog.this.salesPriceView.getValue().doubleValue());
			    	item.setSalesAmt(CustomerSaleSkuDialog.this.salesAmtView.getValue().doubleValue());
			    	// Gift and show are kept as 1/0 flags, the same form resetDialog compares
			    	// against with ==1.
			    	item.setGift(CustomerSaleSkuDialog.this.giftView.isChecked()?1:0);
			    	item.setShow(CustomerSaleSkuDialog.this.showView.isChecked()?1:0);
			    	item.setOutTax(CustomerSaleSkuDialog.this.outTaxView.getValue().doubleValue());
			    	item.setNotes(CustomerSaleSkuDialog.this.notesView.getText()!=null?CustomerSaleSkuDialog.this.notesView.getText().toString():"");
			    	item.setMatuDate(CustomerSaleSkuDialog.this.matuDateView.getValue());
			    	
			    	// The listener gets the mode and index so it can replace the entry at
			    	// editIndex or append a new one.
			    	if(CustomerSaleSkuDialog.this.onSaveListener!=null)
			    		CustomerSaleSkuDialog.this.onSaveListener.save(CustomerSaleSkuDialog.this.editFlag, item, CustomerSaleSkuDialog.this.editIndex);
			    	
			    	// Edit mode ends after one save; add mode stays open and resetDialog clears
			    	// the fields for the next item, keeping the same default warehouse and
			    	// discount.
			    	if(CustomerSaleSkuDialog.this.editFlag)
			    		dismiss();	
			    	else
			    		CustomerSaleSkuDialog.this.resetDialog();	
				}
			}
        });
        
        // Because the gift listener is already attached, editing a gift item here runs
        // setChecked(true), which zeroes the original price, recomputes the amounts and locks the
        // price fields.
        this.resetDialog();
        if(this.editFlag)
        	this.setTitle("修改商品");
        else
        	this.setTitle("新增商品");
    }
    
    /**
     * Puts every field back to the edited item's values or to the add-mode defaults; the save
     * click calls it again in add mode.
     */
    private void resetDialog(){
    	if(this.editFlag){
    		this.skuView.setValue(this.editItem.getSkuno(), this.editItem.getSkuName());
    		this.specView.setText(this.editItem.getSpec());
    		this.modelView.setText(this.editItem.getModel());
    		this.whnoView.setValue(this.editItem.getWhno(), this.editItem.getWhName());
    		// The unit picker gets the item's SKU number before its value is set, matching what
    		// choosing a SKU does.
    		this.unitidView.addBasicParam("skuno", this.editItem.getSkuno());
    		this.unitidView.setValue(this.editItem.getUnitid(), this.editItem.getSalUnit());
    		this.qtyView.setValue(this.editItem.getQty());
    		this.oriSalesPriceView.setValue(this.editItem.getOriSalesPrice());
    		this.oriSalesAmtView.setValue(this.editItem.getOriSalesAmt());
    		this.discountView.setValue(this.editItem.getDiscount());
    		this.disAmtView.setValue(this.editItem.getDisAmt());
    		// The largest allowed discount amount is the original amount; calAmt raises the same
    		// limit whenever the amount is recalculated.
    		this.disAmtView.setMaxValue(this.editItem.getOriSalesAmt());
    		this.salesPriceView.setValue(this.editItem.getSalesPrice());
    		this.salesAmtView.setValue(this.editItem.getSalesAmt());
    		// A null show flag counts as unchecked; show is visible only for gift items.
    		if(this.editItem.getGift()==1){	
    			this.giftView.setChecked(true);
    			this.showView.setVisibility(View.VISIBLE);
				if(this.editItem.getShow()!=null)
					this.showView.setChecked(this.editItem.getShow()==1?true:false);
				else
					this.showView.setChecked(false);
    		}else{
    			this.giftView.setChecked(false);
    			this.showView.setVisibility(View.GONE);
    			this.showView.setChecked(false);
    		}
    		this.matuDateView.setValue(this.editItem.getMatuDate());
    		this.outTaxView.setValue(this.editItem.getOutTax());
    		this.notesView.setText(this.editItem.getNotes());
    	}else{
    		this.skuView.clearValue();
    		this.specView.setText("");
    		this.modelView.setText("");
    		this.whnoView.setValue(this.whno, this.whName);
    		this.unitidView.clearValue();
    		// A new item starts at qty 1, price 0 and the default discount, so every amount begins
    		// at 0.
    		this.qtyView.setValue(1);
    		this.oriSalesPriceView.setValue(0);
    		this.oriSalesAmtView.setValue(0);
    		this.discountView.setValue(this.discount);
    		this.disAmtView.setValue(0);
    		// A zero limit keeps the discount amount at 0 until calAmt sets a real original
    		// amount.
    		this.disAmtView.setMaxValue(0);
    		this.salesPriceView.setValue(0);
    		this.salesAmtView.setValue(0);
    		this.giftView.setChecked(false);
    		this.showView.setVisibility(View.GONE);
    		this.showView.setChecked(false);
    		this.matuDateView.clear();
    		this.outTaxView.setValue(0);
    		this.notesView.setText("");
    	}
    }
    
    /**
     * Sends the order code, conno and the current warehouse, SKU and unit to the price action. The
     * success callback turns the JSON reply into a HashMap and wraps it in a Bundle under
     * "priceResult". It posts the Bundle to a Handler built here on the calling thread's Looper,
     * so the views are changed from that thread and not from the callback.
     */
    private void findPriceAndDiscount(){
    	Handler handler = new Handler(){
			@SuppressWarnings("unchecked")
			@Override
			public void handleMessage(Message msg){
    			Map<String, Object> result = (HashMap<String, Object>)msg.getData().getSerializable("priceResult");
    			// A missing price sets the original price to 0, so the amounts drop to 0.
    			if(result.get("price")!=null)
    				CustomerSaleSkuDialog.this.oriSalesPriceView.setValue((Number)result.get("price"));
    			else
    				CustomerSaleSkuDialog.this.oriSalesPriceView.setValue(0);
    			// The server discount replaces the field only when it is exactly 100. A default of
    			// 95 stays; a field at 100 takes, say, 90 from the reply.
    			if(Double.valueOf(CustomerSaleSkuDialog.this.discountView.getValue().doubleValue()).compareTo(100.0)==0){
    				CustomerSaleSkuDialog.this.discountView.setValue(((Number)result.get("discount")).doubleValue());
    			}
    			// Recalculates the original amount from the new price and qty; calAmt then runs
    			// calDis for the sales figures.
    			CustomerSaleSkuDialog.this.calAmt();
    		}
		};
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orgCode", this.orgCode);
		params.put("conno", this.conno);
		params.put("whno", this.whnoView.getValue());
		params.put("skuno", this.skuView.getValue());
		params.put("unitid", this.unitidView.getValue());
		RequestUtil.sendRequestInfo(this.activity, 
				"getSkuPrice!findSalesPrice.action", 
				params, 
				new MyLoginResultCallback(this.activity){
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject){
				HashMap<String, Object> resultMap = ((JsonObject)resultObject).toBean(HashMap.class);
    			Message message = Message.obtain(handler); 
	    		Bundle bundle = new Bundle(1);
    			bundle.putSerializable("priceResult", resultMap);
	    		message.setData(bundle);
    		    handler.sendMessage(message);  
			}
		});
    }
    
    /**
     * Works back from the original amount. Example: amount 50, qty 4, so the price is 12.5. With
     * qty 0, qty becomes 1 and the price equals the amount. calDis then refreshes the sales
     * figures.
     */
    private void calPrice(){
    	if(!this.qtyView.getValue().equals(new Double(0))){
    		this.oriSalesPriceView.setValue(MathUtil.div(this.oriSalesAmtView.getValue().doubleValue(), this.qtyView.getValue().doubleValue()));
    	}else{
    		this.qtyView.setValue(new Double(1));
    		this.oriSalesPriceView.setValue(this.oriSalesAmtView.getValue());
    	}
    	this.calDis();
    }
    
    /**
     * Example: price 12, qty 3, so the original amount is 36 and the discount amount may not
     * exceed 36. calDis follows so the sales figures match the new amount.
     */
    private void calAmt(){
    	this.oriSalesAmtView.setValue(MathUtil.mul(this.oriSalesPriceView.getValue().doubleValue(), this.qtyView.getValue().doubleValue()));
    	this.disAmtView.setMaxValue(this.oriSalesAmtView.getValue());
    	this.calDis();
    }
    
    /**
     * Example: price 12, discount 90. The sales price is 12 × 0.9 = 10.8; with qty 3 the sales
     * amount is 32.4 and the discount amount is 36 − 32.4 = 3.6.
     */
    private void calDis(){
    	Double salesPrice = MathUtil.mul(this.oriSalesPriceView.getValue().doubleValue(), 
    			MathUtil.div(this.discountView.getValue().doubleValue(), 100.0, 12));
    	this.salesPriceView.setValue(salesPrice);
    	
    	this.salesAmtView.setValue(MathUtil.mul(salesPrice, this.qtyView.getValue().doubleValue()));
    	
    	this.disAmtView.setValue(MathUtil.sub(this.oriSalesAmtView.getValue().doubleValue(), this.salesAmtView.getValue().doubleValue()));
    }
    
    /**
     * Reverse of calDis. Example: original amount 36, discount amount 6, so the sales amount is
     * 30. With qty 3 the sales price is 10 and the discount is 30 × 100 / 36 ≈ 83.33. With qty 0
     * the sales price copies the original price. With an original amount of 0 the discount is left
     * unchanged.
     */
    private void calDiscount(){
    	this.salesAmtView.setValue(MathUtil.sub(this.oriSalesAmtView.getValue().doubleValue(), this.disAmtView.getValue().doubleValue()));
    	if(this.qtyView.getValue().doubleValue()!=0)
    		this.salesPriceView.setValue(MathUtil.div(this.salesAmtView.getValue().doubleValue(), this.qtyView.getValue().doubleValue(), 6));
    	else
    		this.salesPriceView.setValue(this.oriSalesPriceView.getValue());
    	if(this.oriSalesAmtView.getValue().doubleValue()!=0)
    		this.discountView.setValue(MathUtil.div(MathUtil.mul(this.salesAmtView.getValue().doubleValue(), 100.0), this.oriSalesAmtView.getValue().doubleValue(), 10));
    }
    
    /**
     * Each check shows its own string resource as an error toast and returns false when its picker
     * is empty.
     */
    private boolean checkSku(){
    	if(this.skuView.isEmpty()){
    		ToastRequestErrorInfoService.showErrorMessage(this.getContext(), this.getContext().getResources().getText(R.string.skuNullError));   		
    		return false;
    	}else
    		return true;
    }
    
    /**
     * Warehouse check; in add mode the field already holds the default warehouse after a reset.
     */
    private boolean checkWhno(){
    	if(this.whnoView.isEmpty()){
    		ToastRequestErrorInfoService.showErrorMessage(this.getContext(), this.getContext().getResources().getText(R.string.whnoNullError));    		
    		return false;
    	}else
    		return true;
    }
    
    /**
     * Unit check; a unit name alone cannot stand in for a picked unit, since the picker itself
     * must be filled.
     */
    private boolean checkUnit(){
    	if(this.unitidView.isEmpty()){
    		ToastRequestErrorInfoService.showErrorMessage(this.getContext(), this.getContext().getResources().getText(R.string.unitNullError));    		
    		return false;
    	}else
    		return true;
    }
    
	/**
	 * Called once per successful save. In edit mode the item is the same object passed to the
	 * constructor and itemIndex is its index; in add mode the item is new and itemIndex is 0.
	 */
	public interface OnSaveListener{		
		public  void save(boolean editFlag, CustomerSaleItemValueObjectForAndroid item, int itemIndex);
	}
}
