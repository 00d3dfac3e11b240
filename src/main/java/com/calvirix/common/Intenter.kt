/*
 * Fluent builder for starting an activity: target fixes the class, putExtra calls write values
 * into one Bundle, and start wraps that Bundle in an Intent and launches it. The Bundle stays with
 * the builder, so start can be called again with the same extras, and later putExtra calls add to
 * them.
 */
package com.calvirix.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

/**

Intenter.target 示例用法：
Intenter.target(TargetActivity::class.java)
.putExtra("name", "山东省")
.putExtra("count", 2)
.start(this)
 */
class Intenter private constructor(
    private val targetClass: Class<*>,
    private val extras: Bundle = Bundle()
) {

    /**
     * Each type check runs on its own, so one value can match several. A String goes in through
     * putString and is then overwritten under the same key by putCharSequence. A Bundle is stored
     * again as a Parcelable. Values of any other type are dropped without error.
     */
    fun putExtra(key: String, value: Any): Intenter {
        if (value is Int) {
            extras.putInt(key, value)
        }
        if (value is String) {
            extras.putString(key, value)
        }
        if (value is Boolean) {
            extras.putBoolean(key, value)
        }
        if (value is Long) {
            extras.putLong(key, value)
        }
        if (value is Float) {
            extras.putFloat(key, value)
        }
        if (value is Double) {
            extras.putDouble(key, value)
        }
        if (value is Bundle) {
            extras.putBundle(key, value)
        }
        if (value is Parcelable) {
            extras.putParcelable(key, value)
        }
        if (value is CharSequence) {
            extras.putCharSequence(key, value)
        }
        if (value is IntArray) {
            extras.putIntArray(key, value)
        }
        if (value is LongArray) {
            extras.putLongArray(key, value)
        }
        if (value is FloatArray) {
            extras.putFloatArray(key, value)
        }
        if (value is DoubleArray) {
            extras.putDoubleArray(key, value)
        }
        if (value is BooleanArray) {
            extras.putBooleanArray(key, value)
        }
        if (value is ShortArray) {
            extras.putShortArray(key, value)
        }
        if (value is CharArray) {
            extras.putCharArray(key, value)
        }
        if (value is ByteArray) {
            extras.putByteArray(key, value)
        }
        return this
    }

    fun start(context: Context) {
        context.startActivity(Intent(context, targetClass).putExtras(extras))
    }

    companion object {
        @JvmStatic
        fun target(clazz: Class<*>) = Intenter(clazz)
    }
}
