/*
 * Screen for adding a promotion account, or editing one when a MediaAccountInfo argument is
 * supplied. Platforms come from an application-scoped MediaAccountViewModel, so its
 * mediaAccountTypes must already be loaded before initData runs. initData fills two parallel code
 * and name lists and picks selectedIndex; the platform dialog changes that index. Saving validates
 * the fields, sends an UpdateAccountRequest, and the completion block writes currentTab and
 * returns the account as the activity result.
 */
package com.pribevia.haoying.main.ui.activity

import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.MediaAccountInfo
import com.pribevia.haoying.main.bean.UpdateAccountRequest
import com.pribevia.haoying.main.databinding.MainActivityAddPromoteAccountBinding
import com.pribevia.haoying.main.ui.widget.TitleBarInfo
import com.pribevia.haoying.main.vm.MediaAccountViewModel
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.parcelableArg
import com.calvirix.common.ui.BaseActivity

//添加推广账号界面
class AddMediaAccountActivity : BaseActivity<MainActivityAddPromoteAccountBinding>() {

    // 应用级 ViewModel，与其他界面共享
    private val viewModel: MediaAccountViewModel by ViewModelLazy(
        MediaAccountViewModel::class,
        { (application as ViewModelStoreOwner).viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
    )
    /**
     * Null means add mode; non-null means edit mode, and its fields pre-fill the form.
     */
    private val accountInfo: MediaAccountInfo? by parcelableArg<MediaAccountInfo>()
    /**
     * platformCodes and platformNames are filled together, so one index names the same platform in
     * both lists.
     */
    private val platformCodes = ArrayList<String>()
    private val platformNames = ArrayList<String>()
    /**
     * Can end up as -1 in edit mode when no code matches; validateInput rejects that.
     */
    private var selectedIndex = 0

    override fun getLayoutId() = R.layout.main_activity_add_promote_account

    override fun initData() {
        // 解析平台数据
        viewModel.mediaAccountTypes.value?.mediaAccount?.forEach {
            platformCodes.add(it.code)
            platformNames.add(it.name)
        }
        Log.w("AddPromoteAccountActivi", "initData: platforms: $platformNames, account: ${accountInfo}")
        if (accountInfo != null) {
            // Example: for codes ["DY","KS"] and platform " ks", trimming and ignoring case gives
            // index 1.
            var index = -1
            platformCodes.forEachIndexed{i, code ->
                // The account list upper-cases platforms, so codes match regardless of case.
                if (index == -1 && code.trim().equals(accountInfo!!.platform.trim(), ignoreCase = true)){
                    index = i
                    // This return only skips to the next element; the index == -1 check is what
                    // keeps the first match.
                    return@forEachIndexed
                }
            }
            selectedIndex = index
            // Shows the account's own platform string, not the matching entry from platformNames.
            binding.tvSelectedPlatform.text = accountInfo!!.platform
            binding.etAccountId.setText(accountInfo!!.account)
            binding.etNickname.setText(accountInfo!!.nickname)
        } else {
            // Assumes a non-empty platform list and a currentTab within its range; otherwise the
            // lookup below throws.
            selectedIndex = viewModel.currentTab.value?:0
            binding.tvSelectedPlatform.text = platformNames[selectedIndex]
        }
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.model = viewModel
        binding.titlebar.info = TitleBarInfo("推广账号")
        binding.titlebar.headerButtonLeft.onClick { finish() }
        binding.layoutPlatformSelector.onClick { showPlatformDialog() }
        binding.btnSave.onClick {
            if (validateInput()) {
                saveAccount()
            }
        }
        // 清除错误提示
        listOf(binding.etNickname, binding.etAccountId).forEach { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    editText.error = null
                }
            })
        }
    }

    /**
     * A checked item of -1 shows nothing selected; Cancel leaves selectedIndex unchanged.
     */
    private fun showPlatformDialog() {
        AlertDialog.Builder(this)
            .setTitle("选择推广平台")
            .setSingleChoiceItems(
                platformNames.toTypedArray(),
                selectedIndex
            ) { dialog, which ->
                selectedIndex = which
                binding.tvSelectedPlatform.text = platformNames[which]
                dialog.dismiss()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Runs every check without stopping early, so both field errors can show at once.
     */
    private fun validateInput(): Boolean {
        var isValid = true
        if (binding.etNickname.text.toString().trim().isEmpty()) {
            binding.etNickname.error = "请输入账号昵称"
            isValid = false
        }
        if (binding.etAccountId.text.toString().trim().isEmpty()) {
            binding.etAccountId.error = "请输入账号ID"
            isValid = false
        }
        // Catches both the -1 from an unmatched edit platform and an empty platform list.
        if (selectedIndex !in platformCodes.indices) {
            Toast.makeText(this, "请选择推广平台", Toast.LENGTH_SHORT).show()
            isValid = false
        }
        return isValid
    }

    private fun saveAccount() {
        val platform = platformCodes[selectedIndex]
        val nickname = binding.etNickname.text.toString().trim()
        val account = binding.etAccountId.text.toString().trim()
        // In edit mode this local is the passed-in object and is changed in place. In add mode it
        // is a new object whose id is 0, because the property is null.
        val accountInfo = accountInfo?:MediaAccountInfo(
            id = this.accountInfo?.id?:0,
            platform = platform,
            account = account,
            nickname = nickname)
        accountInfo.apply {
            this.platform = platform
            this.nickname = nickname
            this.account = account
        }
        // `id` falls back to 0 when adding a new account.
        viewModel.updateMediaAccount(
            UpdateAccountRequest(
                id = this@AddMediaAccountActivity.accountInfo?.id?:0,
                account = account,
                platform = platform,
                nickname = nickname,
            )
        ){
            // Storing selectedIndex in currentTab makes add mode open on the same platform next
            // time, since initData reads currentTab as an index.
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
            viewModel.currentTab.value = selectedIndex
            val data = Intent().apply {
                // The cast selects the Parcelable overload of putExtra; callers read the result
                // under the key "account".
                putExtra("account", accountInfo as Parcelable)
            }
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
