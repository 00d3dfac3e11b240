package com.calvirix.architecture.provider.center.kv

import com.calvirix.architecture.provider.ProviderManager

/**
 * Holds kv-delegated properties; each is stored under its property name in [groupName].
 */
interface KVOwner {
    /** null: the provider's default group. */
    val groupName: String?
        get() = null

    val kvProvider: KVProvider
        get() = ProviderManager.get<KVProvider>()
}
