/*
 * Shows the logged-in user's organizations as a list and, in single-select mode, records the
 * tapped one as the login organization in LoginUserInfo before closing. The rows are built once,
 * when the dialog object is constructed, from LoginUserInfo's user organizations, so that user
 * info must already be loaded. onCreate then binds the rows through a SimpleAdapter and the shared
 * view binder. In multi-select mode a tap only flips the row's checkStatus flag and redraws the
 * list.
 */
package com.privito.dbAppLZZ4Android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;
import com.privito.dbAppLZZ4Android.model.StaticItemsInfo;
import com.privito.dbAppLZZ4Android.widget.viewBinder.CheckedViewBinder;
import com.privito.dbAppLZZ4Android.widget.viewBinder.MyControlViewBinder;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.organizationValueObject.OrganizationValueObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>登录人员交易组织Dialog</p>
 */
public class LoginUserOrgsDialog extends Dialog {
	
	/** 业务组件 */
	private ListView listView;
	
	/** 数据视图渲染 */
	private MyControlViewBinder viewBinder = new CheckedViewBinder(false, R.id.checkStatus);
	
	/** 数据绑定属性 */
	private String[] from = new String[]{"value", "display", "checkStatus"};
	/**
	 * Each row map's value, display and checkStatus keys feed the view at the same index in this
	 * array, so both arrays must stay in step.
	 */
	private int[] to = new int[]{R.id.value, R.id.display, R.id.checkStatus};
	
	/** 数据列表 */
	private List<Map<String, Object>> resultList = buildOwnerList();
	
	/**
	 * 构造函数
	 * @param context
	 */
	public LoginUserOrgsDialog(Context context) {
		// The field initializer that builds resultList runs right after this call, once
		// getContext() is usable, which getOrgTypeName needs.
		super(context);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Together with the empty onBackPressed, this means that in single-select mode the dialog
		// closes only once a row is tapped.
		setCancelable(false);
		setContentView(R.layout.static_item_list);
		
		//列表ListView
		listView = (ListView) findViewById(R.id.listview);
		
		//列表控件绑定
		SimpleAdapter adapter = new SimpleAdapter(getContext(), resultList, R.layout.static_item_list_item, from, to);
		adapter.setViewBinder(viewBinder);
		listView.setAdapter(adapter);
		
		//单选按钮点击监听
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!viewBinder.isMulti()) {
					//单选处理
					String orgCode = resultList.get(position).get("value").toString();
					// The row carries only the org code, so the matching organization object is
					// looked up again. If no code matches, the login organization stays unchanged
					// but the dialog still closes.
					for (OrganizationValueObject org : LoginUserInfo.getInstance().getUserInfo().getUserOrganizations()) {
						if (org.getOrgCode().equals(orgCode)) {
							LoginUserInfo.getInstance().setLoginOrg(org);
							break;
						}
					}
					dismiss();
				} else {
					//多选处理
					Map<String, Object> data = resultList.get(position);
					// checkStatus starts as false for every row in buildOwnerList, so the cast
					// always finds a Boolean.
					if ((Boolean) data.get("checkStatus")) {
						data.put("checkStatus", false);
					} else {
						data.put("checkStatus", true);
					}
					((SimpleAdapter) parent.getAdapter()).notifyDataSetChanged();
				}
			}
		});
	}
	
	@Override
	public void onBackPressed() {
	}
	
	/**
	 * 构造显示数据
	 */
	private List<Map<String, Object>> buildOwnerList() {
		//初始化交易组织
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		for (OrganizationValueObject org : LoginUserInfo.getInstance().getUserInfo().getUserOrganizations()) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("value", org.getOrgCode());
			map.put("display", getDisplayString(org));
			map.put("checkStatus", false);
			result.add(map);
		}
		return result;
	}
	
	//获取组织显示串
	private String getDisplayString(OrganizationValueObject org) { 
		// For example, code A01, name Store and type t give "[A01]Store--" followed by the name
		// looked up for t.
		return "[" +org.getOrgCode() + "]" + org.getOrgName() + "--" + getOrgTypeName(org.getOrgType().toString());
	}
	
	//获取组织类型名称
	private String getOrgTypeName(String orgType) {
		return StaticItemsInfo.getInstance().getItemValue(getContext().getString(R.string.StaticItemKey_orgtype), orgType);
	}
	
}
