/*
 * Supplies CDNApi's network config, setting only the base URL and leaving the other Builder
 * settings at their defaults.
 */
package com.calvirix.imagetransvideo

import com.calvirix.architecture.network.NetConfig
import com.calvirix.architecture.network.NetConfigOwner

class CDNConfigOwner: NetConfigOwner {
    override fun getConfig(): NetConfig =
        NetConfig.Builder()
            .setBaseUrl("http://cdn.example/")
            .build()
}
