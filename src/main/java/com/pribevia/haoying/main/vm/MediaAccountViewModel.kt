/*
 * Holds media-account screen state as LiveData: the account list, the available account types, and
 * a tab index. Each request method runs its network call inside a spreadApi block, then publishes
 * the result or shows a toast and calls the caller's onSuccess. Account types pass through
 * normalizeAccountTypes before publishing, so observers get upper-cased, deduplicated codes or the
 * built-in defaults.
 */
package com.pribevia.haoying.main.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.pribevia.haoying.main.bean.MediaAccountInfo
import com.pribevia.haoying.main.bean.MediaAccountTypeBean
import com.pribevia.haoying.main.bean.MediaAccountTypes
import com.pribevia.haoying.main.bean.UpdateAccountRequest
import com.pribevia.haoying.main.net.spreadApi
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseViewModel

class MediaAccountViewModel : BaseViewModel() {
    companion object {
        /**
         * Serves two roles: a name lookup for server codes with blank names, and the fallback list
         * when the server yields nothing usable.
         */
        val DEFAULT_ACCOUNT_TYPES = listOf(
            MediaAccountTypeBean(code = "DY", name = "抖音"),
            MediaAccountTypeBean(code = "KS", name = "快手"),
            MediaAccountTypeBean(code = "XHS", name = "小红书"),
            MediaAccountTypeBean(code = "SPH", name = "视频号"),
            MediaAccountTypeBean(code = "BILI", name = "Bilibili")
        )

        // Upper-cases codes, fills blank names from the defaults, drops blank and duplicate codes;
        // falls back to the defaults when nothing usable is left.
        private fun normalizeAccountTypes(source: MediaAccountTypes?): MediaAccountTypes {
            val defaultMap = DEFAULT_ACCOUNT_TYPES.associateBy { it.code }
            val normalizedList = source?.mediaAccount.orEmpty()
                .mapNotNull { item ->
                    val code = item.code.trim().uppercase()
                    if (code.isBlank()) {
                        null
                    } else {
                        // For example, code " dy " with a blank name becomes DY named 抖音, while an
                        // unknown blank-named "abc" becomes ABC named ABC.
                        val name = item.name.takeIf { it.isNotBlank() } ?: defaultMap[code]?.name ?: code
                        MediaAccountTypeBean(code = code, name = name, image = item.image)
                    }
                }
                .distinctBy { it.code }
            // A null source, an empty list, or only blank codes all end here with the defaults.
            return if (normalizedList.isNotEmpty()) {
                MediaAccountTypes(normalizedList.toMutableList())
            } else {
                MediaAccountTypes(DEFAULT_ACCOUNT_TYPES.toMutableList())
            }
        }
    }

    val mediaAccounts = MutableLiveData<List<MediaAccountInfo>>()
    val mediaAccountTypes = MutableLiveData<MediaAccountTypes>()
    val currentTab = MutableLiveData<Int>(0)

    /**
     * Validation runs before any network call; a blank account or nickname shows a toast and
     * returns without calling onSuccess.
     */
    fun updateMediaAccount(request: UpdateAccountRequest, onSuccess: () -> Unit = {}) {
        if (request.account.isBlank()) {
            MyToast.showShort("请输入账号")
            return
        }
        if (request.nickname.isBlank()) {
            MyToast.showShort("请输入昵称")
            return
        }
        spreadApi {
            val response = updateAccountNet(request = request)
            val result = response.data
            // An id above zero is reported as an update, so id 0 shows the add message.
            MyToast.showShort(if (request.id > 0) "更新成功" else "添加成功")
            Log.d("PromoteAccountViewModel", "更新媒体账号成功: $result")
            onSuccess()
        }
    }

    fun getMediaAccountTypes(onSuccess: () -> Unit = {}) {
        spreadApi {
            val response = getAccountTypesNet()
            val result = normalizeAccountTypes(response.data)
            // The value is set directly, which LiveData allows only on the main thread.
            mediaAccountTypes.value = result
            Log.d("PromoteAccountViewModel", "获取媒体账号类型: $result")
            onSuccess()
        }
    }

    fun deleteMediaAccount(id: Long, onSuccess: () -> Unit = {}) {
        spreadApi {
            val response = deleteAccountNet(id = id)
            Log.d("PromoteAccountViewModel", "删除媒体账号成功: $response")
            // The toast reflects response.isSuccess, and onSuccess runs only when the delete
            // succeeded.
            MyToast.showShort(if (response.isSuccess()) "删除成功" else "删除失败：${response.message}")
            if (response.isSuccess()) onSuccess()
        }
    }

    fun getMediaAccount(onSuccess: () -> Unit = {}) {
        spreadApi {
            val response = getAccountsNet()
            // Null data is published as an empty list, so observers never receive null.
            val result = response.data ?: emptyList()
            mediaAccounts.value = result
            Log.d("PromoteAccountViewModel", "获取媒体账号: $result")
            onSuccess()
        }
    }
}
