package com.pribevia.haoying.main.utils

/**
 * Signs the request paths of the CP site (KuaishouService.doPostJson). The signing rule is the
 * site's own and is not part of this code, so every request is answered through onError and
 * nothing is posted.
 */
class KuaishouSigner private constructor() {

    fun signJsonString(json: String, path: String, onUrl: (String) -> Unit, onError: (String) -> Unit) {
        onError("no signature for $path")
    }

    companion object {
        private val instance = KuaishouSigner()

        @JvmStatic
        fun getInstance(): KuaishouSigner = instance
    }
}
