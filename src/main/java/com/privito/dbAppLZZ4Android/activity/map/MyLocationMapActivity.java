/*
 * Shows a map centered on the last saved position and moves it to the device position when the
 * locate button is pressed. onCreate binds the views and then wires the listeners; subclasses
 * override both hooks and use the protected fields. A successful fix fills locData, recenters the
 * map and saves a "longitude,latitude" string under a setting key that bindMapInfo reads on the
 * next start. Pause, resume and destroy are forwarded to the MapView.
 */
package com.privito.dbAppLZZ4Android.activity.map;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.MyLocationInstance;

/**
 * 地图定位
 *
 */
public class MyLocationMapActivity extends Activity {
	
	private static final String LAST_LOCATION = "listLocation";

	protected MapView mMapView;
	protected BaiduMap mBaiduMap;
	
	protected Button myLocationButton;
	protected Button sureButton;
	protected LinearLayout sureButtonLayout;
	
	/**
	 * Last fix shown on the location layer; null until the first successful fix, and subclasses
	 * check for that.
	 */
	protected MyLocationData locData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_view);
		// 获取地图控件引用
		bindComponent();
		// Must follow bindComponent, because bindMapInfo and the listeners use mBaiduMap and the
		// buttons that it looks up.
		bindInfoAndListener();
	}

	protected void bindInfoAndListener() {
		bindMapInfo();
		// 注册监听函数
		myLocationButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					MyLocationInstance.getInstance().requestLocation(MyLocationMapActivity.this, new MyLocationInstance.MyLocationListener() {
						
						@Override
						public void onReceiveLocation(final double longitude, final double latitude, final BDLocation location) {
							// 停止定位服务
							MyLocationInstance.getInstance().stopLocation();
							
							// Builds a multi-line summary of the fix for the toast: GPS fixes add
							// speed and satellite count, and the network-exception type adds the
							// address string.
							StringBuffer sf = new StringBuffer(256);
							sf.append("time : ");
							sf.append(location.getTime());
							sf.append("\nerror code : ");
							sf.append(location.getLocType());
							sf.append("\nlatitude : ");
							sf.append(location.getLatitude());
							sf.append("\nlontitude : ");
							sf.append(location.getLongitude());
							sf.append("\nradius : ");
							sf.append(location.getRadius());
							if (location.getLocType() == BDLocation.TypeGpsLocation) {
								sf.append("\nspeed : ");
								sf.append(location.getSpeed());
								sf.append("\nsatellite : ");
								sf.append(location.getSatelliteNumber());
							} else if (location.getLocType() == BDLocation.TypeNetWorkException) {
								sf.append("\naddr : ");
								sf.append(location.getAddrStr());
							}
							
							ToastRequestErrorInfoService
							.showErrorMessage(getApplicationContext(), sf.toString());
							
							// Accuracy comes from the fix radius, while the direction is the
							// constant 100.
							locData = new MyLocationData.Builder()
							// 精度
							.accuracy(location.getRadius())
							// 此处设置开发者获取到的方向信息，顺时针0-360
							.direction(100).latitude(latitude)
							.longitude(longitude).build();
							mBaiduMap.setMyLocationData(locData);
							
							MapStatusUpdate centerPoint = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
							mBaiduMap.animateMapStatus(centerPoint);

							// Saved longitude first, matching the order bindMapInfo splits on the
							// next launch.
							SettingInfo.getInstance().putString(getApplicationContext(), LAST_LOCATION, location.getLongitude() + "," + location.getLatitude());
						}
						
						@Override
						public void onFaultReceiveLocation(BDLocation location) {
							// Both outcomes stop location before reporting, so each accepted press
							// gives one toast.
							MyLocationInstance.getInstance().stopLocation();
							ToastRequestErrorInfoService
							.showErrorMessage(getApplicationContext(), getString(R.string.application_message_not_found_location));
						}
					});
				}
			}
		});
	}

	protected void bindComponent() {
		myLocationButton = (Button) findViewById(R.id.btn_show);
		mMapView = (MapView) findViewById(R.id.bmapsView);
		// mBaiduMap comes from the view here and is used by every later setup step.
		mBaiduMap = mMapView.getMap();
		
		sureButton = (Button) findViewById(R.id.submitButton);
		sureButtonLayout = (LinearLayout) findViewById(R.id.submitButtonLayout);
	}

	private void bindMapInfo() {
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// 设置比例尺
		MapStatusUpdate zoom = MapStatusUpdateFactory.zoomTo(15);
		mBaiduMap.setMapStatus(zoom);
		
		// 以上次定位为中心
		String lastLocation = SettingInfo.getInstance().getString(LAST_LOCATION, "121.453254,31.229952");
		
		// Without a saved fix the built-in default string is used; index 1 is latitude and index 0
		// longitude, so "121.453254,31.229952" centers at latitude 31.229952, longitude
		// 121.453254.
		String[] lastLocationStr = lastLocation.split("\\,");
		MapStatusUpdate centerPoint = MapStatusUpdateFactory.newLatLng(new LatLng(Double.valueOf(lastLocationStr[1]), Double.valueOf(lastLocationStr[0])));
		mBaiduMap.setMapStatus(centerPoint);
		
	}

	/**
	 * 必须要实现的生命周期
	 */
	@Override
	protected void onPause() {
		// Forwarded so the MapView follows the activity lifecycle.
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// 关闭定位图层
		mBaiduMap.setMyLocationEnabled(false);
		// The location layer is switched off first, while the view still exists, and the reference
		// is dropped after the view is destroyed.
		mMapView.onDestroy();
		mMapView = null;
		super.onDestroy();
	}

}
