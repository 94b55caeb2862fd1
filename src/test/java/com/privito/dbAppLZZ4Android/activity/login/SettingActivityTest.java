package com.privito.dbAppLZZ4Android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;

import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 打印设置：输入的打印机蓝牙名称存入 SettingInfo，空值被拒绝
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@Test
	public void printPortIsStoredAndBlankRefused() {
		Application app = RuntimeEnvironment.getApplication();
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
				new Intent(app, SettingActivity.class)).setup().get();
		EditTextPreference port = (EditTextPreference) activity.findPreference("print.port");
		assertEquals("CBT", port.getText());

		// 用户点开该项，输入名称并按确定
		type(activity, port, "BT-58");
		assertEquals("BT-58", port.getText());
		assertEquals("BT-58", SettingInfo.getInstance().getString(SettingInfo.PRINT_PORT, null));
		assertEquals("BT-58", app.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("print.port", null));
		assertEquals("BT-58", port.getSummary().toString());

		// 空名称被拒绝并提示，已保存的不变
		type(activity, port, "  ");
		assertEquals("BT-58", port.getText());
		assertEquals("BT-58", SettingInfo.getInstance().getString(SettingInfo.PRINT_PORT, null));
		Intent toast = shadowOf(app).getNextStartedService();
		assertEquals(ToastRequestErrorInfoService.class.getName(), toast.getComponent().getClassName());
		assertEquals("此项输入不能为空", toast.getStringExtra(ToastRequestErrorInfoService.ERROR_MESSAGE));
	}

	/** 点击设置项（print.port 是第二项），在弹出的对话框里输入文字并按确定 */
	private static void type(SettingActivity activity, EditTextPreference preference, String text) {
		activity.getPreferenceScreen().onItemClick(activity.getListView(), null, 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		preference.getEditText().setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
