/*
 * A config owner that returns the shared NetManager.netConfig on each call.
 */
package com.calvirix.architecture.network

class DefaultNetConfigOwner : NetConfigOwner {
    override fun getConfig(): NetConfig {
        return NetManager.netConfig
    }
}
