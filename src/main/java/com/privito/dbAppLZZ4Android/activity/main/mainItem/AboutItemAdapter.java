/*
 * Main-grid cell that opens the about screen. createItemView inflates the shared main_item layout,
 * sets the about icon and label, and starts AboutActivity on any click that is not a fast repeat.
 * The view is kept in mainView, so isViewCreated turns true after the first createItemView and the
 * grid reuses that view. initItemView must run first because the inflater and the click handler
 * use the stored activity.
 */
package com.privito.dbAppLZZ4Android.activity.main.mainItem;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.login.AboutActivity;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;

public class AboutItemAdapter implements MainItemAdapter {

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
				.setImageResource(R.drawable.main_item_about);
		
		TextView tv = (TextView) view.findViewById(R.id.mainItemText);
		tv.setText(mainActivity.getString(R.string.about));
		
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					mainActivity.startActivity(new Intent(mainActivity,
							AboutActivity.class));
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
		// Only the activity is dropped. mainView stays set, so isViewCreated still reports true
		// afterwards.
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
