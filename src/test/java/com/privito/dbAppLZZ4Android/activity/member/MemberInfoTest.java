package com.privito.dbAppLZZ4Android.activity.member;

import static com.privito.dbAppLZZ4Android.Host.text;
import static com.privito.dbAppLZZ4Android.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.widget.imageView.MyImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberInfoTest {

	/** 我的粉丝: the search keeps only the matching members, and the row opens that member's manage screen. */
	@Test
	public void searchFindsMemberAndOpensItsManageScreen() {
		MemberQueryActivity query = MemberFlow.query();
		MemberManageActivity manage = MemberFlow.manage(query, "周小梅");
		ListView list = (ListView) query.findViewById(R.id.listview);
		// Exactly one row means the search left out every non-matching member; headers are not
		// counted.
		assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
		assertEquals("周小梅", text(manage, R.id.headerbar_title));
		assertEquals("M002", text(manage, R.id.memberNo));
		assertEquals("金卡会员", text(manage, R.id.memberGradeName));
	}

	/** A new member with a wrong mobile number is refused with its message; once right it is saved, listed, and can be edited. */
	@Test
	public void addRefusesWrongMobileThenSavesAndEditRenames() {
		MemberQueryActivity query = MemberFlow.query();
		Host.click(query.findViewById(R.id.btn_right));
		Activity add = Host.next();
		type(add, R.id.memberName, "新会员甲");
		// Seven digits: this is the number the save must refuse.
		type(add, R.id.mobile, "1391234");
		type(add, R.id.memberFullAddress, "8号");
		MemberFlow.chooseArea(add.findViewById(R.id.areaLayout));
		Host.choose(add.findViewById(R.id.memberGradeName), "金卡会员");
		// This drains earlier toasts, so the assertion below sees only the save's message.
		Host.toasts();
		Host.click(add.findViewById(R.id.saveButton));
		assertEquals(Arrays.asList("手机号码验证错误,请输入正确的手机号."), Host.toasts());
		// A refused save leaves the add screen open.
		assertFalse(add.isFinishing());

		type(add, R.id.mobile, "13955556666");
		Host.click(add.findViewById(R.id.saveButton));
		MemberFlow.back(add, query);
		Host.row((ListView) query.findViewById(R.id.listview), "新会员甲");
		MemberManageActivity manage = MemberFlow.manage(query, "新会员甲");
		assertEquals("金卡会员", text(manage, R.id.memberGradeName));

		Host.click(manage.findViewById(R.id.memberInfo));
		Activity edit = Host.next();
		assertEquals("13955556666", text(edit, R.id.mobile));
		// The area names are joined with no separator.
		assertEquals("浙江省杭州市余杭区良渚街道港南村", text(edit, R.id.areaAddress));
		type(edit, R.id.memberName, "新会员乙");
		Host.click(edit.findViewById(R.id.saveButton));
		MemberFlow.back(edit, manage);
		// The title changes only once the manage screen has reloaded after the edit's result, so
		// the test waits for it.
		Host.idleUntil(() -> "新会员乙".equals(text(manage, R.id.headerbar_title)));
	}

	/** 会员图像: a picture from the gallery is uploaded, shown from the server, and saved with the member. */
	@Test
	public void photoIsUploadedAndShownAgain() throws Exception {
		MemberQueryActivity query = MemberFlow.query();
		// A fresh member keeps this photo apart from other tests' data; it is searched by its
		// member number.
		MemberManageActivity manage = MemberFlow.manage(query, MemberFlow.newMember(query, "照片会员"));
		Host.click(manage.findViewById(R.id.memberInfo));
		Activity edit = Host.next();
		Host.click(edit.findViewById(R.id.btn_right));
		Activity photo = Host.next();
		Host.click(photo.findViewById(R.id.memberPhoto));
		// Choosing 相册选取 starts the gallery request that pickAndUploadPhoto expects to find next.
		Host.pick("相册选取");
		MemberFlow.pickAndUploadPhoto(photo);
		MyImageView shown = (MyImageView) photo.findViewById(R.id.memberPhoto);
		// A BitmapDrawable other than the default drawable means the uploaded picture was loaded
		// back.
		Host.idleUntil(() -> shown.getDrawable() instanceof BitmapDrawable && shown.getDrawable() != shown.getDefaultDrawable());

		Host.click(photo.findViewById(R.id.btn_right));
		MemberFlow.back(photo, edit);
		Host.click(edit.findViewById(R.id.saveButton));
		MemberFlow.back(edit, manage);
		MyImageView memberPhoto = (MyImageView) manage.findViewById(R.id.memberPhoto);
		// The manage screen reloads the member after the edit, so the saved photo must show there
		// too.
		Host.idleUntil(() -> memberPhoto.getDrawable() instanceof BitmapDrawable && memberPhoto.getDrawable() != memberPhoto.getDefaultDrawable());
	}
}
