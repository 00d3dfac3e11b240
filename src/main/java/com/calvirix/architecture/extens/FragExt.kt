/*
 * Each function builds a FragmentArgumentsNullableProperty for a Fragment and hands it a reader
 * that takes a Bundle and a String? key and returns what that Bundle getter yields for the key.
 * These functions keep no state and never touch a bundle themselves. When the reader runs, and on
 * which bundle, is left to FragmentArgumentsNullableProperty.
 */
package com.calvirix.architecture.extens

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Each getter reference picks whichever Bundle overload fits the constructor's parameter type.
 */
fun Fragment.boolArg() = FragmentArgumentsNullableProperty(Bundle::getBoolean)
fun Fragment.boolArrayArg() = FragmentArgumentsNullableProperty(Bundle::getBooleanArray)
fun Fragment.bundleArg() = FragmentArgumentsNullableProperty(Bundle::getBundle)
fun Fragment.byteArg() = FragmentArgumentsNullableProperty(Bundle::getByte)
fun Fragment.byteArrayArg() = FragmentArgumentsNullableProperty(Bundle::getByteArray)
fun Fragment.charArg() = FragmentArgumentsNullableProperty(Bundle::getChar)
fun Fragment.charArrayArg() = FragmentArgumentsNullableProperty(Bundle::getCharArray)
fun Fragment.charSequenceArg() = FragmentArgumentsNullableProperty(Bundle::getCharSequence)
fun Fragment.charSequenceArrayArg() = FragmentArgumentsNullableProperty(Bundle::getCharSequenceArray)
fun Fragment.charSequenceArrayListArg() = FragmentArgumentsNullableProperty(Bundle::getCharSequenceArrayList)
fun Fragment.floatArg() = FragmentArgumentsNullableProperty(Bundle::getFloat)
fun Fragment.floatArrayArg() = FragmentArgumentsNullableProperty(Bundle::getFloatArray)
fun Fragment.intArg() = FragmentArgumentsNullableProperty(Bundle::getInt)
fun Fragment.intArrayArg() = FragmentArgumentsNullableProperty(Bundle::getIntArray)
fun Fragment.intArrayListArg() = FragmentArgumentsNullableProperty(Bundle::getIntegerArrayList)
fun Fragment.longArg() = FragmentArgumentsNullableProperty(Bundle::getLong)
fun Fragment.longArrayArg() = FragmentArgumentsNullableProperty(Bundle::getLongArray)
/**
 * A lambda stands in for a reference because a callable reference cannot take the type argument T,
 * so the caller fixes T, as in parcelableArg<MyType>().
 */
fun <T : Parcelable> Fragment.parcelableArg() = FragmentArgumentsNullableProperty { bundle : Bundle, key : String? -> bundle.getParcelable<T>(key)}
/**
 * The array keeps Bundle's own Parcelable element type; no caller-chosen type is applied.
 */
fun Fragment.parcelableArrayArg() =FragmentArgumentsNullableProperty (Bundle::getParcelableArray)
/**
 * As with parcelableArg, the lambda carries the caller's T into getParcelableArrayList.
 */
fun <T: Parcelable> Fragment.parcelableArrayListArg() = FragmentArgumentsNullableProperty { bundle : Bundle, key : String? -> bundle.getParcelableArrayList<T>(key)}
/**
 * Values come back typed as Serializable, with no caller-chosen type as in the Parcelable
 * variants.
 */
fun Fragment.serializableArg() = FragmentArgumentsNullableProperty(Bundle::getSerializable)
fun Fragment.stringArg() = FragmentArgumentsNullableProperty(Bundle::getString)
fun Fragment.stringArrayArg() = FragmentArgumentsNullableProperty(Bundle::getStringArray)
fun Fragment.stringArrayListArg() = FragmentArgumentsNullableProperty(Bundle::getStringArrayList)
