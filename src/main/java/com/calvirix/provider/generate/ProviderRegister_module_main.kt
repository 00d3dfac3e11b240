/*
 * Adds one entry to the caller's map, linking the main provider name to the name of its
 * implementation class.
 */
package com.calvirix.provider.generate

import com.calvirix.architecture.provider.IProviderRegister

import java.util.HashMap

class ProviderRegister_module_main : IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        
        // Assigning replaces any earlier value under this key.
        map["com.calvirix.common.provider.main.MainProvider"] = "com.pribevia.haoying.main.MainProviderImpl"
        
    }
}
