/*
 * About screen: shows the app name and installed version, runs an update check, shows a
 * description dialog, and can download a newer package and start its install. The check result
 * arrives in a callback and is forwarded to checkVersionHandler as a Message carrying a Version
 * under "versionObj". The handler either opens the update dialog, passing that same Bundle to
 * showDialog, or shows a toast. Confirming the update dialog starts the download, which writes the
 * stream to external storage while moving a progress dialog, then hands the file to the package
 * installer and closes the screen. Dialogs are built in onCreateDialog, keyed by the ids of the
 * clicked views.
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
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.log.MyLog;
import com.privito.dbAppLZZ4Android.model.Version;
import com.privito.dbAppLZZ4Android.util.StaticUtil;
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

public class AboutActivity extends Activity {
	private TextView titleView;

	private TextView appNameView;
	private TextView appVersionView;
	private View versionCheckView;
	private View authorityWebsiteView;
	private View descriptionInfomationView;
	
	/**
	 * Read once in bindInfoAndListener; used both for the label and as the version sent in the
	 * check.
	 */
	private String currentVersion;
	/**
	 * Created in bindInfoAndListener before the check listener is set, so a check result always
	 * finds it assigned.
	 */
	private Handler checkVersionHandler;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//bind component  
		bindComponent();
		//bind info and listener
		bindInfoAndListener();
		
	}
	//bind component
	private void bindComponent(){
		setContentView(R.layout.about);
		titleView = (TextView) findViewById(R.id.headerbar_title);

		appNameView = (TextView) findViewById(R.id.appName);
		appVersionView = (TextView) findViewById(R.id.appVersion);
		versionCheckView = findViewById(R.id.versionCheck);
		authorityWebsiteView = findViewById(R.id.authorityWebsite);
		descriptionInfomationView = findViewById(R.id.descriptionInfomation);
		
	}
	
	private void bindInfoAndListener(){
		//当前版本
		currentVersion = StaticUtil.version(getApplicationContext());
		
		//界面标题
		titleView.setText(getString(R.string.about));
		
		//应用名称
		appNameView.setText(R.string.app_name);
		//版本号
		appVersionView.setText("v" + currentVersion);
		
		// Only a Version with the new-version flag set opens the dialog; a null Version and a
		// Version without a newer release both end in the up-to-date toast.
		checkVersionHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				Version versionObj = (Version) msg.getData().get("versionObj");
				
				if(versionObj != null && versionObj.getHasNewVersion()){
					// The whole Bundle is passed so onCreateDialog can pull the same "versionObj"
					// back out.
					showDialog(R.id.versionCheck, msg.getData());
				}else{
					Toast.makeText(getApplicationContext(), getString(R.string.version_check_result_is_latest), 1000).show();
				}
			}
		};
		//版本检查
		versionCheckView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				checkVersion(currentVersion);
			}
		});
		//权威网站
		authorityWebsiteView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
			}
		});
		//应用简介
		descriptionInfomationView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// No arguments: the description dialog is built only from its layout.
				showDialog(R.id.descriptionInfomation, null);
			}
		});
	}
	
	private void checkVersion(String currentVersion){
		// Sends the app name and the current version; the JSON reply is mapped onto Version and
		// passed to the handler instead of touching views here.
		ClientInstance.getInstance().checkVersion("dbApp4LZZ-Android", currentVersion, new DefaultResultCallback(){
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo,TransportResult tranResult, Object resultObject) {
				JsonObject jo = (JsonObject)resultObject;
				Version version = jo.toBean(Version.class);
				
				// Message.obtain takes a pooled message; getData creates its Bundle on first use.
				Message message = Message.obtain();
				message.getData().putSerializable("versionObj", version);
				
				checkVersionHandler.sendMessage(message);
			}
		});
	
	}
	
	/**************** version begin ********************/
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// Ids other than the two below fall back to whatever the superclass returns.
		Dialog dialog = super.onCreateDialog(id, args);
		switch (id) {
			case R.id.versionCheck:
				dialog = buildVersionDialog(args);
				break;
			case R.id.descriptionInfomation:
				View view = getLayoutInflater().inflate(R.layout.about_app_description_layout, null);
				dialog = new AlertDialog.Builder(this)
					.setTitle(getString(R.string.description_infomation))
					.setView(view)
					.create();
				break;
		}
		return dialog;
	}
	
	
	private Dialog buildVersionDialog(Bundle args){
		// args must be the Bundle from the handler, and the Version inside must carry a non-null
		// new-version entry.
		Version versionObj = (Version) args.get("versionObj");
		
		// Final so the positive-button listener below can pass it to the download.
		final String version = versionObj.getNewVersion().getVersion();
		
		// Message layout: description, a blank line, the date label, then the date on its own
		// line, with CRLF breaks.
		StringBuffer versionMessage = new StringBuffer(versionObj.getNewVersion().getVersionDesc()).append('\r').append('\n')
				.append('\r').append('\n')
				.append(getString(R.string.new_version_date)).append('\r').append('\n')
				.append(versionObj.getNewVersion().getVersionDate());
		
		Dialog dialog = new AlertDialog.Builder(this)
	        .setTitle(getResources().getString(R.string.new_version_title_has_enabled_version, version))
	        .setMessage(versionMessage.toString())
	        .setNegativeButton(getResources().getString(R.string.new_version_button_cancel), new DialogInterface.OnClickListener(){
	        	@Override
	        	public void onClick(DialogInterface dialog, int which) {
	        		dialog.dismiss();
	        	}
	        })
	        .setPositiveButton(getResources().getString(R.string.new_version_button_sure), new DialogInterface.OnClickListener(){
	        	@Override
	        	public void onClick(DialogInterface dialog, int which) {
	        		dialog.dismiss();
	        		downloadNewVersion(version);
	        	}
	        }).create();
		
		return dialog;
	}
	
	protected void downloadNewVersion(String newVersion) {
		// Local name of the downloaded package: base name, version, a 14-digit yyyyMMddHHmmss
		// timestamp and ".apk". For version "1.2" it takes the form
		// dbApp4Standard-Android-1.2-<timestamp>.apk, so repeated downloads of one version get
		// distinct files.
		final String newVersionFileName = "dbApp4Standard-Android"
			+ "-" + newVersion 
			+ "-" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) 
			+ ".apk";
		
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setTitle(getResources().getString(R.string.new_version_downloading));
        pd.setMax(100);// 设置进度的最大值
        pd.setProgress(0);// 刚开始的时候设置进度为0
        pd.setIndeterminate(false);// 设置ProgressDialog 的进度条是否不明确 false 就是不设置为默认
        pd.setCancelable(true);// 设置ProgressDialog 是否可以按退回按键取消
        pd.show();// 显示
        
        // Requested under the same app name as the check; the body arrives in
        // onInputStreamComplete as a raw stream.
        ClientInstance.getInstance().downloadSoftware("dbApp4LZZ-Android", newVersion, new DefaultResultCallback(){
        	@Override
		    protected void onInputStreamComplete(RequestInfo requestInfo,TransportResult tranResult, InputStream ins) {
		    	FileOutputStream fos = null;
		        try {
		        	int count = 0;
		        	// Replaces the maximum of 100 set above with the content length, so progress
		        	// counts bytes: with 2048 bytes, one full 1024-byte read leaves the bar at
		        	// 1024 of 2048, half way.
		        	pd.setMax((int) tranResult.getContentLength());
		        	
		        	File file = new File(Environment.getExternalStorageDirectory()
		        						+ File.separator 
		        						+ StaticUtil.PRIVITO_FOLDER 
		        						+ File.separator 
		        						+ "versions" 
		        						, newVersionFileName);
		        	// Creates the versions folder under the app folder on external storage if it
		        	// does not exist yet.
		        	if (!file.getParentFile().exists())
	            		   file.getParentFile().mkdirs();
					fos = new FileOutputStream(file);
					byte[] buf = new byte[1024];
					int numread;
					// Copies in 1024-byte chunks until read returns -1 at end of stream; a read of
					// 0 also ends the loop.
					while ((numread = ins.read(buf)) > 0) {
					    count += numread;
					    //计算进度条位置
					    int progress = (int) (((float) count / tranResult.getContentLength()) * 100);
					    pd.setProgress(count);
					    //写入文件
					    fos.write(buf, 0, numread);
					}
					// Reached only after the whole stream is written without an exception; any
					// failure is logged and no install starts.
					installApplication(file);
				} catch (Exception e) {
					MyLog.e("downloadVersion", e.getMessage());
		        } finally {
		            // Each stream is closed in its own try, so a failure closing one still lets
		            // the other close.
		            try {
		            	if(fos != null){
		            		fos.close();
		            	}
		            } catch (Exception e) {
		            	MyLog.e("downloadVersion", e.getMessage());
		            }
					try {
						if(ins != null){
							ins.close();
						}
					} catch (Exception e) {
						MyLog.e("downloadVersion", e.getMessage());
					}
		        }
	        }
        });
	}
	
	private void installApplication(File file){
		Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type makes the system offer the file to the installer.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
        // Closes the About screen once the install view has been started.
        finish();
	}
	
	/**************** version end ********************/
	
}
