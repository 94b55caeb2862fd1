/*
 * Adapts a list of row maps to a ListView of crop tracking entries. Each row layout is inflated
 * once per position and kept in a cache. bindView then fills it on every getView call, copying
 * each mapped key into the matching child view. The "imageList" entry always goes to any
 * PlantPhotoShowView in the row. An optional ViewListener sees each row before its data is bound.
 */
package com.privito.dbAppLZZ4Android.activity.member.plant;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.widget.layout.PlantPhotoShowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作物跟踪列表适配器
 */
public class PlantFollowListAdapter extends BaseAdapter{
	private ViewListener viewListener;
	/**
	 * The caller's list object is held directly, so changes the caller makes show up after
	 * notifyDataSetChanged.
	 */
	private List<? extends Map<String, ?>> mData = new ArrayList<Map<String,?>>();
    private LayoutInflater mInflater;
    private String[] mFrom;//从bean中提取数据的键名数组
    private int[] mTo;//装入数据的符件ID 数组
    
    // 记住当前所有view的缓存
    private Map<Integer,View> views = new HashMap<Integer,View>();

	public PlantFollowListAdapter(Context context, List<? extends Map<String, ?>> data, 
        String[] from, int[] to) {
        // from and to are paired by index; bindView loops over to.length, so from must be at least
        // that long.
        mData = data;
        mFrom = from;
        mTo = to;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //获取数据集大小
    public int getCount() {
        return mData.size();
    }
    
    //获取数据
    public Object getItem(int position){
		return mData.get(position);
	}
    //获取数据的ID
	public long getItemId(int position){
		// The position doubles as the item id.
		return position;
	}
	
	//获取视图
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored. Views come from a cache keyed by position, so each position is
		// inflated only once and then reused.
		View v = views.get(position);
		if (v == null) {
			// Inflating with parent and attachToRoot false gives the row layout params from the
			// list without adding it to the list.
			views.put(position, mInflater.inflate(R.layout.plant_follow_list_item, parent, false));
			v = views.get(position);
		}
		// The listener runs before bindView, so values it sets on views in from/to are overwritten
		// by the bound data.
		if(viewListener != null){
        	viewListener.callBackViewListener((Map<String, Object>) getItem(position), v, parent, position);
        }
        //绑定数据，对每一项中绑定固定的值，如图片可以在这里绑定
        bindView(position, v);
        return v;
	}
	
	// 绑定数据
	private void bindView(int position, View v){
		// A null row map leaves the cached view as it was.
		final Map dataSet = mData.get(position);
        if (dataSet == null) {
            return;
        }

        final String[] from = mFrom;
        final int[] to = mTo;
        final int count = to.length;
        // The photo list is read by its fixed key, whatever keys are in mFrom.
        List<String> imageList = (List<String>)dataSet.get("imageList");

        for (int i = 0; i < count; i++) {
            final View view = v.findViewById(to[i]);
            if (view != null) {
                final Object data = dataSet.get(from[i]);
                // A null value shows as empty text.
                String text = data == null ? "" : data.toString();
                
                boolean bound = false;
                
                if (!bound) {
                    if (view instanceof TextView) {
                    	setViewText((TextView)view, text);
                    }
                    // An Integer is used as a drawable resource id; any other value is turned to
                    // text for the String overload.
                    if (view instanceof ImageView) {
                    	if (data instanceof Integer) {
                    		setViewImage((ImageView)view, (Integer) data);
                    	} else {
                    		text = data == null ? "" : data.toString();
                    		setViewImage((ImageView) view, text);
                    	}
                    }
                    // These type checks are separate ifs, so a view that matches more than one
                    // type gets each binding.
                    if(view instanceof PlantPhotoShowView){
                    	if(imageList!=null){
                    		((PlantPhotoShowView)view).setImageListUri(imageList);
                    	}
                    }
                }
            }
        }
	}
	
	
	private void setViewImage(ImageView v, String value) {
        try {
            // A numeric string is used as a resource id; any other string is parsed as a URI.
            v.setImageResource(Integer.parseInt(value));
        } catch (NumberFormatException nfe) {
            v.setImageURI(Uri.parse(value));
        }
    }
	private void setViewImage(ImageView v, Integer value) {
		v.setImageResource(value.intValue());
    }
	private void setViewText(TextView v, String text) {
		v.setText(text);
    }
    
    /**
     * A hook for per-row work, such as attaching click listeners to child views.
     */
    public interface ViewListener{
    	void callBackViewListener(Map<String, Object> data, View v, ViewGroup parent, int position);
    }
    
    /**
     * Takes effect on the next getView call; setting null turns the callback off.
     */
    public void setViewListener(ViewListener viewListener){
    	this.viewListener = viewListener;
    }

}
