/*
 * Main-grid cell that lets the user change their password in a dialog. createItemView builds the
 * cell and inflates the change_password form once. The first click wraps that form in an
 * AlertDialog, and later clicks reuse it. The confirm button checks the three fields, sends the
 * old and new passwords to "systemUserChangePassword.action" through RequestUtil and closes the
 * dialog. On success the server's message travels through showSuccessHandler into a message dialog
 * whose negative button logs the user out.
 */
package com.privito.dbAppLZZ4Android.activity.main.mainItem;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.MyActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.widget.dialog.ShowMessageBuilder;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordItemAdapter implements MainItemAdapter {

	private Activity mainActivity;
	private View mainView = null;

	/**
	 * Created lazily by showChangePasswordDialog around dialogView. The same form view is reused,
	 * so typed text stays between openings.
	 */
	private Dialog dialog;
	private View dialogView;

	@Override
	public void initItemView(Activity activity) {
		mainActivity = activity;
	}	
	
	@Override
	public View createItemView() {
		View view = LayoutInflater.from(mainActivity).inflate(
				R.layout.main_item, null);
		((ImageView) view.findViewById(R.id.mainItemImage))
				.setImageResource(R.drawable.main_item_change_password);
		
		((TextView) view.findViewById(R.id.mainItemText)).setText("改密码");
		
		// Inflated here, not in the click handler, because the button listeners below are attached
		// to this single instance.
		dialogView = LayoutInflater.from(mainActivity).inflate(
				R.layout.change_password, null);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!FastDoubleClickUtil.isFastDoubleClick()) {
					showChangePasswordDialog();
				}
			}
		});

		dialogView.findViewById(R.id.sure).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View paramView) {
						EditText oldPasswordText = (EditText) dialogView
								.findViewById(R.id.oldPassword);
						EditText newPasswordText = (EditText) dialogView
								.findViewById(R.id.newPassword);
						EditText confirmNewPasswordText = (EditText) dialogView
								.findViewById(R.id.confirmNewPassword);

						// Fields are trimmed only for this blank check. A field of spaces counts
						// as empty, but the values sent later are untrimmed.
						if (oldPasswordText.getText().toString() == null
								|| oldPasswordText.getText().toString().trim()
										.length() == 0
								|| newPasswordText.getText().toString() == null
								|| newPasswordText.getText().toString().trim()
										.length() == 0
								|| confirmNewPasswordText.getText().toString() == null
								|| confirmNewPasswordText.getText().toString()
										.trim().length() == 0) {

							ToastRequestErrorInfoService.showErrorMessage(
									mainActivity,
									mainActivity.getText(R.string.application_message_password_null_error));

						} else if (!newPasswordText.getText().toString()
								.equals(confirmNewPasswordText.getText().toString())) {
							
							// Example: a new password of "ab12" with a confirmation of "ab13"
							// fails here and shows the mismatch message. The confirmation itself
							// is never sent.
							ToastRequestErrorInfoService.showErrorMessage(
									mainActivity, mainActivity.getText(
											R.string.application_message_confirm_password_error));
						} else {
							// Only oldPassword and newPassword go into the request parameters.
							Map<String, String> params = new HashMap<String, String>();
							params.put("oldPassword", oldPasswordText.getText()
									.toString());
							params.put("newPassword", newPasswordText.getText()
									.toString());

							RequestUtil.sendRequestInfo(mainActivity,
									"systemUserChangePassword.action", params,
									new MyLoginResultCallback(mainActivity) {
										@Override
										protected void onSuccessComplete(
												RequestInfo requestInfo,
												TransportResult result,
												Object resultObject) {
											// The result is read as a JsonObject, and its
											// "simple_success_information" text becomes the
											// message shown to the user.
											JsonObject jo = (JsonObject) resultObject;

											// The text goes into a Bundle under "successMessage"
											// and is read back in showSuccessHandler, which builds
											// the dialog on that handler's looper thread.
											Message message = Message
													.obtain(showSuccessHandler);
											Bundle bundle = new Bundle(1);
											bundle.putString("successMessage",
													jo.getString("simple_success_information"));
											message.setData(bundle);
											showSuccessHandler
													.sendMessage(message);
										}
									});

							// The dialog closes as soon as the request is sent, without waiting
							// for the result.
							dialog.dismiss();
						}
					}
				});
		dialogView.findViewById(R.id.cancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View paramView) {
						dialog.dismiss();
					}
				});
		mainView = view;
		return view;
	}

	/**
	 * Uses the no-argument Handler constructor during field initialisation, so it is bound to the
	 * looper of the thread that creates this adapter.
	 */
	private Handler showSuccessHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String message = msg.getData().getString("successMessage");

			ShowMessageBuilder builder = new ShowMessageBuilder(mainActivity,
					message);
			// Dismissing the success message through the negative button logs out. This needs the
			// activity given to initItemView to be a MyActivity, otherwise the cast throws.
			builder.setOnNegativeListener(new ShowMessageBuilder.OnNegativeListener() {
				@Override
				public void next() {
					((MyActivity) mainActivity)
							.logoutApplication();
				}
			});
			builder.show();
		}
	};

	private void showChangePasswordDialog() {

		// Keeps one Dialog per adapter. Building it needs dialogView, so createItemView must have
		// run before the first click.
		if (dialog == null) {
			dialog = new AlertDialog.Builder(mainActivity).setTitle(
					R.string.application_mainmenu_change_password).setView(
					dialogView).create();
		}
		dialog.show();

	}

	@Override
	public void refreshItemView() {
	}

	@Override
	public void distroyItemView() {
		mainActivity = null;
	}

	@Override
	public boolean isViewCreated() {
		return mainView != null ? true : false;
	}

	@Override
	public View getView() {
		return mainView;
	}

}
