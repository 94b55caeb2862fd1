/*
 * Shows a one-day sales reconciliation for the logged-in user and lets any row be printed over
 * Bluetooth as a plain-text receipt. The condition menu supplies one date, and getQueryParams
 * pairs it with the user's code. getFromIndex and getToIds map sixteen result columns onto row
 * views by position. bindInfoAndListener attaches a print handler to each row, and that handler
 * reads the same values back out of the row's data map, keyed by those view ids. So any id the
 * receipt prints must also appear in getToIds.
 */
package com.privito.dbAppLZZ4Android.activity.report;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.PageQueryAdapter;
import com.privito.dbAppLZZ4Android.activity.ReportQueryActivity;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.util.BluetoothPrinterUtil;
import com.privito.dbAppLZZ4Android.util.CalendarUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.datePick.DatePickText;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 业务销售对照表
 *
 */
public class ReportSalesReconciliationStatementActivity extends ReportQueryActivity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flips the menu's open state once when the screen is created.
        getMenu().toggle();
    }
	
	/**
	 * 配置数据到显示Item,如果需要对显示数据进行特殊的处理，请在该方法内复写
	 */
	@Override
	protected void bindInfoAndListener() {
		super.bindInfoAndListener();
		// The listener receives each row's data map and view. Because data is final, the click
		// handler below prints the values of the row it was attached to, not whichever row was
		// bound most recently.
		getAdapter().setViewListener(new PageQueryAdapter.ViewListener() {
			@Override
			public void callBackViewListener(final Map<Integer, Object> data, View view, ViewGroup parent, int position) {
				// 打印按钮
				view.findViewById(R.id.printButton).setOnClickListener(
					new View.OnClickListener() {
						// Builds the receipt from top to bottom: customer header, title, date and
						// clerk, then the sales, returns, totals and collections blocks, each
						// opened by an asterisk banner. The sales amount is appended as an Object,
						// so StringBuffer writes it via String.valueOf. Every other field calls
						// toString() and therefore needs a non-null value in data.
						@Override
						public void onClick(View v) {
							// 组装打印数据
							StringBuffer printInfo = new StringBuffer();
							// 表题：客户名称
							printInfo.append(ToolUtil.formatStringLength(LoginUserInfo.getInstance().getCustName(), ' ', 15, 1)).append("\n");
							// 副标题： 
							printInfo.append("         业务销售对照表").append("\n");
							// 区块一：
							// 单据日期
							printInfo.append("单据日期：").append(ToolUtil.formatStringLength(data.get(R.id.docDate).toString(), ' ', 10, 1)).append("\n");
							// 开单员
							printInfo.append("开单员：").append(LoginUserInfo.getInstance().getUserInfo().getUserName()).append("\n");
							// 区块二
							// 销售
							printInfo.append("*************销售**************").append("\n");
							// 金额
							printInfo.append("金  额：").append(data.get(R.id.docSalesamt)).append("\n");
							// 优惠额
							printInfo.append("优惠额：").append(data.get(R.id.discount_amount_1).toString()).append("\n");
							// 优惠率
							printInfo.append("优惠率：").append(data.get(R.id.rate_concession_1).toString()).append("\n");
							// 收款额
							printInfo.append("收款额：").append(data.get(R.id.gathering).toString()).append("\n");
							// 区块三
							// 退货
							printInfo.append("*************退货**************").append("\n");
							// 金额：
							printInfo.append("金  额：").append(data.get(R.id.drawback).toString()).append("\n");
							// 优惠额：
							printInfo.append("优惠额：").append(data.get(R.id.discount_amount_2).toString()).append("\n");
							// 优惠率
							printInfo.append("优惠率：").append(data.get(R.id.rate_concession_2).toString()).append("\n");
							// 付款额
							printInfo.append("付款额：").append(data.get(R.id.payment).toString()).append("\n");
							// 区块四
							// 合计
							printInfo.append("*************合计**************").append("\n");
							// 应收金额
							printInfo.append("应收金额：").append(data.get(R.id.pay_all_money).toString()).append("\n");
							// 实收金额
							printInfo.append("实收金额：").append(data.get(R.id.shoule_pay_all_money).toString()).append("\n");
							// 欠    款：
							printInfo.append("欠    款：").append(data.get(R.id.arrears).toString()).append("\n");
							// 区块五
							// 收款
							printInfo.append("*************收款**************").append("\n");
							// 现  金:
							printInfo.append("现  金：").append(data.get(R.id.cash).toString()).append("\n");
							// 银  行:
							printInfo.append("银  行：").append(data.get(R.id.bank).toString()).append("\n");
							// 预收款：
							printInfo.append("预收款：").append(data.get(R.id.advances_received).toString()).append("\n");
							// 其  他：
							printInfo.append("其  他：").append(data.get(R.id.othertext).toString()).append("\n");
							// Closing banner before the print time, which is taken from the clock
							// at click time rather than from the report data.
							printInfo.append("*******************************").append("\n");
							//打印时间：
							printInfo.append("打印时间：").append(CalendarUtil.toDateString(new Date())).append("\n");
							// 标尾打印：（标尾基本信息，可以根据进行配置）
							printInfo.append(SettingInfo.getInstance().getString("print.foot_info", "本技术支持由 \n某某软件服务商 提供\n公司网址:www.vendor.example"));
							// Hands the finished text, with this activity as context, to
							// BluetoothPrinterUtil; one click makes one print call for that row.
							BluetoothPrinterUtil.print(ReportSalesReconciliationStatementActivity.this, printInfo.toString());
						}
					}
				);
			}
		});
	}
    
    /**
     * @return 是否需要查询功能项
     */
	@Override
	protected boolean isNeedSearchLayout() {
		return false;
	}

	/**
	 * @return 获取报表显示标题
	 */
	@Override
	protected String getReportTitle() {
		return "送货人员对账表";
	}

	/**
	 * @return 获取报表展示界面（报表显示布局）
	 */
	@Override
	protected int getReportContentView() {
		return R.layout.report_sales_reconciliation_statement;
	}

	/**
	 * @return 获取报表查询条件内容（查询条件布局）
	 */
	@Override
	protected int getReportConditionMenuView() {
		return R.layout.report_sales_reconciliation_statement_condition;
	}

	/**
     * 设置查询条件各项默认值
     */
	@Override
	protected void setReportConditionDefaultValue() {
		// Now is the default for the only condition this screen sets, and it is also the only
		// widget read in getQueryParams.
		Date currDate = new Date();
		((DatePickText)getMenuView().findViewById(R.id.edate)).setValue(currDate);
	} 

	/**
	 * @return 获取报表授权节点代码
	 */
	@Override
	protected String getPermissionCode() {
		return "query_sales_checkaccounts";
	}

	/**
	 * @return 获取报表数据展示布局样式
	 */
	@Override
	protected int getReportItemView () {
		return R.layout.report_sales_reconciliation_statement_item;
	}

	/**
	 * @return 获取报表数据jsonarray——List<String> 中的下标
	 */
	@Override
	protected int[] getFromIndex() {
		// Sixteen consecutive indices, 2 to 17, so columns 0 and 1 are not displayed. Entry i
		// pairs with entry i of getToIds: 2 goes to docDate, 3 to docSalesamt and 17 to othertext.
		// Both arrays must therefore keep the same length and order.
		return new int [] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};
	}

	/**
	 * @return 获取报表数据内容值对应显示控件内容
	 */
	@Override
	protected int[] getToIds () {
		return new int[] {R.id.docDate, R.id.docSalesamt, R.id.discount_amount_1, R.id.rate_concession_1, R.id.gathering, R.id.drawback,
			R.id.discount_amount_2, R.id.rate_concession_2, R.id.payment, R.id.pay_all_money, R.id.shoule_pay_all_money, R.id.arrears, 
			R.id.cash, R.id.bank, R.id.advances_received, R.id.othertext};
	}

	/**
	 * @return 获取报表查询条件参数内容
	 */
	@Override
	protected Map<String, Object> getQueryParams() {
		// The picked Date object itself is sent under "bdate" via getValue, not as a string via
		// getValueAsString. "buspsn" carries the logged-in user's code, so the query is tied to
		// whoever is signed in.
		Map<String, Object> queryParams = new HashMap<String, Object>();
		queryParams.put("bdate", ((DatePickText)getMenuView().findViewById(R.id.edate)).getValue());
		queryParams.put("buspsn", LoginUserInfo.getInstance().getUserInfo().getUserCode().toString());
		return queryParams;
	}
	
	/**
     * 配置表格监听器
     */
	@Override
	protected void onListItemClick(Map<Integer, Object> info, AdapterView<?> parent,
			View view, int position) {
	}
}
