/*
 * Supplies network settings: a Gson converter for Retrofit bodies and a fixed base URL, built anew
 * on each getConfig call.
 */
package com.calvirix.account.api

import com.calvirix.architecture.network.NetConfig
import com.calvirix.architecture.network.NetConfigOwner
import retrofit2.converter.gson.GsonConverterFactory

class NullNetConfig:NetConfigOwner {
    override fun getConfig(): NetConfig =
        NetConfig.Builder()
            .addRetrofitConverterFactory(GsonConverterFactory.create())
            .setBaseUrl("https://api.sample-host.example/")
            .build()
}
