/*
 * Reads and writes single values of five types in one private SharedPreferences file named by
 * PREFERENCE_NAME. Each call fetches the file through the given Context. Each put makes its own
 * editor and commits it synchronously, returning whether the write reached persistent storage.
 * Each get has an overload that supplies a fixed default.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharedPreferencesUtil {

    /**
     * This field is not final, so reassigning it at runtime sends every later read and write to
     * another file. Values already stored stay in the old file.
     */
    public static String PREFERENCE_NAME = "junDAndroid";
    /**
     * boolean型数据存入
     */
    public static boolean putBoolean(String key, boolean value, Context context) {
        SharedPreferences preference = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = preference.edit();
        editor.putBoolean(key, value);
        // commit writes on the calling thread and blocks until it finishes, so calling it from the
        // main thread can stall the UI when storage is slow.
        return editor.commit();
    }
    /**
     * boolean型数据读取
     */
    public static boolean getBoolean(String key, boolean defaultValue, Context context) {
        SharedPreferences perferences = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
        // If the key was stored as another type, such as a String, SharedPreferences throws
        // ClassCastException instead of returning the default.
        return perferences.getBoolean(key, defaultValue);
    }
    /**
     * The short overloads use fixed defaults: false for booleans, null for strings, and -1 for
     * ints, longs and floats. A stored -1 therefore cannot be told apart from a missing key.
     */
    public static boolean getBoolean(String key, Context context) {
        return getBoolean(key, false,context);
    }
    /**
     * String型数据存入
     */
    public static boolean putString(String key, String value, Context context) {
        SharedPreferences preference = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = preference.edit();
        // A null value removes the key, so a later getString returns the default.
        editor.putString(key, value);
        return editor.commit();
    }
    /**
     * String型数据读取
     */
    public static String getString(String key, String defaultValue, Context context) {
        SharedPreferences preference = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preference.getString(key, defaultValue);
    }
    public static String getString(String key, Context context) {
        // Because the default is null, an absent key yields null, so callers must check the result
        // before using it.
        return getString(key, null,context);
    }
    /**
     * int型数据存入
     */
    public static boolean putInt(String key, int value, Context context) {
        SharedPreferences preference = context.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = preference.edit();
        editor.putInt(key, value);
        return editor.commit();
    }
    /**
     * int型数据读取
     */
    public static int getInt(String key, int defaultValue, Context context) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCE_NAME,Context.MODE_PRIVATE);
        return preference.getInt(key, defaultValue);
    }
    public static int getInt(String key, Context context) {
        return getInt(key, -1,context);
    }
    /**
     * long型数据存入
     */
    public static boolean putLong(String key, long value, Context context) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = preference.edit();
        editor.putLong(key, value);
        return editor.commit();
    }
    /**
     * long型数据读取
     */
    public static long getLong(String key, long defaultValue, Context context) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preference.getLong(key, defaultValue);
    }
    public static long getLong(String key, Context context) {
        // The int literal -1 widens to -1L here and to -1.0f in getFloat.
        return getLong(key, -1,context);
    }
    /**
     * float型数据存入
     */
    public static boolean putFloat(String key, float value, Context context) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Editor editor = preference.edit();
        editor.putFloat(key, value);
        return editor.commit();
    }
    /**
     * float型数据读取
     */
    public static float getFloat(String key, float defaultValue, Context context) {
        SharedPreferences preference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preference.getFloat(key, defaultValue);
    }
    public static float getFloat(String key, Context context) {
        return getFloat(key, -1,context);
    }
}
