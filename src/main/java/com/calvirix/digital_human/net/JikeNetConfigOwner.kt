/*
 * Supplies the NetConfig, holding only a base URL, that NetManager uses to build JikeApi.
 */
package com.calvirix.digital_human.net

import com.calvirix.architecture.network.NetConfig
import com.calvirix.architecture.network.NetConfigOwner

class JikeNetConfigOwner : NetConfigOwner {

    override fun getConfig(): NetConfig = NetConfig.Builder()
        .setBaseUrl("https://api.service.example/")
        .build()

}
