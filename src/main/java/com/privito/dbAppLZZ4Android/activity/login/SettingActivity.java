/*
 * Print settings screen with three preferences loaded from R.xml.setting: a print-control switch,
 * the printer port and the receipt footer text. Each change listener copies the new value into
 * SettingInfo, and showValues reads SettingInfo back into the widgets, so the screen shows what
 * SettingInfo holds. The preferences are looked up after addPreferencesFromResource, because
 * findPreference can only find entries that have been added; listeners and values are applied
 * after that.
 */
package com.privito.dbAppLZZ4Android.activity.login;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;

public class SettingActivity extends PreferenceActivity {

	private EditTextPreference printFootInfo;
	private EditTextPreference printPortPre;
	private CheckBoxPreference printControlPre;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.setting);
		// These keys are the ones declared in the xml and also the keys used with SettingInfo.
		printControlPre = (CheckBoxPreference)findPreference("print.control");
			
		printPortPre = (EditTextPreference)findPreference("print.port");
		printFootInfo = (EditTextPreference)findPreference("print.foot_info");
		initListeners();
		showValues();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		// Re-reads SettingInfo after state restoration, so the widgets show the stored settings.
		showValues();
	}
	
	private void initListeners(){
		// The new value's string goes through Boolean.valueOf, so only "true" in any letter case
		// stores true; returning true lets the preference save the change as well.
		printControlPre.setOnPreferenceChangeListener(
				new Preference.OnPreferenceChangeListener() {
					@Override
					public boolean onPreferenceChange(Preference preference,
							Object newValue) {
						SettingInfo.getInstance().putBoolean(
								getApplicationContext(), 
								"print.control", 
								Boolean.valueOf(newValue.toString())
							);
						return true;
					}
				}
			);
		printPortPre.setOnPreferenceChangeListener(
				new Preference.OnPreferenceChangeListener() {
					@Override
					public boolean onPreferenceChange(Preference preference,
							Object newValue) {
						boolean setPreference = true;
						// A null or blank port is refused with an error toast and false, so the
						// preference keeps its old value; any other value becomes the summary and
						// is stored.
						if(newValue == null || newValue.toString().trim().length() == 0){
							setPreference = false;
							ToastRequestErrorInfoService.showErrorMessage(getApplicationContext(), "此项输入不能为空");
						} else {
							preference.setSummary(newValue.toString());
							SettingInfo.getInstance().putString(
									getApplicationContext(), 
									"print.port", 
									newValue.toString()
								);
						}
						return setPreference;
					}
				}
			);
		printFootInfo.setOnPreferenceChangeListener(
				new Preference.OnPreferenceChangeListener() {
					@Override
					public boolean onPreferenceChange(Preference preference,
							Object newValue) {
						boolean setPreference = true;
						// A blank footer is refused for the preference, but SettingInfo is reset
						// to the built-in default footer text.
						if(newValue == null || newValue.toString().trim().length() == 0){
							setPreference = false;
							SettingInfo.getInstance().putString(
									getApplicationContext(), 
									"print.foot_info", 
									"本技术支持由 \n示例软件公司 提供\n公司网址:www.vendor.example"
								);
						} else {
							preference.setSummary(newValue.toString());
							SettingInfo.getInstance().putString(
									getApplicationContext(), 
									"print.foot_info", 
									newValue.toString()
								);
						}
						return setPreference;
					}
				}
			);
	}
	
	/**
	 * Defaults used when SettingInfo has no value: print control off, port "CBT" and the built-in
	 * footer text. The port is shown as the edit text, the summary and the dialog message.
	 */
	private void showValues() {
		printControlPre.setChecked(
				SettingInfo.getInstance().getBoolean(
					"print.control", 
					false
				)
		);
		printPortPre.setText(
				SettingInfo.getInstance().getString(
					"print.port", 
					"CBT"
				)
		);
		printPortPre.setSummary(
				SettingInfo.getInstance().getString(
					"print.port", 
					"CBT"
				)
		);
		printPortPre.setDialogMessage(
				SettingInfo.getInstance().getString(
						"print.port", 
						"CBT"
					)
			);
		printFootInfo.setText(
				SettingInfo.getInstance().getString(
						"print.foot_info", 
						"本技术支持由 \n示例软件公司 提供\n公司网址:www.vendor.example"
					)
			);
		printFootInfo.setSummary(
				SettingInfo.getInstance().getString(
					"print.foot_info", 
					"本技术支持由 \n示例软件公司 提供\n公司网址:www.vendor.example"
				)
		);
	}
}
