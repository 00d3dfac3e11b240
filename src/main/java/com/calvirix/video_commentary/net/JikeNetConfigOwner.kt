/*
 * Gives NetManager the base URL for the JikeApi client; the configuration sets nothing else.
 */
package com.calvirix.video_commentary.net

import com.calvirix.architecture.network.NetConfig
import com.calvirix.architecture.network.NetConfigOwner

class JikeNetConfigOwner : NetConfigOwner {
    override fun getConfig(): NetConfig = NetConfig.Builder()
        .setBaseUrl("https://api.wxshares.com/")
        .build()
}
