package com.privito.dbAppLZZ4Android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.activity.login.LoginActivity;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.service.ToastRequestErrorInfoService;
import com.privito.dbAppLZZ4Android.util.FastDoubleClickUtil;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppLZZ4Android.widget.dialog.LoginUserOrgsDialog;
import com.privito.dbAppLZZ4Android.widget.numberText.NumberEditText;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** What the device does for the app under Robolectric: runs the main looper and opens the activities the app starts. */
public class Host {

	/** Runs the main looper until the condition holds (replies of the stand-in arrive on other threads). */
	public static void idleUntil(BooleanSupplier condition) {
		// Allows 60 seconds. The looper is idled before each check so posted callbacks run first,
		// and the 20 ms sleep lets background threads deliver.
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting on the app");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Opens an activity from its intent, as the system would. */
	public static Activity open(Intent intent) {
		try {
			// The class is loaded by name from the intent's component, so the intent must be
			// explicit; a null component fails here.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup() drives the activity through create, start, resume and visible, so its window
			// exists before focus is handled.
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			// a shown window of an app targeting below API 28 gets a focused view (Robolectric gives none and keeps
			// getCurrentFocus() apart from the window's focus)
			View decor = activity.getWindow().getDecorView();
			if (decor.findFocus() == null) {
				decor.restoreDefaultFocus();
			}
			// This is set even when no focus is found, so getCurrentFocus always agrees with the
			// window.
			shadowOf(activity).setCurrentFocus(decor.findFocus());
			return activity;
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Starts the app as the device's launcher does: its launcher activity, resolved through the PackageManager. */
	public static Activity launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first launcher match is taken; if the manifest declares none, get(0) throws.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		return open(launcher);
	}

	/** Waits for the next activity the app starts, and opens it. */
	public static Activity next() {
		// Peeking waits without consuming; getNextStartedActivity then removes the intent from the
		// queue, so each started activity is opened once.
		idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** The texts a user sees on the activity. */
	public static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// A hidden view hides its whole subtree; empty texts are left out.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** The texts of a view and its children, shown or not (as a list's adapter draws a row). */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// Visibility is ignored and empty texts are kept, because adapter rows built off-screen
		// are never attached.
		if (view instanceof TextView) {
			texts.add(text(view));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** The text of a text view. */
	public static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** The text of the activity's view with the id. */
	public static String text(Activity activity, int id) {
		return text(activity.findViewById(id));
	}

	/** The screen's number field with the id (list rows may hold views with the same id: lists are passed over). */
	public static NumberEditText number(View root, int id) {
		// ListView subtrees are skipped, so a row's field with the same id is never returned.
		// Gives null when nothing matches.
		if (root instanceof NumberEditText && root.getId() == id) {
			return (NumberEditText) root;
		}
		if (root instanceof ViewGroup && !(root instanceof ListView)) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				NumberEditText found = number(((ViewGroup) root).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A user's tap: no faster than the app's double-click guard allows, then the main looper runs. */
	public static void click(View view) {
		pastClickGuard();
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A user's typing of the text into the activity's field with the id. */
	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** The tile on the home screen's grid whose text starts with the label (the grid scrolled to it if not shown). */
	public static View tile(Activity main, String label) {
		AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// A row outside the visible range has no child view, so the grid is scrolled and laid
			// out before getChildAt.
			if (i < grid.getFirstVisiblePosition() || i > grid.getLastVisiblePosition()) {
				grid.setSelection(i);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// The child index counts from the first visible position; for example, position 12
			// with 9 first visible is child 3.
			View tile = grid.getChildAt(i - grid.getFirstVisiblePosition());
			if (((TextView) tile.findViewById(R.id.mainItemText)).getText().toString().startsWith(label)) {
				return tile;
			}
		}
		throw new AssertionError("no tile " + label);
	}

	/** A user's tap on a row of a list, scrolled to first if not shown (position as the list counts it, header rows included). */
	public static void clickRow(AdapterView<?> list, int position) {
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
			list.setSelection(position);
			shadowOf(Looper.getMainLooper()).idle();
		}
		pastClickGuard();
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Waits for a row of the list showing the text (else the first with a text containing it), scrolls it into sight
	 * and gives its position (as the list counts it, header rows included).
	 */
	public static int row(ListView list, String text) {
		// Polls until the adapter holds the row, then keeps selecting until layout puts that row
		// inside the visible range.
		idleUntil(() -> find(list, text) >= 0);
		int position = find(list, text);
		idleUntil(() -> {
			list.setSelection(position);
			return list.getFirstVisiblePosition() <= position && position <= list.getLastVisiblePosition();
		});
		return position;
	}

	/** The shown row of the list showing the text (waited for and scrolled into sight, as row gives it). */
	public static View shownRow(ListView list, String text) {
		return list.getChildAt(row(list, text) - list.getFirstVisiblePosition());
	}

	private static int find(ListView list, String text) {
		int containing = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh, with no convert view, so off-screen rows are searched too.
			// An exact text wins at once; otherwise the first row containing the text, or -1.
			List<String> texts = texts(list.getAdapter().getView(i, null, list));
			if (texts.contains(text)) {
				return i;
			}
			if (containing < 0 && texts.stream().anyMatch(t -> t.contains(text))) {
				containing = i;
			}
		}
		return containing;
	}

	/** A user's choice in a chooser widget (StaticItemChoose and its kind): its button, then the row showing the text. */
	public static void choose(View chooser, String text) {
		click(chooser.findViewById(R.id.imageButton));
		pick(text);
	}

	/** Chooses, in the list of the last shown dialog holding one (wait dialogs aside), the row showing the text. */
	public static void pick(String text) {
		ListView[] rows = new ListView[1];
		// The array carries the found list out of the lambda; both a dialog with a list and a
		// matching row are waited for.
		idleUntil(() -> (rows[0] = shownList()) != null && find(rows[0], text) >= 0);
		clickRow(rows[0], row(rows[0], text));
	}

	private static ListView shownList() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// Searched newest first; the shown list may still hold dismissed dialogs, which is why
		// isShowing is checked.
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			Dialog dialog = dialogs.get(i);
			View list = dialog.findViewById(R.id.listview);
			// An AlertDialog's own list has no R.id.listview, so its getListView is used instead.
			if (list == null && dialog instanceof AlertDialog) {
				list = ((AlertDialog) dialog).getListView();
			}
			if (dialog.isShowing() && list != null) {
				return (ListView) list;
			}
		}
		return null;
	}

	/** The last shown dialog holding a view with the id (a wait dialog may be shown over it). */
	public static Dialog shown(int id) {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
				return dialogs.get(i);
			}
		}
		throw new AssertionError("no dialog shown");
	}

	/**
	 * The finished activity's result delivered to the activity that started it, as the system does: only where the app
	 * asked for a result (startActivityForResult, a request code of 0 or more).
	 */
	public static void result(Activity caller, Activity finished) {
		try {
			// Reads Robolectric's private getTargetAndRequestCodeForIntent and its requestCode
			// field by reflection; if either is renamed, this throws a RuntimeException.
			Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
			Method started = ShadowInstrumentation.class.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
			started.setAccessible(true);
			Object targetAndRequestCode = started.invoke(instrumentation, finished.getIntent());
			Field requestCode = targetAndRequestCode.getClass().getDeclaredField("requestCode");
			requestCode.setAccessible(true);
			// A negative code means the activity was started without asking for a result, so
			// nothing is delivered.
			if (requestCode.getInt(targetAndRequestCode) < 0) {
				return;
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends an action in the logged-in session through the app's own request library and waits for the reply
	 * (to set up a test's own records where the app has no screen for it). */
	public static JsonObject request(Activity activity, String action, Object params) {
		// Only onSuccessComplete fills the slot. If it never runs, or gives null, idleUntil times
		// out after 60 seconds.
		Object[] reply = new Object[1];
		RequestUtil.sendRequestInfo(activity, action, params, new MyLoginResultCallback(activity) {
			@Override
			protected void onSuccessComplete(RequestInfo requestInfo, TransportResult result, Object resultObject) {
				reply[0] = resultObject;
			}
		});
		idleUntil(() -> reply[0] != null);
		// The reply must be a JsonObject; any other type fails this cast.
		return (JsonObject) reply[0];
	}

	/** Chooses the login organisation in the dialog the home screen shows while none is chosen (the row showing the name). */
	public static void chooseLoginOrg(String name) {
		// Only the latest dialog is checked. If it is not a showing LoginUserOrgsDialog, nothing
		// is chosen and no error is raised.
		Dialog orgs = ShadowDialog.getLatestDialog();
		if (orgs instanceof LoginUserOrgsDialog && orgs.isShowing()) {
			ListView rows = (ListView) orgs.findViewById(R.id.listview);
			clickRow(rows, row(rows, name));
		}
	}

	private static void pastClickGuard() {
		try {
			// Relies on FastDoubleClickUtil keeping a static long field named lastClickTime. Zero
			// makes the next tap count as a first click.
			Field last = FastDoubleClickUtil.class.getDeclaredField("lastClickTime");
			last.setAccessible(true);
			last.setLong(null, 0L);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Logs in on the login screen as the launcher's path opens it, and returns the home screen it leads to. */
	public static MainActivity login(String userCode, String password) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
		// afterLogin names the activity started after login; the cast in the return needs it to
		// open a MainActivity.
		intent.putExtra("afterLogin", MainActivity.class.getName());
		Activity login = open(intent);
		((EditText) login.findViewById(R.id.custno)).setText("C0001");
		((EditText) login.findViewById(R.id.userCode)).setText(userCode);
		((EditText) login.findViewById(R.id.userPassword)).setText(password);
		click(login.findViewById(R.id.loginButton));
		return (MainActivity) next();
	}

	/** Logs in as the stand-in's first user. */
	public static MainActivity login() {
		return login("admin", "123456");
	}

	/** The messages the app has toasted since the last call (through ToastRequestErrorInfoService). */
	public static List<String> toasts() {
		List<String> messages = new ArrayList<String>();
		Intent service;
		// Toasts arrive as started-service intents. Draining consumes every started service, other
		// services included, so later checks no longer see them.
		while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if (service.getComponent().getClassName().equals(ToastRequestErrorInfoService.class.getName())) {
				// A missing extra is recorded as the text "null".
				messages.add(String.valueOf(service.getCharSequenceExtra(ToastRequestErrorInfoService.ERROR_MESSAGE)));
			}
		}
		return messages;
	}
}
