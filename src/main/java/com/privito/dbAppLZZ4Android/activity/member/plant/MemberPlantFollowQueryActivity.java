/*
 * Shows the tracking entries of a single member crop as a list, and lets the user add, view or
 * delete entries. The crop and its entries arrive as Intent extras in receiveInfo. That method
 * fills two lists: memberCropList holds the value objects, and list holds the display maps that
 * the PlantFollowListAdapter reads. After any change, memberCropList is edited first and
 * dataChangedHandler then rebuilds list from it. New entries come back through onActivityResult.
 * Deletions are sent to the server and applied to the local list straight away. Pressing back
 * returns the edited memberCropList to the caller.
 */
package com.privito.dbAppLZZ4Android.activity.member.plant;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.cropValueObject.MemberCropDescValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.cropValueObject.MemberCropValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员作物跟踪详情查看页面
 */
public class MemberPlantFollowQueryActivity extends Activity {
	private TextView titleView;
	private ImageView addView;
	private ListView listView;
	
	/**
	 * Row maps for the adapter, each with keys "dsc", "date", "month" and "imageList". The adapter
	 * holds this same list object, so it must be cleared and refilled in place, never reassigned.
	 */
	private List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
	private MemberCropValueObject memberCrop;					// 接收到的作物信息
	/**
	 * The source of truth for the rows: position N in this list matches row N in list, and the
	 * click handlers rely on that.
	 */
	private List<MemberCropDescValueObject> memberCropList = new ArrayList<MemberCropDescValueObject>();// 接收到的作物跟踪信息
	
	// 数据改变时，通知信息
	private Handler dataChangedHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Runs on the thread that created the Handler, the UI thread here. It marks the result
			// as OK so the caller knows data changed, even if the user leaves by a path other than
			// the back key.
			setResult(RESULT_OK);
			dataChanged();
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before bindComponent, because the adapter built there wraps list and shows
		// whatever receiveInfo already put into it.
		receiveInfo();//接收信息
		
		bindComponent();

		bindInfoAndListener();
	}
	
	// 数据改变时
	protected void dataChanged() {
		// Rebuilds every row from memberCropList rather than patching single rows. Insert and
		// remove therefore only need to touch memberCropList.
		list.clear();
		// Keeps the crop's own entry list in step, so the crop handed to the add screen carries
		// the current entries.
		memberCrop.setMemberCropDescs(memberCropList);
		for(MemberCropDescValueObject m : memberCropList){
			Map<String, Object> map = new HashMap<String, Object>();
			
			map.put("dsc", m.getDsc());
			// A day below 10 is stored as a padded string, for example 7 becomes "07". Days of 10
			// and above stay as numbers; the adapter calls toString on both.
			map.put("date", m.getInDate().getDate()<10 ? "0"+m.getInDate().getDate() : m.getInDate().getDate());//每月日期，如果小于10要加0
			// One is added to the raw month value, so a stored 2 is shown as 3.
			map.put("month", m.getInDate().getMonth()+1);//月份
			List<String> imageList = getImageList(m);
			map.put("imageList", imageList);
			
			list.add(map);
		}
		getAdapter().notifyDataSetChanged();
	}

	// 取得列表适配器
	private PlantFollowListAdapter getAdapter(){
		// The cast holds only because bindComponent sets a PlantFollowListAdapter on listView.
		return (PlantFollowListAdapter) listView.getAdapter();
	}
	
	
	// 接收信息
	private void receiveInfo(){
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		list.clear();
		// Without extras nothing is loaded and memberCrop stays null.
		if(bundle != null){					// 接收到的作物信息
			memberCrop = (MemberCropValueObject) bundle.getSerializable("memberCrop");
			// The member number travels as a separate extra and is copied onto the crop, because
			// deletePlantFollow later reads it from there.
			memberCrop.setMemberno(bundle.getString("memberno"));
			// Each entry goes into memberCropList and list in the same order, which sets up the
			// position match the click handlers depend on.
			for(MemberCropDescValueObject m : memberCrop.getMemberCropDescs()){
				memberCropList.add(m);
				Map<String, Object> map = new HashMap<String, Object>();
				
				map.put("dsc", m.getDsc());			// 纯文字描述
				map.put("date", m.getInDate().getDate()<10 ? "0"+m.getInDate().getDate() : m.getInDate().getDate());//每月日期，如果小于10要加0
				map.put("month", m.getInDate().getMonth()+1);//月份
				List<String> imageList = getImageList(m);
				map.put("imageList", imageList);	// 图文描述
				
				list.add(map);
			}
		}
	}
	
	// 取得图片列表
	private List<String> getImageList(MemberCropDescValueObject memberCropDesc) {
		List<String> imageList = new ArrayList<String>();
		
		if(memberCropDesc.getPhotoUrl1()!=null && memberCropDesc.getPhotoUrl1().toString().trim().length()!=0){
			imageList.add("remoteImage://"+memberCropDesc.getPhotoUrl1().toString());
		}
		if(memberCropDesc.getPhotoUrl2()!=null && memberCropDesc.getPhotoUrl2().toString().trim().length()!=0){
			imageList.add("remoteImage://"+memberCropDesc.getPhotoUrl2().toString());
		}
		if(memberCropDesc.getPhotoUrl3()!=null && memberCropDesc.getPhotoUrl3().toString().trim().length()!=0){
			imageList.add("remoteImage://"+memberCropDesc.getPhotoUrl3().toString());
		}
		if(memberCropDesc.getPhotoUrl4()!=null && memberCropDesc.getPhotoUrl4().toString().trim().length()!=0){
			imageList.add("remoteImage://"+memberCropDesc.getPhotoUrl4().toString());
		}
		if(memberCropDesc.getPhotoUrl5()!=null && memberCropDesc.getPhotoUrl5().toString().trim().length()!=0){
			imageList.add("remoteImage://"+memberCropDesc.getPhotoUrl5().toString());
		}
		if(memberCropDesc.getPhotoUrl6()!=null && memberCropDesc.getPhotoUrl6().toString().trim().length()!=0){
			imageList.add("remoteImage://"+memberCropDesc.getPhotoUrl6().toString());
		}
		if(memberCropDesc.getPhotoUrl7()!=null && memberCropDesc.getPhotoUrl7().toString().trim().length()!=0){
			imageList.add("remoteImage://"+memberCropDesc.getPhotoUrl7().toString());
		}
		if(memberCropDesc.getPhotoUrl8()!=null && memberCropDesc.getPhotoUrl8().toString().trim().length()!=0){
			imageList.add("remoteImage://"+memberCropDesc.getPhotoUrl8().toString());
		}
		if(memberCropDesc.getPhotoUrl9()!=null && memberCropDesc.getPhotoUrl9().toString().trim().length()!=0){
			imageList.add("remoteImage://"+memberCropDesc.getPhotoUrl9().toString());
		}
		
		// An empty result is what toPlantFollowEdit uses to choose the text-only screen.
		return imageList;
	}

	/** 绑定组件 */
	public void bindComponent(){
		setContentView(R.layout.member_plant_follow_list);
		//titleView
		titleView = (TextView)findViewById(R.id.headerbar_title);
		//addView
		addView = (ImageView)findViewById(R.id.imageViewButton);
		//绑定listView
		listView = (ListView)findViewById(R.id.listview);
		// The keys map to views by index: "dsc" to plantWords, "date" to date, "month" to
		// monthName and "imageList" to photoSudoku.
		PlantFollowListAdapter adapter = new PlantFollowListAdapter(this, list, new String[]{"dsc","date","month", "imageList"}, new int[]{R.id.plantWords, R.id.date, R.id.monthName, R.id.photoSudoku});
		listView.setAdapter(adapter);
		
	}
	
	/** 绑定信息与监听 */
	public void bindInfoAndListener() {
		//绑定标题栏信息
		titleView.setText("作物跟踪");
		//绑定“添加”点击监听
		addView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The crop is passed so the add screen knows which crop the new entry belongs to.
				// Request code 1 is matched in onActivityResult.
				Intent intent = new Intent(MemberPlantFollowQueryActivity.this, MemberPlantFollowAddActivity.class);
		    	Bundle bundle = new Bundle();
		    	bundle.putSerializable("memberCrop", memberCrop);
		    	intent.putExtras(bundle);
		    	startActivityForResult(intent, 1);
			}
		});
		//绑定listView项目点击监听
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// to edit
				toPlantFollowEdit(position);
			}
		});
		//绑定listView项目长按监听
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent,
					View view, final int position, long id) {
				// Choice 0 opens the entry like a normal click; choice 1 deletes it.
				Dialog dialog = new AlertDialog.Builder(parent.getContext())
    				.setItems(new String[]{"查看", "删除"}, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if(which == 0) {
								toPlantFollowEdit(position);
							} else if(which == 1) {
								// Walks the list to reach the entry at the long-pressed position.
								// The request is sent and the item removed locally right away,
								// without waiting for the server reply.
								int i = 0;
								for(MemberCropDescValueObject m : memberCropList){
									if(i++ == position){
										// 与服务器通信删除
										deletePlantFollow(m);
										memberCropList.remove(position);
										break;
									}
								}
								// Refreshes the rows through the handler, which also sets the
								// result to OK.
								dataChangedHandler.sendEmptyMessage(0);
							}
						}
    				})
    				.create();
    			dialog.show();
				// Returning true consumes the long press, so the item click listener does not also
				// fire.
				return true;
			}
		});
	}
	
	// 编辑
	private void toPlantFollowEdit(int position){
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Position is used as an index into memberCropList, which stays aligned with the adapter
		// rows.
		MemberCropDescValueObject m = memberCropList.get(position);
		List<MemberCropDescValueObject> memberCropDescs = new ArrayList<MemberCropDescValueObject>();
		bundle.putSerializable("memberCropDescs", m);
		List<String> imageList = getImageList(m);
		// Entries with no photos open the text view screen; entries with photos open the photo
		// screen with the prefixed URL list. Both start without a result, so nothing comes back to
		// this screen.
		if(imageList.size() == 0){
			intent.setClass(MemberPlantFollowQueryActivity.this, MemberPlantFollowActivity.class);
		}else{
			bundle.putSerializable("photos", (Serializable)imageList);
			intent.setClass(MemberPlantFollowQueryActivity.this, MemberPlantFollowPhotoDescShowActivity.class);
		}
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	// 删除跟踪记录
	private void deletePlantFollow(MemberCropDescValueObject memberCropDesc) {
		// The server request needs the owning crop's key and member number, so both are stamped
		// onto the entry before sending.
		memberCropDesc.setCropTuid(memberCrop.getPkuid());
		memberCropDesc.setMemberno(memberCrop.getMemberno());
		
		// 与服务器通信
		RequestUtil.sendRequestInfo(MemberPlantFollowQueryActivity.this, "memberCropDescDelete.action",
			memberCropDesc, new MyLoginResultCallback(MemberPlantFollowQueryActivity.this) {
				
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
				JsonObject jsonObject = (JsonObject)resultObject;
			}
		});
}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled; key repeats fall through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0){
			Intent result = new Intent(this,MemberPlantActivity.class);
			Bundle b = new Bundle();
    		// Sends the current entry list back under "result". It is an ArrayList, so the
    		// Serializable cast holds.
    		b.putSerializable("result", (Serializable)memberCropList);
    		result.putExtras(b);
    		setResult(RESULT_OK, result);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		super.onActivityResult(requestCode, resultCode, data);
		// Only an add result (request code 1) with a non-null "result" extra changes anything
		// here.
		if(data!=null){
			Bundle bundle = data.getExtras();
			if(bundle!=null){
				MemberCropDescValueObject result = (MemberCropDescValueObject)bundle.getSerializable("result");
				if(requestCode == 1 && result!=null){//添加返回
					// Inserting at index 0 puts the new entry first in the list.
					memberCropList.add(0, result);
	    			dataChangedHandler.sendEmptyMessage(0);
				}
			}
		}
	}
}
