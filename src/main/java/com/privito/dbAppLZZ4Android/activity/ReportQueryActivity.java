/*
 * Abstract activity that builds a report list screen on top of PageQueryActivity. onCreate sets
 * the subclass layout, looks up the header, search and footer views, optionally builds the left
 * condition menu with default values, passes the row mapping to createPageQuery and only then
 * wires listeners, because bindInfoAndListener uses the views and menu set up before it.
 * Subclasses supply layout ids, column mapping, permission code and query parameters, and
 * queryData sends those to the adapter. A multi-select mode shows the footer bar and hides the
 * search bar, and the back key first closes the menu, then leaves multi-select, before default
 * handling.
 */
package com.privito.dbAppLZZ4Android.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogEnum;
import com.privito.dbAppLZZ4Android.widget.helpDialog.HelpDialogInstance;
import com.privito.dbAppLZZ4Android.widget.viewBinder.MyControlViewBinder;
import com.privito.dbAppLZZ4Android.widget.viewBinder.ShowViewBinder;

import java.util.List;
import java.util.Map;

public abstract class ReportQueryActivity extends PageQueryActivity {

    private TextView titleView;
    private EditText searchEdit;
    private Button searchButton;
    private ImageView searchDeleteView;
    private Button menuButton;
    private LinearLayout searchLayout;
    private LinearLayout footerLayout;
    private Button titleRightButton;
    private Button helpButton;

    public TextView getTitleView() {
        return titleView;
    }

    public EditText getSearchEdit() {
        return searchEdit;
    }

    public Button getSearchButton() {
        return searchButton;
    }

    public ImageView getSearchDeleteView() {
        return searchDeleteView;
    }

    public Button getMenuButton() {
        return menuButton;
    }

    public LinearLayout getSearchLayout() {
        return searchLayout;
    }

    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    public Button getTitleRightButton() {
        return titleRightButton;
    }

    public Button getHelpButton() {
        return helpButton;
    }

    /**
     * Passed as the last argument to createPageQuery; false by default.
     */
    protected boolean getDynamicItem() {
        return false;
    }

    /**
     * The default binder is given the selection-flag key controlID and the header's right button
     * id.
     */
    protected MyControlViewBinder createControlViewBinder() {
        return new ShowViewBinder(
                new int[]{PageQueryAdapter.controlID},
                new int[]{R.id.btn_right}
        );
    }

    ;

    /**
     * The default action only leaves multi-select mode when it is on. It receives the rows chosen
     * in the adapter when the footer's right button is pressed.
     */
    protected void batchOperator(List<Map<Integer, Object>> chooseDatas) {
        if (this.getViewBinder().isMulti()) {
            disableMultiStatus();
        }
    }

    ;

    /**
     * Null ordering fields mean queryData sends a query with ordering switched off.
     */
    protected String getOrderField() {
        return null;
    }

    ;

    protected String getOrderFlag() {
        return null;
    }

    ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindComponent, or its findViewById lookups return null.
        setContentView(getReportContentView());
        bindComponent();
        // The menu must exist before bindInfoAndListener, which looks up the query button inside
        // the menu view.
        createLeftMenu();
        createPageQuery(
                getPermissionCode(),
                R.id.listview,
                getReportItemView(),
                getFromIndex(),
                getToIds(),
                createControlViewBinder(),
                getDynamicItem());
        bindInfoAndListener();
    }

    ;

    protected boolean isNeedLeftMenu() {
        return true;
    }

    ;

    private void createLeftMenu() {
        // With no left menu, the condition defaults are not set either.
        if (isNeedLeftMenu()) {
            createMenu(getReportConditionMenuView());
            setReportConditionDefaultValue();
        }
    }

    ;

    /**
     * 刷新页面的视图
     *
     * @return
     */
    @Override
    protected Handler getRefreashHandler() {
        return null;
    }

    ;

    /**
     * Each field is looked up by id in the content view; all later methods in this class use them
     * without null checks.
     */
    protected void bindComponent() {
        titleView = (TextView) this.findViewById(R.id.headerbar_title);
        helpButton = (Button) this.findViewById(R.id.btn_left);
        menuButton = (Button) this.findViewById(R.id.btn_menu);
        searchLayout = (LinearLayout) this.findViewById(R.id.search_bar);
        searchEdit = (EditText) this.findViewById(R.id.searchtext_content);
        searchButton = (Button) this.findViewById(R.id.btn_search);
        searchDeleteView = (ImageView) this.findViewById(R.id.searchtext_delete);
        footerLayout = (LinearLayout) this.findViewById(R.id.footer_bar);
        titleRightButton = (Button) this.findViewById(R.id.btn_right);
    }

    ;

    protected void bindInfoAndListener() {
        titleView.setText(getReportTitle());

        // The search bar is shown only when the subclass asks for it; enableMultiStatus and
        // disableMultiStatus follow the same rule.
        if (isNeedSearchLayout()) {
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }
        // The menu button is wired only when the left menu was built in createLeftMenu.
        if (this.isNeedLeftMenu()) {//辅助左边的手指拖动
            menuButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    getMenu().toggle();
                }
            });
        }

        // The left header button is used as a help button that shows a fixed text of the screen's
        // gestures.
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setText("帮助");
        helpButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                StringBuffer info = new StringBuffer();
                info.append("本页面有如下几种隐含操作:").append('\r').append('\n');
                info.append("1.点击左边功能按钮或者往右边拖动页面,可以显示查询条件。").append('\r').append('\n');
                info.append("2.在信息栏长按,会弹出功能操作,注意:此操作主要针对你按下的那一条记录。").append('\r').append('\n');
                info.append("3.点击Android的menu（菜单）键,可以出现多选功能操作。").append('\r').append('\n');
                info.append("4.在信息条目里面,滚动到最上、最下,根据查询结果会出现 加载上一页、加载下一页,点击可以查看 上一页、下一页的内容。").append('\r').append('\n');

                HelpDialogInstance.findDialog(ReportQueryActivity.this, HelpDialogEnum.str, info.toString()).show();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                queryData();
            }
        });

        // Clears the search text and hides the keyboard without running a new query.
        searchDeleteView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                searchEdit.setText(null);
                hideSoftInput();
            }
        });


        if (this.isNeedLeftMenu()) {
            getMenuView().findViewById(R.id.btn_query).setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // The menu closes and the query runs only when the conditions pass; otherwise
                    // the menu stays open.
                    if (checkQueryCondition()) {
                        getMenu().toggle();
                        queryData();
                    }
                }
            });
        }

        // The footer's left button leaves multi-select mode without acting on any rows.
        footerLayout.findViewById(R.id.btn_left2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                disableMultiStatus();
            }
        });

        footerLayout.findViewById(R.id.btn_right2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                batchOperator(getAdapter().getChooseDatas());
            }
        });

    }

    ;

    protected void hideSoftInput() {
        // Without a focused view there is no window token to pass, so nothing is done.
        if (this.getCurrentFocus() == null) {
            return;
        }
        ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    ;

    protected void queryData() {
        // Each search starts a new query at page 1 with the default page size, using the current
        // parameters and ordering.
        if (checkQueryCondition()) {
            getAdapter().query(getQueryParams(), getOrderField(), getOrderFlag());
        }
    }

    ;

    protected boolean checkQueryCondition() {
        // Accepts every condition by default; subclasses override it to block both the search
        // button and the menu query button.
        return true;
    }

    ;

    protected abstract Map<String, Object> getQueryParams();

    protected abstract String getReportTitle();

    protected abstract int getReportContentView();

    protected abstract int getReportConditionMenuView();

    protected abstract boolean isNeedSearchLayout();

    protected abstract String getPermissionCode();

    protected abstract int[] getFromIndex();

    protected abstract int[] getToIds();

    protected abstract int getReportItemView();

    protected abstract void setReportConditionDefaultValue();

    /**
     * Footer visibility doubles as the multi-select flag that onKeyUp checks.
     */
    protected void enableMultiStatus() {
        this.getViewBinder().enableMulti();
        footerLayout.setVisibility(View.VISIBLE);
        if (isNeedSearchLayout()) {
            searchLayout.setVisibility(View.GONE);
        }
    }

    ;

    protected void disableMultiStatus() {
        this.getViewBinder().disabledMulti();
        footerLayout.setVisibility(View.GONE);
        if (isNeedSearchLayout()) {
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    ;

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back key order: an open menu is closed first, then multi-select is left, and only then
        // does the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.isNeedLeftMenu() && this.getMenu().isMenuShowing()) {
                this.getMenu().toggle();
                ret = true;
            } else if (footerLayout.getVisibility() == View.VISIBLE) {
                disableMultiStatus();
                ret = true;
            } else {
                ret = super.onKeyUp(keyCode, event);
            }
        } else {
            ret = super.onKeyUp(keyCode, event);
        }
        return ret;
    }

    ;

}
