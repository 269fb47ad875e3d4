/*
 * getData parses the string stored under a key back into the given class, or returns null when the
 * key holds nothing; putData stores Gson's JSON for a value under its key.
 */
package com.talnotec.perception.test.hazard.practise.cache

import android.content.Context
import com.google.gson.Gson

/**
 * Keeps values as JSON in the app's SharedPreferences, one entry per key.
 */
class DiskManager(context: Context) {
    private val preferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    private val gson = Gson()

    fun <T> getData(key: String, type: Class<T>): T? {
        val json = preferences.getString(key, null) ?: return null
        return gson.fromJson(json, type)
    }

    fun putData(key: String, value: Any) {
        // apply() changes the in-memory preferences at once and writes the file in the background.
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }
}
