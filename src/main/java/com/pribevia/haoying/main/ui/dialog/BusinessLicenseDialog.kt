/*
 * Shows a business authorization certificate to members and lets them save it to the photo album
 * as a JPEG. getInstance puts five strings into the fragment arguments. initData checks
 * membership, reads the arguments and works out the validity period. fillLicense then pushes every
 * field into the BusinessLicenseView and queues a template rebuild. The download button renders
 * that template to a bitmap and saves it.
 */
package com.pribevia.haoying.main.ui.dialog

import android.graphics.Bitmap
import android.os.Bundle
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDialogBusinessLicenseBinding
import com.pribevia.haoying.main.ui.widget.BusinessLicenseView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.UserKVOwner
import com.calvirix.common.ui.BaseDialogFragment
import com.calvirix.common.ui.LoadingDialogHolder
import java.util.Calendar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BusinessLicenseDialog : BaseDialogFragment<MainDialogBusinessLicenseBinding>() {
    companion object {
        /**
         * Every value may be null. They travel in the arguments bundle, so they are kept if the
         * fragment is recreated.
         */
        fun getInstance(
            partyBName: String?,
            partBId: String?,
            content: String?,
            code: String?,
            tiktokId: String?
        ): BusinessLicenseDialog {
            val args = Bundle()
            args.putString(ARG_STR_PARTY_B_NAME, partyBName)
            args.putString(ARG_STR_PARTY_B_ID, partBId)
            args.putString(ARG_STR_CONTENT, content)
            args.putString(ARG_STR_CODE, code)
            args.putString(ARG_STR_TIKTOK_ID, tiktokId)
            val dialog = BusinessLicenseDialog()
            dialog.arguments = args
            return dialog
        }

        /**
         * These keys are shared with initData. The TikTok id is the one key read directly inside
         * fillLicense rather than passed in as a parameter.
         */
        const val ARG_STR_PARTY_B_NAME = "partyBName"
        const val ARG_STR_PARTY_B_ID = "partBId"
        const val ARG_STR_CONTENT = "content"
        const val ARG_STR_CODE = "code"
        const val ARG_STR_TIKTOK_ID = "tiktokId"
    }


    private fun fillLicense(
        partyBName: String?,
        partyBId: String?,
        authorizationContent: String?,
        authorizationCode: String?,
        startVipTime: String,
        endVipTime: String
    ) {
        // Calendar.MONTH is zero-based, so March reads as 2 and is shown as "3".
        val calendar = Calendar.getInstance()
        val startYear = calendar.get(Calendar.YEAR)
        val startMonth = calendar.get(Calendar.MONTH) + 1
        val startDay = calendar.get(Calendar.DAY_OF_MONTH)
        binding.apply {
            businessLicense.apply {
                setPartyBName(partyBName)
                setPartyBId(partyBId)
                setTiktokId(arguments?.getString(ARG_STR_TIKTOK_ID))
                setAuthorizationContent(authorizationContent)
                setAuthorizationCode(authorizationCode)
                // The limit is the start date, then 至, then either the formatted end date or 永久.
                setAuthorizationLimit(
                    String.format(
                        Locale.getDefault(),
                        "%s至%s",
                        startVipTime,
                        endVipTime
                    )
                )
                setAuthorizationStartYear("$startYear")
                setAuthorizationStartMonth("$startMonth")
                setAuthorizationStartDay("$startDay")
                // Posting queues the template rebuild on the main thread, so it runs after this
                // call has finished applying all the setters.
                post { refreshTemplate(this) }
            }
        }
    }

    /**
     * The template is rebuilt from the current fields, then the view is invalidated so it redraws
     * with them.
     */
    private fun refreshTemplate(view: BusinessLicenseView) {
        view.inflaterTemplate()
        view.invalidate()
    }

    /**
     * A detached fragment returns silently. A null bitmap shows an error toast and saves nothing.
     * save2Album returns null on failure, which picks the failure toast.
     */
    private fun saveLicenseToAlbum() {
        val context = context ?: return
        val bitmap = binding.businessLicense.createTemplateBitmap()
        if (bitmap == null) {
            ToastUtils.showLong("保存授权书异常")
            return
        }
        val loading = LoadingDialogHolder(context, this)
        loading.showProgressDialog(false)
        val saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
        if (saved != null) {
            ToastUtils.showShort("已保存到相册")
        } else {
            ToastUtils.showShort("保存失败")
        }
        loading.dismissProgressDialog()
    }

    /**
     * Non-members and a missing arguments bundle both dismiss before anything is filled.
     */
    override fun initData() {
        if (!UserKVOwner.isVip) {
            dismiss()
            ToastUtils.showShort("非会员")
            return
        }
        val arg = arguments
        if (arg == null) {
            dismiss()
            return
        }
        val partyBName = arg.getString(ARG_STR_PARTY_B_NAME)
        val partyBId = arg.getString(ARG_STR_PARTY_B_ID)
        val content = arg.getString(ARG_STR_CONTENT)
        val code = arg.getString(ARG_STR_CODE)
        // The licence runs from today to the end of the membership (ms since the epoch).
        val user = UserKVOwner.userInfo
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Lifetime members get 永久. Otherwise the expiry in milliseconds is formatted; a null user
        // or missing expiry falls back to 0, which formats as the epoch day.
        val endVipTime = if (user?.lifeLongVip == true) "永久" else dateFormat.format(Date(user?.vipExpiredTime ?: 0L))
        // The start of the period is today, in the same yyyy-MM-dd format.
        fillLicense(partyBName, partyBId, content, code, dateFormat.format(Date()), endVipTime)
    }

    override fun initView() {
        binding.btnDownload.onClick {
            saveLicenseToAlbum()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_business_license
    }


}
