/*
 * Lists the towns of the county already chosen in the builder's area info, and records the user's
 * pick. getParams sends that county id, and analysisResult rebuilds the shared row list with one
 * map per town under the keys areaTuid, areaName and areaImage. onItemClick reads those same keys
 * back, stores the town id and name in the area info, then asks the builder for the village step.
 */
package com.privito.dbAppLZZ4Android.widget.addrAreaDialog;

import android.content.Context;
import android.view.View;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.addrAreaValueObject.TownValueObject;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonArray;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class TownDialog extends AddrAreaDialog{	
	public TownDialog(Context context, AddrAreaBuilder areaBuilder) {
		super(context, areaBuilder);
	}

	@Override
	public String getShowTitle() {
		return "选择城镇";
	}

	@Override
	protected String getRequestUrl() {
		return "loadAddrArea!getTowns.action";
	}
	@Override
	protected Map<String,Object> getParams(){
		Map<String,Object> result = new HashMap<String, Object>();
		// The county id comes from the earlier step, so it must already be set in the area info.
		result.put("countyId", this.getAreaBuilder().getAreaInfo().getCountyId());
		return result;
	}
	@Override
	protected void analysisResult(Object resultObject) {
		// Assumes the response is a JsonArray; any other type throws ClassCastException.
		JsonArray jo = (JsonArray)resultObject;
		Collection<TownValueObject> _towns = jo.toArray(TownValueObject.class);
		// Clearing first makes a reload replace the rows instead of appending; an empty array
		// leaves an empty list.
		this.getList().clear();
		for (TownValueObject _town : _towns) {
			Map<String,Object> item = new HashMap<String, Object>();
			item.put("areaTuid", _town.getTuid());
			item.put("areaName", _town.getTown());
			item.put("areaImage", R.drawable.main_mycollect);
			this.getList().add(item);
		}
		
		this.dataChangedHandler.sendEmptyMessage(0);
	}
	@Override
	protected Integer getCompareTuid() {
		return this.getAreaBuilder().getAreaInfo().getTownId();
	}
	@Override
	protected void onItemClick(View view, int position, long id) {
		Map<String,Object> _item = this.getList().get(position);
		// The casts rely on analysisResult having stored an Integer tuid and a String name under
		// these keys.
		Integer _townId = (Integer)_item.get("areaTuid");
		String _townName = (String)_item.get("areaName");
		
		// The town is stored before the village step opens, because VillageDialog.getParams reads
		// getTownId from this same area info.
		this.getAreaBuilder().getAreaInfo().setTownId(_townId);
		this.getAreaBuilder().getAreaInfo().setTownName(_townName);
		this.dataChangedHandler.sendEmptyMessage(0);
		
		//启动下级的Dialog
		this.getAreaBuilder().showVillage();
	}
}
