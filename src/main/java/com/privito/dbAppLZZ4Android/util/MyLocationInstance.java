package com.privito.dbAppLZZ4Android.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.location.BDLocation;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的位置定位：由Android的LocationManager定位（代替百度定位SDK），结果放在BDLocation中
 */
public class MyLocationInstance {

	private static MyLocationInstance instance;

	private Context context;
	private MyLocationListener myLocationListener;

	private LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			BDLocation bdLocation = new BDLocation();
			bdLocation.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
			bdLocation.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(location.getTime())));
			bdLocation.setLatitude(location.getLatitude());
			bdLocation.setLongitude(location.getLongitude());
			bdLocation.setRadius(location.getAccuracy());
			bdLocation.setSpeed(location.getSpeed());
			if (myLocationListener != null) {
				myLocationListener.onReceiveLocation(location.getLongitude(), location.getLatitude(), bdLocation);
			}
		}
	};

	private MyLocationInstance(Context context) {
		this.context = context;
	}

	/**
	 * 初始化（程序启动时调用）
	 */
	public static void initInstance(Context context) {
		instance = new MyLocationInstance(context);
	}

	public static MyLocationInstance getInstance() {
		return instance;
	}

	/**
	 * 开始定位，定位到后回调listener（listener中调用stopLocation停止定位），没有可用的定位方式时回调onFaultReceiveLocation
	 */
	public void requestLocation(Context context, MyLocationListener listener) {
		myLocationListener = listener;
		LocationManager lm = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
		boolean started = false;
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			if (lm.isProviderEnabled(provider)) {
				lm.requestLocationUpdates(provider, 1000, 0, locationListener, Looper.getMainLooper());
				started = true;
			}
		}
		if (!started) {
			BDLocation bdLocation = new BDLocation();
			bdLocation.setLocType(BDLocation.TypeCriteriaException);
			listener.onFaultReceiveLocation(bdLocation);
		}
	}

	/**
	 * 停止定位
	 */
	public void stopLocation() {
		myLocationListener = null;
		((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
	}

	/**
	 * 定位结果监听
	 */
	public interface MyLocationListener {
		void onReceiveLocation(double longitude, double latitude, BDLocation location);

		void onFaultReceiveLocation(BDLocation location);
	}
}
