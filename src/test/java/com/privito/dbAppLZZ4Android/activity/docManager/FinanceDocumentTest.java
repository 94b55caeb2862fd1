package com.privito.dbAppLZZ4Android.activity.docManager;

import static com.privito.dbAppLZZ4Android.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 收款单、现金银行互转、现金费用单、预收款单、预收款减少单：从单据管理进入，填写金额后保存并核实，再按编号打开查看
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceDocumentTest {

	/**
	 * 收款单：列出客户已核实送货单未收的部分，收现金后整笔分配给送货单，再改为分配 3000；余额未分配完时先确认；重新打开，收款和分配都在（分配的送货单仍勾选），
	 * 送货单未收的只剩 200
	 */
	@Test
	public void receiptIsAllocatedSavedValidatedAndViewed() {
		AbstractDocumentActivity receive = DocumentFlow.open("收款单");
		assertEquals("收款单管理", text(receive, R.id.headerbar_title));
		Host.choose(receive.findViewById(R.id.conno), "绿源农资店");
		// 3500 is received in cash.
		DocumentFlow.amount(receive, R.id.payListView, "现金", "3500");
		ListView docs = (ListView) receive.findViewById(R.id.orderListView);
		// Ticking the delivery note allocates its open 3200, which leaves 3500 − 3200 = 300.
		Host.clickRow(docs, Host.row(docs, "CS20240415001"));
		assertEquals("3200", text(receive, R.id.payaccblcAmt));
		assertEquals("300", text(receive, R.id.purretAmt));
		DocumentFlow.amount(receive, R.id.payListView, "现金", "3000");
		// Cutting the cash to 3000, below the 3200 already allocated, is refused with a toast.
		assertEquals(Arrays.asList("更改支付金额失败！"), Host.toasts());
		// The allocation drops to 3000, which leaves 3500 − 3000 = 500 unallocated.
		DocumentFlow.amount(receive, R.id.orderListView, "CS20240415001", R.id.recaccAmt, "3000");
		assertEquals("500", text(receive, R.id.purretAmt));

		Host.click(receive.findViewById(R.id.saveValidButton));
		// Because 500 is still unallocated, the app asks before saving, and the positive button
		// continues.
		Host.click(DocumentFlow.message("可分配额度有剩余，是否继续？").getButton(DialogInterface.BUTTON_POSITIVE));
		Activity view = DocumentFlow.validatedAndView(receive);
		Host.click(view.findViewById(R.id.saveButton));
		// Saving the reopened receipt asks again before the server refuses it.
		Host.click(DocumentFlow.message("可分配额度有剩余，是否继续？").getButton(DialogInterface.BUTTON_POSITIVE));
		DocumentFlow.refused(view);
		assertTrue(text(view, R.id.docode).matches("R\\d{11}"));
		List<String> texts = Host.texts(view);
		assertTrue(texts.contains("[C001]绿源农资店"));
		assertEquals("3500", text(view, R.id.totalAmt));
		// The allocation loads after the document, so this waits for it.
		Host.idleUntil(() -> "3000".equals(text(view, R.id.payaccblcAmt)));
		assertEquals("500", text(view, R.id.purretAmt));
		ListView open = (ListView) view.findViewById(R.id.orderListView);
		// The note still has 3200 − 3000 = 200 open. It stays ticked.
		assertEquals("200.0", text(Host.shownRow(open, "CS20240415001").findViewById(R.id.docSalesamt)));
		assertTrue(((CheckBox) Host.shownRow(open, "CS20240415001").findViewById(R.id.checkStatus)).isChecked());
	}

	/** 现金银行互转：从现金转入农业银行，保存核实后重新打开，转入转出金额都在 */
	@Test
	public void cashBankTransferIsSavedValidatedAndViewed() {
		AbstractDocumentActivity transfer = DocumentFlow.open("现金银行互转");
		assertEquals("提现转账单管理", text(transfer, R.id.headerbar_title));
		DocumentFlow.amount(transfer, R.id.accListView, "农业银行", "500");
		// The transfer balances, with 500 in and 500 out.
		DocumentFlow.amount(transfer, R.id.payListView, "现金", "500");

		Activity view = DocumentFlow.saveValidAndView(transfer);
		assertTrue(text(view, R.id.docode).matches("CB\\d{11}"));
		Host.idleUntil(() -> "500".equals(text(view, R.id.accFinsAmt)) && "500".equals(text(view, R.id.payFinsAmt)));
	}

	/** 现金费用单：填运输费，保存核实后重新打开，费用和合计都在 */
	@Test
	public void cashFeeIsSavedValidatedAndViewed() {
		AbstractDocumentActivity fee = DocumentFlow.open("现金费用单");
		assertEquals("现金费用单", text(fee, R.id.headerbar_title));
		DocumentFlow.amount(fee, R.id.listview, "运输费", "120");
		assertEquals("120", text(fee, R.id.totalAmt));

		Activity view = DocumentFlow.saveValidAndView(fee);
		assertTrue(text(view, R.id.docode).matches("CF\\d{11}"));
		assertEquals("120", text(view, R.id.totalAmt));
	}

	/** 预收款单：选客户带出其预收余额，收现金，保存核实后重新打开，客户和收款都在，预收加上了这笔 */
	@Test
	public void advanceReceiptIsSavedValidatedAndViewed() {
		AbstractDocumentActivity adv = DocumentFlow.open("预收款单");
		assertEquals("预收款单管理", text(adv, R.id.headerbar_title));
		Host.choose(adv.findViewById(R.id.conno), "绿源农资店");
		// The customer's advance balance before this receipt.
		assertEquals("1000", text(adv, R.id.recadvAmt));
		DocumentFlow.amount(adv, R.id.payListView, "现金", "800");
		assertEquals("800", text(adv, R.id.payRecAmt));

		Activity view = DocumentFlow.saveValidAndView(adv);
		assertTrue(text(view, R.id.docode).matches("AR\\d{11}"));
		assertTrue(Host.texts(view).contains("[C001]绿源农资店"));
		// 1000 + 800 = 1800.
		assertEquals("1800", text(view, R.id.recadvAmt));
		assertEquals("800", text(view, R.id.payRecAmt));
	}

	/** 预收款减少单：选客户，从农业银行退回，保存核实后重新打开，客户和金额都在；再选这个客户，预收余额少了这笔 */
	@Test
	public void advanceReceiptDecreaseIsSavedValidatedAndViewed() {
		AbstractDocumentActivity dec = DocumentFlow.open("预收款减少单");
		assertEquals("预收款减少单管理", text(dec, R.id.headerbar_title));
		Host.choose(dec.findViewById(R.id.conno), "绿源农资店");
		DocumentFlow.amount(dec, R.id.payListView, "农业银行", "300");

		Activity view = DocumentFlow.saveValidAndView(dec);
		assertTrue(text(view, R.id.docode).matches("ARD\\d{11}"));
		assertTrue(Host.texts(view).contains("[C001]绿源农资店"));
		assertEquals("300", text(view, R.id.payRecAmt));
		// A new, empty document. Choosing the customer again shows the advance balance now held.
		Activity next = Host.open(new Intent(view, view.getClass()));
		Host.choose(next.findViewById(R.id.conno), "绿源农资店");
		// 1000 less the 300 refunded.
		assertEquals("700", text(next, R.id.recadvAmt));
	}
}
