/*
 * Offers typed gets and puts on one private preferences file named haha_data. Every instance reads
 * that same file, so the new object made on each call still shares its data. Puts save in the
 * background with apply and return this, so calls can be chained.
 */
package com.zensadex.haha.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zensadex.haha.app.MainApplication;

/**
 * 本地保存的设置（SharedPreferences）
 */
public class D {
    private final SharedPreferences sp;

    private D(Context context) {
        // Uses the application context, so holding an instance does not keep an activity alive.
        sp = context.getApplicationContext().getSharedPreferences("haha_data", Context.MODE_PRIVATE);
    }

    public static D getInstance(Context context) {
        // Returns a new wrapper on each call, because all state lives in SharedPreferences.
        return new D(context);
    }

    public static D get() {
        return getInstance(MainApplication.app);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public D putString(String key, String value) {
        sp.edit().putString(key, value).apply();
        return this;
    }

    public D putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
        return this;
    }

    public D putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
        return this;
    }
}
