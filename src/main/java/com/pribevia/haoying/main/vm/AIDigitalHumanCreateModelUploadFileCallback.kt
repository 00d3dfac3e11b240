/*
 * Wraps a lambda as a callable object that passes the uploaded URL, null included, unchanged.
 */
package com.pribevia.haoying.main.vm

class AIDigitalHumanCreateModelUploadFileCallback(val success:(String?)->Unit):(String?) -> Unit{
    override fun invoke(url: String?) {
        success(url)
    }
}
