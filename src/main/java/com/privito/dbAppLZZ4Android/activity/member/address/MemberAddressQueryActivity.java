/*
 * Lists a member's delivery addresses and keeps that list in step with adds, edits and deletes.
 * The member record arrives in the "memberInfo" extra, and its addresses are copied into
 * memberAddresses. dataChanged then turns them into the row maps in list that the adapter
 * displays. Adding, or tapping a row, opens MemberAddressActivity with request code 0 or 1, and
 * onActivityResult merges the returned "result" address back in. Deletion is confirmed in a dialog
 * and sent to the server, and every change goes through dataChangedHandler, which redraws the list
 * and marks the result RESULT_OK.
 */
package com.privito.dbAppLZZ4Android.activity.member.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.adapter.MySimpleAdapter;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.MemberValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.addressValueObject.MemberAddressValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员送货地址列表
 */
public class MemberAddressQueryActivity extends Activity {
	private TextView titleView;
	private String memberno;
	private Button addAddressView;
	private ListView listView;
	/**
	 * Row data backing the adapter. It is rebuilt from memberAddresses in the same order, so a row
	 * position indexes both lists.
	 */
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	/**
	 * Address objects behind the rows, and the source of the positions used by edit and delete.
	 */
	private List<MemberAddressValueObject> memberAddresses = new ArrayList<MemberAddressValueObject>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.member_address_list);
		
		bindComponent();
		
		bindInfoAndListener();
		
		loadValue();
	}
	
	private void loadValue(){
		Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
		// The screen needs the member record. If the extra bundle or the record is missing, it
		// shows an error and closes.
		if (bundle != null) {
			MemberValueObject result = (MemberValueObject) bundle.getSerializable("memberInfo");
			if (result != null) {
				// 读取会员送货地址
				memberno = result.getMemberno();
				memberAddresses.addAll(result.getMemberAddresses());
				dataChanged();
			}else {
				ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "信息不正确");
				finish();
			}
		}else {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "信息不正确");
			finish();
		}
	}
	
	private void bindInfoAndListener() {
		titleView.setText("会员送货地址");
		addAddressView.setVisibility(View.VISIBLE);
		addAddressView.setText("添加");
		addAddressView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MemberAddressQueryActivity.this, MemberAddressActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("memberno", memberno);
				intent.putExtras(bundle);
				// Request code 0 tells onActivityResult to append the returned address.
				startActivityForResult(intent, 0);
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(MemberAddressQueryActivity.this, MemberAddressActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("memberno", memberno);
				// Passes the tapped row's object. Request code 1 means the returned address
				// replaces the entry with the same pkuid.
				bundle.putSerializable("memberAddress", memberAddresses.get(position));
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
			}
		});
		// The adapter calls this for each row view, so the delete button and the tappable mobile
		// number are rebound with that row's position every time a row is shown.
		getAdapter().setViewListener(new MySimpleAdapter.ViewListener() {
			@Override
			public void callBackViewListener(Map<String, ?> dataSet, View view,
					ViewGroup parent, final int position) {
				view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 删除送货地址
						deleteAddressDialog(position);
					}
				});
				TextView mobileView = (TextView) view.findViewById(R.id.mobile);
				// Underlines the number to show it can be tapped to dial.
				mobileView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				mobileView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						callPhone(((TextView)v).getText().toString());
					}
				});
			}
		});
	}
	
	private void bindComponent() {
		titleView = (TextView) findViewById(R.id.headerbar_title);
		addAddressView = (Button) findViewById(R.id.btn_right);
		listView = (ListView) findViewById(R.id.listview);
		
		// The key array and the id array are matched by index: each map key fills the view whose
		// id sits at the same position.
		MySimpleAdapter adapter = new MySimpleAdapter(this,
				list, R.layout.member_address_list_item, new String[] { 
				"sno","addressAlias", "consigneeName", "mobile", "fullAddress" },
				new int[] { R.id.sno,R.id.addressAlias, R.id.consigneeName, R.id.mobile, R.id.memberFullAddress });
			listView.setAdapter(adapter);
	}
	
	private MySimpleAdapter getAdapter() {
		return (MySimpleAdapter) listView.getAdapter();
	}
	
	private void dataChanged() {
		list.clear();
		// Row numbers start at 1 and are formatted by ToolUtil.formatStringLength with '0' as the
		// fill character and 2 as the length argument.
		int i = 1;
		for (MemberAddressValueObject address : memberAddresses) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("sno", ToolUtil.formatStringLength(String.valueOf(i), '0', 2, 0));// 序号
			map.put("addressAlias", address.getAddressAlias());// 送货地址标识
			map.put("consigneeName", address.getConsigneeName());// 联系人姓名
			map.put("mobile", address.getMobile());// 联系手机
			map.put("fullAddress", address.getFullAddress());// 全地址
			list.add(map);
			i++;
		}
		// The adapter holds this same list instance, so clearing and refilling it in place and
		// then notifying is enough to redraw.
		getAdapter().notifyDataSetChanged();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that carry no data or extras, such as a form closed without saving, leave the
		// list untouched.
		if (data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				MemberAddressValueObject result = (MemberAddressValueObject) bundle.getSerializable("result");
				switch (requestCode) {
					case 0://新增送货地址
					{
						if (result != null) {
							memberAddresses.add(result);
							dataChangedHandler.sendEmptyMessage(0);
						}
						break;
					}
					case 1://修改送货地址
					{
						// Finds the entry by pkuid and swaps in the returned object at the same
						// index. The loop stops right after the change, so the list is not
						// modified while it is still being iterated.
						int index = 0;
						for (MemberAddressValueObject address : memberAddresses) {
							if (address.getPkuid().equals(result.getPkuid())) {
								memberAddresses.remove(index);
								memberAddresses.add(index, result);
								dataChangedHandler.sendEmptyMessage(0);
								break;
							}
							index++;
						}
						break;
					}
					default:
						break;
				}
			}
		}
	}
	
	public void deleteAddressDialog(final int position) {
		new AlertDialog.Builder(this).setTitle("系统提示").setMessage("确定要删除本送货地址吗？")
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("memberno", memberno);
						// position is the row index captured when the row view was bound, and it
						// is read at the moment the user confirms.
						params.put("pkuid", memberAddresses.get(position).getPkuid());
						RequestUtil.sendRequestInfo(MemberAddressQueryActivity.this, "memberAddressDelete.action", params,
								new MyLoginResultCallback(MemberAddressQueryActivity.this) {
									@Override
							        protected void onSuccessComplete(RequestInfo requestInfo,
							                                         TransportResult result,
							                                         Object resultObject) {
							            JsonObject object = (JsonObject) resultObject;
							            // The local entry is removed only in the success callback,
							            // so a request that does not succeed leaves the list as it
							            // was.
							            memberAddresses.remove(position);
							            dataChangedHandler.sendEmptyMessage(0);
							        }
								});
					}
				}).show();
	}

	/**
	 * Refreshes through a message handled on the main thread and records RESULT_OK so the calling
	 * screen can tell that the addresses changed.
	 */
	private Handler dataChangedHandler = new Handler() {
		public void handleMessage(Message msg) {
			setResult(RESULT_OK);
			dataChanged();
		};
	};
	
	private void callPhone(String phoneNum) {
		if (ToolUtil.hasPhoneDevice(getApplicationContext())) {
			// ACTION_DIAL opens the dialer with the number filled in, and nothing is dialled until
			// the user confirms. Devices without telephony skip this.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
			intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back always returns RESULT_OK with an empty Intent, whether or not anything changed, and
		// consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			 Intent intent = new Intent();
			 setResult(RESULT_OK, intent);
			finish();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
}
