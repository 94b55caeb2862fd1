/*
 * Main-grid cell with a fixed label that opens BusinessDraftsActivity. initItemView stores the
 * activity, and createItemView then inflates main_item with the drafts icon, attaches a click
 * handler filtered by FastDoubleClickUtil, and caches the result in mainView. The grid relies on
 * isViewCreated and getView to reuse that cached view instead of building a new one on every
 * scroll.
 */
package com.privito.dbAppLZZ4Android.activity.main.mainItem;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.businessDrafts.BusinessDraftsActivity;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;

public class BusinessDraftsItemAdapter implements MainItemAdapter {
	private Activity mainActivity;

	private View mainView = null;

	@Override
	public void initItemView(Activity activity) {
		mainActivity = activity;
	}
	
	@Override
	public View createItemView() {
		View view = LayoutInflater.from(mainActivity).inflate(
				R.layout.main_item, null);
		((ImageView) view.findViewById(R.id.mainItemImage))
				.setImageResource(R.drawable.business_drafts);
		((TextView)view.findViewById(R.id.mainItemText)).setText("送送货");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					mainActivity.startActivity(new Intent(mainActivity,BusinessDraftsActivity.class));
				}
			}
		});
		mainView = view;
		return view;
	}

	@Override
	public void refreshItemView() {
	}

	@Override
	public void distroyItemView() {
		// mainView is left in place, so the grid still treats the view as created after this call.
		mainActivity = null;
	}

	@Override
	public boolean isViewCreated() {
		return mainView != null ? true : false;
	}

	@Override
	public View getView() {
		return mainView;
	}
}
