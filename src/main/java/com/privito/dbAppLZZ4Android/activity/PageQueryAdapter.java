/*
 * A list adapter that runs paged queries over the network, turns each result row into a map keyed
 * by view id, and binds those maps into row views. query starts a fresh search at page 1 and saves
 * the submitted parameters in lastParams. reload, nextPage, lastPage, order and filter then change
 * that same map in place, so they carry the caller's conditions and the permission code only after
 * query has run once. doLoad sends the request; on success the parsed result goes into
 * queryResult, and a message to queryRefreashHandler rebuilds mData, notifies an optional refresh
 * handler and redraws the list.
 */
package com.privito.dbAppLZZ4Android.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.QueryResultValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class PageQueryAdapter extends BaseAdapter {

	/**
	 * 操作checkBoxID,如果要切换到其他view,只用修改这个id即可.
	 */
	public static final int controlID = R.id.checkStatus;

	/**
	 * Key for the row's 1-based sequence number within the current result.
	 */
	public final static int snoID = R.id.sno;

	/**
	 * 默认false,为true时请求动态条目
	 */
	private boolean dynamicItem = false;

	/**
	 * Layout resource inflated for each row when no recycled view is offered.
	 */
	private int mResource;
	/**
	 * mFrom holds column indexes into each result row and mTo the view ids that receive them,
	 * paired by position, so mTo must be at least as long as mFrom.
	 */
	private int[] mFrom;
	private int[] mTo;

	/**
	 * One map per result row, keyed by view id. It is cleared and refilled by analysisQueryResult,
	 * and getValueDatas returns this same list.
	 */
	private List<Map<Integer, Object>> mData = new ArrayList<Map<Integer, Object>>();
	/**
	 * A single reused map: saveLastParams refills it and load edits it, so later page requests
	 * resend the earlier conditions.
	 */
	private Map<String, Object> lastParams = new HashMap<String, Object>();

	/**
	 * Null until a request succeeds or setQueryResult is called; isLoaded tests only this field.
	 */
	private QueryResultValueObject queryResult;

	private SimpleAdapter.ViewBinder mViewBinder;

	private String permissionCode;

	/**
	 * Receives empty message 0 after each loaded result has been turned into rows.
	 */
	private Handler refreshHandler;

	/**
	 * 设置转化器
	 */
	private Map<Integer, ResultFormat> formats = new HashMap<Integer, ResultFormat>();

	private ViewListener viewListener;

	public PageQueryAdapter(int resource, int[] from, int[] to,
			String permissionCode) {
		// Delegates with dynamicItem false, so the standard report action is used.
		this(resource, from, to, permissionCode, false);
	}

	public PageQueryAdapter(int resource, int[] from, int[] to,
			String permissionCode, boolean dynamicItem) {
		super();
		this.dynamicItem = dynamicItem;
		this.permissionCode = permissionCode;
		this.mResource = resource;
		this.mFrom = from;
		this.mTo = to;
	}

	/**
	 * 反选
	 * 
	 * @param position
	 */
	public void toggle(int position) {
		toggle(position, true);
	}

	/**
	 * 反选
	 * 
	 * @param position
	 * @param notifyChanged
	 */
	public void toggle(int position, boolean notifyChanged) {
		// Expects a position inside mData and a Boolean stored under controlID, which
		// analysisQueryResult guarantees for every row it builds.
		Map<Integer, Object> data = this.mData.get(position);
		if ((Boolean) data.get(controlID)) {
			data.put(controlID, false);
		} else {
			data.put(controlID, true);
		}
		if (notifyChanged) {
			this.notifyDataSetChanged();
		}
	}

	/**
	 * 全选
	 * 
	 * @param choose
	 */
	public void chooseAll(boolean choose) {
		this.chooseAll(choose, true);
	}

	/**
	 * 全选
	 * 
	 * @param choose
	 */
	public void chooseAll(boolean choose, boolean notifyChanged) {
		// Sets every row to the same state, whatever it was before.
		for (Map<Integer, Object> data : this.mData) {
			data.put(controlID, choose);
		}
		if (notifyChanged) {
			this.notifyDataSetChanged();
		}
	}

	/**
	 * 根据一个字段来选择,例如:根据某个字段的文字来选择
	 * 
	 * @param compareId
	 * @param compareValue
	 * @param choose
	 */
	public void choose(int compareId, List<String> compareValue, boolean choose,
			boolean notifyChanged) {
		// Rows whose value, as a string, is in compareValue get choose and all others get !choose.
		// A null field matches only a null list. Example: list ["A"] with rows "A", "B" and null
		// gives choose, !choose, !choose.
		for (Map<Integer, Object> data : this.mData) {
			Object value = data.get(compareId);
			if (value != null) {
				if (compareValue != null) {
					if (compareValue.contains(value.toString())) {
						data.put(controlID, choose);
					} else {
						data.put(controlID, !choose);
					}
				} else {
					data.put(controlID, !choose);
				}
			} else {
				if (compareValue == null) {
					data.put(controlID, choose);
				} else {
					data.put(controlID, !choose);
				}
			}
		}
		if (notifyChanged) {
			this.notifyDataSetChanged();
		}
	}

	/**
	 * 根据一个字段来选择,例如:根据某个字段的文字来选择,满足条件的数据选中状态设为choose,其他数据设为!choose
	 * 
	 * @param compareId
	 * @param compareValue
	 * @param choose
	 */
	public void choose(int compareId, String compareValue, boolean choose,
			boolean notifyChanged) {
		// Compares by toString equality. A null field counts as a match when compareValue is null
		// or blank. Example: with compareValue "" both a null field and a field "" get choose.
		for (Map<Integer, Object> data : this.mData) {
			Object value = data.get(compareId);
			if (value != null) {
				if (value.toString().equals(compareValue)) {
					data.put(controlID, choose);
				} else {
					data.put(controlID, !choose);
				}
			} else {
				if (compareValue == null || compareValue.trim().length() == 0) {
					data.put(controlID, choose);
				} else {
					data.put(controlID, !choose);
				}
			}
		}
		if (notifyChanged) {
			this.notifyDataSetChanged();
		}
	}

	/**
	 * 根据一个字段来选择,例如:根据某个字段的文字来选择
	 * 
	 * @param compareId
	 * @param compareValue
	 * @param choose
	 */
	public void check(int compareId, String compareValue, boolean choose) {
		this.check(compareId, compareValue, choose, true);
	}

	/**
	 * 根据一个字段来选择,例如:根据某个字段的文字来选择,设置满足条件的数据选中状态，只设置满足条件的数据选择状态
	 * 
	 * @param compareId
	 * @param compareValue
	 * @param choose
	 * @param notifyChanged
	 */
	public void check(int compareId, String compareValue, boolean choose,
			boolean notifyChanged) {
		// Unlike choose, only matching rows are changed; non-matching rows keep their current
		// flag.
		for (Map<Integer, Object> data : this.mData) {
			Object value = data.get(compareId);
			if (value != null) {
				if (value.toString().equals(compareValue)) {
					data.put(controlID, choose);
				}
			} else {
				if (compareValue == null || compareValue.trim().length() == 0) {
					data.put(controlID, choose);
				}
			}
		}
		if (notifyChanged) {
			this.notifyDataSetChanged();
		}
	}

	/**
	 * 获取选中的数据
	 * 
	 * @return
	 */
	public List<Map<Integer, Object>> getChooseDatas() {
		// Returns the row maps themselves, in list order, so changes to them change the adapter's
		// data.
		List<Map<Integer, Object>> result = new ArrayList<Map<Integer, Object>>();
		for (Map<Integer, Object> data : this.mData) {
			if ((Boolean) data.get(controlID)) {
				result.add(data);
			}
		}
		return result;
	}

	/**
	 * 刷新后的操作
	 * 
	 * @return
	 */
	public Handler getRefreshHandler() {
		return refreshHandler;
	}

	public void setRefreshHandler(Handler refreshHandler) {
		this.refreshHandler = refreshHandler;
	}

	public SimpleAdapter.ViewBinder getViewBinder() {
		return mViewBinder;
	}

	public void setViewBinder(SimpleAdapter.ViewBinder viewBinder) {
		mViewBinder = viewBinder;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Map<Integer, Object> getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it is stable only until the next load rebuilds mData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent, mResource);
	}

	private View createViewFromResource(int position, View convertView,
			ViewGroup parent, int resource) {
		View v;
		// A recycled row view is reused as is; a new one is inflated with the parent for layout
		// params but not attached, as AdapterView requires.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(resource, parent, false);
		} else {
			v = convertView;
		}
		// Binding runs before the listener, so the listener sees the row already filled and can
		// change it further.
		bindView(position, v);
		if (viewListener != null) {
			viewListener.callBackViewListener(getItem(position), v, parent,
					position);
		}
		return v;
	}

	private void bindView(int position, View view) {
		// Every key in the row map is tried, including snoID and controlID, so any view in the row
		// whose id matches a key gets that value; keys with no matching view are skipped.
		final Map<Integer, ?> dataSet = mData.get(position);
		if (dataSet == null) {
			return;
		}
		final SimpleAdapter.ViewBinder binder = this.mViewBinder;
		int to_id;
		for (Iterator<Integer> keyIta = dataSet.keySet().iterator(); keyIta
				.hasNext();) {
			to_id = keyIta.next();
			final View v = view.findViewById(to_id);
			if (v != null) {
				final Object data = dataSet.get(to_id);
				String text = data == null ? "" : data.toString();
				if (text == null) {
					text = "";
				}

				boolean bound = false;
				// A ViewBinder that returns true takes over that view, and the default binding
				// below is skipped.
				if (binder != null) {
					// 如果可以使用ViewBinder,优先使用ViewBinder
					bound = binder.setViewValue(v, data, text);
				}

				if (!bound) {
					// A Checkable gets setChecked for a Boolean value. A checkable TextView with a
					// non-Boolean value gets text, and any other Checkable throws.
					if (v instanceof Checkable) {
						if (data instanceof Boolean) {
							((Checkable) v).setChecked((Boolean) data);
						} else if (v instanceof TextView) {
							// Note: keep the instanceof TextView check at the
							// bottom of these
							// ifs since a lot of views are TextViews (e.g.
							// CheckBoxes).
							setViewText((TextView) v, text);
						} else {
							throw new IllegalStateException(v.getClass()
									.getName()
									+ " should be bound to a Boolean, not a "
									+ (data == null ? "<unknown type>" : data
											.getClass()));
						}
					} else if (v instanceof TextView) {
						// Note: keep the instanceof TextView check at the
						// bottom of these
						// ifs since a lot of views are TextViews (e.g.
						// CheckBoxes).
						setViewText((TextView) v, text);
					} else if (v instanceof ImageView) {
						// An Integer is taken as a drawable resource id, and any other value goes
						// through its string form.
						if (data instanceof Integer) {
							setViewImage((ImageView) v, (Integer) data);
						} else {
							setViewImage((ImageView) v, text);
						}
					} else {
						// Any view type not handled above makes binding fail for the whole row.
						throw new IllegalStateException(
								v.getClass().getName()
										+ " is not a "
										+ " view that can be bounds by this SimpleAdapter");
					}
				}
			}
		}
	}

	protected void setViewText(TextView v, String text) {
		v.setText(text);
	}

	protected void setViewImage(ImageView v, int value) {
		v.setImageResource(value);
	}

	protected void setViewImage(ImageView v, String value) {
		// A numeric string is used as a resource id; anything else is parsed as a Uri, for example
		// a file path.
		try {
			v.setImageResource(Integer.parseInt(value));
		} catch (NumberFormatException nfe) {
			v.setImageURI(Uri.parse(value));
		}
	}

	/**
	 * 获得值数据
	 * 
	 * @return
	 */
	public List<Map<Integer, Object>> getValueDatas() {
		return this.mData;
	}

	private Map<String, Object> saveLastParams(Map<String, Object> params) {
		// Clearing first drops keys such as orderField or rowNum left from earlier requests. The
		// returned map is lastParams itself, so query writes straight into it.
		lastParams.clear();
		lastParams.putAll(params);
		if (dynamicItem) {
			lastParams.put("dynamicItemCode", permissionCode);
		} else {
			lastParams.put("permissionCode", permissionCode);
		}

		return getLastPrams();
	}

	public Map<String, Object> getLastPrams() {
		return lastParams;
	}

	/**
	 * 是否有下一页
	 * 
	 * @return
	 */
	public boolean hasNextPage() {
		// Both page flags are false until a result has been loaded.
		return this.isLoaded() ? this.queryResult.getPageValueObject()
				.isNextPageFlag() : false;
	}

	/**
	 * 是否有上一页
	 * 
	 * @return
	 */
	public boolean hasLastPage() {
		return this.isLoaded() ? this.queryResult.getPageValueObject()
				.isLastPageFlag() : false;
	}

	/**
	 * 查询
	 * 
	 * @param params
	 */
	public void query(Map<String, Object> params) {
		// numOfPage 0 means the default page size is used in the full overload.
		this.query(params, 0, null, null, null);
	}

	/**
	 * 查询
	 * 
	 * @param params
	 * @param orderField
	 * @param orderFlag
	 */
	public void query(Map<String, Object> params, String orderField,
			String orderFlag) {
		this.query(params, 0, orderField, orderFlag, null);
	}

	/**
	 * 查询
	 * 
	 * @param params
	 * @param numOfPage
	 * @param orderField
	 * @param orderFlag
	 * @param filter
	 */
	public void query(Map<String, Object> params, int numOfPage,
			String orderField, String orderFlag, String filter) {
		// A fresh query always asks the server to count rows and starts at page 1.
		Map<String, Object> submitParams = this.saveLastParams(params);
		submitParams.put("countSearchFlag", true);
		// A value of 0 is replaced by 50 rows per page; any other value is sent unchanged.
		submitParams.put("numOfPage", numOfPage == 0 ? 50 : numOfPage);

		submitParams.put("curPage", 1);

		// With a blank field, ordering is switched off; otherwise the field is trimmed and a null
		// flag becomes "".
		if (orderField == null || orderField.trim().length() == 0) {
			submitParams.put("order", false);
		} else {
			submitParams.put("order", true);
			submitParams.put("orderField", orderField.trim());
			submitParams.put("orderFlag", orderFlag == null ? "" : orderFlag);
		}

		// Written even when null, which replaces any filter from an earlier query.
		submitParams.put("filter", filter);
		doLoad(submitParams);
	}

	/**
	 * 
	 * @param curPage
	 * @param orderField
	 * @param orderFlag
	 * @param filter
	 */
	private void load(Integer curPage, String orderField, String orderFlag,
			String filter) {
		// Works on lastParams directly, so every value set here also stays in place for later
		// loads.
		Map<String, Object> submitParams = this.getLastPrams();
		// The server counts rows before the first load or when a non-blank filter is given.
		// Otherwise counting is skipped and the previous rowNum is sent along instead.
		if (!this.isLoaded()
				|| (!(filter == null || filter.trim().length() == 0))) {
			// 如果是手工筛选,那么countSearchFlag可以总是为true
			submitParams.put("countSearchFlag", true);
		} else {
			submitParams.put("countSearchFlag", false);
			submitParams.put("rowNum", this.queryResult.getPageValueObject()
					.getRowNum());
		}

		// With a null page the curPage already in lastParams is resent, which is how reload
		// repeats the current request.
		if (curPage != null) {
			submitParams.put("curPage", curPage);
		}

		// A blank field or filter leaves the stored ordering or filter unchanged rather than
		// clearing it.
		if (orderField != null && orderField.trim().length() != 0) {
			submitParams.put("order", true);
			submitParams.put("orderField", orderField.trim());
			submitParams.put("orderFlag", orderFlag == null ? "" : orderFlag);
		}

		if (filter != null && filter.trim().length() != 0) {
			submitParams.put("filter", filter.trim());
		}

		doLoad(submitParams);
	}

	/**
	 * 重载
	 */
	public void reload() {
		this.load(null, null, null, null);
	}

	/**
	 * 下一页
	 */
	public void nextPage() {
		// Moves to the next page when the result says there is one, for example from page 3 to
		// page 4. Otherwise it reloads the current page, or page 1 before any load.
		if (this.hasNextPage()) {
			this.load(this.queryResult.getPageValueObject().getCurPage() + 1,
					null, null, null);
		} else {
			this.load(
					this.isLoaded() ? this.queryResult.getPageValueObject()
							.getCurPage() : 1, null, null, null);
		}
	}

	/**
	 * 上一页
	 */
	public void lastPage() {
		// Mirrors nextPage: one page back when allowed, otherwise the current page or page 1 is
		// reloaded.
		if (this.hasLastPage()) {
			this.load(this.queryResult.getPageValueObject().getCurPage() - 1,
					null, null, null);
		} else {
			this.load(
					this.isLoaded() ? this.queryResult.getPageValueObject()
							.getCurPage() : 1, null, null, null);
		}
	}

	/**
	 * 排序
	 * 
	 * @param orderField
	 * @param orderFlag
	 */
	public void order(String orderField, String orderFlag) {
		this.load(null, orderField, orderFlag, null);
	}

	/**
	 * 过滤
	 * 
	 * @param filter
	 */
	public void filter(String filter) {
		// A new filter always restarts at page 1.
		this.load(1, null, null, filter);
	}

	protected abstract Context getContext();

	/**
	 * Created with no Looper argument, this Handler is bound to the Looper of the thread that
	 * builds the adapter. The network callback posts to it so mData changes and
	 * notifyDataSetChanged run on that thread.
	 */
	private Handler queryRefreashHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Rows are rebuilt first, then the outside handler is signalled and the list is
			// redrawn.
			analysisQueryResult();
			if (refreshHandler != null) {
				refreshHandler.sendEmptyMessage(0);
			}
			PageQueryAdapter.this.notifyDataSetChanged();
		}
	};

	private void doLoad(Map<String, Object> params) {
		String action = "dynamicReport.action";
		if (this.dynamicItem) {
			action = "loadDynamicItems.action";
		}
		RequestUtil.sendRequestInfo(getContext(), action, params,
				new MyLoginResultCallback(getContext()) {
					@Override
					protected void onSuccessComplete(RequestInfo requestInfo,
							TransportResult transportResult, Object resultObject) {
						// resultObject is cast to JsonObject and converted into the query result
						// bean.
						JsonObject jo = (JsonObject) resultObject;
						queryResult = jo.toBean(QueryResultValueObject.class);
						queryRefreashHandler.sendEmptyMessage(0);
					}
				});
	}

	public QueryResultValueObject getQueryResult() {
		return queryResult;
	}

	public void setQueryResult(QueryResultValueObject queryResult) {
		// Rebuilds mData at once but does not call notifyDataSetChanged; the caller must refresh
		// the list.
		this.queryResult = queryResult;
		analysisQueryResult();
	}

	private void analysisQueryResult() {
		// Clearing first means an unloaded adapter shows an empty list.
		this.mData.clear();
		if (!this.isLoaded()) {
			// 如果没有被查询，那么不加载数据
			return;
		}
		Iterator<List> ita = this.queryResult.getResult().iterator();
		List<Object> resultList;
		Map<Integer, Object> map;
		int sno = 1;
		while (ita.hasNext()) {
			resultList = ita.next();
			map = new HashMap<Integer, Object>();
			map.put(snoID, sno);
			map.put(controlID, false);
			// Example: mFrom {2, 0} with mTo {a, b} and row [x, y, z] puts z under a and x under
			// b, each passed through a converter when one is registered for that id.
			for (int i = 0; i < this.mFrom.length; i++) {
				if (this.formats.containsKey(this.mTo[i])) {
					// 如果覆盖，那么使用转化器处理
					map.put(this.mTo[i], this.formats.get(this.mTo[i])
							.formatResult(resultList.get(this.mFrom[i]),
									this.mFrom[i], resultList));
				} else {
					map.put(this.mTo[i], resultList.get(this.mFrom[i]));
				}
			}
			mData.add(map);
			sno++;
		}
	}

	/**
	 * 添加转化器
	 * 
	 * @param toResource
	 * @param resultFormat
	 */
	public void addFormat(int toResource, ResultFormat resultFormat) {
		// Replaces any converter already set for the same id; it takes effect on the next
		// analysis, not on rows already built.
		this.formats.put(toResource, resultFormat);
	}

	/**
	 * 删除转化器
	 * 
	 * @param toResource
	 */
	public void removeFormat(int toResource) {
		this.formats.remove(toResource);
	}

	/**
	 * 清理转化器
	 */
	public void clearFormats() {
		this.formats.clear();
	}

	public void setViewListener(ViewListener viewListener) {
		this.viewListener = viewListener;
	}

	/**
	 * 转化器
	 */
	public static interface ResultFormat {
		/**
		 * Receives the raw column value, its column index and the whole row, so the result can
		 * combine several columns.
		 */
		public Object formatResult(Object originalResult, int index,
				List resultList);
	}

	public static interface ViewListener {
		/**
		 * Called for each row view after default binding.
		 */
		public void callBackViewListener(Map<Integer, Object> item, View view,
				ViewGroup parent, int position);
	}

	/**
	 * 是否加载了数据
	 * 
	 * @return
	 */
	public boolean isLoaded() {
		return this.queryResult != null;
	}

}
