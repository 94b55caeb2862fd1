// Stand-in for the Baidu map SDK (not in any registry): SDKInitializer, nothing to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
