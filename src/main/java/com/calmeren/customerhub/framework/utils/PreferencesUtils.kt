/*
 * Keeps session state and cached reference data in the app's default SharedPreferences, storing
 * objects and lists as Gson JSON strings and parsing them back on every read. The post read id,
 * token, logged-in flag, account and account-selected flag are also held in fields that
 * loadPreferences fills at construction and again after clearPrefs. Two lead lists grow by read,
 * append and rewrite. logout drops the session keys, wipes every key, then starts AuthActivity as
 * a fresh task.
 */
package com.calmeren.customerhub.framework.utils

import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.calmeren.annapurna.business.domain.local.LocalLead
import com.calmeren.annapurna.business.domain.res.cities.CitiesResItem
import com.calmeren.annapurna.business.domain.res.login.Data
import com.calmeren.annapurna.business.domain.res.service.ServiceResItem
import com.calmeren.annapurna.di.AnnapurnaApp
import com.calmeren.annapurna.framework.ui.auth.AuthActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PreferencesUtils {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(AnnapurnaApp.appContext)
    val gson = Gson()
    var postReadId: String = ""
        private set
    private var token: String = ""
    /**
     * getLoggedin returns this cached value, which changes only when loadPreferences runs, not
     * when setLoggedin writes.
     */
    private var loggedIn = false
    var accountSelected = false
        private set
    private var account: String? = ""


    init {
        loadPreferences()
    }

    fun loadPreferences() {
        // The defaults are non-null, so getString returns non-null here. A key removed by
        // putString(null) falls back to the current field value, but a removed token to "".
        postReadId = preferences.getString("post_read_id", postReadId)!!
        token = preferences.getString("token", "")!!
        loggedIn = preferences.getBoolean("loggedIn", false)
        account = preferences.getString("account", null)
        accountSelected = preferences.getBoolean("accountSelected", accountSelected)

    }

    fun saveLoggedInData(data: Data?) {
        preferences.edit().putString("account", gson.toJson(data)).apply()
    }


    /**
     * Before any save the key is absent, so json is "", which Gson parses to null.
     */
    fun getLoggedInData(): Data? {
        val json = preferences.getString("account", "")
        return gson.fromJson(json, Data::class.java)
    }

    fun saveCities(data: List<CitiesResItem>) {
        preferences.edit().putString("CitiesResItem", gson.toJson(data)).apply()
    }

    fun getCities(): List<CitiesResItem> {
        val json = preferences.getString("CitiesResItem", "")
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds CitiesResItem objects rather than untyped maps. The elvis turns the absent-key ""
        // case into an empty list.
        val type: Type = object : TypeToken<List<CitiesResItem>>() {}.type
        return gson.fromJson(json, type) ?: mutableListOf()
    }
    fun saveServices(data: List<ServiceResItem>) {
        preferences.edit().putString("ServiceResItem", gson.toJson(data)).apply()
    }

    fun getServices(): List<ServiceResItem> {
        val json = preferences.getString("ServiceResItem", "")
        val type: Type = object : TypeToken<List<ServiceResItem>>() {}.type
        return gson.fromJson(json, type) ?: mutableListOf()
    }


    fun saveVerticals(data: List<ServiceResItem>) {
        preferences.edit().putString("saveVerticals", gson.toJson(data)).apply()
    }

    fun getVerticals(): List<ServiceResItem> {
        val json = preferences.getString("saveVerticals", "")
        val type: Type = object : TypeToken<List<ServiceResItem>>() {}.type
        return gson.fromJson(json, type) ?: mutableListOf()
    }
    /**
     * Appends one lead. It reads the stored list, or starts a new one if the key is absent, adds
     * data only when it is non-null, and rewrites the whole list with commit, which writes
     * synchronously. A null argument therefore stores the existing list unchanged, or "[]" when
     * the key was absent.
     */
    fun saveToLocalLeadList(data: LocalLead?) {
        val json = preferences.getString("LocalLead", "")
        val type: Type = object : TypeToken<ArrayList<LocalLead>>() {}.type
        var list = gson.fromJson<ArrayList<LocalLead>>(json, type)
        if (list == null) {
            list = ArrayList()
        }
        if (data != null) {
            list.add(data)
        }
        preferences.edit().putString("LocalLead", gson.toJson(list)).commit()
    }
    /**
     * Overwrites instead of appending, so the stored list becomes exactly data.
     */
    fun saveToLocalLeadList(data: List<LocalLead>) {
        preferences.edit().putString("LocalLead", gson.toJson(data)).commit()
    }
    fun getLocalLeadList(): ArrayList<LocalLead> {
        val json = preferences.getString("LocalLead", "")
        val type: Type = object : TypeToken<ArrayList<LocalLead>>() {}.type
        return gson.fromJson(json, type) ?: ArrayList()
    }
    /**
     * Same append logic under a separate key. clearPrefs leaves this key in place; only clear
     * removes it.
     */
    fun saveOfflineToLocalLeadList(data: LocalLead?) {
        val json = preferences.getString("OfflineLocalLead", "")
        val type: Type = object : TypeToken<ArrayList<LocalLead>>() {}.type
        var list = gson.fromJson<ArrayList<LocalLead>>(json, type)
        if (list == null) {
            list = ArrayList()
        }
        if (data != null) {
            list.add(data)
        }
        preferences.edit().putString("OfflineLocalLead", gson.toJson(list)).commit()
    }

    fun saveOfflineToLocalLeadList(data: List<LocalLead>) {
        preferences.edit().putString("OfflineLocalLead", gson.toJson(data)).commit()
    }
    fun getOfflineLocalLeadList(): ArrayList<LocalLead> {
        val json = preferences.getString("OfflineLocalLead", "")
        val type: Type = object : TypeToken<ArrayList<LocalLead>>() {}.type
        return gson.fromJson(json, type) ?: ArrayList()
    }

    fun getLoggedin(): Boolean {
        return loggedIn
    }

    fun setLoggedin() {
        preferences.edit().putBoolean("loggedIn", true).apply()
    }

    /**
     * Reads storage on every call. It falls back to the cached token only when the key is absent.
     */
    fun getToken(): String? {
        return preferences.getString("token", token)
    }

    fun setToken(token: String) {
        preferences.edit().putString("token", token).commit()
    }

    /**
     * Putting a null string removes the key, so later reads get their defaults. The reload then
     * sets token to "", loggedIn to false and account to null. postReadId and accountSelected keep
     * their field values because their keys are untouched here.
     */
    fun clearPrefs() {
        preferences.edit().putBoolean("loggedIn", false).commit()
        preferences.edit().putString("token", null).commit()
        preferences.edit().putString("LocalLead", null).commit()
        preferences.edit().putString("saveVerticals", null).commit()
        preferences.edit().putString("ServiceResItem", null).commit()
        preferences.edit().putString("CitiesResItem", null).commit()
        preferences.edit().putString("account", null).commit()
        loadPreferences()
    }

    /**
     * Removes every key, including OfflineLocalLead, post_read_id and accountSelected, but leaves
     * the cached fields as they were.
     */
    fun clear() {
        preferences.edit().clear().commit()
    }



    fun getPreferences() {
        preferences.all
    }

    fun logout() {
        clearPrefs()
        clear()
        val intent = Intent(AnnapurnaApp.appContext, AuthActivity::class.java)
        // CLEAR_TASK with NEW_TASK finishes the task's existing activities, so back cannot return
        // to signed-in screens. NEW_TASK is also required because an application context, not an
        // Activity, starts it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        AnnapurnaApp.appContext.startActivity(intent)
    }
}
