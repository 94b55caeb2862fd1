package com.privito.dbAppLZZ4Android.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.PageQueryAdapter;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

	/**
	 * This follows every row's result in the dialog, the last one too.
	 */
	private static final String LINE = "\r\n---------------------------------------\r\n";

	/** 客户管理：筛选菜单按联系人筛出自己的两条客户，多选停用，每行显示各自的执行结果，服务端记录已停用 */
	@Test
	public void filterMenuThenBatchStopOfTwoRows() {
		MainActivity main = Host.login();
		// These records are made through the server, not taken from seed data, so the filter finds
		// only these two; the server gives the code.
		String first = add(main, "批停客户甲", "批停联系人", "pthyj");
		String second = add(main, "批停客户乙", "批停联系人", "pthyy");
		ContactListActivity list = openList(main);
		ListView rows = (ListView) list.findViewById(R.id.listview);

		Host.click(list.findViewById(R.id.btn_menu));
		assertTrue(list.findViewById(R.id.btn_query).isShown());
		((EditText) list.findViewById(R.id.contact)).setText("批停联系人");
		Host.click(list.findViewById(R.id.btn_query));
		assertFalse(list.findViewById(R.id.btn_query).isShown());
		// 4 is the header row, the two contacts and the footer row of the wrapped list.
		Host.idleUntil(() -> rows.getAdapter().getCount() == 4);
		assertEquals(first, adapter(rows).getItem(0).get(R.id.conno));
		assertEquals(second, adapter(rows).getItem(1).get(R.id.conno));

		shadowOf(list).clickMenuItem(R.string.operator_stop);
		assertEquals(View.VISIBLE, list.findViewById(R.id.footer_bar).getVisibility());
		// Positions 1 and 2 are the two contacts; 0 is the header.
		Host.clickRow(rows, 1);
		Host.clickRow(rows, 2);
		Host.click(list.findViewById(R.id.btn_right2));
		AlertDialog result = resultDialog();
		assertEquals("1.执行成功，停用成功" + LINE + "2.执行成功，停用成功" + LINE, shadowOf(result).getMessage().toString());
		result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Stopped contacts stay in the list: there are still two rows after the reload.
		Host.idleUntil(() -> rows.getAdapter().getCount() == 4);
		assertEquals(View.GONE, list.findViewById(R.id.footer_bar).getVisibility());
		// valid 0 is the stopped state on the server.
		assertEquals(0, Host.request(list, "contactView.action", key(first)).getInt("valid"));
		assertEquals(0, Host.request(list, "contactView.action", key(second)).getInt("valid"));
	}

	/** 搜索拼音码筛出两行；其中一行在确认前已被删除，批量操作对它报告失败原因，另一行照常成功 */
	@Test
	public void searchThenBatchReportsEachRowsOwnResult() {
		MainActivity main = Host.login();
		add(main, "批删客户甲", "批删联系人", "psjg");
		// It has the same pinyin code as the first, so one search lists both.
		String gone = add(main, "批删客户乙", "批删联系人", "psjg");
		ContactListActivity list = openList(main);
		ListView rows = (ListView) list.findViewById(R.id.listview);

		((EditText) list.findViewById(R.id.searchtext_content)).setText("psjg");
		Host.click(list.findViewById(R.id.btn_search));
		Host.idleUntil(() -> rows.getAdapter().getCount() == 4);

		shadowOf(list).clickMenuItem(R.string.operator_delete);
		Host.clickRow(rows, 1);
		Host.clickRow(rows, 2);
		// Deleted on the server after the rows are chosen but before confirming, so the batch
		// meets a missing record.
		Host.request(list, "contactDelete.action", key(gone));
		Host.click(list.findViewById(R.id.btn_right2));
		AlertDialog result = resultDialog();
		assertEquals("1.执行成功，删除成功" + LINE + "2.执行失败，记录不存在：" + gone + LINE, shadowOf(result).getMessage().toString());
		result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// 2 is the header and footer only: neither contact is left.
		Host.idleUntil(() -> rows.getAdapter().getCount() == 2);
	}

	/** 首页先选登录部门（总部），打开“客户管理”（在第一套磁贴里，先勾选切换），等列表加载 */
	static ContactListActivity openList(MainActivity main) {
		Host.chooseLoginOrg("总部");
		Host.click(main.findViewById(R.id.checkStatus));
		Host.click(Host.tile(main, "客户管理"));
		ContactListActivity list = (ContactListActivity) Host.next();
		Host.idleUntil(() -> adapter((ListView) list.findViewById(R.id.listview)).isLoaded());
		return list;
	}

	/** 本测试自己的客户记录（服务端生成编码） */
	private static String add(MainActivity main, String conName, String contact, String pyCode) {
		Map<String, Object> record = new HashMap<String, Object>();
		record.put("conName", conName);
		record.put("contact", contact);
		record.put("pyCode", pyCode);
		record.put("conType", 1);
		record.put("orgCode", "01");
		return Host.request(main, "contactAdd.action", record).getString("conno");
	}

	static PageQueryAdapter adapter(ListView rows) {
		// The ListView wraps the page adapter with its header and footer rows; rows are counted in
		// the inner one.
		return (PageQueryAdapter) ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
	}

	private static Map<String, Object> key(String conno) {
		Map<String, Object> key = new HashMap<String, Object>();
		key.put("conno", conno);
		return key;
	}

	/** 批量请求全部返回后弹出的“操作结果” */
	static AlertDialog resultDialog() {
		// A ProgressDialog is an AlertDialog too, and an earlier dialog may still be the latest,
		// so wait for the one titled 操作结果 to be showing.
		Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& "操作结果".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
