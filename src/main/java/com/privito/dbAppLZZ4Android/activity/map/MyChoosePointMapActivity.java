/*
 * Lets the user pick one map point and hand it back to the caller as a "longitude,latitude"
 * string. The parent's onCreate runs this class's bindComponent and bindInfoAndListener first, so
 * the icon and listeners exist before receiveInfo draws any point passed in. A map tap, a tap on
 * the own-location dot and a preset point all go through showMarker, which keeps at most one
 * marker. The confirm button reads that marker's position and finishes with RESULT_OK.
 */
package com.privito.dbAppLZZ4Android.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;

/**
 * 地图选点
 *
 */
public class MyChoosePointMapActivity extends MyLocationMapActivity {
	
	/**
	 * The single chosen marker; null until the first tap or preset point, and the confirm button
	 * will not finish while it is null.
	 */
	private Marker chooseMarker;
	/**
	 * Loaded in bindComponent, before any marker can be drawn, and recycled in onDestroy.
	 */
	private BitmapDescriptor icon;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so icon and mBaiduMap are already set when a preset point is
		// drawn.
		receiveInfo();
	}
	
	/**
	 * 接收原来的标点
	 */
	private void receiveInfo() {
		Bundle bundle = getIntent().getExtras();
		if (null == bundle) {
			return;
		}
		String oldShowPointString = bundle.getString("showPoint");

		if (oldShowPointString != null && oldShowPointString.trim().length() != 0) {
			// 显示原来的标点
			String[] oldShowPointArr = oldShowPointString.split("\\,");
			// The extra is written longitude first, so index 1 is latitude: "120.5,30.2" becomes
			// LatLng(30.2, 120.5).
			LatLng lng = new LatLng(Double.valueOf(oldShowPointArr[1]), Double.valueOf(oldShowPointArr[0]));
			showMarker(lng);
			MapStatusUpdate centerPoint = MapStatusUpdateFactory.newLatLng(lng);
			mBaiduMap.setMapStatus(centerPoint);
		}
		
	}
	protected void bindComponent() {
		super.bindComponent();
		sureButtonLayout.setVisibility(android.view.View.VISIBLE);
		icon = BitmapDescriptorFactory.fromResource(R.drawable.red_point);
	}
	
	@Override
	protected void bindInfoAndListener() {
		super.bindInfoAndListener();
		sureButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (chooseMarker != null) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();  
					// Written longitude first, the same order receiveInfo parses, so the result
					// can be passed back in later as showPoint.
					bundle.putSerializable("choosePoint", chooseMarker.getPosition().longitude + "," + chooseMarker.getPosition().latitude);//往Bundle中存放数据  
					intent.putExtras(bundle);//把Bundle塞入Intent里面  
					MyChoosePointMapActivity.this.setResult(RESULT_OK, intent); 
					MyChoosePointMapActivity.this.finish();
				} else {
					ToastRequestErrorInfoService
							.showErrorMessage(getApplicationContext(), "爷,还请您高抬贵手,在地图上猛戳.");
				}
			}
			
		});
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

			@Override
			public boolean onMapPoiClick(MapPoi arg0) {
				return false;
			}

			@Override
			public void onMapClick(LatLng lng) {
				showMarker(lng);
			}
		});
		
		mBaiduMap.setOnMyLocationClickListener(new BaiduMap.OnMyLocationClickListener() {
			
			@Override
			public boolean onMyLocationClick() {
				// locData is set by the parent only after a successful location fix, so before
				// that this tap does nothing.
				if (locData != null) {
					showMarker(new LatLng(locData.latitude, locData.longitude));
				}
				return true;
			}
		});
		
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			
			@Override
			public boolean onMarkerClick(Marker marker) {
				return true;
			}
		});
	}
	
	private void showMarker(LatLng lng) {
		// Removing the previous marker first keeps a single choice on the map.
		if (chooseMarker != null) {
			chooseMarker.remove();
			chooseMarker = null;
		}
		
		OverlayOptions oo = new MarkerOptions().position(lng).icon(icon);
		chooseMarker = (Marker) mBaiduMap.addOverlay(oo);
	}
	
	@Override
	protected void onDestroy() {
		icon.recycle();
		super.onDestroy();
	}

}
