/*
 * Shows one follow-up task read-only and lets the user submit handling notes for it. onCreate
 * inflates and finds the views, wires the listeners, then requests crmTaskView.action for the
 * document code passed in. The reply is stored in crmTaskValue and handed through
 * showPlantItemHandler, which builds the planting rows and the visit-photo rows before resetValue
 * fills every view. The header button opens CrmTaskDealDialog with the current notes, and a
 * nonblank result is sent to crmTaskHandle.action. On success the saved task goes back to the
 * caller as result and the activity finishes, which makes CrmTaskQueryActivity query again.
 */
package com.privito.dbAppLZZ4Android.activity.crmTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.member.MemberManageActivity;
import com.privito.dbAppLZZ4Android.activity.member.serviceFollow.MemberServicePhotoShowActivity;
import com.privito.dbAppLZZ4Android.activity.photoShow.SudokuPhotoAdapter;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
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

public class CrmTaskViewActivity extends Activity
{
	private TextView titleView;
	private Button btn_rightButton;
	private TextView documentCodeView;//单据编号
	private TextView documentDateView;//单据日期
	private StaticItemChoose taskTypeView;//任务类型
	private TextView crmTaskDateView;//安排日期
	private TextView memberNameView;//会员名称
	private TextView phoneView;//手机号码
	private StaticItemChoose orderTypeView;//开展供货
	private StaticItemChoose payTypeView;//付款方式
	private TextView addressView;//详细地址
	private TextView taskBackInfoView;//任务反馈
	private StaticItemChoose memberCheckView;//资料核实
	private TextView memberCheckInfoView;//资料备注
	private StaticItemChoose orderCheckView;//订单核实
	private TextView orderCheckInfoView;//订单备注
	private StaticItemChoose memberConcertView;//会员配合
	private TextView memberConcertInfoView;//配合备注
	private StaticItemChoose productCheckView;//收货确认
	private TextView productCheckInfoView;//收货备注
	private StaticItemChoose serviceCheckView;//业务服务
	private TextView serviceCheckInfoView;//服务备注
	private TextView remarksView;//备注信息
	private ListView listView;//种植信息列表
	private ListView serviceListView;//拜访历史
	/**
	 * Starts as an empty object so listeners wired before the load can read it; it is replaced by
	 * the server reply in recevieInfo and later carries the notes being saved.
	 */
	private CrmTaskValueObject crmTaskValue = new CrmTaskValueObject();
	/**
	 * Filled from the same descriptions, in the same order, as the rows of imageList, so one
	 * serviceListView position indexes both.
	 */
	private List<CrmTaskDescValueObject> descList = new ArrayList<CrmTaskDescValueObject>();
	
	/**
	 * One map per task item, keyed by the names that resetValue's adapter reads.
	 */
	private List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();//种植信息
	/**
	 * One map per visit description, holding its text under describe and its photo list under
	 * imageList.
	 */
	private List<Map<String, Object>> imageList = new ArrayList<Map<String,Object>>();//图片信息
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		bindComponent();
		bindInfoAndListener();
		recevieInfo();
	}
	
	/**
	 * Expects the crmTaskCode extra that CrmTaskQueryActivity puts in, and sends it to the server
	 * as docode.
	 */
	private void recevieInfo(){
		Bundle bundle = this.getIntent().getExtras();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("docode", bundle.getString("crmTaskCode"));
		
		RequestUtil.sendRequestInfo(this, "crmTaskView.action", param, new MyLoginResultCallback(this)
		{
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject)
			{
				JsonObject jo = (JsonObject)resultObject;
				CrmTaskValueObject ct = jo.toBean(CrmTaskValueObject.class);
				crmTaskValue = ct;
				
				//加载子表信息
				Message message = Message.obtain(showPlantItemHandler);
				Bundle bundle = new Bundle(1);
				bundle.putSerializable("loadResult", ct);
				message.setData(bundle);
				// The bean travels inside a Message bundle, so the list and view updates run on
				// the handler's thread rather than inside the request callback.
				showPlantItemHandler.sendMessage(message);

			}
		});
	}
	
	/**
	 * Created with no Looper argument while the activity is constructed, so it runs on the main
	 * thread. It turns items into list rows and descriptions into imageList rows and descList,
	 * then calls resetValue. A null item or description list simply adds no rows.
	 */
	private Handler showPlantItemHandler = new Handler(){
		public void handleMessage(Message msg){
			CrmTaskValueObject crmTask = (CrmTaskValueObject)msg.getData().getSerializable("loadResult");
			if(crmTask.getItems() != null){
				for(CrmTaskItemValueObject ct : crmTask.getItems())
				{
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("cropName", ct.getCropName());
					map.put("cropInfo", ct.getCropInfo());
					map.put("cropm", ct.getCropm());
					map.put("outQty", ct.getOutQty());
					map.put("advise", ct.getRvs());
					
					// Joins rvs1 and rvs2 with a newline and skips either one when it is null or
					// blank. For example, rvs1 a and rvs2 b give a and b on two lines, while a
					// blank rvs1 with rvs2 b gives a newline followed by b.
					StringBuffer rvs = new StringBuffer();
					if(ct.getRvs1() != null && ct.getRvs1().trim().length() > 0){
						rvs.append(ct.getRvs1());
					}
					if(ct.getRvs2() != null && ct.getRvs2().trim().length() > 0){
						rvs.append("\n"+ct.getRvs2());
					}
					map.put("rvs", rvs);
					list.add(map);
				}
			}
			imageList.clear();
			if(crmTask.getDescs() != null){
				for(CrmTaskDescValueObject m : crmTask.getDescs()){
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("describe", m.getDsc());
					map.put("imageList", getImageList(m));
					imageList.add(map);
				}
				descList.addAll(crmTask.getDescs());
			}
			
			resetValue(crmTask);
		}
	};
	
	/**
	 * Binds both lists to fresh adapters and copies every field of crmTask into its view. Item
	 * rows come from list and photo rows from imageList, so the handler must fill those first.
	 */
	private void resetValue(CrmTaskValueObject crmTask){
		// The six keys pair in order with the six view ids, from cropName with plant_name through
		// rvs with vip_plant_rvs.
		MySimpleAdapter adapter = new MySimpleAdapter(this, list, R.layout.crm_task_query_plant_item,
				new String[] {"cropName","cropInfo","cropm","outQty", "advise", "rvs"}, new int[] {R.id.plant_name, R.id.plant_situation
				,R.id.plant_space,R.id.plant_out, R.id.advise,R.id.vip_plant_rvs });
		
		listView.setAdapter(adapter);
		ToolUtil.autoListHeight(listView);
		
		SudokuPhotoAdapter adapter2 = new SudokuPhotoAdapter(getApplicationContext(), imageList, R.layout.member_service_follow_list_item, new String[] {
				"imageList", "describe" }, new int[] { R.id.photoSudoku, R.id.describe });
		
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
		remarksView.setText(crmTask.getVisitNotes());
		taskBackInfoView.setText(crmTask.getNotes());
		addressView.setText(crmTask.getFullAddress());
		payTypeView.setValue(crmTask.getOrderPay());
		orderTypeView.setValue(crmTask.getOrderType());
		phoneView.setText(crmTask.getMobile());
		memberNameView.setText(crmTask.getMemberName());
		// Dates show as yyyy-MM-dd HH:mm:ss in the device's default time zone, and a null date
		// shows as an empty string.
		crmTaskDateView.setText(crmTask.getVisitDate()!=null?new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(crmTask.getVisitDate()):"");
		taskTypeView.setValue(crmTask.getTaskType());
		documentDateView.setText(crmTask.getDocDate()!=null?new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(crmTask.getDocDate()):"");
		documentCodeView.setText(crmTask.getDocode());
	}
	
	private List<String> getImageList(CrmTaskDescValueObject crmTaskDesc){
		List<String> imageList = new ArrayList<String>();
		
		if(crmTaskDesc.getPhotoUrl1() != null && crmTaskDesc.getPhotoUrl1().toString().trim().length() != 0){
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl1().toString());
		}
		if(crmTaskDesc.getPhotoUrl2() != null && crmTaskDesc.getPhotoUrl2().toString().trim().length() != 0){
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl2().toString());
		}
		if(crmTaskDesc.getPhotoUrl3() != null && crmTaskDesc.getPhotoUrl3().toString().trim().length() != 0){
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl3().toString());
		}
		if(crmTaskDesc.getPhotoUrl4() != null && crmTaskDesc.getPhotoUrl4().toString().trim().length() != 0){
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl4().toString());
		}
		if(crmTaskDesc.getPhotoUrl5() != null && crmTaskDesc.getPhotoUrl5().toString().trim().length() != 0){
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl5().toString());
		}
		if(crmTaskDesc.getPhotoUrl6() != null && crmTaskDesc.getPhotoUrl6().toString().trim().length() != 0){
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl6().toString());
		}
		if(crmTaskDesc.getPhotoUrl7() != null && crmTaskDesc.getPhotoUrl7().toString().trim().length() != 0){
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl7().toString());
		}
		if(crmTaskDesc.getPhotoUrl8() != null && crmTaskDesc.getPhotoUrl8().toString().trim().length() != 0){
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl8().toString());
		}
		if(crmTaskDesc.getPhotoUrl9() != null && crmTaskDesc.getPhotoUrl9().toString().trim().length() != 0){
			imageList.add("remoteImage://"+crmTaskDesc.getPhotoUrl9().toString());
		}
		return imageList;
	}
	
	
	private void bindInfoAndListener(){
		titleView.setText("回访任务详情");
		
		// Reads crmTaskValue at click time, so a tap before the load succeeds passes the member
		// number of the empty initial object.
		memberNameView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(CrmTaskViewActivity.this, MemberManageActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("memberNo",crmTaskValue.getMemberno());
				intent.putExtras(bundle);
				CrmTaskViewActivity.this.startActivity(intent);
			}
		});
		btn_rightButton.setText("处理任务");
		// The right header button is relabelled and shown here, making it the entry point for
		// handling the task.
		btn_rightButton.setVisibility(View.VISIBLE);
		btn_rightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog is prefilled with the task's current handle notes and already refuses
				// an empty field.
				new CrmTaskDealDialog(CrmTaskViewActivity.this,crmTaskValue.getHandleNotes(), new CrmTaskDealDialog.OnResultListener(){
					public void onResult(String result){
						
						// The notes are stored even when blank; only a result containing
						// non-whitespace text goes on to onSave.
						crmTaskValue.setHandleNotes(result);
						if(crmTaskValue.getHandleNotes() != null && crmTaskValue.getHandleNotes().trim().length() > 0){
							onSave();
						}else{
							ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "请输入处理信息后再提交");
						}
					}
				}).show();
			}
		});
		
		serviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent(CrmTaskViewActivity.this, MemberServicePhotoShowActivity.class);
				
				Bundle bundle = new Bundle();
				// The photo list is the ArrayList built by getImageList, which is why the cast to
				// Serializable holds.
				bundle.putSerializable("photos", (Serializable) imageList.get(position).get("imageList"));
				bundle.putSerializable("crmTaskDesc", descList.get(position));
				intent.putExtras(bundle);
				
				CrmTaskViewActivity.this.startActivity(intent);
			}
		});
	}

	/**
	 * setContentView runs here, so this must be called before any method that touches the views.
	 */
	private void bindComponent(){
		setContentView(R.layout.crm_task_view);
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
		memberCheckView= (StaticItemChoose)findViewById(R.id.memberCheck);
		memberCheckInfoView = (TextView)findViewById(R.id.memberCheckInfo);
		orderCheckView = (StaticItemChoose)findViewById(R.id.orderCheck);
		orderCheckInfoView= (TextView)findViewById(R.id.orderCheckInfo);
		memberConcertView= (StaticItemChoose)findViewById(R.id.memberConcert);
		memberConcertInfoView = (TextView)findViewById(R.id.memberConcertInfo);
		productCheckView= (StaticItemChoose)findViewById(R.id.productCheck);
		productCheckInfoView = (TextView)findViewById(R.id.productCheckInfo);
		serviceCheckView= (StaticItemChoose)findViewById(R.id.serviceCheck);
		serviceCheckInfoView = (TextView)findViewById(R.id.serviceCheckInfo);
		remarksView = (TextView)findViewById(R.id.remarks);
		listView = (ListView)findViewById(R.id.listview);
		serviceListView = (ListView)findViewById(R.id.serviceListView);
		btn_rightButton = (Button)findViewById(R.id.btn_right);
	}
	
	/**
	 * Sends a new object carrying only the document code and the handle notes, not the whole
	 * loaded task.
	 */
	private void onSave(){
		CrmTaskValueObject value = new CrmTaskValueObject();
		value.setDocode(crmTaskValue.getDocode());
		value.setHandleNotes(crmTaskValue.getHandleNotes());
		
		RequestUtil.sendRequestInfo(getApplicationContext(), "crmTaskHandle.action", value, new MyLoginResultCallback(this)
		{
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
				JsonObject jo = (JsonObject)resultObject;
				CrmTaskValueObject ct = jo.toBean(CrmTaskValueObject.class);
				// The target class in this intent routes nothing. setResult only hands the bundle
				// back to the activity that started this one, whose onActivityResult queries again
				// when result is non-null.
				Intent intent=new Intent(CrmTaskViewActivity.this, CrmTaskQueryActivity.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("result",ct);
				intent.putExtras(bundle);
				CrmTaskViewActivity.this.setResult(Activity.RESULT_OK,intent);
					
				// Closing happens only in this success callback; until then the typed notes stay
				// in crmTaskValue for another try.
				CrmTaskViewActivity.this.finish();
			}
		});
	}
}
