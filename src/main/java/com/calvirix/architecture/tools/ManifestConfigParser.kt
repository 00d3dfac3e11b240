/*
 * Scans the app's manifest meta-data for keys whose value equals the string "ModuleConfig" and
 * reflectively creates an instance of the class named by each such key. parseConfigModules does
 * the scan and loadModuleConfig does the loading, which drops any key it cannot turn into a
 * ModuleConfig.
 */
package com.calvirix.architecture.tools

import android.content.Context
import android.content.pm.PackageManager

import com.calvirix.architecture.integration.ModuleConfig

object ManifestConfigParser {
    /**
     * Returns null when the class is missing, is not assignable to ModuleConfig, or cannot be
     * created through its no-argument constructor.
     */
    private fun loadModuleConfig(className: String): ModuleConfig? {
        val clazz: Class<*>
        try {
            clazz = Class.forName(className)
        } catch (e: ClassNotFoundException) {
            return null
        }
        val isConfig = ModuleConfig::class.java.isAssignableFrom(clazz)
        if (!isConfig) {
            return null
        }
        val obj: Any?
        try {
            obj = clazz.newInstance()
        } catch (e: InstantiationException) {
            return null
        } catch (e: IllegalAccessException) {
            return null
        }
        return obj as? ModuleConfig
    }


    fun parseConfigModules(context: Context): List<ModuleConfig> {
        val list = mutableListOf<ModuleConfig>()
        try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // 循环解析配置表
            val bundle = appInfo.metaData
            if (bundle != null) {
                for (key in bundle.keySet()) {
                    if ("ModuleConfig" == appInfo.metaData[key]) {
                        val config = loadModuleConfig(key)
                        if (config != null) {
                            list.add(config)
                        }
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Empty when the package info is not found or when no key matches.
        return list
    }
}
