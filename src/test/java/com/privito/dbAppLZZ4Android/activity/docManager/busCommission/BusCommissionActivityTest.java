package com.privito.dbAppLZZ4Android.activity.docManager.busCommission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 我的收入 tile, its month list, and one month's items.
 */
@RunWith(RobolectricTestRunner.class)
public class BusCommissionActivityTest {

	/**
	 * 我的收入：磁贴打开登录职员自己每月已核实的销售额和 2% 提成（张三的销售不在其中），点一个月份打开该月按客户的明细（只含该月的行）
	 */
	@Test
	public void monthListLeadsToThatMonthsItems() {
		MainActivity main = Host.login();
		Host.click(Host.tile(main, "我的收入"));
		Activity months = Host.next();
		ListView list = (ListView) months.findViewById(R.id.listview);
		// 2% of 500 is 10.0, and 2% of 480 is 9.6.
		assertTrue(Host.texts(Host.shownRow(list, "2024-04")).containsAll(Arrays.asList("500.0", "10.0")));
		assertTrue(Host.texts(Host.shownRow(list, "2024-05")).containsAll(Arrays.asList("480.0", "9.6")));

		Host.clickRow(list, Host.row(list, "2024-05"));
		Activity items = Host.next();
		assertTrue(items instanceof BusCommissionItemActivity);
		Host.idleUntil(() -> Host.texts(items).contains("丰收合作社"));
		// 城东种植大户 appears only in another month, so it must not show in May's items.
		assertFalse(Host.texts(items).contains("城东种植大户"));
	}
}
