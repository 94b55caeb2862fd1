package com.privito.dbAppLZZ4Android.activity.contact;

import static com.privito.dbAppLZZ4Android.Host.text;
import static com.privito.dbAppLZZ4Android.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.PageQueryAdapter;
import com.privito.dbAppLZZ4Server.transport.valueObject.queryValueObject.QueryResultValueObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactEditActivityTest {

	/** 列表右上角新增客户（折扣留空）：拼音码由名称生成（张三 → zs）并存到服务端，详情页可见；再从详情页修改，返回后显示新值 */
	@Test
	public void addMakesPinyinCodeThenEditFromView() {
		ContactListActivity list = ContactListActivityTest.openList(Host.login());
		Host.click(list.findViewById(R.id.btn_right));
		ContactEditActivity add = (ContactEditActivity) Host.next();
		assertEquals("新增往来单位", text(add, R.id.headerbar_title));
		type(add, R.id.conno, "T2101");
		type(add, R.id.conName, "张三");
		Host.choose(add.findViewById(R.id.conType), "客户");
		Host.choose(add.findViewById(R.id.priceType), "批发价1");
		Host.choose(add.findViewById(R.id.taxType), "含税");
		type(add, R.id.mobile, "13700000001");
		type(add, R.id.recacccapsAmt, "20000");
		type(add, R.id.payacccapsAmt, "0");
		// Left empty on purpose: saving must accept a blank discount.
		type(add, R.id.discount, "");
		Host.click(add.findViewById(R.id.btn_right));
		// Wait until the screen closes; only then is the toast there to check.
		Host.idleUntil(add::isFinishing);
		assertEquals(Arrays.asList("新增成功"), Host.toasts());
		// Robolectric does not hand a finished screen's result back by itself.
		Host.result(list, add);

		ListView rows = (ListView) list.findViewById(R.id.listview);
		Host.idleUntil(() -> row(rows, "T2101") > 0);
		// Kept to tell when the search is done: by then the adapter holds a different result
		// object.
		QueryResultValueObject unfiltered = ContactListActivityTest.adapter(rows).getQueryResult();
		// Searching zs finds the row only through the pinyin code made from 张三.
		type(list, R.id.searchtext_content, "zs");
		Host.click(list.findViewById(R.id.btn_search));
		Host.idleUntil(() -> ContactListActivityTest.adapter(rows).getQueryResult() != unfiltered);
		Host.clickRow(rows, row(rows, "T2101"));
		ContactViewActivity view = (ContactViewActivity) Host.next();
		Host.idleUntil(() -> text(view, R.id.conName).length() > 0);
		assertEquals("张三", text(view, R.id.conName));
		assertEquals("zs", text(view, R.id.pyCode));
		assertEquals("批发价1", text(view, R.id.priceType));
		assertEquals("13700000001", text(view, R.id.mobile));

		Host.click(view.findViewById(R.id.btn_right));
		ContactEditActivity edit = (ContactEditActivity) Host.next();
		assertEquals("修改往来单位", text(edit, R.id.headerbar_title));
		// The code is fixed once saved: the field is disabled when editing.
		assertFalse(edit.findViewById(R.id.conno).isEnabled());
		assertEquals("张三", text(edit, R.id.conName));
		type(edit, R.id.mobile, "13700000002");
		Host.click(edit.findViewById(R.id.btn_right));
		Host.idleUntil(edit::isFinishing);
		assertEquals(Arrays.asList("修改成功"), Host.toasts());
		Host.result(view, edit);
		Host.idleUntil(() -> text(view, R.id.mobile).equals("13700000002"));
		assertEquals("zs", text(view, R.id.pyCode));
		assertEquals("批发价1", text(view, R.id.priceType));
	}

	/** 必填项为空时不保存：按顺序提示第一项为空的名称，页面不关闭 */
	@Test
	public void blankRequiredFieldsAreRefused() {
		ContactListActivity list = ContactListActivityTest.openList(Host.login());
		Host.click(list.findViewById(R.id.btn_right));
		ContactEditActivity add = (ContactEditActivity) Host.next();

		Host.click(add.findViewById(R.id.btn_right));
		assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
		type(add, R.id.conName, "空项测试");
		Host.click(add.findViewById(R.id.btn_right));
		assertEquals("类型不能为空", ShadowToast.getTextOfLatestToast());
		Host.choose(add.findViewById(R.id.conType), "客户");
		// Price and tax type are chosen too, so the next blank in order is the receivable limit.
		Host.choose(add.findViewById(R.id.priceType), "零售价");
		Host.choose(add.findViewById(R.id.taxType), "不含税");
		Host.click(add.findViewById(R.id.btn_right));
		assertEquals("应收账款上限不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(add.findViewById(R.id.recacccapsAmt).hasFocus());
		assertFalse(add.isFinishing());
		assertTrue(Host.toasts().isEmpty());
	}

	/** 列表中显示该编码的行（列表的位置，含表头行），没有时为 -1 */
	private static int row(ListView rows, String conno) {
		PageQueryAdapter adapter = ContactListActivityTest.adapter(rows);
		for (int i = 0; i < adapter.getCount(); i++) {
			if (conno.equals(adapter.getItem(i).get(R.id.conno))) {
				// Plus one for the header row at position 0 of the ListView. The -1 keeps the wait
				// in the first test going until the row is loaded.
				return i + 1;
			}
		}
		return -1;
	}
}
