package com.privito.dbAppLZZ4Android.activity.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.login.MainActivity;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.MemberValueObject;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.cropValueObject.MemberCropValueObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.robolectric.RuntimeEnvironment;

/** The steps the member screens share, as a user takes them (for the member tests). */
class MemberFlow {

	/** Logs in (choosing the login organisation when asked) and opens 我的粉丝 from the home tiles, its first page loaded. */
	static MemberQueryActivity query() {
		// The login asks which organisation to use, and 总部 is picked here.
		MainActivity main = Host.login();
		Host.chooseLoginOrg("总部");
		Host.click(Host.tile(main, "我的粉丝"));
		MemberQueryActivity query = (MemberQueryActivity) Host.next();
		// The first page counts as loaded once the row M001 is there.
		Host.row((ListView) query.findViewById(R.id.listview), "M001");
		return query;
	}

	/** Searches the member in the query's search bar, taps its row: the member's manage screen, loaded. */
	static MemberManageActivity manage(MemberQueryActivity query, String search) {
		query.getSearchEdit().setText(search);
		Host.click(query.getSearchButton());
		ListView list = (ListView) query.findViewById(R.id.listview);
		// The list has header views, so only the wrapped adapter's rows are counted as members.
		Adapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// Until the search is answered, the list still holds the earlier page. Waiting until every
		// row contains the search text, and at least one row exists, keeps the tap off a stale
		// row. An empty list keeps the wait going.
		Host.idleUntil(() -> {
			for (int i = 0; i < rows.getCount(); i++) {
				if (Host.texts(rows.getView(i, null, list)).stream().noneMatch(t -> t.contains(search))) {
					return false;
				}
			}
			return rows.getCount() > 0;
		});
		Host.clickRow(list, Host.row(list, search));
		MemberManageActivity manage = (MemberManageActivity) Host.next();
		// The manage screen counts as loaded once its member number is filled in.
		Host.idleUntil(() -> Host.text(manage, R.id.memberNo).length() > 0);
		return manage;
	}

	/** Taps an entry of the manage screen and gives the screen it opens. */
	static Activity open(MemberManageActivity manage, int entry) {
		Host.click(manage.findViewById(entry));
		return Host.next();
	}

	/** A member of the test's own (the stand-in's stores outlive a test), added with the app's own request memberAdd.action. */
	static String newMember(Activity activity, String name) {
		// The mobile number has 11 digits; the tests show that a 7-digit one is refused.
		MemberValueObject member = new MemberValueObject();
		member.setMemberName(name);
		member.setMobile("13912345678");
		member.setGradeno("G01");
		member.setOrgCode("01");
		member.setBusPsn("admin");
		member.setProvinceId(1);
		member.setCityId(11);
		member.setCountyId(111);
		member.setTownId(1111);
		member.setVillageId(11111);
		member.setAddress("1号");
		// The full address is the five areas chooseArea picks, followed by the address "1号".
		member.setFullAddress("浙江省杭州市余杭区良渚街道港南村1号");
		// The returned member number is unique, so tests can pass it to manage() as the search
		// text.
		return Host.request(activity, "memberAdd.action", member).getString("memberno");
	}

	/** A crop of the member's own, added with the app's own request memberCropAdd.action. */
	static void newCrop(Activity activity, String memberno, String cropName) {
		MemberCropValueObject crop = new MemberCropValueObject();
		crop.setMemberno(memberno);
		crop.setCropName(cropName);
		crop.setCropType(1);
		crop.setCropArea(5d);
		crop.setYearno(2024);
		crop.setMonthno(3);
		crop.setOutYearno(2024);
		crop.setOutMonthno(6);
		Host.request(activity, "memberCropAdd.action", crop);
	}

	/** The activity has finished: its result goes back to the activity that started it, as the system gives it. */
	static void back(Activity child, Activity parent) {
		// The result code and intent are only final once the activity is finishing, so the result
		// is not handed back before then.
		Host.idleUntil(() -> child.isFinishing());
		Host.result(parent, child);
	}

	/** Taps the area field and goes through the area dialogs, province to village, choosing the stand-in's areas. */
	static void chooseArea(View areaLayout) {
		Host.click(areaLayout);
		// The order matters, because each dialog opens only after the area above it is picked.
		for (String area : new String[] {"浙江省", "杭州市", "余杭区", "良渚街道", "港南村"}) {
			Host.pick(area);
		}
	}

	/**
	 * The activity has just asked for a picture from the gallery: the picker gives back a small image written here,
	 * as the system would; the upload screen it opens is saved, and its result goes back.
	 */
	static void pickAndUploadPhoto(Activity from) throws Exception {
		// This takes the activity most recently started from the application, so it must run right
		// after the request for a picture.
		Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		// The nanoTime suffix keeps each call's image from reusing a file written by an earlier
		// call.
		File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + System.nanoTime() + ".png");
		Files.write(image.toPath(), Base64.getDecoder().decode(PNG));
		shadowOf(from).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		Activity submit = Host.next();
		// The right title button saves the upload, and back() then hands its result to the
		// activity that asked.
		Host.click(submit.findViewById(R.id.btn_right));
		back(submit, from);
	}

	/** a red 2x2 PNG */
	private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==";
}
