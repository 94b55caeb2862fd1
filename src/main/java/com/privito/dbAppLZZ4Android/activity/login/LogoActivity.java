/*
 * Splash screen that plays a logo animation, asks the server whether a newer app version exists,
 * and then either offers the update or forwards to the login screen. The results of the
 * asynchronous version check are handed to two Handlers created with the activity, so the update
 * dialog and the switch to login run on the thread that built the activity, whatever thread the
 * callback runs on. If the user accepts the update, the package is streamed to external storage
 * under a progress dialog and then passed to the system installer. A failed check, a declined
 * update or a failed download leads to login, and a missing network closes the screen.
 */
package com.privito.dbAppLZZ4Android.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.log.MyLog;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.SampleSizeUtil;
import com.privito.dbAppLZZ4Android.util.StaticUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppRequest2.request.callback.DefaultResultCallback;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogoActivity extends Activity {
	
	/**
	 * Bundle keys that carry the server's new-version fields from the version-check callback to
	 * showDownloadVersionDialog.
	 */
	private static final String NEW_VERSION = "version";
	private static final String NEW_VERSION_DESC = "versionDesc";
	private static final String NEW_VERSION_DATE = "versionDate";

	
	/**
	 * Receives the Bundle built in onSuccessComplete and shows the update dialog from it.
	 */
	private Handler checkVersionHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			showDownloadVersionDialog(msg.getData());
		}
	};
	
	/**
	 * Any message sent here ends the splash: it opens LoginActivity with MainActivity as the
	 * "afterLogin" target and "needRequestLogin" set to false, then finishes this activity so Back
	 * does not return to the splash.
	 */
	private Handler toLoginHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent(LogoActivity.this, LoginActivity.class);
			intent.putExtra("afterLogin", MainActivity.class.getName());
			intent.putExtra("needRequestLogin", false);
			LogoActivity.this.startActivity(intent);
			LogoActivity.this.finish();
		}
	};

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo);
        findViewById(R.id.logo_panel).startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.logo_anim)); // 显示动画
        SampleSizeUtil.calWindowPixels(this);
        // Without a network connection no version check runs; an error toast is shown and the
        // activity closes itself after a delay.
        if(ToolUtil.isNetworkConnected(this)){
        	// The check is keyed by this app identifier and the installed version, and each
        	// outcome ends in exactly one message to one of the two handlers.
        	ClientInstance.getInstance().checkVersion("dbApp4LZZ-Android", 
        				StaticUtil.version(getApplicationContext()),
        				new DefaultResultCallback(){
        					// A failed request is logged and treated like "no update", so the user
        					// still reaches login.
        					public void onFault(RequestInfo requestInfo, RuntimeException runtimeException) {
        						MyLog.e("FaultError", "Request Fault Error", runtimeException);
        						toLoginHandler.sendEmptyMessage(0);
        					}
        					protected void onSuccessComplete(RequestInfo requestInfo, TransportResult transportResult, Object resultObject) {
        						JsonObject jo = (JsonObject)resultObject;
        						// The result is expected to be a JsonObject; when hasNewVersion is
        						// true, the version, description and date strings of its nested
        						// newVersion object are copied into a three-entry Bundle.
        						boolean hasNewVersion = jo.getBoolean("hasNewVersion");
        						if(hasNewVersion){
        							JsonObject newVersion = jo.getJsonObject("newVersion");
    								Message message = Message.obtain(checkVersionHandler);
    								Bundle bundle = new Bundle(3);
    								bundle.putString(NEW_VERSION, newVersion.getString("version"));
    								bundle.putString(NEW_VERSION_DESC, newVersion.getString("versionDesc"));
    								bundle.putString(NEW_VERSION_DATE, newVersion.getString("versionDate"));
    								message.setData(bundle);
    								checkVersionHandler.sendMessage(message);
        						} else {
        							toLoginHandler.sendEmptyMessage(0);
        						}
        						
        					};
        					
		       			}
        			);
		}else{
			closeApplication(getString(R.string.application_message_network_not_work));
		}
    }
    
	/**
	 * The title holds the new version number and the body is the description, a blank line, the
	 * date label and the date. Cancel dismisses the dialog and goes to login, confirm starts the
	 * download; newVersion is final because the confirm listener reads it.
	 */
	private void showDownloadVersionDialog(Bundle bundle) {
		// 在标题栏显示新版本号信息
		final String newVersion = bundle.getString(NEW_VERSION);
		String newVersionDesc = bundle.getString(NEW_VERSION_DESC);
		String newVersionDate = bundle.getString(NEW_VERSION_DATE);
		StringBuffer versionMessage = new StringBuffer();
		versionMessage.append(newVersionDesc);
		versionMessage.append('\r').append('\n');
		versionMessage.append('\r').append('\n');
		versionMessage.append(getResources().getString(R.string.new_version_date)).append('\r').append('\n');
		versionMessage.append(newVersionDate);
		AlertDialog dialog = new AlertDialog.Builder(this)
											.setTitle(getResources().getString(R.string.new_version_title_has_enabled_version, newVersion))
											.setMessage(versionMessage.toString())
											.setNegativeButton(getResources().getString(R.string.new_version_button_cancel), 
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															dialog.dismiss();
															toLoginHandler.sendEmptyMessage(0);
														}
													}
												)
											.setPositiveButton(getResources().getString(R.string.new_version_button_sure), 
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															dialog.dismiss();
															downloadNewVersion(newVersion);
														}
													}
												)
											.create();
		dialog.show();
	}

	protected void downloadNewVersion(final String newVersion) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// The 14-digit yyyyMMddHHmmss stamp gives each download its own file name, so two
		// downloads of one version made in different seconds do not overwrite each other.
		final String newVersionFileName = "dbApp4Standard-Android-" + newVersion + "-" + sdf.format(new Date()) + ".apk";
		final ProgressDialog pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setTitle(getResources().getString(R.string.new_version_downloading));
        pd.setMax(100);
        pd.setProgress(0);
        pd.setIndeterminate(false); 
        pd.setCancelable(true);
        pd.show();
        ClientInstance.getInstance().downloadSoftware("dbApp4LZZ-Android", newVersion, 
        		new DefaultResultCallback(){
	        		protected void onInputStreamComplete(RequestInfo requestInfo, TransportResult transportResult, InputStream ins) {
	        			FileOutputStream fos = null;
	        			int downloadedAllSize = 0;
	        			// The bar's maximum is reset from 100 to the reported byte length and
	        			// progress is set in bytes: a 2,048,000-byte package after three full
	        			// 1024-byte reads shows 3,072 of 2,048,000.
	        			int max = (int)transportResult.getContentLength();
	        			pd.setMax(max);
	        			try {
        					File file = new File(Environment.getExternalStorageDirectory() 
        							+ File.separator
        							+ StaticUtil.PRIVITO_FOLDER
        							+ File.separator 
        							+ "versions", newVersionFileName);
        					// Creates the versions folder under external storage on the first
        					// download.
        					if (!file.getParentFile().exists()) {
        						file.getParentFile().mkdirs();
        					}
        					fos = new FileOutputStream(file);
        					
							byte[] temp = new byte[1024] ;
							int i = 0 ;
							// Copies the stream in 1 KB chunks until read returns 0 or -1.
							while((i = ins.read(temp)) > 0){
								downloadedAllSize += i;
								int percent = (int)(((float)downloadedAllSize / transportResult.getContentLength()) * 100);
								pd.setProgress(downloadedAllSize);
								fos.write(temp, 0, i) ;
							}
							// Once the file is fully written it is opened with the package-archive
							// MIME type so the system installer handles it, and the splash closes
							// after the delay in closeApplication.
							Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");    
							startActivity(intent);
							closeApplication(null);
						} catch(Exception e){
							MyLog.e("downloadVersion", e.getMessage());
							pd.dismiss();
							toLoginHandler.sendEmptyMessage(0);
						} finally {
							if(fos != null){
								try {
									fos.close() ;
								} catch (Exception e) {
									MyLog.e("downloadVersion", e.getMessage());
								}
							}
							if(ins != null){
								try {
									ins.close() ;
								} catch (Exception e) {
									MyLog.e("downloadVersion", e.getMessage());
								}
							}
						}
	        		}
        		}
        	);
	}
	
	/**
	 * An error toast is shown only for text with non-whitespace content, so null skips it. A
	 * background thread then waits four seconds before finishing, which keeps the toast on screen
	 * while the activity is still open; an interrupt ends the wait early.
	 */
	private void closeApplication(String message){
		if(message != null && message.trim().length() != 0){
			ToastRequestErrorInfoService.showErrorMessage(this, message);
		}
		new Thread(){
			public void run(){
				try {
					Thread.sleep(4000);
				} catch (InterruptedException e) {
				}
				LogoActivity.this.finish(); 
			}
		}.start();
	}
}
