/*
 * Adds one pair to the shared map, linking the TTS provider name to its implementing class name.
 */
package com.calvirix.provider.generate

import com.calvirix.architecture.provider.IProviderRegister

import java.util.HashMap

class ProviderRegister_tts : IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        
        // A duplicate key overwrites the earlier value.
        map["com.calvirix.common.provider.tts.TTSProvider"] = "com.calvirix.tts.TTSProviderImpl"
        
    }
}
