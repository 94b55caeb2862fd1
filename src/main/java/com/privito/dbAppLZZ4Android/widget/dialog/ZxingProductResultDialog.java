/*
 * Shows scanned product rows (SKU number, name, quantity, sales unit) in a list with a success or
 * failure marker, and reports through OnResultListener whether scanning should go on. The caller's
 * list is kept by reference, so add() and the adapter work on that same list. onCreate sizes the
 * window, looks up the views, then binds data and button handlers. add() relies on listView having
 * been set there.
 */
package com.privito.dbAppLZZ4Android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>二维码扫描结果，展示商品规格小信息提示Dialog</p>
 */
public class ZxingProductResultDialog extends Dialog {

	/** 扫描确定监听 */
	public static interface OnResultListener{
		public void onResult(boolean continueOrNo);
	}
	
	private List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
	private Button sureButton, zxingButton;
	private TextView rightView;
	private ListView listView;
	private OnResultListener resultListener;
	/**
	 * Set at construction; it decides only the text and color of the header marker.
	 */
	private boolean success;
	
	/**
	 * 二维码扫描结果Dialog构造函数
	 * @param context
	 * @param list
	 * @param success
	 * @param listener
	 */
	public ZxingProductResultDialog(
			Context context,
			List<Map<String, Object>> list,
			boolean success,
			OnResultListener listener) {
		super(context);
		// Replaces the default empty list with the caller's list itself, not a copy.
		this.list = list;
		this.resultListener = listener;
		this.success = success;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	//不显示标题
		setContentView(R.layout.zxing_product_result_dialog);
		setCanceledOnTouchOutside(false);
		setCancelable(true);
		
		//调整弹出窗口
		initDialogWindow();
		//绑定组件
		bindComponent();
		//绑定信息数据监听
		bindInfoAndListener();
	}

	//初始化弹出窗口
	private void initDialogWindow() {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
    	WindowManager.LayoutParams p = getWindow().getAttributes();
    	// For example, a 1080-pixel-wide screen gives a 972-pixel dialog; the cast drops any
    	// fraction.
    	p.width = (int) (dm.widthPixels * 0.9);				//设置Dialog的宽度为屏幕的90%
    	getWindow().setAttributes(p);
	}

	//绑定组件
	private void bindComponent() {
		listView = (ListView) findViewById(R.id.listview);
		//继续扫描
		sureButton = (Button) findViewById(R.id.submitButton);
		//返回
		zxingButton = (Button) findViewById(R.id.btn_left);
		//成功与失败
		rightView = (TextView) findViewById(R.id.headerbar_title_right);
	}
	
	//绑定信息数据监听
	private void bindInfoAndListener() {
		//初始化显示信息
		SimpleAdapter adapter = new SimpleAdapter(getContext(), list, 
				R.layout.zxing_product_list_item, 
				new String[]{"skuNo","skuName","qty","salUnit"}, 
				new int[]{R.id.skuno,R.id.skuName,R.id.qty,R.id.salUnit});
		listView.setAdapter(adapter);
		
		//成功与失败
		if(success){
			rightView.setText("成功");
			rightView.setTextColor(Color.BLUE);
		}else{
			rightView.setText("失败");
			rightView.setTextColor(Color.RED);
		}
		
		//继续扫描监听
		sureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is called without a null check, so the constructor must be given
				// one.
				resultListener.onResult(true);
				ZxingProductResultDialog.this.dismiss();
			}
		});
		
		//退出扫描监听
		zxingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resultListener.onResult(false);
				ZxingProductResultDialog.this.dismiss();
			}
		});
	}
	
	//添加一条数据
	public void add(Map<String, Object> item){
		// Calls made before onCreate fail, since listView stays null until bindComponent runs.
		list.add(item);
		SimpleAdapter adapter = (SimpleAdapter) listView.getAdapter();
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//表示按返回键 时的操作  
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){  
			// Only the first back press (repeat count 0) reports true, the same as the continue
			// button, and closes the dialog.
			resultListener.onResult(true);
			ZxingProductResultDialog.this.dismiss();
		}  
		// Returning false reports every key, back included, as unhandled.
		return false;
	}
}
