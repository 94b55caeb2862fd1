/*
 * Pager adapter that inflates one page view per photo URI up front and keeps them all in
 * mListViews, indexed by position. The pager asks for a page with instantiateItem, which attaches
 * the prebuilt view, and drops it with destroyItem, which detaches that same view. Because the
 * view itself is the page key, isViewFromObject is an identity check. pauseAll reaches every page,
 * whether it is shown or not, and calls doPause on its photo view.
 */
package com.privito.dbAppLZZ4Android.activity.photoShow;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.widget.imageView.MyImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PhotoShowAdapter extends PagerAdapter {

	private List<View> mListViews = new ArrayList<View>();
	
	/**
	 * Leaves the adapter with no pages; createView must be called to fill it.
	 */
	public PhotoShowAdapter() {
		
	}
	
	public PhotoShowAdapter(Activity activity, Collection<String> photos) {
		createView(activity, photos);
	}
	
	public void createView(Activity activity, Collection<String> photos) {
		// Rebuilding replaces every page, so calling createView twice with the same photos gives
		// the same page count, not double.
		this.mListViews.clear();
		// 对当前Activity下所有的图片创建控件
		for (String photoAddr : photos) {
			this.mListViews.add(createLayout(activity, photoAddr));
		}
		// 刷新控件视图
		this.notifyDataSetChanged();
	}
	
	private ViewGroup createLayout(Activity activity, String photoAddr) {
		ViewGroup result = (ViewGroup)LayoutInflater.from(activity).inflate(this.getPhotoItemLayout(), null);
		// 获得图片控件
		ImageView imageView = (ImageView)result.findViewById(R.id.photoAddr);
		// 给图片控件设置图片路径
		imageView.setImageURI(Uri.parse(photoAddr));
		return result;
	}
	
	/**
	 * 获得单个图片需要显示的布局
	 * @return 图片布局编号
	 */
	public int getPhotoItemLayout() {
		return R.layout.photo_item_big_show;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(this.mListViews.get(position));
	}

	@Override
	public int getCount() {
		return this.mListViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = this.mListViews.get(position);
		container.addView(view, 0);
		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	private void pause(View view) {
		((MyImageView)view.findViewById(R.id.photoAddr)).doPause();
	}

	public void pauseAll() {
		for (View view : this.mListViews) {
			this.pause(view);
		}
	}
	
}
