package com.privito.dbAppLZZ4Android.activity.docManager;

import static com.privito.dbAppLZZ4Android.Host.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerSaleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 单据管理：列出有录入界面的单据类型，点选后带着所选客户进入该单据的录入界面
 */
@RunWith(RobolectricTestRunner.class)
public class DocMangerActivityTest {

	/** 客户详情点“下单”：单据管理只列出有录入界面的单据（采购订单不在其中），点送货单进入送货单，客户已带入 */
	@Test
	public void docTypeOpensItsEntryScreenWithTheContact() {
		Host.click(Host.tile(SaleSteps.home(), "客户管理"));
		Activity contacts = Host.next();
		ListView contactList = (ListView) contacts.findViewById(R.id.listview);
		Host.clickRow(contactList, Host.row(contactList, "丰收合作社"));
		Activity contact = Host.next();
		Host.idleUntil(() -> text(contact.findViewById(R.id.conName)).equals("丰收合作社"));
		Host.click(contact.findViewById(R.id.btn_place_order));

		// 下单 on the contact opens 单据管理 directly, not through the home tile.
		DocMangerActivity docs = (DocMangerActivity) Host.next();
		assertEquals("单据管理", text(docs.findViewById(R.id.headerbar_title)));
		ListView types = (ListView) docs.findViewById(R.id.listview);
		Host.clickRow(types, Host.row(types, "送货单"));
		// Only types with an entry screen are listed, so 采购订单 is absent.
		assertEquals(Arrays.asList("送货单", "销售订单", "销售退货单", "销售换货单", "收款单", "现金银行互转", "现金费用单", "预收款单", "预收款减少单"),
				typeNames(types));

		CustomerSaleActivity sale = (CustomerSaleActivity) Host.next();
		assertEquals("送货单管理", text(sale.findViewById(R.id.headerbar_title)));
		// The contact from the detail screen is carried into the delivery note as [code]name.
		assertEquals("[C002]丰收合作社", text(sale.findViewById(R.id.conno).findViewById(R.id.display)));
	}

	/** The document type names the list shows, in order. */
	private static List<String> typeNames(ListView types) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < types.getAdapter().getCount(); i++) {
			View row = types.getAdapter().getView(i, null, types).findViewById(R.id.docTypeName);
			// Rows drawn without a docTypeName view are skipped, so only type names are collected.
			if (row != null) {
				names.add(text(row));
			}
		}
		return names;
	}
}
