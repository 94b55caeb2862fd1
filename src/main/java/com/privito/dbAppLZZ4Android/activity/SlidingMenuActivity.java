/*
 * Base activity that attaches a left-side sliding menu over its content, with full-screen swipe, a
 * shadow, an offset and a fade. Subclasses call one createMenu overload, passing a layout id or a
 * view, then read the menu and its view through the getters.
 */
package com.privito.dbAppLZZ4Android.activity;

import android.app.Activity;
import android.view.View;

import com.privito.dbAppLZZ4Android.R;
import com.slidingmenu.lib.SlidingMenu;

public abstract class SlidingMenuActivity extends Activity {
	
	private SlidingMenu menu;
	private View menuView;

	protected SlidingMenu createMenu(int menuViewResource) {
		return createMenu(getLayoutInflater().inflate(menuViewResource, null));
	}

	protected SlidingMenu createMenu(View menuView) {
		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.sliding_menu_shadow);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		this.menuView = menuView;
		menu.setMenu(this.menuView);
		return getMenu();
	}
	
	/**
	 * Returns null until createMenu has run.
	 */
	protected SlidingMenu getMenu() {
		return menu;
	}
	
	protected View getMenuView() {
		return menuView;
	}
	
}
