package com.privito.dbAppLZZ4Android.activity;

/**
 * 通知数据修改状况接口
 */
public interface NotifyDataChangedInterface {
	/**
	 * 通知已经修改
	 */
	public void notifyChanged();
}
