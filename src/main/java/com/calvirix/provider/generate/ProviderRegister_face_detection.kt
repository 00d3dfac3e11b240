/*
 * Adds one pair to the shared map, linking the face detection provider name to its implementing
 * class name.
 */
package com.calvirix.provider.generate

import com.calvirix.architecture.provider.IProviderRegister

import java.util.HashMap

class ProviderRegister_face_detection : IProviderRegister {
    override fun register(map: HashMap<String, String>) {
        
        // A later put with this same key would replace this value.
        map["com.calvirix.common.provider.face_detection.FaceDetectionProvider"] = "com.calvirix.face_detection.FaceDetectionProviderImpl"
        
    }
}
