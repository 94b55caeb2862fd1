package com.privito.dbAppLZZ4Android.activity.goods;

import static com.privito.dbAppLZZ4Android.Host.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each test logs in and searches again, so it does not depend on state left by another test.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsViewActivityTest {

	/** 列表点一行产品：详情显示服务端资料，再进价格、包装价格、证件、扩展信息各页 */
	@Test
	public void rowOpensViewAndItsPages() {
		// The values below are the server's data for the product in the second search row.
		GoodsViewActivity view = openView("fhf");
		assertEquals("S001", text(view, R.id.skuno));
		assertEquals("复合肥45%", text(view, R.id.skuName));
		assertEquals("50kg", text(view, R.id.spec));
		assertEquals("山东临沭", text(view, R.id.place));
		assertEquals("是", text(view, R.id.isPur));
		assertEquals("1吨=20袋", text(view, R.id.unit_desc));
		assertEquals("防潮存放", text(view, R.id.notes));

		Activity price = page(view, R.id.priceInfo, GoodsViewPriceInfoActivity.class);
		assertEquals("袋", text(price, R.id.salUnit));
		assertEquals("150.0", text(price, R.id.salePrice));
		assertEquals("145.0", text(price, R.id.salePrice1));
		assertEquals("142.0", text(price, R.id.memberPrice));
		assertEquals("120.0", text(price, R.id.purPrice));

		Activity packages = page(view, R.id.packagePrice, GoodsViewPackagePriceActivity.class);
		ListView packageRows = (ListView) packages.findViewById(R.id.listview);
		assertEquals(2, packageRows.getAdapter().getCount());
		// Row index 1 is the second package row, the ton, whose quantity of 20 matches the unit
		// description "1吨=20袋".
		View ton = packageRows.getAdapter().getView(1, null, packageRows);
		assertEquals("吨", ((TextView) ton.findViewById(R.id.salUnit)).getText().toString());
		assertEquals("20.0", ((TextView) ton.findViewById(R.id.packageQty)).getText().toString());
		assertEquals("2900.0", ((TextView) ton.findViewById(R.id.salePrice)).getText().toString());

		Activity credentials = page(view, R.id.credentialsInfo, GoodsViewCredentialsInfoActivity.class);
		ListView credentialRows = (ListView) credentials.findViewById(R.id.listview);
		assertEquals(1, credentialRows.getAdapter().getCount());
		View licence = credentialRows.getAdapter().getView(0, null, credentialRows);
		assertEquals("鲁农肥(2020)准字0001号", ((TextView) licence.findViewById(R.id.docno)).getText().toString());
		assertEquals("肥料登记证", ((TextView) licence.findViewById(R.id.docName)).getText().toString());

		Activity extension = page(view, R.id.extensionInfo, GoodsViewExtensionInfoActivity.class);
		assertEquals("GB15063-2009", text(extension, R.id.sayno));
		assertEquals("13.0", text(extension, R.id.inTax));
		assertEquals("否", text(extension, R.id.isShelfLife));
		assertEquals("M-0001", text(extension, R.id.manuno));
	}

	/** 运费页按数据里的费率计算运费（按体积 120 元/立方米，按重量 0.5 元/公斤，尺寸为厘米）；没有运费类型时显示服务端的拒绝原因 */
	@Test
	public void transFeeComputedFromTheRates() {
		GoodsViewActivity view = openView("bcl");
		Activity trans = page(view, R.id.transInfo, GoodsViewTransInfoActivity.class);
		// A new page starts with the volume rate selected, and the spinner widget shows its choice
		// in its display child.
		assertEquals("按体积", ((TextView) trans.findViewById(R.id.transFeeType).findViewById(R.id.display)).getText().toString());
		Host.click(trans.findViewById(R.id.btn_cal_transFee));
		// The fee arrives after a request, so the test waits until the field is no longer empty.
		Host.idleUntil(() -> text(trans, R.id.calTransFeePrice).length() > 0);
		assertEquals("3.6", text(trans, R.id.calTransFeePrice));

		Host.choose(trans.findViewById(R.id.transFeeType), "按重量");
		((EditText) trans.findViewById(R.id.packageWeight)).setText("12");
		Host.click(trans.findViewById(R.id.btn_cal_transFee));
		// By weight: 12 kg × 0.5 元/kg = 6.0.
		Host.idleUntil(() -> text(trans, R.id.calTransFeePrice).equals("6.0"));

		// Earlier toasts are read and dropped here, so the list below holds only the toasts from
		// this calculation.
		Host.toasts();
		// The image button opens a dialog whose negative button leaves the freight type empty.
		Host.click(trans.findViewById(R.id.transFeeType).findViewById(R.id.imageButton));
		Host.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		Host.click(trans.findViewById(R.id.btn_cal_transFee));
		List<String> toasts = new ArrayList<String>();
		// addAll returns false while no toast has come, so the wait ends at the first toasts.
		Host.idleUntil(() -> toasts.addAll(Host.toasts()));
		assertEquals(Arrays.asList("运费类型不存在："), toasts);
		// A refused calculation leaves the last fee in place.
		assertEquals("6.0", text(trans, R.id.calTransFeePrice));
	}

	/** 登录后打开产品列表，按拼音码搜索并点第一行，等详情加载 */
	private static GoodsViewActivity openView(String pyCode) {
		GoodsListActivity list = GoodsListActivityTest.openList(Host.login());
		ListView rows = (ListView) list.findViewById(R.id.listview);
		((EditText) list.findViewById(R.id.searchtext_content)).setText(pyCode);
		Host.click(list.findViewById(R.id.btn_search));
		// The wait needs exactly three rows; the second row (index 1) is then opened.
		Host.idleUntil(() -> rows.getAdapter().getCount() == 3);
		Host.clickRow(rows, 1);
		GoodsViewActivity view = (GoodsViewActivity) Host.next();
		// The detail data loads after the screen opens, so the test waits for the name to appear.
		Host.idleUntil(() -> text(view, R.id.skuName).length() > 0);
		return view;
	}

	/** 点详情页上的一项，打开它的页面 */
	private static Activity page(GoodsViewActivity view, int item, Class<? extends Activity> type) {
		Host.click(view.findViewById(item));
		Activity page = Host.next();
		// Each item must open its own page class, not just any activity.
		assertEquals(type, page.getClass());
		return page;
	}
}
