/*
 * Application subclass that runs process-wide setup once in onCreate and exposes itself as a
 * static singleton. Setup runs in a fixed order: crash handler and logging first, then client
 * settings and SDKs, then server request groups and JSON handling, then the location, static-data,
 * category and user-info singletons. The request setup reads SettingInfo, which initClientInfo
 * initializes, so that step must come first. The remaining lifecycle callbacks only print markers.
 */
package com.privito.dbAppLZZ4Android;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.res.Configuration;

import com.baidu.mapapi.SDKInitializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.privito.dbAppLZZ4Android.log.ConfigureLog4J;
import com.privito.dbAppLZZ4Android.model.CategorysInfo;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.model.StaticItemsInfo;
import com.privito.dbAppLZZ4Android.util.ExecuteErrorUtil;
import com.privito.dbAppLZZ4Android.util.MyLocationInstance;
import com.privito.dbAppLZZ4Android.util.SampleSizeUtil;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.AbstractDealingValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.contactValueObject.ContactValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.MemberValueObject;
import com.privito.dbAppRequest2.request.transport.http.HttpCookieRepository;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.gsonAnalysis.MyGsonBuilder;

import java.lang.reflect.Type;

public class MyApplication extends Application {
	// android中使用单例的数据保存方式
	private static MyApplication instance;

	/**
	 * Returns null until onCreate has run.
	 */
	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * @return true 证明已经录入了服务器地址，false 证明没有录入服务器地址
	 */
	public boolean isExistMainUrl() {
		// Reads the server address saved in settings, and a blank or whitespace-only value counts
		// as absent.
		String mainUrl = SettingInfo.getInstance().getString("server.url", "");
		return (!(mainUrl == null || mainUrl.trim().length() == 0));
	}

	@Override
	public void onCreate() {
		// 程序创建的时候执行
		super.onCreate();
		// Set before any other setup so that code called during initialization can already reach
		// getInstance.
		instance = this;

		CrashHandler crashHandler = CrashHandler.getInstance();
		// 注册crashHandler
		crashHandler.init(getApplicationContext());
		// 注册日志函数
		ConfigureLog4J.configure(getApplicationContext());

		System.out.println("*************************************************************application onCreate******************************");

		// Must precede initRequestInfo, because it initializes SettingInfo, which that method
		// reads for every URL.
		initClientInfo();

		initRequestInfo();

		initLogonInfo();
	}

	/**
	 * 登录先关信息初始化
	 */
	private void initLogonInfo() {
		// 定位信息获取
		MyLocationInstance.initInstance(getApplicationContext());
		// 初始化静态数据获取方式
		StaticItemsInfo.initInstance(getApplicationContext());
		// 初始化分类数据获取方式
		CategorysInfo.initInstance(getApplicationContext());
		// 初始化用户信息读取
		LoginUserInfo.initInstance(getApplicationContext());
	}

	/**
	 * 注册服务器调用路径
	 */
	private void initRequestInfo() {
		// 注册错误执行过程
		ExecuteErrorUtil.registerErrorExecute(getApplicationContext());
		// 注册请求group
		ClientInstance.getInstance().addUrlGroup("dbAppMain", null,
			0,
				new String[] { SettingInfo.getInstance().getString("main.url", "http://main.app-server.example:8080/dbAppMain") }, null);
		// 设置了更新服务器地址时，替换默认的更新服务器地址
		String updateUrl = SettingInfo.getInstance().getString("update.url", "");
		// The default update address is replaced only when a non-blank update.url is configured.
		if (updateUrl.trim().length() != 0) {
			ClientInstance.getInstance().addUpdateSoftwareUrlGroup(new String[] { updateUrl });
		}
		// 注册请求group
		ClientInstance.getInstance().addUrlGroup("httpGroup", null, 0, new String[] { "http:/" }, null);

		// 注册主要服务软件服务器访问路径
		String mainUrl = SettingInfo.getInstance().getString("server.url", "");

		// The main business group is registered only when server.url is set at startup, so an
		// address saved later is not registered by this code until onCreate runs again.
		if (mainUrl != null && mainUrl.trim().length() != 0) {
			ClientInstance.getInstance().addMainBusinessUrlGroup(new String[] { mainUrl }, new HttpCookieRepository() {

				@Override
				public String getRepositoryCookies(String groupKey) {
					// Cookies are stored in settings under keys built from the group key; for
					// example, group "g1" reads "cookies_g1_repository". A missing entry gives an
					// empty string.
					return SettingInfo.getInstance().getString("cookies_" + groupKey + "_repository", "");
				}

				@Override
				public String getMemoryCookies(String groupKey) {
					return SettingInfo.getInstance().getString("cookies_" + groupKey + "_memory", "");
				}

				@Override
				public void saveCookies(String groupKey, String repositoryCookies, String memoryCookies) {
					// Both cookie sets are written on every save, using the outer application's
					// context.
					SettingInfo.getInstance().putString(MyApplication.this.getApplicationContext(), "cookies_" + groupKey + "_repository", repositoryCookies);
					SettingInfo.getInstance().putString(MyApplication.this.getApplicationContext(), "cookies_" + groupKey + "_memory", memoryCookies);
				}

			});
		}

		// 动态对象转换，默认情况下java对象转换是不支持的
		MyGsonBuilder.registerTypeAdapter(AbstractDealingValueObject.class, new JsonDeserializer<AbstractDealingValueObject>() {
			@Override
			public AbstractDealingValueObject deserialize(JsonElement json, Type arg1, JsonDeserializationContext arg2) throws JsonParseException {
				// Picks the concrete subclass from the dealingType field: "contact" maps to
				// ContactValueObject and "member" maps to MemberValueObject, and each is parsed by
				// a newly created Gson.
				AbstractDealingValueObject object = null;
				if (json.isJsonObject()) {
					JsonObject jsonObject = json.getAsJsonObject();
					// 对象转换
					if (jsonObject.get("dealingType") != null) {
						// When dealingType is present it must be a primitive, since getAsString on
						// an object, an array or JSON null throws.
						String dealingType = jsonObject.get("dealingType").getAsString();
						if ("contact".equals(dealingType)) {
							object = MyGsonBuilder.createGson().fromJson(jsonObject, ContactValueObject.class);
						} else if ("member".equals(dealingType)) {
							object = MyGsonBuilder.createGson().fromJson(jsonObject, MemberValueObject.class);
						}

					}

				}

				// Null is returned for non-object JSON, for a missing dealingType, and for any
				// other type value.
				return object;

			}

		});
		//  注册服务器回调值Json转换类，主要利用gson
		ClientInstance.getInstance().registerJsonBuilder(MyGsonBuilder.class);

	}

	/**
	 * 初始化应用程序
	 */
	private void initClientInfo() {
		// 设置android的sax解析引擎
		System.setProperty("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver");

		// 系统环境配置信息获取初始化
		SettingInfo.initInstance(getApplicationContext());
		// 配置图片相关信息的属性（主要为了防止加载大图片的时候的内存溢出）
		SampleSizeUtil.calWindowPixels(this);
		// 初始化蓝牙
		BluetoothAdapter.getDefaultAdapter();
		// 百度地图的初始化定义
		SDKInitializer.initialize(getApplicationContext());

	}

	@Override
	public void onTerminate() {
		// 程序终止时执行
		super.onTerminate();
		System.out.println("*************************************************************application onTerminate******************************");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// 配置改变时执行
		super.onConfigurationChanged(newConfig);
		System.out.println("*************************************************************application onConfigurationChanged******************************");
	}

	@Override
	public void onLowMemory() {
		// 低内存的时候执行
		super.onLowMemory();
		System.out.println("*************************************************************application onLowMemory******************************");
	}

}
