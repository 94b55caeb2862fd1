package com.privito.dbAppLZZ4Android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.StandInApplication;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppRequest4Android.client.ClientInstance;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/** The launcher opens the login screen when the installed version is the latest. */
	@Test
	public void startOpensLoginScreen() {
		Host.launch();
		Activity login = Host.next();
		assertTrue(login instanceof LoginActivity);
		assertTrue(Host.texts(login).contains("登录"));
	}

	/** A newer version on the update server is offered at start; accepting it downloads the package and opens its installer. */
	@Test
	public void newerVersionIsOfferedAndDownloaded() throws Exception {
		// The latest version is server state shared by all tests, so the finally block resets it
		// to 1.0.0 and later starts see the installed version as the latest.
		StandInApplication.server.setLatestVersion("9.9.9");
		try {
			Host.launch();
			Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("发现新版本 9.9.9", shadowOf(offer).getTitle().toString());
			Host.click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
			// The download runs in the background, so the test waits until the installer intent
			// has been started.
			Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
			Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			// The downloaded file must be the package for the version offered, "name|version".
			assertEquals("stand-in package dbApp4LZZ-Android|9.9.9",
					new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
		} finally {
			StandInApplication.server.setLatestVersion("1.0.0");
		}
	}

	/** Right credentials reach the home screen with the user's names; the business address comes from the middle server. */
	@Test
	public void loginShowsUserAndTakesAddressFromMiddleServer() {
		// No business address is stored before the first login. Login fills it from the middle
		// server's answer.
		assertEquals("", SettingInfo.getInstance().getString(SettingInfo.SERVER_URL, ""));
		MainActivity main = Host.login();
		Host.chooseLoginOrg("总部");
		List<String> texts = Host.texts(main);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("管理员", "admin", "总部", "示例农资有限公司")));
		assertEquals(StandInApplication.server.url(), SettingInfo.getInstance().getString(SettingInfo.SERVER_URL, ""));
	}

	/** A wrong password and empty fields are refused with their messages, and the login screen stays. */
	@Test
	public void wrongOrMissingCredentialsAreRefused() {
		Host.launch();
		Activity login = Host.next();
		// Each refusal's toast is read before the next attempt, so each message matches its own
		// input.
		type(login, "C0001", "admin", "wrong");
		assertEquals("用户名或密码错误", nextToast());
		type(login, "", "admin", "123456");
		assertEquals("请输入客户编号", nextToast());
		type(login, "C0001", "admin", "");
		assertEquals("请输入用户编码和密码", nextToast());
		assertFalse(login.isFinishing());
		// No activity was started, so a refused login never leaves the login screen.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** An expired session: the app logs in again by itself with the saved credentials and resends the request. */
	@Test
	public void expiredSessionLogsInAgainAndResends() throws Exception {
		MainActivity main = Host.login();
		Host.chooseLoginOrg("总部");
		// The old session id is kept so the test can show that a new session replaced it.
		String session = expire();

		// Old and new password are the same, so the user's password is unchanged for later tests.
		MainActivityTest.changePassword(main, "123456", "123456", "123456");
		Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "密码修改成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		// A different session id proves the app logged in again before it resent the request.
		assertNotEquals(session, session());
	}

	/**
	 * An automatic login that fails (the saved password is no longer the user's) leaves its request waiting; once the user
	 * has logged out and in by hand, the next expired session is again logged in by itself and the list gets its rows.
	 */
	@Test
	public void failedAutoLoginIsForgottenAtLogout() throws Exception {
		MainActivity main = Host.login();
		Host.chooseLoginOrg("总部");
		expire();
		// The saved password no longer matches the user's, so the automatic login is refused.
		SettingInfo.getInstance().putString(main, "userPassword", "654321");
		Host.click(Host.tile(main, "回访"));
		Host.next();
		List<String> toasts = new ArrayList<String>();
		// Toasts are collected across waits until the refusal message is among them.
		Host.idleUntil(() -> toasts.addAll(Host.toasts()) && toasts.contains("用户名或密码错误"));
		Host.click(Host.tile(main, "注销"));
		Host.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(Host.next() instanceof LoginActivity);

		MainActivity again = Host.login();
		Host.chooseLoginOrg("总部");
		expire();
		Host.click(Host.tile(again, "回访"));
		// Finding the row proves the waiting request from before logout did not block this one.
		Host.row((ListView) Host.next().findViewById(R.id.listview), "RW20240510001");
	}

	/** The stand-in ends the app's session, as when it expires; the session id it was. */
	private static String expire() throws Exception {
		String session = session();
		// Logging out on the server with the app's own cookie ends the session the app holds.
		HttpURLConnection logout = (HttpURLConnection) new URL(StandInApplication.server.url() + "/logout.action").openConnection();
		logout.setRequestProperty("Cookie", "JSESSIONID=" + session);
		assertEquals(200, logout.getResponseCode());
		return session;
	}

	/** The session id the app keeps for the business server */
	private static String session() {
		String cookies = SettingInfo.getInstance().getString("cookies_" + ClientInstance.MAIN_BUSINESS_GROUP_KEY + "_memory", "");
		// Cookies are stored as name^value pairs joined by ';'. For "a^1;JSESSIONID^abc;b^2" this
		// gives "abc". Without JSESSIONID the whole string comes back unchanged.
		return cookies.replaceAll(".*JSESSIONID\\^([^;]*).*", "$1");
	}

	/** The next message the app toasts */
	static String nextToast() {
		List<String> seen = new ArrayList<String>();
		// This waits until at least one toast has come and returns only the first.
		Host.idleUntil(() -> seen.addAll(Host.toasts()));
		return seen.get(0);
	}

	private static void type(Activity login, String custno, String userCode, String password) {
		((EditText) login.findViewById(R.id.custno)).setText(custno);
		((EditText) login.findViewById(R.id.userCode)).setText(userCode);
		((EditText) login.findViewById(R.id.userPassword)).setText(password);
		Host.click(login.findViewById(R.id.loginButton));
	}
}
