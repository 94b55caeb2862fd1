/*
 * Shows one member's profile and opens the screens that view or change that member's details,
 * orders, balances and follow-ups. receiveValue takes the member number from the launching intent,
 * and loadInfo requests the member record. Its callback turns the JSON into memberInfo and posts
 * to a Handler, whose dataChanged fills the header, number, grade, points and photo. Several
 * navigation listeners read memberInfo and return early until the first load completes. When a
 * child started for a result returns RESULT_OK, the member is reloaded and this screen reports
 * RESULT_OK to its own caller; a header button toggles a popup menu of points and order entries.
 */
package com.privito.dbAppLZZ4Android.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.docManager.DocMangerActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.businessDrafts.BusinessDraftsActivity;
import com.privito.dbAppLZZ4Android.activity.docManager.customerDocument.CustomerOrderActivity;
import com.privito.dbAppLZZ4Android.activity.member.account.MemberAccountActivity;
import com.privito.dbAppLZZ4Android.activity.member.address.MemberAddressQueryActivity;
import com.privito.dbAppLZZ4Android.activity.member.balIntegral.MemberBalIntegralActivity;
import com.privito.dbAppLZZ4Android.activity.member.balance.MemberBalanceActivity;
import com.privito.dbAppLZZ4Android.activity.member.crmTask.MemberCrmTaskRecordQueryActivity;
import com.privito.dbAppLZZ4Android.activity.member.info.MemberEditActivity;
import com.privito.dbAppLZZ4Android.activity.member.order.MemberOrderQueryActivity;
import com.privito.dbAppLZZ4Android.activity.member.plant.MemberPlantQueryActivity;
import com.privito.dbAppLZZ4Android.activity.member.serviceFollow.MemberServiceFollowActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.imageView.MyRadiusImageView;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.MemberValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员管理
 *
 */
public class MemberManageActivity extends Activity {

	// 标题头
	private TextView titleView;
	// 编号
	private TextView memberNoView;
	// 等级
	private TextView gradeNameView;
	// 照片
	private MyRadiusImageView memberPhoto;
	// 积分余额
	private TextView balIntegralView;
	// 录入订单
	private Button goOrderButton;
	// 录入销售单
	private Button goSaleButton;
	// 上方的菜单
	private ImageButton headRightButton;
	// 弹出菜单
	private PopupWindow popupWindow;

	/**
	 * Loaded member record; null until the first request succeeds, and replaced on each reload.
	 */
	private MemberValueObject memberInfo;

	/**
	 * Member number from the launching intent, sent as the memberno parameter on every load.
	 */
	private String memberNo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_manage_view);
		bindComponent();
		bindInfoAndListener();
		// Runs last, so the views that dataChanged fills are already bound when the load
		// completes.
		receiveValue();
	}
	/**
	 * 得到会员编号
	 */
	private void receiveValue() {
		Bundle bundle = getIntent().getExtras();
		if (null == bundle) {
			return;
		}
		String memberno = bundle.getString("memberNo");
		// A missing, empty or blank member number leaves the screen unloaded, with memberInfo
		// null.
		if ((memberno != null) && (memberno.trim().length() != 0)) {
			memberNo = memberno;
			loadInfo();
		}
	}
	

	private void bindComponent() {
		titleView = (TextView) findViewById(R.id.headerbar_title);
		
		memberNoView = (TextView) findViewById(R.id.memberNo);
		gradeNameView = (TextView) findViewById(R.id.memberGradeName);
		memberPhoto = (MyRadiusImageView) findViewById(R.id.memberPhoto);
		
		balIntegralView = (TextView) findViewById(R.id.balIntegral);
		goOrderButton = (Button) findViewById(R.id.btnGoOrder);
		goSaleButton = (Button) findViewById(R.id.btnGoSale);
		headRightButton = (ImageButton)findViewById(R.id.headerbar_right_btn);
	}	

	/**
	 * Builds a new popup each time the menu opens; each entry dismisses it and drops the
	 * reference, so the next press builds another.
	 */
	public void initmPopupWindowView() { 
        // 获取弹出菜单布局的视图  
        View customView = getLayoutInflater().inflate(R.layout.member_menu_popupwindow_view,  
                null, false);
        //积分调整
        TextView addBalIntegraView = (TextView) customView.findViewById(R.id.addLayout);
        TextView delBalIntegraView = (TextView) customView.findViewById(R.id.delLayout);
        TextView goOrderView = (TextView) customView.findViewById(R.id.btnGoOrder);
        // 创建PopupWindow实例,宽度300,高度自适应  
        popupWindow = new PopupWindow(customView, 300, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 设置popupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置外部是否可点击
        popupWindow.setOutsideTouchable(true);
        
        // One intent and one bundle are shared by both points entries; each click overwrites the
        // num key, 0 for adjustment and 1 for use, before launching MemberBalIntegralActivity.
        final Intent intent = new Intent();
		final Bundle bundle = new Bundle();  
        addBalIntegraView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				intent.setClass(MemberManageActivity.this, MemberBalIntegralActivity.class);
				bundle.putSerializable("memberInfo", memberInfo);
				bundle.putInt("num", 0);
				intent.putExtras(bundle);
				startActivityForResult(intent, 6);
				popupWindow.dismiss();
				popupWindow = null;
			}
		});
        //积分使用
        delBalIntegraView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				intent.setClass(MemberManageActivity.this, MemberBalIntegralActivity.class);
				bundle.putSerializable("memberInfo", memberInfo);
				bundle.putInt("num", 1);
				intent.putExtras(bundle);
				startActivityForResult(intent, 6);
				popupWindow.dismiss();
				popupWindow = null;
			}
		});
        //录入订单
        goOrderView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This entry waits for memberInfo and passes the member number, name, full record
				// and point balance to DocMangerActivity.
				if (memberInfo == null) return;
				Intent intent = new Intent(getApplicationContext(), DocMangerActivity.class);
				intent.putExtra("conno", memberInfo.getMemberno());
				intent.putExtra("conName", memberInfo.getMemberName());
				intent.putExtra("contactValue", memberInfo);
				intent.putExtra("balIntegral", memberInfo.getMemberBalance().getBalIntegral());
				startActivityForResult(intent, 5);
				popupWindow.dismiss();
				popupWindow = null;
			}
		});
    }  

	private void bindInfoAndListener() {
		
		headRightButton.setVisibility(android.view.View.VISIBLE);
		headRightButton.setBackgroundResource(R.color.gray);
		headRightButton.setImageResource(R.drawable.mm_title_btn_menu_normal);
		headRightButton.setPadding(30, 30, 30, 30);
		
		headRightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A press while the popup is showing closes it instead of opening a second one.
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					popupWindow = null;
				} else {
					initmPopupWindowView();
					// The x offset moves the 300-pixel popup left so its right edge ends 20 pixels
					// inside the button's right edge: for a 100-pixel button the offset is -220,
					// giving a popup from 220 left of the button's left edge to 80 past it; y
					// offset 3 places it just below.
					popupWindow.showAsDropDown(v, -(300 - v.getWidth() + 20), 3);
				}
			}

		});
		
		
		LinearLayout infoLayout = (LinearLayout) findViewById(R.id.memberInfo);
		infoLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Edit, plant, address and account screens get the whole record under memberInfo,
				// with request codes 0 to 3, so a saved change reloads this screen.
				Intent intent = new Intent(MemberManageActivity.this, MemberEditActivity.class);
				Bundle bundle = new Bundle(); 
				bundle.putSerializable("memberInfo", memberInfo);
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
			}
		});
		
		LinearLayout memberPlantLayout = (LinearLayout) findViewById(R.id.memberPlant);
		memberPlantLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(MemberManageActivity.this, MemberPlantQueryActivity.class);
				Bundle bundle = new Bundle(); 
				bundle.putSerializable("memberInfo", memberInfo);
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
			}
		});
		
		LinearLayout memberAddressLayout = (LinearLayout) findViewById(R.id.memberOrderAddress);
		memberAddressLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(MemberManageActivity.this, MemberAddressQueryActivity.class);
				Bundle bundle = new Bundle(); 
				bundle.putSerializable("memberInfo", memberInfo);
				intent.putExtras(bundle);
				startActivityForResult(intent, 2);
			}
		});
		
		LinearLayout memberAccountLayout = (LinearLayout) findViewById(R.id.memberAccountInfo);
		memberAccountLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(MemberManageActivity.this, MemberAccountActivity.class);
				Bundle bundle = new Bundle(); 
				bundle.putSerializable("memberInfo", memberInfo);
				intent.putExtras(bundle);
				startActivityForResult(intent, 3);
			}
		});
		
		LinearLayout memberBalanceLayout = (LinearLayout) findViewById(R.id.memberLastMoney);
		memberBalanceLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The balance screen gets only the nested balance object, so it needs memberInfo
				// loaded first.
				if (memberInfo == null) return;
				Intent intent = new Intent(MemberManageActivity.this, MemberBalanceActivity.class);
				Bundle bundle = new Bundle(); 
				bundle.putSerializable("memberBalance", memberInfo.getMemberBalance());
				intent.putExtras(bundle);
				startActivityForResult(intent, 4);
			}
		});
		
		LinearLayout crmTaskLayout = (LinearLayout) findViewById(R.id.crmTask);
		crmTaskLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if (memberInfo == null) return;
				Intent intent = new Intent(MemberManageActivity.this, MemberCrmTaskRecordQueryActivity.class);
				Bundle bundle = new Bundle(); 
				bundle.putString("memberno", memberInfo.getMemberno());
				intent.putExtras(bundle);
				// Started without a result, so returning from the task list never triggers a
				// reload; the order query and service follow-up lists behave the same.
				startActivity(intent);
			}
		});
		
		LinearLayout memberOrderLayout = (LinearLayout) findViewById(R.id.memberOrder);
		memberOrderLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if (memberInfo == null) return;
				Intent intent = new Intent(MemberManageActivity.this, MemberOrderQueryActivity.class);
				Bundle bundle = new Bundle(); 
				bundle.putString("memberno", memberInfo.getMemberno());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		
		LinearLayout serviceFollowLayout = (LinearLayout) findViewById(R.id.serviceFollow);
		serviceFollowLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if (memberInfo == null) return;
				Intent intent = new Intent(MemberManageActivity.this, MemberServiceFollowActivity.class);
				Bundle bundle = new Bundle(); 
				bundle.putString("memberno", memberInfo.getMemberno());
				bundle.putString("memberName", memberInfo.getMemberName());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		
		goOrderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (memberInfo == null) return;
				// Unlike the popup's order entry, this one opens CustomerOrderActivity with only
				// the member number and name.
				Intent intent = new Intent(getApplicationContext(), CustomerOrderActivity.class);
				intent.putExtra("conno", memberInfo.getMemberno());
				intent.putExtra("conName", memberInfo.getMemberName());
				startActivityForResult(intent, 5);
			}
		});
		
		goSaleButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (memberInfo == null) return;
				Intent intent = new Intent(getApplicationContext(), BusinessDraftsActivity.class);
				intent.putExtra("conno", memberInfo.getMemberno());
				intent.putExtra("conName", memberInfo.getMemberName());
				intent.putExtra("contactValue", memberInfo);
				// Sale drafts get the same extras as the popup's order entry, including the point
				// balance.
				intent.putExtra("balIntegral", memberInfo.getMemberBalance().getBalIntegral());
				startActivityForResult(intent, 6);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any child returning RESULT_OK, whatever its request code, marks this screen as changed
		// for its caller and refetches the member; a cancelled child changes nothing.
		if (resultCode == Activity.RESULT_OK) {
			setResult(RESULT_OK);
			//请求
			loadInfo();
		}
	}
	
	/**
	 * Sends memberView.action with the current memberNo; the result is mapped to MemberValueObject
	 * and handed to the Handler, not shown directly from the callback.
	 */
	private void loadInfo() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("memberno", memberNo);
		RequestUtil.sendRequestInfo(this, "memberView.action", params, new MyLoginResultCallback(this) {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo,
					TransportResult result, Object resultObject) {
				JsonObject jo = (JsonObject) resultObject;
				memberInfo = jo.toBean(MemberValueObject.class);
				loadMemberInfoHandler.sendEmptyMessage(0);
			}
		});

	}

	/**
	 * Created with the no-argument constructor while the activity is constructed on the main
	 * thread, so it uses the main looper and dataChanged runs there whatever thread delivered the
	 * callback.
	 */
	private Handler loadMemberInfoHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			dataChanged();
		}

	};
	
	/**
	 * Needs memberInfo and its nested balance to be non-null; it is only reached after a load has
	 * set memberInfo.
	 */
	private void dataChanged() {
		titleView.setText(memberInfo.getMemberName());
		memberNoView.setText(memberInfo.getMemberno());
		gradeNameView.setText(memberInfo.getGradeName());
		balIntegralView.setText(ToolUtil.changeObject2String(memberInfo.getMemberBalance().getBalIntegral()));
		// The photo is replaced only when imageUrl is non-blank; otherwise the layout's image
		// stays.
		if (memberInfo.getImageUrl() != null && memberInfo.getImageUrl().toString().trim().length() != 0) {
			memberPhoto.setImageURI(Uri.parse("remoteImage://" + ToolUtil.changeObject2String(memberInfo.getImageUrl())));
		}
	}
}
