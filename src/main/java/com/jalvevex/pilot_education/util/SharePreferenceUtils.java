/*
 * Persists the logged-in user, a default shipping address and two area selections in their own
 * private preferences file. Each save turns the object into a Gson JSON string and writes it with
 * apply(). Each get reads the string back and parses it into the requested class. A wrapper holds
 * no state of its own beyond the preferences and a Gson, so any instance sees what another saved.
 */
package com.jalvevex.pilot_education.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.bean.AddressBean;
import com.jalvevex.pilot_education.bean.Area;
import com.jalvevex.pilot_education.bean.AreaLimited;
import com.jalvevex.pilot_education.bean.User;

/**
 * 保存登录用户, 默认收货地址和城市. Each object is kept as JSON under its own key; a getter returns
 * null when nothing is stored.
 */
public class SharePreferenceUtils {

    private static final String PREFERENCE_NAME = "pilot_education_user";
    private static final String KEY_USER = "user";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_AREA = "area";
    private static final String KEY_AREA_LIMITED = "area_limited";

    private SharedPreferences mPreferences;
    /**
     * One Gson per wrapper, used both to serialize in save and to parse in get.
     */
    private Gson mGson = new Gson();

    private SharePreferenceUtils(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A fresh wrapper each time; the SharedPreferences behind it is shared by the process.
     */
    public static SharePreferenceUtils getInstance(Context context) {
        return new SharePreferenceUtils(context);
    }

    /**
     * The whole object is written as one string, so saving replaces everything stored under the
     * key.
     */
    private void save(String key, Object value) {
        mPreferences.edit().putString(key, mGson.toJson(value)).apply();
    }

    private <T> T get(String key, Class<T> type) {
        String json = mPreferences.getString(key, null);
        // Only an absent key yields null; a stored string is always handed to Gson for parsing.
        return json == null ? null : mGson.fromJson(json, type);
    }

    private void clear(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public void saveUser(User user) {
        save(KEY_USER, user);
    }

    public User getUser() {
        return get(KEY_USER, User.class);
    }

    /**
     * After removal getUser returns null, the same as before any save.
     */
    public void clearUser() {
        clear(KEY_USER);
    }

    public void saveAddress(AddressBean.DataEntity.DatasEntity address) {
        save(KEY_ADDRESS, address);
    }

    public AddressBean.DataEntity.DatasEntity getAddress() {
        return get(KEY_ADDRESS, AddressBean.DataEntity.DatasEntity.class);
    }

    /**
     * Area and AreaLimited have no clear method; they stay until overwritten.
     */
    public void clearAddress() {
        clear(KEY_ADDRESS);
    }

    public void saveArea(Area area) {
        save(KEY_AREA, area);
    }

    public Area getArea() {
        return get(KEY_AREA, Area.class);
    }

    public void saveAreaLimited(AreaLimited area) {
        save(KEY_AREA_LIMITED, area);
    }

    public AreaLimited getAreaLimited() {
        return get(KEY_AREA_LIMITED, AreaLimited.class);
    }
}
