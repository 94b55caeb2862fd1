/*
 * Keeps app settings in one shared cache that mirrors the private SharedPreferences file named by
 * SETTING_NAME. initInstance loads the stored entries into the cache. Each put, remove and clear
 * writes to the file first with a blocking commit, and changes the cache only when that commit
 * succeeds, so the two stay in step. The getters read only the cache and need no Context, so they
 * return their defaults until initInstance has run. The typed getters also accept values that were
 * saved as strings and parse them.
 */
package com.privito.dbAppLZZ4Android.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SettingInfo implements Serializable {

    public static final String SERVER_URL = "server.url";
    public static final String USER_CODE = "userCode";
    public static final String USER_PASSWORD = "userPassword";
    public static final String AUTO_LOGIN = "autLogin";
    public static final String CUST_NO = "custno";
    public static final String PRINT_CONTROL = "print.control";
    public static final String PRINT_PORT = "print.port";
    public static final String PRINT_FOOT_INFO = "print.foot_info";

    public static final String LAST_FIND_NOTICES_TIME = "lastFindNoticesTime";
    public static final String LAST_SIGN_IN_TIME = "lastSignInTime";

    public static final String MAIN_ITEM_STRING = "mainItemString";
    public static final String MAIN_LAST_STATUS = "0";
    public static final String PRINT_PORT_DEFAULT_VALUE = "CBT";
    public static final String PRINT_FOOT_INFO_DEFAULT_VALUE = "本技术支持由 \n示例软件服务商 提供\n公司网址:www.vendor.example";
    private static final String SETTING_NAME = "Setting";
    /**
     * Created when the class loads, so getInstance never returns null, but its cache stays empty
     * until initInstance fills it.
     */
    private static SettingInfo setting = new SettingInfo();
    /**
     * Each value keeps the runtime type it was written or read with, so the typed getters check
     * that type before returning it.
     */
    private Map<String, Object> values;

    private SettingInfo() {
        this.values = new HashMap<String, Object>();
    }

    /**
     * Has to run before the getters can see stored settings; calling it again re-reads the file
     * over the existing cache.
     */
    public static SettingInfo initInstance(Context context) {
        setting.init(context);
        return setting;
    }

    public static SettingInfo getInstance() {
        return setting;
    }

    /**
     * Copies entries over the cache without clearing it first, so existing keys are overwritten
     * but keys no longer in the file stay cached. It is synchronized so two inits cannot
     * interleave their writes into the map.
     */
    private synchronized void init(Context context) {
        SharedPreferences pre = context.getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE);
        if (pre.getAll() != null) {
            Iterator<String> ita = pre.getAll().keySet().iterator();
            while (ita.hasNext()) {
                String key = ita.next();
                this.values.put(key, pre.getAll().get(key));
            }
        }
    }

    /**
     * Dispatches on the runtime type to the matching typed put; null and any other type, such as a
     * Double, are ignored and nothing is written.
     */
    public void putObject(Context context, String key, Object value) {
        if (value instanceof String) {
            this.putString(context, key, (String) value);
        } else if (value instanceof Integer) {
            this.putInt(context, key, (Integer) value);
        } else if (value instanceof Long) {
            this.putLong(context, key, (Long) value);
        } else if (value instanceof Float) {
            this.putFloat(context, key, (Float) value);
        } else if (value instanceof Boolean) {
            this.putBoolean(context, key, (Boolean) value);
        }
    }

    /**
     * A null map does nothing. Entries are committed one at a time, so if one fails partway, the
     * keys written before it stay saved.
     */
    public void putObjects(Context context, Map<String, ?> values) {
        if (values != null) {
            Iterator<String> ita = values.keySet().iterator();
            while (ita.hasNext()) {
                String key = ita.next();
                this.putObject(context, key, values.get(key));
            }
        }
    }

    public void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit blocks until the write finishes and returns false on failure. Only on success is
        // the cache updated, so a failed write leaves both file and cache holding the old value.
        if (editor.commit()) {
            values.put(key, value);
        }
    }

    public void putInt(Context context, String key, Integer value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        if (editor.commit()) {
            values.put(key, value);
        }
    }

    public void putLong(Context context, String key, Long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        if (editor.commit()) {
            values.put(key, value);
        }
    }

    public void putFloat(Context context, String key, Float value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        if (editor.commit()) {
            values.put(key, value);
        }
    }

    public void putBoolean(Context context, String key, Boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        if (editor.commit()) {
            values.put(key, value);
        }
    }

    public void remove(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        if (editor.commit()) {
            values.remove(key);
        }
    }

    public void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        if (editor.commit()) {
            values.clear();
        }
    }

    /**
     * A present key returns its cached value even if that value is null; the default is used only
     * when the key is absent.
     */
    public Object getObject(String key, Object defValue) {
        return contains(key) ? this.values.get(key) : defValue;
    }

    /**
     * Any stored type is turned into text with toString, so a stored Integer 5 comes back as "5".
     */
    public String getString(String key, String defValue) {
        return contains(key) ? this.values.get(key).toString() : defValue;
    }

    public Integer getInt(String key, Integer defValue) {
        Object result = defValue;
        if (contains(key)) {
            // values of another type leave the default in place
            Object value = this.values.get(key);
            if (value instanceof Integer) {
                result = value;
            } else if (value instanceof String) {
                // A stored string is parsed, so "42" gives 42; text that is not a valid integer
                // throws NumberFormatException.
                result = new Integer((String) value);
            }
        }
        return (Integer) result;
    }

    public Long getLong(String key, Long defValue) {
        Object result = defValue;
        if (contains(key)) {
            Object value = this.values.get(key);
            if (value instanceof Long) {
                result = value;
            } else if (value instanceof String) {
                // Same string parsing as getInt, so "7" gives 7L and "abc" throws
                // NumberFormatException.
                result = new Long((String) value);
            }
        }
        return (Long) result;
    }

    public Float getFloat(String key, Float defValue) {
        Object result = defValue;
        if (contains(key)) {
            Object value = this.values.get(key);
            if (value instanceof Float) {
                result = value;
            } else if (value instanceof String) {
                result = new Float((String) value);
            }
        }
        return (Float) result;
    }

    public Boolean getBoolean(String key, Boolean defValue) {
        Object result = defValue;
        if (contains(key)) {
            Object value = this.values.get(key);
            if (value instanceof Boolean) {
                result = value;
            } else if (value instanceof String) {
                // new Boolean(String) gives true only for "true" in any letter case; every other
                // string, such as "yes" or "1", gives false rather than the default.
                result = new Boolean((String) value);
            }
        }
        return (Boolean) result;
    }

    /**
     * Checks the cache only, not the preferences file.
     */
    public boolean contains(String key) {
        return this.values.containsKey(key);
    }
}
