/*
 * Supplies a network configuration that sets only a fixed base URL.
 */
package com.calvirix.panda_anim

import com.calvirix.architecture.network.NetConfig
import com.calvirix.architecture.network.NetConfigOwner

class JikeNetConfigOwner : NetConfigOwner {
    override fun getConfig(): NetConfig {
        return NetConfig.Builder()
            .setBaseUrl("https://api.service.example/")
            .build()
    }
}
