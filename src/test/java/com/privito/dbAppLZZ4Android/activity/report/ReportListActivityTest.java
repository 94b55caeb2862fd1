package com.privito.dbAppLZZ4Android.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.PageQueryAdapter;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;
import com.privito.dbAppLZZ4Android.widget.datePick.DatePickText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportListActivityTest {

	/** 报表中心的十张报表：点列表行打开同名报表，在条件菜单里选上示例单据的日期并查询，显示由它们算出的行 */
	@Test
	public void everyReportOpensAndShowsRows() {
		// Each entry is a from date, a to date and a text the results must contain. An empty date
		// keeps the report's default. The entries follow the order of the report list.
		String[][] reports = {{"", "2024-05-02", "2024-05-02"}, {"2024-04-01", "2024-05-31", "复合肥45%"}, {"2024-04-01", "2024-05-31", "绿源农资店"},
				{"", "", "尿素"}, {"2024-04-01", "2024-05-31", "张三"}, {"2024-04-01", "2024-05-31", "5700.0"}, {"2024-04-01", "2024-05-31", "差旅费"},
				{"", "", "丰收合作社"}, {"2024-04-01", "2024-05-31", "2024年5月"}, {"2024-04-15", "", "良渚街道港南路1号"}};
		ListView list = (ListView) open(Host.login()).findViewById(R.id.listview);
		assertEquals(reports.length, list.getCount());
		for (int i = 0; i < reports.length; i++) {
			Host.clickRow(list, i);
			// Child indexes are relative to the first visible row.
			String name = ((TextView) list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(R.id.reportName)).getText().toString();
			Activity report = Host.next();
			assertEquals(name, ((TextView) report.findViewById(R.id.headerbar_title)).getText().toString());
			query(report, reports[i][0], reports[i][1]);
			String cell = reports[i][2];
			Host.idleUntil(() -> Host.texts(report).contains(cell));
		}
	}

	/** 费用明细报表：只列出日期范围内、所选职员（默认登录的职员）已核实费用单的行；再在条件菜单里填科目并查询，只剩该科目的行 */
	@Test
	public void feeReportFiltersByDateStaffAndAccount() {
		ListView reports = (ListView) open(Host.login()).findViewById(R.id.listview);
		// Row 6 is the same report as the seventh entry above.
		Host.clickRow(reports, 6);
		Activity report = Host.next();
		query(report, "2024-04-01", "2024-05-31");
		// 90.0 and 300.0 fall within the dates; 120.0 must be left out.
		Host.idleUntil(() -> Host.texts(report).containsAll(Arrays.asList("90.0", "300.0")));
		assertFalse(Host.texts(report).contains("120.0"));
		// Narrowing the dates to May drops the 90.0 row.
		query(report, "2024-05-01", "2024-05-31");
		Host.idleUntil(() -> !Host.texts(report).contains("90.0"));
		assertTrue(Host.texts(report).contains("300.0"));

		((EditText) report.findViewById(R.id.accCode)).setText("660101");
		// The account code typed above stays in the menu for this query.
		query(report, "2024-04-01", "2024-05-31");
		Host.idleUntil(() -> Host.texts(report).contains("90.0"));
		assertFalse(Host.texts(report).contains("差旅费"));
	}

	private static Activity open(MainActivity main) {
		Host.click(Host.tile(main, "报表"));
		return Host.next();
	}

	/**
	 * Chooses the dates in the report's condition menu (where it has them) and queries. A report whose menu is closed has
	 * already queried (at its start with its own defaults): that answer is waited for, so that it can't come after this one.
	 */
	private static void query(Activity report, String from, String to) {
		if (!report.findViewById(R.id.btn_query).isShown()) {
			ListView rows = (ListView) report.findViewById(R.id.listview);
			Host.idleUntil(() -> ((PageQueryAdapter) ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter()).isLoaded());
			// Opening the menu brings up btn_query and the date fields.
			Host.click(report.findViewById(R.id.btn_menu));
		}
		// Dates left empty keep the report's own values.
		if (!from.isEmpty()) {
			((DatePickText) report.findViewById(R.id.bdate)).setValue(from);
		}
		if (!to.isEmpty()) {
			((DatePickText) report.findViewById(R.id.edate)).setValue(to);
		}
		Host.click(report.findViewById(R.id.btn_query));
	}
}
