/*
 * Shows the details of one follow-up visit record, identified by the "code" extra. recevieInfo
 * sends crmTaskView.action with that code as docode. On success it converts the JSON into a
 * CrmTaskValueObject and passes it in a Message to showPlantItemHandler. The handler builds the
 * crop rows (list) and the description rows (imageList and descList), then resetValue binds both
 * list adapters and fills every header and assessment field. Tapping a description row opens
 * MemberServicePhotoShowActivity with that row's photos and description object.
 */
package com.privito.dbAppLZZ4Android.activity.member.crmTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.member.serviceFollow.MemberServicePhotoShowActivity;
import com.privito.dbAppLZZ4Android.activity.photoShow.SudokuPhotoAdapter;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.adapter.MySimpleAdapter;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject.CrmTaskDescValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject.CrmTaskItemValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject.CrmTaskValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberCrmTaskRecodeViewActivity extends Activity {
	
	private TextView titleView;
	private ListView serviceListView; //原有的问题及处置措施
	private TextView documentCodeView;
	private TextView taskBackInfoView;
	private ListView listView;
	
	/**
	 * Crop rows for listView, one map per task item; the keys match the "from" array in
	 * resetValue.
	 */
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	/**
	 * Description rows for serviceListView: each map holds "describe" text and an "imageList" of
	 * photo paths built by getImageList.
	 */
	private List<Map<String, Object>> imageList = new ArrayList<Map<String, Object>>();
	/**
	 * Kept in the same order as imageList, so a clicked row position selects both its photo list
	 * and its description object.
	 */
	private List<CrmTaskDescValueObject> descList=new ArrayList<CrmTaskDescValueObject>();
	
	private TextView documentDateView;
	private StaticItemChoose taskTypeView;
	private TextView crmTaskDateView;
	private TextView memberNameView;
	private TextView phoneView;
	private StaticItemChoose orderTypeView;
	private StaticItemChoose payTypeView;
	private TextView addressView;
	private StaticItemChoose memberCheckView;//业务员考勤
	private TextView memberCheckInfoView;
	private StaticItemChoose orderCheckView;//订单执行考核
	private TextView orderCheckInfoView;
	private StaticItemChoose memberConcertView;//关系协同
	private TextView memberConcertInfoView;
	private StaticItemChoose productCheckView;//产品考核
	private TextView productCheckInfoView;
	private StaticItemChoose serviceCheckView;//维护服务考核
	private TextView serviceCheckInfoView;
	private TextView remarksView;
	private TextView crmTaskDealInfoView;	//回访处理
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// bindComponent calls setContentView itself, so it must run before anything calls
		// findViewById or uses the view fields.
		bindComponent();
		bindInfoAndListener();
		recevieInfo();
	}
	
	private void recevieInfo() {
		Bundle bundle = this.getIntent().getExtras();
		
		Map<String, Object> param = new HashMap<String, Object>();
		// The server looks the record up by docode, taken from the "code" extra.
		param.put("docode", bundle.getString("code"));
		
		RequestUtil.sendRequestInfo(this, "crmTaskView.action", param, new MyLoginResultCallback(this) {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
				JsonObject jo = (JsonObject) resultObject;
				CrmTaskValueObject ct = jo.toBean(CrmTaskValueObject.class);
				// Message.obtain with the handler sets it as the target, so sendMessage delivers
				// the task to handleMessage. All view updates then happen on the handler's thread
				// rather than in the callback.
				Message message = Message.obtain(showPlantItemHandler);
				Bundle bundle = new Bundle(1);
				bundle.putSerializable("loadResult", ct);
				message.setData(bundle);
				showPlantItemHandler.sendMessage(message);
			}
		});
	}
	
	/**
	 * Created during field initialisation, so the handler binds to the looper of the thread that
	 * constructs the activity.
	 */
	private Handler showPlantItemHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			CrmTaskValueObject crmTask = (CrmTaskValueObject) msg.getData().getSerializable("loadResult");
			Map<String, Object> map = null;
			
			// When the task has no items, no crop rows are added and the crop list stays empty.
			if(crmTask.getItems() != null)
			{
				for(CrmTaskItemValueObject ct : crmTask.getItems())
				{
					map = new HashMap<String, Object>();
					map.put("cropName", ct.getCropName());
					map.put("cropInfo", ct.getCropInfo());
					map.put("cropm", ct.getCropm());
					map.put("outQty", ct.getOutQty());
					map.put("advise", ct.getRvs());
					// Joins the two remark fields and skips blank ones. Example: rvs1 "dry soil"
					// and rvs2 "add water" give "dry soil\nadd water". If rvs1 is blank, the text
					// is "\nadd water", with a leading newline.
					StringBuffer rvs = new StringBuffer();
					if (ct.getRvs1() != null && ct.getRvs1().trim().length()>0) {
						rvs.append(ct.getRvs1());
					}
					if (ct.getRvs2() != null && ct.getRvs2().trim().length()>0) {
						rvs.append("\n"+ct.getRvs2());
					}
					map.put("rvs", rvs);
					list.add(map);
				}
			}
			imageList.clear();
			if(crmTask.getDescs() != null)
			{
				for(CrmTaskDescValueObject m : crmTask.getDescs()){
					map = new HashMap<String, Object>();
					map.put("describe", m.getDsc());
					map.put("imageList", getImageList(m));
					imageList.add(map);
				}
			}
			// Filled from the same getDescs() list in the same order as imageList, which keeps
			// positions aligned for onItemClick.
			if(crmTask.getDescs() != null)
				descList.addAll(crmTask.getDescs());
			resetValue(crmTask);
		};
	};
	
	/**
	 * 获取图片路径
	 */
	private List<String> getImageList(CrmTaskDescValueObject crmTaskDesc){
		List<String> imageList = new ArrayList<String>();
		if (crmTaskDesc.getPhotoUrl1() != null && crmTaskDesc.getPhotoUrl1().toString().trim().length() != 0 ) {
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl1().toString());
		}
		if (crmTaskDesc.getPhotoUrl2() != null && crmTaskDesc.getPhotoUrl2().toString().trim().length() != 0 ) {
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl2().toString());
		}
		if (crmTaskDesc.getPhotoUrl3() != null && crmTaskDesc.getPhotoUrl3().toString().trim().length() != 0 ) {
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl3().toString());
		}
		if (crmTaskDesc.getPhotoUrl4() != null && crmTaskDesc.getPhotoUrl4().toString().trim().length() != 0 ) {
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl4().toString());
		}
		if (crmTaskDesc.getPhotoUrl5() != null && crmTaskDesc.getPhotoUrl5().toString().trim().length() != 0 ) {
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl5().toString());
		}
		if (crmTaskDesc.getPhotoUrl6() != null && crmTaskDesc.getPhotoUrl6().toString().trim().length() != 0 ) {
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl6().toString());
		}
		if (crmTaskDesc.getPhotoUrl7() != null && crmTaskDesc.getPhotoUrl7().toString().trim().length() != 0 ) {
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl7().toString());
		}
		if (crmTaskDesc.getPhotoUrl8() != null && crmTaskDesc.getPhotoUrl8().toString().trim().length() != 0 ) {
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl8().toString());
		}
		if (crmTaskDesc.getPhotoUrl9() != null && crmTaskDesc.getPhotoUrl9().toString().trim().length() != 0 ) {
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl9().toString());
		}
		return imageList;
	}
	
	/**
	 * Binds the lists first, then copies each field of the task into its view. Choice fields use
	 * StaticItemChoose.setValue and text fields use setText.
	 */
	private void resetValue(CrmTaskValueObject crmTask) {
		MySimpleAdapter adapter = new MySimpleAdapter(this, list, R.layout.member_crm_task_query_plant_item, new String[]{"cropName", "cropInfo", "cropm", "outQty", "advise", "rvs"}, new int[]{R.id.plant_name, R.id.plant_situation, R.id.plant_space, R.id.plant_out, R.id.advise, R.id.vip_plant_rvs});
		listView.setAdapter(adapter);
		// Called after each setAdapter so the list height can be set from its rows.
		ToolUtil.autoListHeight(listView);
		// The "imageList" path list is bound to the photoSudoku view and the "describe" text to
		// the describe view of each row.
		SudokuPhotoAdapter adapter2 = new SudokuPhotoAdapter(getApplicationContext(), imageList, R.layout.member_service_follow_list_item, new String[]{"imageList", "describe"}, new int[]{R.id.photoSudoku, R.id.describe});
		serviceListView.setAdapter(adapter2);
		ToolUtil.autoListHeight(serviceListView);
		
		memberCheckView.setValue(crmTask.getMemberCheck());
		memberCheckInfoView.setText(crmTask.getMemberCheckInfo());
		orderCheckView.setValue(crmTask.getOrderCheck());
		orderCheckInfoView.setText(crmTask.getOrderCheckInfo());
		memberConcertView.setValue(crmTask.getMemberConcert());
		memberConcertInfoView.setText(crmTask.getMemberConcertInfo());
		productCheckView.setValue(crmTask.getProductCheck());
		productCheckInfoView.setText(crmTask.getProductCheckInfo());
		serviceCheckView.setValue(crmTask.getServiceCheck());
		serviceCheckInfoView.setText(crmTask.getServiceCheckInfo());
		remarksView.setText(crmTask.getNotes());
		crmTaskDealInfoView.setText(crmTask.getHandleNotes());
		taskBackInfoView.setText(crmTask.getVisitNotes());
		addressView.setText(crmTask.getFullAddress());
		payTypeView.setValue(crmTask.getOrderPay());
		orderTypeView.setValue(crmTask.getOrderType());
		phoneView.setText(crmTask.getMobile());
		memberNameView.setText(crmTask.getMemberName());
		// Dates are formatted as yyyy-MM-dd HH:mm:ss; a null date shows an empty string.
		crmTaskDateView.setText((crmTask.getVisitDate() != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(crmTask.getVisitDate()) : ""));
		taskTypeView.setValue(crmTask.getTaskType());
		documentDateView.setText((crmTask.getDocDate() != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(crmTask.getDocDate()) : ""));
		documentCodeView.setText(crmTask.getDocode());
		
	}
	
	private void bindInfoAndListener() {
		titleView.setText("回访记录详情");
		serviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(MemberCrmTaskRecodeViewActivity.this, MemberServicePhotoShowActivity.class);
				Bundle bundle = new Bundle();
				// The photo paths and the CrmTaskDescValueObject both come from the clicked
				// position, which relies on imageList and descList staying aligned.
				bundle.putSerializable("photos", (Serializable) imageList.get(position).get("imageList"));
				bundle.putSerializable("crmTaskDesc", descList.get(position));
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}
	
	private void bindComponent() {
		// The layout is set here rather than in onCreate, and it must come before every
		// findViewById below.
		setContentView(R.layout.member_crm_task_record_view);
		titleView = (TextView)findViewById(R.id.headerbar_title);
		documentCodeView = (TextView)findViewById(R.id.documentCode);
		documentDateView = (TextView)findViewById(R.id.documentDate);
		taskTypeView = (StaticItemChoose)findViewById(R.id.taskType);
		crmTaskDateView = (TextView)findViewById(R.id.crmTaskDate);
		memberNameView = (TextView)findViewById(R.id.memberName);
		phoneView = (TextView)findViewById(R.id.phone);
		orderTypeView = (StaticItemChoose)findViewById(R.id.orderType);
		payTypeView = (StaticItemChoose)findViewById(R.id.payType);
		addressView = (TextView)findViewById(R.id.address);
		taskBackInfoView = (TextView)findViewById(R.id.taskBackInfo);
		memberCheckView = (StaticItemChoose)findViewById(R.id.memberCheck);
		memberCheckInfoView = (TextView)findViewById(R.id.memberCheckInfo);
		orderCheckView = (StaticItemChoose)findViewById(R.id.orderCheck);
		orderCheckInfoView = (TextView)findViewById(R.id.orderCheckInfo);
		memberConcertView = (StaticItemChoose)findViewById(R.id.memberConcert);
		memberConcertInfoView = (TextView)findViewById(R.id.memberConcertInfo);
		productCheckView = (StaticItemChoose)findViewById(R.id.productCheck);
		productCheckInfoView = (TextView)findViewById(R.id.productCheckInfo);
		serviceCheckView = (StaticItemChoose)findViewById(R.id.serviceCheck);
		serviceCheckInfoView = (TextView)findViewById(R.id.serviceCheckInfo);
		remarksView = (TextView)findViewById(R.id.remarks);
		crmTaskDealInfoView = (TextView)findViewById(R.id.crmTaskDealInfo);
		listView = (ListView)this.findViewById(R.id.listview);
		serviceListView = (ListView)this.findViewById(R.id.serviceListView);
	}
}
