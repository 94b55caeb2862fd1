package com.privito.dbAppLZZ4Android.activity.contact;

import static com.privito.dbAppLZZ4Android.Host.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactViewActivityTest {

	/** 列表里点一行客户：详情页显示服务端的资料（静态项显示名称），再进账款信息页 */
	@Test
	public void rowOpensViewAndItsCreditPage() {
		ContactListActivity list = ContactListActivityTest.openList(Host.login());
		ListView rows = (ListView) list.findViewById(R.id.listview);
		((EditText) list.findViewById(R.id.searchtext_content)).setText("lyn");
		Host.click(list.findViewById(R.id.btn_search));
		// 3 is the header, the one contact found by lyn, and the footer.
		Host.idleUntil(() -> rows.getAdapter().getCount() == 3);
		Host.clickRow(rows, 1);

		ContactViewActivity view = (ContactViewActivity) Host.next();
		// The details load after the screen opens; an empty name means they have not arrived yet.
		Host.idleUntil(() -> text(view, R.id.conName).length() > 0);
		assertEquals("C001", text(view, R.id.conno));
		assertEquals("绿源农资店", text(view, R.id.conName));
		assertEquals("lyn", text(view, R.id.pyCode));
		assertEquals("客户", text(view, R.id.conType));
		assertEquals("零售价", text(view, R.id.priceType));
		assertEquals("浙江省杭州市余杭区", text(view, R.id.area));
		assertEquals("[zhangsan]张三", text(view, R.id.busPsn));
		assertEquals("13900000001", text(view, R.id.mobile));

		Host.click(view.findViewById(R.id.contact_zkinfo));
		Activity credit = Host.next();
		assertEquals(ContactViewZkinfoActivity.class, credit.getClass());
		// Amounts are the seed data of C001, the same in every test because the server is reset at
		// each start; they show as doubles.
		assertEquals("3200.0", text(credit, R.id.recaccAmt));
		assertEquals("3200.0", text(credit, R.id.recaccblcAmt));
		assertEquals("1000.0", text(credit, R.id.recadvblcAmt));
		assertEquals("12800.0", text(credit, R.id.salesAmt));
		assertEquals("300.0", text(credit, R.id.salesretAmt));
	}
}
