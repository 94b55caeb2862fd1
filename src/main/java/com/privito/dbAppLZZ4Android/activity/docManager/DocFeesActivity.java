/*
 * Shows and edits the fee rows of a document, keeping each row as a map in list, which backs the
 * list view's SimpleAdapter. Rows arrive as the "savedFees" extra, are added through a dialog that
 * is built once and reused, and are removed through a long-press menu. Every add or remove
 * refreshes the adapter and reports the change through the inherited dataChanged(). Saving turns
 * each map back into a DocumentFeeValueObject and returns the list under "saveFees" with RESULT_OK
 * before finishing. onCreate binds the views before attaching listeners, because the listeners and
 * getAdapter() read the fields that bindComponent sets.
 */
package com.privito.dbAppLZZ4Android.activity.docManager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogEnum;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogInstance;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFeeValueObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单据费用信息
 */
public class DocFeesActivity extends DocumentItemChangedActivity {

	private TextView titleView;//标题
	private Button helpButton;//帮助按钮
	private Button addButton;//顶部新增按钮
	private Button saveButton;//底部保存按钮
	private ListView listView;//显示列表
	/**
	 * Each map uses the keys feeConno, feeConName, feeAmt, payRecAmt and notes. The adapter's
	 * from-array in bindComponent and the reads in sendInfo depend on these exact keys.
	 */
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();//列表数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doc_fees);
		receiveInfo();
		bindComponent();
		bindInfoAndListener();
	}
	
	/**
	 * 获取传送过来的信息
	 */
	@SuppressWarnings("unchecked")
	private void receiveInfo() {
		// getExtras() returns null when the launching intent carried no extras, and in that case
		// list stays empty.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// A missing key gives null, so nothing is added. Each value object becomes one map
			// holding the five adapter keys.
			List<DocumentFeeValueObject> feesValueObjects = (List<DocumentFeeValueObject>) bundle.getSerializable("savedFees");
			if (feesValueObjects != null) {
				for (DocumentFeeValueObject fees : feesValueObjects) {
					Map<String, Object> item = new HashMap<String, Object>();
					item.put("feeConno", fees.getFeeConno());
					item.put("feeConName", fees.getFeeConName());
					item.put("feeAmt", fees.getFeeAmt());
					item.put("payRecAmt", fees.getPayRecAmt());
					item.put("notes", fees.getNotes());
					list.add(item);
				}
			}
		}
	}
	
	/**
	 * Only valid after bindComponent, because before that listView is null.
	 */
	protected SimpleAdapter getAdapter() {
		return (SimpleAdapter)listView.getAdapter();
	}
	
	/**
	 * 绑定组件
	 */
	private void bindComponent() {
		titleView = (TextView) findViewById(R.id.headerbar_title);
		helpButton = (Button) findViewById(R.id.btn_left);
		saveButton = (Button) findViewById(R.id.saveButton);
		addButton = (Button) findViewById(R.id.btn_right);
		listView = (ListView) findViewById(R.id.listview);
		// Keys and view ids are paired by position, so feeAmt goes to R.id.feeAmt. The adapter
		// keeps a reference to list, which means changing list and calling notifyDataSetChanged is
		// enough to update the screen.
		SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.doc_fees_item,
									new String[] { "feeConno", "feeConName", "feeAmt", "payRecAmt", "notes" }, 
									new int[] { R.id.feeConno, R.id.feeConName, R.id.feeAmt, R.id.payRecAmt, R.id.notes });
		listView.setAdapter(adapter);
	}
	
	/**
	 * 绑定信息与监听器
	 */
	private void bindInfoAndListener() {
		titleView.setText(R.string.fees_info_label_text);
		helpButton.setVisibility(View.VISIBLE);//显示帮助按钮
		helpButton.setText("帮助");
		helpButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StringBuffer info = new StringBuffer();
				// Appends a carriage return and a line feed after the text.
				info.append("正在写作当中:").append((char)0x0D).append((char)0x0A);
				HelpDialogInstance.findDialog(DocFeesActivity.this, HelpDialogEnum.str, info.toString()).show();
			}
		});
		addButton.setVisibility(View.VISIBLE);//显示新增按钮
		addButton.setBackgroundResource(R.drawable.add_blue);
		addButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				addFeesInfo();
			}
		});
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendInfo();
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {//添加长按监听器

			@Override
			public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {
				// Menu item 0 opens the add dialog. Item 1 removes the row that was long-pressed.
				Dialog dialog = new AlertDialog.Builder(parent.getContext())
						.setTitle("请操作")
						.setItems(new String[]{"新增", "删除"}, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (which == 0) {
									dialog.dismiss();
									addFeesInfo();
								} else if (which == 1) {
									dialog.dismiss();
									// The position captured from the long press indexes list
									// directly. Removing the row and then notifying the adapter
									// keeps the screen in step with the data.
									list.remove(position);
									getAdapter().notifyDataSetChanged();
									dataChanged();
								}
							}
						}).create();
				dialog.show();
				// Returning true consumes the long press, so it is not also handled as an ordinary
				// click.
				return true;
			}
		});
	}

	/**
	 * Stays null until the first add. After that the same dialog is shown again each time.
	 */
	private Dialog addDialog;
	/**
	 * 动态创建费用信息
	 */
	private void buildDialog() {
		addDialog = new AlertDialog.Builder(this)
				.setTitle("新增费用")
				.setView(getLayoutInflater().inflate(R.layout.doc_fees_view, null))
				.setNeutralButton("保存", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						Map<String, Object> item = new HashMap<String, Object>();
						Dialog dialog = (Dialog) dialogInterface;
						// These views belong to the inflated dialog layout, so they are looked up
						// on the dialog and not on the activity.
						DynamicItemChoose choose = (DynamicItemChoose) dialog.findViewById(R.id.feeConno);//费用商品动态数据项选择组件
						NumberEditText feeAmtText = (NumberEditText) dialog.findViewById(R.id.feeAmt);//费用金额数字文本输入框
						EditText notesText = (EditText) dialog.findViewById(R.id.notes);//备注文本输入框
						// A row is created only once a fee item has been chosen. Otherwise an
						// error toast is shown and list is left unchanged.
						if (!choose.isEmpty()) {
							item.put("feeConno", choose.getValue());//费用商品编号
							item.put("feeConName", choose.getDisplayValue());//费用商品名称
							// The amount text must parse as a number, because Double.valueOf
							// throws NumberFormatException on empty or non-numeric text.
							item.put("feeAmt", Double.valueOf(feeAmtText.getText().toString()));//费用金额
							// New rows always start with a paid or received amount of 0.0.
							item.put("payRecAmt", new Double(0.0));
							item.put("notes", notesText.getText().toString().trim());//备注
							list.add(item);
							getAdapter().notifyDataSetChanged();
							// Clears the inputs so that the next time the reused dialog is shown
							// it opens blank.
							choose.clearValue();
							feeAmtText.reset();
							notesText.setText("");
							dialog.dismiss();
							dataChanged();
						} else {
							ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "请选择一个物流商.");
						}
					}
				}).create();
	}
	
	/**
	 * 新增费用信息
	 */
	private void addFeesInfo() {
		if (addDialog == null) {
			buildDialog();
		}
		addDialog.show();
	}
	
	/**
	 * 发送信息
	 */
	private void sendInfo() {
		//封装入值对象列表中
		Intent intent = new Intent();
		ArrayList<DocumentFeeValueObject> fees = new ArrayList<DocumentFeeValueObject>();
		// The casts expect each map to hold a String for the text keys and a Double for the two
		// amounts.
		for (Map<String, Object> fee : list) {
			DocumentFeeValueObject feesValueObject = new DocumentFeeValueObject();
			feesValueObject.setFeeConno((String) fee.get("feeConno"));//费用商品编号
			feesValueObject.setFeeConName((String) fee.get("feeConName"));//费用商品名称
			feesValueObject.setFeeAmt((Double) fee.get("feeAmt"));//费用金额
			feesValueObject.setPayRecAmt((Double) fee.get("payRecAmt"));//支付收取金额
			feesValueObject.setNotes((String) fee.get("notes"));//备注
			fees.add(feesValueObject);
		}
		Bundle bundle = new Bundle();
		// The caller reads the result under this key. An empty list is still returned when every
		// row has been removed.
		bundle.putSerializable("saveFees", fees);//将费用信息列表值对象存入intent中
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}
}
