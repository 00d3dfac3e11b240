/*
 * Adds one entry to the caller's map, linking the video deduplicate provider name to the
 * RemoveDuplicatesProviderImpl class name.
 */
package com.calvirix.provider.generate

import com.calvirix.architecture.provider.IProviderRegister

import java.util.HashMap

class ProviderRegister_video_duplicate : IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        
        // This key and its value use different names, so look up this key and not the value.
        map["com.calvirix.common.provider.deduplicate_nvs.VideoDeduplicateProvider"] = "com.calvirix.videoduplicate.RemoveDuplicatesProviderImpl"
        
    }
}
