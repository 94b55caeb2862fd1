package com.privito.dbAppLZZ4Android.activity.member;

import static com.privito.dbAppLZZ4Android.Host.text;
import static com.privito.dbAppLZZ4Android.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.widget.imageView.MyImageView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MemberDetailsTest {

	/** 收货地址: an address with its area chosen province to village is kept by the server, and deleted again. */
	@Test
	public void addressIsAddedWithAreaDialogAndDeleted() {
		// A new member per test keeps each test's addresses and crops apart.
		MemberQueryActivity query = MemberFlow.query();
		String memberno = MemberFlow.newMember(query, "地址会员");
		Activity addresses = MemberFlow.open(MemberFlow.manage(query, memberno), R.id.memberOrderAddress);
		Host.click(addresses.findViewById(R.id.btn_right));
		Activity add = Host.next();
		type(add, R.id.consigneeName, "王收货");
		type(add, R.id.mobile, "13811112222");
		MemberFlow.chooseArea(add.findViewById(R.id.areaLayout));
		type(add, R.id.memberFullAddress, "仓库3号");
		type(add, R.id.addressAlias, "仓库");
		Host.click(add.findViewById(R.id.saveButton));
		MemberFlow.back(add, addresses);

		// Opening again from the manage screen reloads the list from the server, so the row proves
		// the server kept it.
		addresses = MemberFlow.open(MemberFlow.manage(query, memberno), R.id.memberOrderAddress);
		ListView list = (ListView) addresses.findViewById(R.id.listview);
		// The full address is the chosen area, province to village, followed by the typed detail.
		View row = Host.shownRow(list, "浙江省杭州市余杭区良渚街道港南村仓库3号");
		assertTrue(Host.texts(row).containsAll(Arrays.asList("仓库", "王收货", "13811112222")));
		Host.click(row.findViewById(R.id.btn_delete));
		Host.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		// Deletion asks for confirmation and then refreshes the list asynchronously.
		Host.idleUntil(() -> list.getAdapter().getCount() == 0);

		// The list reopened after deletion shows it removed on the server as well.
		ListView after = (ListView) MemberFlow.open(MemberFlow.manage(query, memberno), R.id.memberOrderAddress).findViewById(R.id.listview);
		assertEquals(0, after.getAdapter().getCount());
	}

	/** 种植作物: a new crop takes the point tapped on the map (none tapped is refused), and the server keeps it. */
	@Test
	public void cropIsAddedWithPointTappedOnMap() {
		MemberQueryActivity query = MemberFlow.query();
		String memberno = MemberFlow.newMember(query, "种植会员");
		Activity crops = MemberFlow.open(MemberFlow.manage(query, memberno), R.id.memberPlant);
		Host.click(crops.findViewById(R.id.btn_right));
		Activity crop = Host.next();
		// Planting and harvest fall in the current year, May and September.
		String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		type(crop, R.id.plant_name, "玉米");
		type(crop, R.id.plant_space, "12");
		type(crop, R.id.plant_into, "3000");
		type(crop, R.id.plant_out, "9000");
		Host.choose(crop.findViewById(R.id.plant_type), "经济作物");
		Host.choose(crop.findViewById(R.id.plant_year), year);
		Host.choose(crop.findViewById(R.id.plant_month), "5");
		Host.choose(crop.findViewById(R.id.plant_outYear), year);
		Host.choose(crop.findViewById(R.id.plant_outMonth), "9");

		Host.click(crop.findViewById(R.id.map_button));
		Activity map = Host.next();
		// Earlier toasts are read and dropped so the next assertion sees only the refusal.
		Host.toasts();
		Host.click(map.findViewById(R.id.submitButton));
		// Submitting without a tapped point is refused.
		assertEquals(Arrays.asList("爷,还请您高抬贵手,在地图上猛戳."), Host.toasts());
		View mapView = map.findViewById(R.id.bmapsView);
		// After the tap in the middle of the map, the chosen point's coordinates come back to the
		// crop form.
		tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
		Host.click(map.findViewById(R.id.submitButton));
		MemberFlow.back(map, crop);
		assertEquals("121.453254", text(crop, R.id.map_lng));
		assertEquals("31.229952", text(crop, R.id.map_lat));
		Host.click(crop.findViewById(R.id.saveButton));
		MemberFlow.back(crop, crops);

		crops = MemberFlow.open(MemberFlow.manage(query, memberno), R.id.memberPlant);
		ListView list = (ListView) crops.findViewById(R.id.listview);
		Host.clickRow(list, Host.row(list, "玉米"));
		Activity saved = Host.next();
		List<String> texts = Host.texts(saved);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("玉米", "经济作物", "12", "3000", "9000", "121.453254", "31.229952")));
	}

	/** 作物跟踪: a follow-up of a crop is saved with photos from the gallery (a deleted one's slot taken by the next), and listed with them; a tap on its photos hides its text. */
	@Test
	public void cropFollowUpIsSavedWithPhoto() throws Exception {
		MemberQueryActivity query = MemberFlow.query();
		String memberno = MemberFlow.newMember(query, "跟踪会员");
		MemberFlow.newCrop(query, memberno, "小麦");
		Activity crops = MemberFlow.open(MemberFlow.manage(query, memberno), R.id.memberPlant);
		ListView cropList = (ListView) crops.findViewById(R.id.listview);
		Host.clickRow(cropList, Host.row(cropList, "小麦"));
		Activity crop = Host.next();
		Host.click(crop.findViewById(R.id.btn_right));
		Activity follows = Host.next();
		Host.click(follows.findViewById(R.id.imageViewButton));
		Activity add = Host.next();
		GridView photos = (GridView) add.findViewById(R.id.gridview);
		// The grid starts with one cell, the one for adding a photo, and gains another after each
		// upload.
		Host.idleUntil(() -> photos.getChildCount() == 1);
		Host.clickRow(photos, 0);
		Host.pick("相册选取");
		MemberFlow.pickAndUploadPhoto(add);
		Host.idleUntil(() -> photos.getChildCount() == 2);
		Host.clickRow(photos, 1);
		Host.pick("相册选取");
		MemberFlow.pickAndUploadPhoto(add);
		// The long-click listener is called directly on the first photo to open its menu with 删除.
		photos.getOnItemLongClickListener().onItemLongClick(photos, photos.getChildAt(0), 0, 0);
		Host.pick("删除");
		Host.clickRow(photos, 0);
		Host.pick("相册选取");
		MemberFlow.pickAndUploadPhoto(add);
		// Three cells after two uploads, one deletion and a third upload into the freed first
		// slot.
		assertEquals(3, photos.getAdapter().getCount());
		type(add, R.id.plantFollowDescribe, "返青期追肥");
		Host.click(add.findViewById(R.id.btn_right));
		MemberFlow.back(add, follows);

		ListView list = (ListView) follows.findViewById(R.id.listview);
		MyImageView photo = (MyImageView) Host.shownRow(list, "返青期追肥").findViewById(R.id.image01);
		// Photos load later, so the test waits until a real bitmap has replaced the default image.
		Host.idleUntil(() -> photo.getDrawable() instanceof BitmapDrawable && photo.getDrawable() != photo.getDefaultDrawable());

		Host.clickRow(list, Host.row(list, "返青期追肥"));
		Activity show = Host.next();
		int[] at = new int[2];
		// The tap goes to the activity in screen coordinates, 10 px inside the pager's top-left
		// corner.
		show.findViewById(R.id.mainViewPager).getLocationOnScreen(at);
		long now = SystemClock.uptimeMillis();
		show.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
		show.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
		// The looper is run a second ahead, so tap handling posted with a delay has run before the
		// text is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, show.findViewById(R.id.plantFollowDescribe).getVisibility());
	}

	/** 账户信息 and 余额明细 show the member's account figures, balance and its yearly rows. */
	@Test
	public void accountAndBalanceShowTheMembersFigures() {
		MemberQueryActivity query = MemberFlow.query();
		// An existing member with data on the server, found by name, unlike the members made in
		// the other tests.
		MemberManageActivity manage = MemberFlow.manage(query, "李大山");
		Activity account = MemberFlow.open(manage, R.id.memberAccountInfo);
		assertEquals("3200", text(account, R.id.recAccAmt));
		assertEquals("2900", text(account, R.id.recAccVldAmt));
		assertEquals("300", text(account, R.id.recAccBlcAmt));
		assertEquals("3500", text(account, R.id.salesAmt));
		assertEquals("300", text(account, R.id.salesRetAmt));

		Activity balance = MemberFlow.open(manage, R.id.memberLastMoney);
		assertEquals("3200", text(balance, R.id.toSaleAmt));
		assertEquals("5", text(balance, R.id.toSaleCnt));
		assertEquals("800", text(balance, R.id.toInIntegral));
		ListView years = (ListView) balance.findViewById(R.id.listview);
		assertEquals(2, years.getAdapter().getCount());
		// Row index 1 is the 2024 row.
		List<String> year = Host.texts(years.getAdapter().getView(1, null, years));
		assertTrue(year.toString(), year.containsAll(Arrays.asList("2024", "2000.0", "500", "300", "3")));
	}

	/** A finger's tap on the view at the point. */
	private static void tap(View view, float x, float y) {
		// Down and up at the same point 50 ms apart, then the main looper is run so the tap's
		// handling finishes before the caller goes on.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
