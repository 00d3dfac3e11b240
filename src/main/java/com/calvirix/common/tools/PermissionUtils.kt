/*
 * Checks single storage or image permissions synchronously, and requests several at once through
 * RxPermissions, passing one combined result to a callback.
 */
package com.calvirix.common.tools

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionUtils {
    private fun invokeConsumer(invoke: (Boolean) -> Unit, it: Boolean) {
        invoke(it)
    }
    fun hasExternalStoragePermission(context: Context): Boolean {
        val result = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return result == PackageManager.PERMISSION_GRANTED
    }

    fun hasImagesPermission(context: Context): Boolean {
        return context.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission(
        activity: FragmentActivity,
        permissions: Array<String>,
        consumer: (Boolean) -> Unit
    ) {
        // RxPermissions request emits a single Boolean that is true only if every listed
        // permission is granted, and the consumer receives that value asynchronously.
        RxPermissions(activity).request(*permissions)
            .subscribe { invokeConsumer(consumer, it) }
    }
}
