/*
 * Binds a ListView to a SimpleAdapter over a list of row maps, then sends a paged query built from
 * default parameters merged with the caller's. On success the response becomes a
 * QueryResultValueObject, and each result row is turned into a map of chosen columns and appended
 * to that list. The result is stored, and the caller's Handler gets empty message 0. This class
 * never clears the list, so rows from each request pile up.
 */
package com.privito.dbAppLZZ4Android.component.coupler;

import android.content.Context;
import android.os.Handler;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.QueryResultValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*****************************************************************************************
 * 对商品列表进行处理
 *****************************************************************************************/
public class GoodsListCoupler {
	public ListView mListView;
	public List<Map<String,Object>> mData;
	
	public Context mContext;
	
	public Map<String, String> defaultParams;
	public Map<String, String> addedParams;
	
	/**
	 * Matched to mFrom by index: skuName fills R.id.skuName, spec fills R.id.spec and salePrice
	 * fills R.id.salePrice.
	 */
	private int[] mTo = {R.id.skuName,R.id.spec,R.id.salePrice};
	
	private String[] mFrom = {"skuName","spec","salePrice"};
	
	public SimpleAdapter mAdapter;
	
	public QueryResultValueObject result;
	public Handler handler;
	
	public GoodsListCoupler(Context context,ListView listview,List<Map<String, Object>> data)
	{
		mContext = context;
		
		mListView = listview ;
		
		// A null list is replaced by a new one; otherwise the caller's own list is shared and
		// grows as results arrive.
		mData = data == null ? new ArrayList<Map<String, Object>>() : data ;
		
		mAdapter = new SimpleAdapter(mContext, 
				mData , 
				R.layout.sku_list_item, 
				mFrom, mTo);
		
		mListView.setAdapter(mAdapter);
		
		initDefaultParams();
	}
	
	private void initDefaultParams(){
		defaultParams = new HashMap<String, String>();
		defaultParams.put("permissionCode", "query_skumain_base");
		defaultParams.put("numOfPage", Integer.toString(10));
		defaultParams.put("curPage", Integer.toString(1));
	}
	
	/**
	 * A fresh map is built on each call. Caller keys override defaults, so passing curPage "2"
	 * replaces "1".
	 */
	private Map<String, String> createRequestParams(Map<String, String> newParams){
		Map<String, String> params = new HashMap<String, String>();
		params.putAll(defaultParams);
		if(newParams != null )
		{
			addedParams = newParams;
			params.putAll(addedParams);
		}
		return params ;
	}
	
	public void request(Map<String, String> newParams,Handler h){
		
		// The field is read when the callback runs, so it holds whichever Handler the latest
		// request supplied.
		setHandler(h);		
		
		RequestUtil.sendRequestInfo(mContext, "dynamicReport.action", createRequestParams(newParams),new MyLoginResultCallback(mContext){
			
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo,
					TransportResult result, Object resultObject) {
				JsonObject jo = (JsonObject) resultObject;
				QueryResultValueObject queryResult = jo.toBean(QueryResultValueObject.class);
				for(Iterator<List> ita = queryResult.getResult().iterator();ita.hasNext();)
				{
					List resultList = ita.next();
					Map<String, Object> map = new HashMap<String, Object>();
					// Each row needs at least 17 entries, or get throws IndexOutOfBoundsException.
					// Only skuno is kept without being shown.
					map.put("skuno", resultList.get(0));
					map.put("skuName", resultList.get(1));
					map.put("spec", resultList.get(16));
					map.put("salePrice", resultList.get(15));
					mData.add(map);
				}
				
				setResult(queryResult);
				
				refreshView();
			}
		});
		
	}
	
	public void refreshView()
	{
		// If no Handler was given, rows are still added but no refresh message is sent.
		if(handler != null)
		{
			handler.sendEmptyMessage(0);
		}
	}

	public SimpleAdapter getmAdapter() {
		return mAdapter;
	}

	private void setHandler(Handler handler) {
		this.handler = handler;
	}

	public QueryResultValueObject getResult() {
		return result;
	}

	private void setResult(QueryResultValueObject result) {
		this.result = result;
	}
	
	
}
