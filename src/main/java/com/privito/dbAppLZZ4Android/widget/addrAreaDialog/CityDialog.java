/*
 * Second step of the area picker. It lists the cities of the province already chosen and
 * highlights the current city. A tap saves the city into the shared AreaInfo and opens the county
 * dialog.
 */
package com.privito.dbAppLZZ4Android.widget.addrAreaDialog;

import android.content.Context;
import android.view.View;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.addrAreaValueObject.CityValueObject;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonArray;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CityDialog extends AddrAreaDialog {

    public CityDialog(Context context, AddrAreaBuilder areaBuilder) {
        super(context, areaBuilder);
    }

    @Override
    public String getShowTitle() {
        return "选择城市";
    }

    @Override
    protected String getRequestUrl() {
        return "loadAddrArea!getCities.action";
    }

    @Override
    protected Map<String, Object> getParams() {
        Map<String, Object> result = new HashMap<String, Object>();
        // Filters by the province id that ProvinceDialog stored in the shared AreaInfo.
        result.put("provinceId", getAreaBuilder().getAreaInfo().getProvinceId());
        return result;
    }

    @Override
    protected void analysisResult(Object resultObject) {
        // Turns the reply array into city objects and rebuilds the shared row list from them.
        JsonArray jo = (JsonArray) resultObject;
        Collection<CityValueObject> cities = jo.toArray(CityValueObject.class);
        getList().clear();
        for (CityValueObject city : cities) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("areaTuid", city.getTuid());
            item.put("areaName", city.getCity());
            // A placeholder image that dataChangedHandler replaces right after.
            item.put("areaImage", R.drawable.main_mycollect);
            getList().add(item);
        }
        dataChangedHandler.sendEmptyMessage(0);
    }

    @Override
    protected Integer getCompareTuid() {
        return getAreaBuilder().getAreaInfo().getCityId();
    }

    @Override
    protected void onItemClick(View view, int position, long id) {
        // The position indexes the row list directly, because the rows are shown in list order.
        Map<String, Object> item = getList().get(position);
        Integer cityId = (Integer) item.get("areaTuid");
        String cityName = (String) item.get("areaName");
        getAreaBuilder().getAreaInfo().setCityId(cityId);
        getAreaBuilder().getAreaInfo().setCityName(cityName);
        // Moves the check mark to the new city, then opens the county dialog on top. This dialog
        // stays open until chooseOver.
        dataChangedHandler.sendEmptyMessage(0);
        getAreaBuilder().showCounty();
    }
}
