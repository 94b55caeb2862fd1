package com.privito.dbAppLZZ4Android.activity.member.serviceFollow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.photoShow.SudokuPhotoAdapter;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.adapter.MySimpleAdapter;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject.CrmTaskDescValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject.CrmTaskItemValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject.CrmTaskValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务跟踪：新增作物信息(MemberServicePlantAddActivity)、服务记录(MemberServiceFollowAddActivity)，保存为回访任务
 */
public class MemberServiceFollowActivity extends Activity {

	private TextView titleView;
	private Button saveButton;
	private EditText visitNotesView;//备注信息
	private Button addPlantButton;
	private Button addServiceButton;
	private ListView listView;//种植信息列表
	private ListView serviceListView;//服务记录
	
	private String memberno;
	private String memberName;
	
	private List<CrmTaskItemValueObject> items = new ArrayList<CrmTaskItemValueObject>();
	private List<CrmTaskDescValueObject> descs = new ArrayList<CrmTaskDescValueObject>();
	
	private List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();//种植信息
	private List<Map<String, Object>> imageList = new ArrayList<Map<String,Object>>();//图片信息
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recevieInfo();
		bindComponent();
		bindInfoAndListener();
	}
	
	private void recevieInfo(){
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			memberno = bundle.getString("memberno");
			memberName = bundle.getString("memberName");
		}
	}
	
	private void bindComponent(){
		setContentView(R.layout.member_service_follow_view);
		titleView = (TextView) findViewById(R.id.headerbar_title);
		saveButton = (Button) findViewById(R.id.btn_right);
		visitNotesView = (EditText) findViewById(R.id.visitNotes);
		addPlantButton = (Button) findViewById(R.id.addPlantButton);
		addServiceButton = (Button) findViewById(R.id.addServiceButton);
		listView = (ListView) findViewById(R.id.listview);
		serviceListView = (ListView) findViewById(R.id.serviceListView);
	}
	
	private void bindInfoAndListener(){
		titleView.setText("服务跟踪");
		saveButton.setText("保存");
		saveButton.setVisibility(View.VISIBLE);
		
		addPlantButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(MemberServiceFollowActivity.this, MemberServicePlantAddActivity.class), 0);
			}
		});
		
		addServiceButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(MemberServiceFollowActivity.this, MemberServiceFollowAddActivity.class), 1);
			}
		});
		
		saveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					onSave();
				}
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
			//作物信息
			CrmTaskItemValueObject ct = (CrmTaskItemValueObject) data.getExtras().getSerializable("result");
			items.add(ct);
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cropName", ct.getCropName());
			map.put("cropInfo", ct.getCropInfo());
			map.put("cropm", ct.getCropm());
			map.put("outQty", ct.getOutQty());
			map.put("advise", ct.getRvs());
			
			StringBuffer rvs = new StringBuffer();
			if(ct.getRvs1() != null && ct.getRvs1().trim().length() > 0){
				rvs.append(ct.getRvs1());
			}
			if(ct.getRvs2() != null && ct.getRvs2().trim().length() > 0){
				rvs.append("\n"+ct.getRvs2());
			}
			map.put("rvs", rvs);
			list.add(map);
			resetValue();
		} else if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			//服务记录
			CrmTaskDescValueObject m = (CrmTaskDescValueObject) data.getExtras().getSerializable("result");
			descs.add(m);
			
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("describe", m.getDsc());
			map.put("imageList", getImageList(m));
			imageList.add(map);
			resetValue();
		}
	}
	
	private void resetValue(){
		MySimpleAdapter adapter = new MySimpleAdapter(this, list, R.layout.crm_task_query_plant_item,
				new String[] {"cropName","cropInfo","cropm","outQty", "advise", "rvs"}, new int[] {R.id.plant_name, R.id.plant_situation
				,R.id.plant_space,R.id.plant_out, R.id.advise,R.id.vip_plant_rvs });
		
		listView.setAdapter(adapter);
		ToolUtil.autoListHeight(listView);
		
		SudokuPhotoAdapter adapter2 = new SudokuPhotoAdapter(getApplicationContext(), imageList, R.layout.member_service_follow_list_item, new String[] {
				"imageList", "describe" }, new int[] { R.id.photoSudoku, R.id.describe });
		
		serviceListView.setAdapter(adapter2);
		ToolUtil.autoListHeight(serviceListView);
	}
	
	private List<String> getImageList(CrmTaskDescValueObject crmTaskDesc){
		List<String> imageList = new ArrayList<String>();
		String[] photoUrls = {crmTaskDesc.getPhotoUrl1(), crmTaskDesc.getPhotoUrl2(), crmTaskDesc.getPhotoUrl3(),
				crmTaskDesc.getPhotoUrl4(), crmTaskDesc.getPhotoUrl5(), crmTaskDesc.getPhotoUrl6(),
				crmTaskDesc.getPhotoUrl7(), crmTaskDesc.getPhotoUrl8(), crmTaskDesc.getPhotoUrl9()};
		for(String photoUrl : photoUrls){
			if(photoUrl != null && photoUrl.trim().length() != 0){
				imageList.add("remoteImage://"+photoUrl);
			}
		}
		return imageList;
	}
	
	/**
	 * 保存服务跟踪(回访任务)
	 */
	private void onSave(){
		CrmTaskValueObject value = new CrmTaskValueObject();
		value.setMemberno(memberno);
		value.setMemberName(memberName);
		value.setTaskType(2);//种植回访
		value.setVisitDate(new Date());
		value.setVisitNotes(visitNotesView.getText().toString());
		value.setItems(items);
		value.setDescs(descs);
		
		RequestUtil.sendRequestInfo(this, "crmTaskAdd.action", value, new MyLoginResultCallback(this)
		{
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
				JsonObject jo = (JsonObject)resultObject;
				ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), 
						jo.getString("simple_success_information"));
				MemberServiceFollowActivity.this.finish();
			}
		});
	}
}
