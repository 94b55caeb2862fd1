package com.privito.dbAppLZZ4Android.activity.docManager.operatingHistory;

import com.privito.dbAppLZZ4Android.activity.report.ReportOperatingOfMonthActivity;

/**
 * 成绩单：即经营状况统计(每月)报表
 */
public class OperatingHistoryActivity extends ReportOperatingOfMonthActivity {
}
