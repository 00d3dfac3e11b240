/*
 * Adds one pair to the shared map: the share provider name as the key and its implementing class
 * name as the value.
 */
package com.calvirix.provider.generate

import com.calvirix.architecture.provider.IProviderRegister

import java.util.HashMap

class ProviderRegister_61299 : IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        
        // A duplicate key overwrites the earlier value.
        map["com.calvirix.common.provider.share.ShareProvider"] = "com.calvirix.share.ShareProviderImpl"
        
    }
}
