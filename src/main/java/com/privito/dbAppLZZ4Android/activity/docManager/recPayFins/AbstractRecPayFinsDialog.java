/*
 * Shows a dialog for entering one account line of a document (account, amount and notes), either
 * building a new DocumentFinValueObject or changing one passed in. The constructor only records
 * add or edit state. onCreate then loads the subclass layout, lets the subclass add chooser
 * parameters, fills the fields through resetDialog and sets the title. The save button checks the
 * input, writes the fields into the item, hands it to the OnSaveListener and dismisses the dialog.
 */
package com.privito.dbAppLZZ4Android.activity.docManager.recPayFins;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.widget.dynamicItem.DynamicItemChoose;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppLZZ4Server.transport.valueObject.documentValueObject.DocumentFinValueObject;

public abstract class AbstractRecPayFinsDialog extends Dialog {

	/** 是否是编辑状态 */
	private boolean editFlag = false;
	/** 编辑索引 */
	private int editIndex;
	/** 初始化金额 */
	private double initAmt;
	/**
	 * Item being edited; in edit mode the save button writes into this same object, so the
	 * caller's reference sees the changed values.
	 */
	private DocumentFinValueObject editItem;
	private Context activity;
	protected DynamicItemChoose payChoose;
	private NumberEditText finAmtText;
	private EditText notesText;
	private Button saveButton;

	private OnSaveListener onSaveListener;
	
	public interface OnSaveListener{
		
		/**
		 * Called once per accepted save; in add mode editIndex still carries the int default 0 and
		 * the item is newly created.
		 */
		public void save(boolean editFlag , DocumentFinValueObject  item , int editIndex);
		
	}

	/**
	 * 带编辑功能的构造方法
	 * 
	 * @param context
	 *            Context
	 * @param editIndex
	 *            编辑索引
	 * @param editItem
	 *            编辑数据
	 */
	public AbstractRecPayFinsDialog(Context context, boolean editFlag, int editIndex, DocumentFinValueObject editItem, double initAmt, OnSaveListener onSaveListener) {
		super(context);
		// Only the fields of the chosen mode are set: edit keeps editIndex and editItem, add keeps
		// initAmt, and the others stay at their defaults.
		if (editFlag) {
			initEdit(context, editIndex, editItem, onSaveListener);
		} else {
			initAdd(context, initAmt, onSaveListener);
		}
	}

	private void initAdd (Context context, double initAmt, OnSaveListener onSaveListener) {
		editFlag = false;
		this.activity = context;
		this.initAmt = initAmt;
		this.onSaveListener = onSaveListener;
	}
	
	private void initEdit(Context context, int editIndex, DocumentFinValueObject editItem, OnSaveListener onSaveListener) {
		editFlag = true;
		this.editIndex = editIndex;
		this.activity = context;
		this.editItem = editItem;
		this.onSaveListener = onSaveListener;
	}

	/**
	 * Needs the views that onCreate looks up, so it runs only after they are assigned; edit mode
	 * loads editItem, add mode clears the account and prefills initAmt.
	 */
	private void resetDialog() {
		if (editFlag) {
			payChoose.setValue(editItem.getAccCode(), editItem.getAccName());
			finAmtText.setValue(editItem.getFinAmt());
			notesText.setText(editItem.getNotes());
		} else {
			payChoose.clearValue();
			finAmtText.setValue(initAmt);
			notesText.setText("");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getDialogView());
		payChoose = (DynamicItemChoose) findViewById(R.id.accCode);
		// Runs before resetDialog sets any value, so subclass parameters are already on the
		// chooser.
		insertOtherChooseParams(payChoose);
		finAmtText = (NumberEditText) findViewById(R.id.finAmt);
		notesText = (EditText) findViewById(R.id.notes);
		saveButton = (Button) findViewById(R.id.saveButton);
		saveButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (payChoose.isEmpty()) {
					ToastRequestErrorInfoService.showErrorMessage(getContext(), "请选择一个科目.");
				} else if (finAmtText.getValue().doubleValue() <= new Double(0)) {
					ToastRequestErrorInfoService.showErrorMessage(getContext(), "科目金额不正确.");
				} else {
					DocumentFinValueObject newItem = null;
					if(editFlag){
						newItem = editItem;
					}else{
						newItem = new DocumentFinValueObject();
					}
					newItem.setAccCode(payChoose.getValue());
					newItem.setAccName(payChoose.getDisplayValue());
					newItem.setFinAmt(finAmtText.getValue().doubleValue());
					newItem.setNotes(notesText.getText().toString().trim());
					// The dialog is dismissed after a valid save even when no listener was given.
					if(onSaveListener != null){
						onSaveListener.save(editFlag, newItem, editIndex);
					}
					AbstractRecPayFinsDialog.this.dismiss();
				}
			}
		});
		resetDialog();
		if (editFlag) {
			setTitle("修改 " + getTitleText());
		} else {
			setTitle("新增 " + getTitleText());
		}
	}
	
	/**
	 * Empty by default; subclasses override it to add parameters to the account chooser.
	 */
	protected void insertOtherChooseParams(DynamicItemChoose payChoose) {
	}

	protected abstract int getDialogView();
	
	protected abstract String getTitleText();

}
