/*
 * Supplies the Jike client's NetConfig, which sets only a base URL.
 */
package com.pribevia.haoying.main.net

import com.calvirix.architecture.network.NetConfig
import com.calvirix.architecture.network.NetConfigOwner

class JikeNetConfigOwner : NetConfigOwner {

    override fun getConfig(): NetConfig = NetConfig.Builder().setBaseUrl("https://api.wxshares.com/").build()
}
