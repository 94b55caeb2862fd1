/*
 * Form for entering one crop line of a service task, returned to the caller as a
 * CrmTaskItemValueObject. The layout is set before bindComponent looks up the fields. The save
 * button runs save, which requires a crop name, converts each field's value to a string and
 * finishes with the item in the result extra.
 */
package com.privito.dbAppLZZ4Android.activity.member.serviceFollow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.editText.MyEditText;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.crmDocumentValueObject.crmTaskValueObject.CrmTaskItemValueObject;

public class MemberServicePlantAddActivity extends Activity {

	private TextView titleView;
	private MyEditText plantNameView;
	private MyEditText plantInfoView;
	private MyEditText adviseView;
	private MyEditText rvs1View;
	private MyEditText rvs2View;
	private NumberEditText plantSpaceView;
	private NumberEditText plantOutView;
	private Button saveButton;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before bindComponent, whose findViewById calls depend on this layout.
		this.setContentView(R.layout.member_service_plant_view);
		
		this.bindComponent();
		this.bindInfoAndListener();
	}
	
	private void bindInfoAndListener() {
		this.titleView.setText("作物新增");
		
		this.saveButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				save();
			}
		});
	}
	
	private void bindComponent() {
		this.titleView = (TextView) findViewById(R.id.headerbar_title);
		this.plantNameView = (MyEditText) findViewById(R.id.plant_name);
		this.plantSpaceView = (NumberEditText) findViewById(R.id.plant_space);
		this.plantOutView = (NumberEditText) findViewById(R.id.plant_out);
		this.plantInfoView = (MyEditText) findViewById(R.id.plant_situation);
		this.adviseView = (MyEditText) findViewById(R.id.advise);
		this.rvs1View = (MyEditText) findViewById(R.id.rvs1);
		this.rvs2View = (MyEditText) findViewById(R.id.rvs2);
		this.saveButton = (Button) findViewById(R.id.saveButton);
	}
	
	private void save(){
		
		// Without a crop name, an error toast is shown and the screen stays open; every other
		// field may be left empty.
		if (this.plantNameView.isEmpty()) {
        	ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "请输入\"作物名称\"");	 
		} else {
			
			CrmTaskItemValueObject crmTaskItem = new CrmTaskItemValueObject();
			// Each field value passes through changeObject2String before it is set on the item.
			crmTaskItem.setCropName(ToolUtil.changeObject2String(this.plantNameView.getValue()));
			crmTaskItem.setCropInfo(ToolUtil.changeObject2String(this.plantInfoView.getValue()));
			// Field and property names differ here: plant_out goes to outQty, plant_space to
			// cropm, and advise to rvs.
			crmTaskItem.setOutQty(ToolUtil.changeObject2String(this.plantOutView.getValue()));
			crmTaskItem.setCropm(ToolUtil.changeObject2String(this.plantSpaceView.getValue()));
			crmTaskItem.setRvs(ToolUtil.changeObject2String(this.adviseView.getValue()));
			crmTaskItem.setRvs1(ToolUtil.changeObject2String(this.rvs1View.getValue()));
			crmTaskItem.setRvs2(ToolUtil.changeObject2String(this.rvs2View.getValue()));
			
			Intent intent = new Intent(this,MemberServiceFollowActivity.class);
		  	Bundle bundle = new Bundle();
			bundle.putSerializable("result", crmTaskItem);
			intent.putExtras(bundle);
			// Delivered under the result key to the activity that started this one for a result,
			// once finish runs.
			setResult(RESULT_OK, intent);
		  	
		  	finish();
		}
		
	}
}
