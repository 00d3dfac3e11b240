/*
 * Adds two entries to the shared map, each linking a pay-related provider name to its implementing
 * class name.
 */
package com.calvirix.provider.generate

import com.calvirix.architecture.provider.IProviderRegister

import java.util.HashMap

class ProviderRegister_71751 : IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        
        // The two keys differ, so these writes never overwrite each other, though either can
        // overwrite earlier entries.
        map["com.calvirix.common.provider.pay.CoinPayProvider"] = "com.calvirix.pay.CoinPayProviderImpl"
        
        map["com.calvirix.common.provider.pay.PayProvider"] = "com.calvirix.pay.PayProviderImpl"
        
    }
}
