/*
 * Lists the packaging units and their prices for a product passed as the "valueObject" extra. The
 * setup matches the certificate list: an empty row list is bound to a SimpleAdapter first, then
 * one map per SkuPackageValueObject is added to it and the adapter is notified. Each row binds
 * seventeen values, from the sale unit and package quantity through the purchase, sale, member and
 * min/max price figures to the image URL.
 */
package com.privito.dbAppLZZ4Android.activity.goods;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject.SkuMainValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject.SkuPackageValueObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsViewPackagePriceActivity extends Activity {
	private TextView titleView;
	private ListView listView;
	/**
	 * Rows live in this list, which the adapter holds, so rows added later appear only after
	 * notifyDataSetChanged.
	 */
	private List<Map<String, Object>> data;
	private int itemLayoutId;
	private String[] from; // 来源数据Map中的Key列表
	private int[] to; // 绑定到视图(View)的数组
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		bindComponent();
		
		bindInfoAndListener();
	}
	
	private void bindComponent(){
		setContentView(R.layout.sku_view_detail_package_layout);
		
		titleView = (TextView)findViewById(R.id.headerbar_title);
		listView = (ListView)findViewById(R.id.listview);
		
		data = new ArrayList<Map<String,Object>>();
		
		itemLayoutId = R.layout.sku_view_detail_package_item_layout;
		// Each key is matched by position to an id in to; adding a column means adding to both
		// arrays at the same index and to the row layout.
		from = new String[] {"salUnit", "packageQty", "bcd", "purPrice", "salePrice", "salePrice1", "salePrice2", "salePrice3", "salePrice4",
			"salePrice5", "memberPrice", "dcPrice", "minPurPrice", "maxPurPrice", "minSalesPrice", "maxSalesPrice", "filesInfo"};
		to = new int[] {R.id.salUnit, R.id.packageQty, R.id.bcd, R.id.purPrice, R.id.salePrice, R.id.salePrice1, R.id.salePrice2, R.id.salePrice3, R.id.salePrice4,
			R.id.salePrice5, R.id.memberPrice, R.id.dcPrice, R.id.minPurPrice, R.id.maxPurPrice, R.id.minSalesPrice, R.id.maxSalesPrice, R.id.filesInfo};
		
        SimpleAdapter adapter = new SimpleAdapter(this, data, itemLayoutId, from, to);
        listView.setAdapter(adapter);
	}
	
	private void bindInfoAndListener(){
		titleView.setText(getString(R.string.packagePrice_label_text));
		
		Bundle bundles = getIntent().getExtras();
		if(bundles != null){
			SkuMainValueObject goodsValueObject = (SkuMainValueObject)bundles.get("valueObject");
			for(SkuPackageValueObject itemValueObject : goodsValueObject.getSkuPackages()){
				Map<String, Object> map = new HashMap<String, Object>();
				// SimpleAdapter binds a null value, such as a missing price, as empty text in a
				// TextView.
				map.put("salUnit", itemValueObject.getSalUnit());
				map.put("packageQty", itemValueObject.getPackageQty());
				map.put("bcd", itemValueObject.getBcd());
				map.put("purPrice", itemValueObject.getPurPrice());
				// Map keys must match the from array, not the getter names: getSalesPrice is
				// stored under salePrice, and likewise for salePrice1 to salePrice5.
				map.put("salePrice", itemValueObject.getSalesPrice());
				map.put("salePrice1", itemValueObject.getSalesPrice1());
				map.put("salePrice2", itemValueObject.getSalesPrice2());
				map.put("salePrice3", itemValueObject.getSalesPrice3());
				map.put("salePrice4", itemValueObject.getSalesPrice4());
				map.put("salePrice5", itemValueObject.getSalesPrice5());
				map.put("memberPrice", itemValueObject.getMemberPrice());
				map.put("dcPrice", itemValueObject.getDcPrice());
				map.put("minPurPrice", itemValueObject.getMinPurPrice());
				map.put("maxPurPrice", itemValueObject.getMaxPurPrice());
				map.put("minSalesPrice", itemValueObject.getMinSalesPrice());
				map.put("maxSalesPrice", itemValueObject.getMaxSalesPrice());
				map.put("filesInfo", itemValueObject.getImageUrl());
				data.add(map);
			}
			
			// An empty package list adds the (empty) suffix to the title; otherwise the plain
			// label is set again.
			if(data.size() == 0){
				titleView.setText(getString(R.string.packagePrice_label_text) + "(" + getString(R.string.empty) + ")");
			}else{
				titleView.setText(getString(R.string.packagePrice_label_text));
			}
			
			((SimpleAdapter)listView.getAdapter()).notifyDataSetChanged();
		}
	}
}
