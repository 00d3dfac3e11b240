/*
 * Holds the interface-to-implementation class map and a cache of created providers, and the app
 * lifecycle fills both. attachBaseContext loads the mappings, onCreate stores the Application that
 * each new provider receives in init, and onTerminate empties both maps. get, getOrNull and
 * getByClass run the same lookup while holding a lock on this object: return the cached instance,
 * otherwise instantiate the mapped class, cache it, then init it. Creating a provider therefore
 * fails until onCreate has run.
 */
package com.calvirix.architecture.provider

import android.app.Application
import android.content.Context
import com.calvirix.architecture.integration.AppLifeCycles

object ProviderManager : AppLifeCycles {
    var application: Application? = null

    /**
     * 接口类：实现类的映射表
     */
    var providerClassMap = HashMap<Class<*>, Class<*>>()

    /**
     * 已经实例化的[ModuleProvider]并且初始化后的缓存数据
     */
    var providers = HashMap<Class<*>, ModuleProvider>()

    override fun attachBaseContext(base: Context) {
        // Loading is skipped when mappings already exist, so repeated calls do not rescan;
        // ProviderRegistry is tried first and the manifest scan is only a fallback.
        if (providerClassMap.isEmpty()) {
            ProviderRegistry.registerAll()
            if (ProviderRegistry.registered) {
                providerClassMap.putAll(ProviderRegistry.getProviderClasses())
            } else {
                providerClassMap.putAll(ManifestProviderParser.parseProviders(base))
            }
        }
    }

    /**
     * 获取对应的实现类
     */
    inline fun <reified T : ModuleProvider> get(): T = synchronized(this) {
        // A missing key and a stored instance of another type both count as a miss.
        val cacheProvider = providers[T::class.java] as? T
        if (cacheProvider == null) {
            val classValue = providerClassMap[T::class.java]
            val provider = classValue?.let {
                val provider: T? = try {
                    (it.newInstance() as T).also { item ->
                        providers[T::class.java] = item
                        // The instance is cached before init, so a reentrant get for the same type
                        // during init returns it instead of creating another; synchronized is
                        // reentrant.
                        val mApplication = getSafeApplication().applicationContext
                        item.init(mApplication)
                    }
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                    null
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    // Reached when init throws, including the IllegalStateException from
                    // getSafeApplication before onCreate. The half-made instance is dropped so a
                    // later call retries, and get then throws NullPointerException.
                    providers.remove(T::class.java)
                    e.printStackTrace()
                    null
                }
                provider
            }
            provider
        } else {
            cacheProvider
        }
    } ?: throw NullPointerException("not found provider impl : ${T::class.java.simpleName} , please check @Provider")

    /**
     * Runs the same lookup as get for callers holding a Class, returning null instead of throwing;
     * unlike get, it passes the Application itself to init.
     */
    internal fun <T : ModuleProvider> getByClass(clazz: Class<T>): T? =
        synchronized(this) {
            val cacheProvider = providers[clazz] as? T
            if (cacheProvider == null) {
                val classValue = providerClassMap[clazz]
                val provider = classValue?.let {
                    val provider: T? = try {
                        (it.newInstance() as T).also { item ->
                            providers[clazz] = item
                            item.init(getSafeApplication())
                        }
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        providers.remove(clazz)
                        e.printStackTrace()
                        null
                    }
                    provider
                }
                provider
            } else {
                cacheProvider
            }
        }

    /**
     * 获取对应的实现类
     */
    inline fun <reified T : ModuleProvider> getOrNull(): T? = synchronized(this) {
        // Identical to get, except that it returns null when no mapping exists or creation fails.
        val cacheProvider = providers[T::class.java] as? T
        if (cacheProvider == null) {
            val classValue = providerClassMap[T::class.java]
            val provider = classValue?.let {
                val provider: T? = try {
                    (it.newInstance() as T).also { item ->
                        providers[T::class.java] = item
                        val mApplication = getSafeApplication().applicationContext
                        item.init(mApplication)
                    }
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                    null
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    providers.remove(T::class.java)
                    e.printStackTrace()
                    null
                }
                provider
            }
            provider
        } else {
            cacheProvider
        }
    }

    /**
     * Clearing providerClassMap lets a later attachBaseContext load the mappings again.
     */
    override fun onTerminate(application: Application) {
        providers.clear()
        providerClassMap.clear()
    }

    override fun onCreate(application: Application) {
        this.application = application
    }

    /**
     * Throws until onCreate has stored the Application.
     */
    fun getSafeApplication(): Application = application
        ?: throw IllegalStateException("需要先初始化Provider库")
}
