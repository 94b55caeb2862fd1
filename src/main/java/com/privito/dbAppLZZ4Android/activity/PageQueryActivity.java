/*
 * Abstract base for paged list screens. A subclass calls createPageQuery after its layout is set,
 * because the method looks up the ListView; getAdapter fails before that call. The list gets a
 * "load previous page" header row, a "load next page" footer row and a PageQueryAdapter. Clicks on
 * the header or footer change the page; other rows are toggled in multi mode or passed to
 * onListItemClick. After each page load the adapter sends to queryRefreshHandler. That handler
 * shows or hides the header and footer text, scrolls to the top, and forwards to the subclass's
 * getRefreashHandler.
 */
package com.privito.dbAppLZZ4Android.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.widget.viewBinder.CheckedViewBinder;
import com.privito.dbAppLZZ4Android.widget.viewBinder.MyControlViewBinder;

import java.util.Map;

public abstract class PageQueryActivity extends SlidingMenuActivity{

	private LinearLayout headLayout;
	private LinearLayout footLayout;
	private ListView listView;
	private MyControlViewBinder viewBinder;
	
	protected PageQueryAdapter getAdapter() {
		// Because headers and footers are added before setAdapter, the ListView wraps the adapter
		// in a HeaderViewListAdapter; this unwraps it.
		return (PageQueryAdapter)((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter();
	}

	/**
	 * The shorter overloads pass a null binder and then dynamicItem false.
	 */
	protected void createPageQuery(String permissionCode,int listViewID, 
			int itemResourceID, int[] fromIndexs, int[] toIds) {
		this.createPageQuery(permissionCode, listViewID, itemResourceID,fromIndexs, toIds, null);
	}	
	
	protected void createPageQuery(String permissionCode, int listViewID,
			int itemResourceID, int[] fromIndexs, int[] toIds,MyControlViewBinder myViewBinder) {
		this.createPageQuery(permissionCode, listViewID, itemResourceID, fromIndexs, toIds, myViewBinder, false);
	}
	
	protected void createPageQuery(String permissionCode, int listViewID,
			int itemResourceID, int[] fromIndexs, int[] toIds,MyControlViewBinder binder,boolean dynamicItem) {
		
		this.viewBinder = binder;
		// With no binder given, a CheckedViewBinder on the checkStatus view is used.
		if(this.viewBinder == null){
			this.viewBinder = new CheckedViewBinder(R.id.checkStatus);
		}
		// Messages from the binder redraw the rows; getAdapter is only called when a message
		// arrives, after listView has been assigned.
		this.viewBinder.initDefaultHandler(new Handler(){
			@Override 
			public void handleMessage(Message msg){
				PageQueryActivity.this.getAdapter().notifyDataSetChanged();
			}
		});
		
		listView = (ListView) findViewById(listViewID);
		
		LayoutInflater mInflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headLayout = (LinearLayout)mInflater.inflate(R.layout.query_list_item_head_foot, null, false);
		((TextView)headLayout.findViewById(R.id.pageText)).setText("加载上一页");
		// Header and footer are added before setAdapter, which is what makes the adapter wrapped
		// and moves the data rows down by one position.
		listView.addHeaderView(headLayout);
		
		footLayout = (LinearLayout)mInflater.inflate(R.layout.query_list_item_head_foot, null, false);
    	((TextView)footLayout.findViewById(R.id.pageText)).setText("加载下一页");
		listView.addFooterView(footLayout);

		// The anonymous subclass supplies this activity as the adapter's context.
		PageQueryAdapter adapter = new PageQueryAdapter(itemResourceID, fromIndexs, toIds, permissionCode, dynamicItem){
			@Override
			protected Context getContext() {
				return PageQueryActivity.this;
			}
		};
		    	
    	adapter.setViewBinder(this.viewBinder);
    	adapter.setRefreshHandler(queryRefreshHandler);
    	listView.setAdapter(adapter);
		
    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)  {
				if(!FastDoubleClickUtil.isFastDoubleClick()){
					if(view == headLayout){
						PageQueryActivity.this.getAdapter().lastPage();
					}else if(view == footLayout){
						PageQueryActivity.this.getAdapter().nextPage();
					}else if(PageQueryActivity.this.viewBinder.isMulti()){
						// Position 0 is the header, so list position 1 is adapter index 0.
						PageQueryActivity.this.getAdapter().toggle(position - 1);
					}else{
						PageQueryActivity.this.onListItemClick(PageQueryActivity.this.getAdapter().getItem(position - 1),parent, view, position - 1);
					}
				}
			}
		});
		
    	listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            	// Long clicks on the header or footer, or in multi mode, return false, so the
            	// event is not consumed.
            	if(view != headLayout && view != footLayout && !PageQueryActivity.this.viewBinder.isMulti()){
            		return onListItemLongClick(PageQueryActivity.this.getAdapter().getItem(position - 1),parent, view, position - 1);
            	}else{
            		return false;
            	}
            }
    	});
	}
	
	protected MyControlViewBinder getViewBinder(){
		return viewBinder;
	}
	
	private Handler queryRefreshHandler = new Handler(){
		@Override 
		public void handleMessage(Message msg){
			// Only the text view is hidden, so the header and footer rows stay in the list.
			if(PageQueryActivity.this.getAdapter().hasLastPage()){
				headLayout.findViewById(R.id.pageText).setVisibility(View.VISIBLE);
			}else{
				headLayout.findViewById(R.id.pageText).setVisibility(View.GONE);
			}
			if(PageQueryActivity.this.getAdapter().hasNextPage()){
				footLayout.findViewById(R.id.pageText).setVisibility(View.VISIBLE);
			}else{
				footLayout.findViewById(R.id.pageText).setVisibility(View.GONE);
			}
			
			// Scrolls to the top of the list after every refresh.
			listView.setSelection(0);
			
			// A subclass may return null to skip its own refresh.
			if(PageQueryActivity.this.getRefreashHandler() != null){
				PageQueryActivity.this.getRefreashHandler().sendEmptyMessage(0);
			}
		}
	};
	
	protected abstract Handler getRefreashHandler();
	
	protected abstract void onListItemClick(Map<Integer, Object> item, AdapterView<?> l, View v, int position);
	
	/**
	 * By default long clicks on data rows are not consumed.
	 */
	protected boolean onListItemLongClick(Map<Integer, Object> item, AdapterView<?> l, View v, int position){
		return false;
	}
}
