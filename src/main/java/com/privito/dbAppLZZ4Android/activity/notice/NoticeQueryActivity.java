/*
 * Shows a paged list of notices, flags which are new and which have been read, and opens a detail
 * screen when a row is tapped. The base report screen supplies the adapter and query flow, and
 * this subclass gives it the column-to-view mapping, the ordering and a title format. Shared
 * settings carry state between launches: the time of the last load, the last loaded result as
 * JSON, and a comma-separated list of read notice numbers. Each query copies the stored load time
 * into lastTime, the row view listener compares each release date with it, and the refresh handler
 * stores the current time and result.
 */
package com.privito.dbAppLZZ4Android.activity.notice;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.PageQueryAdapter;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.util.CalendarUtil;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.QueryResultValueObject;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知查询列表
 * 
 */
public class NoticeQueryActivity extends ReportQueryActivity {
	
	//已读消息编号
	private List<String> readNotifies = new ArrayList<String>();
	
	/**
	 * Cut-off in milliseconds for the new marker. getQueryParams sets it from getLastDate, so
	 * until parameters are first built it stays 0 and any release date after the epoch counts as
	 * new.
	 */
	private Long lastTime = 0L;

	@Override
	/**
	 * 初始化组件
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The query starts first; read numbers and the cached result are loaded after it, and
		// receiveInfo may start a second query when the screen was opened from a notification.
		queryData();		//查询数据
		findReadedNotifies();	//查询已读数据
		
		receiveInfo();
	}
	
	/**
	 * 绑定列表数据和监听事件
	 */
	protected void bindInfoAndListener() {
		super.bindInfoAndListener();
		
		//清除通知
		NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE); 
		// Removes the notification posted with id 20 once the list is shown.
		nm.cancel(20);
		
		//增加格式化
		this.getAdapter().addFormat(R.id.noticeTitle, new PageQueryAdapter.ResultFormat() {
			public Object formatResult(Object result, int pos,
					@SuppressWarnings("rawtypes") List resultList) {
				// Prefixes the title with column 1 of the same row in brackets; with column 1 "A"
				// and title "B" the view shows 【A】B.
				return "【" + resultList.get(1) + "】" + result;
			}
		});
		
		//增加view
		this.getAdapter().setViewListener(new PageQueryAdapter.ViewListener() {
			public void callBackViewListener(Map<Integer, Object> map,
					View view, ViewGroup parent, int pos) {
				// A row is new when its release date is later than lastTime, so rows released
				// after the previous load show the marker and older ones hide it.
				if (CalendarUtil.formatToDate(map.get(R.id.noticeReleaseDate).toString()).getTime() > lastTime) {
					((TextView)view.findViewById(R.id.noticeNewText)).setVisibility(View.VISIBLE);
				} else {
					((TextView)view.findViewById(R.id.noticeNewText)).setVisibility(View.GONE);
				}
				
				// Unread rows get a bold title; the check is a string match against readNotifies,
				// so duplicate entries there change nothing.
				if (readNotifies.contains(map.get(R.id.noticeNo).toString())) {
					((TextView)view.findViewById(R.id.noticeTitle)).getPaint().setFakeBoldText(false);
				} else {
					((TextView)view.findViewById(R.id.noticeTitle)).getPaint().setFakeBoldText(true);
				}
			}
		});
		
		
		//添加右侧查询
		this.getTitleRightButton().setVisibility(View.VISIBLE);
		this.getTitleRightButton().setText(this.getString(R.string.application_button_query));
		this.getTitleRightButton().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Ignores a second tap that comes too quickly, so one press starts at most one
				// query.
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					queryData();
				}
			}
		});
	}
	
	/**
	 * 刷新Handler
	 */
	protected Handler getRefreashHandler() {
		return new Handler() {
			// Stores the current time as the next cut-off, then caches the adapter's result as
			// JSON so receiveInfo can restore it on a later launch; with no result only the time
			// is saved.
			public void handleMessage(Message msg) {
				//保存最后查询的时间
				SettingInfo.getInstance().putLong(getApplicationContext(), "lastFindNoticesTime", new Date().getTime());
				
				//保存最后加载的通知信息
				if (getAdapter().getQueryResult() != null) {
					SettingInfo.getInstance().putString(getApplicationContext(),
						"lastLoadNotices1", 
						ClientInstance.getInstance().getJsonBuilder().toJson(getAdapter().getQueryResult()));
				}
			}
		};
	}
	
	/**
	 * 接收信息
	 */
	private void receiveInfo() {
		//加载本地的数据
		String json = SettingInfo.getInstance().getString("lastLoadNotices1", "");
		// An empty or blank cache means nothing was saved yet, so the adapter keeps whatever it
		// already holds.
		if (json != null && json.trim().length() != 0) {
			JsonObject jo = (JsonObject) ClientInstance.getInstance().getJsonBuilder().fromJson(json);
			this.getAdapter().setQueryResult(jo.toBean(QueryResultValueObject.class));
		}
		
		//判断是否从通知中来
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			String fromWhere = bundle.getString("fromWhere");
			// Only an extra equal to notify, ignoring surrounding spaces, forces a fresh query;
			// other values or a missing extra leave the cached list.
			if (fromWhere != null && fromWhere.trim().length() != 0 && fromWhere.trim().equals("notify")) {
				this.queryData();
			}
		}
	}

	/**
	 * 不需要查询界面
	 */
	protected boolean isNeedSearchLayout() {
		return false;
	}

	@Override
	protected String getReportTitle() {
		return "公告";
	}

	@Override
	protected int getReportContentView() {
		return R.layout.query_notice_report_list;
	}

	@Override
	protected boolean isNeedLeftMenu() {
		return false;
	}
	
	@Override
	protected int getReportConditionMenuView() {
		return R.layout.query_notice_report_list_condition;
	}
	
	/**
	 * The condition menu has no fields that need defaults.
	 */
	protected void setReportConditionDefaultValue() {
		
	}

	@Override
	protected String getPermissionCode() {
		return "query_notice_report";
	}

	@Override
	protected int getReportItemView() {
		return R.layout.query_notice_report_list_item;
	}

	@Override
	protected int[] getFromIndex() {
		// Paired by position with getToIds: column 0 to the number, 3 to the title, 2 to the entry
		// date, 4 to the content and 5 to the release date; both arrays must keep the same length
		// and order.
		return new int[] {0, 3, 2, 4, 5};
	}

	@Override
	protected int[] getToIds() {
		return new int[] {R.id.noticeNo, R.id.noticeTitle, R.id.noticeInDate, R.id.noticeContent, R.id.noticeReleaseDate};
	}
	
	@Override
	protected String getOrderField() {
		// Together with desc, lists notices with the latest validDate first.
		return "validDate";
	}
	
	@Override
	protected String getOrderFlag() {
		return "desc";
	}
	
	@Override
	protected Map<String, Object> getQueryParams() {
		Map<String, Object> f = new HashMap<String, Object>();
		// Building the parameters also moves the new-marker cut-off to the stored load time; the
		// map itself stays empty.
		lastTime = getLastDate().getTime();
		return f;
	}
	
	/**
	 * 检查最后查询时间，时间为空时，取前7天作为默认值
	 */
	public static Date getLastDate() {
		Date d = null;
		long ld = SettingInfo.getInstance().getLong("lastFindNoticesTime", 0L);
		// With no stored time the cut-off is seven days before now, so on a first launch on 20
		// March anything released after 13 March shows as new.
		if (ld == 0) {
			d = CalendarUtil.add(new Date(), Calendar.DAY_OF_YEAR, -7);
		} else {
			d = new Date(ld);
		}
		return d;
	}
	

	/**
	 * 在点击列表项后，记录已读标志
	 */
	protected void onListItemClick(Map<Integer, Object> rowData, AdapterView<?> parent, View view, int position) {
		//增加已读标志
		this.addReadNotifyLog(ToolUtil.changeObject2String(rowData.get(R.id.noticeNo)));
		
		//转向查看页面
		this.toNoticeView(rowData);
	}
	
	/**
	 * 转向查看界面
	 * 
	 * @param rowData
	 */
	private void toNoticeView(Map<Integer, Object> rowData) {
		// Passes four of the five columns to the view screen under the keys NoticeViewActivity
		// reads; the notice number stays here for the read log.
		Map<String, Object> noticeData = new HashMap<String, Object>();
		noticeData.put("title", rowData.get(R.id.noticeTitle));
		noticeData.put("indate", rowData.get(R.id.noticeInDate));
		noticeData.put("content", rowData.get(R.id.noticeContent));
		noticeData.put("releaseDate", rowData.get(R.id.noticeReleaseDate));
		
		Intent intent = new Intent(this, NoticeViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("notice", (Serializable) noticeData);
		intent.putExtras(bundle);
		this.startActivity(intent);
	}

	/**
	 * 增加已读通知编号
	 * @param readNotify
	 */
	private void addReadNotifyLog(String readNotify) {
		//添加数据
		readNotifies.add(readNotify);
		
		//保存到本地
		saveReadedNotifies();
		
		//重新列出数据
		this.getAdapter().notifyDataSetChanged();
	}
	
	/**
	 * 保存已读数据到本地
	 */
	private void saveReadedNotifies() {
		StringBuffer sb = new StringBuffer("");
		
		//最多保存1000条数据
		if (readNotifies.size() > 0) {
			// Writes at most the first 1000 entries, last index first, so [a, b, c] is saved as
			// "c,b,a" and reloads in reversed order.
			for (int i = Math.min(readNotifies.size(), 1000) - 1; i >= 0; i--) {
				sb.append(readNotifies.get(i));
				if (i != 0) {
					sb.append(",");
				}
			}
		}
		
		//保存到本地
		SettingInfo.getInstance().putString(this, "readNotify", sb.toString());
	}
	
	/**
	 * 查找已读通知编号
	 */
	private void findReadedNotifies() {
		this.readNotifies.clear();
		String readNotify = SettingInfo.getInstance().getString("readNotify", "");
		// Nothing saved yet leaves the list empty.
		if (readNotify.trim().length() == 0) {
			return;
		}
		// Splits on commas, trims each part and drops blank parts, so "c, ,b" yields [c, b].
		String[] pairs = readNotify.split("\\,");
		for (String pair : pairs) {
			if (pair != null && pair.trim().length() != 0) {
				readNotifies.add(pair.trim());
			}
		}
	}
	
}
