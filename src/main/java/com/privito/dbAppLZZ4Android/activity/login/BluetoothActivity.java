/*
 * Bluetooth settings screen for printing. It finds the bonded and unbonded device lists and the
 * switch, search and return buttons, and gives them to one BluetoothAction, which handles the
 * clicks of all three buttons. It also shows the print footer text from settings and lets the user
 * change it through a dialog.
 */
package com.privito.dbAppLZZ4Android.activity.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.util.ToolUtil;
import com.privito.dbAppLZZ4Android.widget.dialog.PrintFootChangeDialog;

public class BluetoothActivity extends Activity {

	/**
	 * Set to this activity in onCreate before initListener uses it.
	 */
	private Context context = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_bluetooth_view);
		
		context = this;

		initListener();

	}

	/**
	 * 初始化监听器和数据
	 */
	private void initListener() {
		
		final ListView unbondDevices = (ListView) this.findViewById(R.id.unbondDevices);
		
		final ListView bondDevices = (ListView) this.findViewById(R.id.bondDevices);
		
		Button switchBT = (Button) this.findViewById(R.id.btn_right);

		Button searchDevices = (Button) this.findViewById(R.id.btn_search);

		BluetoothAction bluetoothAction = new BluetoothAction(context,
				unbondDevices, bondDevices, switchBT, searchDevices,this);
		Button returnButton = (Button) this.findViewById(R.id.btn_left);

		// The search button is passed both in the constructor and here, and initView runs before
		// the listeners are attached.
		bluetoothAction.setSearchDevices(searchDevices);
		bluetoothAction.initView();

		switchBT.setOnClickListener(bluetoothAction);
		searchDevices.setOnClickListener(bluetoothAction);
		returnButton.setOnClickListener(bluetoothAction);
		
		final EditText printFoot = (EditText) this.findViewById(R.id.printFoot);
		// Reads the "print.foot_info" setting, falling back to a built-in default footer when it
		// is unset.
		printFoot.setText(SettingInfo.getInstance().getString("print.foot_info", "本技术支持由 \n示例开发团队 提供\n网址:www.vendor.example"));
		printFoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog starts from the field's current text, and its result replaces that
				// text; the setting itself is not written here.
				PrintFootChangeDialog dialog = new PrintFootChangeDialog(
						BluetoothActivity.this, 
						ToolUtil.changeObject2String(printFoot.getText()), 
						new PrintFootChangeDialog.OnResultListener() {
							@Override
							public void onResult(String result) {
								printFoot.setText(result);
							}
						}
					);
				dialog.show();
			}
		});
		
	}
}
