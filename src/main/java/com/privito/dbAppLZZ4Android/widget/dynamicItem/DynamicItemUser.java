/*
 * Configures a staff picker whose rows map code, name, org code, org name, mobile and telephone
 * columns. Through the adapter's view listener it wires per-row message and call buttons. The
 * two-argument constructor and setParamOfValid preset the selection to the logged-in user's code
 * and name. The buttons only open the system messaging or dialer screen; nothing is sent or dialed
 * without the user.
 */
package com.privito.dbAppLZZ4Android.widget.dynamicItem;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.PageQueryAdapter;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;

import java.util.Map;

/**
 * 扩展功能-选择员工-动态选择框控件
 * 
 * 
 */
public class DynamicItemUser extends DynamicItemChoose {

	public DynamicItemUser(Context context) {
		super(context);
	}

	/**
	 * Only this constructor registers the button listener and presets the current user; the
	 * single-argument constructor does neither.
	 */
	public DynamicItemUser(final Context context, AttributeSet attrs) {
		super(context, attrs);
		getAdapter().setViewListener(new PageQueryAdapter.ViewListener() {

			@Override
			public void callBackViewListener(final Map<Integer, Object> data, View item, ViewGroup viewGroup, int position) {
				item.findViewById(R.id.btn_msg).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Object mobile = data.get(R.id.mobile);
						// A missing mobile becomes an empty recipient, so the messaging screen
						// still opens, just with no number filled in.
						String phoneNum = mobile == null ? "" : mobile.toString();
						sendMsg(context, phoneNum, "");
					}
				});
				item.findViewById(R.id.btn_phone).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Mobile wins over telephone, and whitespace-only values are skipped; with
						// neither available, the dialer opens empty.
						String mobile = (String) data.get(R.id.mobile);
						String telephone = (String) data.get(R.id.telephone);
						if (mobile != null && mobile.trim().length() != 0) {
							callPhone(context, mobile.trim());
						} else if (telephone != null && telephone.trim().length() != 0) {
							callPhone(context, telephone.trim());
						} else {
							callPhone(context, "");
						}
					}
				});
			}
		});
		// Preselects the logged-in user, passing the user code as the value and the user name as
		// the display text.
		setValue(LoginUserInfo.getInstance().getUserInfo().getUserCode(), LoginUserInfo.getInstance().getUserInfo().getUserName());
	}

	/**
	 * 发送短信
	 * 
	 * @param context
	 * @param receiver
	 *            接收方
	 * @param msg
	 *            短信内容
	 */
	private void sendMsg(Context context, String receiver, String msg) {
		// SENDTO with an "smsto:" URI plus the "sms_body" extra opens a messaging app addressed to
		// the receiver. An empty receiver yields just "smsto:".
		Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + receiver));
		// 添加短信内容
		intent.putExtra("sms_body", msg);
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		context.startActivity(intent);
	}

	/**
	 * 拨打电话
	 * 
	 * @param context
	 * @param phoneNum
	 *            接收方
	 */
	private void callPhone(Context context, String phoneNum) {
		// DIAL only fills the number into the dialer; the user still places the call.
		Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNum));
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		context.startActivity(intent);
	}

	@Override
	protected int getItemResourceID() {
		return R.layout.dynamic_item_user;
	}

	@Override
	protected int[] getFromIndexs() {
		return new int[] { 0, 1, 2, 3, 4, 5 };
	}

	@Override
	protected int[] getToIds() {
		return new int[] { R.id.userCode, R.id.userName, R.id.orgCode, R.id.orgName, R.id.mobile, R.id.telephone };
	}

	@Override
	protected String getDynamicItemCode() {
		return "dyndic_user_info";
	}

	@Override
	protected int getValueId() {
		return R.id.userCode;
	}

	@Override
	protected int getDisplayId() {
		return R.id.userName;
	}

	public void setParamOfValid() {
		// Adds a "valid" = 1 query parameter, then sets the current user as the value again.
		addBasicParam("valid", 1);
		setValue(LoginUserInfo.getInstance().getUserInfo().getUserCode(), LoginUserInfo.getInstance().getUserInfo().getUserName());
	}

}
