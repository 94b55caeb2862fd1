package com.privito.dbAppLZZ4Android.activity.photoShow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.Host;
import com.privito.dbAppLZZ4Android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PhotoShowActivityTest {

	/** 图片展示：作物跟踪新增里上传两张照片，点第二张打开图片展示，左右翻页，标题随页变化 */
	@Test
	public void pagesThroughCropFollowPhotos() throws IOException {
		Host.click(Host.tile(Host.login(), "我的粉丝"));
		Activity members = Host.next();
		Host.idleUntil(() -> Host.texts(members).contains("M001"));
		// Position 1 is expected to be M001's row, and the next wait checks that.
		Host.clickRow((ListView) members.findViewById(R.id.listview), 1);
		Activity manage = Host.next();
		Host.idleUntil(() -> "M001".equals(((TextView) manage.findViewById(R.id.memberNo)).getText().toString()));
		Host.click(manage.findViewById(R.id.memberPlant));
		Host.clickRow((ListView) Host.next().findViewById(R.id.listview), 0);
		Host.click(Host.next().findViewById(R.id.plantFollowLayout));
		Host.click(Host.next().findViewById(R.id.imageViewButton));
		Activity add = Host.next();
		GridView grid = (GridView) add.findViewById(R.id.gridview);
		addPhoto(add, grid, 0);
		addPhoto(add, grid, 1);
		// Two photos plus one empty cell for adding more make 3 cells.
		assertEquals(3, grid.getChildCount());

		// Cell 1 is the second photo, so the pager opens on page 1 of 2.
		Host.clickRow(grid, 1);
		Activity show = Host.next();
		ViewPager pager = (ViewPager) show.findViewById(R.id.mainViewPager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0);
		// An always-true condition just runs the pending tasks once, so the title follows the
		// page.
		Host.idleUntil(() -> true);
		assertEquals("图片展示(1/2)", ((TextView) show.findViewById(R.id.headerbar_title)).getText().toString());
		pager.setCurrentItem(1);
		Host.idleUntil(() -> true);
		assertEquals("图片展示(2/2)", ((TextView) show.findViewById(R.id.headerbar_title)).getText().toString());
	}

	/** 点空白格，选“相册选取”，相册交回一张照片，上传后回到新增页 */
	private static void addPhoto(Activity add, GridView grid, int cell) throws IOException {
		Host.clickRow(grid, cell);
		// Item 0 of the dialog is 相册选取.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// The cell index keeps the two photos in separate files.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + cell + ".jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Activity submit = Host.next();
		Host.click(submit.findViewById(R.id.btn_right));
		Host.idleUntil(submit::isFinishing);
		// The upload screen's result is handed back by hand, as the system would.
		shadowOf(add).receiveResult(submit.getIntent(), shadowOf(submit).getResultCode(), shadowOf(submit).getResultIntent());
		// Each upload adds one cell: after cell 0 there are 2 cells (the photo and the empty
		// cell), after cell 1 there are 3.
		Host.idleUntil(() -> grid.getChildCount() == cell + 2);
	}
}
