package com.privito.dbAppLZZ4Android.activity.docManager.busCommission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusCommissionActivityTest {

	/** 我的收入：磁贴打开每月收入列表，点一个月份打开该月的明细（只含该月的行） */
	@Test
	public void monthListLeadsToThatMonthsItems() {
		MainActivity main = Host.login();
		Host.click(Host.tile(main, "我的收入"));
		Activity months = Host.next();
		Host.idleUntil(() -> Host.texts(months).contains("2024-04") && Host.texts(months).contains("2024-05"));
		assertTrue(Host.texts(months).contains("512.0"));

		Host.clickRow((ListView) months.findViewById(R.id.listview), 1);
		Activity items = Host.next();
		assertTrue(items instanceof BusCommissionItemActivity);
		Host.idleUntil(() -> Host.texts(items).contains("绿源农资店") && Host.texts(items).contains("丰收合作社"));
		assertFalse(Host.texts(items).contains("李大山"));
	}
}
