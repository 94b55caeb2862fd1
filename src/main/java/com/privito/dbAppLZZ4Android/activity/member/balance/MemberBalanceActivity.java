/*
 * Shows a member's balance summary and a per-year breakdown, taken from a MemberBalanceValueObject
 * in the "memberBalance" extra. onCreate binds the views, sets the title, then loadValue reads the
 * extra. If the bundle or the object is missing, it shows an error toast and finishes. Otherwise
 * dataSet writes the totals into fixed TextViews, getBalanceList turns each year balance into a
 * row map in list, and a MySimpleAdapter shows those rows.
 */
package com.privito.dbAppLZZ4Android.activity.member.balance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.adapter.MySimpleAdapter;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.MemberBalanceValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.dateBalanceValueObject.MemberYearBalanceValueObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberBalanceActivity extends Activity{
	
	private TextView titleView;
	private ListView listView;
	/**
	 * Backing data for the year list: one map per year balance, keyed by the names in dataSet's
	 * adapter "from" array.
	 */
	private List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
	/**
	 * Set only by loadValue; dataSet and getBalanceList read it and run only when it is non-null.
	 */
	private MemberBalanceValueObject memberBalance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_balance_view);
		
		bindComponent();
		bindInfoAndListener();
		loadValue();
	}
	
	private void loadValue() {
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		// A missing bundle and a missing balance object end the same way, so dataSet is reached
		// only with valid data.
		if(bundle != null){
			memberBalance = (MemberBalanceValueObject)bundle.getSerializable("memberBalance");
			if(memberBalance != null){
				dataSet();
			}else{
				ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "信息不正确");
				this.finish();
			}
		}else{
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "信息不正确");
			this.finish();
		}
	}
	
	/**
	 * Each total goes through ToolUtil.changeObject2String before setText, because setText needs
	 * text and the getters return non-string values.
	 */
	private void dataSet() {
		((TextView)findViewById(R.id.balAmt)).setText(ToolUtil.changeObject2String(memberBalance.getBalAmt()));
		((TextView)findViewById(R.id.toInAmt)).setText(ToolUtil.changeObject2String(memberBalance.getTotInAmt()));
		((TextView)findViewById(R.id.toGiftInAmt)).setText(ToolUtil.changeObject2String(memberBalance.getTotGiftInAmt()));
		((TextView)findViewById(R.id.toSaleAmt)).setText(ToolUtil.changeObject2String(memberBalance.getTotSaleAmt()));
		((TextView)findViewById(R.id.toRetAmt)).setText(ToolUtil.changeObject2String(memberBalance.getTotRetAmt()));
		((TextView)findViewById(R.id.balIntegral)).setText(ToolUtil.changeObject2String(memberBalance.getBalIntegral()));
		((TextView)findViewById(R.id.toInIntegral)).setText(ToolUtil.changeObject2String(memberBalance.getTotInIntegral()));
		((TextView)findViewById(R.id.toUserIntegral)).setText(ToolUtil.changeObject2String(memberBalance.getTotUseIntegral()));
		((TextView)findViewById(R.id.toSaleCnt)).setText(ToolUtil.changeObject2String(memberBalance.getTotSaleCnt()));
		
		// list has to be filled before the adapter is built, since the adapter is handed this
		// list.
		getBalanceList();
		// Keys and view ids pair by position: "year" goes to yearPeriod, "toInAmt" goes to
		// toInAmt, and so on down to "toSaleCnt". If you add or reorder an entry in one array,
		// make the same change in the other.
		MySimpleAdapter adapter = new MySimpleAdapter(getApplicationContext(), list, R.layout.member_balance_list_item, 
				new String[]{"year", "toInAmt", "toGiftInAmt", "toSaleAmt", "toRetAmt", "toInIntegral", "toUserIntegral", "toSaleCnt"}, 
				new int[]{R.id.yearPeriod, R.id.toInAmt, R.id.toGiftInAmt, R.id.toSaleAmt, R.id.toRetAmt, 
				R.id.toInIntegral, R.id.toUserIntegral, R.id.toSaleCnt});
		listView.setAdapter(adapter);
		// Runs after setAdapter so the list's height can be set from the rows the adapter now
		// holds.
		ToolUtil.autoListHeight(listView);
	}

	private void getBalanceList() {
		// Clearing first means a repeat call rebuilds the rows rather than appending a second copy
		// of every year.
		list.clear();
		
		Map<String, Object> map = null;
		for (MemberYearBalanceValueObject y : memberBalance.getYearBalances()) {
			map = new HashMap<String, Object>();
			map.put("year", y.getYear());
			map.put("toInAmt", y.getTotInAmt());
			map.put("toGiftInAmt", y.getTotGiftInAmt());
			map.put("toSaleAmt", y.getTotSaleAmt());
			map.put("toRetAmt", y.getTotRetAmt());
			map.put("toInIntegral", y.getTotInIntegral());
			map.put("toUserIntegral", y.getTotUseIntegral());
			map.put("toSaleCnt", y.getTotSaleCnt());
			list.add(map);
		}
	}

	private void bindInfoAndListener() {
		titleView.setText("余额查询");
	}

	private void bindComponent() {
		titleView = (TextView)findViewById(R.id.headerbar_title);
		listView = (ListView)this.findViewById(R.id.listview);
	}
	
}
