/*
 * Base dialog for one level of the area picker: a title bar over a list that is loaded from the
 * server each time the dialog starts. Subclasses supply the title, request URL, parameters, result
 * parsing, the id to highlight and the click handling. The flow is onStart, then loadValue, then
 * the request callback calls analysisResult, which fills getList() and messages
 * dataChangedHandler. That handler marks the row whose id matches getCompareTuid() and refreshes
 * the adapter. The list instance is shared with the SimpleAdapter, so subclasses must change it in
 * place and not replace it.
 */
package com.privito.dbAppLZZ4Android.widget.addrAreaDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Android.callback.MyLoginResultCallback;
import com.privito.dbAppLZZ4Android.util.RequestUtil;
import com.privito.dbAppRequest2.request.requestInfo.RequestInfo;
import com.privito.dbAppRequest2.request.transport.TransportResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 地址区域选择对话框（抽象类）
 *
 */
public abstract class AddrAreaDialog extends Dialog {
    private Activity activity;
    private TextView titleView;
    private ListView listView;

    private AddrAreaBuilder areaBuilder;

    public AddrAreaDialog(Context context, AddrAreaBuilder areaBuilder) {
        super(context);
        // The cast means the dialog can only be built with an Activity context.
        this.activity = (Activity) context;
        this.areaBuilder = areaBuilder;
    }

    private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

    public Activity getActivity() {
        return activity;
    }

    public AddrAreaBuilder getAreaBuilder() {
        return areaBuilder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title window feature has to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.choose_address_view);
        this.titleView = (TextView) this.findViewById(R.id.headerbar_title);
        titleView.setText(getShowTitle());
        this.listView = (ListView) this.findViewById(R.id.listview);
        // The row keys "areaTuid", "areaName" and "areaImage" map, in order, to the three view ids
        // of the item layout.
        SimpleAdapter adapter = new SimpleAdapter(getContext(), list,
                R.layout.choose_address_view_item, new String[]{"areaTuid",
                "areaName", "areaImage"}, new int[]{
                R.id.areaTuid, R.id.areaName, R.id.areaImage});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                AddrAreaDialog.this.onItemClick(view, position, id);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The rows are reloaded every time the dialog is shown, so they follow the latest ids in
        // the shared AreaInfo.
        this.loadValue();
    }

    abstract public String getShowTitle();

    protected abstract void onItemClick(View view, int position, long id);

    protected List<Map<String, Object>> getList() {
        return list;
    }

    /**
     * Takes the adapter from the ListView, which exists only after onCreate has run.
     */
    protected SimpleAdapter getAdapter() {
        return (SimpleAdapter) listView.getAdapter();
    }

    /**
     * Sends the subclass's URL and parameters. Only the success path is handled here, and it
     * passes the parsed reply to analysisResult.
     */
    protected void loadValue() {
        RequestUtil.sendRequestInfo(getActivity(), getRequestUrl(),
                getParams(), new MyLoginResultCallback(getActivity()) {
                    @Override
                    protected void onSuccessComplete(RequestInfo requestInfo,
                                                     TransportResult result, Object resultObject) {
                        analysisResult(resultObject);
                    }
                });
    }

    protected abstract String getRequestUrl();

    protected abstract Map<String, Object> getParams();

    protected abstract void analysisResult(Object resultObject);

    protected abstract Integer getCompareTuid();

    /**
     * Sets each row's image: item_choose where areaTuid equals getCompareTuid(),
     * item_choose_default elsewhere. It then tells the adapter to redraw.
     */
    protected Handler dataChangedHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            for (Map<String, Object> map : getList()) {
                Integer areaTuid = (Integer) map.get("areaTuid");
                // When getCompareTuid() returns null, no row matches, so every row shows the
                // default image.
                if (areaTuid.equals(getCompareTuid()))
                    map.put("areaImage", R.drawable.item_choose);
                else
                    map.put("areaImage", R.drawable.item_choose_default);
            }
            getAdapter().notifyDataSetChanged();
        }
    };
}
