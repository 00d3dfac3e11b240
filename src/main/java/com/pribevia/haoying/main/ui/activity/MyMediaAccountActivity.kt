/*
 * Shows the user's media accounts grouped into platform tabs and lets them add, edit and delete
 * accounts. The type list and account list arrive as two LiveData streams from a ViewModel kept in
 * the Application's store, in either order. Each stream rebuilds the shared tabTypes/accounts
 * state and then redraws through selectTab. selectTab highlights the tab, moves the indicator,
 * scrolls and rebuilds the cards for the matching platform. Results from the add/edit screen and
 * delete callbacks change the local list directly, and a later server refresh replaces it.
 */
package com.pribevia.haoying.main.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.MediaAccountInfo
import com.pribevia.haoying.main.bean.MediaAccountTypeBean
import com.pribevia.haoying.main.databinding.MainActivityMyPromoteAccountBinding
import com.pribevia.haoying.main.databinding.MainItemAccountCardBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.MediaAccountViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseActivity

class MyMediaAccountActivity : BaseActivity<MainActivityMyPromoteAccountBinding>() {
    companion object
    /**
     * Index shared by tabTypes and tabViews; reloadCurrentTab resets it to 0 when rebuilt tabs
     * make it out of range.
     */
    private var selectedIndex = 0
    /**
     * Becomes true only when tabTypes is non-empty; until then reloadCurrentTab does nothing.
     */
    private var loaded = false

    override fun getLayoutId(): Int = R.layout.main_activity_my_promote_account

    // ViewModel 取自 Application 的 ViewModelStore
    private val viewModel by ViewModelLazy(
        MediaAccountViewModel::class,
        { (application as ViewModelStoreOwner).viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
    )
    /**
     * createTabs makes one view per type in this order, so tabTypes and tabViews must be rebuilt
     * together to keep their indices aligned.
     */
    private var tabTypes: MutableList<MediaAccountTypeBean> = mutableListOf()
    private val tabViews = mutableListOf<TextView>()
    /**
     * Local copy the cards are built from; edits here show at once and are overwritten by the next
     * mediaAccounts emission.
     */
    val accounts = mutableListOf<MediaAccountInfo>()

    override fun initData() {
        viewModel.getMediaAccountTypes()
        viewModel.getMediaAccount()
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel
        binding.titlebar.setInfo(
            TitleBarInfo(
                "推广账号"
            )
        )
        binding.titlebar.headerButtonLeft.onClick { finish() }
        // Merging with accounts already received gives platforms that appear only in accounts a
        // tab too; forceUpdate redraws even when selectedIndex is unchanged.
        viewModel.mediaAccountTypes.observe(this) { types ->
            tabTypes.clear()
            tabTypes.addAll(mergeTabTypes(types?.mediaAccount.orEmpty(), accounts))
            createTabs()
            loaded = tabTypes.isNotEmpty()
            reloadCurrentTab(true)
        }
        viewModel.mediaAccounts.observe(this) { accounts ->
            Log.d("MyPromoteAccountActivity", "initView() called with: accounts = $accounts")
            this@MyMediaAccountActivity.accounts.clear()
            // normalizePlatform mutates each received object in place, so later code compares
            // platform codes already trimmed and upper-cased.
            this@MyMediaAccountActivity.accounts.addAll(accounts.orEmpty().map { it.normalizePlatform() })
            // If types have not arrived yet, tabs come from account platforms alone; the types
            // observer rebuilds them with both when it fires.
            if (tabTypes.isEmpty()) {
                tabTypes.clear()
                tabTypes.addAll(mergeTabTypes(emptyList(), this@MyMediaAccountActivity.accounts))
                createTabs()
            }
            loaded = tabTypes.isNotEmpty()
            reloadCurrentTab(true)
        }
        binding.btnAddAccount.onClick {
            toActivityAuthed(AddMediaAccountActivity::class.java, onResult = { activityResult ->
                if (activityResult.resultCode == RESULT_OK) {
                    val data = activityResult.data ?: return@toActivityAuthed
                    val newAccount = data.getParcelableExtra<MediaAccountInfo>("account") ?: return@toActivityAuthed
                    accounts.add(newAccount)
                    selectTab(selectedIndex, true)
                    viewModel.getMediaAccount() // the new account's id, which its delete sends, comes from the server
                }
            })
        }
    }

    /**
     * Called after data changes; forceUpdate lets selectTab redraw the cards for an unchanged
     * index.
     */
    private fun reloadCurrentTab(forceUpdate: Boolean) {
        if (!loaded || tabTypes.isEmpty()) return
        if (selectedIndex !in tabTypes.indices) {
            selectedIndex = 0
        }
        selectTab(selectedIndex, forceUpdate)
    }

    private fun createTabs() {
        // dp converted to pixels by display density, e.g. 16 dp at density 2.0 is 32 px; toInt
        // truncates.
        val padding16 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        ).toInt()

        val padding12 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            resources.displayMetrics
        ).toInt()

        // Clearing both keeps tabViews in step with layoutTabs' children.
        binding.layoutTabs.removeAllViews()
        tabViews.clear()

        tabTypes.forEachIndexed { index, type ->
            val tvTab = TextView(this)
            tvTab.text = type.name
            tvTab.textSize = 16f
            tvTab.setPadding(padding16, padding12, padding16, padding12)
            val outValue = TypedValue()
            // resolveRefs true yields the theme's selectable-background drawable id in
            // outValue.resourceId.
            theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
            )
            tvTab.setBackgroundResource(outValue.resourceId)
            tvTab.isClickable = true
            tvTab.isFocusable = true

            // 设置字体颜色
            tvTab.setTextColor(ContextCompat.getColor(this, R.color.main_text_grey))
            tvTab.setTypeface(null, Typeface.NORMAL)

            // 点击事件
            tvTab.onClick { selectTab(index) }

            // 布局参数
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tvTab.layoutParams = params

            binding.layoutTabs.addView(tvTab)
            // Every tab starts unselected; selectTab applies the highlight.
            tabViews.add(tvTab)
        }
    }

    fun selectTab(index: Int, forceUpdate: Boolean = false) {
        if (tabTypes.isEmpty() || index < 0 || index >= tabTypes.size) return
        // Repeat clicks on the current tab are ignored; data refreshes pass forceUpdate to rebuild
        // anyway.
        if (index == selectedIndex && !forceUpdate) return

        selectedIndex = index
        // Publishes the selection to the ViewModel's currentTab.
        viewModel.currentTab.value = selectedIndex

        tabViews.forEachIndexed { i, tv ->
            if (i == index) {
                tv.setTextColor(ContextCompat.getColor(this, R.color.main_primary_blue))
                tv.setTypeface(null, Typeface.BOLD)
            } else {
                tv.setTextColor(ContextCompat.getColor(this, R.color.main_text_grey))
                tv.setTypeface(null, Typeface.NORMAL)
            }
        }

        updateIndicator(index)
        scrollTabIntoView(index)

        binding.llAccounts.removeAllViews()
        // Both sides are normalized, so platform "ab " matches tab code "AB".
        accounts.filter { it.platform.normalizeCode() == tabTypes[index].code.normalizeCode() }
                .forEach { addAccountCard(it) }
    }

    private fun scrollTabIntoView(index: Int) {
        // Callers validate index against tabTypes, which has the same size as tabViews after
        // createTabs.
        val tabView = tabViews[index]
        val hsvTabs = binding.hsvTabs

        // 等待 layout 完成后再计算位置
        tabView.post {
            // Posting defers the read until the tab is laid out, so left and width are measured
            // values.
            scrollTabToCenter(tabView, hsvTabs, index)
        }
    }

    private fun scrollTabToCenter(selectedTab: TextView, scrollView: HorizontalScrollView, index: Int) {
        // getLeft() 返回 tab 相对其父布局的位置
        val tabLeft = selectedTab.left
        val tabWidth = selectedTab.width
        val scrollViewWidth = scrollView.width
        val scrollViewPadding = scrollView.scrollX

        // Centres the tab: left 400, width 100, viewport 360 gives 400 - 180 + 50 = 270; results
        // below 0 clamp to 0.
        val scrollToX = tabLeft - (scrollViewWidth / 2) + (tabWidth / 2)
        val finalScrollX = scrollToX.coerceAtLeast(0)

        scrollView.smoothScrollTo(finalScrollX, 0)

        // 延迟更新指示条位置
        scrollView.postDelayed({
            // The indicator is placed from window coordinates, so it is placed again about 300 ms
            // later, after the smooth scroll has moved the tab.
            updateIndicatorAt(index)
        }, 300)
    }

    private fun updateIndicatorAt(index: Int) {
        updateIndicator(index)
    }

    /**
     * Runs twice per selection: once from selectTab and again after the scroll.
     */
    private fun updateIndicator(index: Int) {
        if (index < 0 || index >= tabViews.size) return

        val selectedTab = tabViews[index]
        val indicator = binding.viewIndicator

        selectedTab.post {
            positionIndicator(indicator, selectedTab)
        }
    }

    private fun positionIndicator(indicator: View, selectedTab: TextView) {
        // Cast assumes the indicator's parent is a FrameLayout.
        val params = indicator.layoutParams as FrameLayout.LayoutParams

        // 设置宽度
        params.width = selectedTab.width

        // 获取位置
        val tabLocation = IntArray(2)
        // Margin is the horizontal gap in window coordinates, e.g. tab at x 250 and indicator
        // parent at x 16 gives leftMargin 234.
        selectedTab.getLocationInWindow(tabLocation)

        val indicatorParentLocation = IntArray(2)
        (indicator.parent as View).getLocationInWindow(indicatorParentLocation)

        // 设置 leftMargin
        params.leftMargin = tabLocation[0] - indicatorParentLocation[0]
        // Reassigning layoutParams requests a new layout with the changed width and margin.
        indicator.layoutParams = params
    }

    private fun addAccountCard(account: MediaAccountInfo) {
        val cardBinding = DataBindingUtil.inflate<MainItemAccountCardBinding>(
            layoutInflater,
            R.layout.main_item_account_card,
            binding.llAccounts,
            false
        )
        cardBinding.tvModify.onClick { v ->
            toActivityAuthed(AddMediaAccountActivity::class.java, bundleOf("accountInfo" to account), onResult = { activityResult ->
                if (activityResult.resultCode == RESULT_OK) {
                    val data = activityResult.data!!
                    val newAccount = data.getParcelableExtra<MediaAccountInfo>("account") ?: return@toActivityAuthed
                    // The card's captured account is replaced at its position with the edited
                    // copy.
                    var index = this.accounts.indexOf(account)
                    this.accounts[index] = newAccount
                    selectTab(selectedIndex, true)
                }
            })
        }
        cardBinding.tvDelete.onClick { v -> showDeleteDialog(account) }
        cardBinding.account = account
        // Applies bindings now rather than on the next frame, so the card is filled before it is
        // added.
        cardBinding.executePendingBindings()
        binding.llAccounts.addView(cardBinding.root)
    }

    private fun showDeleteDialog(account: MediaAccountInfo) {
        AlertDialog.Builder(this).apply {
            setTitle("删除账号")
            setMessage("请确认是否删除当前账号，删除后无法恢复")
            // The negative button confirms deletion; the positive one only closes the dialog.
            setNegativeButton("确认删除") { dialog, which -> deleteAccount(account, dialog, which) }
            setPositiveButton("取消") { dialog, which -> cancelDelete(dialog, which) }
            show()
        }
    }

    private fun deleteAccount(account: MediaAccountInfo, dialog: DialogInterface, which: Int) {
        // Removal and redraw run only in the callback passed to deleteMediaAccount, while the
        // dialog closes without waiting for it.
        viewModel.deleteMediaAccount(account.id) {
            accounts.remove(account)
            selectTab(selectedIndex, true)
        }
        dialog.dismiss()
    }

    private fun cancelDelete(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * apply returns the same object after changing its platform.
     */
    private fun MediaAccountInfo.normalizePlatform(): MediaAccountInfo = apply {
        platform = platform.normalizeCode()
    }

    /**
     * Builds the ordered tab list: server types first, then platforms found only in accounts, else
     * defaults. E.g. types "a", " B " and platforms "b", "c" give A, B, C. A repeated server code
     * replaces the earlier entry but keeps its position in the linked map.
     */
    private fun mergeTabTypes(
        sourceTabs: List<MediaAccountTypeBean>,
        accounts: List<MediaAccountInfo>
    ): List<MediaAccountTypeBean> {
        val tabs = linkedMapOf<String, MediaAccountTypeBean>()
        sourceTabs.forEach { type ->
            val code = type.code.normalizeCode()
            if (code.isNotBlank()) {
                tabs[code] = type.copy(code = code)
            }
        }
        accounts.forEach { account ->
            val code = account.platform.normalizeCode()
            if (code.isNotBlank() && tabs.containsKey(code).not()) {
                // Lookup compares the default type's code as stored against the normalized code.
                val defaultType = MediaAccountViewModel.DEFAULT_ACCOUNT_TYPES.firstOrNull { it.code == code }
                tabs[code] = defaultType ?: MediaAccountTypeBean(name = code, code = code)
            }
        }
        // Reached when neither source yields a non-blank code.
        if (tabs.isEmpty()) {
            MediaAccountViewModel.DEFAULT_ACCOUNT_TYPES.forEach { type ->
                tabs[type.code] = type
            }
        }
        return tabs.values.toList()
    }

    /**
     * Example: "  ab " becomes "AB"; Kotlin's uppercase() is locale-invariant.
     */
    private fun String.normalizeCode(): String = trim().uppercase()
}
