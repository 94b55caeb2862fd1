/*
 * Last step of the area chain: lists the villages of the town stored by TownDialog, and saves the
 * user's choice. getParams sends the town id, and analysisResult turns the JSON array into row
 * maps keyed areaTuid, areaName and areaImage. onItemClick reads those keys back into the area
 * info, then calls chooseOver instead of opening another dialog.
 */
package com.privito.dbAppLZZ4Android.widget.addrAreaDialog;

import android.content.Context;
import android.view.View;

import com.privito.dbAppLZZ4Android.R;
import com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.addrAreaValueObject.VillageValueObject;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonArray;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class VillageDialog extends AddrAreaDialog{	
	public VillageDialog(Context context, AddrAreaBuilder areaBuilder) {
		super(context, areaBuilder);
	}

	@Override
	public String getShowTitle() {
		return "选择村庄";
	}

	@Override
	protected String getRequestUrl() {
		return "loadAddrArea!getVillages.action";
	}
	@Override
	protected Map<String,Object> getParams(){
		Map<String,Object> result = new HashMap<String, Object>();
		// Set by TownDialog.onItemClick just before it calls showVillage.
		result.put("townId", this.getAreaBuilder().getAreaInfo().getTownId());
		return result;
	}
	@Override
	protected void analysisResult(Object resultObject) {
		// The cast assumes a JsonArray response; another type throws ClassCastException.
		JsonArray jo = (JsonArray)resultObject;
		Collection<VillageValueObject> _villages = jo.toArray(VillageValueObject.class);
		// Cleared before refilling, so repeated loads never duplicate rows; an empty result shows
		// no rows.
		this.getList().clear();
		for (VillageValueObject _village : _villages) {
			Map<String,Object> item = new HashMap<String, Object>();
			item.put("areaTuid", _village.getTuid());
			item.put("areaName", _village.getVillage());
			item.put("areaImage", R.drawable.main_mycollect);
			this.getList().add(item);
		}
		this.dataChangedHandler.sendEmptyMessage(0);
	}
	@Override
	protected Integer getCompareTuid() {
		return this.getAreaBuilder().getAreaInfo().getVillageId();
	}
	@Override
	protected void onItemClick(View view, int position, long id) {
		// position indexes the list built by analysisResult, so it is valid only while that list
		// is unchanged.
		Map<String,Object> _item = this.getList().get(position);
		Integer _villageId = (Integer)_item.get("areaTuid");
		String _villageName = (String)_item.get("areaName");
		
		this.getAreaBuilder().getAreaInfo().setVillageId(_villageId);
		this.getAreaBuilder().getAreaInfo().setVillageName(_villageName);
		this.dataChangedHandler.sendEmptyMessage(0);
		
		// Called only after the village id and name are written, so chooseOver runs with all
		// levels set.
		this.getAreaBuilder().chooseOver();
	}

}
