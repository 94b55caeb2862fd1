/*
 * Shows the photos of one crop follow-up record in a ViewPager, starting at showIndex, with the
 * record's description laid over them and its date in the title. A single tap inside the pager's
 * visible area toggles the description. Changing page puts a "(page/total)" counter under the
 * date. The extras must supply "photos" and "memberCropDescs" before bindInfoAndListener reads
 * them.
 */
package com.privito.dbAppLZZ4Android.activity.member.plant;

import android.app.Activity;
import android.os.Bundle;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.activity.photoShow.PhotoShowAdapter;
import com.privito.dbAppLZZ4Server.transport.valueObject.baseValueObject.vipValueObject.memberValueObject.cropValueObject.MemberCropDescValueObject;

import java.util.ArrayList;
import java.util.Collection;

public class MemberPlantFollowPhotoDescShowActivity extends Activity {
	private LinearLayout backButton;//返回按钮
	private TextView timeView;//标题栏名称
	private TextView desView;//作物的描述
	private ViewPager photoView;//照片翻动viewpager控件
	private Collection<String> photos = new ArrayList<String>();//需要展示的图片集合
	private MemberCropDescValueObject memberCropDesc;//需要传入绑定的自定义信息
	private int showIndex;//图片索引值
	/**
	 * Tracks whether desView is meant to be shown; the tap handler flips it and sets the
	 * visibility to match.
	 */
	private boolean isShow=true;//是否显示作物的描述
	/**
	 * Fed from dispatchTouchEvent, so taps are seen even when the pager or its pages consume the
	 * touch.
	 */
	private GestureDetector tapDetector;//识别照片上的单击
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		receiveInfo();//接收Intent传递的值
		bindComponent();//绑定控件
		bindInfoAndListener();//添加事件
	}
	/**接收Intent传递的值**/
	private void receiveInfo() {
		Bundle bundle=getIntent().getExtras();//获取Intent传递过来的值
		if(bundle!=null) {
			showIndex=bundle.getInt("showIndex", 0);//获取当前点开的图片如索引
			// Both extras are needed: bindInfoAndListener reads memberCropDesc without a null
			// check.
			memberCropDesc=(MemberCropDescValueObject)bundle.getSerializable("memberCropDescs");//获取需要绑定的自定义信息
			photos.addAll((Collection<String>)bundle.getSerializable("photos"));//获取作物的照片集合
		}
	}
	
	/**绑定控件**/
	private void bindComponent() {
		setContentView(R.layout.member_plant_follow_photo_desc_show_view);//加载控件显示
		timeView=(TextView)findViewById(R.id.headerbar_title);//绑定标题栏名称
		desView=(TextView)findViewById(R.id.plantFollowDescribe);//绑定描述内容
		backButton=(LinearLayout)findViewById(R.id.btn_left);//绑定返回按钮
		photoView=(ViewPager)findViewById(R.id.mainViewPager);//绑定翻动照片控件
	}
	/**绑定数据和监听事件**/
	private void bindInfoAndListener() {
		// Only the date at first; changeTitleText adds the counter on the first page change.
		timeView.setText(memberCropDesc.getInDate().toLocaleString());//设置标题栏名称
		desView.setText(memberCropDesc.getDsc());//设置作物的描述
		// Alpha 100 out of 255 makes the description's background partly see-through over the
		// photo.
		desView.getBackground().setAlpha(100);//设置背景的透明度
		//左返回键响应
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		photoView.setAdapter(new PhotoShowAdapter(MemberPlantFollowPhotoDescShowActivity.this, photos));//绑定适配器然后加载照片
		// The page listener is attached after this call, so opening at showIndex does not run
		// changeTitleText.
		photoView.setCurrentItem(showIndex);//设置照片索引位置
		//照片区域单击时触发photoView的单击响应
		tapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				Rect rect = new Rect();
				if (photoView.getGlobalVisibleRect(rect) && rect.contains((int) e.getRawX(), (int) e.getRawY())) {
					photoView.performClick();
				}
				return false;
			}
		});
		//图片被单击的响应
		photoView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(isShow) {
					desView.setVisibility(View.GONE);//隐藏描述
					isShow=false;
				}else{
					desView.setVisibility(View.VISIBLE);//显示描述
					isShow=true;
				}
			}
		});
		//照片页切换变化时需要响应
		photoView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			//页切换的响应方法
			public void onPageSelected(int index) {
				showIndex = index;
				changeTitleText();// 改变标题栏的信息
				// Only the flag is reset; desView keeps its current visibility, and the next tap
				// makes it visible.
				isShow = false;//切换时将描述标记为隐藏状态
			}
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			public void onPageScrollStateChanged(int state) {}
		});
	}
	/** 改变标题栏的信息函数 **/
	private void changeTitleText() {
		// E.g. for the third of five photos: the date, a line break, then "(3/5)".
		timeView.setText(new StringBuilder(memberCropDesc.getInDate().toLocaleString())
				.append("\n").append("(").append(showIndex + 1).append("/").append(photos.size()).append(")").toString());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch goes to the detector first and then on to normal dispatch, whose result is
		// returned unchanged.
		if (tapDetector != null) {
			tapDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onPause() {
		// Calls pauseAll on the pager's PhotoShowAdapter each time the activity is paused.
		super.onPause();
		((PhotoShowAdapter)photoView.getAdapter()).pauseAll();
	}
}
