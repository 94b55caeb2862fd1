/*
 * Shows a paged, searchable list of SKU records under the permission code query_skumain_base, with
 * a left sliding menu of filters and enable, stop and delete operations. onCreate binds the views
 * and menu, builds the page query, attaches formats and listeners, then issues an unfiltered first
 * query. Searches collect the header and menu fields into a map for the adapter. Operations run on
 * one long-pressed row, or in a multi-select mode entered from the options menu. Both send batch
 * requests keyed by skuno, then reload the list.
 */
package com.privito.dbAppLZZ4Android.activity.goods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

/**
 * 商品资料主界面
 */
public class GoodsListActivity extends PageQueryActivity {
	
	/**
	 * Handed to createPageQuery as the list query's permission code.
	 */
	private static String permissionCode = "query_skumain_base";

	private TextView titleView;
	private Button menuButton;
	private EditText searchEdit;
	private Button searchButton;
	private ImageView searchDeleteView;
	private LinearLayout footerLayout;
	/** 多选操作对应的菜单项ID */
	private int multiOperator;

	// 查询结果中的列索引
	private int[] fromIndexs = new int[] { 0, 33, 1, 5, 7, 16, 17, 9, 0 };

	/**
	 * Paired by position with fromIndexs, nine entries each: column 33 fills skuPhoto, and column
	 * 0 fills both skuno and itemArrow.
	 */
	private int[] toIds = new int[] { R.id.skuno, R.id.skuPhoto, R.id.skuName,R.id.cate,
			R.id.brand, R.id.spec, R.id.model, R.id.org ,R.id.itemArrow
			};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindComponent();
		// The view binder built here is the one getViewBinder returns later for toggling and for
		// turning multi-select on and off.
		createPageQuery(permissionCode, R.id.listview,
				R.layout.sku_list_item, fromIndexs, toIds,
				new ShowViewBinder(new int[]{R.id.checkStatus},new int[]{R.id.itemArrow}));
		bindInfoAndListener();
		// Null here means the first query runs with an empty parameter map.
		loadData(null);
	}

	@Override
	protected Handler getRefreashHandler() {
		return null;
	}
	
	/**
	 * 绑定View
	 */
	private void bindComponent() {
		setContentView(R.layout.sku_list);
		// The sliding menu is created right after setContentView; getUiParams later reads its
		// filter fields.
		createLeftMenu();
		titleView = (TextView) findViewById(R.id.headerbar_title);
		menuButton = (Button) findViewById(R.id.btn_menu);
		searchEdit = (EditText) findViewById(R.id.searchtext_content);
		searchButton = (Button) findViewById(R.id.btn_search);
		searchDeleteView = (ImageView) findViewById(R.id.searchtext_delete);
		footerLayout = (LinearLayout) findViewById(R.id.footer_bar);
	}
	
	/**
	 * 绑定信息和监听器
	 */
	private void bindInfoAndListener() {
		titleView.setText(getString(R.string.goods_list));
		// Fills the search_hint format with the alias label minus any colons, e.g. a label "Code:"
		// becomes "Code".
		searchEdit.setHint(String.format(getString(R.string.search_hint), getString(R.string.alias_label_text).replace(":", "")));
		titleView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getViewBinder().toggle();
			}
		});
		
		getAdapter().setViewListener(new PageQueryAdapter.ViewListener() {
			
			public void callBackViewListener(Map<Integer, Object> data, View view,
					ViewGroup parent, int position) {
			}
		});
		
		getAdapter().addFormat(R.id.skuPhoto, new PageQueryAdapter.ResultFormat() {
			
			@SuppressWarnings("unchecked")
			public Object formatResult(Object result, int index, List dataList) {
				if(result!=null && result.toString().trim().length() !=0){
					return "remoteImage://" + result.toString();
				}
				return null;
			}
		});
		
		searchButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadData(getUiParams());
			}
		});

		searchDeleteView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clearing the text does not re-query, so the list keeps its last results until
				// the next search.
				searchEdit.setText(null);
				hideSoftInput();
			}
		});
		menuButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				getMenu().toggle();
				hideSoftInput();
			}
		});
		
		//取消多选状态
		footerLayout.findViewById(R.id.btn_left2).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if(footerLayout.getVisibility() == View.VISIBLE)
				{
					disableMultiStatus();
				}
			}
		});
		
		//对选中项执行多选操作
		footerLayout.findViewById(R.id.btn_right2).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// multiOperator holds the operation chosen earlier in onOptionsItemSelected, so
				// this button applies that operation to the checked rows.
				String action = getOperatorAction(multiOperator);
				// Once the batch calls back, the handler leaves multi-select and re-queries with
				// the current filters.
				doMultiRequest(action, getAdapter().getChooseDatas(), new Handler(){
					@Override
					public void handleMessage(Message msg) {
						disableMultiStatus();
						loadData(getUiParams());
					}
				});
			}
		});
	}
	
	/**
	 * 创建左滑菜单
	 */
	private void createLeftMenu()
	{
		createMenu(R.layout.sku_list_menu);
		getMenu().setMode(SlidingMenu.LEFT);
		getMenu().setBehindOffsetRes(R.dimen.slidingmenu_offset);
		getMenu().findViewById(R.id.btn_query).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						getMenu().toggle();
						loadData(getUiParams());
					}
				});
		((LoginUserOrgsChoose)getMenu().findViewById(R.id.orgCode)).clearValue();
	}
	
	/**
	 * 获取查询map
	 */
	private Map<String, Object> getUiParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		// With no menu the map is empty; otherwise every filter is included as a trimmed string,
		// even when blank. pycode comes from the header search box and the rest come from the
		// menu.
		if(getMenu()!=null)
		{
			params.put("pycode", searchEdit.getText().toString().trim());
			params.put("skuno", ((EditText)getMenu().findViewById(R.id.skuno)).getText().toString().trim());
			params.put("skuname", ((EditText)getMenu().findViewById(R.id.skuName)).getText().toString().trim());
			params.put("orgcode", ((LoginUserOrgsChoose)getMenu().findViewById(R.id.orgCode)).getValue().trim());
			params.put("skutype", ((StaticItemChoose)getMenu().findViewById(R.id.skuType)).getValue().trim());
			params.put("valid", ((StaticItemChoose)getMenu().findViewById(R.id.valid)).getValue().trim());
			params.put("ispur", ((StaticItemChoose)getMenu().findViewById(R.id.isPur)).getValue().trim());
			params.put("issales", ((StaticItemChoose)getMenu().findViewById(R.id.isSales)).getValue().trim());
		}
		return params;
	}
	
	/**
	 * 刷新列表
	 */
	private void loadData(Map<String, Object> otherParams) {
		// Builds a fresh map instead of passing the caller's map on; null gives an empty query.
		Map<String, Object> params = new HashMap<String, Object>();
		if (otherParams != null) {
			params.putAll(otherParams);
		}
		getAdapter().query(params);
	}
	
	/**
	 * 隐藏软键盘
	 */
	private void hideSoftInput() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Returns early when no view has focus, since there is then no window token to hide the
		// keyboard from.
		if (getCurrentFocus() == null) {
			return;
		}
		manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * 激活多选状态
	 */
	private void enableMultiStatus() {
		getViewBinder().enableMulti();
		footerLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 非激活多选状态
	 */
	private void disableMultiStatus() {
		getViewBinder().disabledMulti();
		footerLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 根据menuItemId得到action
	 * 
	 * @param operatorId
	 */
	private String getOperatorAction(int operatorId) {

		// The ids are string resource ids, also used as options-menu item ids and long-press
		// dialog ids; any other id gives null.
		String result = null;
		switch (operatorId) {
		// 启用
		case R.string.operator_enable:
			result =  "skuEnable.action";
			break;
		// 停用
		case R.string.operator_stop:
			result =  "skuStop.action";
			break;
		// 删除
		case R.string.operator_delete:
			result = "skuDelete.action";
			break;
		}
		return result;
	}

	/**
	 * 单个请求 封装了doMultiRequest
	 * 
	 * @param singleAction
	 * @param data
	 * @param resultHandler
	 */
	private void doSingleRequest(String singleAction, Map<Integer, Object> data,
			Handler resultHandler) {
		// Wraps the one row in a one-element list so single and batch operations share
		// doMultiRequest.
		List<Map<Integer, Object>> chooseDatas = new ArrayList<Map<Integer, Object>>();
		chooseDatas.add(data);
		doMultiRequest(singleAction, chooseDatas, resultHandler);
	}

	/**
	 * 多个请求
	 * 
	 * @param singleAction
	 * @param chooseDatas
	 * @param resultHandler
	 */
	private void doMultiRequest(String singleAction, List<Map<Integer, Object>> chooseDatas,
			Handler resultHandler) {
		List<BatchRequestRecord> params = new ArrayList<BatchRequestRecord>();
		getAdapter().getChooseDatas();
		// One record per row, each calling the same action with that row's skuno, e.g. three
		// checked rows make three requests.
		for (Map<Integer, Object> item : chooseDatas) {
			BatchRequestRecord br = new BatchRequestRecord();
			br.setUrl(singleAction);
			br.addParam("skuno", item.get(R.id.skuno));
			params.add(br);
		}
		BatchRequestUtil.build(this, params, resultHandler).batchRequest();
	}

	/**
	 * 列表项点击
	 * 
	 * @param data
	 * @param parent
	 * @param view
	 * @param position
	 */
	@Override
	protected void onListItemClick(Map<Integer, Object> data,
			AdapterView<?> parent, View view, int position) {
		Intent intent = new Intent(this, GoodsViewActivity.class);
		// The detail screen gets the row's skuno as a string extra named skuno.
		intent.putExtra("skuno",
				data.get(R.id.skuno).toString());
		startActivity(intent);
	}

	/**
	 * 列表项长按
	 * 
	 * @param data
	 * @param parent
	 * @param view
	 * @param position
	 */
	@Override
	protected boolean onListItemLongClick(Map<Integer, Object> data,
			AdapterView<?> parent, View view, int position) {
		showListItemLongClickDialog(data.get(R.id.skuName).toString(), data);
		// Returning true consumes the long press, so no further click handling follows.
		return true;
	}
	/**
	 * 弹出长操作的Dialog
	 * @param title
	 * @param data
	 */
	private void showListItemLongClickDialog(String title,final Map<Integer, Object> data){
		String[] items = new String[] {getString(R.string.operator_enable),getString(R.string.operator_stop),getString(R.string.operator_delete)};
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(title);
		// Same order as items, so the dialog's "which" position picks the matching operation id.
		final int[] itemIds = new int[] {
				R.string.operator_enable,
				R.string.operator_stop,
				R.string.operator_delete
				};
		builder.setItems(items, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				String action = getOperatorAction(itemIds[which]);
				doSingleRequest(action, data, new Handler(){
					@Override
					public void handleMessage(Message msg) {
						// Leaves multi-select here too, then re-queries with the current filters.
						disableMultiStatus();
						loadData(getUiParams());
					}
				});
			}
		}).create().show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item ids are the string resource ids, so onOptionsItemSelected can store them
		// straight into multiOperator for getOperatorAction.
		menu.add(0, R.string.operator_enable, 1, getString(R.string.operator_enable));
		menu.add(0, R.string.operator_stop, 2, getString(R.string.operator_stop));
		menu.add(0, R.string.operator_delete, 3, getString(R.string.operator_delete));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Choosing an operation only enters multi-select; the requests are sent later from the
		// footer's right button.
		multiOperator = item.getItemId();
		enableMultiStatus();
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back first leaves multi-select, then closes an open sliding menu; default handling runs
		// only when neither applies.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (footerLayout.getVisibility() == View.VISIBLE) {
				disableMultiStatus();
				return true;
			} else if (getMenu().isMenuShowing()) {
				getMenu().toggle();
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}
	
}
