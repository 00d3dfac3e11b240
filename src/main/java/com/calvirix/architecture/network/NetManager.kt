/*
 * Turns an API interface into a Retrofit implementation. get picks a config from the owner class,
 * retrofit fetches or builds the cached Retrofit for that config, and client builds its OkHttp
 * client. The weak map lets a Retrofit go once its config is no longer referenced.
 */
package com.calvirix.architecture.network

import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetManager {
    /** The default config: APIs whose owner is not a [NetConfigOwner] are built from it. */
    var netConfig: NetConfig = NetConfig.Builder().build()

    /** One Retrofit per config instance. */
    private val retrofits = WeakHashMap<NetConfig, Retrofit>()

    /**
     * Any is not a NetConfigOwner, so the default netConfig is used.
     */
    inline fun <reified T> get(): T = get(T::class.java, Any::class.java)

    /**
     * @param owner a [NetConfigOwner] class (created through its no-arg constructor) whose config
     * builds the API; any other class means the default [netConfig]
     */
    operator fun <T> get(api: Class<T>, owner: Class<*>): T {
        // Each call creates a new owner and calls getConfig, so the cache hits only when getConfig
        // returns the same NetConfig instance.
        val config = if (NetConfigOwner::class.java.isAssignableFrom(owner)) {
            (owner.getDeclaredConstructor().newInstance() as NetConfigOwner).getConfig()
        } else {
            // Read at call time, so replacing netConfig affects later get calls only; APIs already
            // created keep their client.
            netConfig
        }
        return retrofit(config).create(api)
    }

    /**
     * WeakHashMap is not thread-safe, and the lock also stops two threads from building two
     * Retrofits for one config.
     */
    private fun retrofit(config: NetConfig): Retrofit = synchronized(retrofits) {
        retrofits.getOrPut(config) {
            Retrofit.Builder()
                .baseUrl(requireNotNull(config.baseUrl) { "NetConfig has no baseUrl" })
                .client(client(config))
                .apply {
                    // Gson is added only when the config lists no factory.
                    if (config.converterFactories.isEmpty()) {
                        addConverterFactory(GsonConverterFactory.create())
                    }
                    config.converterFactories.forEach { addConverterFactory(it) }
                }
                .build()
        }
    }

    private fun client(config: NetConfig): OkHttpClient = OkHttpClient.Builder().apply {
        config.connectTimeout?.let { connectTimeout(it.toLong(), TimeUnit.SECONDS) }
        config.readTimeout?.let { readTimeout(it, TimeUnit.SECONDS) }
        // Added first, so the handler sees the request before the config's other interceptors and
        // the response after them.
        config.requestHandler?.let { addInterceptor(HandlerInterceptor(it)) }
        config.interceptors.forEach { addInterceptor(it) }
        if (config.logEnable) {
            // Added after the others, so the log shows the request as they changed it.
            addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        // Runs last, so it can override any setting made above.
        config.httpClientBuilderInterceptor?.invoke(this)
    }.build()

    /** Runs the config's [RequestHandler] around each call. */
    private class HandlerInterceptor(private val handler: RequestHandler) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            // The request that onBeforeRequest returns, possibly a new one, is the one that
            // proceeds.
            val request = handler.onBeforeRequest(chain.request(), chain)
            return handler.onAfterRequest(chain.proceed(request), chain)
        }
    }
}
