package com.privito.dbAppLZZ4Android.activity.main.mainItem;

import android.app.Activity;
import android.view.View;

/**
 * 主页面上item项初始化接口
 */
public interface MainItemAdapter {
	/**
	 * 初始化
	 */
	public void initItemView(Activity mainActvity);

	/**
	 * 创建视图
	 * @return
	 */
	public View createItemView();

	/**
	 * 刷新视图
	 */
	public void refreshItemView();

	/**
	 * 视图销毁：释放引用
	 */
	public void distroyItemView();

	/**
	 * 视图是否已经创建
	 * @return
	 */
	public boolean isViewCreated();
	/**
	 * 获得视图
	 * @return
	 */
	public View getView();
}
