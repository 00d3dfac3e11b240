/*
 * Adds a single entry to the shared map, linking the WeChat entry provider name to the name of its
 * implementation class.
 */
package com.calvirix.provider.generate

import com.calvirix.architecture.provider.IProviderRegister

import java.util.HashMap

class ProviderRegister_40256 : IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        
        // If another register writes this key later, that later value replaces this one.
        map["com.calvirix.common.provider.wechat_entry.WeChatEntryProvider"] = "com.calvirix.jvying.wechat_entry.WeChatEntryProviderImpl"
        
    }
}
