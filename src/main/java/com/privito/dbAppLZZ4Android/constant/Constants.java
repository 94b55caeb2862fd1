/*
 * Holds app-wide constants; DEBUG gates all output from MyLog.
 */
package com.privito.dbAppLZZ4Android.constant;

/**
 * 常量类
 * 0.在此类中写入常量，不允许申明变量
 */
public class Constants {
	
	public static final Boolean DEBUG = true;
	
}
