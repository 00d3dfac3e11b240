/*
 * Supplies the NetConfig used for CommonApi; the only setting it applies is the base URL.
 */
package com.calvirix.digital_human.net

import com.calvirix.architecture.network.NetConfig
import com.calvirix.architecture.network.NetConfigOwner

class CommonConfigOwner: NetConfigOwner {

    override fun getConfig(): NetConfig {
        val builder = NetConfig.Builder()
            .setBaseUrl("http://service.example")
        // A new NetConfig is built on every call.
        return builder.build()
    }
}
