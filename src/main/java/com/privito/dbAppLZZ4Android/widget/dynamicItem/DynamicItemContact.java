/*
 * Sets up the choose widget for query code dyndic_contactscompany_info with ten columns per
 * contact row; conno supplies the stored value and conName the display text, shown in the default
 * mixValue form "[conno]conName".
 */
package com.privito.dbAppLZZ4Android.widget.dynamicItem;

import android.content.Context;
import android.util.AttributeSet;

import com.privito.dbAppLZZ4Android.R;

public class DynamicItemContact extends DynamicItemChoose {

	public DynamicItemContact(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DynamicItemContact(Context context) {
		super(context);
	}

	@Override
	protected int getItemResourceID() {
		return R.layout.dynamic_item_contact;
	}

	@Override
	protected int[] getFromIndexs() {
		// Ten indexes handed to the adapter in the same order as the ten view ids below, so index
		// 0 sits next to conno, the value view.
		return new int[] { 1, 3, 0, 2, 5, 6, 7, 8, 10, 15 };
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.conName, R.id.conType, R.id.conno,
				R.id.pyCode, R.id.recAccBlcAmt, R.id.payAccBlcAmt,
				R.id.recAdvBlcAmt, R.id.payAdvBlcAmt, R.id.arrearDay,
				R.id.balIntegralAll };
	}

	@Override
	protected String getDynamicItemCode() {
		return "dyndic_contactscompany_info";
	}

	@Override
	protected int getValueId() {
		return R.id.conno;
	}

	@Override
	protected int getDisplayId() {
		return R.id.conName;
	}

}
