/*
 * Extension functions on Activity: one pair puts its window into immersive full screen, and the
 * rest build ActivityArgumentsNullableProperty instances, each given a lambda that reads one type
 * from a Bundle by key. fullScreen sets the cutout mode and the system UI flags. It then registers
 * a listener that writes the same flags back whenever visibility changes, so the bars hide again
 * after the system shows them. The argument factories differ only in which Bundle getter their
 * lambda calls.
 */
package com.calvirix.architecture.extens

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowManager
import java.io.Serializable

/**
 * Delegates to Window.fullScreen and does nothing when window is null.
 */
fun Activity.fullScreen() {
    window?.fullScreen()
}

@Suppress("DEPRECATION")
fun Window.fullScreen() {
    // The cutout mode field exists only from API 28 (P), so older devices skip straight to setting
    // the flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // attributes returns the params object, and assigning it back through the setter makes the
        // window apply the changed cutout mode.
        val params = attributes
        // Short-edges mode lets content draw into the cutout area on the short edges of the
        // screen.
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        attributes = params
    }
    // systemUiVisibility is deprecated from API 30, hence the suppression. IMMERSIVE_STICKY lets a
    // swipe show the bars for a while without clearing these flags.
    decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    // Some interactions clear HIDE_NAVIGATION or FULLSCREEN, so this listener restores the full
    // set each time. This flag set must be kept the same as the one above.
    decorView.setOnSystemUiVisibilityChangeListener {
        keepFullScreenVisibility(
            this,
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
            it
        )
    }
}

// Re-applies the full-screen flags whenever the system UI visibility changes.
@Suppress("DEPRECATION")
private fun keepFullScreenVisibility(window: Window, flags: Int, newVisibility: Int) {
    // Overwrites whatever the system set with the fixed flags instead of merging them.
    window.decorView.systemUiVisibility = flags
}

/**
 * Primitive Bundle getters return a default for a missing or mistyped key, so this lambda yields
 * false, never null. byteArg, charArg, floatArg, intArg and longArg likewise give zero.
 */
fun Activity.boolArg() =
    ActivityArgumentsNullableProperty<Boolean> { bundle, key ->
        bundle.getBoolean(key)
    }

/**
 * Array, Bundle and object getters like this one return null for a missing key or a value stored
 * under another type.
 */
fun Activity.boolArrayArg() =
    ActivityArgumentsNullableProperty<BooleanArray> { bundle, key ->
        bundle.getBooleanArray(key)
    }

fun Activity.bundleArg() =
    ActivityArgumentsNullableProperty<Bundle> { bundle, key ->
        bundle.getBundle(key)
    }

fun Activity.byteArg() =
    ActivityArgumentsNullableProperty<Byte> { bundle, key ->
        bundle.getByte(key)
    }

fun Activity.byteArrayArg() =
    ActivityArgumentsNullableProperty<ByteArray> { bundle, key ->
        bundle.getByteArray(key)
    }

fun Activity.charArg() =
    ActivityArgumentsNullableProperty<Char> { bundle, key ->
        bundle.getChar(key)
    }

fun Activity.charArrayArg() =
    ActivityArgumentsNullableProperty<CharArray> { bundle, key ->
        bundle.getCharArray(key)
    }

fun Activity.charSequenceArg() =
    ActivityArgumentsNullableProperty<CharSequence> { bundle, key ->
        bundle.getCharSequence(key)
    }

fun Activity.charSequenceArrayArg() =
    ActivityArgumentsNullableProperty<Array<CharSequence>> { bundle, key ->
        bundle.getCharSequenceArray(key)
    }

fun Activity.charSequenceArrayListArg() =
    ActivityArgumentsNullableProperty<ArrayList<CharSequence>> { bundle, key ->
        bundle.getCharSequenceArrayList(key)
    }

fun Activity.floatArg() =
    ActivityArgumentsNullableProperty<Float> { bundle, key ->
        bundle.getFloat(key)
    }

fun Activity.floatArrayArg() =
    ActivityArgumentsNullableProperty<FloatArray> { bundle, key ->
        bundle.getFloatArray(key)
    }

fun Activity.intArg(): ActivityArgumentsNullableProperty<Int> =
    ActivityArgumentsNullableProperty { bundle, key ->
        bundle.getInt(key)
    }

fun Activity.intArrayArg(): ActivityArgumentsNullableProperty<IntArray> =
    ActivityArgumentsNullableProperty { bundle, key ->
        bundle.getIntArray(key)
    }

/**
 * getIntegerArrayList returns ArrayList<Integer>, which Kotlin sees as ArrayList<Int>.
 */
fun Activity.intArrayListArg(): ActivityArgumentsNullableProperty<ArrayList<Int>> =
    ActivityArgumentsNullableProperty { bundle, key ->
        bundle.getIntegerArrayList(key)
    }

fun Activity.longArg(): ActivityArgumentsNullableProperty<Long> =
    ActivityArgumentsNullableProperty { bundle, key ->
        bundle.getLong(key)
    }

fun Activity.longArrayArg(): ActivityArgumentsNullableProperty<LongArray> =
    ActivityArgumentsNullableProperty { bundle, key ->
        bundle.getLongArray(key)
    }

/**
 * T is inferred at the call site, and this lambda does no class check on the stored Parcelable.
 * The untyped getter is deprecated from API 33.
 */
@Suppress("DEPRECATION")
fun <T : Parcelable> Activity.parcelableArg(): ActivityArgumentsNullableProperty<T> =
    ActivityArgumentsNullableProperty { bundle, key ->
        bundle.getParcelable(key)
    }

@Suppress("DEPRECATION")
fun Activity.parcelableArrayArg(): ActivityArgumentsNullableProperty<Array<Parcelable>> =
    ActivityArgumentsNullableProperty { bundle, key ->
        bundle.getParcelableArray(key)
    }

@Suppress("DEPRECATION")
fun <T : Parcelable> Activity.parcelableArrayListArg(): ActivityArgumentsNullableProperty<ArrayList<T>> =
    ActivityArgumentsNullableProperty { bundle, key ->
        bundle.getParcelableArrayList(key)
    }

/**
 * Returns the stored Serializable as it is, so callers cast it themselves.
 */
@Suppress("DEPRECATION")
fun Activity.serializableArg(): ActivityArgumentsNullableProperty<Serializable> =
    ActivityArgumentsNullableProperty { bundle, key ->
        bundle.getSerializable(key)
    }

fun Activity.stringArg(): ActivityArgumentsNullableProperty<String> =
    ActivityArgumentsNullableProperty { bundle, key ->
        bundle.getString(key)
    }

fun Activity.stringArrayArg(): ActivityArgumentsNullableProperty<Array<String>> =
    ActivityArgumentsNullableProperty { bundle, key ->
        bundle.getStringArray(key)
    }

fun Activity.stringArrayListArg(): ActivityArgumentsNullableProperty<ArrayList<String>> =
    ActivityArgumentsNullableProperty { bundle, key ->
        bundle.getStringArrayList(key)
    }
