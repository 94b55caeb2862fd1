/*
 * Lists the document types from the dynamic data item "dyndic_djtype_info" through the inherited
 * paging query. It keeps only the types whose add operator can supply an activity, and numbers the
 * rows that remain. Tapping a row opens that type's add screen through ModuleFactory. If the
 * screen was opened with a contact number, the contact extras are forwarded and a result is
 * awaited, and a RESULT_OK result is passed back to this activity's own caller. In onCreate,
 * createPageQuery must run before queryData, and receiveInfo must run before any row can be
 * tapped.
 */
package com.privito.dbAppLZZ4Android.activity.docManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.PageQueryActivity;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.service.moduleService.ModuleFactory;
import com.privito.dbAppLZZ4Android.service.moduleService.exception.NotSupportException;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.AddOperator;
import com.privito.dbAppLZZ4Android.service.moduleService.operator.OperatorEnum;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.AbstractDealingValueObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 单据管理
 * 以动态内容显示进行查询
 */
public class DocMangerActivity extends PageQueryActivity {
	
	private TextView titleView;//标题
	
	private String dynamicItemCode = "dyndic_djtype_info";//动态数据项代码
	
	/**
	 * Each position in the dynamic record is paired with the view id at the same index in toIds.
	 * Position 0 goes to docTypeno and position 1 goes to docTypeName.
	 */
	private int[] fromIndexs = { 
			0,
			1,//单据名称在动态数据集中的位置
	};
	private int[] toIds = { 
			R.id.docTypeno,
			R.id.docTypeName,
	};
	
	/**
	 * These four fields are filled only when extras are present. Whether receiveConno is non-blank
	 * decides if parameters are forwarded.
	 */
	private String receiveConno;
	private String receiveConName;
	private AbstractDealingValueObject receiveValue;
	private int receiveBalIntegral;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doc_manager);
		bindComponent();//绑定组件
		// Sets up the adapter that getAdapter() returns, so this call must come before queryData.
		createPageQuery(dynamicItemCode, R.id.listview, R.layout.dynamic_item_djtype, fromIndexs, toIds, null, true);//绑定动态显示的分页查询组件信息
		titleView.setText("单据管理");
		bindInfoAndListener();//绑定信息与监听器
		receiveInfo();//接收传送来的信息
		queryData();//查询数据
	}
	
	@Override
	protected Handler getRefreashHandler() {
		return new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				// Rows are dropped through the iterator so that removing them while looping over
				// the adapter's data does not break the iteration.
				Iterator<Map<Integer, Object>> iterator = getAdapter().getValueDatas().iterator();
				//[没有单据类型操作模块的内容删除]
				while (iterator.hasNext()) {
					Map<Integer, Object> data = iterator.next();
					Object docTypeno = data.get(R.id.docTypeno);
					boolean hasModelOperator = false;
					// A type is kept only when an add operator exists and its getActivity returns
					// non-null.
					try {
						//具备相关的操作方法且新增单据操作中存在相关的能够获取到活动类的则保留该数据,否则删除之
						hasModelOperator = ModuleFactory.getInstance().hasModuleOperator(docTypeno.toString(), OperatorEnum.add, AddOperator.class) && 
										(ModuleFactory.getInstance().getModuleOperator(docTypeno.toString(), OperatorEnum.add, AddOperator.class).getActivity(getApplicationContext()) != null);
					} catch (Exception e) {
						// Any exception counts as "no operator", including the one raised when
						// docTypeno is null, and the row is then dropped.
						hasModelOperator = false;
					}
					if (!hasModelOperator) {
						iterator.remove();
					}
				}
				// Numbering is done after filtering, so sno stays consecutive. For example, three
				// remaining rows get 1, 2 and 3.
				int i = 1;
				for (Map<Integer, Object> data : getAdapter().getValueDatas()) {
					data.put(R.id.sno, i);//设置序号
					i++;
				}
				getAdapter().notifyDataSetChanged();
			}
		};
	}

	/**
	 * 接收传过来的信息
	 */
	private void receiveInfo() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			receiveConno = bundle.getString("conno");
			receiveConName = bundle.getString("conName");
			receiveValue = (AbstractDealingValueObject) bundle.getSerializable("contactValue");
			// getInt returns 0 when the key is absent.
			receiveBalIntegral = bundle.getInt("balIntegral");
		}
	}
	
	/**
	 * 绑定信息与监听器
	 */
	private void bindInfoAndListener() {
		
	}
	
	/**
	 * 绑定组件
	 */
	private void bindComponent() {
		titleView = (TextView) findViewById(R.id.headerbar_title);
	}
	
	@Override
	protected void onListItemClick(Map<Integer, Object> data, AdapterView<?> parent, View view, int position) {
		toDocTypeActivity(data.get(R.id.docTypeno).toString());
	}
	
	/**
	 * 跳转到单据的新增页面
	 * @param docType：单据类型代码
	 */
	private void toDocTypeActivity(String docType) {
		try {
			if (ModuleFactory.getInstance().hasModuleOperator(docType, OperatorEnum.add, AddOperator.class)) {//存在对应的操作模块时
				// Trimming means a conno made only of spaces counts as blank, and the add screen
				// is then opened without parameters.
				if (receiveConno != null && receiveConno.trim().length() != 0) {//单据管理非首页跳转,则执行【带传参数】
					Map<String, Serializable> params = new HashMap<String, Serializable>();
					params.put("conno", receiveConno);
					params.put("conName", receiveConName);
					params.put("contactValue", receiveValue);
					params.put("balIntegral", receiveBalIntegral);
					// Opened for a result so that onActivityResult receives the add screen's
					// outcome.
					ModuleFactory.getInstance().getModuleOperator(docType, OperatorEnum.add, AddOperator.class).toActivityForResult(this, params);
				} else {
					//单据管理首页跳转，不传参数
					ModuleFactory.getInstance().getModuleOperator(docType, OperatorEnum.add, AddOperator.class).toActivity(this);
				}
			} else {
				ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "暂不支持此功能");//不存在对应操作模块时提示
			}
		} catch (NotSupportException e) {
			ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "暂不支持此功能");//操作模块不支持时提示
		}
	}
	
	/**
	 * 会员界面跳转来时，单据保存后(RESULT_OK)通知会员界面刷新
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is recorded. This activity does not finish here, so the caller receives
		// the result when the user leaves this screen.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
		}
	}
	
	/**
	 * 查询数据
	 */
	private void queryData() {
		// An empty parameter map runs the query with no filters.
		Map<String, Object> params = new HashMap<String, Object>();
		getAdapter().query(params);
	}
}
