/*
 * Shows a swipeable, full-screen gallery of the photo URIs passed in the intent extras, opening at
 * a given index. onCreate reads the extras before building the pager, because the adapter is
 * created from the collected photos. A page listener keeps showIndex in step with the visible page
 * and turns the title into a position counter. onPause asks the adapter to pause every page.
 */
package com.privito.dbAppLZZ4Android.activity.photoShow;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;

import java.util.ArrayList;
import java.util.Collection;

public class PhotoShowActivity extends Activity {

	private int showIndex;
	private TextView titleView;
	private LinearLayout backButton;
	private ViewPager photoView;
	/**
	 * Filled once from the "photos" extra; it stays empty when the intent carries no extras, so
	 * the pager then has zero pages.
	 */
	private Collection<String> photos = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		receiveInfo();
		bindComponent();
		bindInfoAndListener();
	}

	private void receiveInfo() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			this.showIndex = bundle.getInt("showIndex", 0);
			this.photos.addAll((Collection<String>)bundle.getSerializable("photos"));
		}
	}

	private void bindComponent() {
		setContentView(R.layout.photo_show_view);
		this.titleView = (TextView)findViewById(R.id.headerbar_title);
		this.titleView.setText("图片展示");
		this.backButton = (LinearLayout)this.findViewById(R.id.btn_left);
		this.photoView = (ViewPager)this.findViewById(R.id.mainViewPager);
	}

	private void bindInfoAndListener() {
		this.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		this.photoView.setAdapter(new PhotoShowAdapter(PhotoShowActivity.this, photos));
		// This is set before the page listener is attached, so the title keeps its fixed text,
		// with no counter, until the user changes page.
		this.photoView.setCurrentItem(this.showIndex);
		this.photoView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) { }
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) { }
			@Override
			public void onPageSelected(int arg0) {
				showIndex = arg0;
				changeTitleText();
			}
		});
	}
	
	private void changeTitleText() {
		// The counter is one-based: showIndex 2 with five photos gives the suffix (3/5).
		this.titleView.setText("图片展示" + "(" + (this.showIndex+1) + "/" + this.photos.size() + ")");
	}

	@Override
	protected void onPause() {
		super.onPause();
		((PhotoShowAdapter)this.photoView.getAdapter()).pauseAll();
	}
	
}
