/*
 * Adds a single entry to the caller's map, linking the app provider name to its implementation
 * class name.
 */
package com.calvirix.provider.generate

import com.calvirix.architecture.provider.IProviderRegister

import java.util.HashMap

class ProviderRegister_app : IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        
        // An existing value under this key is replaced.
        map["com.calvirix.common.provider.AppProvider"] = "com.calvirix.jvying.AppProviderImpl"
        
    }
}
