/*
 * URL operator that can also print, given a context, a raw parameter map and a Handler.
 */
package com.privito.dbAppLZZ4Android.service.moduleService.operator;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

public interface PrintOperator extends UrlOperator{
	@SuppressWarnings("unchecked")
	public void print(Context context, Map params, Handler overHandler);
}
