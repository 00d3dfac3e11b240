/*
 * A Lazy that asks ProviderManager.getByClass on every access until a provider is found, then
 * caches it; a miss throws NullPointerException.
 */
package com.calvirix.architecture.provider

class ModuleProviderLazy<T : ModuleProvider>(private val clazz: Class<T>) :
    Lazy<T> {

    private var cachedProvider: T? = null

    override fun isInitialized(): Boolean = cachedProvider != null

    override val value: T
        get() {
            return cachedProvider ?: ProviderManager.getByClass(clazz)
                ?.also { cachedProvider = it }
            ?: throw NullPointerException("not found provider impl : ${clazz.simpleName} , please check @Provider")
        }
}
