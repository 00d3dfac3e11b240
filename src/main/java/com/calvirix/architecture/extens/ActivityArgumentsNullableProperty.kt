package com.calvirix.architecture.extens

import android.app.Activity
import android.os.Bundle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityArgumentsNullableProperty<V>(private val bundleFun: (Bundle, String) -> V?) :
    ReadOnlyProperty<Activity, V?> {

    override fun getValue(thisRef: Activity, property: KProperty<*>): V? {
        // The property name is the extra's key; without extras the result is null and bundleFun
        // is not called.
        return thisRef.intent?.extras?.let { bundleFun.invoke(it, property.name) }
    }

}
