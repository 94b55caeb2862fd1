package com.privito.dbAppLZZ4Android.activity.docManager.businessDrafts;

import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerSaleActivity;

/**
 * 送送货：即送货单(销售单)录入界面，接收conno、conName、contactValue、balIntegral，保存后返回RESULT_OK
 */
public class BusinessDraftsActivity extends CustomerSaleActivity {
}
