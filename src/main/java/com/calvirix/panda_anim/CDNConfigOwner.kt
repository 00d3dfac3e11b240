/*
 * Supplies the NetConfig for CDNApi; the only builder setting made is the CDN base URL.
 */
package com.calvirix.panda_anim

import com.calvirix.architecture.network.NetConfig
import com.calvirix.architecture.network.NetConfigOwner

class CDNConfigOwner : NetConfigOwner {
    override fun getConfig(): NetConfig = NetConfig.Builder()
        .setBaseUrl("http://cdn.example/")
        .build()
}
