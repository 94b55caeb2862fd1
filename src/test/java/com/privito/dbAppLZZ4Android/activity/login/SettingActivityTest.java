package com.privito.dbAppLZZ4Android.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 打印设置（从登录界面的打印设置按钮打开）：输入的打印机蓝牙名称存入 SettingInfo，空值被拒绝；蓝牙打印机的选择
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	/**
	 * With nothing stored, the port shows "CBT".
	 */
	@Test
	public void printPortIsStoredAndBlankRefused() {
		Application app = RuntimeEnvironment.getApplication();
		Host.launch();
		Host.click(Host.next().findViewById(R.id.settingButton));
		SettingActivity activity = (SettingActivity) Host.next();
		EditTextPreference port = (EditTextPreference) activity.findPreference("print.port");
		assertEquals("CBT", port.getText());

		// 用户点开该项，输入名称并按确定
		type(activity, port, "BT-58");
		assertEquals("BT-58", port.getText());
		assertEquals("BT-58", SettingInfo.getInstance().getString(SettingInfo.PRINT_PORT, null));
		// SettingInfo writes through to the "Setting" preferences file under the same key.
		assertEquals("BT-58", app.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("print.port", null));
		assertEquals("BT-58", port.getSummary().toString());

		// 空名称被拒绝并提示，已保存的不变
		type(activity, port, "  ");
		assertEquals("BT-58", port.getText());
		assertEquals("BT-58", SettingInfo.getInstance().getString(SettingInfo.PRINT_PORT, null));
		// The refusal message is not toasted directly; it is passed to a started service.
		Intent toast = shadowOf(app).getNextStartedService();
		assertEquals(ToastRequestErrorInfoService.class.getName(), toast.getComponent().getClassName());
		assertEquals("此项输入不能为空", toast.getStringExtra(ToastRequestErrorInfoService.ERROR_MESSAGE));
	}

	/** 蓝牙打印机：登录界面的按钮打开蓝牙设置，列出已配对的设备，选中的设备名存为打印端口 */
	@Test
	public void bondedPrinterIsChosen() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// The adapter is enabled, so the screen offers "关闭蓝牙", and it has one paired printer named
		// BT-58.
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(printer).setName("BT-58");
		shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
		Host.launch();
		Host.click(Host.next().findViewById(R.id.bluetoothButton));
		Activity bluetooth = Host.next();
		assertTrue(Host.texts(bluetooth).containsAll(Arrays.asList("关闭蓝牙", "BT-58")));

		Host.clickRow((ListView) bluetooth.findViewById(R.id.bondDevices), 0);
		assertEquals("BT-58", SettingInfo.getInstance().getString(SettingInfo.PRINT_PORT, null));
		// Choosing a printer toasts its name once.
		assertEquals(Arrays.asList("已选择打印机：BT-58"), Host.toasts());
	}

	/** 点击设置项（print.port 是第二项），在弹出的对话框里输入文字并按确定 */
	private static void type(SettingActivity activity, EditTextPreference preference, String text) {
		// Position 1 is the second list item, print.port. The clicked view is null because only
		// the position is used here.
		activity.getPreferenceScreen().onItemClick(activity.getListView(), null, 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		preference.getEditText().setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The main looper is run so the preference's change handling finishes before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
