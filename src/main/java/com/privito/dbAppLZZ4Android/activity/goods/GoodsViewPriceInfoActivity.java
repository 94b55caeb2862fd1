/*
 * Shows the price details of one product record handed over by the previous screen. onCreate first
 * inflates the layout and caches each TextView. It then reads the SkuMainValueObject stored under
 * the extra key "valueObject", takes its price part and writes each field into its view. The
 * screen only displays data: no listeners are set and nothing is sent anywhere.
 */
package com.privito.dbAppLZZ4Android.activity.goods;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject.SkuMainValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject.SkuPriceValueObject;

public class GoodsViewPriceInfoActivity extends Activity{
	
	private TextView titleView;
	
	
	/**
	 * One view per field of the price object; each is found in bindComponent and filled only in
	 * setData2View.
	 */
	private TextView salUnitView;
	private TextView bcdView;
	private TextView purPriceView;
	private TextView salePriceView;
	private TextView salePrice1View;
	private TextView salePrice2View;
	private TextView salePrice3View;
	private TextView salePrice4View;
	private TextView salePrice5View;
	private TextView memberPriceView;
	private TextView dcPriceView;
	private TextView minPurPriceView;
	private TextView maxPurPriceView;
	private TextView minSalesPriceView;
	private TextView maxSalesPriceView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// bindComponent must run first: it calls setContentView and assigns the views that
		// bindInfoAndListener writes into, which would otherwise still be null.
		bindComponent();
		bindInfoAndListener();
	}
	
	
	private void bindComponent(){
		setContentView(R.layout.sku_view_detail_price_layout);
		titleView = (TextView) findViewById(R.id.headerbar_title);
		
		salUnitView = (TextView) findViewById(R.id.salUnit);
		bcdView = (TextView) findViewById(R.id.bcd);
		purPriceView = (TextView) findViewById(R.id.purPrice);
		salePriceView = (TextView) findViewById(R.id.salePrice);
		salePrice1View = (TextView) findViewById(R.id.salePrice1);
		salePrice2View = (TextView) findViewById(R.id.salePrice2);
		salePrice3View = (TextView) findViewById(R.id.salePrice3);
		salePrice4View = (TextView) findViewById(R.id.salePrice4);
		salePrice5View = (TextView) findViewById(R.id.salePrice5);
		memberPriceView = (TextView) findViewById(R.id.memberPrice);
		dcPriceView = (TextView) findViewById(R.id.dcPrice);
		minPurPriceView = (TextView) findViewById(R.id.minPurPrice);
		maxPurPriceView = (TextView) findViewById(R.id.maxPurPrice);
		minSalesPriceView = (TextView) findViewById(R.id.minSalesPrice);
		maxSalesPriceView = (TextView) findViewById(R.id.maxSalesPrice);
	}
	
	private void bindInfoAndListener(){
		//界面标题
		titleView.setText(getString(R.string.priceInfo_label_text));
		
		//获得传递过来的参数
		Bundle data = this.getIntent().getExtras();
		// Without extras the title is still set, but every price view keeps its layout default
		// text. With extras, the value under "valueObject" must be a SkuMainValueObject or the
		// cast throws.
		if(data != null){
			//将参数转型为SkuMainValueObject对象
			SkuMainValueObject skuMainValueObj = (SkuMainValueObject)data.get("valueObject");
			//取出需要显示的数据
			SkuPriceValueObject skuPriceValueObj = skuMainValueObj.getSkuPrice();
			
			setData2View(skuPriceValueObj);
		}
	}
	
	private void setData2View(SkuPriceValueObject skuPriceValueObj){
		// A missing price part leaves all views unchanged.
		if(skuPriceValueObj != null){
			// Sales unit and barcode go in as returned; the numeric prices below pass through
			// convert2Str first.
			salUnitView.setText(skuPriceValueObj.getSalUnit());
			bcdView.setText(skuPriceValueObj.getBcd());
			purPriceView.setText(convert2Str(skuPriceValueObj.getPurPrice()));
			salePriceView.setText(convert2Str(skuPriceValueObj.getSalesPrice()));
			salePrice1View.setText(convert2Str(skuPriceValueObj.getSalesPrice1()));
			salePrice2View.setText(convert2Str(skuPriceValueObj.getSalesPrice2()));
			salePrice3View.setText(convert2Str(skuPriceValueObj.getSalesPrice3()));
			salePrice4View.setText(convert2Str(skuPriceValueObj.getSalesPrice4()));
			salePrice5View.setText(convert2Str(skuPriceValueObj.getSalesPrice5()));
			memberPriceView.setText(convert2Str(skuPriceValueObj.getMemberPrice()));
			dcPriceView.setText(convert2Str(skuPriceValueObj.getDcPrice()));
			minPurPriceView.setText(convert2Str(skuPriceValueObj.getMinPurPrice()));
			maxPurPriceView.setText(convert2Str(skuPriceValueObj.getMaxPurPrice()));
			minSalesPriceView.setText(convert2Str(skuPriceValueObj.getMinSalesPrice()));
			maxSalesPriceView.setText(convert2Str(skuPriceValueObj.getMaxSalesPrice()));
		}
	}
	
	
	/**
	 * Turns any value into its toString text and returns null for null, so an absent price is
	 * passed on as null rather than as the text "null" that String.valueOf would give; a value
	 * whose toString is 12.5 yields "12.5".
	 */
	private String convert2Str(Object object){
		String result = null;
		
		if(object != null){
			result = object.toString();
		}
		
		return result;
	}
}
