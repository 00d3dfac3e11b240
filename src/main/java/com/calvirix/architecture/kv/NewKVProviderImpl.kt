/*
 * Stores string values in SharedPreferences files named "kv_" plus the group, and keeps the
 * default group's name in a separate "kv_meta" file. init must run first, since every read and
 * write goes through context.
 */
package com.calvirix.architecture.kv

import android.content.Context
import android.content.SharedPreferences
import com.calvirix.architecture.provider.center.kv.KVProvider

/**
 * The registered [KVProvider]: one SharedPreferences file per group, so values outlive the
 * process and any provider instance.
 */
class NewKVProviderImpl : KVProvider {
    private lateinit var context: Context

    /**
     * Lazy, so the meta file opens on first use; touching it before init fails on the
     * uninitialised context.
     */
    private val meta: SharedPreferences by lazy { context.getSharedPreferences("kv_meta", Context.MODE_PRIVATE) }

    override fun init(context: Context) {
        // Keeps the application context so the provider does not hold an Activity.
        this.context = context.applicationContext ?: context
    }

    private fun prefs(group: String?): SharedPreferences {
        // An explicit group wins, then the saved default, then "sysGroup". For example, a null
        // group with no default set reads "kv_sysGroup".
        val name = group ?: meta.getString(DEFAULT_GROUP, null) ?: "sysGroup"
        return context.getSharedPreferences("kv_$name", Context.MODE_PRIVATE)
    }

    override fun setDefaultGroup(group: String) {
        meta.edit().putString(DEFAULT_GROUP, group).apply()
    }

    override fun getStringValue(key: String, default: String?, group: String?): String? =
        prefs(group).getString(key, default)

    override fun setStringValue(key: String, value: String?, group: String?) {
        prefs(group).edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    private companion object {
        const val DEFAULT_GROUP = "defaultGroup"
    }
}
