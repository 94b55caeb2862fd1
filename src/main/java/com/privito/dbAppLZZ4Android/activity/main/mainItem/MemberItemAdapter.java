/*
 * Supplies the member entry for the main page. initItemView stores the host activity, and
 * createItemView inflates main_item with the member icon and a fixed label. A click opens
 * MemberQueryActivity. The built view is cached for isViewCreated and getView, and distroyItemView
 * drops only the activity reference.
 */
package com.privito.dbAppLZZ4Android.activity.main.mainItem;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.member.MemberQueryActivity;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;

/**
 * 粉丝
 */
public class MemberItemAdapter implements MainItemAdapter {
	private Activity mainActivity;
	private View mainView = null;
	private TextView tv;

	@Override
	public void initItemView(Activity mainActvity) {
		this.mainActivity = mainActvity;
	}

	@Override
	public View createItemView() {
		View mainView = LayoutInflater.from(mainActivity).inflate(R.layout.main_item, null);
		((ImageView) mainView.findViewById(R.id.mainItemImage)).setImageResource(R.drawable.main_item_member);
		// The label view is kept in tv, but in this class it is written only here; refreshItemView
		// leaves it unchanged.
		tv = (TextView) mainView.findViewById(R.id.mainItemText);
		tv.setText("我的粉丝");
		mainView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					Intent intent = new Intent(mainActivity, MemberQueryActivity.class);
					mainActivity.startActivity(intent);
				}
			}
		});

		this.mainView = mainView;
		return mainView;
	}

	@Override
	public void refreshItemView() {
		
	}

	@Override
	public void distroyItemView() {
		mainActivity = null;
	}

	@Override
	public boolean isViewCreated() {
		return mainView != null;
	}

	@Override
	public View getView() {
		return mainView;
	}
}
