/*
 * Supplies NetManager with the configuration for the BytedanceApi client, which sets only a base
 * URL.
 */
package com.calvirix.video_commentary.net

import com.calvirix.architecture.network.NetConfig
import com.calvirix.architecture.network.NetConfigOwner

class BytedanceNetConfigOwner : NetConfigOwner {
    override fun getConfig(): NetConfig = NetConfig.Builder()
        .setBaseUrl("https://sami.bytedance.com/")
        .build()
}
