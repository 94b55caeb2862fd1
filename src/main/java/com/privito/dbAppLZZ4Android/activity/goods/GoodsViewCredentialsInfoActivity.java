/*
 * Lists the certificate documents carried in a SkuMainValueObject passed as the "valueObject"
 * extra. bindComponent creates an empty row list and a SimpleAdapter over it. bindInfoAndListener
 * then fills that same list with one map per SkuItemValueObject and notifies the adapter, so the
 * adapter must exist before the list is filled.
 */
package com.privito.dbAppLZZ4Android.activity.goods;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject.SkuItemValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.productValueObject.skuValueObject.SkuMainValueObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsViewCredentialsInfoActivity extends Activity {
	private TextView titleView;
	private ListView listView;
	/**
	 * Backing list shared with the adapter; rows are added to it in place and the list is never
	 * replaced.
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
		setContentView(R.layout.sku_view_detail_credentials_layout);
		
		titleView = (TextView)findViewById(R.id.headerbar_title);
		listView = (ListView)findViewById(R.id.listview);
		
		data = new ArrayList<Map<String,Object>>();
		
		itemLayoutId = R.layout.sku_view_detail_credentials_item_layout;
		// Keys in from pair by position with the ids in to, so docno shows in R.id.docno and so
		// on; both arrays must keep the same length and order.
		from = new String[] {"docno", "docName", "bdate", "edate", "filesInfo"};
		to = new int[] {R.id.docno, R.id.docName, R.id.bdate, R.id.edate, R.id.filesInfo};
		
        SimpleAdapter adapter = new SimpleAdapter(this, data, itemLayoutId, from, to);
        listView.setAdapter(adapter);
	}
	
	private void bindInfoAndListener(){
		// The plain title is set first so the header has text even when the intent has no extras.
		titleView.setText(getString(R.string.credentialsInfo_label_text));
		
		Bundle bundles = getIntent().getExtras();
		if(bundles != null){
			SkuMainValueObject goodsValueObject = (SkuMainValueObject)bundles.get("valueObject");
			for(SkuItemValueObject itemValueObject : goodsValueObject.getSkuItems()){
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("docno", itemValueObject.getDocno());
				map.put("docName", itemValueObject.getDocName());
				map.put("bdate", itemValueObject.getBdate());
				map.put("edate", itemValueObject.getEdate());
				// filesInfo is always empty text in these rows.
				map.put("filesInfo", "");
				data.add(map);
			}
			
			// With no items the title becomes the label followed by "(", the empty string resource
			// and ")".
			if(data.size() == 0){
				titleView.setText(getString(R.string.credentialsInfo_label_text) + "(" + getString(R.string.empty) + ")");
			}else{
				titleView.setText(getString(R.string.credentialsInfo_label_text));
			}
			
			((SimpleAdapter)listView.getAdapter()).notifyDataSetChanged();
		}
	}
}
