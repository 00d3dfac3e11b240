/*
 * Tests two shared widgets: the paging helper pagerDataOwner, driven by calling its source's load
 * directly, and MultipleStatusLayout, whose status decides which child is visible.
 */
package com.calvirix.architecture.widget

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.calvirix.architecture.widget.multiplestatus.IMultipleStatusView.Status
import com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout
import com.calvirix.architecture.widget.multiplestatus.StatusEmptyLayout
import com.calvirix.architecture.widget.multiplestatus.StatusErrorLayout
import com.calvirix.architecture.widget.paging.pagerDataOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PagingAndStatusTest {

    @Test
    fun pagesAdvanceUntilAShortPageAndAFailureIsAnError() = runBlocking {
        var fail = false
        // the server has one full page (20 items) and a short second page
        val owner = object : ViewModel() {}.pagerDataOwner { page, size ->
            if (fail) error("offline")
            // Page 1 returns size items and later pages return size − 5; each item is page × 100 +
            // index, so the first item shows which page was loaded.
            List(if (page == 1) size else size - 5) { page * 100 + it }
        }.value
        // Collecting one value makes the pager build its source, which pagerSource then holds.
        owner.pager.flow.first() // the pager creates its source
        val source = owner.pagerSource!!

        // A refresh with no key loads page 1 of 20: its first item is 100, there is no previous
        // key, and the next key is 2 because the page was full.
        val first = source.load(LoadParams.Refresh(null, 20, false)) as LoadResult.Page
        assertEquals(listOf(100, null, 2), listOf(first.data[0], first.prevKey, first.nextKey))
        // Page 2 returns 15 of 20 items, a short page, so nextKey is null and paging stops;
        // prevKey points back to 1.
        val last = source.load(LoadParams.Append(2, 20, false)) as LoadResult.Page
        assertEquals(listOf(200, 1, null), listOf(last.data[0], last.prevKey, last.nextKey))

        fail = true
        // An exception from the lambda comes back as LoadResult.Error instead of escaping load.
        assertTrue(source.load(LoadParams.Refresh(null, 20, false)) is LoadResult.Error)
    }

    @Test
    fun eachStatusShowsTheAppDefaultViewInPlaceOfTheContent() {
        val context = RuntimeEnvironment.getApplication()
        val content = View(context)
        val layout = MultipleStatusLayout(context).apply { addView(content) }

        // Setting status creates the empty view and hides the content.
        layout.status = Status.Empty
        val empty = layout.getViewByStatus(Status.Empty)
        assertTrue(empty is StatusEmptyLayout)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(empty!!.visibility, content.visibility))

        layout.status = Status.Error
        val error = layout.getViewByStatus(Status.Error)
        assertTrue(error is StatusErrorLayout)
        // Only one status view is visible at a time; switching to error hides the empty view as
        // well.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(error!!.visibility, empty.visibility, content.visibility))

        layout.status = Status.Content
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(error.visibility, empty.visibility, content.visibility))
    }
}
