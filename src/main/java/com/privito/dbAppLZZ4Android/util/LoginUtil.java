/*
 * Runs the multi-step login sequence against the business server, using stored credentials for
 * automatic login or credentials supplied by the caller. doLogin validates the input and then
 * chains one Android Handler per step. Each step sends one request, and its success callback
 * triggers the next step: find the server URL, log in, then load the user, static items, i18n
 * texts, customer info, categories and system config. Only after the last step does it signal
 * loginSuccessHandler. Results are written into the LoginUserInfo, StaticItemsInfo, CategorysInfo
 * and SettingInfo singletons, and a failure in any step after the URL lookup clears the stored
 * "autLogin" flag.
 */
package com.privito.dbAppLZZ4Android.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.model.CategorysInfo;
import com.privito.dbAppLZZ4Android.model.LoginUserInfo;
import com.privito.dbAppLZZ4Android.model.SettingInfo;
import com.privito.dbAppLZZ4Android.model.StaticItemsInfo;
import com.privito.dbAppLZZ4Android.model.basis.product.CategoryValueObjectForAndroid;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.organizationValueObject.organizationValueObject.OrganizationValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.systemValueObject.userSystemValueObject.userValueObject.SystemUserValueObject;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest2.request.transport.http.HttpCookieRepository;
import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonArray;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.HashMap;

public class LoginUtil {
	
	/**
	 * Starts a full login using the credentials saved by an earlier successful login; it does
	 * nothing, and loginSuccessHandler is never signalled, when canAutoLogin returns false.
	 */
	public static void autoLogin(final Context context, final Handler loginSuccessHandler) {
		if(canAutoLogin()) {
			HashMap<String, String> loginInfo = new HashMap<>();
			loginInfo.put("custno", SettingInfo.getInstance().getString("custno", ""));
			loginInfo.put("userCode", SettingInfo.getInstance().getString("userCode", ""));
			loginInfo.put("userPassword", SettingInfo.getInstance().getString("userPassword", ""));
			doLogin(context, loginInfo, loginSuccessHandler);
		}
	}
	
	/**
	 * True only when the "autLogin" flag is set and all three saved credentials have non-blank
	 * text. The flag defaults to true when it was never stored. For example, a saved custno of "
	 * " trims to length 0, so the result is false.
	 */
	public static boolean canAutoLogin() {
		String custno = SettingInfo.getInstance().getString("custno", "");
		String userCode = SettingInfo.getInstance().getString("userCode", "");
		String userPassword = SettingInfo.getInstance().getString("userPassword", "");
		boolean autoLoginFlag = SettingInfo.getInstance().getBoolean("autLogin", true);
		return autoLoginFlag && custno.trim().length() != 0 && userCode.trim().length() != 0 && userPassword.trim().length() != 0;
	}
	
	/**
	 * Custno is checked first and gets its own message; a blank userCode or password shares a
	 * second message. For example, custno "A1" with userCode "" shows only the second toast and
	 * returns false.
	 */
	public static boolean checkLoginInfo(Context context, HashMap<String, String> loginInfo) {
		if(loginInfo.get("custno") == null || loginInfo.get("custno").trim().length() == 0) {
			ToastRequestErrorInfoService.showErrorMessage(context, context.getString(R.string.application_login_message_custno_null));
			return false;
		} else if(loginInfo.get("userCode") == null || loginInfo.get("userCode").trim().length() == 0
				|| loginInfo.get("userPassword") == null || loginInfo.get("userPassword").trim().length() == 0) {
			ToastRequestErrorInfoService.showErrorMessage(context, context.getString(R.string.application_login_message_userCode_password_null));
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Every Handler here is created with the no-argument constructor, so it binds to the calling
	 * thread's Looper; this method must run on a thread that has one, normally the UI thread. The
	 * handlers are declared in reverse order of execution because each one captures the next as a
	 * final local, which must already exist.
	 */
	public static void doLogin(final Context context, final HashMap<String, String> loginInfo, final Handler loginSuccessHandler) {
		if(checkLoginInfo(context, loginInfo)) {
			// This writes into the caller's own map, which is the one passed along to the login
			// request.
			loginInfo.put("clientType", "Android");

			// Last step of the chain: reads memberPointRate, then sends message 0 to the caller's
			// loginSuccessHandler to report that the whole sequence finished.
			final Handler loadSystemConfigHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					RequestUtil.sendRequestInfo(context, "getSystemCustomerConfig.action", null, new MyLoginResultCallback(context) {
						@Override
						protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
							JsonObject jo = (JsonObject)resultObject;						
							LoginUserInfo.getInstance().setMemberPointRate(jo.getInt("memberPointRate"));
							loginSuccessHandler.sendEmptyMessage(0);
						}
						@Override
						public void onFault(RequestInfo requestInfo,
								RuntimeException ex) {
							// Clearing "autLogin" makes canAutoLogin return false later, so a
							// failed sequence is not retried automatically on the next start. The
							// step handlers below repeat this on their own faults.
							SettingInfo.getInstance().putBoolean(context, "autLogin", false);
							super.onFault(requestInfo, ex);
						}
					});
				}
			};
			
			// Loads the category tree into CategorysInfo as one top category bean, then hands off
			// to the system config step.
			final Handler loadCategorysInfoHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					RequestUtil.sendRequestInfo(context, "getCategory!getTree.action", null, new MyLoginResultCallback(context) {
						@Override
						protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
							JsonObject jo = (JsonObject)resultObject;						
							CategorysInfo.getInstance().setTopCategory(jo.toBean(CategoryValueObjectForAndroid.class));
							loadSystemConfigHandler.sendEmptyMessage(0);
						}
						@Override
						public void onFault(RequestInfo requestInfo,
								RuntimeException ex) {
							SettingInfo.getInstance().putBoolean(context, "autLogin", false);
							super.onFault(requestInfo, ex);
						}
					});
				}
			};
			
			// Stores the customer number and name reported by the server, then moves on to the
			// category step.
			final Handler loadCustInfoHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					RequestUtil.sendRequestInfo(context, "getLoginUserInformation!getCustName.action", null, new MyLoginResultCallback(context) {
						@Override
						protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
							JsonObject jo = (JsonObject)resultObject;						
							LoginUserInfo.getInstance().setCustno(jo.getString("custno"));
							LoginUserInfo.getInstance().setCustName(jo.getString("custName"));
							loadCategorysInfoHandler.sendEmptyMessage(0);
						}
						@Override
						public void onFault(RequestInfo requestInfo,
								RuntimeException ex) {
							SettingInfo.getInstance().putBoolean(context, "autLogin", false);
							super.onFault(requestInfo, ex);
						}
					});
				}
			};
			
			// Merges the customer's i18n map into LoginUserInfo through addI18ns, then continues
			// with the customer info step.
			final Handler loadI18nsInfoHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					RequestUtil.sendRequestInfo(context, "getLoginUserInformation!getCustomerI18ns.action", null, new MyLoginResultCallback(context) {
						@Override
						protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
							JsonObject jo = (JsonObject)resultObject;
							LoginUserInfo.getInstance().addI18ns(jo.toBean(HashMap.class));
							loadCustInfoHandler.sendEmptyMessage(0);
						}
						@Override
						public void onFault(RequestInfo requestInfo,
								RuntimeException ex) {
							SettingInfo.getInstance().putBoolean(context, "autLogin", false);
							super.onFault(requestInfo, ex);
						}
					});
				}
			};
			
			// Replaces the static items in StaticItemsInfo with the server's map, then continues
			// with the i18n step.
			final Handler loadStaticItemsHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					RequestUtil.sendRequestInfo(context, "loadStaticItems.action", null, new MyLoginResultCallback(context) {
						@Override
						protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
							JsonObject jo = (JsonObject)resultObject;
							StaticItemsInfo.getInstance().setItems(jo.toBean(HashMap.class));
							loadI18nsInfoHandler.sendEmptyMessage(0);
						}
						@Override
						public void onFault(RequestInfo requestInfo,
								RuntimeException ex) {
							SettingInfo.getInstance().putBoolean(context, "autLogin", false);
							super.onFault(requestInfo, ex);
						}
					});
				}
			};
			
			// First request after a successful login: it copies the server's user fields into a
			// SystemUserValueObject and stores it in LoginUserInfo.
			final Handler loadLoginUserHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					RequestUtil.sendRequestInfo(context, "getLoginUserInformation!getLoginUser.action", null, new MyLoginResultCallback(context) {
						@Override
						protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
							JsonObject jo = (JsonObject)resultObject;
							SystemUserValueObject suvo = new SystemUserValueObject();
							suvo.setUserCode(jo.getString("userCode"));
							suvo.setUserName(jo.getString("userName"));
							suvo.setPycode(jo.getString("pycode"));
							suvo.setOrgCode(jo.getString("orgCode"));
							suvo.setOrgName(jo.getString("orgName"));
							suvo.setSex(jo.getInt("sex"));
							suvo.setEmail(jo.getString("email"));
							suvo.setMobile(jo.getString("mobile"));
							suvo.setTelephone(jo.getString("telephone"));
							suvo.setQq(jo.getString("qq"));
							suvo.setWeixin(jo.getString("weixin"));
							suvo.setAddress(jo.getString("address"));
							// The JSON carries booleans for system and valid, while the value
							// object takes ints, so true becomes 1 and false becomes 0.
							suvo.setSystem(jo.getBoolean("system")?1:0);
							suvo.setDisplayPurPrice(jo.getInt("displayPurPrice"));
							suvo.setDisplaySalPrice(jo.getInt("displaySalPrice"));
							suvo.setNotes(jo.getString("notes"));
							suvo.setValid(jo.getBoolean("valid")?1:0);
							// The userOrganizations array is converted element by element into
							// OrganizationValueObject instances.
							suvo.setUserOrganizations(jo.getJsonArray("userOrganizations").toArray(OrganizationValueObject.class));
							LoginUserInfo.getInstance().setUserInfo(suvo);
							loadStaticItemsHandler.sendEmptyMessage(0);
						}
						@Override
						public void onFault(RequestInfo requestInfo,
								RuntimeException ex) {
							SettingInfo.getInstance().putBoolean(context, "autLogin", false);
							super.onFault(requestInfo, ex);
						}
					});
				}
			};
			
			// Performs the actual login. The credentials come from the message bundle and not from
			// the enclosing parameter, because both entry paths (loadMidBisUrlHandler and toLogin)
			// package them into the message data.
			final Handler loginHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					final HashMap<String, String> loginInfo = (HashMap<String, String>) msg.getData().getSerializable("loginInfo");
					RequestUtil.login(context, loginInfo, new MyLoginResultCallback(context) {
						@Override
						protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
							// Credentials are persisted and auto-login is re-enabled only after
							// the server accepts them, so autoLogin always replays the last
							// accepted set.
							SettingInfo.getInstance().putString(context, "custno", loginInfo.get("custno"));
							SettingInfo.getInstance().putString(context, "userCode", loginInfo.get("userCode"));
							SettingInfo.getInstance().putString(context, "userPassword", loginInfo.get("userPassword"));
							SettingInfo.getInstance().putBoolean(context, "autLogin", true);
							loadLoginUserHandler.sendEmptyMessage(0);
						}
						@Override
						public void onFault(RequestInfo requestInfo,
								RuntimeException ex) {
							SettingInfo.getInstance().putBoolean(context, "autLogin", false);
							super.onFault(requestInfo, ex);
						}
					});
				}
			};
			
			//判断是否存在主服务URL
			final Handler loadMidBisUrlHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					final HashMap<String, String> loginInfo = (HashMap<String, String>) msg.getData().getSerializable("loginInfo");
					//如果已有主业务服务地址组，则直接登录
					if(ClientInstance.getInstance().getMainBusinessUrlGroups().length > 0) {
						// A main business URL group is already registered, so the URL lookup is
						// skipped and the same bundle is forwarded unchanged to loginHandler.
						Message loginMessage = Message.obtain(loginHandler);
						loginMessage.setData(msg.getData());
						loginHandler.sendMessage(loginMessage);
					} else {
						//如果没有主业务服务地址组，则先查找中间服务地址
						RequestUtil.sendRequestInfo(context, "getOpeServerUrls!getMainBusinessUrls.action", null, new MyLoginResultCallback(context) {
							@Override
							protected void onSuccessComplete(RequestInfo requestInfo,TransportResult result, Object resultObject) {
								// The server returns a list of candidate main business URLs. Zero
								// entries ends the sequence with an error toast, one entry is used
								// directly, and more than one lets the user pick.
								final JsonArray urls = ((JsonObject)resultObject).getJsonArray("mainBusinessServerUrls");
								if(urls.size() > 0) {
									if(urls.size() == 1) {
										//如果只有一个地址，则直接进入登录
										toLogin(loginHandler, context, urls.getString(0), loginInfo, loginSuccessHandler);
									} else {
										//如果有多个地址，则在弹窗口，选择要使用的服务地址
										AlertDialog.Builder builder = new AlertDialog.Builder(context);
										builder.setTitle(context.getString(R.string.common_tip));
										// Index 0 is only pre-checked, and nothing happens until
										// an item is tapped. The tapped index i selects
										// urls.getString(i). Pressing cancel dismisses the dialog
										// without calling toLogin, so the sequence stops and
										// loginSuccessHandler is never signalled.
										builder.setSingleChoiceItems(urls.toArray(String.class).toArray(new String[0]), 0, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface d, int i) {
												d.dismiss();
												toLogin(loginHandler, context, urls.getString(i), loginInfo, loginSuccessHandler);
											}
										});
										builder.setNegativeButton(context.getString(R.string.common_cancel), null);      
										// The window attributes are changed after show(), and the
										// width is set to the full screen width in pixels so that
										// long URLs fit in the list.
										Dialog d = builder.show();
										WindowManager.LayoutParams p = d.getWindow().getAttributes();
										p.width = context.getResources().getDisplayMetrics().widthPixels;
										d.getWindow().setAttributes(p);
									}
								} else {
									ToastRequestErrorInfoService.showErrorMessage(context, context.getString(R.string.common_loginInfo_errorfindUrl));
								}
							}
							@Override
							public void onFault(RequestInfo requestInfo, RuntimeException ex) {
								// Unlike the later steps, a fault here shows the URL lookup error
								// but leaves the "autLogin" flag unchanged.
								ToastRequestErrorInfoService.showErrorMessage(context, context.getString(R.string.common_loginInfo_errorfindUrl));
								super.onFault(requestInfo, ex);
							}
						});
					}
				}
			};
			
			// Entry point of the chain. The credentials travel in the message Bundle under
			// "loginInfo", which is the key both loadMidBisUrlHandler and loginHandler read.
			// Bundle(1) only sizes the bundle for that single entry.
			Message m = Message.obtain(loadMidBisUrlHandler);
			Bundle b = new Bundle(1);
			b.putSerializable("loginInfo", loginInfo);
			m.setData(b);
			loadMidBisUrlHandler.sendMessage(m);
		}
	}
	
	/**
	 * Saves the chosen URL as "server.url" and registers it as a one-URL main business group. Once
	 * registered, later calls to doLogin take the direct-login branch, because
	 * getMainBusinessUrlGroups is then non-empty. It then starts loginHandler with the
	 * credentials.
	 */
	static void toLogin(final Handler loginHandler, final Context context, String url, final HashMap<String, String> loginInfo,
			final Handler loginSuccessHandler) {
		SettingInfo.getInstance().putString(context, "server.url", url);
		// Cookies for the group are stored in SettingInfo under keys built from the group key. For
		// example, group key "g1" maps to "cookies_g1_repository" and "cookies_g1_memory", and a
		// missing key reads as an empty string.
		ClientInstance.getInstance().addMainBusinessUrlGroup(new String[]{url}, new HttpCookieRepository() {
			@Override
			public String getRepositoryCookies(String groupKey) {
				return SettingInfo.getInstance().getString("cookies_"+groupKey+"_repository", "");
			}
			@Override
			public String getMemoryCookies(String groupKey) {
				return SettingInfo.getInstance().getString("cookies_"+groupKey+"_memory", "");
			}
			@Override
			public void saveCookies(String groupKey, String repositoryCookies,
					String memoryCookies) {
				SettingInfo.getInstance().putString(context, "cookies_"+groupKey+"_repository", repositoryCookies);
				SettingInfo.getInstance().putString(context, "cookies_"+groupKey+"_memory", memoryCookies);
			}
		});
		// The message is built the same way as in doLogin, so loginHandler finds the credentials
		// under "loginInfo".
		Message m = Message.obtain(loginHandler);
		Bundle b = new Bundle(1);
		b.putSerializable("loginInfo", loginInfo);
		m.setData(b);
		loginHandler.sendMessage(m);
	}

}
