/*
 * Configures a member-grade picker by filling the DynamicItemChoose hooks with its own row layout,
 * the lookup code "dyndic_membergrade_info" and a two-column mapping. memberGradeNo is kept as the
 * value and memberGradeName is shown.
 */
package com.privito.dbAppLZZ4Android.widget.dynamicItem;

import android.content.Context;
import android.util.AttributeSet;

import com.privito.dbAppLZZ4Android.R;

/**
 * 会员等级-动态选择框控件
 * 
 * 
 */
public class DynamicItemMemberGradeInfo extends DynamicItemChoose {

	public DynamicItemMemberGradeInfo(Context context) {
		super(context);
	}

	public DynamicItemMemberGradeInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getItemResourceID() {
		return R.layout.dynamic_item_membergrade_info;
	}

	@Override
	protected int[] getFromIndexs() {
		// Index 0 feeds memberGradeNo and index 1 feeds memberGradeName. Adding a column means
		// extending this array and getToIds together, at matching positions.
		return new int[] { 0, 1 };
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.memberGradeNo, R.id.memberGradeName };
	}

	@Override
	protected String getDynamicItemCode() {
		return "dyndic_membergrade_info";
	}

	@Override
	protected int getValueId() {
		return R.id.memberGradeNo;
	}

	@Override
	protected int getDisplayId() {
		return R.id.memberGradeName;
	}

	@Override
	protected ShowType getShowType() {
		return ShowType.displayValue;
	}

}
