/*
 * Supplies the sign-in entry for the main page. createItemView inflates main_item, takes its label
 * from a string resource and opens SignInActivity on click. refreshItemView reads the last sign-in
 * time from SettingInfo and, when it matches, appends that time to the label in red.
 * createItemView must run before refreshItemView, because refreshItemView writes to the tv it
 * sets.
 */
package com.privito.dbAppLZZ4Android.activity.main.mainItem;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.signIn.SignInActivity;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.util.CalendarUtil;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 签到
 */
public class SignInItemAdapter implements MainItemAdapter {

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
		((ImageView) mainView.findViewById(R.id.mainItemImage)).setImageResource(R.drawable.sign_in);
		tv = (TextView) mainView.findViewById(R.id.mainItemText);
		tv.setText(mainActivity.getString(R.string.application_title_common_sign_in));
		mainView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					Intent intent = new Intent(mainActivity, SignInActivity.class);
					mainActivity.startActivity(intent);
				}
			}
		});

		this.mainView = mainView;
		return mainView;
	}

	@Override
	public void refreshItemView() {
		SimpleDateFormat sdf;
		// The stored value is a string of epoch milliseconds; when nothing is stored, the label
		// keeps the plain title set in createItemView.
		String lastSignTimeString = (String) SettingInfo.getInstance().getObject("lastSignInTime", null);
		if (lastSignTimeString != null) {
			Date lastSignTime = new Date(Long.valueOf(lastSignTimeString));
			// The label changes only when formatEndDate for now equals formatStartDate for the
			// stored time. Example: a stored sign-in at 08:05 that passes the check shows the
			// title followed by "(08:05)".
			if (CalendarUtil.formatEndDate(new Date()).equals(CalendarUtil.formatStartDate(lastSignTime))) {
				sdf = new SimpleDateFormat("HH:mm");
				tv.setText(mainActivity.getString(R.string.application_title_common_sign_in) + "(" + sdf.format(lastSignTime) + ")");
				tv.setTextColor(mainActivity.getResources().getColor(R.color.red));
			}
		}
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
