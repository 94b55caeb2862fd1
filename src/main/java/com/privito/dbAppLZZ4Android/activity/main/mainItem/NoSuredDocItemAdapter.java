/*
 * Supplies the pending-approval entry for the main page and adds a count to it. createItemView
 * inflates main_item, keeps the label in tv and opens NoSuredDocActivity on click. refreshItemView
 * sends a dynamicReport.action request and totals the third column of the returned rows. It posts
 * the total to changeTextViewHandler, which writes it into the label on the handler's thread.
 * createItemView must run before a refresh for the count to appear.
 */
package com.privito.dbAppLZZ4Android.activity.main.mainItem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.noSuredDoc.NoSuredDocActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.QueryResultValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 待审批item
 */
public class NoSuredDocItemAdapter implements MainItemAdapter {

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
		((ImageView) mainView.findViewById(R.id.mainItemImage)).setImageResource(R.drawable.not_sured_doc);
		tv = (TextView) mainView.findViewById(R.id.mainItemText);
		tv.setText("待审批");
		mainView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					Intent intent = new Intent(mainActivity, NoSuredDocActivity.class);
					mainActivity.startActivity(intent);
				}
			}
		});
		this.mainView = mainView;
		return mainView;
	}

	@Override
	public void refreshItemView() {
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("permissionCode", "query_analysis_workpanel_novalid");
		// Uses the application context for the request, but mainActivity must still be set when
		// refreshItemView is called.
		RequestUtil.sendRequestInfo(mainActivity.getApplicationContext(), "dynamicReport.action", paramsMap, new MyLoginResultCallback(mainActivity.getApplicationContext()) {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
				JsonObject jo = (JsonObject) resultObject;
				QueryResultValueObject queryResult = jo.toBean(QueryResultValueObject.class);
				int sum = 0;
				// Each row is a List whose index 2 holds a number. It is parsed as Double and
				// truncated by intValue before adding, so rows holding "3.0" and "1.7" give 3 + 1
				// = 4. A row with fewer than three entries or a non-numeric value throws inside
				// the callback.
				for (Iterator<List> ita = queryResult.getResult().iterator(); ita.hasNext(); ) {
					List resultList = ita.next();
					Double d = Double.valueOf(resultList.get(2).toString());
					sum = sum + d.intValue();
				}
				final Message message = Message.obtain(changeTextViewHandler);
				Bundle bundle = new Bundle(1);
				// The total travels in a Bundle under SUM_OF_NO_SURED_DOC, the same key
				// handleMessage reads back.
				bundle.putInt(SUM_OF_NO_SURED_DOC, sum);
				message.setData(bundle);
				changeTextViewHandler.sendMessage(message);
			}
		});
	}

	@Override
	public void distroyItemView() {
		mainActivity = null;
		tv = null;
	}

	@Override
	public boolean isViewCreated() {
		return mainView != null;
	}

	@Override
	public View getView() {
		return mainView;
	}

	private final String SUM_OF_NO_SURED_DOC = "SumOfNoSuredDoc";
	/**
	 * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that constructs the adapter, and handleMessage runs there.
	 */
	private Handler changeTextViewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int sum = msg.getData().getInt(SUM_OF_NO_SURED_DOC);
			// A total of zero leaves the label untouched, including any count shown earlier. Once
			// distroyItemView has cleared tv, a late response changes nothing, and the tv check
			// also stops mainActivity from being read after it is null.
			if (sum > 0 && tv != null) {
				tv.setText("待审批(" + sum + ")");
				tv.setTextColor(mainActivity.getResources().getColor(R.color.red));
			}
		}
	};
}
