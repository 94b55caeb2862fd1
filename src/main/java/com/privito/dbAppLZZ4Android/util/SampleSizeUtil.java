package com.privito.dbAppLZZ4Android.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * 图片缩放比例计算（防止加载大图片时内存溢出）
 */
public class SampleSizeUtil {

	/** 屏幕宽度（像素） */
	public static int windowWidth;
	/** 屏幕高度（像素） */
	public static int windowHeight;

	/**
	 * 取得屏幕的宽度和高度
	 */
	public static void calWindowPixels(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		windowWidth = dm.widthPixels;
		windowHeight = dm.heightPixels;
	}

	/**
	 * 计算inSampleSize（取自Android Gallery）
	 * @param options			inJustDecodeBounds读取的图片大小
	 * @param minSideLength		最小边长，-1为不限
	 * @param maxNumOfPixels	最大像素数，-1为不限
	 */
	public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}

	private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
		if (upperBound < lowerBound) {
			return lowerBound;
		}
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}
}
