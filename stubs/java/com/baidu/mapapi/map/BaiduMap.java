// Stand-in for the Baidu map SDK (not in any registry): the map of a MapView; it draws nothing, it keeps what it is given.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

	private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12);
	private boolean myLocationEnabled;
	private MyLocationData locationData;
	private final List<Marker> overlays = new ArrayList<Marker>();
	private OnMapClickListener onMapClickListener;
	private OnMyLocationClickListener onMyLocationClickListener;
	private OnMarkerClickListener onMarkerClickListener;

	BaiduMap() {
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public void setMyLocationData(MyLocationData data) {
		locationData = data;
	}

	public MyLocationData getLocationData() {
		return locationData;
	}

	public void setMapStatus(MapStatusUpdate update) {
		mapStatus = new MapStatus(update.target != null ? update.target : mapStatus.target,
				update.zoom != null ? update.zoom : mapStatus.zoom);
	}

	// no animation here: the new status is set at once
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}

	public Marker addOverlay(OverlayOptions options) {
		Marker marker = new Marker(this, ((MarkerOptions) options).position);
		overlays.add(marker);
		return marker;
	}

	public List<Marker> getOverlays() {
		return overlays;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		onMapClickListener = listener;
	}

	public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
		onMyLocationClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		onMarkerClickListener = listener;
	}

	// a tap on the MapView at this point
	void click(LatLng point) {
		if (onMapClickListener != null) {
			onMapClickListener.onMapClick(point);
		}
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMyLocationClickListener {
		boolean onMyLocationClick();
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}
}
