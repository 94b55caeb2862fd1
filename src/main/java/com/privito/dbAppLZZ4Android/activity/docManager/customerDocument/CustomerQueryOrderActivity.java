package com.privito.dbAppLZZ4Android.activity.docManager.customerDocument;

import android.content.Intent;
import android.view.View;

import com.privito.dbAppLZZ4Android.activity.member.order.MemberOrderQueryActivity;

/**
 * 下个单：全部客户的销售订单列表（同会员订单，不限会员），点击查看订单，右上按钮新增订单
 */
public class CustomerQueryOrderActivity extends MemberOrderQueryActivity {

	@Override
	protected void bindInfoAndListener(){
		super.bindInfoAndListener();
		getTitleRightButton().setVisibility(View.VISIBLE);
		getTitleRightButton().setText("新增");
		getTitleRightButton().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CustomerQueryOrderActivity.this, CustomerOrderActivity.class));
			}
		});
	}

	@Override
	protected String getReportTitle() {
		return "销售订单";
	}
}
