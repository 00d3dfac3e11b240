package com.calvirix.architecture.network

/**
 * Hands NetManager the config to build an API's client from; NetManager creates the owner
 * through its public no-arg constructor.
 */
interface NetConfigOwner {
    fun getConfig(): NetConfig
}
