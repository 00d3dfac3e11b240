/*
 * Finds provider bindings at runtime from the application's manifest meta-data. Each entry whose
 * value is "ModuleProvider" has an implementation class name as its key; that class is loaded and
 * paired with the ModuleProvider-derived interface it implements directly.
 */
package com.calvirix.architecture.provider

import android.content.Context
import android.content.pm.PackageManager

internal object ManifestProviderParser {
    private fun loadProviderPair(className: String): Pair<Class<*>, Class<*>>? {
        val providerClass: Class<*>
        providerClass = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            return null
        }
        var providerInterface: Class<*>? = null
        // Only directly declared interfaces are checked, and because the loop never breaks, the
        // last matching one wins when several extend ModuleProvider.
        for (c in providerClass.interfaces) {
            if (ModuleProvider::class.java.isAssignableFrom(c)) {
                providerInterface = c
            }
        }
        return if (providerInterface == null) {
            null
        }else{
            Pair(providerInterface,providerClass)
        }
    }

    /**
     * A missing package or absent meta-data gives an empty map; classes that fail to load, or that
     * implement no provider interface, are skipped.
     */
    fun parseProviders(context: Context): Map<Class<*>, Class<*>> {
        val result = HashMap<Class<*>, Class<*>>()
        try {
            val metadata = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            if (metadata.metaData != null) {
                for (key in metadata.metaData.keySet()) {
                    if ("ModuleProvider" == metadata.metaData[key]) {
                        val pair = loadProviderPair(key)
                        if (pair != null) {
                            result[pair.first] = pair.second
                        }
                    }
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return result
    }
}
