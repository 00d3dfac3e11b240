package com.calvirix.architecture.provider.center.kv

import com.calvirix.architecture.provider.ModuleProvider

/**
 * Key-value store in named groups; a null group means the default group.
 */
interface KVProvider : ModuleProvider {
    /** The group that calls without a group use; it lasts across restarts. */
    fun setDefaultGroup(group: String)

    fun getStringValue(key: String, default: String?, group: String? = null): String?

    /** A null value removes the key. */
    fun setStringValue(key: String, value: String?, group: String? = null)
}
