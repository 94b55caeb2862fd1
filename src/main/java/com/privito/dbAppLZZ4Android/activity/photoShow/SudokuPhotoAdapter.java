/*
 * List adapter that binds rows of key-to-value maps to views inflated from one layout, pairing
 * each mFrom[i] key with the mTo[i] view id. getView takes a view per position from its own cache
 * and lets an optional ViewListener adjust it. bindView then writes each mapped value into the
 * view: text for TextViews, a resource id or URI for ImageViews, and the row's "imageList" for
 * SudokuImageViews.
 */
package com.privito.dbAppLZZ4Android.activity.photoShow;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.widget.imageView.SudokuImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片信息展示视图适配器（针对小图展示）
 * 展示图片信息
 *
 */
public class SudokuPhotoAdapter extends BaseAdapter {

	// 数据集合对象
	private List<? extends Map<String, ?>> mData = new ArrayList<Map<String, ?>>();
	// 数据项的key值
	private String[] mFrom;
	// 布局文件资源Id集合
	private int[] mTo;
	// 定义layout布局
    private int layout;
    
	private LayoutInflater mInflater;
	
	private ViewListener viewListener;
	
	@SuppressWarnings("unchecked")
	public SudokuPhotoAdapter(Context context, List<? extends Map<String, ?>> data,
            int resource, String[] from, int[] to) {
	    // The list is held by reference, not copied, so later changes to it show through getCount
	    // and getItem.
	    mData = data;
	    mFrom = from;
	    mTo = to;
	    
	    layout = resource;
	    mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public int getCount() {
	    return mData.size();
	}
	
	public Object getItem(int position) {
	    return mData.get(position);
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Caches one inflated view per position for the adapter's lifetime. convertView is ignored, so
	 * every row visited keeps its own view in memory.
	 */
	private Map<Integer, View> views = new HashMap<Integer, View>();
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = this.views.get(position);
		if (view == null) {
			this.views.put(position, mInflater.inflate(layout, parent, false));
			view = this.views.get(position);
		}
		if (this.viewListener != null) {
			// The listener runs before bindView, so anything it sets on views listed in mTo is
			// overwritten by the bound data.
			this.viewListener.callBackViewListener((Map<String, Object>)this.getItem(position), view, parent, position);
		}
	    bindView(position, view);
	    return view;
	}
	
	/**
	 * 将数据源中的数据，加载到View容器中
	 * @param position 针对View的位置
	 * @param view 数据容器对象
	 */
	private void bindView(int position, View view) {
	    final Map<String, ?> dataSet = mData.get(position);
	    if (dataSet == null) {
	    	return ;
	    }
	    final String[] from = mFrom;
	    final int[] to = mTo;
	    
	    // Iterates over mTo, so mFrom must hold at least as many keys, with from[i] naming the
	    // value for view to[i]. Ids not found in the row view are skipped.
	    final int count = to.length;
	    final List<String> imageList = (List<String>)dataSet.get("imageList");
	    for (int i = 0; i < count; i++) {
	        final View v = view.findViewById(to[i]);
	        if (v != null) {
	            final Object data = dataSet.get(from[i]);
	            Boolean bound = false;
	            // 如果数据尚未填充
	            if (!bound) {
		            if (v instanceof TextView) {
		            	setViewText((TextView)v, data == null ? "" : data.toString());
		            }
		            
		            if (v instanceof ImageView) {
		            	if (data instanceof Integer) {
		            		setViewImage((ImageView)v, (Integer)data);
		            	} else {
		            		setViewImage((ImageView)v, data == null ? "" : data.toString());
		            	}
		            }
		            
		            // The image list comes from the fixed "imageList" key of the row, not from
		            // mFrom, and is applied only when present.
		            if ((v instanceof SudokuImageView) && imageList != null) {
		            	((SudokuImageView)v).setImageListUri(imageList);
		            }
	            }
	        }
	    }
	}
	
	/**
	 * 修改ImageView控件的数据，当为Integer类型时。
	 * @param v ImageView控件对象
	 * @param data 数字索引值
	 */
	private void setViewImage(ImageView v, Integer data) {
		v.setImageResource(data);
	}
	
	/**
	 * 修改ImageView控件的图片数据，当为String类型时。
	 * @param v ImageView控件对象
	 * @param data 数据
	 */
	private void setViewImage(ImageView v, String data) {
		// A value that parses as an integer is used as a drawable resource id; anything else, such
		// as a file path or content URI string, is parsed as a URI.
		try {
			v.setImageResource(Integer.parseInt(data));
		} catch (NumberFormatException e) {
			v.setImageURI(Uri.parse(data));
		}
	}
	
	/**
	 * 修改TextView视图数据
	 * @param v TextView视图对象
	 * @param text TextView数据
	 */
	private void setViewText(TextView v, String text) {
		v.setText(text);
	}

	public interface ViewListener {
		
		public void callBackViewListener(Map<String, Object> item, View v, ViewGroup parent, int position);
		
	}
	
	public void setViewListener(ViewListener viewListener) {
		this.viewListener = viewListener;
	}
}
