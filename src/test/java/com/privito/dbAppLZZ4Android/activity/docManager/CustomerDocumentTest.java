package com.privito.dbAppLZZ4Android.activity.docManager;

import static com.privito.dbAppLZZ4Android.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.report.ReportStockSkucountActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 销售订单、销售退货单、销售换货单：从单据管理进入，填写并收付款后保存并核实，再按编号打开查看
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDocumentTest {

	/** 销售订单：批发价1客户的 95 折带入商品行，收全款，保存核实后重新打开，编号、客户、商品、金额和收款都在 */
	@Test
	public void salesOrderIsSavedValidatedAndViewed() {
		AbstractDocumentActivity order = DocumentFlow.open("销售订单");
		assertEquals("销售订单管理", text(order, R.id.headerbar_title));
		Host.choose(order.findViewById(R.id.conno), "丰收合作社");
		Host.click(order.findViewById(R.id.addSkuBatch1Button));
		Dialog sku = Host.shown(R.id.skuno);
		Host.choose(sku.findViewById(R.id.skuno), "复合肥45%");
		// The price loads after the product is chosen. The quantity is typed only once the price
		// is there, so the amount is computed from it.
		Host.idleUntil(() -> "145".equals(((TextView) sku.findViewById(R.id.oriSalesPrice)).getText().toString()));
		((EditText) sku.findViewById(R.id.qty)).setText("2");
		// 145 × 2 at 95% = 275.5.
		assertEquals("275.5", ((TextView) sku.findViewById(R.id.salesAmt)).getText().toString());
		Host.click(sku.findViewById(R.id.saveButton));
		sku.dismiss();
		assertEquals("275.5", text(order, R.id.salesAmt));
		DocumentFlow.payment(order, "现金");
		assertEquals("275.5", text(order, R.id.payRecAmt));

		Activity view = DocumentFlow.saveValidAndView(order);
		// CO followed by 11 digits; the server makes the code.
		assertTrue(text(view, R.id.docode).matches("CO\\d{11}"));
		List<String> texts = Host.texts(view);
		assertTrue(texts.contains("[C002]丰收合作社"));
		assertTrue(texts.contains("复合肥45%"));
		assertEquals("275.5", text(view, R.id.salesAmt));
		assertEquals("275.5", text(view, R.id.payRecAmt));
	}

	/** 销售退货单：选客户和仓库，退回三袋尿素并折让 20，退全款，保存核实后重新打开，退货额、折让、合计和退款都在；库存状况报表里尿素多了三袋 */
	@Test
	public void salesReturnIsSavedValidatedAndViewed() {
		AbstractDocumentActivity ret = DocumentFlow.open("销售退货单");
		assertEquals("销售退货单管理", text(ret, R.id.headerbar_title));
		Host.choose(ret.findViewById(R.id.conno), "绿源农资店");
		Host.choose(ret.findViewById(R.id.whno), "总部仓库");
		Host.click(ret.findViewById(R.id.addSkuBatch1Button));
		Dialog sku = Host.shown(R.id.skuno);
		Host.choose(sku.findViewById(R.id.skuno), "尿素");
		Host.idleUntil(() -> "100".equals(((TextView) sku.findViewById(R.id.oriSalesPrice)).getText().toString()));
		((EditText) sku.findViewById(R.id.qty)).setText("3");
		Host.click(sku.findViewById(R.id.saveButton));
		sku.dismiss();
		Host.number(ret.getWindow().getDecorView(), R.id.disAmt).setText("20");
		// 100 × 3, less the allowance of 20.
		assertEquals("280", text(ret, R.id.totalAmt));
		DocumentFlow.payment(ret, "现金");
		assertEquals("280", text(ret, R.id.payRecAmt));

		Activity view = DocumentFlow.saveValidAndView(ret);
		assertTrue(text(view, R.id.docode).matches("CR\\d{11}"));
		List<String> texts = Host.texts(view);
		assertTrue(texts.contains("[C001]绿源农资店"));
		assertTrue(texts.contains("尿素"));
		assertTrue(texts.contains("总部仓库"));
		// The return amount is before the allowance: 300 − 20 = 280.
		assertEquals("300", text(view, R.id.retAmt));
		assertEquals("20", Host.number(view.getWindow().getDecorView(), R.id.disAmt).getText().toString());
		assertEquals("280", text(view, R.id.totalAmt));
		assertEquals("280", text(view, R.id.payRecAmt));
		Activity stock = Host.open(new Intent(view, ReportStockSkucountActivity.class));
		// The seed stock of 5 plus the 3 returned gives 8.0.
		assertTrue(Host.texts(Host.shownRow((ListView) stock.findViewById(R.id.listview), "尿素")).contains("8.0"));
	}

	/** 销售换货单：收差额，换出超过库存时提示库存不足，确定后强制通过并核实；重新打开，换出、换入、差额和收款都在 */
	@Test
	public void salesExchangeShortOfStockIsForcedValidatedAndViewed() {
		AbstractDocumentActivity change = DocumentFlow.open("销售换货单");
		assertEquals("销售换货单管理", text(change, R.id.headerbar_title));
		Host.choose(change.findViewById(R.id.conno), "绿源农资店");
		Host.choose(change.findViewById(R.id.whno), "总部仓库");
		Host.click(change.findViewById(R.id.addSkuOut1Button));
		Dialog out = Host.shown(R.id.skuno);
		Host.choose(out.findViewById(R.id.skuno), "尿素");
		Host.idleUntil(() -> "100".equals(((TextView) out.findViewById(R.id.oriSalesPrice)).getText().toString()));
		((EditText) out.findViewById(R.id.qty)).setText("100");
		Host.click(out.findViewById(R.id.saveButton));
		out.dismiss();
		Host.click(change.findViewById(R.id.addSkuIn1Button));
		Dialog in = Host.shown(R.id.skuno);
		Host.choose(in.findViewById(R.id.skuno), "复合肥45%");
		Host.idleUntil(() -> "150".equals(((TextView) in.findViewById(R.id.oriSalesPrice)).getText().toString()));
		Host.click(in.findViewById(R.id.saveButton));
		in.dismiss();
		// 100 × 100 going out, less one bag of 复合肥45% at 150 coming in: 9850.
		assertEquals("9850", text(change, R.id.totalAmt));
		DocumentFlow.payment(change, "农业银行");
		assertEquals("9850", text(change, R.id.payRecAmt));

		Host.click(change.findViewById(R.id.saveValidButton));
		AlertDialog shortage = DocumentFlow.message("库存不足：S002 需要100 库存");
		// The positive button forces the document through.
		Host.click(shortage.getButton(DialogInterface.BUTTON_POSITIVE));
		Activity view = DocumentFlow.validatedAndView(change);
		// A validated document refuses another save.
		Host.click(view.findViewById(R.id.saveButton));
		DocumentFlow.refused(view);
		assertTrue(text(view, R.id.docode).matches("CC\\d{11}"));
		List<String> texts = Host.texts(view);
		assertTrue(texts.contains("[C001]绿源农资店"));
		assertTrue(texts.containsAll(Arrays.asList("尿素", "100.0", "复合肥45%")));
		assertEquals("10000", text(view, R.id.salesAmt));
		assertEquals("150", text(view, R.id.retAmt));
		assertEquals("9850", text(view, R.id.totalAmt));
		assertEquals("9850", text(view, R.id.payRecAmt));
	}

	/** 未选往来单位或没有商品明细时，保存和添加商品都被拒绝并提示 */
	@Test
	public void orderWithoutContactOrLinesIsRefused() {
		AbstractDocumentActivity order = DocumentFlow.open("销售订单");
		Host.click(order.findViewById(R.id.saveButton));
		Host.click(order.findViewById(R.id.addSkuBatch1Button));
		// Save and add-line both give the same refusal while no contact is chosen.
		assertEquals(Arrays.asList("请选择往来单位", "请选择往来单位"), Host.toasts());
		Host.choose(order.findViewById(R.id.conno), "丰收合作社");
		// With a contact but no lines, save-and-validate is refused too.
		Host.click(order.findViewById(R.id.saveValidButton));
		assertEquals(Arrays.asList("请至少添加一条商品明细"), Host.toasts());
	}
}
