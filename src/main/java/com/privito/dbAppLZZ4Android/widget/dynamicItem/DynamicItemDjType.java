/*
 * Configures a document-type picker by filling the DynamicItemChoose hooks: its row layout, the
 * lookup code "dyndic_djtype_info", and the column-to-view mapping. docTypeno supplies the stored
 * value and docTypeName the shown text.
 */
package com.privito.dbAppLZZ4Android.widget.dynamicItem;

import android.content.Context;
import android.util.AttributeSet;

import com.privito.dbAppLZZ4Android.R;

/**
 * 单据类型-动态选择框控件
 * 
 * 
 */
public class DynamicItemDjType extends DynamicItemChoose {

	public DynamicItemDjType(Context context) {
		super(context);
	}

	public DynamicItemDjType(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getItemResourceID() {
		return R.layout.dynamic_item_djtype;
	}

	@Override
	protected int[] getFromIndexs() {
		// Each index pairs with the view id at the same position in getToIds: 0 goes to docTypeno
		// and 1 to docTypeName. Both arrays must keep the same length and order.
		return new int[] { 0, 1 };
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.docTypeno, R.id.docTypeName };
	}

	@Override
	protected String getDynamicItemCode() {
		return "dyndic_djtype_info";
	}

	@Override
	protected int getValueId() {
		return R.id.docTypeno;
	}

	@Override
	protected int getDisplayId() {
		return R.id.docTypeName;
	}

	@Override
	protected ShowType getShowType() {
		return ShowType.displayValue;
	}

}
