package com.privito.dbAppLZZ4Android.activity.docManager;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.businessDrafts.BusinessDraftsActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerQueryOrderActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.noSuredDoc.NoSuredDocActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.operatingHistory.OperatingHistoryActivity;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTileScreensTest {

	/** 首页的下个单、成绩单、送送货、待审批磁贴各自打开其界面，列表显示服务端的行 */
	@Test
	public void tilesOpenTheirScreensWithRows() {
		MainActivity main = Host.login();

		Host.click(Host.tile(main, "下个单"));
		Activity orders = Host.next();
		assertTrue(orders instanceof CustomerQueryOrderActivity);
		Host.idleUntil(() -> Host.texts(orders).contains("CO20240501001") && Host.texts(orders).contains("李大山"));

		Host.click(Host.tile(main, "成绩单"));
		Activity history = Host.next();
		assertTrue(history instanceof OperatingHistoryActivity);
		Host.idleUntil(() -> Host.texts(history).contains("2024年4月") && Host.texts(history).contains("2024年5月"));

		Host.click(Host.tile(main, "送送货"));
		Activity drafts = Host.next();
		assertTrue(drafts instanceof BusinessDraftsActivity);
		assertTrue(Host.texts(drafts).contains("送货单管理"));

		Host.click(main.findViewById(R.id.checkStatus));
		Host.idleUntil(() -> Host.texts(main).contains("待审批(3)"));
		Host.click(Host.tile(main, "待审批"));
		Activity pending = Host.next();
		assertTrue(pending instanceof NoSuredDocActivity);
		Host.idleUntil(() -> Host.texts(pending).contains("送货单") && Host.texts(pending).contains("2.0")
				&& Host.texts(pending).contains("销售订单"));
	}
}
