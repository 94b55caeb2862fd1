/*
 * Displays one notice received from the list screen as a serializable map under the notice extra:
 * title, entry date and release date go into text views and the content into a WebView. onCreate
 * must inflate and look up the views before recevieInfo fills them. Content starting with
 * remoteHtml: is fetched by a server request and the returned HTML string is posted to
 * showContentHandler; other content is posted to the same handler directly, so both paths render
 * through one place.
 */
package com.privito.dbAppLZZ4Android.activity.notice;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.WaitDialog;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogEnum;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogInstance;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

import java.util.HashMap;
import java.util.Map;

public class NoticeViewActivity extends Activity {

	private Button helpButton;		//帮助
	
	private TextView noticeTitleView;
	
	private TextView noticeTimeView;
	
	private WebView noticeContentView;
	
	private TextView noticeReleaseView;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.bindComponent();
		this.bindInfoAndListener();
		// Runs last because it writes into the views that bindComponent has just looked up.
		this.recevieInfo();
	}
	
	/**
	 * 接收传递过来的信息
	 */
	@SuppressWarnings("unchecked")
	private void recevieInfo() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			Map<String, Object> noticeData = (Map<String, Object>) bundle.getSerializable("notice");
			// Each key is optional; a missing value leaves that view with its layout default.
			if (noticeData.get("title") != null) {
				noticeTitleView.setText(noticeData.get("title").toString());
			}
			if (noticeData.get("indate") != null) {
				noticeTimeView.setText(noticeData.get("indate").toString());
			}
			if (noticeData.get("content") != null) {
				// The prefix must start the content; text that only contains it further on is
				// shown as plain HTML.
				if (noticeData.get("content").toString().indexOf("remoteHtml:") == 0) { //如果是远程html页面
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("fileUrl", noticeData.get("content").toString().substring("remoteHtml:".length()));
					RequestUtil.sendRequestInfo(this, "downloadResource!showHtml.action", params, new MyLoginResultCallback(this) {
						public void onComplete(RequestInfo requestInfo,
								TransportResult tranResult) {
							//隐藏对话框
							WaitDialog.getInstance().hide();
							
							//显示内容
							String showContent = (String) tranResult.getResult();
							// The fetched HTML reaches the WebView through the handler, which runs
							// on the looper of the thread that created it.
							Message msg = Message.obtain(showContentHandler);
							Bundle showContentBundle = new Bundle(1);
							showContentBundle.putString("showContent", showContent);
							msg.setData(showContentBundle);
							showContentHandler.sendMessage(msg);
						}
					});
				} else {
					// Plain content goes through the same handler as fetched content, so the
					// WebView is always loaded from handleMessage.
					Message msg = Message.obtain(showContentHandler);
					Bundle showContentBundle = new Bundle(1);
					showContentBundle.putString("showContent", 
						ToolUtil.changeObject2String(noticeData.get("content")));
					msg.setData(showContentBundle);
					showContentHandler.sendMessage(msg);
				}
			}
			if (noticeData.get("releaseDate") != null) {
				noticeReleaseView.setText(ToolUtil.changeObject2String(noticeData.get("releaseDate")));
			}
		}
	}
	
	//在WebView中显示通知内容
	private Handler showContentHandler = new Handler() {
		// Created while the activity is constructed, before onCreate, so it already exists when
		// recevieInfo posts to it.
		public void handleMessage(Message msg) {
			String showContent = msg.getData().getString("showContent");
			// Loads the string as HTML in UTF-8 with no base URL, so relative links in it have no
			// origin to resolve against.
			noticeContentView.loadDataWithBaseURL(null, showContent, "text/html", "utf-8", null);
		}
	};

	
	/**
	 * 绑定信息和监听事件
	 */
	private void bindInfoAndListener() {
		helpButton.setVisibility(View.VISIBLE);
		helpButton.setText(this.getString(R.string.application_button_help));
		helpButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				StringBuffer sb = new StringBuffer();
				
				sb.append("正在写作当中:").append('\r').append('\n');
				
				HelpDialogInstance.findDialog(NoticeViewActivity.this, HelpDialogEnum.str, sb.toString()).show();
			}
		});
	}
	
	/**
	 * 绑定组件
	 */
	private void bindComponent() {
		this.setContentView(R.layout.query_notice_report_view);
		((TextView)this.findViewById(R.id.headerbar_title)).setText(
				this.getString(R.string.application_title_user_notice));
		// The left header button is reused as the help button.
		helpButton = (Button) this.findViewById(R.id.btn_left);
		noticeTitleView = (TextView) this.findViewById(R.id.noticeTitle);
		noticeTimeView = (TextView) this.findViewById(R.id.noticeInDate);
		noticeContentView = (WebView) this.findViewById(R.id.noticeContent);
		noticeContentView.getSettings().setJavaScriptEnabled(true); 
		noticeContentView.setWebViewClient(new WebViewClient() {
			// Loads followed links inside the same WebView instead of handing them to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		noticeContentView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				ProgressBar webViewProgress = (ProgressBar) NoticeViewActivity.this.findViewById(R.id.webViewProgress);
				webViewProgress.setVisibility(View.VISIBLE);
				webViewProgress.setProgress(newProgress);
				// The bar is shown on every progress update and hidden again once loading reaches
				// 100.
				if (newProgress == 100) {
					webViewProgress.setVisibility(View.GONE);
				}
			}
		});
		noticeReleaseView = (TextView) this.findViewById(R.id.noticeReleaseDate);
	}

}
