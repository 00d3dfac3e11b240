/*
 * Converts dp and sp values to pixels using the system display metrics, and sends permission
 * requests and activity launches from LibActivity, LibFragment and LibDialogFragment through
 * launchers held by a LibActivity. Each callback-style call stores its onResult in a field of that
 * activity and then calls launch, and fragment versions forward to their host activity. Each
 * suspend variant wraps the callback form in suspendCoroutine and resumes with the value handed to
 * the callback.
 */
package com.calvirix.architecture.extens

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat
import com.calvirix.architecture.base.LibActivity
import com.calvirix.architecture.base.LibDialogFragment
import com.calvirix.architecture.base.LibFragment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Fragment和Activity相关拓展函数
 */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Uses scaledDensity, so the user's font scale is included. Like dp, adding 0.5 before toInt
 * rounds to nearest for non-negative values: 10f at density 2.75 gives 27.5 + 0.5 = 28.0, which
 * becomes 28.
 */
val Float.sp: Int
    get() = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * Integer input, same rounding: 3 at density 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.sp: Int
    get() = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * Keeps the fractional pixels without rounding, so 3 at density 2.75 stays 8.25.
 */
val Float.dpF: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Int.dpF: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * 请求多个权限
 * @param permissions Array<String>
 * @param onResult ((Map<String, Boolean>) -> Unit)?
 */
fun LibActivity<*>.requestMultiplePermission(
    permissions: Array<String>,
    onResult: ((Map<String, Boolean>) -> Unit)? = null
) {
    // The callback lives in a field on the activity rather than being passed to launch, so it must
    // be set before launching. A second request before the first result arrives replaces the
    // stored callback.
    multiplePermissionLauncherCallback = onResult
    multiplePermissionLauncher.launch(permissions)
}

suspend fun LibActivity<*>.requestMultiplePermissionSuspend(permissions: Array<String>): Map<String, Boolean> =
    suspendCoroutine { continuation ->
        requestMultiplePermission(permissions) {
            // The coroutine stays suspended until the callback runs and then resumes with the
            // grant map.
            continuation.resume(it)
        }
    }

/**
 * 申请单个权限
 * @receiver LibActivity<*>
 * @param permission String
 * @param onResult ((Boolean) -> Unit)?
 */
fun LibActivity<*>.requestSinglePermission(
    permission: String,
    onResult: ((Boolean) -> Unit)? = null
) {
    // Same ordering rule as the multiple-permission request, using the single-permission callback
    // field.
    singlePermissionLauncherCallback = onResult
    singlePermissionLauncher.launch(permission)
}


suspend fun LibActivity<*>.requestSinglePermissionSuspend(permission: String): Boolean =
    suspendCoroutine { continuation ->
        requestSinglePermission(permission) {
            continuation.resume(it)
        }
    }


fun LibActivity<*>.toActivity(
    activityClass: Class<*>,
    extras: Bundle? = null,
    options: ActivityOptionsCompat? = null,
    onResult: ((ActivityResult) -> Unit)? = null
) {
    // An explicit intent for the given class, with extras copied only when a bundle is supplied.
    val intent = Intent(this, activityClass)
    extras?.let {
        intent.putExtras(it)
    }
    // Stored before launch, as with the permission callbacks. The options are passed to the
    // launcher for the transition.
    atyLauncherCallback = onResult
    atyLauncher.launch(intent, options)
}

suspend fun LibActivity<*>.toActivityWaitResult(
    activityClass: Class<*>,
    options: ActivityOptionsCompat? = null,
    extras: Bundle? = null
): ActivityResult =
    suspendCoroutine { continuation ->
        toActivity(activityClass = activityClass, options = options, extras = extras) {
            continuation.resume(it)
        }
    }


fun LibFragment<*>.requestMultiplePermission(
    permissions: Array<String>,
    onResult: ((Map<String, Boolean>) -> Unit)? = null
) {
    val activity = activity
    // This nullable type check also matches a null host, so the safe call skips the request when
    // the fragment has no activity. A host of another Activity type gets no request, and onResult
    // is never called, so the suspend variants stay suspended.
    if (activity is LibActivity<*>?) {
        activity?.requestMultiplePermission(permissions, onResult)
    }
}

fun LibFragment<*>.requestSinglePermission(
    permission: String,
    onResult: ((Boolean) -> Unit)? = null
) {
    val activity = activity
    if (activity is LibActivity<*>?) {
        activity?.requestSinglePermission(permission, onResult)
    }
}

suspend fun LibFragment<*>.requestMultiplePermissionSuspend(permissions: Array<String>): Map<String, Boolean> =
    suspendCoroutine { continuation ->
        requestMultiplePermission(permissions) {
            continuation.resume(it)
        }
    }


suspend fun LibFragment<*>.requestSinglePermissionSuspend(permission: String): Boolean =
    suspendCoroutine { continuation ->
        requestSinglePermission(permission) {
            continuation.resume(it)
        }
    }

fun LibFragment<*>.toActivity(
    activityClass: Class<*>,
    extras: Bundle? = null,
    options: ActivityOptionsCompat? = null,
    onResult: ((ActivityResult) -> Unit)? = null
) {
    val activity = activity
    // A LibActivity host (or none) goes through its result launcher.
    if (activity is LibActivity<*>?) {
        activity?.toActivity(activityClass, extras, options, onResult)
    } else {
        // A host of another Activity type starts the target with a plain startActivity, and
        // options are not used. onResult gets RESULT_OK with null data straight away, not when the
        // target finishes.
        activity?.let { atyCompat ->
            val intent = Intent(atyCompat, activityClass)
            extras?.let { bundle ->
                intent.putExtras(bundle)
            }
            startActivity(intent)
            onResult?.invoke(ActivityResult(Activity.RESULT_OK, null))
        }
    }
}

/**
 * The result comes either from the host's launcher or from the immediate RESULT_OK described
 * above.
 */
suspend fun LibFragment<*>.toActivityWaitResult(
    activityClass: Class<*>,
    extras: Bundle? = null,
    options: ActivityOptionsCompat? = null
): ActivityResult =
    suspendCoroutine { continuation ->
        toActivity(activityClass = activityClass, extras = extras, options = options) {
            continuation.resume(it)
        }
    }

fun LibDialogFragment<*>.requestMultiplePermission(
    permissions: Array<String>,
    onResult: ((Map<String, Boolean>) -> Unit)? = null
) {
    val activity = activity
    // Same host rule as the LibFragment version: a null or non-LibActivity host makes no request.
    if (activity is LibActivity<*>?) {
        activity?.requestMultiplePermission(permissions, onResult)
    }
}

fun LibDialogFragment<*>.requestSinglePermission(
    permission: String,
    onResult: ((Boolean) -> Unit)? = null
) {
    val activity = activity
    if (activity is LibActivity<*>?) {
        activity?.requestSinglePermission(permission, onResult)
    }
}

suspend fun LibDialogFragment<*>.requestMultiplePermissionSuspend(permissions: Array<String>): Map<String, Boolean> =
    suspendCoroutine { continuation ->
        requestMultiplePermission(permissions) {
            continuation.resume(it)
        }
    }


suspend fun LibDialogFragment<*>.requestSinglePermissionSuspend(permission: String): Boolean =
    suspendCoroutine { continuation ->
        requestSinglePermission(permission) {
            continuation.resume(it)
        }
    }

/**
 * Always launches without transition options.
 */
suspend fun LibDialogFragment<*>.toActivityWaitResult(
    activityClass: Class<*>,
    extras: Bundle? = null
): ActivityResult =
    suspendCoroutine { continuation ->
        toActivity(
            activityClass = activityClass,
            extras = extras,
            options = null
        ) {
            continuation.resume(it)
        }
    }


fun LibDialogFragment<*>.toActivity(
    activityClass: Class<*>,
    extras: Bundle? = null,
    options: ActivityOptionsCompat? = null,
    onResult: ((ActivityResult) -> Unit)? = null
) {
    val activity = activity
    if (activity is LibActivity<*>?) {
        activity?.toActivity(activityClass, extras, options, onResult)
    } else {
        // Same fallback as the LibFragment version: plain startActivity, followed at once by
        // RESULT_OK with no data.
        activity?.let {
            val intent = Intent(it, activityClass)
            extras?.let { bundle ->
                intent.putExtras(bundle)
            }
            startActivity(intent)
            onResult?.invoke(ActivityResult(Activity.RESULT_OK, null))
        }
    }
}
