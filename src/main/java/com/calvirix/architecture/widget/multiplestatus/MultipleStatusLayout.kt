/*
 * A FrameLayout that switches between its content and one view per status. Status views come from
 * children found by id in onFinishInflate, from setViews, or from layouts inflated on first
 * display. Each status change runs applyStatus, which hides every known status view except the
 * current one and shows the content only when no status view is shown. The companion defaults are
 * read in the constructor, so they must be set before a layout is inflated.
 */
package com.calvirix.architecture.widget.multiplestatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.calvirix.architecture.R
import com.calvirix.architecture.widget.multiplestatus.IMultipleStatusView.Status

/**
 * Shows the content or one status view (init, loading, empty, error) in its place.
 *
 * A status view is a child named by a status_xxxViewId attribute, or a layout (status_xxxView
 * attribute, else the app-wide default set through the companion) inflated the first time that
 * status is shown. The content is the child named by status_contentViewId, else every child that
 * is not a status view. A status with no view leaves the content visible.
 */
class MultipleStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IMultipleStatusLayout {

    /**
     * Filled by found children, setViews and lazy inflation; every value counts as a status view
     * when the content is chosen by exclusion.
     */
    private val views = HashMap<Status, View>()
    /**
     * Holds NO_ID when the attribute is absent, and findViewById then yields no view.
     */
    private val viewIds = HashMap<Status, Int>()
    /**
     * Holds 0 when neither the attribute nor a default is set; inflateStatusView then gives no
     * view.
     */
    private val layoutIds = HashMap<Status, Int>()
    private var contentViewId = NO_ID

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusLayout, defStyleAttr, 0).let {
            contentViewId = it.getResourceId(R.styleable.MultipleStatusLayout_status_contentViewId, NO_ID)
            viewIds[Status.Init] = it.getResourceId(R.styleable.MultipleStatusLayout_status_initViewId, NO_ID)
            viewIds[Status.Loading] = it.getResourceId(R.styleable.MultipleStatusLayout_status_loadingViewId, NO_ID)
            viewIds[Status.Empty] = it.getResourceId(R.styleable.MultipleStatusLayout_status_emptyViewId, NO_ID)
            viewIds[Status.Error] = it.getResourceId(R.styleable.MultipleStatusLayout_status_errorViewId, NO_ID)
            // The defaults are read here, so changing them later affects only layouts created
            // afterwards.
            layoutIds[Status.Init] = it.getResourceId(R.styleable.MultipleStatusLayout_status_initView, defaultInitViewLayoutId)
            layoutIds[Status.Loading] = it.getResourceId(R.styleable.MultipleStatusLayout_status_loadingView, defaultLoadingViewLayoutId)
            layoutIds[Status.Empty] = it.getResourceId(R.styleable.MultipleStatusLayout_status_emptyView, defaultEmptyViewLayoutId)
            layoutIds[Status.Error] = it.getResourceId(R.styleable.MultipleStatusLayout_status_errorView, defaultErrorViewLayoutId)
            // The typed array must not be read after recycle.
            it.recycle()
        }
    }

    /**
     * Setting the same status again still reruns applyStatus.
     */
    override var status: Status = Status.Content
        set(value) {
            field = value
            applyStatus()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs once the children exist; an id that names no child leaves that status to its
        // layout.
        for ((status, id) in viewIds) {
            findViewById<View>(id)?.let { views[status] = it }
        }
        applyStatus()
    }

    override fun getViewByStatus(status: Status): View? = views[status]

    /**
     * A view that already has a parent is only recorded, not added. The previous view for the
     * status stays a child but leaves views, so without a contentViewId it then counts as content.
     */
    override fun setViews(status: Status, view: View) {
        views[status] = view
        if (view.parent == null) addView(view)
        applyStatus()
    }

    override fun <T> observerData(lifecycleOwner: LifecycleOwner, data: LiveData<T>) {
        data.observe(lifecycleOwner) {
            // A Status sets itself, and null or an empty collection gives Empty; anything else
            // gives Content. For example, emptyList() gives Empty and listOf(1) gives Content.
            status = when (it) {
                is Status -> it
                null -> Status.Empty
                is Collection<*> -> if (it.isEmpty()) Status.Empty else Status.Content
                else -> Status.Content
            }
        }
    }

    private fun applyStatus() {
        // Content shows no status view. Otherwise the known view is used, or one is inflated; if
        // none can be made, shown is null and the content stays visible.
        val shown = if (status == Status.Content) null else views[status] ?: inflateStatusView(status)
        // Read after any inflation above, so a freshly inflated view is hidden or shown with the
        // rest.
        val statusViews = views.values
        for (view in statusViews) {
            view.visibility = if (view === shown) VISIBLE else GONE
        }
        // With a content id only that child counts; otherwise, for children A, B and error view E,
        // the content is A and B.
        val content = if (contentViewId != NO_ID) listOfNotNull(findViewById<View>(contentViewId))
        else children.filter { it !in statusViews }.toList()
        for (view in content) {
            view.visibility = if (shown == null) VISIBLE else GONE
        }
    }

    /**
     * The inflated view is stored, so each status inflates at most once per layout.
     */
    private fun inflateStatusView(status: Status): View? {
        val layoutId = layoutIds[status] ?: 0
        if (layoutId == 0) return null
        // Passing this as parent gives FrameLayout layout params, and attachToRoot false leaves
        // the single attach to addView.
        return LayoutInflater.from(context).inflate(layoutId, this, false).also {
            views[status] = it
            addView(it)
        }
    }

    companion object {
        /**
         * 0 means no default, so a status without its own attribute shows nothing and the content
         * stays.
         */
        @LayoutRes
        private var defaultInitViewLayoutId = 0

        @LayoutRes
        private var defaultLoadingViewLayoutId = 0

        @LayoutRes
        private var defaultEmptyViewLayoutId = 0

        @LayoutRes
        private var defaultErrorViewLayoutId = 0

        /** App-wide layouts for the statuses a layout gives no view for; each returns the companion. */
        fun setDefaultInitViewLayoutId(@LayoutRes id: Int): Companion = apply { defaultInitViewLayoutId = id }

        fun setDefaultLoadingViewLayoutId(@LayoutRes id: Int): Companion = apply { defaultLoadingViewLayoutId = id }

        fun setDefaultEmptyViewLayoutId(@LayoutRes id: Int): Companion = apply { defaultEmptyViewLayoutId = id }

        fun setDefaultErrorViewLayoutId(@LayoutRes id: Int): Companion = apply { defaultErrorViewLayoutId = id }
    }
}
