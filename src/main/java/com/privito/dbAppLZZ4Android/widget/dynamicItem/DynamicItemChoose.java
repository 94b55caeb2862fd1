/*
 * Provides an abstract form field that holds a value string and a display string and lets the user
 * pick them from a paged, searchable list shown in an AlertDialog. Subclasses supply the row
 * layout, the column indexes and view ids, the query code, and which row keys carry the value and
 * display text. The constructor inflates the field, reads XML attributes and builds a
 * PageQueryAdapter. Tapping the image button shows the dialog, which queries through queryData,
 * and queryRefreshHandler updates the paging rows and the selection after each load. Parameters in
 * basicParams persist across searches, and changing them clears the value and can start a reload.
 */
package com.privito.dbAppLZZ4Android.widget.dynamicItem;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.PageQueryAdapter;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.widget.viewBinder.CheckedViewBinder;
import com.privito.dbAppLZZ4Android.widget.viewBinder.MyControlViewBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DynamicItemChoose extends LinearLayout {
	/**
	 * setValue turns null into "", and the constructor always calls it, so after construction
	 * neither string is null.
	 */
	private String value;
	private String displayValue;

	private Dialog dialog;
	private View listLayout;
	private ListView listView;
	private LinearLayout headLayout;
	private LinearLayout footLayout;
	private EditText searchEdit;

	/**
	 * Sent with every query; any change sets basicParamsChanged so that the next dialog show or
	 * finished load runs a fresh query.
	 */
	private Map<String, Object> basicParams = new HashMap<String, Object>();
	private boolean basicParamsChanged = false;
	private boolean readOnly = false;
	private boolean disabled = false;
	/**
	 * initLoad queries once at construction, autoLoad permits queries from executeAutoLoad, and
	 * defaultChooseFirst picks the first row after a load when the field is empty; loading stays
	 * true from queryData until queryRefreshHandler runs.
	 */
	private boolean initLoad = false;
	private boolean autoLoad = false;
	private boolean defaultChooseFirst = false;
	private boolean loading = false;

	private TextView valueView;
	private TextView displayView;
	private ImageButton imageButton;
	private MyControlViewBinder viewBinder;

	private OnMultiChooseListener multiChooseListener;
	private OnChooseListener chooseListener;
	private OnClearListener clearListener;

	public interface OnMultiChooseListener {
		public void onChoose(List<Map<Integer, Object>> list);
	}

	public interface OnChooseListener {
		public void onChoose(Map<Integer, Object> map);
	}

	public interface OnClearListener {
		public void onClear();
	}

	public DynamicItemChoose(Context context) {
		this(context, null);
	}

	public DynamicItemChoose(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.dynamic_item_choose, this);
		valueView = (TextView) findViewById(R.id.value);
		displayView = (TextView) findViewById(R.id.display);
		imageButton = (ImageButton) findViewById(R.id.imageButton);
		TypedArray typeArray = context.obtainStyledAttributes(attrs,
				R.styleable.myAttr);
		// The styled attribute at index 7, default false, goes to CheckedViewBinder with the
		// checkStatus view id; the handler repaints the list whenever a message reaches it.
		viewBinder = new CheckedViewBinder(typeArray.getBoolean(7, false),
				R.id.checkStatus);
		viewBinder.initDefaultHandler(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				getAdapter().notifyDataSetChanged();
			}
		});
		// processUi creates searchEdit and the adapter that queryData needs, so it must come
		// before executeAutoLoad below.
		processUi(context);
		setValue(typeArray.getString(5), typeArray.getString(6));
		setReadOnly(typeArray.getBoolean(2, false));
		setDisabled(typeArray.getBoolean(3, false));

		autoLoad = typeArray.getBoolean(21, false);
		initLoad = typeArray.getBoolean(20, false);
		defaultChooseFirst = typeArray.getBoolean(22, false);
		typeArray.recycle();
		// initLoad only queries when autoLoad is also set, since executeAutoLoad checks it.
		if (initLoad) {
			executeAutoLoad();
		}
	}

	protected void executeAutoLoad() {
		// Skips while a load is pending; queryRefreshHandler calls this again after the load if
		// parameters changed meanwhile.
		if (autoLoad && !loading) {
			queryData();
		}
	}

	private void processUi(final Context context) {

		listLayout = createListLayout(context);
		listView = (ListView) listLayout.findViewById(R.id.listview);
		LayoutInflater mInflater = LayoutInflater.from(context);
		headLayout = (LinearLayout) mInflater.inflate(
				R.layout.query_list_item_head_foot, null, false);
		((TextView) headLayout.findViewById(R.id.pageText)).setText("加载上一页");
		// The header takes list position 0, so each data row sits one position above its adapter
		// index.
		listView.addHeaderView(headLayout);
		footLayout = (LinearLayout) mInflater.inflate(
				R.layout.query_list_item_head_foot, null, false);
		((TextView) footLayout.findViewById(R.id.pageText)).setText("加载下一页");
		listView.addFooterView(footLayout);

		PageQueryAdapter adapter = new PageQueryAdapter(getItemResourceID(),
				getFromIndexs(), getToIds(), getDynamicItemCode(), true) {
			@Override
			protected Context getContext() {
				return context;
			}
		};
		adapter.setViewBinder(viewBinder);
		// The adapter reports finished loads to this handler, which is what clears loading.
		adapter.setRefreshHandler(queryRefreshHandler);
		listView.setAdapter(adapter);

		imageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(context);
			}
		});
		displayView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
			});
	}

	private void showDialog(Context context) {
		if (dialog == null) {
			buildDialog(context);
		}
		// Set again on every call. On show it reuses loaded data and only re-marks the rows that
		// match the current value, unless nothing is loaded yet or basicParams changed, in which
		// case it queries.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				if (getAdapter().isLoaded()) {
					if (basicParamsChanged) {
						queryData();
					} else {
						getAdapter().choose(getValueId(), getValueList(), true,
								true);
					}
				} else {
					queryData();
				}
				// AlertDialog buttons exist only once the dialog is shown, so read-only hiding of
				// clear, and of confirm in multi mode, happens here.
				if (isReadOnly() == false) {
					((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE)
							.setVisibility(View.VISIBLE);
					if (viewBinder.isMulti()) {
						((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
								.setVisibility(View.VISIBLE);
					}
				} else {
					((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE)
							.setVisibility(View.GONE);
					if (viewBinder.isMulti()) {
						((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
								.setVisibility(View.GONE);
					}
				}
			}
		});
		// A disabled field builds the dialog but never shows it.
		if (!isDisabled()) {
			dialog.show();
		}
	}

	private void buildDialog(final Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle("请选择").setView(listLayout);

		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		// The value is emptied before clearListener runs, so the listener sees an empty field.
		builder.setNegativeButton("清空 ",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						clearValue();
						dialog.dismiss();
						if (clearListener != null) {
							clearListener.onClear();
						}
					}
				});

		// Only multi mode gets a confirm button; single mode commits on an item tap.
		if (viewBinder.isMulti()) {
			builder.setPositiveButton("确认选择",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							StringBuffer chooseValue = new StringBuffer("");
							StringBuffer chooseDisplay = new StringBuffer("");
							// i counts rows so a comma goes between entries but not after the
							// last: rows with values 1 and 2 and displays X and Y give value "1,2"
							// and, under mixValue, display "[1]X,[2]Y".
							int i = 1;
							List<Map<Integer, Object>> datas = getAdapter()
									.getChooseDatas();
							for (Map<Integer, Object> data : datas) {
								chooseValue.append(findValueString(data));
								chooseDisplay
										.append(findMixDisplayValue(
												findValueString(data),
												findDisplayValue(data)));
								if (datas.size() != i) {
									chooseValue.append(",");
									chooseDisplay.append(",");
								}
								i++;
							}

							setValue(chooseValue.toString(),
									chooseDisplay.toString());
							if (multiChooseListener != null) {
								multiChooseListener.onChoose(datas);
							}

						}
					});
		}

		dialog = builder.create();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Header and footer taps page backwards or forwards; data rows are read at
				// position - 1 because the header holds position 0.
				if (view == headLayout) {
					getAdapter().lastPage();
				} else if (view == footLayout) {
					getAdapter().nextPage();
				} else if (viewBinder.isMulti()) {
					getAdapter().toggle(position - 1);
				} else {
					if (isReadOnly() == false) {
						dialog.dismiss();
						Map<Integer, Object> data = getAdapter().getItem(
								position - 1);
						setValue(findValueString(data), findDisplayValue(data));
						if (chooseListener != null) {
							chooseListener.onChoose(data);
						}
					} else {
						ToastRequestErrorInfoService
								.showErrorMessage(context, "此组件不可编辑");
					}
				}
			}

		});

	}

	/**
	 * The row must hold a non-null entry under getValueId(), or toString throws.
	 */
	private String findValueString(Map<Integer, Object> data) {
		return data.get(getValueId()).toString();
	}

	private String findDisplayValue(Map<Integer, Object> data) {
		String display = "";
		int displayId = getDisplayId();
		// A display id of -1 means there is no display column and gives ""; a missing entry also
		// gives "".
		if (displayId != -1) {
			display = data.get(displayId) != null ? data.get(displayId)
					.toString() : "";
		}
		return display;
	}

	private String findMixDisplayValue(String value, Object display) {
		String result = "";
		// Under mixValue, value 12 with display North gives "[12]North", and a blank value gives
		// "" even when a display is set; displayValue falls back to the value only on a null
		// display, not on an empty one.
		switch (getShowType()) {
		case mixValue:
			if (value != null && value.trim().length() != 0) {
				if (display != null) {
					result = "[" + value + "]" + display.toString();
				} else {
					result = "[" + value + "]";
				}
			} else {
				result = "";
			}
			break;
		case value:
			result = value;
			break;
		case displayValue:
			if (display != null) {
				result = display.toString();
			} else {
				result = value;
			}
			break;
		}
		return result;
	}

	/**
	 * Adding a header and footer makes the ListView wrap the adapter in a HeaderViewListAdapter,
	 * so the PageQueryAdapter is unwrapped here.
	 */
	protected PageQueryAdapter getAdapter() {
		return (PageQueryAdapter) ((HeaderViewListAdapter) listView
				.getAdapter()).getWrappedAdapter();
	}

	public void clearValue() {
		// Unmarks every row in the adapter before the field is emptied.
		getAdapter().chooseAll(false);
		setValue("", "");
	}

	public void setValue(String value, String displayValue) {
		this.value = value == null ? "" : value;
		this.displayValue = displayValue == null ? "" : displayValue;
		setViewValue();
	}

	public void setValue(String value) {
		setValue(value, value);
	}

	private void setViewValue() {
		valueView.setText(value);
		// Multi mode shows the joined display string as built; single mode formats it through
		// getShowType().
		if (viewBinder.isMulti()) {
			displayView.setText(displayValue);
		} else {
			displayView.setText(findMixDisplayValue(value, displayValue));
		}
	}

	/**
	 * Splits the stored value at every comma, and a null or blank value gives an empty list; these
	 * strings are what the adapter re-marks as chosen.
	 */
	public List<String> getValueList() {
		List<String> result = new ArrayList<String>();
		if (getValue() != null && getValue().trim().length() != 0) {
			result.addAll(Arrays.asList(getValue().split(",")));
		}
		return result;
	}

	public String getValue() {
		return value;
	}
	
	public boolean isEmpty() {
		return value==null || value.trim().length()==0;
	}

	public String getDisplayValue() {
		return displayValue;
	}

	public String getMixDisplayValue() {
		return viewBinder.isMulti() ? displayValue : findMixDisplayValue(value,
				displayValue);
	}

	/**
	 * An override must still return a layout holding a ListView with id listview, which processUi
	 * looks up; searchEdit is set here and read by queryData.
	 */
	protected View createListLayout(Context context) {

		LinearLayout result = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.dynamic_item_list, null);
		searchEdit = (EditText) result.findViewById(R.id.searchtext_content);
		Button searchButton = (Button) result.findViewById(R.id.btn_search);
		ImageView searchDeleteView = (ImageView) result
				.findViewById(R.id.searchtext_delete);

		searchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				queryData();
			}
		});
		searchDeleteView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				searchEdit.setText(null);
			}
		});
		return result;
	}

	/**
	 * Runs when the adapter reports a load: it clears loading, shows the previous and next page
	 * labels only when those pages exist, scrolls to the top and re-marks the rows that match the
	 * value.
	 */
	private Handler queryRefreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			loading = false;
			if (getAdapter().hasLastPage()) {
				headLayout.findViewById(R.id.pageText).setVisibility(
						View.VISIBLE);
			} else {
				headLayout.findViewById(R.id.pageText).setVisibility(View.GONE);
			}
			if (getAdapter().hasNextPage()) {
				footLayout.findViewById(R.id.pageText).setVisibility(
						View.VISIBLE);
			} else {
				footLayout.findViewById(R.id.pageText).setVisibility(View.GONE);
			}
			listView.setSelection(0);
			// 加载数据完毕后，默认选择的是第一跳数据。
			if (isEmpty()&&defaultChooseFirst) {
				Map<Integer, Object> data = null;
				if (getAdapter().getCount() > 0) {
					data = getAdapter().getItem(0);
				}
				if (data != null) {
					// Multi mode stores the display already formatted, because setViewValue shows
					// it unchanged in that mode.
					if (viewBinder.isMulti()) {
						setValue(findValueString(data), findMixDisplayValue(
								findValueString(data), findDisplayValue(data)));
					} else {
						setValue(findValueString(data),
								findDisplayValue(data));
					}
				}
			}
			getAdapter().choose(getValueId(), getValueList(), true, false);
			if (getRefreashHandler() != null) {
				getRefreashHandler().sendEmptyMessage(0);
			}
			// Parameters changed during the load, after queryData reset the flag, start another
			// auto load now that loading is false.
			if (basicParamsChanged) {
				executeAutoLoad();
			}
		};
	};

	/**
	 * A subclass may return a handler here to get an empty message after every load.
	 */
	protected Handler getRefreashHandler() {
		return null;
	}

	protected ShowType getShowType() {
		return ShowType.mixValue;
	}

	protected String getOrderField() {
		return null;
	}

	protected String getOrderFlag() {
		return null;
	}

	/**
	 * Resetting the flag first lets changes made during the load be detected.
	 */
	protected void queryData() {
		basicParamsChanged = false;
		Map<String, Object> params = new HashMap<String, Object>();
		params.putAll(basicParams);
		// The trimmed search text goes in under "all", replacing any basic parameter with that
		// key.
		params.put("all", searchEdit.getText().toString().trim());
		loading = true;
		getAdapter().query(params, getOrderField(), getOrderFlag());
	}

	/**
	 * 添加查询参数
	 * 
	 * @param paramName
	 *            参数名
	 * @param paramValue
	 *            参数值
	 */
	public void addBasicParam(String paramName, Object paramValue) {
		// Any parameter change clears the chosen value and reloads when autoLoad is on and no load
		// is running; otherwise the dialog's next show runs the query.
		basicParams.put(paramName, paramValue);
		basicParamsChanged = true;
		clearValue();
		executeAutoLoad();
	}

	public void addBasicParams(Map<String, Object> params) {
		// Keys already present are overwritten.
		basicParams.putAll(params);
		basicParamsChanged = true;
		clearValue();
		executeAutoLoad();
	}

	/**
	 * 清空指定的查询参数
	 * 
	 * @param paramName
	 *            清空的参数名
	 */
	public void removeBasicParam(String paramName) {
		basicParams.remove(paramName);
		basicParamsChanged = true;
		clearValue();
		executeAutoLoad();
	}

	/**
	 * 清空查询参数
	 */
	public void clearBasicParam() {
		basicParams.clear();
		basicParamsChanged = true;
		clearValue();
		executeAutoLoad();
	}

	protected abstract int getItemResourceID();

	/**
	 * getFromIndexs and getToIds go to the adapter together and have the same length in every
	 * subclass; getValueId and getDisplayId are keys into row maps, and getDisplayId may be -1.
	 */
	protected abstract int[] getFromIndexs();

	protected abstract int[] getToIds();

	protected abstract String getDynamicItemCode();

	protected abstract int getValueId();

	protected abstract int getDisplayId();

	/**
	 * mixValue shows "[value]display", value shows only the value, and displayValue shows the
	 * display text.
	 */
	public enum ShowType {
		mixValue, value, displayValue
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * Read-only still opens the dialog but hides clear and confirm, and a single-mode tap only
	 * shows a toast.
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * Hides the image button, the only shown opener of the dialog.
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
		if (this.disabled) {
			imageButton.setVisibility(View.GONE);
		} else {
			imageButton.setVisibility(View.VISIBLE);
		}
	}

	public void setMultiChooseListener(OnMultiChooseListener multiChooseListener) {
		this.multiChooseListener = multiChooseListener;
	}

	public void setChooseListener(OnChooseListener chooseListener) {
		this.chooseListener = chooseListener;
	}

	public void setClearListener(OnClearListener clearListener) {
		this.clearListener = clearListener;
	}

}
