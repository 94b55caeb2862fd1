/*
 * Sends a text to a paired Bluetooth printer over an RFCOMM socket, but only when the
 * print.control setting is on. print first asks checkControl about that setting. It then picks the
 * first bonded device whose name equals the print.port setting (default CBT) and connects to it.
 * It writes a fixed prefix, the text encoded as GBK and a fixed suffix, then closes the stream and
 * the socket. Connection and write failures are not thrown; they are reported as an error message
 * through ToastRequestErrorInfoService.
 */
package com.privito.dbAppLZZ4Android.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.UUID;

/**
 * 向蓝牙打印机打印相关工具类
 */
public class BluetoothPrinterUtil {
	
	/**
	 * Returns true only when print.control is true; a missing setting counts as false, and in that
	 * case an error message is shown before false is returned, so callers only need to test the
	 * result.
	 */
	private static boolean checkControl(Context context) {
		// 判断是否启用蓝牙打印
		boolean printControl = SettingInfo.getInstance().getBoolean("print.control", false);
		if (!printControl) {
			ToastRequestErrorInfoService.showErrorMessage(context, "蓝牙打印设置未启用！");
			return false;
		}
		
		return printControl;
	}
	
	/**
	 * 使用蓝牙打印
	 * @param context		上下文
	 * @param printContent	打印的内容
	 */
	public static void print(Context context, String printContent) {
		// 判断是否启用蓝牙打印
		if (!checkControl(context)) {
			return;
		}
		
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// 取消本地蓝牙扫描
		mBluetoothAdapter.cancelDiscovery();
		
		BluetoothSocket bluetoothSocket = null;
		BluetoothDevice printBluetoothDevice = null;
		// Only bonded devices are searched, and the name must match print.port exactly; the
		// setting is read again on each iteration and once more for the not-found message.
		Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
		for (BluetoothDevice btDev : pairedDevices) {
			if (btDev.getName().equals(SettingInfo.getInstance().getString("print.port", "CBT"))) {
				printBluetoothDevice = btDev;
				break;
			}
		}
		
		if (printBluetoothDevice == null) {
			ToastRequestErrorInfoService.showErrorMessage(context, "未找到对应'" + SettingInfo.getInstance().getString("print.port", "CBT") + "'蓝牙设备，请稍后重试。");
			return;
		}
		
		OutputStream stream = null;
		try {
			// The socket is kept in a variable declared outside the try so the finally block can
			// close it even when connecting fails.
			bluetoothSocket = printBluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
			try{
				bluetoothSocket.connect();
			} catch(Exception e) {
				// 标准方式连接失败时，通过反射在通道1上重新创建socket
				Method method = printBluetoothDevice.getClass().getMethod("createRfcommSocket", int.class);
				// If this reflective lookup, or the second connect below, throws, control goes to
				// the outer catch and the user sees its generic connection message.
				bluetoothSocket = (BluetoothSocket) method.invoke(printBluetoothDevice, 1);
				if (bluetoothSocket == null) {
					ToastRequestErrorInfoService.showErrorMessage(context, "未找到蓝牙socket，连接失败，请稍后重试。");
					return;
				}
				
				bluetoothSocket.connect();
			}
			
			stream = bluetoothSocket.getOutputStream();
			
			stream.write(new byte[] {0x1B, 0x40});
			// GBK turns each Chinese character into two bytes; the text is written between a
			// two-byte prefix and a four-byte suffix and flushed before closing.
			stream.write(printContent.getBytes("GBK"));
			stream.write(new byte[] {0x0A, 0x0A, 0x0A, 0x0A});
			stream.flush();
		} catch (Exception e) {
			e.printStackTrace();
			ToastRequestErrorInfoService.showErrorMessage(context, "蓝牙连接失败，请稍后重试。");
		} finally {
			// The stream is closed before the socket, each in its own try, so a failure closing
			// one does not skip the other.
			if(stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(bluetoothSocket != null) {
				try {
					bluetoothSocket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
