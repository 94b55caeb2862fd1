/*
 * Shows the shipping data of a product and lets the user ask the server for a freight price. On
 * create it caches the widgets, fills them from the expand part of the SkuMainValueObject passed
 * under "valueObject", wires the calculate button and creates the handler that shows results. A
 * click reads the current widget values into a parameter map and sends it to
 * "calTransFeePrice.action". On success the returned price is posted through showPriceHandler,
 * which writes it into calTransFeePriceView. That handler is shared state: it is set in
 * bindInfoAndListener before any click can be handled, and calcTransFeePrice depends on it being
 * there.
 */
package com.privito.dbAppLZZ4Android.activity.goods;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject.SkuExpandValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject.SkuMainValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class GoodsViewTransInfoActivity extends Activity{
	
	private TextView titleView;
	
	//MASK 物流信息字段对象
	private StaticItemChoose transFeeTypeChoose;
	private NumberEditText packageWidthEdit;
	private NumberEditText packageLengthEdit;
	private NumberEditText packageHeightEdit;
	private NumberEditText packageWeightEdit;
	private Button calTransFeeButton;
	/**
	 * Holds the stored freight price from the record; it is shown but not sent by buildParams,
	 * unlike the fee type and the four package fields.
	 */
	private NumberEditText transFeePriceEdit;
	/**
	 * Receives only the server-calculated price, written by showPriceHandler.
	 */
	private TextView calTransFeePriceView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// bindComponent must come first, because bindInfoAndListener fills and wires the widgets
		// it looks up.
		bindComponent();
		bindInfoAndListener();
	}
	
	
	private void bindComponent(){
		setContentView(R.layout.sku_view_detail_trans_layout);
		titleView = (TextView) findViewById(R.id.headerbar_title);
		
		
		transFeeTypeChoose = (StaticItemChoose) findViewById(R.id.transFeeType); 
		packageWidthEdit = (NumberEditText) findViewById(R.id.packageWidth);
		packageLengthEdit = (NumberEditText) findViewById(R.id.packageLength);
		packageHeightEdit = (NumberEditText) findViewById(R.id.packageHeight);
		packageWeightEdit = (NumberEditText) findViewById(R.id.packageWeight);
		calTransFeeButton = (Button) findViewById(R.id.btn_cal_transFee);
		transFeePriceEdit = (NumberEditText) findViewById(R.id.transFeePrice); 
		calTransFeePriceView = (TextView) findViewById(R.id.calTransFeePrice);
		
	}
	
	private void bindInfoAndListener(){
		//界面标题
		titleView.setText(getString(R.string.transInfo_label_text));
		
		//获得传递过来的参数
		Bundle data = this.getIntent().getExtras();
		if(data != null){
			//将参数转型为SkuMainValueObject对象
			SkuMainValueObject skuMainValueObj = (SkuMainValueObject)data.get("valueObject");
			//取出需要显示的数据
			SkuExpandValueObject skuExpandValueObj = skuMainValueObj.getSkuExpand();
			
			setData2View(skuExpandValueObj);
		}
		
		calTransFeeButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				calcTransFeePrice();
			}
		});
		// Assigned after the click listener, yet before any click can run, because clicks are
		// dispatched only after onCreate returns; the handler is tied to the thread running
		// onCreate, so handleMessage updates the view on that thread.
		showPriceHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// Reads the double stored under KEY_PRICE; String.valueOf prints it in Java double
				// form, so 12 becomes "12.0" and 12.5 stays "12.5".
				calTransFeePriceView.setText(String.valueOf(msg.getData().getDouble(KEY_PRICE)));
			}
		};
		
	}
	
	private void setData2View(SkuExpandValueObject skuExpandValueObj){
		transFeeTypeChoose.setValue(skuExpandValueObj.getTransFeeType());
		packageHeightEdit.setValue(skuExpandValueObj.getPackageHeight());
		packageLengthEdit.setValue(skuExpandValueObj.getPackageLength());
		packageWeightEdit.setValue(skuExpandValueObj.getPackageWeight());
		packageWidthEdit.setValue(skuExpandValueObj.getPackageWidth());
		transFeePriceEdit.setValue(skuExpandValueObj.getTransFeePrice());
		
	}
	
	/**
	 * Builds the request from what the widgets hold at click time, so values the user edited are
	 * sent, not the ones loaded from the record. Each key is the parameter name sent with the
	 * request.
	 */
	private Map<String,Object> buildParams(){
		Map<String,Object> params = new HashMap<String,Object>();
		
		params.put("transFeeType", this.transFeeTypeChoose.getValue());
		params.put("packageLength", this.packageLengthEdit.getValue());
		params.put("packageWidth", this.packageWidthEdit.getValue());
		params.put("packageHeight", this.packageHeightEdit.getValue());
		params.put("packageWeight", this.packageWeightEdit.getValue());
		
		return params;
	}
	/* 开始获取计算后的金额. */
	private final static String KEY_PRICE = "price";
	private void calcTransFeePrice(){
		
		// The result arrives as a JsonObject; its "calTransFeePrice" field is read as a double and
		// handed to the handler rather than written to the view here.
		RequestUtil.sendRequestInfo(this, "calTransFeePrice.action", buildParams(), new MyLoginResultCallback(this){
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo,TransportResult tranResult, Object resultObject) {
				JsonObject jo = (JsonObject) resultObject;
				// getData creates the message's Bundle on first use, so putDouble works on a fresh
				// Message.
				Message msg = new Message();
				msg.getData().putDouble(KEY_PRICE,jo.getDouble("calTransFeePrice"));
				showPriceHandler.sendMessage(msg);
			}
		});
	}
	/**
	 * Null until bindInfoAndListener assigns it.
	 */
	private Handler showPriceHandler = null;
}
