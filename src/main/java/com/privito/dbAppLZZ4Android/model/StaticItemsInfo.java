/*
 * Holds named lists of rows, each row a list of strings, in a single shared instance. initInstance
 * restores the map from JSON saved through SettingInfo and then adds generated year and month
 * lists. setItems merges in new lists and saves the whole map back as JSON, and clear drops both
 * the map and the saved copy. SettingInfo.initInstance has to run first; otherwise the saved JSON
 * reads as the empty default and nothing is restored.
 */
package com.privito.dbAppLZZ4Android.model;

import android.content.Context;

import com.privito.dbAppRequest4Android.client.ClientInstance;
import com.privito.dbAppRequest4Android.jsonAnalysis.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaticItemsInfo implements Serializable {

    private static final String STATIC_ITEMS_INFO = "staticItemsInfo";
    private static StaticItemsInfo instance;
    /**
     * Maps a list name to its rows. Within a row, index 0 and 1 are the compare and value columns
     * used by the two-argument getItemValue.
     */
    private Map<String, Collection<List<String>>> items;
    private Context applicationContext;

    private StaticItemsInfo(Context applicationContext) {
        items = new HashMap<String, Collection<List<String>>>();
        this.applicationContext = applicationContext;
    }

    /**
     * The instance is created once and keeps the first Context, but every call re-reads the saved
     * JSON and regenerates the date lists.
     */
    public static void initInstance(Context applicationContext) {
        if (instance == null) {
            instance = new StaticItemsInfo(applicationContext);
        }
        String staticItemsInfo = SettingInfo.getInstance().getString(STATIC_ITEMS_INFO, "");
        if (staticItemsInfo != null && staticItemsInfo.trim().length() != 0) {
            // The parsed map replaces the current one rather than merging into it.
            instance.items = ((JsonObject) ClientInstance.getInstance().getJsonBuilder().fromJson(staticItemsInfo)).toBean(HashMap.class);
        }

        // These are added after loading, so they follow the current date and overwrite any saved
        // copies of the same names.
        instance.items.put("public_year", getYearnos());
        instance.items.put("public_month", getMonths());
    }

    // twenty years, starting five years before the current one
    private static Collection<List<String>> getYearnos() {
        Collection<List<String>> result = new ArrayList<List<String>>();
        int startYear = Calendar.getInstance().get(Calendar.YEAR) - 5;
        for (int i = 0; i < 20; i++) {
            List<String> list = new ArrayList<String>();
            int year = startYear + i;
            list.add(String.valueOf(year));
            // Both columns hold the same text, so looking up a year returns the year itself.
            list.add(String.valueOf(year));
            result.add(list);
        }
        return result;
    }

    private static Collection<List<String>> getMonths() {
        Collection<List<String>> result = new ArrayList<List<String>>();
        for (int i = 1; i <= 12; i++) {
            List<String> list = new ArrayList<String>();
            list.add(String.valueOf(i));
            list.add(String.valueOf(i));
            result.add(list);
        }
        return result;
    }

    public static StaticItemsInfo getInstance() {
        return instance;
    }

    /**
     * Also removes the generated year and month lists, which come back only on the next
     * initInstance.
     */
    public void clear() {
        items.clear();
        SettingInfo.getInstance().remove(applicationContext, STATIC_ITEMS_INFO);
    }

    /**
     * Lists with the same name are replaced. The full map, generated lists included, is then saved
     * as JSON.
     */
    public void setItems(Map<String, Collection<List<String>>> items) {
        this.items.putAll(items);
        SettingInfo.getInstance().putString(applicationContext, STATIC_ITEMS_INFO, ClientInstance.getInstance().getJsonBuilder().toJson(this.items));
    }

    public Collection<List<String>> getItem(String key) {
        return this.items.get(key);
    }

    /**
     * The key must name an existing list, and names must not be longer than any row. Builds one
     * map per row, pairing each name with the column at the same position. A null or blank name
     * skips its column but still advances the index, so names {"code", "", "label"} on row [A, x,
     * B] give {code=A, label=B}.
     */
    public List<Map<String, String>> getItem(String key, String[] names) {
        List<Map<String, String>> result = new ArrayList<Map<String, String>>();
        for (List<String> values : getItem(key)) {
            int i = 0;
            Map<String, String> map = new HashMap<String, String>();
            for (String name : names) {
                if (name != null && name.trim().length() != 0) {
                    map.put(name, values.get(i));
                }
                i++;
            }
            result.add(map);
        }
        return result;
    }

    /**
     * Returns the valueIndex column of the first row whose compareIndex column equals
     * compareValue, or null if no row matches. compareValue must not be null, and key must name an
     * existing list.
     */
    public String getItemValue(String key, String compareValue, int compareIndex, int valueIndex) {
        String value = null;
        for (List<String> values : getItem(key)) {
            if (compareValue.equals(values.get(compareIndex))) {
                value = values.get(valueIndex);
                break;
            }
        }
        return value;
    }

    public String getItemValue(String key, String compareValue) {
        return getItemValue(key, compareValue, 0, 1);
    }
}
