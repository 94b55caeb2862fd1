package com.privito.dbAppLZZ4Android.activity.docManager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;

/** The steps the document screens share, as a user takes them (for the document tests). */
class DocumentFlow {

	/** Logs in, opens 单据管理 from the home tiles and taps the document type: returns its entry screen. */
	static AbstractDocumentActivity open(String docTypeName) {
		Host.click(Host.tile(SaleSteps.home(), "单据管理"));
		// The list on the 单据管理 screen that was just opened.
		ListView types = (ListView) Host.next().findViewById(R.id.listview);
		Host.clickRow(types, Host.row(types, docTypeName));
		return (AbstractDocumentActivity) Host.next();
	}

	/** Taps the amount on the list row of the account and enters the amount in the app's amount dialog. */
	static void amount(Activity activity, int listId, String account, String amount) {
		amount(activity, listId, account, R.id.finAmt, amount);
	}

	/** Taps the amount field on the list row showing the text and enters the amount in the app's amount dialog. */
	static void amount(Activity activity, int listId, String row, int field, String amount) {
		Host.click(Host.shownRow((ListView) activity.findViewById(listId), row).findViewById(field));
		// The amount dialog is found by its price field, whichever row field was tapped.
		Dialog dialog = Host.shown(R.id.price);
		((TextView) dialog.findViewById(R.id.price)).setText(amount);
		Host.click(dialog.findViewById(R.id.submitButton));
	}

	/** 添加收付款: the payment dialog, offering what is still to pay, saved with the account chosen. */
	static void payment(Activity doc, String account) {
		Host.click(doc.findViewById(R.id.addPayFinButton));
		// The payment dialog is found by its account field. Its offered amount is kept as it is.
		Dialog payment = Host.shown(R.id.accCode);
		Host.choose(payment.findViewById(R.id.accCode), account);
		Host.click(payment.findViewById(R.id.saveButton));
	}

	/** Waits for the app's message dialog whose message contains the text. */
	static AlertDialog message(String text) {
		// The latest dialog may be an earlier one. This waits until the latest shown dialog
		// carries the text. String.valueOf keeps a null message from failing the check.
		Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(text));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * 保存并核实: the app gets a new number, saves and validates, and the user confirms its message; the document
	 * opened again by its number shows it, and 保存 on it is refused as it is validated.
	 */
	static Activity saveValidAndView(AbstractDocumentActivity doc) {
		Host.click(doc.findViewById(R.id.saveValidButton));
		Activity view = validatedAndView(doc);
		// 保存 on a validated document must be refused by the server.
		Host.click(view.findViewById(R.id.saveButton));
		refused(view);
		return view;
	}

	/** The validation's message confirmed, then the document opened again by its number (as a list row opens it), once loaded. */
	static Activity validatedAndView(AbstractDocumentActivity doc) {
		AlertDialog validated = message("核实成功");
		// The number is read before the message is confirmed, because the document is reopened by
		// it.
		String docode = Host.text(doc, R.id.docode);
		// The negative button is the one that confirms this message.
		Host.click(validated.getButton(DialogInterface.BUTTON_NEGATIVE));
		Activity view = Host.open(new Intent(doc, doc.getClass()).putExtra("docode", docode));
		// The matching number and the visible btn_right show that the document has finished
		// loading.
		Host.idleUntil(() -> docode.equals(Host.text(view, R.id.docode))
				&& view.findViewById(R.id.btn_right).getVisibility() == View.VISIBLE);
		return view;
	}

	/** Waits for the server's refusal to change the validated document. */
	static void refused(Activity view) {
		String message = "单据已核实，不能修改：" + Host.text(view, R.id.docode);
		// Toasts are gathered over every poll, so one seen in an earlier poll still counts.
		List<String> toasts = new ArrayList<String>();
		Host.idleUntil(() -> {
			toasts.addAll(Host.toasts());
			return toasts.contains(message);
		});
	}
}
