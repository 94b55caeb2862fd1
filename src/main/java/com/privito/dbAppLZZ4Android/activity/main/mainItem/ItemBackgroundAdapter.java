/*
 * A placeholder item that stores the activity given to initItemView but builds no view.
 * createItemView and getView return null, and isViewCreated always returns false.
 */
package com.privito.dbAppLZZ4Android.activity.main.mainItem;

import android.app.Activity;
import android.view.View;

/**
 * 背景用。
 */
public class ItemBackgroundAdapter implements MainItemAdapter {

	private Activity mainActivity;

	@Override
	public void initItemView(Activity mainActvity) {
		this.mainActivity = mainActvity;
	}

	@Override
	public View createItemView() {
		return null;
	}

	@Override
	public void refreshItemView() {
		
	}

	@Override
	public void distroyItemView() {

	}

	@Override
	public boolean isViewCreated() {
		return false;
	}

	@Override
	public View getView() {
		return null;
	}
}
