package com.privito.dbAppLZZ4Android.activity.docManager;

import static com.privito.dbAppLZZ4Android.Host.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerSaleActivity;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 送货单商品行对话框：改数量、单价、折扣、折让时金额按十进制精确重算；数字框只在用户录入时通知
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerSaleSkuDialogTest {

	/** 1.1×3 得 3.3、95 折得 1.045/3.135/0.165（无浮点误差）；折让超出金额按金额封顶，折让 0.33 反算 90 折；两行 2.97+0.3 合计 3.27 */
	@Test
	public void lineAmountsAreRecomputedExactly() {
		// Each step below depends on the previous one, so the customer and the warehouse are
		// chosen before the line dialog opens.
		CustomerSaleActivity sale = SaleSteps.open();
		Host.choose(sale.findViewById(R.id.conno), "绿源农资店");
		Host.choose(sale.findViewById(R.id.whno), "总部仓库");
		Dialog line = SaleSteps.line(sale, "吡虫啉");
		// The product's own price of 12 and the full discount of 100 show before any edit.
		assertEquals(Arrays.asList("12", "100"), fields(line, R.id.oriSalesPrice, R.id.discount));

		type(line, R.id.oriSalesPrice, "1.1");
		type(line, R.id.qty, "3");
		// 1.1 × 3 gives exactly 3.3. With no discount, the sale price equals the original price
		// and the allowance is 0.
		assertEquals(Arrays.asList("3.3", "1.1", "3.3", "0"), fields(line, R.id.oriSalesAmt, R.id.salesPrice, R.id.salesAmt, R.id.disAmt));
		type(line, R.id.discount, "95");
		// At 95: 1.1 × 0.95 = 1.045, then × 3 = 3.135, and 3.3 − 3.135 = 0.165.
		assertEquals(Arrays.asList("1.045", "3.135", "0.165"), fields(line, R.id.salesPrice, R.id.salesAmt, R.id.disAmt));
		type(line, R.id.disAmt, "5");
		// An allowance of 5 is more than the 3.3 amount, so it is capped at 3.3. That leaves
		// amount, price and discount at 0.
		assertEquals(Arrays.asList("3.3", "0", "0", "0"), fields(line, R.id.disAmt, R.id.salesAmt, R.id.salesPrice, R.id.discount));
		type(line, R.id.disAmt, "0.33");
		// 3.3 − 0.33 = 2.97, and 2.97 / 3 = 0.99. Then 0.99 / 1.1 gives a discount of 90.
		assertEquals(Arrays.asList("2.97", "0.99", "90"), fields(line, R.id.salesAmt, R.id.salesPrice, R.id.discount));
		Host.click(line.findViewById(R.id.saveButton));

		Host.choose(line.findViewById(R.id.skuno), "吡虫啉");
		// The dialog stays open after saving. This waits for the product's price 12 to load, so
		// the price typed next comes after it.
		Host.idleUntil(() -> text(line.findViewById(R.id.oriSalesPrice)).equals("12"));
		type(line, R.id.oriSalesPrice, "0.1");
		type(line, R.id.qty, "3");
		assertEquals(Arrays.asList("0.3", "0.3"), fields(line, R.id.oriSalesAmt, R.id.salesAmt));
		Host.click(line.findViewById(R.id.saveButton));
		line.cancel();
		// The two lines add up: 2.97 + 0.3 = 3.27, in both the sale amount and the total.
		assertEquals("3.27", text(sale.findViewById(R.id.salesAmt)));
		assertEquals("3.27", text(sale.findViewById(R.id.totalAmt)));
	}

	/** 数字框：程序设值不通知，用户录入通知旧值和新值，超过上限按上限 */
	@Test
	public void numberFieldNotifiesOnlyUserEdits() {
		View layout = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.customer_sale_sku_view, null);
		NumberEditText qty = (NumberEditText) layout.findViewById(R.id.qty);
		List<Number> changes = new ArrayList<Number>();
		qty.setOnChangedListener((oldValue, newValue) -> changes.addAll(Arrays.asList(oldValue, newValue)));

		// Setting the value from code must not reach the listener.
		qty.setValue(5);
		assertEquals("5", text(qty));
		assertEquals(5.0, qty.getValue());
		assertEquals(Arrays.asList(), changes);

		// setText counts as a user entry, so the old and new values are both reported.
		qty.setText("7");
		assertEquals(Arrays.asList(5.0, 7.0), changes);

		qty.setMaxValue(10);
		// 12 is over the maximum of 10, so it is held at 10 and reported as 7 to 10.
		qty.setText("12");
		assertEquals("10", text(qty));
		assertEquals(Arrays.asList(5.0, 7.0, 7.0, 10.0), changes);
	}

	/** A user's entry in the dialog's number field. */
	private static void type(Dialog line, int id, String value) {
		((EditText) line.findViewById(id)).setText(value);
	}

	/**
	 * The fields' texts, in the order the ids are given.
	 */
	private static List<String> fields(Dialog line, int... ids) {
		List<String> texts = new ArrayList<String>();
		for (int id : ids) {
			texts.add(text(line.findViewById(id)));
		}
		return texts;
	}
}
