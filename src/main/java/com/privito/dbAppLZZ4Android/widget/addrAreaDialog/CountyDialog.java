/*
 * Third step of the area picker. It lists the counties of the city already chosen and highlights
 * the current county. A tap saves the county into the shared AreaInfo and opens the town dialog.
 */
package com.privito.dbAppLZZ4Android.widget.addrAreaDialog;

import android.content.Context;
import android.view.View;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.addrAreaValueObject.CountyValueObject;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonArray;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CountyDialog extends AddrAreaDialog {

    public CountyDialog(Context context, AddrAreaBuilder areaBuilder) {
        super(context, areaBuilder);
    }

    @Override
    public String getShowTitle() {
        return "选择地区";
    }

    @Override
    protected String getRequestUrl() {
        return "loadAddrArea!getCounties.action";
    }

    @Override
    protected Map<String, Object> getParams() {
        Map<String, Object> result = new HashMap<String, Object>();
        // Filters by the city id that CityDialog stored in the shared AreaInfo.
        result.put("cityId", getAreaBuilder().getAreaInfo().getCityId());
        return result;
    }

    @Override
    protected void analysisResult(Object resultObject) {
        // Turns the reply array into county objects, clears the old rows and adds one row per
        // county.
        JsonArray jo = (JsonArray) resultObject;
        Collection<CountyValueObject> counties = jo.toArray(CountyValueObject.class);
        getList().clear();
        for (CountyValueObject county : counties) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("areaTuid", county.getTuid());
            item.put("areaName", county.getCounty());
            // A placeholder image that dataChangedHandler replaces right after with a selected or
            // default mark.
            item.put("areaImage", R.drawable.main_mycollect);
            getList().add(item);
        }
        dataChangedHandler.sendEmptyMessage(0);
    }

    @Override
    protected Integer getCompareTuid() {
        return getAreaBuilder().getAreaInfo().getCountyId();
    }

    @Override
    protected void onItemClick(View view, int position, long id) {
        // The position indexes the row list directly, because the rows are shown in list order.
        Map<String, Object> item = getList().get(position);
        Integer countyId = (Integer) item.get("areaTuid");
        String countyName = (String) item.get("areaName");
        getAreaBuilder().getAreaInfo().setCountyId(countyId);
        getAreaBuilder().getAreaInfo().setCountyName(countyName);
        // Moves the check mark to the new county, then opens the town dialog while this one stays
        // open.
        dataChangedHandler.sendEmptyMessage(0);
        getAreaBuilder().showTown();
    }
}
