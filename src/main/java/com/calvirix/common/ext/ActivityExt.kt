package com.calvirix.common.ext

import android.app.Activity
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty

/*
 * Activity Ext
 */

fun <T : Serializable> Activity.serializableArg(): ReadOnlyProperty<Activity, T> =
    ReadOnlyProperty { activity, property ->
        activity.intent?.extras?.getSerializable(property.name) as T
    }
