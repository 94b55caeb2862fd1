package com.privito.dbAppLZZ4Android.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * 带行视图回调的SimpleAdapter
 */
public class MySimpleAdapter extends SimpleAdapter {

	private ViewListener viewListener;

	public MySimpleAdapter(Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		if (viewListener != null) {
			viewListener.callBackViewListener((Map<String, ?>) getItem(position), view, parent, position);
		}
		return view;
	}

	public void setViewListener(ViewListener viewListener) {
		this.viewListener = viewListener;
	}

	public interface ViewListener {
		public void callBackViewListener(Map<String, ?> data, View view, ViewGroup parent, int position);
	}
}
