/*
 * Holds the logged-in user, the chosen organization, the customer code and name, a translation map
 * and a member point rate in a singleton. Each setter also saves its value in SettingInfo under
 * its own loginUserInfo key. initInstance restores those values and must run before getInstance is
 * used. A user counts as logged in when userInfo is set. The flag checks compare user fields with
 * 1 and return false when nobody is logged in. getLoginOrg either answers at once or opens an
 * organization dialog and answers when the dialog closes.
 */
package com.privito.dbAppLZZ4Android.model;

import android.content.Context;
import android.content.DialogInterface;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.widget.dialog.LoginUserOrgsDialog;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.organizationValueObject.OrganizationValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.userSystemValueObject.userValueObject.SystemUserValueObject;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 缓存已登录用户信息<br>单例
 */
public class LoginUserInfo implements Serializable {

	private static final String LOGIN_USER_INFO_SETTING = "loginUserInfo";

	private SystemUserValueObject userInfo;
	
	private OrganizationValueObject loginOrg;
	
	private String custno;
	private String custName;
	
	private Map<String, String> i18ns = new HashMap<String, String>();
	
	private Context applicationContext;
	
	private static LoginUserInfo instance;
	
	private int memberPointRate;// 用户积分比例
	
	private LoginUserInfo(Context applicationContext){
		this.applicationContext = applicationContext;
	}
	
	public static void initInstance(Context applicationContext){
		// The instance is created only once, but the restore below runs on every call. Fields with
		// a saved, non-blank value are overwritten; the others keep what they hold.
		if(instance == null){
			instance = new LoginUserInfo(applicationContext);
		}

		
		String memoryLogonInfo = SettingInfo.getInstance().getString(LOGIN_USER_INFO_SETTING, "");
		if(memoryLogonInfo != null && memoryLogonInfo.trim().length() != 0){
			instance.userInfo = ((JsonObject)ClientInstance.getInstance().getJsonBuilder().fromJson(memoryLogonInfo)).toBean(SystemUserValueObject.class);
		}
		
		String memoryLoginOrgInfo = SettingInfo.getInstance().getString("loginUserInfo_loginOrg", "");
		if(memoryLoginOrgInfo != null && memoryLoginOrgInfo.trim().length() != 0){
			instance.loginOrg = ((JsonObject)ClientInstance.getInstance().getJsonBuilder().fromJson(memoryLoginOrgInfo)).toBean(OrganizationValueObject.class);
		}

		String custnoInfo = SettingInfo.getInstance().getString("loginUserInfo_custno", "");
		if(custnoInfo != null && custnoInfo.trim().length() != 0){
			instance.custno = custnoInfo;
		}
		
		String custNameInfo = SettingInfo.getInstance().getString("loginUserInfo_custName", "");
		if(custNameInfo != null && custNameInfo.trim().length() != 0){
			instance.custName = custNameInfo;
		}
		
		String i18nsInfo = SettingInfo.getInstance().getString("loginUserInfo_i18ns", "");
		if(i18nsInfo != null && i18nsInfo.trim().length() != 0){
			// Saved translations are merged into the existing map rather than replacing it.
			instance.i18ns.putAll(((JsonObject)ClientInstance.getInstance().getJsonBuilder().fromJson(i18nsInfo)).toBean(HashMap.class));
		}
		
		//默认积分比例100
		instance.memberPointRate = SettingInfo
				.getInstance()
				.getInt("loginUserInfo_memberPointRate", 100);
	}
	
	public static LoginUserInfo getInstance(){
		return instance;
	}
	
	/**
	 * The i18ns map and memberPointRate are removed from settings but keep their in-memory values
	 * until initInstance runs again.
	 */
	public void clear(){
		userInfo = null;
		loginOrg = null;
		custno = null;
		custName = null;
		
		SettingInfo.getInstance().remove(applicationContext, LOGIN_USER_INFO_SETTING);
		SettingInfo.getInstance().remove(applicationContext, "loginUserInfo_loginOrg");
		SettingInfo.getInstance().remove(applicationContext, "loginUserInfo_custno");
		SettingInfo.getInstance().remove(applicationContext, "loginUserInfo_custName");
		SettingInfo.getInstance().remove(applicationContext, "loginUserInfo_i18ns");
		SettingInfo.getInstance().remove(applicationContext, "loginUserInfo_memberPointRate");
	}
	
	public SystemUserValueObject getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(SystemUserValueObject userInfo) {
		this.userInfo = userInfo;
		//如果没有此机构，则清理loginOrg
		if(loginOrg != null){
			boolean exist = false;
			for(OrganizationValueObject org : userInfo.getUserOrganizations()){
				if(org.getOrgCode().equals(loginOrg.getOrgCode())){
					exist = true;
					break;
				}
			}
			
			if(!exist){
				loginOrg = null;
			}
		}
		SettingInfo.getInstance().putString(applicationContext, LOGIN_USER_INFO_SETTING, ClientInstance.getInstance().getJsonBuilder().toJson(this.userInfo));
	}
	
	public boolean isLogin(){
		return userInfo != null;
	}
	
	public void getLoginOrg(Context context,final FindLoginOrgCallback callback) {
		if(loginOrg != null){
			callback.callback(loginOrg);
		}else{
			// With no organization chosen, a dialog opens and the callback waits for it to be
			// dismissed. The callback then gets whatever loginOrg holds at that moment, which is
			// null if nothing set it.
			LoginUserOrgsDialog loginUserOrgsDialog = new LoginUserOrgsDialog(context);
			loginUserOrgsDialog.setTitle(R.string.selectorg_tip);
			loginUserOrgsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					callback.callback(loginOrg);
				}
			});
			loginUserOrgsDialog.show();
		}
	}
	
	public void setLoginOrg(OrganizationValueObject loginOrg){
		this.loginOrg = loginOrg;
		SettingInfo.getInstance().putString(applicationContext, "loginUserInfo_loginOrg", ClientInstance.getInstance().getJsonBuilder().toJson(this.loginOrg));
	}

	public String getCustno() {
		return custno;
	}

	public void setCustno(String custno) {
		this.custno = custno;
		SettingInfo.getInstance().putString(applicationContext, "loginUserInfo_custno", this.custno);
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
		SettingInfo.getInstance().putString(applicationContext, "loginUserInfo_custName", this.custName);
	}

	public Map<String, String> getI18ns() {
		return i18ns;
	}

	public String getI18n(String value) {
		String result = "";
		
		if(value != null){
			result = i18ns.get(value);
			// Falls back to the key itself when the translation is missing or blank. For example,
			// getI18n("skuName") returns "skuName" if the map lacks that key. A null key gives an
			// empty string.
			if(result == null || result.trim().length() == 0){
				result = value;
			}
		}
		
		return result;
	}
	
	public void addI18ns(Map<String, String> i18ns){
		this.i18ns.putAll(i18ns);
		SettingInfo.getInstance().putString(applicationContext, "loginUserInfo_i18ns", ClientInstance.getInstance().getJsonBuilder().toJson(this.i18ns));
	}
	
	public void setMemberPointRate(int memberPointRate) {
		// A zero or negative rate becomes 100, so setMemberPointRate(0) stores and saves 100.
		this.memberPointRate = memberPointRate <= 0 ? 100 : memberPointRate;
		
		SettingInfo
			.getInstance()
			.putInt(applicationContext, "loginUserInfo_memberPointRate", this.memberPointRate);
	}
	
	public int getMemberPointRate(){
		// Also returns 100 whenever the value held in memory is not positive.
		return memberPointRate > 0 ? memberPointRate: 100;
	}
	
	public boolean isSystem() {
		// Checking isLogin first keeps userInfo from being dereferenced while it is null.
		return isLogin() && userInfo.getSystem() == 1;
	}
	
	public boolean isValid() {
		return isLogin() && userInfo.getValid() == 1;
	}
	
	public boolean isDisplayPurPrice() {
		return isLogin() && userInfo.getDisplayPurPrice() == 1;
	}
	
	public boolean isDisplaySalPrice() {
		return isLogin() && userInfo.getDisplaySalPrice() == 1;
	}

}
