package com.privito.dbAppLZZ4Android.activity.docManager;

import static com.privito.dbAppLZZ4Android.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerSaleActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.financeDocument.ReceiveActivity;
import com.privito.dbAppLZZ4Android.activity.report.ReportSalesSkuTopActivity;
import com.privito.dbAppLZZ4Android.activity.zxing.ZxingProductActivity;
import com.privito.dbAppLZZ4Android.widget.dialog.ZxingProductResultDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * 送货单：对话框和扫码添加商品行，保存、核实、再查看；库存不足时的强制通过；从订单添加时订单商品分页
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerSaleActivityTest {

	/**
	 * 送货单：对话框一行（批发价1、95折）、扫码一行（同码扫两次为2件），整单折让后保存核实，按编号重新打开，各行和合计不变；
	 * 客户的应收单据里有这张单（未收 400），商品销售排行榜（默认近一个月）按数量排出它的两种商品，点排序按钮反过来
	 */
	@Test
	public void deliveryNoteIsSavedValidatedAndViewed() throws Exception {
		CustomerSaleActivity sale = SaleSteps.open();
		Host.choose(sale.findViewById(R.id.conno), "丰收合作社");
		Host.choose(sale.findViewById(R.id.whno), "总部仓库");

		Dialog line = SaleSteps.line(sale, "复合肥45%");
		// The price and the 95% discount come from the contact's price type 批发价1.
		assertEquals("145", text(line.findViewById(R.id.oriSalesPrice)));
		assertEquals("95", text(line.findViewById(R.id.discount)));
		((EditText) line.findViewById(R.id.qty)).setText("3");
		Host.click(line.findViewById(R.id.saveButton));
		// This closes the dialog; the saved line stays in the note.
		line.cancel();

		Host.click(sale.findViewById(R.id.addSkuButton));
		ZxingProductActivity scan = (ZxingProductActivity) Host.next();
		// The same code scanned twice adds to one row: quantity 1.0, then 2.0.
		Dialog scanned = scan(scan, "6900000000031");
		assertEquals("成功", text(scanned.findViewById(R.id.headerbar_title_right)));
		assertEquals(Arrays.asList("6900000000031", "吡虫啉", "1.0", "瓶"), SaleSteps.rowTexts((ListView) scanned.findViewById(R.id.listview), 0));
		assertEquals("继续扫描", text(scanned.findViewById(R.id.btn_left)));
		// 继续扫描 keeps the scan screen open for the second scan.
		Host.click(scanned.findViewById(R.id.btn_left));
		scanned = scan(scan, "6900000000031");
		assertEquals(Arrays.asList("6900000000031", "吡虫啉", "2.0", "瓶"), SaleSteps.rowTexts((ListView) scanned.findViewById(R.id.listview), 0));
		assertEquals("确定", text(scanned.findViewById(R.id.submitButton)));
		Host.click(scanned.findViewById(R.id.submitButton));
		assertTrue(scan.isFinishing());
		// Robolectric does not hand the scan screen's result back by itself.
		Host.result(sale, scan);
		ListView items = (ListView) sale.findViewById(R.id.skuListView);
		// This adapter has no header: the 2 rows are the dialog line and the scanned line.
		Host.idleUntil(() -> items.getAdapter().getCount() == 2);

		// 35.1 brings 435.1 down to a round 400.
		Host.number(sale.getWindow().getDecorView(), R.id.disAmt).setText("35.1");
		assertNote(sale);

		Host.click(sale.findViewById(R.id.saveValidButton));
		// null means any message dialog; wait dialogs are skipped.
		AlertDialog done = alert(null);
		assertEquals("核实成功", shadowOf(done).getMessage().toString());
		String docode = text(sale.findViewById(R.id.docode));
		assertTrue(docode.matches("CS\\d{11}"));
		Host.click(done.getButton(DialogInterface.BUTTON_NEGATIVE));

		CustomerSaleActivity view = (CustomerSaleActivity) Host.open(new Intent(sale, CustomerSaleActivity.class).putExtra("docode", docode));
		Host.idleUntil(() -> view.findViewById(R.id.btn_right).getVisibility() == View.VISIBLE);
		assertEquals(docode, text(view.findViewById(R.id.docode)));
		assertNote(view);

		Activity receive = Host.open(new Intent(sale, ReceiveActivity.class));
		Host.choose(receive.findViewById(R.id.conno), "丰收合作社");
		// No payment was entered, so the whole 400 total is still owed.
		assertEquals("400.0", text(Host.shownRow((ListView) receive.findViewById(R.id.orderListView), docode).findViewById(R.id.docSalesamt)));
		ReportSalesSkuTopActivity top = (ReportSalesSkuTopActivity) Host.open(new Intent(sale, ReportSalesSkuTopActivity.class));
		Host.click(top.findViewById(R.id.btn_query));
		ListView rows = (ListView) top.findViewById(R.id.listview);
		// Ordered by quantity: 3 comes before 2.
		Host.idleUntil(() -> skuNames(rows).equals(Arrays.asList("复合肥45%", "吡虫啉")));
		// Row 1 is 复合肥45%: 3 sold for 413.25.
		assertTrue(SaleSteps.rowTexts(rows, 1).containsAll(Arrays.asList("3.0", "413.25")));
		Host.click(top.getTitleRightButton());
		Host.idleUntil(() -> skuNames(rows).equals(Arrays.asList("吡虫啉", "复合肥45%")));
	}

	/** The products of the ranking's rows, in order. */
	private static List<String> skuNames(ListView rows) {
		List<String> names = new ArrayList<String>();
		// getView with no view to reuse builds each row fresh, so rows off screen count too.
		Adapter adapter = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(text(adapter.getView(i, null, rows).findViewById(R.id.skuName)));
		}
		return names;
	}

	/** 超过库存：保存核实时显示检查信息，取消则单据已存未通过（检查信息可查看）；再次保存核实并确定，发送强制通过后核实成功 */
	@Test
	public void oversellIsSavedOnlyThroughForcePass() {
		CustomerSaleActivity sale = SaleSteps.open();
		Host.choose(sale.findViewById(R.id.conno), "绿源农资店");
		Host.choose(sale.findViewById(R.id.whno), "总部仓库");
		Dialog line = SaleSteps.line(sale, "尿素");
		((EditText) line.findViewById(R.id.qty)).setText("6");
		Host.click(line.findViewById(R.id.saveButton));
		line.cancel();
		// 6 × 100, with no discount for this contact.
		assertEquals("600", text(sale.findViewById(R.id.totalAmt)));

		Host.click(sale.findViewById(R.id.saveValidButton));
		AlertDialog prompt = alert(null);
		// The prompt has text before the check message: 6 needed, 5 in stock.
		assertTrue(shadowOf(prompt).getMessage().toString().endsWith("库存不足：S002 需要6 库存5"));
		// Cancel leaves the document saved but not passed, so its code is there.
		Host.click(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
		Host.idleUntil(() -> sale.findViewById(R.id.btn_right).getVisibility() == View.VISIBLE);
		assertTrue(text(sale.findViewById(R.id.docode)).matches("CS\\d{11}"));
		Host.click(sale.findViewById(R.id.checkMessageInfo));
		AlertDialog check = alert(prompt);
		assertEquals("库存不足：S002 需要6 库存5", shadowOf(check).getMessage().toString());
		check.dismiss();

		Host.click(sale.findViewById(R.id.saveValidButton));
		prompt = alert(check);
		assertTrue(shadowOf(prompt).getMessage().toString().endsWith("库存不足：S002 需要6 库存5"));
		// Confirming sends the force pass.
		Host.click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("核实成功", shadowOf(alert(prompt)).getMessage().toString());
	}

	/**
	 * 从订单添加：只列出已核实的订单；51 行的订单，选择订单商品时每页 50 行（行带单位条码）；首页只有“加载下一页”，第二页余 1 行、
	 * 只有“加载上一页”，翻回首页选一行加入送货单
	 */
	@Test
	public void orderLinesArePagedFiftyAPage() {
		CustomerSaleActivity sale = SaleSteps.open();
		// An unvalidated order of the same contact; the order list must leave it out.
		order(sale, "C004", 1, false);
		String order = order(sale, "C004", 51, true);
		Host.choose(sale.findViewById(R.id.conno), "城东种植大户");
		Host.choose(sale.findViewById(R.id.whno), "总部仓库");
		Host.click(sale.findViewById(R.id.addOrderItemButton));
		Activity orderScreen = Host.next();
		ListView orders = (ListView) orderScreen.findViewById(R.id.listview);
		int row = Host.row(orders, order);
		assertEquals(1, ((HeaderViewListAdapter) orders.getAdapter()).getWrappedAdapter().getCount());
		Host.clickRow(orders, row);

		Activity lineScreen = Host.next();
		ListView lines = (ListView) lineScreen.findViewById(R.id.listview);
		// 52 = the previous-page link row, 50 lines, and the next-page link row.
		Host.idleUntil(() -> lines.getAdapter().getCount() == 52);
		assertPage(lines, false, "1.0", "50.0", true);
		assertTrue(SaleSteps.rowTexts(lines, 1).contains("6900000000031"));
		// 51 is the next-page link, at the last position.
		Host.clickRow(lines, 51);
		// 3 = the two link rows around the one line left.
		Host.idleUntil(() -> lines.getAdapter().getCount() == 3);
		assertPage(lines, true, "51.0", "51.0", false);
		Host.clickRow(lines, 0);
		Host.idleUntil(() -> lines.getAdapter().getCount() == 52);
		assertPage(lines, false, "1.0", "50.0", true);

		// The second line, quantity 2, which the note then shows.
		Host.clickRow(lines, 2);
		// Results go back in order: from the line screen to the order screen, then to the note.
		Host.result(orderScreen, lineScreen);
		Host.result(sale, orderScreen);
		assertEquals(order, text(sale.findViewById(R.id.orderCode)));
		ListView items = (ListView) sale.findViewById(R.id.skuListView);
		assertEquals(1, items.getAdapter().getCount());
		assertEquals("2.0", text(items.getAdapter().getView(0, null, items).findViewById(R.id.qty)));
	}

	/** A page of the list: whether 加载上一页 and 加载下一页 show, and the quantities of its first and last lines. */
	private static void assertPage(ListView lines, boolean last, String firstQty, String lastQty, boolean next) {
		// The link rows are always at 0 and count − 1, and only their visibility changes; lines
		// fill positions 1 to count − 2.
		int count = lines.getAdapter().getCount();
		assertEquals(Arrays.asList(last, firstQty, lastQty, next), Arrays.asList(
				pageLink(lines, 0, "加载上一页"),
				text(lines.getAdapter().getView(1, null, lines).findViewById(R.id.qty)),
				text(lines.getAdapter().getView(count - 2, null, lines).findViewById(R.id.qty)),
				pageLink(lines, count - 1, "加载下一页")));
	}

	private static boolean pageLink(ListView lines, int position, String text) {
		View link = lines.getAdapter().getView(position, null, lines).findViewById(R.id.pageText);
		assertEquals(text, text(link));
		return link.getVisibility() == View.VISIBLE;
	}

	/** The test's own sales order of the contact, with lines of quantity 1, 2, ... (too many lines to enter by hand), validated or not. */
	private static String order(CustomerSaleActivity sale, String conno, int lines, boolean valid) {
		StringBuilder items = new StringBuilder();
		for (int i = 1; i <= lines; i++) {
			items.append(i == 1 ? "" : ",").append("{\"skuno\":\"S003\",\"skuName\":\"吡虫啉\",\"salUnit\":\"瓶\",\"qty\":").append(i).append("}");
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("conno", conno);
		params.put("orgCode", "01");
		params.put("subItems", "{\"items\":[" + items + "]}");
		String docode = Host.request(sale, "customerOrderAdd.action", params).getString("docode");
		// Validation is a separate request after the add.
		if (valid) {
			Host.request(sale, "customerOrderValid.action", Collections.singletonMap("docode", docode));
		}
		return docode;
	}

	/** The lines and sums of the note above: 145×3 at 95% and 11.5×2 at 95%, less 35.1 on the whole note. */
	private static void assertNote(CustomerSaleActivity sale) {
		// 145 × 95% = 137.75, × 3 = 413.25, with 21.75 off; 11.5 × 95% = 10.925, × 2 = 21.85, with
		// 1.15 off; 413.25 + 21.85 = 435.1, less 35.1 = 400.
		ListView items = (ListView) sale.findViewById(R.id.skuListView);
		assertLine(items, 0, "复合肥45%", "3.0", "137.75", "413.25", "21.75");
		assertLine(items, 1, "吡虫啉", "2.0", "10.925", "21.85", "1.15");
		assertEquals("[C002]丰收合作社", text(sale.findViewById(R.id.conno).findViewById(R.id.display)));
		assertEquals("435.1", text(sale.findViewById(R.id.salesAmt)));
		assertEquals("35.1", text(Host.number(sale.getWindow().getDecorView(), R.id.disAmt)));
		assertEquals("400", text(sale.findViewById(R.id.totalAmt)));
	}

	private static void assertLine(ListView items, int position, String skuName, String qty, String price, String amt, String disAmt) {
		View row = items.getAdapter().getView(position, null, items);
		assertEquals(Arrays.asList(skuName, "总部仓库", qty, price, amt, disAmt),
				Arrays.asList(text(row.findViewById(R.id.skuName)), text(row.findViewById(R.id.whName)), text(row.findViewById(R.id.qty)),
						text(row.findViewById(R.id.price)), text(row.findViewById(R.id.amt)), text(row.findViewById(R.id.disAmt))));
	}

	/** The camera's decoded code handed to the scan screen (no camera frames under Robolectric); its result dialog. */
	private static Dialog scan(ZxingProductActivity scan, String code) throws Exception {
		// Kept so the wait needs a new dialog; the second scan must not pass on the first one's
		// dialog.
		Dialog before = ShadowDialog.getLatestDialog();
		// The method is private and looked up by name, so renaming it fails here.
		Method decoded = ZxingProductActivity.class.getDeclaredMethod("setZxingStrForResult", String.class);
		decoded.setAccessible(true);
		decoded.invoke(scan, code);
		Host.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ZxingProductResultDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		return (ZxingProductResultDialog) ShadowDialog.getLatestDialog();
	}

	/** Waits for a message dialog (not a wait dialog) shown after the one given. */
	private static AlertDialog alert(AlertDialog before) {
		// The message check leaves out dialogs that have no message.
		Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing() && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null);
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(before, shown);
		return shown;
	}
}
