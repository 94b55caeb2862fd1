package com.privito.dbAppLZZ4Android.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.StandInApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NoticeQueryActivityTest {

	/** 公告：从首页列出，点开一条，其远程 HTML 正文经 downloadResource!showHtml 显示 */
	@Test
	public void listAndViewRemoteHtml() {
		Host.click(Host.tile(Host.login(), "公告"));
		ListView list = (ListView) Host.next().findViewById(R.id.listview);
		// The list loads asynchronously; row() returns null until the notice's row is laid out.
		Host.idleUntil(() -> row(list, "【公司公告】春耕备肥通知") != null);
		// getPositionForView turns the child view into its adapter position for the click.
		Host.clickRow(list, list.getPositionForView(row(list, "【公司公告】春耕备肥通知")));
		Activity view = Host.next();
		assertTrue(Host.texts(view).contains("【公司公告】春耕备肥通知"));
		WebView content = (WebView) view.findViewById(R.id.noticeContent);
		// The body is loaded as HTML data, so the test reads it from the last loadDataWithBaseURL
		// call.
		Host.idleUntil(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<p>各门店请于五月十日前完成复合肥备货。</p>"));
	}

	/** 公告计时器：看过公告后新发布两条，5 分钟后的查询发出“2 条公告”的通知，点开即公告列表，通知消除 */
	@Test
	public void timerNotifiesNewNotices() {
		Host.click(Host.tile(Host.login(), "公告"));
		ListView list = (ListView) Host.next().findViewById(R.id.listview);
		// Once the list has loaded, its notices count as seen, so only the two published below are
		// counted.
		Host.idleUntil(() -> list.getAdapter().getCount() > 2);
		ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE));
		assertEquals(0, notifications.size());

		StandInApplication.server.publishNotice("秋季订货会", "<p>九月一日召开秋季订货会。</p>");
		StandInApplication.server.publishNotice("新品上市", "<p>缓释肥到货。</p>");
		// Moving the main looper's clock on 5 minutes lets the notice timer run its query.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		Host.idleUntil(() -> notifications.size() > 0);
		// The notification is posted under id 20.
		Notification notification = notifications.getNotification(20);
		assertEquals("新公告", shadowOf(notification).getContentTitle().toString());
		assertEquals("亲，您有2条公告！", shadowOf(notification).getContentText().toString());

		Activity query = Host.open(shadowOf(notification.contentIntent).getSavedIntent());
		assertTrue(query instanceof NoticeQueryActivity);
		// Opening the notice list cancels the notification.
		assertEquals(0, notifications.size());
	}

	/**
	 * Only children that are laid out are searched, so a row scrolled off screen gives null.
	 */
	private static View row(ListView list, String title) {
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView v = (TextView) list.getChildAt(i).findViewById(R.id.noticeTitle);
			if (v != null && v.getText().toString().equals(title)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}
}
