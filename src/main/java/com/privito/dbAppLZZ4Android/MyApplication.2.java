/*
 * Sets up the whole app once per process and keeps a static handle to it. onCreate stores the
 * instance, installs the crash handler and logging, then runs three setup steps in a fixed order.
 * initClientInfo comes first because it calls SettingInfo.initInstance, and initRequestInfo then
 * reads the "server.url" setting. initRequestInfo registers the URL groups and, only when that
 * setting is not blank, a main business group whose cookies are kept in SettingInfo. It also
 * registers a Gson deserializer that picks the concrete dealing type. The other lifecycle
 * callbacks only call super and print a marker line.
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
	/**
	 * Returns the object stored by onCreate, so it is null until the framework has created the
	 * application.
	 */
	public static MyApplication getInstance() {
	    return instance;
	}
	
	/**
	 * 是否存在主服务的url
	 */
	public boolean isExistMainUrl(){
		// Reads the same key that initRequestInfo uses to decide whether to add the main business
		// group. It depends on SettingInfo having been set up in initClientInfo.
		String mainUrl  = SettingInfo.getInstance().getString("server.url", "");
		// A value of only whitespace counts as absent, so "  " gives false.
		return mainUrl != null && mainUrl.trim().length() != 0;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before any setup step, so code reached from those steps that calls getInstance
		// already sees this object.
		instance = this;
		
		// 程序异常关闭时，日志中显示Crash错误日志
		CrashHandler crashHandler = CrashHandler.getInstance();
		// 注册crashHandler
		crashHandler.init(getApplicationContext());
		
		ConfigureLog4J.configure(getApplicationContext());
		
		System.out.println("*************************************************************application onCreate******************************");
		
		// The order matters: settings are loaded here before initRequestInfo reads "server.url"
		// and before the login-related objects are set up.
		initClientInfo();
		
		initRequestInfo();

		initLogonInfo();
	}
	
	/**
	 * 初始化登录相关信息
	 */
	private void initLogonInfo() {
		// 初始化当前我的位置信息对象的上下文件信息，便于初始化使用
		MyLocationInstance.initInstance(getApplicationContext());
		// 初始化静态项信息，加载静态项信息
		StaticItemsInfo.initInstance(getApplicationContext());
		// 初始化分类信息
		CategorysInfo.initInstance(getApplicationContext());
		// 初始化登录信息
		LoginUserInfo.initInstance(getApplicationContext());
	}
	
	private void initRequestInfo() {
		// 注册错误执行类
		ExecuteErrorUtil.registerErrorExecute(getApplicationContext());
		
		// 增加业务请求分组
		ClientInstance.getInstance().addUrlGroup("dbAppMain", null, 0, new String[]{"http://main.appserver.example:8080/dbAppMain"}, null);
		ClientInstance.getInstance().addUrlGroup("httpGroup", null, 0, new String[]{"http:/"}, null);
		// 增加主服务请求分组
		String mainUrl  = SettingInfo.getInstance().getString("server.url", "");
		// When the setting is null or blank, no main business group is registered and no cookie
		// callbacks exist.
		if(mainUrl != null && mainUrl.trim().length() != 0){
			ClientInstance.getInstance().addMainBusinessUrlGroup(new String[]{mainUrl}, new HttpCookieRepository(){
				@Override
				public void saveCookies(String groupKey, String cookies4Repository, String cookies4Memory) {
					// Each group stores its cookies under two keys built from the group key, so a
					// group key "main" uses "cookies_main_repository" and "cookies_main_memory".
					SettingInfo.getInstance().putString(MyApplication.this.getApplicationContext(), "cookies_" + groupKey + "_repository", cookies4Repository);
					SettingInfo.getInstance().putString(MyApplication.this.getApplicationContext(), "cookies_" + groupKey + "_memory", cookies4Memory);
				}
				@Override
				public String getRepositoryCookies(String groupKey) {
					// Returns "" when nothing has been saved yet for this group.
					return SettingInfo.getInstance().getString("cookies_" + groupKey + "_repository", "");
				}
				@Override
				public String getMemoryCookies(String groupKey) {
					return SettingInfo.getInstance().getString("cookies_" + groupKey + "_memory", "");
				}
			});
		}
		
		// 注册值对象解析类
		MyGsonBuilder.registerTypeAdapter(AbstractDealingValueObject.class, new JsonDeserializer<AbstractDealingValueObject>(){
			@Override
			public AbstractDealingValueObject deserialize(JsonElement json, Type typeOfT,JsonDeserializationContext context) throws JsonParseException {
				// Stays null, so the result is null, when the JSON is not an object, has no
				// "dealingType", or has a type other than "contact" or "member".
				AbstractDealingValueObject abstractDealingInfo = null;
				if(json.isJsonObject()){
					JsonObject obj = json.getAsJsonObject();
					if(obj.get("dealingType") != null){
						String dealingType = obj.get("dealingType").getAsString();
						if("contact".equals(dealingType)){
							// Parses the same object straight into the concrete class, using a
							// Gson from MyGsonBuilder.createGson.
							abstractDealingInfo = MyGsonBuilder.createGson().fromJson(obj, ContactValueObject.class);
						}else if("member".equals(dealingType)){
							abstractDealingInfo = MyGsonBuilder.createGson().fromJson(obj, MemberValueObject.class);
						}
					}
				}
				return abstractDealingInfo;
			}
		});
		ClientInstance.getInstance().registerJsonBuilder(MyGsonBuilder.class);
		
	}

	/**
	 * 初始化客户端信息，主要是配置信息、屏幕像素和地图SDK。
	 */
	private void initClientInfo() {
		//设置SAX解析驱动
		System.setProperty("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver"); 
		
		// 初始化配置信息
		SettingInfo.initInstance(getApplicationContext());
		
		SampleSizeUtil.calWindowPixels(this);
		
		BluetoothAdapter.getDefaultAdapter();
		
		//在使用SDK各组件之前初始化context信息，传入ApplicationContext
		 SDKInitializer.initialize(getApplicationContext());
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		System.out.println("*************************************************************application onTerminate******************************");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		System.out.println("*************************************************************application onConfigurationChanged******************************");
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.out.println("*************************************************************application onLowMemory******************************");
	}
	
	private static MyApplication instance;
}
