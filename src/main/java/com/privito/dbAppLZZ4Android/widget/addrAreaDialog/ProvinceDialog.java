/*
 * First step of the area picker. It lists all provinces with no filter and highlights the province
 * stored in the shared AreaInfo. A tap saves the id and name there and opens the city dialog.
 */
package com.privito.dbAppLZZ4Android.widget.addrAreaDialog;

import android.content.Context;
import android.view.View;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.addrAreaValueObject.ProvinceValueObject;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonArray;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ProvinceDialog extends AddrAreaDialog {

    public ProvinceDialog(Context context, AddrAreaBuilder areaBuilder) {
        super(context, areaBuilder);
    }

    @Override
    public String getShowTitle() {
        return "选择省份";
    }

    @Override
    protected String getRequestUrl() {
        return "loadAddrArea!getProvinces.action";
    }

    @Override
    protected Map<String, Object> getParams() {
        // The province list is requested with no parameters.
        return new HashMap<String, Object>();
    }

    @Override
    protected void analysisResult(Object resultObject) {
        // Turns the reply array into province objects, clears the old rows and adds one row per
        // province.
        JsonArray jo = (JsonArray) resultObject;
        Collection<ProvinceValueObject> provinces = jo.toArray(ProvinceValueObject.class);
        getList().clear();
        for (ProvinceValueObject province : provinces) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("areaTuid", province.getTuid());
            item.put("areaName", province.getProvince());
            // A placeholder image that dataChangedHandler replaces right after.
            item.put("areaImage", R.drawable.main_mycollect);
            getList().add(item);
        }
        dataChangedHandler.sendEmptyMessage(0);
    }

    @Override
    protected Integer getCompareTuid() {
        return getAreaBuilder().getAreaInfo().getProvinceId();
    }

    @Override
    protected void onItemClick(View view, int position, long id) {
        // The position indexes the row list directly, because the rows are shown in list order.
        Map<String, Object> item = getList().get(position);
        Integer provinceId = (Integer) item.get("areaTuid");
        String provinceName = (String) item.get("areaName");
        getAreaBuilder().getAreaInfo().setProvinceId(provinceId);
        getAreaBuilder().getAreaInfo().setProvinceName(provinceName);
        // Moves the check mark to the new province, then opens the city dialog, which reads this
        // province id.
        dataChangedHandler.sendEmptyMessage(0);
        getAreaBuilder().showCity();
    }
}
