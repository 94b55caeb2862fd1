package com.privito.dbAppLZZ4Android.activity.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

	/** 签到：选类型、写备注，定位到后 signInAdd 送达服务器，提示成功；首页换一组磁贴后签到磁贴带上今天的签到时间 */
	@Test
	public void signInWithLocation() {
		MainActivity main = Host.login();
		// Login asks for an organisation, and row 1 is 城东门店, as the next line checks.
		Host.clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 1);
		assertTrue(Host.texts(main).contains("城东门店"));
		Activity signIn = openSignIn(main);
		chooseType(signIn, "签到");
		((EditText) signIn.findViewById(R.id.signNote)).setText("港南村门店");
		ShadowLocationManager locations = locations();
		// With GPS enabled, saving asks for location updates instead of refusing.
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Host.click(signIn.findViewById(R.id.saveButton));
		// A location simulated before a listener is registered reaches no one, so the test waits
		// for one.
		Host.idleUntil(() -> !locations.getLocationUpdateListeners().isEmpty());
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(30.38);
		here.setLongitude(119.99);
		locations.simulateLocation(here);
		Host.idleUntil(signIn::isFinishing);
		// The listener is removed after the first fix.
		assertTrue(locations.getLocationUpdateListeners().isEmpty());
		List<String> toasts = Host.toasts();
		// Toasts from the login are dropped, keeping only the sign-in message.
		toasts.removeIf(toast -> !toast.startsWith("签到成功!"));
		assertEquals(toasts.toString(), 1, toasts.size());
		// The lines are the title, the time, the address, and the location given as
		// longitude,latitude.
		String[] lines = toasts.get(0).split("\r\n");
		assertEquals("签到成功!", lines[0]);
		assertEquals("地址描述:港南村门店", lines[2]);
		assertEquals("定位：119.99,30.38", lines[3]);

		// checkStatus switches the home screen to the other set of tiles.
		Host.click(main.findViewById(R.id.checkStatus));
		// The indexes 14 and 19 cut HH:mm out of the time line, so "时间：yyyy-MM-dd 08:30:15" gives
		// "08:30".
		assertEquals("签到(" + lines[1].substring("时间：yyyy-MM-dd ".length(), "时间：yyyy-MM-dd HH:mm".length()) + ")",
				((TextView) Host.tile(main, "签到").findViewById(R.id.mainItemText)).getText().toString());
	}

	/** 签到被拒：没选类型，或没有可用的定位方式，都提示原因，不签到 */
	@Test
	public void refusedWithoutTypeOrLocation() {
		Activity signIn = openSignIn(Host.login());
		// This drains earlier toasts so the first refusal is read alone.
		Host.toasts();
		Host.click(signIn.findViewById(R.id.saveButton));
		assertEquals(Collections.singletonList("请选择签到类型"), Host.toasts());
		chooseType(signIn, "签退");
		// With both providers off, no location can be had.
		locations().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		locations().setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		Host.click(signIn.findViewById(R.id.saveButton));
		assertEquals(Collections.singletonList("无法获取您当前的位置"), Host.toasts());
		assertFalse(signIn.isFinishing());
	}

	/** 首页磁贴表滚到底，点签到磁贴 */
	private static Activity openSignIn(MainActivity main) {
		GridView grid = (GridView) main.findViewById(R.id.gridview);
		// The tile grid is scrolled to its last tile, so the sign-in tile's view exists to be
		// tapped.
		grid.setSelection(grid.getAdapter().getCount() - 1);
		Host.idleUntil(() -> true);
		Host.click(Host.tile(main, "签到"));
		return Host.next();
	}

	private static void chooseType(Activity signIn, String type) {
		Host.choose(signIn.findViewById(R.id.signType), type);
		// The chosen type must show in the field's display text.
		assertEquals(type, ((TextView) signIn.findViewById(R.id.signType).findViewById(R.id.display)).getText().toString());
	}

	private static ShadowLocationManager locations() {
		return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
	}
}
