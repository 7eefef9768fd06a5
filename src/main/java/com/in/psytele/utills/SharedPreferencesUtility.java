package com.in.psytele.utills;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's settings. Every call uses the one default SharedPreferences store of
 * the app, so a value written by one method is read by the others under the same key.
 */
public class SharedPreferencesUtility {

    private final SharedPreferences preferences;

    public SharedPreferencesUtility(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Same store as getString. */
    public String getPreferenceString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getServiceBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setServiceBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInteger(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setInteger(String key, Integer value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void removeKeyAndValue(String key) {
        preferences.edit().remove(key).apply();
    }
}
