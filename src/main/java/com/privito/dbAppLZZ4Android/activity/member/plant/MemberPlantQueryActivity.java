/*
 * Lists the crops of one member and lets the user add, edit or delete them. loadValue takes the
 * member from the "memberInfo" extra, copies its crops into memberCrops, and builds the display
 * maps in list, which the MySimpleAdapter shows. Add and edit open MemberPlantActivity with
 * request codes 2 and 1, and onActivityResult merges the returned crop into memberCrops. Deletion
 * waits for the server to succeed before changing the list. Every change ends by posting to
 * dataChangedHandler, which rebuilds all the rows.
 */
package com.privito.dbAppLZZ4Android.activity.member.plant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.privito.dbAppLZZ4Android.activity.member.MemberManageActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.StaticItemsInfo;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.adapter.MySimpleAdapter;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.MemberValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.cropValueObject.MemberCropValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberPlantQueryActivity extends Activity {
	private TextView titleView;
	private Button plant_addView;
	private ListView listView;
	
	/**
	 * Display maps shared with the adapter, so they are refilled in place. Positions match
	 * memberCrops.
	 */
	private List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
	private List<MemberCropValueObject> memberCrops = new ArrayList<MemberCropValueObject>();
	/**
	 * Set only in loadValue; the add, edit and delete requests all send it.
	 */
	private String memberno;
	// 数据改变时，通知信息
	private Handler dataChangedHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Marks the screen's result as OK whenever the crop list changes, then rebuilds the
			// rows.
			setResult(RESULT_OK);
			dataChanged();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The layout must be set before bindComponent looks up its views.
        setContentView(R.layout.member_plant_list);

		// loadValue runs last because dataChanged needs the adapter that bindComponent installs.
		bindComponent();

		bindInfoAndListener();

		//加载数据
		loadValue();
	}
	
	/** 绑定各组件 */
	private void bindComponent() {
		//titleView
		titleView = (TextView)findViewById(R.id.headerbar_title);
		//plant_addView
		plant_addView = (Button) findViewById(R.id.btn_right);
		//listView
		listView = (ListView)findViewById(R.id.listview);
		// Keys map to views by index, for example "cropSno" to sno and "cropAddress" to
		// plant_address.
		MySimpleAdapter adapter = new MySimpleAdapter(this, list, R.layout.member_plant_info_item, 
			new String[]{"cropSno", "cropName", "cropType", "cropYear", "cropMonth", "cropArea", "cropAddress"}, 
			new int[]{
				R.id.sno, 
				R.id.plant_name, 
				R.id.plant_type, 
				R.id.plant_year, 
				R.id.plant_month,
				R.id.plant_space,
				R.id.plant_address
			});
		listView.setAdapter(adapter);
	}
	
	/** 绑定信息与监听 */
	private void bindInfoAndListener() {
		//绑定标题栏信息
		titleView.setText("作物信息");
		//绑定添加按钮
		plant_addView.setVisibility(View.VISIBLE);
		plant_addView.setText("添加");
		plant_addView.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent(MemberPlantQueryActivity.this, MemberPlantActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("memberno", memberno);
				// "id" tells MemberPlantActivity which mode it is in: 2 means add, and no crop is
				// passed; 1 means edit and comes with "memberCrop".
				bundle.putInt("id", 2);// 用来区分来自于添加按钮还是点击listView项目
				intent.putExtras(bundle);
				// Request code 2 marks an add, which onActivityResult appends to the end.
				startActivityForResult(intent, 2);
			}
		});
		
		//绑定listView项目点击响应
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// 添加编辑响应
				Intent intent = new Intent(MemberPlantQueryActivity.this, MemberPlantActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("memberno", memberno);
				// The row position indexes memberCrops directly, because dataChanged builds rows
				// in the same order.
				bundle.putSerializable("memberCrop", memberCrops.get(position));
				bundle.putInt("id", 1);// 用来区分来自于添加按钮还是点击listView项目
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
			}
		});
		 
		// The adapter calls this for each row it binds, so every row's delete button gets its own
		// listener with that row's position.
		getAdapter().setViewListener(new MySimpleAdapter.ViewListener(){
			public void callBackViewListener(Map<String, ?> data, View view,
					ViewGroup parent, final int position) {
				view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						new AlertDialog.Builder(MemberPlantQueryActivity.this).setTitle("系统提示").setMessage("确定要删除此作物吗？")
							.setNegativeButton(R.string.cancel, null)
							.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog, int which) {
									// 删除
									Map<String, Object> params = new HashMap<String, Object>();
						    		params.put("memberno", memberno);
						    		// The server identifies the crop by member number plus its
						    		// pkuid.
						    		params.put("pkuid", memberCrops.get(position).getPkuid());// 获取主键
									// 删除服务器信息
									RequestUtil.sendRequestInfo(MemberPlantQueryActivity.this, "memberCropDelete.action", params, 
							        		new MyLoginResultCallback(MemberPlantQueryActivity.this) {
								            	@Override
								            	protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
								            		// The local item is removed only after the server
								            		// reports success, and its index is the position
								            		// captured when the row was bound.
								            		JsonObject jsonObject = (JsonObject)resultObject;
							            			// 删除memberCrops中此项信息
								            			memberCrops.remove(position);
							            			//通知改变
														dataChangedHandler.sendEmptyMessage(0);
								            	}
							        });
								}
							}).show();
					}
				});
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results without data or extras are ignored, which covers a cancelled child screen.
		if(data!=null){
			Bundle bundle = data.getExtras();
			if(bundle!=null){
				MemberCropValueObject result = (MemberCropValueObject)bundle.getSerializable("result");
				if(requestCode == 1 && result!=null){//编辑返回
					int i = 0;
					for(MemberCropValueObject crop : memberCrops){
						// An edit is matched by pkuid and swapped in at the same index, so the row
						// keeps its place and serial number. If no pkuid matches, the list is left
						// as it was but the rows are still rebuilt.
						if(crop.getPkuid().equals(result.getPkuid())){// 寻找到主键相同，相对应
							memberCrops.remove(i);// 删除原值
							memberCrops.add(i, result);// 插入新值
							break;
						}
						i++;
					}
	    			dataChangedHandler.sendEmptyMessage(0);
				}
				if(requestCode == 2 && result!=null){//添加返回
					// An added crop goes to the end, so it gets the next serial number.
					memberCrops.add(result);
	    			dataChangedHandler.sendEmptyMessage(0);
				}
			}
		}
	}
		
	//加载数据
	private void loadValue() {
		// 接收信息	
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// A missing bundle or "memberInfo" extra shows an error toast and closes the screen.
		if(bundle!=null){
			MemberValueObject result = (MemberValueObject)bundle.getSerializable("memberInfo");
			if(result!=null){
				memberno = result.getMemberno();
				// The crops are copied into memberCrops, so later adds and removes change this
				// activity's list rather than the member object's.
				memberCrops.addAll(result.getMemberCrops());
				dataChanged();
			} else {
				ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "信息不正确");
				finish();
			}
		} else {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "信息不正确");
			finish();
		}
	}
	
	private MySimpleAdapter getAdapter(){
		return (MySimpleAdapter) listView.getAdapter();
	}
	
	// 数据改变时，更新数据
	private void dataChanged() {
		// Numbering restarts at 1 on every rebuild, so serial numbers follow the current order
		// after adds and deletes.
		list.clear();
		int i = 1;
		for(MemberCropValueObject crop : memberCrops){
			Map<String, Object> map = new HashMap<String, Object>();
			
			// The 1-based counter is passed to ToolUtil.formatStringLength with '0' and 2 to build
			// the serial text.
			map.put("cropSno", ToolUtil.formatStringLength(String.valueOf(i), '0', 2, 0));
			map.put("cropName", crop.getCropName());// 作物名称
			map.put("cropArea", crop.getCropArea());// 种植面积
			// The crop type code is turned into display text through the "jb_membercrop_croptype"
			// item table.
			map.put("cropType", StaticItemsInfo.getInstance().getItemValue("jb_membercrop_croptype", crop.getCropType().toString()));// 作物类型
			map.put("cropYear", crop.getYearno());// 年份
			map.put("cropMonth", crop.getMonthno());// 月份
			map.put("cropAddress", crop.getAddress());// 种植地点
			
			list.add(map);
			i++;// 序号变量
		}
		// The adapter holds this same list object, so a notify is enough to redraw.
		getAdapter().notifyDataSetChanged();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every back key event, repeats included, returns RESULT_OK and closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK)){
			Intent result = new Intent(this, MemberManageActivity.class);
			setResult(RESULT_OK, result);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
