/*
 * Gates storage access for a FragmentActivity and reports the outcome as an Int code through
 * IItemCallBack. checkPermission answers PERMISSION_ACCEPT at once when the version-appropriate
 * check passes. Otherwise it shows an alert with the caller's explanation. Cancel there answers
 * PERMISSION_DENIED. Confirm runs requestStoragePermission, which asks the system and maps its
 * single granted flag to one of the two codes.
 */
package com.calvirix.common.ui

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.calvirix.common.tools.PermissionUtils

class PermissionDialog {
    companion object {

        /**
         * Codes passed to the callback: 0 when access is held or granted, -1 when refused.
         */
        var PERMISSION_ACCEPT = 0
        var PERMISSION_DENIED = -1

        /**
         * 申请存储权限
         */
        private fun requestStoragePermission(activity: FragmentActivity, callBack: IItemCallBack<Int>) {
            // From API 33 the request adds media image and video permissions to the legacy
            // read/write storage ones; below that only the two legacy ones are asked.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            // The lambda receives one boolean for the whole array, so partial grants collapse to a
            // single accept or denied code.
            PermissionUtils.requestPermission(activity, permission) { granted ->
                if (granted) {
                    callBack.onCall(PERMISSION_ACCEPT)
                } else {
                    callBack.onCall(PERMISSION_DENIED)
                }
            }
        }

        fun checkPermission(
                activity: FragmentActivity,
                content: String,
                callBack: IItemCallBack<Int>
        ) {
            // On API 33+ only the image permission is checked, so holding it alone counts as
            // storage access here.
            val hasStoragePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtils.hasImagesPermission(activity)
            } else {
                PermissionUtils.hasExternalStoragePermission(activity)
            }
            if (hasStoragePermission) {
                callBack.onCall(PERMISSION_ACCEPT)
            } else {
                // Cancel ("取消") reports denial without requesting; confirm ("确定") goes on to the
                // system request.
                CommonAlertDialog.Builder(activity.supportFragmentManager)
                    .setMsg(content)
                    .setCanClose(true)
                    .setCancelBtn("取消") {
                        callBack.onCall(PERMISSION_DENIED)
                    }
                    .setConfirm("确定") {
                        requestStoragePermission(activity, callBack)
                    }
                    .show()
            }
        }
    }
}
