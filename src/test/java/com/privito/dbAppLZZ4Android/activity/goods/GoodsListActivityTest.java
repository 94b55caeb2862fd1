package com.privito.dbAppLZZ4Android.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.PageQueryAdapter;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

	/**
	 * The separator that follows each line of the operation results.
	 */
	private static final String LINE = "\r\n---------------------------------------\r\n";

	/** 产品列表：搜索加筛选菜单（停用）筛出自己的两条产品，多选启用后按“有效”可查到，再多选删除后查不到 */
	@Test
	public void batchEnableThenDeleteOfTwoRows() {
		MainActivity main = Host.login();
		String first = add(main, "批量启用品甲");
		String second = add(main, "批量启用品乙");
		GoodsListActivity list = openList(main);
		ListView rows = (ListView) list.findViewById(R.id.listview);
		((EditText) list.findViewById(R.id.searchtext_content)).setText("plqyp");
		filterValid(list, "停用");
		// The wrapping adapter also counts its header and footer rows, so 4 means two products.
		Host.idleUntil(() -> rows.getAdapter().getCount() == 4);
		// getItem runs on the wrapped adapter, so index 0 is the first product.
		assertEquals(first, adapter(rows).getItem(0).get(R.id.skuno));
		assertEquals(second, adapter(rows).getItem(1).get(R.id.skuno));

		batch(list, R.string.operator_enable, "1.执行成功，启用成功" + LINE + "2.执行成功，启用成功" + LINE);
		// Once enabled, the products no longer match 停用. Only the two extra rows are left.
		Host.idleUntil(() -> rows.getAdapter().getCount() == 2);
		// The footer bar is hidden once the batch operation ends.
		assertEquals(View.GONE, list.findViewById(R.id.footer_bar).getVisibility());
		filterValid(list, "有效");
		Host.idleUntil(() -> rows.getAdapter().getCount() == 4);

		batch(list, R.string.operator_delete, "1.执行成功，删除成功" + LINE + "2.执行成功，删除成功" + LINE);
		Host.idleUntil(() -> rows.getAdapter().getCount() == 2);
	}

	/** 首页先选登录部门（总部），打开“产品”磁贴，等列表加载 */
	static GoodsListActivity openList(MainActivity main) {
		Host.chooseLoginOrg("总部");
		Host.click(Host.tile(main, "产品"));
		GoodsListActivity list = (GoodsListActivity) Host.next();
		// Waits for the first page so that the queries after it start from a loaded list.
		Host.idleUntil(() -> adapter((ListView) list.findViewById(R.id.listview)).isLoaded());
		return list;
	}

	static PageQueryAdapter adapter(ListView rows) {
		return (PageQueryAdapter) ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
	}

	/** 筛选菜单里选择有效状态后查询，菜单收起 */
	private static void filterValid(GoodsListActivity list, String valid) {
		Host.click(list.findViewById(R.id.btn_menu));
		Host.choose(list.findViewById(R.id.valid), valid);
		Host.click(list.findViewById(R.id.btn_query));
		// The filter menu closes once the query runs.
		assertFalse(list.findViewById(R.id.btn_query).isShown());
	}

	/** 菜单选操作，勾选前两行并确定，看“操作结果”后确认 */
	private static void batch(GoodsListActivity list, int operator, String results) {
		ListView rows = (ListView) list.findViewById(R.id.listview);
		shadowOf(list).clickMenuItem(operator);
		assertEquals(View.VISIBLE, list.findViewById(R.id.footer_bar).getVisibility());
		// Position 0 is the header row, so 1 and 2 are the first two products.
		Host.clickRow(rows, 1);
		Host.clickRow(rows, 2);
		Host.click(list.findViewById(R.id.btn_right2));
		// A ProgressDialog is also an AlertDialog. It is skipped, and the wait continues until the
		// shown dialog is titled 操作结果.
		Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& "操作结果".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(results, shadowOf(result).getMessage().toString());
		// The negative button confirms the results.
		result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
	}

	/** 本测试自己的停用产品（没有新增产品的界面，经应用的请求库直接新增；服务端生成编码） */
	private static String add(MainActivity main, String skuName) {
		Map<String, Object> record = new HashMap<String, Object>();
		record.put("skuName", skuName);
		record.put("pyCode", "plqyp");
		record.put("orgCode", "01");
		record.put("skuType", 1);
		// Added with valid 0, which the 停用 filter finds.
		record.put("valid", 0);
		return Host.request(main, "skuAdd.action", record).getString("skuno");
	}
}
