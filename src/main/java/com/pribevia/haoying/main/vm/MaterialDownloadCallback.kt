/*
 * Reports whether a material download succeeded, along with a path that may be null.
 */
package com.pribevia.haoying.main.vm

interface MaterialDownloadCallback {
    fun callback(success: Boolean, path: String?)
}
