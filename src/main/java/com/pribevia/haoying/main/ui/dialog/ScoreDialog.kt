/*
 * Decides when to ask the user for a rating, and shows the rating dialog. isNeedShowScoreDlg
 * tracks consecutive days the app was opened in the persisted CommonKVOwner.scoreRecord. It
 * returns true on the third consecutive day, unless the user already commented or was already
 * asked in the current app version. ScoreDialog writes the current version into that record when
 * its data loads and sets hasComment after the positive button. jumpApplicationStore first opens
 * the store page pinned to a brand-specific store package, and if that launch throws, tries once
 * more without it.
 */
package com.pribevia.haoying.main.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogScoreBinding
import com.pribevia.haoying.main.ui.activity.FeedbackActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.architecture.extens.toActivity
import com.calvirix.common.CommonKVOwner
import com.calvirix.common.provider.main.ScoreCmtRecord
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.stats.Stats
import com.calvirix.stats.stats_inter.HomeStats
import java.util.Calendar
import java.util.Locale

fun isNeedShowScoreDlg(): Boolean {
    // A missing record starts as a new one and is stored at the end, so later readers of
    // scoreRecord find a record after the first run.
    val record = CommonKVOwner.scoreRecord ?: ScoreCmtRecord()
    if (record.hasComment) return false
    if (record.hasAppVersion == AppUtils.getAppVersionCode()) return false

    var result = false
    val now = Calendar.getInstance()
    // openAppDay holds comma-separated day-of-year numbers of consecutive opens.
    if (record.openAppDay.isNullOrEmpty()) {
        record.openAppDay = now.get(Calendar.DAY_OF_YEAR).toString()
    } else {
        val oldDays = record.openAppDay!!.split(",")
        when {
            oldDays.size >= 3 -> {// 已统计满3天，需要重新统计
                // Clearing makes the next call restart the run from its own day; this call returns
                // false.
                record.openAppDay = ""
            }

            else -> {
                val lastDay = oldDays.get(oldDays.size - 1).toInt()
                val today = now.get(Calendar.DAY_OF_YEAR)
                // A second open on the same day leaves the run unchanged. For example, stored
                // "100,101" with today 102 becomes "100,101,102" and returns true, while today 104
                // restarts at "104". Across a year end the difference is not 1, so the run
                // restarts there too.
                if (today != lastDay) {
                    val days = today - lastDay
                    if (days == 1) {
                        record.openAppDay = record.openAppDay + "," + today
                        if (oldDays.size == 2) {
                            result = true
                        }
                    } else {
                        record.openAppDay = today.toString()
                    }
                }
            }
        }
    }

    CommonKVOwner.scoreRecord = record
    return result
}

class ScoreDialog : BaseDialogFragment<MainDialogScoreBinding>() {

    override fun initView() {
        binding.tvDialogOk.onClick {
            Stats.create(HomeStats::class.java).marketCommentClick("评论")

            // The store opens first; hasComment is written only if a record is already stored.
            jumpApplicationStore(context as Activity, true)
            CommonKVOwner.scoreRecord?.let {
                it.hasComment = true
                CommonKVOwner.scoreRecord = it
            }
        }

        binding.tvDialogCancel.onClick {
            Stats.create(HomeStats::class.java).marketCommentClick("吐槽")
            toActivity(FeedbackActivity::class.java)
        }
    }

    override fun initData() {
        // Storing the version makes isNeedShowScoreDlg return false for the rest of this version.
        CommonKVOwner.scoreRecord?.let {
            it.hasAppVersion = AppUtils.getAppVersionCode()
            CommonKVOwner.scoreRecord = it
        }
    }

    override fun getLayoutId() = R.layout.main_dialog_score

    /**
     * isNeedPkgName only affects the market URI branch. On any exception, a call with true retries
     * once with false, and a call with false shows a toast instead.
     */
    fun jumpApplicationStore(context: Activity, isNeedPkgName: Boolean) {
        val marketPkg = getMarketPkg()
        val packageName = context.getPackageName()
        try {
            if (TextUtils.isEmpty(packageName)) {
                return
            }
            val brand = Build.BRAND.lowercase(Locale.getDefault())
            if ("samsung" == brand) {
                val uri =
                    Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=$packageName")
                val intent = Intent()
                intent.setClassName(marketPkg, "com.sec.android.app.samsungapps.Main")

                intent.setData(uri)
                context.startActivity(intent)
            } else {
                val uri = Uri.parse("market://details?id=$packageName")
                val intent = Intent(Intent.ACTION_VIEW, uri)

                if (isNeedPkgName && !TextUtils.isEmpty(marketPkg)) {
                    intent.setPackage(marketPkg)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            if (!isNeedPkgName) {
                ToastUtils.showLong("您的手机没有安装Android应用市场")
            } else {
                jumpApplicationStore(context, false)
            }
            e.printStackTrace()
        }
    }


    /**
     * Brands not listed give an empty string, which leaves the market intent unpinned.
     */
    fun getMarketPkg(): String = when (Build.BRAND.lowercase(Locale.getDefault())) {
        "huawei" -> "com.huawei.appmarket"
        "xiaomi" -> "com.xiaomi.market"
        "oppo" -> "com.oppo.market"
        "vivo" -> "com.bbk.appstore"
        "samsung" -> "com.sec.android.app.samsungapps"
        "oneplus", "realme" -> "com.heytap.market"
        else -> ""
    }
}
