/*
 * Holds the immutable settings for one network client, gathered by a fluent Builder and read by
 * NetManager when it builds the Retrofit and OkHttp client. NetConfig is a plain class with
 * identity equality, and NetManager caches clients by config instance, so two builds with the same
 * settings get two clients.
 */
package com.calvirix.architecture.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter

class NetConfig private constructor(builder: Builder) {
    val baseUrl: String? = builder.baseUrl
    /**
     * toList copies the builder's lists, so later builder calls do not change a built config.
     */
    val converterFactories: List<Converter.Factory> = builder.converterFactories.toList()
    val requestHandler: RequestHandler? = builder.requestHandler
    /** Seconds; null keeps OkHttp's default. */
    val connectTimeout: Int? = builder.connectTimeout
    /**
     * Seconds, like connectTimeout; null keeps OkHttp's default.
     */
    val readTimeout: Long? = builder.readTimeout
    val interceptors: List<Interceptor> = builder.interceptors.toList()
    val httpClientBuilderInterceptor: ((OkHttpClient.Builder) -> Unit)? = builder.httpClientBuilderInterceptor
    val logEnable: Boolean = builder.logEnable

    class Builder {
        /**
         * The fields are internal, so code outside the module configures only through the setters.
         */
        internal var baseUrl: String? = null
        internal val converterFactories = mutableListOf<Converter.Factory>()
        internal var requestHandler: RequestHandler? = null
        internal var connectTimeout: Int? = null
        internal var readTimeout: Long? = null
        internal val interceptors = mutableListOf<Interceptor>()
        internal var httpClientBuilderInterceptor: ((OkHttpClient.Builder) -> Unit)? = null
        internal var logEnable = false

        fun setBaseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        /**
         * Factories are kept in call order, which is the order Retrofit tries them; if none is
         * added, NetManager falls back to Gson.
         */
        fun addRetrofitConverterFactory(factory: Converter.Factory) = apply { converterFactories += factory }

        fun setRequestHandler(handler: RequestHandler) = apply { requestHandler = handler }

        fun setConnectTimeout(seconds: Int) = apply { connectTimeout = seconds }

        fun setReadTimeout(seconds: Long) = apply { readTimeout = seconds }

        /**
         * These run after the RequestHandler's interceptor, in the order added.
         */
        fun addInterceptor(interceptor: Interceptor) = apply { interceptors += interceptor }

        /** Last say over the OkHttpClient.Builder before the client is built (dns, proxies...). */
        fun setHttpClientBuilderInterceptor(block: (OkHttpClient.Builder) -> Unit) =
            apply { httpClientBuilderInterceptor = block }

        /**
         * When enabled, body-level logging is added after all other interceptors.
         */
        fun setLogEnable(enable: Boolean) = apply { logEnable = enable }

        /**
         * Every call yields a new config instance, which NetManager caches separately.
         */
        fun build() = NetConfig(this)
    }
}
