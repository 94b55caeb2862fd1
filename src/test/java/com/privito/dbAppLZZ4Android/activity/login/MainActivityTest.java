package com.privito.dbAppLZZ4Android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.ShadowDialogActivity;
import com.privito.dbAppLZZ4Android.StandInApplication;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The checkbox switches the home screen between its two tile sets, and the choice holds on the next start. */
	@Test
	public void checkboxSwitchesTileSets() {
		MainActivity main = Host.login();
		Host.chooseLoginOrg("总部");
		GridView grid = (GridView) main.findViewById(R.id.gridview);
		// 12 tiles unchecked, 18 checked.
		assertEquals(12, grid.getAdapter().getCount());
		Host.click(main.findViewById(R.id.checkStatus));
		assertEquals(18, grid.getAdapter().getCount());
		// These tiles exist only in the larger set, so the lookups must follow the switch.
		Host.tile(main, "关于");
		Host.tile(main, "单据管理");

		// A fresh MainActivity shows the checked box, so the choice is stored, not kept in the old
		// activity.
		MainActivity again = (MainActivity) Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		assertTrue(((CheckBox) again.findViewById(R.id.checkStatus)).isChecked());
		// Unchecking again shows that the switch works both ways on a restored screen.
		Host.click(again.findViewById(R.id.checkStatus));
		assertEquals(12, ((GridView) again.findViewById(R.id.gridview)).getAdapter().getCount());
	}

	/** Logout from the tile and from the menu each return to the login screen with the user logged out. */
	@Test
	public void logoutReturnsToLoginScreen() {
		MainActivity main = Host.login();
		Host.chooseLoginOrg("总部");
		Host.click(Host.tile(main, "注销"));
		Host.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(Host.next() instanceof LoginActivity);
		assertTrue(main.isFinishing());
		assertFalse(LoginUserInfo.getInstance().isLogin());

		// This second login skips choosing the organisation, and the menu logout still works.
		main = Host.login();
		// Menu.FIRST is the logout item, which asks for confirmation like the tile.
		shadowOf(main).clickMenuItem(Menu.FIRST);
		Host.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(Host.next() instanceof LoginActivity);
		assertTrue(main.isFinishing());
		assertFalse(LoginUserInfo.getInstance().isLogin());
	}

	/** Change password: a wrong old password and a differing confirmation are refused; the new one works for the next login. */
	@Test
	public void changePassword() {
		MainActivity main = Host.login("zhangsan", "111111");
		Host.chooseLoginOrg("总部");
		// changed is set only once the server has accepted the new password, so the finally block
		// restores 111111 only when it was really replaced.
		boolean changed = false;
		try {
			changePassword(main, "000000", "222222", "222222");
			assertEquals("原密码错误", LoginActivityTest.nextToast());
			changePassword(main, "111111", "222222", "333333");
			assertEquals("新密码与确认密码不一致", LoginActivityTest.nextToast());
			changePassword(main, "111111", "222222", "222222");
			Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& "密码修改成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
			changed = true;
			// The success dialog's negative button leads back to the login screen.
			Host.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
			assertTrue(Host.next() instanceof LoginActivity);

			main = Host.login("zhangsan", "222222");
			assertTrue(LoginUserInfo.getInstance().isLogin());
		} finally {
			if (changed) {
				Map<String, String> params = new HashMap<String, String>();
				params.put("oldPassword", "222222");
				params.put("newPassword", "111111");
				// This uses the activity from the last login, which is logged in with the new
				// password.
				Host.request(main, "systemUserChangePassword.action", params);
			}
		}
	}

	/**
	 * Fills and submits the dialog but does not wait. Callers wait for the toast or dialog that
	 * follows.
	 */
	static void changePassword(MainActivity main, String oldPassword, String newPassword, String confirm) {
		Host.click(Host.tile(main, "改密码"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.oldPassword)).setText(oldPassword);
		((EditText) dialog.findViewById(R.id.newPassword)).setText(newPassword);
		((EditText) dialog.findViewById(R.id.confirmNewPassword)).setText(confirm);
		Host.click(dialog.findViewById(R.id.sure));
	}

	/** About shows the installed version; checking again says it is the latest, or offers a newer one. */
	@Test
	@Config(shadows = ShadowDialogActivity.class)
	public void aboutShowsVersionAndChecksAgain() {
		MainActivity main = Host.login();
		Host.chooseLoginOrg("总部");
		// 关于 is a tile of the larger set only.
		Host.click(main.findViewById(R.id.checkStatus));
		Host.click(Host.tile(main, "关于"));
		Activity about = Host.next();
		assertTrue(Host.texts(about).toString(), Host.texts(about).contains("v1.0"));

		Host.click(about.findViewById(R.id.versionCheck));
		Host.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		// The finally block resets the shared latest version so other tests see 1.0.0 as the
		// latest.
		StandInApplication.server.setLatestVersion("9.9.9");
		try {
			Host.click(about.findViewById(R.id.versionCheck));
			Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& "发现新版本 9.9.9".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
		} finally {
			StandInApplication.server.setLatestVersion("1.0.0");
		}
	}
}
