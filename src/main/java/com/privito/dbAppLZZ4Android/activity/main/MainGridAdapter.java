/*
 * Builds the main-screen grid from a list of item class names separated by "|". insertMainItem
 * reads the saved "mainItemString" setting, falling back to defaultItemString, creates each class
 * by reflection and keeps the instances in the static mainItems list. getView asks each item for
 * its own cached view, creating and refreshing it on first use, so the grid shows whatever views
 * the items build. Because mainItems and defaultItemString are static, every instance shares them,
 * and building a new adapter or calling distroyItems tears down the items left by the previous
 * one.
 */
package com.privito.dbAppLZZ4Android.activity.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.main.mainItem.MainItemAdapter;
import com.privito.dbAppLZZ4Android.log.MyLog;
import com.privito.dbAppLZZ4Android.model.SettingInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MainGridAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Activity activity;
	
	/**
	 * Shared by all instances. insertMainItem empties it before filling it, so a second adapter
	 * replaces the first one's items instead of adding to them.
	 */
	private static List<MainItemAdapter> mainItems = new ArrayList<MainItemAdapter>();

	/***
	 * 默认值，需要更改顺序或增减，
	 * 修改顺序后在这里改动，以免初次安装用户无此项或看到内容错误
	 */
	public static  String defaultItemString=null;
	
	/**
	 * Full item set, chosen by the two-argument constructor when checkStutas is true. Each segment
	 * must be a fully qualified MainItemAdapter class with a public no-argument constructor.
	 */
	private String defaultItemString1="com.privito.dbAppLZZ4Android.activity.main.mainItem.NoSuredDocItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.ContactManagerItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.DocMangerItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.CrmTaskItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.NoticeItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.SkuManagerItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.BusCommissionQueryItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.MemberItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.CustomerQueryOrderAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.OperatingHistoryItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.BusinessDraftsItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.CustomerSaleItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.ReportListItemAdapter"
			
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.LogoutItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.ChangePasswordItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.SignInItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.AboutItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.ItemBackgroundAdapter";
	

	/**
	 * Reduced set used when checkStutas is false, in the same "|"-separated format as
	 * defaultItemString1.
	 */
	private String defaultItemString2="com.privito.dbAppLZZ4Android.activity.main.mainItem.CrmTaskItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.NoticeItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.SkuManagerItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.BusCommissionQueryItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.MemberItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.CustomerQueryOrderAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.ReportListItemAdapter"
			
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.OperatingHistoryItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.BusinessDraftsItemAdapter"
			
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.LogoutItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.ChangePasswordItemAdapter"
			+ "|com.privito.dbAppLZZ4Android.activity.main.mainItem.SignInItemAdapter";
	
	/**保存所有的view*/
	private Map<Integer,View> views=new HashMap<Integer, View>();

	/**
	 * Does not choose a default itself, so the fallback is whatever the static defaultItemString
	 * holds when this runs.
	 */
	public MainGridAdapter(Activity activity) {
		this.activity = activity;
		insertMainItem();
		this.mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/***
	 * 初始化构造函数，接受一个界面状态参数
	 * checkStutas ==true  使用defaultItemString1
	 * checkStutas ==false  使用defaultItemString2
	 * @param activity
	 * @param checkStutas
	 */
	public MainGridAdapter(Activity activity,boolean checkStutas) {
		this.activity = activity;
		this.mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The static default is set before insertMainItem so that the fallback it reads matches
		// this status.
		if(checkStutas==true)
		{
			defaultItemString=defaultItemString1;
		}
		else{
			defaultItemString=defaultItemString2;
		}
		insertMainItem();
	}

	private void insertMainItem() {
		//防止重复插入
		MainGridAdapter.distroyItems();
		// A saved "mainItemString" takes precedence over the default. The regex escape is needed
		// because a bare | would split between every character. For "A|B" the loop gets two names,
		// A and B.
		String[] items = SettingInfo
				.getInstance().getString("mainItemString", defaultItemString)
				.split("\\|");
		for (String item : items) {
			try {
				// Any failure here is logged and that entry is skipped, leaving the grid one cell
				// shorter. This covers an unknown class, a class that is not a MainItemAdapter, or
				// an exception from initItemView.
				MainItemAdapter mainItemAdapter = (MainItemAdapter) Class
						.forName(item).newInstance();
				// 初始化MainItemView。
				mainItemAdapter.initItemView(activity);
				mainItems.add(mainItemAdapter);
			} catch (Exception e) {
				MyLog.e("instanceError", e.getMessage());
			}
		}
	}

	private int findItemLayout() {
		return R.layout.main_item;
	}

	@Override
	public int getCount() {
		return mainItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mainItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Ignores convertView. Each item keeps its own view: it is built once through createItemView
	 * and refreshItemView, and returned from item.getView afterwards, so scrolling never rebinds
	 * one item's view to another.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		MainItemAdapter item = mainItems.get(position);
		if (item == null) {
			view = null;
		} else {
			if (item.isViewCreated()) {
				view = item.getView();
			} else {
				view = item.createItemView();
				
				item.refreshItemView();
			}
			// A custom item may return null. In that case a plain main_item layout is inflated and
			// stored in views under the position, replacing any earlier fallback for that
			// position.
			if (view == null) {
				// 防止被订制的Item返回空值。
				views.put(position, mInflater.inflate(this.findItemLayout(), parent, false));
				view=views.get(position);
			}
		}
		return view;
	}

	private static List<MainItemAdapter> getItems() {
		return mainItems;
	}

	/**
	 * Lets every item update its own view contents. Items whose view is created later are
	 * refreshed inside getView instead.
	 */
	public void refreashItems() {
		for (MainItemAdapter item : mainItems) {
			item.refreshItemView();
		}
	}

	/**
	 * Walks the list front to back, calling distroyItemView on each item before unlinking it, and
	 * leaves mainItems empty.
	 */
	public static void distroyItems() {
		Iterator<MainItemAdapter> ita = mainItems.iterator();
		MainItemAdapter item = null;
		while (ita.hasNext()) {
			item = ita.next();
			item.distroyItemView();
			// 此处如果是集合的方法来删除此对象将会导致异常。
			ita.remove();
		}
	}

	/**通知数据变化，同时刷新所有Item*/
	@Override
	public void notifyDataSetChanged() {
		// Runs the base notification first, then refreshes every item so their cached views
		// reflect the change.
		super.notifyDataSetChanged();
		refreashItems();
	}

	/** 释放 */
	public void clear() {
		// The item list and the default are static, so this also affects other instances.
		// Afterwards the adapter has no activity or inflater and should not be asked for views.
		distroyItems();
		defaultItemString=null;
		views.clear();
		this.activity=null;
		this.mInflater=null;
	}
}
