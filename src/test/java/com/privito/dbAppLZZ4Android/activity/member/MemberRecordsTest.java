package com.privito.dbAppLZZ4Android.activity.member;

import static com.privito.dbAppLZZ4Android.Host.text;
import static com.privito.dbAppLZZ4Android.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerOrderActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerSaleActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MemberRecordsTest {

	/** 订单记录 lists the member's orders; an order opens itself, or its delivery notes, which open the delivery note. */
	@Test
	public void ordersOpenTheOrderAndItsDeliveryNotes() {
		MemberManageActivity manage = MemberFlow.manage(MemberFlow.query(), "李大山");
		Activity orders = MemberFlow.open(manage, R.id.memberOrder);
		ListView list = (ListView) orders.findViewById(R.id.listview);
		// Tapping an order row offers a choice; 查看 opens the order itself.
		Host.clickRow(list, Host.row(list, "CO20240501001"));
		Host.pick("查看");
		Activity order = Host.next();
		assertTrue(order instanceof CustomerOrderActivity);
		Host.idleUntil(() -> "CO20240501001".equals(text(order, R.id.docode)));

		// The orders list is still open, so the same row is tapped again, this time for its
		// delivery notes.
		Host.clickRow(list, Host.row(list, "CO20240501001"));
		Host.pick("查看送货单");
		Activity outOrders = Host.next();
		ListView notes = (ListView) outOrders.findViewById(R.id.listview);
		Host.clickRow(notes, Host.row(notes, "CS20240502001"));
		Activity sale = Host.next();
		assertTrue(sale instanceof CustomerSaleActivity);
		Host.idleUntil(() -> "CS20240502001".equals(text(sale, R.id.docode)));
	}

	/** 增加积分 raises the member's points; consuming more than the balance is refused with the server's message. */
	@Test
	public void pointsAreAddedAndOverConsumeRefused() {
		MemberQueryActivity query = MemberFlow.query();
		MemberManageActivity manage = MemberFlow.manage(query, MemberFlow.newMember(query, "积分会员"));
		// A new member starts with 0 points.
		assertEquals("0", text(manage, R.id.balIntegral));
		Activity add = menu(manage, R.id.addLayout);
		type(add, R.id.addBalIntegral, "150");
		type(add, R.id.notes, "开业赠送");
		Host.click(add.findViewById(R.id.saveButton));
		MemberFlow.back(add, manage);
		Host.idleUntil(() -> "150".equals(text(manage, R.id.balIntegral)));

		Activity consume = menu(manage, R.id.delLayout);
		assertEquals("150", text(consume, R.id.balIntegral));
		type(consume, R.id.delBalIntegral, "200");
		// This drains earlier toasts so that only the refusal is collected.
		Host.toasts();
		Host.click(consume.findViewById(R.id.saveButton));
		List<String> toasts = new ArrayList<String>();
		// addAll is true only once a toast has come. This waits for the server's answer and keeps
		// what it gave.
		Host.idleUntil(() -> toasts.addAll(Host.toasts()));
		// 200 asked against a balance of 150, so the request is refused.
		assertEquals(Arrays.asList("积分不足，当前积分：150"), toasts);
		assertFalse(consume.isFinishing());
	}

	/**
	 * 单据管理 → 送货单 from a member's title menu: the member's points are brought in, 500 of them (5.0) pay part of the note,
	 * and once it is validated the member's points are the rest and its account has the sale and what is still owed.
	 */
	@Test
	public void deliveryNoteFromMemberSpendsItsPoints() {
		MemberManageActivity manage = MemberFlow.manage(MemberFlow.query(), "周小梅");
		Activity docs = menu(manage, R.id.btnGoOrder);
		ListView types = (ListView) docs.findViewById(R.id.listview);
		Host.clickRow(types, Host.row(types, "送货单"));
		CustomerSaleActivity sale = (CustomerSaleActivity) Host.next();
		// The member's 1200 points are brought into the note.
		assertEquals("1200", text(sale, R.id.balIntegralAll));
		Host.choose(sale.findViewById(R.id.whno), "总部仓库");
		Host.click(sale.findViewById(R.id.addSkuBatch1Button));
		Dialog line = Host.shown(R.id.oriSalesPrice);
		Host.choose(line.findViewById(R.id.skuno), "尿素");
		// The price is loaded only after the product is chosen; saving before then would save a
		// price of 0.
		Host.idleUntil(() -> !text(line.findViewById(R.id.oriSalesPrice)).equals("0"));
		Host.click(line.findViewById(R.id.saveButton));
		// The line dialog stays open after its save and is closed here, so the next taps reach the
		// note.
		line.cancel();
		// Paying 500 of 1200 points leaves 700, which the manage screen must show later.
		Host.number(sale.getWindow().getDecorView(), R.id.balIntegralPay).setText("500");
		Host.click(sale.findViewById(R.id.saveValidButton));
		Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& "核实成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

		// Each screen is finished and its result handed up, so the manage screen reloads the
		// points.
		sale.finish();
		MemberFlow.back(sale, docs);
		docs.finish();
		MemberFlow.back(docs, manage);
		Host.idleUntil(() -> "700".equals(text(manage, R.id.balIntegral)));
		Activity account = MemberFlow.open(manage, R.id.memberAccountInfo);
		// A sale of 95 minus the 5.0 paid in points leaves 90 owed.
		assertEquals(Arrays.asList("95", "90"), Arrays.asList(text(account, R.id.salesAmt), text(account, R.id.recAccBlcAmt)));
	}

	/** 服务跟踪: a visit with a crop and a service record is saved as a follow-up task, which 回访记录 lists (dated today, 种植回访, 未处理) and shows. */
	@Test
	public void serviceFollowUpIsSavedAndShownInFollowUpRecords() {
		MemberQueryActivity query = MemberFlow.query();
		String memberno = MemberFlow.newMember(query, "服务会员");
		MemberManageActivity manage = MemberFlow.manage(query, memberno);
		Activity follow = MemberFlow.open(manage, R.id.serviceFollow);
		Host.click(follow.findViewById(R.id.addPlantButton));
		Activity plant = Host.next();
		type(plant, R.id.plant_name, "玉米");
		type(plant, R.id.plant_space, "10");
		type(plant, R.id.plant_out, "8000");
		type(plant, R.id.plant_situation, "抽雄期");
		type(plant, R.id.advise, "追施钾肥");
		type(plant, R.id.rvs1, "注意玉米螟");
		Host.click(plant.findViewById(R.id.saveButton));
		MemberFlow.back(plant, follow);
		// The crop row's texts are kept, to be compared with the saved record later.
		List<String> crop = Host.texts(Host.shownRow((ListView) follow.findViewById(R.id.listview), "玉米"));
		assertTrue(crop.toString(), crop.containsAll(Arrays.asList("抽雄期", "10", "8000", "追施钾肥", "注意玉米螟")));
		Host.click(follow.findViewById(R.id.addServiceButton));
		Activity service = Host.next();
		type(service, R.id.describe, "叶片发黄已处理");
		Host.click(service.findViewById(R.id.btn_right));
		MemberFlow.back(service, follow);
		Host.row((ListView) follow.findViewById(R.id.serviceListView), "叶片发黄已处理");
		type(follow, R.id.visitNotes, "秋收前再回访");
		// This drains earlier toasts so that only the save's message remains.
		Host.toasts();
		Host.click(follow.findViewById(R.id.btn_right));
		Host.idleUntil(() -> follow.isFinishing());
		assertEquals(Arrays.asList("新增成功"), Host.toasts());

		Activity records = MemberFlow.open(manage, R.id.crmTask);
		ListView list = (ListView) records.findViewById(R.id.listview);
		// The task row is found by the text RW.
		View row = Host.shownRow(list, "RW");
		assertEquals(Arrays.asList(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "种植回访", "未处理"), Arrays.asList(
				text(row.findViewById(R.id.documentDate)).substring(0, 10), text(row.findViewById(R.id.taskType)), text(row.findViewById(R.id.handlestatus))));
		Host.clickRow(list, Host.row(list, "RW"));
		// A fresh member has exactly one task, the one just saved.
		assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
		Activity record = Host.next();
		Host.idleUntil(() -> "秋收前再回访".equals(text(record, R.id.taskBackInfo)));
		assertEquals("服务会员", text(record, R.id.memberName));
		assertEquals(crop, Host.texts(Host.shownRow((ListView) record.findViewById(R.id.listview), "玉米")));
		Host.row((ListView) record.findViewById(R.id.serviceListView), "叶片发黄已处理");
	}

	/** Taps an entry of the manage screen's title menu and gives the screen it opens. */
	private static Activity menu(MemberManageActivity manage, int entry) {
		// The title button shows a popup menu, and the entry is looked up in that popup's content
		// view.
		Host.click(manage.findViewById(R.id.headerbar_right_btn));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		Host.click(popup.getContentView().findViewById(entry));
		return Host.next();
	}
}
