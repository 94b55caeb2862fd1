package com.privito.dbAppLZZ4Android.activity.login;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙设置界面的操作：开关蓝牙、搜索设备、配对设备、选择打印机(保存到print.port)
 */
public class BluetoothAction implements View.OnClickListener {
	private Context context;
	private Activity activity;
	private ListView unbondDevices;
	private ListView bondDevices;
	private Button switchBT;
	private Button searchDevices;

	private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	//未配对和已配对的设备
	private List<BluetoothDevice> unbondList = new ArrayList<BluetoothDevice>();
	private List<BluetoothDevice> bondList = new ArrayList<BluetoothDevice>();
	private List<String> unbondNames = new ArrayList<String>();
	private List<String> bondNames = new ArrayList<String>();

	//蓝牙开关、搜索到设备和配对状态改变的广播
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
				showSwitch(bluetoothAdapter.isEnabled());
			} else if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
				if (device.getBondState() != BluetoothDevice.BOND_BONDED && !unbondList.contains(device)) {
					unbondList.add(device);
					showDevices();
				}
			} else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
				if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
					unbondList.remove(device);
					loadBondDevices();
				}
			}
		}
	};

	public BluetoothAction(Context context, ListView unbondDevices, ListView bondDevices,
			Button switchBT, Button searchDevices, Activity activity) {
		this.context = context;
		this.unbondDevices = unbondDevices;
		this.bondDevices = bondDevices;
		this.switchBT = switchBT;
		this.searchDevices = searchDevices;
		this.activity = activity;
	}

	public void setSearchDevices(Button searchDevices) {
		this.searchDevices = searchDevices;
	}

	/**
	 * 初始化界面：按蓝牙状态设置按钮，显示已配对设备，注册广播
	 */
	public void initView() {
		unbondDevices.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, unbondNames));
		bondDevices.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, bondNames));

		//点击未配对设备进行配对
		unbondDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				bluetoothAdapter.cancelDiscovery();
				unbondList.get(position).createBond();
			}
		});
		//点击已配对设备选为打印机
		bondDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String name = bondList.get(position).getName();
				SettingInfo.getInstance().putString(context, "print.port", name);
				ToastRequestErrorInfoService.showErrorMessage(context, "已选择打印机：" + name);
			}
		});

		IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		context.registerReceiver(receiver, filter);

		showSwitch(bluetoothAdapter.isEnabled());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_right) {
			//开关蓝牙
			if (bluetoothAdapter.isEnabled()) {
				bluetoothAdapter.disable();
				showSwitch(false);
			} else {
				bluetoothAdapter.enable();
				showSwitch(true);
			}
		} else if (v.getId() == R.id.btn_search) {
			//搜索设备
			unbondList.clear();
			showDevices();
			bluetoothAdapter.startDiscovery();
			ToastRequestErrorInfoService.showErrorMessage(context, "正在搜索蓝牙设备...");
		} else if (v.getId() == R.id.btn_left) {
			context.unregisterReceiver(receiver);
			activity.finish();
		}
	}

	/**
	 * 按蓝牙开关状态设置按钮和设备列表
	 */
	private void showSwitch(boolean open) {
		switchBT.setText(open ? "关闭蓝牙" : "打开蓝牙");
		searchDevices.setEnabled(open);
		if (!open) {
			unbondList.clear();
		}
		loadBondDevices();
	}

	/**
	 * 读取已配对设备
	 */
	private void loadBondDevices() {
		bondList.clear();
		if (bluetoothAdapter.isEnabled()) {
			bondList.addAll(bluetoothAdapter.getBondedDevices());
		}
		showDevices();
	}

	/**
	 * 刷新两个设备列表
	 */
	private void showDevices() {
		unbondNames.clear();
		for (BluetoothDevice device : unbondList) {
			unbondNames.add(device.getName() != null ? device.getName() : device.getAddress());
		}
		bondNames.clear();
		for (BluetoothDevice device : bondList) {
			bondNames.add(device.getName() != null ? device.getName() : device.getAddress());
		}
		((ArrayAdapter<?>) unbondDevices.getAdapter()).notifyDataSetChanged();
		((ArrayAdapter<?>) bondDevices.getAdapter()).notifyDataSetChanged();
	}
}
