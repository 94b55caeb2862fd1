/*
 * Shows a paged, filterable list of contacts and runs enable, stop and delete operations on them,
 * either one at a time or in batches. Filters come from the search box and the fields in the left
 * sliding menu. getUiParams gathers them, and loadData hands them to the adapter's query, which
 * runs again after each search, menu query, edit return and finished operation. A long press sends
 * one operation for one row straight away. An options-menu choice is only recorded and switches
 * the list into multi-select with a footer bar, whose confirm button sends the recorded operation
 * for every chosen row. Both paths build their requests in doMultiRequest and reload the list when
 * the batch handler fires.
 */
package com.privito.dbAppLZZ4Android.activity.contact;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.PageQueryActivity;
import com.privito.dbAppLZZ4Android.activity.PageQueryAdapter;
import com.privito.dbAppLZZ4Android.activity.PageQueryAdapter.ViewListener;
import com.privito.dbAppLZZ4Android.util.batchRequestUtil.BatchRequestRecord;
import com.privito.dbAppLZZ4Android.util.batchRequestUtil.BatchRequestUtil;
import com.privito.dbAppLZZ4Android.widget.staticItem.LoginUserOrgsChoose;
import com.privito.dbAppLZZ4Android.widget.staticItem.StaticItemChoose;
import com.privito.dbAppLZZ4Android.widget.viewBinder.ShowViewBinder;
import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactListActivity extends PageQueryActivity {

	/**权限CODE*/
	private static String permissionCode = "query_contactscompany_base";
	
	private Button headerRightButton;//头部右侧Button
	private EditText searchEdit;//搜索输入框
	private ImageView searchDeleteView;// 搜索删除
	
	/**查询搜索*/
	private Button searchButton;
	/**菜单按钮（左）*/
	private Button menuButton;
	
	private TextView titleView;
	/**
	 * Entry i here goes with entry i of toIds. Rows later reach the listeners keyed by view id, so
	 * index 10 ends up under R.id.conPhone, which the message and call buttons read.
	 */
	private int[] fromIndexs = {0,1,7,10,0,0}; //下表对应的实体类的从0开始的属性
	private int[] toIds = {R.id.conno,R.id.conName,R.id.busPsn,R.id.conPhone,R.id.btn_msg,R.id.btn_phone};
	private LinearLayout footerLayout;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindComponent();
        // Runs after bindComponent has set the layout that holds R.id.listview, and before
        // bindInfoAndListener, which fetches the adapter to attach the row listener.
        createPageQuery(permissionCode, R.id.listview, R.layout.contact_list_item, fromIndexs, toIds,
        		new ShowViewBinder(new int[]{R.id.checkStatus},new int[]{R.id.btn_msg,R.id.btn_phone}));
        bindInfoAndListener();
        // The first load passes null, so the query starts with an empty parameter map and no
        // filters.
        loadData(null);
    }	

	@Override
	protected Handler getRefreashHandler(){
		return null;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK reloads with the current filters, whatever the request code was; the add
		// button here starts ContactEditActivity with request code 1.
		if(resultCode==Activity.RESULT_OK){
			//更新页面查询信息
			this.loadData(getUiParams());
		}
	}
	
	private void bindComponent() {
		setContentView(R.layout.contact_list);
		// The menu is built before the other lookups, and getUiParams later reads its filter
		// fields out of it.
		createLeftMenu();
		titleView = (TextView)findViewById(R.id.headerbar_title);
		headerRightButton = (Button)findViewById(R.id.btn_right);
		menuButton = (Button)findViewById(R.id.btn_menu);
		searchEdit = (EditText)findViewById(R.id.searchtext_content);
		searchButton = (Button)findViewById(R.id.btn_search);
		searchDeleteView = (ImageView) findViewById(R.id.searchtext_delete);
		footerLayout = (LinearLayout)findViewById(R.id.footer_bar);
	}

	private void bindInfoAndListener() {
		titleView.setText(getString(R.string.contact_list));
		searchEdit.setHint(String.format(getString(R.string.search_hint),getString(R.string.alias_label_text).replace(":","")));
		headerRightButton.setVisibility(View.VISIBLE);
		headerRightButton.setBackgroundResource(R.drawable.contact_add);
		headerRightButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),ContactEditActivity.class);
				startActivityForResult(intent, 1);
			}
		});
		
		// Multi-select starts off. The footer's visibility doubles as the flag for whether
		// multi-select is on: the cancel button and onKeyUp both test it.
		footerLayout.setVisibility(View.GONE);
		
		//给每一行的条目设置监听器
		final PageQueryAdapter adapter = this.getAdapter();
		// Called for each row view the adapter hands out. Here data is that row keyed by view id,
		// and both buttons use the phone number stored under R.id.conPhone; the message opens with
		// an empty body.
		adapter.setViewListener(new ViewListener() {
			@Override
			public void callBackViewListener(final Map<Integer, Object> data, View view, ViewGroup parent, int position) {
				 view.findViewById(R.id.btn_msg).setOnClickListener(new OnClickListener() {
					 @Override
					 public void onClick(View v) {	
						 sendMsg(data.get(R.id.conPhone).toString(),"");
					 }
				 });
				 view.findViewById(R.id.btn_phone).setOnClickListener(new OnClickListener() {
					 @Override
					 public void onClick(View v) {	
						 callPhone(data.get(R.id.conPhone).toString());
					 }
				 });
			}
		});
		
		searchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//搜索
				loadData(getUiParams());
			}
		});
		searchDeleteView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the box does not reload, so the list keeps its results until the next
				// search.
				searchEdit.setText(null);
				hideSoftInput();
			}
		});
		menuButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getMenu().toggle();
				hideSoftInput();
			}
		});
		
		footerLayout.findViewById(R.id.btn_left2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(footerLayout.getVisibility()==View.VISIBLE){
					disableMultiStatus();
				}
			}
		});
		
		footerLayout.findViewById(R.id.btn_right2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the operation that onOptionsItemSelected recorded. The handler leaves
				// multi-select and reloads with the current filters once the batch reports back.
				String action = getOperatorAction(multiOperator);
				doMultiRequest(action, getAdapter().getChooseDatas(), new Handler(){
					public void handleMessage(Message msg) {
						disableMultiStatus();
						//更新页面查询信息
						loadData(getUiParams());
					};
				});
			}
		});
	}

	private void createLeftMenu() {
		createMenu(R.layout.contact_list_menu);
		//设置为左滑
		getMenu().setMode(SlidingMenu.LEFT);
		//设置左滑宽度
		getMenu().setBehindOffsetRes(R.dimen.slidingmenu_offset);
		//给查询按钮绑定监听器
		getMenu().findViewById(R.id.btn_query).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//查询时并且收缩菜单栏
				getMenu().toggle();
				loadData(getUiParams());
			}
		});
		((LoginUserOrgsChoose)getMenu().findViewById(R.id.orgCode)).clearValue();
	}
	/**
	 * 获取控件之中保存的查询参数
	 */
	private Map<String,Object> getUiParams() {
		// With no menu the map stays empty. Otherwise each filter is trimmed, so a search box
		// holding " abc " sends pycode "abc", and empty fields are still sent as empty strings.
		Map<String, Object> params = new HashMap<String, Object>();
		if(getMenu()!=null){
			params.put("pycode", searchEdit.getText().toString().trim());
			params.put("conno", ((EditText)getMenu().findViewById(R.id.conno)).getText().toString().trim());
			params.put("conname", ((EditText)getMenu().findViewById(R.id.conName)).getText().toString().trim());
			params.put("contact", ((EditText)getMenu().findViewById(R.id.contact)).getText().toString().trim());
			params.put("contype", ((StaticItemChoose)getMenu().findViewById(R.id.conType)).getValue().trim());
			params.put("priceType", ((StaticItemChoose)getMenu().findViewById(R.id.priceType)).getValue().trim());
			params.put("orgcode", ((LoginUserOrgsChoose)getMenu().findViewById(R.id.orgCode)).getValue().trim());
		}
		return params;
	}

	private void loadData(Map<String,Object> otherParams) {
		// Copies into a fresh map; a null argument stands for no filters.
		Map<String,Object> params = new HashMap<String, Object>();
		if(otherParams!=null){
			params.putAll(otherParams);
		}
		this.getAdapter().query(params);
	}
	
	/**隐藏自带的小键盘*/
	private void hideSoftInput() {
    	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    	View focusView = getCurrentFocus();
    	// With no focused view there is no window token to hide the keyboard from, so the method
    	// returns without acting.
    	if (focusView == null) {
    		return;
    	}
    	imm.hideSoftInputFromWindow(focusView.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	}
	/**
	 * 启动拨号界面，拨打电话
	 */
	private void callPhone(String phoneNum) 
	{
		 // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
		 // call.
		 Intent phoneIntent =  new Intent("android.intent.action.DIAL",
				 Uri.parse("tel:" + phoneNum));  
		 // 启动    
		 phoneIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);  
		 startActivity(phoneIntent);
	}
	
	/**
	 * 短信界面
	 * @param receiver 接收者
	 * @param msg 信息
	 */
	private void sendMsg(String receiver,String msg) {
		 // The smsto: URI carries the recipient, and the sms_body extra carries the prefilled
		 // text.
		 Intent msgIntent =  new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:"+receiver));  
		 msgIntent.putExtra("sms_body",msg);  
		 // 启动    
		 msgIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);  
		 startActivity(msgIntent);
	}
	
	
	/**
	 * Switches the view binder into multi-select and shows the footer. Other code tests the
	 * footer's visibility to tell that this mode is on, so the two must change together, as
	 * disableMultiStatus also does.
	 */
	private void enableMultiStatus(){
		this.getViewBinder().enableMulti();
		footerLayout.setVisibility(View.VISIBLE);
	}
	
	private void disableMultiStatus(){
		this.getViewBinder().disabledMulti();
		footerLayout.setVisibility(View.GONE);
	}
	
	private void recordMultiOperator(int itemId){
		this.multiOperator = itemId;
	}
	
	/**
	 * Holds the id of the last options-menu item chosen, which is a string resource id; it stays 0
	 * until a menu item is picked.
	 */
	private int multiOperator;
	
	/**
	 * Maps an operation id to its server action. Any id other than the three cases, such as an
	 * unset multiOperator of 0, gives null.
	 */
	private String getOperatorAction(int operator){
		String singleAction = null;
		switch (operator) {
		case R.string.operator_delete:{
			//删除对象
			singleAction = "contactDelete.action";
			break;
		}
		case R.string.operator_stop:{
			//停用对象
			singleAction = "contactStop.action";
			break;
		}
		case R.string.operator_enable:{
			//启用对象
			singleAction = "contactEnable.action";
			break;
		}
		}
		return singleAction;
	}
	
	/**
	 * Wraps one row in a list so that single and batch operations share doMultiRequest.
	 */
	private void doSingleRequest(String singleAction,final Map<Integer, Object> data,Handler resultHandler){
		List<Map<Integer, Object>> chooseDatas = new ArrayList<Map<Integer,Object>>();
		chooseDatas.add(data);
		doMultiRequest(singleAction, chooseDatas, resultHandler);
	}
	
	/**
	 * Builds one record per chosen row, each pointing at the same action with that row's conno as
	 * its parameter. For example, three chosen rows give three records for contactStop.action.
	 * BatchRequestUtil sends them and later signals resultHandler.
	 */
	private void doMultiRequest(String singleAction,List<Map<Integer, Object>> chooseDatas,Handler resultHandler){
		List<BatchRequestRecord> params = new ArrayList<BatchRequestRecord>();
		getAdapter().getChooseDatas();
		for(Map<Integer, Object> item:chooseDatas){
			BatchRequestRecord record = new BatchRequestRecord();
			record.setUrl(singleAction);
			//添加选中条目ID参数
			record.addParam("conno", item.get(R.id.conno));
			params.add(record);
		}
		BatchRequestUtil util = BatchRequestUtil.build(this, params, resultHandler);
		//发送批量请求
		util.batchRequest();
	}
	
	@Override
	protected void onListItemClick(Map<Integer, Object> data,AdapterView<?> parent, View view, int position) {
		//取数
		Intent intent = new Intent(this, ContactViewActivity.class);
		// The code is read from the row's R.id.conno entry, and ContactViewActivity reads it back
		// from the conno extra to fetch the details.
		intent.putExtra("conno", data.get(R.id.conno).toString());
		startActivity(intent);
	}
	
	@Override
	protected boolean onListItemLongClick(Map<Integer, Object> data,AdapterView<?> parent, View view, int position) {
		showListItemLongClickDialog(data.get(R.id.conName).toString(),data);
		// Returns true so the long press counts as handled and is not treated as a plain click as
		// well.
		return true;
	}
	
	private void showListItemLongClickDialog(String title,final Map<Integer, Object> data){
		String[] items = {
				getString(R.string.operator_enable),
				getString(R.string.operator_stop),
				getString(R.string.operator_delete)
		};
		AlertDialog.Builder builder= new AlertDialog.Builder(this).setTitle(title); 
		// Kept in the same order as items, so the clicked index picks the id: which 2 is
		// operator_delete, giving contactDelete.action.
		final int[] itemIds={R.string.operator_enable,R.string.operator_stop,R.string.operator_delete};
		builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						String action = getOperatorAction(itemIds[which]);
						// The operation runs at once for this one row. The handler still leaves
						// multi-select and reloads, which also hides the footer if it was open.
						doSingleRequest(action, data, new Handler(){
							public void handleMessage(Message msg) {
								disableMultiStatus();
								//更新页面查询信息
								loadData(getUiParams());
							};
						});
					}
			}).create().show();
	}
	
	/**菜单列表*/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item ids are the string resource ids themselves, so getOperatorAction can switch on
		// item.getItemId().
		menu.add(0, R.string.operator_enable, 1, getString(R.string.operator_enable)); //启用
		menu.add(0, R.string.operator_stop, 2, getString(R.string.operator_stop));//停用
		menu.add(0, R.string.operator_delete, 3, getString(R.string.operator_delete));//删除
		return true;
	}
	/**菜单选项*/
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Choosing an item sends nothing yet. It opens multi-select and remembers the operation
		// for the footer's confirm button.
		enableMultiStatus();
		//记录操作
		recordMultiOperator(item.getItemId());
		return true;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// Back first closes multi-select, then closes the sliding menu if it is showing. Only when
		// neither applies does the default back handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 关闭多选
			if (footerLayout.getVisibility() == View.VISIBLE) {
				disableMultiStatus();
				return true;
			} else if (this.getMenu().isMenuShowing()) {
				// 收起菜单栏
				getMenu().toggle();
				return true;
			}
		}
		
		return super.onKeyUp(keyCode, event);
	}


}
