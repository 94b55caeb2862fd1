/*
 * Links the province, city, county, town and village dialogs into one area picker, with all of
 * them reading and writing one shared AreaInfo. show opens the province dialog. The province, city
 * and county dialogs save their choice and then call the next show method. chooseOver dismisses
 * all five dialogs and hands the filled AreaInfo to the listener.
 */
package com.privito.dbAppLZZ4Android.widget.addrAreaDialog;

import android.content.Context;

import com.privito.dbAppLZZ4Android.model.area.AreaInfo;

/**
 * 地址区域选择管理构建器
 *
 */
public class AddrAreaBuilder {
    private AreaInfo areaInfo;
    private OnChooseAreaListener listener;

    private ProvinceDialog provinceDialog;
    private CityDialog cityDialog;
    private CountyDialog countyDialog;
    private TownDialog townDialog;
    private VillageDialog villageDialog;

    public AddrAreaBuilder(Context context, AreaInfo areaInfo,
                           OnChooseAreaListener listener) {
        // A null argument is replaced with an empty AreaInfo, so the dialogs always have an object
        // to read ids from and write choices into.
        this.areaInfo = areaInfo == null ? new AreaInfo() : areaInfo;

        this.provinceDialog = new ProvinceDialog(context, this);
        this.cityDialog = new CityDialog(context, this);
        this.countyDialog = new CountyDialog(context, this);
        this.townDialog = new TownDialog(context, this);
        this.villageDialog = new VillageDialog(context, this);

        this.listener = listener;
    }

    protected AreaInfo getAreaInfo() {
        return areaInfo;
    }

    /**
     * Ends the chain. It dismisses every dialog, including ones never shown, and then reports the
     * choice if a listener was given.
     */
    public void chooseOver() {
        provinceDialog.dismiss();
        cityDialog.dismiss();
        countyDialog.dismiss();
        townDialog.dismiss();
        villageDialog.dismiss();

        if (listener != null)
            listener.onChooseArea(areaInfo);
    }

    public void show() {
        provinceDialog.show();
    }

    protected void showCity() {
        cityDialog.show();
    }

    protected void showCounty() {
        countyDialog.show();
    }

    protected void showTown() {
        townDialog.show();
    }

    protected void showVillage() {
        villageDialog.show();
    }

    public interface OnChooseAreaListener {
        void onChooseArea(AreaInfo areaInfo);
    }
}
