package com.privito.dbAppLZZ4Android.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportListActivityTest {

	/** 报表中心的十张报表：点列表行打开同名报表，（条件菜单打开的按查询后）显示服务端的行 */
	@Test
	public void everyReportOpensAndShowsRows() {
		String[] cells = {"2024-05-02", "复合肥45%", "绿源农资店", "尿素", "张三", "5700.0", "差旅费", "丰收合作社", "2024年5月",
				"良渚街道港南路1号"};
		ListView reports = (ListView) open(Host.login()).findViewById(R.id.listview);
		assertEquals(cells.length, reports.getCount());
		for (int i = 0; i < cells.length; i++) {
			Host.clickRow(reports, i);
			String name = ((TextView) reports.getChildAt(i - reports.getFirstVisiblePosition()).findViewById(R.id.reportName))
					.getText().toString();
			Activity report = Host.next();
			assertEquals(name, ((TextView) report.findViewById(R.id.headerbar_title)).getText().toString());
			View query = report.findViewById(R.id.btn_query);
			if (query.isShown()) {
				Host.click(query);
			}
			String cell = cells[i];
			Host.idleUntil(() -> Host.texts(report).contains(cell));
		}
	}

	/** 费用明细报表：超过一页时加载下一页；在条件菜单里填科目并查询，只剩该科目的行 */
	@Test
	public void feeReportPagesAndFilters() {
		ListView reports = (ListView) open(Host.login()).findViewById(R.id.listview);
		Host.clickRow(reports, 6);
		Activity report = Host.next();
		ListView rows = (ListView) report.findViewById(R.id.listview);
		Host.click(report.findViewById(R.id.btn_query));
		Host.idleUntil(() -> rows.getCount() == 50 + 2);
		assertFalse(report.findViewById(R.id.btn_query).isShown());
		assertTrue(Host.texts(report).contains("差旅费"));

		Host.clickRow(rows, rows.getCount() - 1);
		Host.idleUntil(() -> rows.getCount() == 1 + 2);
		assertTrue(Host.texts(report).containsAll(Arrays.asList("加载上一页", "2024-04-06", "90.0")));
		assertFalse(Host.texts(report).contains("加载下一页"));

		Host.click(report.findViewById(R.id.btn_menu));
		((EditText) report.findViewById(R.id.accCode)).setText("660102");
		Host.click(report.findViewById(R.id.btn_query));
		Host.idleUntil(() -> Host.texts(report).contains("差旅费"));
		assertEquals(1 + 2, rows.getCount());
		assertFalse(Host.texts(report).contains("运输费"));
		assertFalse(Host.texts(report).contains("加载下一页"));
	}

	private static Activity open(MainActivity main) {
		Host.click(Host.tile(main, "报表"));
		return Host.next();
	}
}
