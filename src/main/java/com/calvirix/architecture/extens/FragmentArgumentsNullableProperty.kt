/*
 * Read-only delegate that reads the Fragment argument keyed by the property's name through
 * bundleFun, giving null when the fragment has no arguments.
 */
package com.calvirix.architecture.extens

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentArgumentsNullableProperty<V>(private val bundleFun: (Bundle, String) -> V?) :
    ReadOnlyProperty<Fragment, V?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): V? {
        return thisRef.arguments?.let { bundleFun.invoke(it, property.name) }
    }

}
