/*
 * Supplies a network configuration whose only setting is a fixed base URL, built anew on each
 * call.
 */
package com.calvirix.link_download

import com.calvirix.architecture.network.NetConfig
import com.calvirix.architecture.network.NetConfigOwner

class JikeNetConfigOwner : NetConfigOwner {
    override fun getConfig(): NetConfig {
        return NetConfig.Builder()
            .setBaseUrl("https://api.wxshares.com/")
            .build()
    }
}
