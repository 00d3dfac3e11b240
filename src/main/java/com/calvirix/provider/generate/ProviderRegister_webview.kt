/*
 * Adds one pair to the shared map, linking the web provider name to the name of its implementation
 * class.
 */
package com.calvirix.provider.generate

import com.calvirix.architecture.provider.IProviderRegister

import java.util.HashMap

class ProviderRegister_webview : IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        
        // Assigning to an existing key replaces its value.
        map["com.calvirix.common.provider.webview.WebProvider"] = "com.calvirix.webview.WebProviderImpl"
        
    }
}
