package com.privito.dbAppLZZ4Android.activity.crmTask;

import static com.privito.dbAppLZZ4Android.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;
import com.privito.dbAppLZZ4Android.activity.member.MemberManageActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CrmTaskQueryActivityTest {

	/** 回访任务：从首页查询，查看（日期的月、分正确），会员链接载入会员；空的处理信息被拒，处理后列表与再次查看都是已处理 */
	@Test
	public void queryViewHandleAndOpenMember() {
		Host.click(Host.tile(Host.login(), "回访"));
		Activity query = Host.next();
		ListView list = (ListView) query.findViewById(R.id.listview);
		Activity view = open(list, "RW20240511001");
		// Month 05 and minute 00 differ, so a mix-up of month and minute in the format shows here.
		assertEquals("2024-05-11 09:00:00", text(view, R.id.documentDate));
		assertEquals("2024-05-13 15:00:00", text(view, R.id.crmTaskDate));

		Host.click(view.findViewById(R.id.memberName));
		Activity member = Host.next();
		assertTrue(member instanceof MemberManageActivity);
		Host.idleUntil(() -> "M002".equals(text(member, R.id.memberNo)));
		assertEquals("周小梅", text(member, R.id.headerbar_title));

		Dialog dialog = deal(view);
		((EditText) dialog.findViewById(R.id.crmTaskDealInfo)).setText("");
		// Earlier toasts are read and dropped, so the next read holds only the refusal.
		Host.toasts();
		Host.click(dialog.findViewById(R.id.submitButton));
		assertEquals(Collections.singletonList("请输入处理信息后再提交"), Host.toasts());
		assertTrue(dialog.isShowing());
		// The text is unique, so the check after reopening can pass only on this save.
		String notes = "已电话确认 " + System.nanoTime();
		((EditText) dialog.findViewById(R.id.crmTaskDealInfo)).setText(notes);
		Host.click(dialog.findViewById(R.id.submitButton));
		Host.idleUntil(view::isFinishing);
		// Robolectric does not pass the finished screen's result back by itself.
		shadowOf(query).receiveResult(view.getIntent(), shadowOf(view).getResultCode(), shadowOf(view).getResultIntent());

		Host.idleUntil(() -> row(list, "RW20240511001") != null
				&& "已处理".equals(((TextView) row(list, "RW20240511001").findViewById(R.id.handlestatus)).getText().toString()));
		Activity again = open(list, "RW20240511001");
		assertEquals(notes, ((EditText) deal(again).findViewById(R.id.crmTaskDealInfo)).getText().toString());
	}

	/** 回访任务和我的收入的搜索栏：输入文字并查询后，列表只剩含该文字的行 */
	@Test
	public void searchNarrowsTheLists() {
		MainActivity main = Host.login();
		Host.click(Host.tile(main, "回访"));
		ReportQueryActivity tasks = (ReportQueryActivity) Host.next();
		ListView list = (ListView) tasks.findViewById(R.id.listview);
		Host.idleUntil(() -> row(list, "RW20240510001") != null);
		search(tasks, "周小梅");
		Host.idleUntil(() -> row(list, "RW20240510001") == null);
		assertTrue(row(list, "RW20240511001") != null);

		Host.click(Host.tile(main, "我的收入"));
		ReportQueryActivity months = (ReportQueryActivity) Host.next();
		// The 2024-04 row must be there first, or its absence later would prove nothing.
		Host.row((ListView) months.findViewById(R.id.listview), "2024-04");
		search(months, "2024-05");
		Host.idleUntil(() -> !Host.texts(months).contains("2024-04"));
		assertTrue(Host.texts(months).contains("2024-05"));
	}

	/** 在列表的搜索栏输入文字并点搜索 */
	private static void search(ReportQueryActivity list, String text) {
		list.getSearchEdit().setText(text);
		Host.click(list.getSearchButton());
	}

	/** 点开列表中含该单号的一行，等到查看页面载入 */
	private static Activity open(ListView list, String docode) {
		Host.idleUntil(() -> row(list, docode) != null);
		// This is the list position of the visible row, with header rows counted.
		Host.clickRow(list, list.getPositionForView(row(list, docode)));
		Activity view = Host.next();
		Host.idleUntil(() -> docode.equals(text(view, R.id.documentCode)));
		return view;
	}

	/** 点“处理任务”，弹出处理对话框 */
	private static Dialog deal(Activity view) {
		Host.click(view.findViewById(R.id.btn_right));
		// The dialog shows on the click itself, so the latest dialog is this one.
		return ShadowDialog.getLatestDialog();
	}

	/** 列表中单号为 docode 的一行 */
	private static View row(ListView list, String docode) {
		// Only rows on screen are child views; a row scrolled away gives null.
		for (int i = 0; i < list.getChildCount(); i++) {
			View code = list.getChildAt(i).findViewById(R.id.documentCode);
			if (code != null && docode.equals(((TextView) code).getText().toString())) {
				return list.getChildAt(i);
			}
		}
		return null;
	}
}
