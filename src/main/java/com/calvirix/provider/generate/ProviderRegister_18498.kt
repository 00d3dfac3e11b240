/*
 * Puts one string pair into the caller's map: a provider name as the key and its implementing
 * class name as the value.
 */
package com.calvirix.provider.generate

import com.calvirix.architecture.provider.IProviderRegister

import java.util.HashMap

class ProviderRegister_18498 : IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        
        // HashMap assignment overwrites any value already stored under this key.
        map["com.calvirix.common.provider.account.AccountProvider"] = "com.calvirix.account.AccountProviderImpl"
        
    }
}
