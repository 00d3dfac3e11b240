/*
 * Lets data binding turn the splash layout's root view into its binding class, and chains to the
 * base-adapters mapper for everything else. A lookup must name the splash layout and carry the
 * matching root tag, otherwise it returns null or throws.
 */
package com.calvirix.jvying

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.calvirix.jvying.databinding.AppActivitySplashBindingImpl

/**
 * The app module's data-binding mapper (the annotation processor would have generated it): its one
 * layout, the launcher's app_activity_splash. The other modules' mappers stand in
 * androidx.databinding.DataBinderMapperImpl beside it.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * Lookups this mapper cannot answer are passed to the mappers listed here.
     */
    override fun collectDependencies(): List<DataBinderMapper> = listOf(
        androidx.databinding.library.baseAdapters.DataBinderMapperImpl()
    )

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // Returning null leaves other layout ids to the dependent mappers.
        if (layoutId != R.layout.app_activity_splash) return null
        val tag = view.tag ?: throw RuntimeException("view must have a tag")
        // The _0 suffix marks the layout's root view. Any other tag means the view was not
        // inflated from this layout.
        if (tag != "layout/app_activity_splash_0") {
            throw IllegalArgumentException("The tag for app_activity_splash is invalid. Received: $tag")
        }
        return AppActivitySplashBindingImpl(component, view)
    }

    /**
     * No multi-root views are mapped here, so this overload always returns null.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /**
     * Example: "layout/app_activity_splash_0" gives the layout id, and any other tag, null
     * included, gives 0 for unknown.
     */
    override fun getLayoutId(tag: String?): Int =
        if (tag == "layout/app_activity_splash_0") R.layout.app_activity_splash else 0

    /**
     * Id 0 is the _all entry, which stands for every property at once. No other ids are named
     * here.
     */
    override fun convertBrIdToString(localId: Int): String? = if (localId == 0) "_all" else null
}
