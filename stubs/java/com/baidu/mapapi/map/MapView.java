// Stand-in for the Baidu map SDK (not in any registry): the map view; it draws no tiles, a tap gives its point to the map's click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {

	private final BaiduMap map = new BaiduMap();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// the map's centre is the view's centre; 256 pixels span 360 degrees at zoom 0
			MapStatus status = map.getMapStatus();
			double degreesPerPixel = 360 / (256 * Math.pow(2, status.zoom));
			map.click(new LatLng(status.target.latitude - (event.getY() - getHeight() / 2f) * degreesPerPixel,
					status.target.longitude + (event.getX() - getWidth() / 2f) * degreesPerPixel));
		}
		return true;
	}
}
