/*
 * Supplies the notice entry for the main page. initItemView stores the host activity, and
 * createItemView inflates main_item with the notice icon and label. A click opens
 * NoticeQueryActivity, and the view is cached so isViewCreated and getView can return it.
 * refreshItemView is empty, so the item never changes after it is built.
 */
package com.privito.dbAppLZZ4Android.activity.main.mainItem;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.notice.NoticeQueryActivity;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;

/**
 * 公告
 */
public class NoticeItemAdapter implements MainItemAdapter {
	private Activity mainActivity;
	private View mainView = null;

	@Override
	public void initItemView(Activity mainActvity) {
		this.mainActivity = mainActvity;
	}

	@Override
	public View createItemView() {
		View mainView = LayoutInflater.from(mainActivity).inflate(R.layout.main_item, null);
		((ImageView) mainView.findViewById(R.id.mainItemImage)).setBackgroundResource(R.drawable.main_item_notice);
		((TextView) mainView.findViewById(R.id.mainItemText)).setText("公告");
		mainView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					Intent intent = new Intent(mainActivity, NoticeQueryActivity.class);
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
