/*
 * Stores config strings and booleans in one private SharedPreferences file. Every string putter
 * and getter, whatever its name (category JSON, course category, detail HTML, goods id), goes
 * through putString and getString. These differ only by the key the caller passes, so two of them
 * used with the same key overwrite each other. Writes use apply(), which updates the in-memory
 * values at once and writes to disk later.
 */
package com.jalvevex.pilot_education.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单键值存储, one SharedPreferences file. The keys are Constant.CONFIG_* values. A String
 * getter returns null for a key never stored.
 */
public class PreferenceUtil {

    /**
     * Values live in the file of this name, so renaming it leaves everything stored earlier
     * unreachable.
     */
    private static final String PREFERENCE_NAME = "pilot_education_config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A get right after this call already sees the value, because apply() updates memory first; a
     * null value removes the key, so getString then returns null.
     */
    private static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    private static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    /**
     * Keys are shared with the string methods: reading as boolean a key that holds a string makes
     * SharedPreferences throw ClassCastException.
     */
    public static boolean getBooleanSharePreference(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    /**
     * An absent key reads as false.
     */
    public static boolean getBooleanSharePreference(Context context, String key) {
        return getBooleanSharePreference(context, key, false);
    }

    public static void putBooleanSharePreference(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes the key, so the getter gives false (or its default) afterwards.
     */
    public static void clearBooleanSharePreference(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    /**
     * Plain alias of putString; the named variants below do the same with no conversion.
     */
    public static void putSharePreference(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static String getSharePreference(Context context, String key) {
        return getString(context, key);
    }

    /**
     * 栏目列表(原始 JSON)
     */
    public static void putGoodsCategoryPreference(Context context, String key, String json) {
        // The JSON is kept verbatim and never parsed here, so the getter returns exactly the saved
        // text.
        putString(context, key, json);
    }

    public static String getGoodsCategoryPreference(Context context, String key) {
        return getString(context, key);
    }

    /**
     * 课程分类名称
     */
    public static void putCourseCategoryPreference(Context context, String key, String category) {
        putString(context, key, category);
    }

    public static String getCourseCategoryPreference(Context context, String key) {
        return getString(context, key);
    }

    /**
     * 商品详情描述(html)
     */
    public static void putGoodsDetailDesPreference(Context context, String key, String html) {
        putString(context, key, html);
    }

    public static String getGoodsDetailDesPreference(Context context, String key) {
        return getString(context, key);
    }

    /**
     * 当前商品id
     */
    public static void putGoodsIDPreference(Context context, String key, String id) {
        putString(context, key, id);
    }

    public static String getGoodsIDPreference(Context context, String key) {
        return getString(context, key);
    }
}
