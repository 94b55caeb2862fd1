/*
 * Shows the full details of one contact, fetched from the server by the code passed in the conno
 * extra. viewData sends contactView.action, turns the JSON reply into a ContactValueObject stored
 * in valueObject, and then signals viewHandler, which fills the fields through setData2View on the
 * thread that created it. The header button opens ContactEditActivity with that object and
 * refetches when it returns RESULT_OK. The other buttons pass the same object on to the order and
 * account screens.
 */
package com.privito.dbAppLZZ4Android.activity.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import cn.com.evsatia.stringUtil.StringUtil;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.DocMangerActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.StaticItemsInfo;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.contactValueObject.ContactValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 往来对象浏览
 */
public class ContactViewActivity extends Activity {
	/**顶栏：标题*/
	private TextView titleView;
	/**顶栏：右按钮*/
	private Button headerRightButton;
	private Button placeOrderButton;
	/**
	 * Created in bindInfoAndListener, which onCreate runs before viewData, so the handler exists
	 * before any reply arrives; the response callback posts to it rather than touching the views
	 * itself.
	 */
	private Handler viewHandler;
	/**往来编码*/
	private String conno;

	/**
	 * Null until the first reply is parsed. The button handlers put whatever it holds at click
	 * time into their intents.
	 */
	private ContactValueObject valueObject;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindComponent();
        bindInfoAndListener();
        //获取对应往来对象的详情
		viewData();
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==Activity.RESULT_OK){
			//获取对应往来对象的详情
			viewData();
		}
	}
	
	private void bindComponent() {
		setContentView(R.layout.contact_view);
		titleView = (TextView)findViewById(R.id.headerbar_title);
		headerRightButton = (Button)findViewById(R.id.btn_right);
		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null){
			// Stays null if the intent carries no extras, and viewData then sends a null conno.
			this.conno = (String) bundle.get("conno");
		}
		placeOrderButton =(Button) findViewById(R.id.btn_place_order);
	}

	private void bindInfoAndListener() {
		titleView.setText(getString(R.string.contact_detail));
		viewHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				setData2View(valueObject);
			}
		};
		
		headerRightButton.setVisibility(View.VISIBLE);
		headerRightButton.setBackgroundResource(R.drawable.edit_selector);
		headerRightButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),ContactEditActivity.class);
				intent.putExtra("valueObject", valueObject);
				startActivityForResult(intent, 1);
			}
		});

		placeOrderButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), DocMangerActivity.class);
				// Reads the code and name from the text views, so it sends what the screen
				// currently shows.
				intent.putExtra("conno", ((TextView)findViewById(R.id.conno)).getText().toString());
				intent.putExtra("conName", ((TextView)findViewById(R.id.conName)).getText().toString());
				intent.putExtra("contactValue", valueObject);
				startActivity(intent);
			}
		});

		findViewById(R.id.contact_zkinfo).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),ContactViewZkinfoActivity.class);
				intent.putExtra("valueObject", valueObject);
				startActivity(intent);
			}
		});

	}

	/**
	 * The code shown comes from the conno extra, not from the fetched object. Type and price
	 * policy are stored as codes and shown as their names through getValueName. The salesperson is
	 * shown as [code]name, so code A1 with name Sales gives [A1]Sales. rvs4 and rvs5 are not
	 * strings, so they are converted with toString, and null shows as an empty field.
	 */
	private void setData2View(ContactValueObject contactValueObject) {
		((TextView)findViewById(R.id.conno)).setText(conno); //编码
		((TextView)findViewById(R.id.conName)).setText(contactValueObject.getConName()); //名称
		((TextView)findViewById(R.id.pyCode)).setText(contactValueObject.getPyCode()); //拼音码
		((TextView)findViewById(R.id.alias)).setText(contactValueObject.getAlias()); //英文名称
		((TextView)findViewById(R.id.conType)).setText(getValueName(R.string.StaticItemKey_contype,contactValueObject.getConType())); //类型
		//所属地区
		((TextView)findViewById(R.id.area)).setText(contactValueObject.getAreaName()); //地区名称
		((TextView)findViewById(R.id.priceType)).setText(getValueName(R.string.StaticItemKey_pricetype,contactValueObject.getPriceType())); //价格政策
		//折扣
		((TextView)findViewById(R.id.discount)).setText(StringUtil.format(contactValueObject.getDiscount(),"",Locale.CHINA)); //折扣（%）
		//业务员
		((TextView)findViewById(R.id.busPsn)).setText("["+contactValueObject.getBusPsn()+"]"+contactValueObject.getBusPsnName()); //业务人员：[编码]名称
		((TextView)findViewById(R.id.contact)).setText(contactValueObject.getContact());
		((TextView)findViewById(R.id.mobile)).setText(contactValueObject.getMobile());
		((TextView)findViewById(R.id.tel)).setText(contactValueObject.getTel());
		((TextView)findViewById(R.id.fax)).setText(contactValueObject.getFax());
		((TextView)findViewById(R.id.addr)).setText(contactValueObject.getAddr());
		((TextView)findViewById(R.id.email)).setText(contactValueObject.getEmail());
		((TextView)findViewById(R.id.zipcode)).setText(contactValueObject.getZipCode());
		//开户行账号
		((TextView)findViewById(R.id.bank)).setText(contactValueObject.getBank());
		((TextView)findViewById(R.id.accName)).setText(contactValueObject.getAccName());
		((TextView)findViewById(R.id.accno)).setText(contactValueObject.getAccno()); 
		((TextView)findViewById(R.id.rvs)).setText(contactValueObject.getRvs());//备注
		((TextView)findViewById(R.id.rvs1)).setText(contactValueObject.getRvs1());//备注1
		((TextView)findViewById(R.id.rvs2)).setText(contactValueObject.getRvs2());
		((TextView)findViewById(R.id.rvs3)).setText(contactValueObject.getRvs3());
		((TextView)findViewById(R.id.rvs4)).setText(contactValueObject.getRvs4()!=null?contactValueObject.getRvs4().toString():"");
		((TextView)findViewById(R.id.rvs5)).setText(contactValueObject.getRvs5()!=null?contactValueObject.getRvs5().toString():"");
	}

	/**
	 * 获取对应往来对象的详情
	 */
	private void viewData() {
		// Every call refetches, and both onCreate and a RESULT_OK from the edit screen land here.
		Map<String, String> uriMap = new HashMap<String,String>();
		uriMap.put("conno", conno);
		RequestUtil.sendRequestInfo(this, "contactView.action",uriMap,new MyLoginResultCallback(ContactViewActivity.this){
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo,
					TransportResult tranResult, Object resultObject) {
				JsonObject jo = (JsonObject) resultObject;
				valueObject = jo.toBean(ContactValueObject.class);
				// The bean is parsed inside the callback, and the views are filled only through
				// the handler message.
				viewHandler.sendEmptyMessage(0);
			}
		});
	}
	/**
	 * 获取静态项的值名称
	 * @param staticItemKey 静态项键的字符串资源ID
	 * @param value 静态项的值
	 * @return 值对应的名称，值为空时返回null
	 */
	private String getValueName(int staticItemKey,Object value) {
		// A null value skips the lookup and returns null. Otherwise the resource string serves as
		// the static item key, and the value is looked up by its text form.
		String result = null;
		if(value!=null){
			result = StaticItemsInfo.getInstance().getItemValue(this.getString(staticItemKey), value.toString());
		}
		return result;
	}
	
	
}
