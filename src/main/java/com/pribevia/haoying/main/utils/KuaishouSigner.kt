package com.pribevia.haoying.main.utils

/**
 * Signs the request paths of the CP site (KuaishouService.doPostJson). The signing rule is the
 * site's own and is not part of this code, so the path goes out unsigned (the stand-in CP site
 * in stubs/server takes it).
 */
class KuaishouSigner private constructor() {

    fun signJsonString(json: String, path: String, onUrl: (String) -> Unit, onError: (String) -> Unit) {
        onUrl(path)
    }

    companion object {
        private val instance = KuaishouSigner()

        @JvmStatic
        fun getInstance(): KuaishouSigner = instance
    }
}
