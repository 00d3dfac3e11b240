/*
 * Robolectric tests for three UI pieces: the loading dialog, the text-change dialog and the tab
 * pager adapter. Each test shows its piece through the activity's fragment manager or content
 * view, then calls idle() to drain the main looper. That runs the pending fragment transaction,
 * LiveData delivery or click handler before the assertions. Reading binding before the first
 * idle() would find the dialog not yet created.
 */
package com.calvirix.ui

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.calvirix.ui.bean.TabBean
import com.calvirix.ui.vm.LoadingViewModel
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UiKitTest {

    /**
     * JUnit makes a new instance for every test method, so each test gets its own activity,
     * already taken to resumed by setup().
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadingDialogShowsTheProgressTheViewModelPosts() {
        val dialog = LoadingDialog()
        dialog.show(activity.supportFragmentManager, "loading")
        idle()
        // This provider is scoped to the activity, so the dialog must observe the activity-scoped
        // LoadingViewModel for 42 to reach its progress text as "42%".
        ViewModelProvider(activity)[LoadingViewModel::class.java].compileProgress.value = 42
        idle()
        assertEquals("42%", dialog.binding.progress.text.toString())
        assertEquals("智能生成内容中", dialog.binding.hint.text.toString())
    }

    @Test
    fun changeTextDialogRefusesEmptyTextAndHandsBackTheEditedOne() {
        var result: String? = null
        val dialog = ChangeTextDialog.getInstance("名称", "old", 5, false) { result = it }
        dialog.show(activity.supportFragmentManager, "change")
        idle()
        val content = dialog.binding.content
        assertEquals("old", content.text.toString())

        content.setText("   ")
        dialog.binding.confirm.performClick()
        idle()
        assertNull(result)
        // Blank input is refused: the callback never fires and the dialog stays open.
        assertTrue(dialog.dialog!!.isShowing)
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("输入内容不能为空", toast!!.text.toString())

        // maxLength 5 caps the text, and the result is trimmed
        content.setText(" abcdefg")
        dialog.binding.confirm.performClick()
        idle()
        // Trace: " abcdefg" is cut to the five characters " abcd", and trimming leaves "abcd".
        assertEquals("abcd", result)
        // After the confirm click and idle(), the DialogFragment has been dismissed and no longer
        // holds a dialog.
        assertNull(dialog.dialog)
    }

    @Test
    fun commonPageAdapterTitlesTheSiblingTabsAndPagesThem() {
        val tabs = TabLayout(activity)
        val pager = ViewPager2(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(pager, LinearLayout.LayoutParams.MATCH_PARENT, 400)
        })
        pager.adapter = CommonPageAdapter(activity.supportFragmentManager, activity.lifecycle,
            listOf(TabBean("推荐", { Fragment() }), TabBean("最新", { Fragment() })))
        idle()
        // No TabLayoutMediator is attached here, so these titles come from the adapter finding the
        // TabLayout that shares the pager's parent.
        assertEquals(listOf("推荐", "最新"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Selecting a tab moves the pager, so the link works from tabs to pages as well.
        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(1, pager.currentItem)
    }
}
