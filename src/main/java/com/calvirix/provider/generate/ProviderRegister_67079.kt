/*
 * Adds one entry to the caller's map, linking the editor provider name to the name of its
 * implementation class.
 */
package com.calvirix.provider.generate

import com.calvirix.architecture.provider.IProviderRegister

import java.util.HashMap

class ProviderRegister_67079 : IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        
        // Assigning to an existing key replaces its value.
        map["com.calvirix.common.provider.editor.EditorProvider"] = "com.calvirix.editor.EditorProviderImpl"
        
    }
}
