/*
 * Adds one entry to the caller's map, linking the KV provider name to the NewKVProviderImpl class
 * name.
 */
package com.calvirix.provider.generate

import com.calvirix.architecture.provider.IProviderRegister

import java.util.HashMap

class ProviderRegister_48448 : IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        
        // An existing entry under the same key is replaced, not kept.
        map["com.calvirix.architecture.provider.center.kv.KVProvider"] = "com.calvirix.architecture.kv.NewKVProviderImpl"
        
    }
}
