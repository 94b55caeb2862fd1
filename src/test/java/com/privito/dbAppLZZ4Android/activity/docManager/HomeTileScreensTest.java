package com.privito.dbAppLZZ4Android.activity.docManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.businessDrafts.BusinessDraftsActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerQueryOrderActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.noSuredDoc.NoSuredDocActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.operatingHistory.OperatingHistoryActivity;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home tiles, each checked against the screen it opens and the rows the server returns for the
 * test's own documents.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTileScreensTest {

	/**
	 * 首页的下个单、成绩单、送送货、待审批磁贴各自打开其界面：一张未核实的订单和一张已核实的送货单保存后，下个单列出订单和服务端算出的合计，
	 * 成绩单（本年）有本月的销售额，待审批数是 1（示例单据都已核实），待审批列出销售订单而没有送货单
	 */
	@Test
	public void tilesOpenTheirScreensWithRows() {
		MainActivity main = Host.login();
		// The order is left unvalidated and the delivery note is validated, so only the order is
		// pending.
		String order = save(main, "customerOrder", false);
		save(main, "customerSale", true);

		Host.click(Host.tile(main, "下个单"));
		Activity orders = Host.next();
		assertTrue(orders instanceof CustomerQueryOrderActivity);
		// 20.0 is computed by the server: 2 × 11.5 = 23, less 3 off.
		Host.idleUntil(() -> Host.texts(orders).containsAll(Arrays.asList(order, "20.0")));

		Host.click(Host.tile(main, "成绩单"));
		Activity history = Host.next();
		assertTrue(history instanceof OperatingHistoryActivity);
		// The month label for now, since the documents are dated now.
		String month = new SimpleDateFormat("yyyy年M月").format(new Date());
		// 23.0 is the line amount of the validated delivery note.
		Host.idleUntil(() -> Host.texts(history).containsAll(Arrays.asList(month, "23.0")));
		// The report covers the current year only, so the sample month 2024年5月 is absent.
		assertFalse(Host.texts(history).contains("2024年5月"));

		Host.click(Host.tile(main, "送送货"));
		Activity drafts = Host.next();
		assertTrue(drafts instanceof BusinessDraftsActivity);
		assertTrue(Host.texts(drafts).contains("送货单管理"));

		Host.click(main.findViewById(R.id.checkStatus));
		// The sample documents are all validated, so the pending count of 1 is the test's order.
		Host.idleUntil(() -> Host.texts(main).contains("待审批(1)"));
		Host.click(Host.tile(main, "待审批"));
		Activity pending = Host.next();
		assertTrue(pending instanceof NoSuredDocActivity);
		Host.idleUntil(() -> Host.texts(pending).containsAll(Arrays.asList("销售订单", "1.0")));
		assertFalse(Host.texts(pending).contains("送货单"));
	}

	/** The test's own document of 丰收合作社 by admin dated now (two bottles of 吡虫啉 at 11.5, 3 off), sent as the app sends it, validated or not. */
	private static String save(Activity activity, String module, boolean valid) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Dated now, so the document falls in the current month and year.
		params.put("docDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		params.put("busPsn", "admin");
		params.put("conno", "C002");
		params.put("orgCode", "01");
		params.put("disAmt", 3);
		params.put("subItems", "{\"items\":[{\"skuno\":\"S003\",\"skuName\":\"吡虫啉\",\"qty\":2,\"salesPrice\":11.5,\"salesAmt\":23}]}");
		// The server assigns the document number.
		String docode = Host.request(activity, module + "Add.action", params).getString("docode");
		if (valid) {
			Host.request(activity, module + "Valid.action", Collections.singletonMap("docode", docode));
		}
		return docode;
	}
}
