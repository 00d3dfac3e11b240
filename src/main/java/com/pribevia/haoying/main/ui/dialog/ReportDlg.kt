/*
 * A bottom-sheet report dialog that shows twelve fixed report reasons in a three-column grid and
 * highlights the tapped one. On confirm it calls the caller's confirm lambda, schedules a success
 * toast and closes. All setup happens in initData(). The chosen position lives only in the
 * adapter's selectTypeIndex, since confirmCallback takes no arguments. dismissCallback runs from
 * onDismiss.
 */
package com.pribevia.haoying.main.ui.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgReportBinding
import com.pribevia.haoying.main.ui.dialog.magic_tag.ReportTypeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.tools.MyToast
import com.calvirix.common.ui.BaseDialogFragment

class ReportDlg (val confirmCallback: () -> Unit = {},
                 val dismissCallback : () -> Unit = {}): BaseDialogFragment<MainDlgReportBinding>() {

    override fun getLayoutId(): Int = R.layout.main_dlg_report

    override fun initView() {

    }

    override fun initData() {
        val reportTypeList = ObservableArrayList<String>()
        reportTypeList.add("涉黄信息")
        reportTypeList.add("有害信息")
        reportTypeList.add("网络暴力")
        reportTypeList.add("人身攻击")
        reportTypeList.add("违法信息")
        reportTypeList.add("营销广告")
        reportTypeList.add("侵犯个人权益")
        reportTypeList.add("不良价值导向")
        reportTypeList.add("涉及未成年人")
        reportTypeList.add("不具审美价值")
        reportTypeList.add("画面内容不适")
        reportTypeList.add("画面质量不佳")
        val adapter = ReportTypeAdapter(reportTypeList)
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            selectReportType(adapter, baseAdapter, view, position)
        }
        binding.rvType.adapter = adapter
        // Three columns over twelve items gives four rows.
        binding.rvType.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.tvConfirm.onClick {
            confirmCallback.invoke()
            // The toast is posted 200 ms after the tap, while dismiss() runs at once.
            binding.tvConfirm.postDelayed({
                showReportSuccess()
            }, 200L)
            dismiss()
        }
        binding.ivClose.onClick {
            dismiss()
        }


    }

    private fun showReportSuccess () {
        MyToast.showShort("举报成功")
    }

    private fun selectReportType(reportTypeAdapter: ReportTypeAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // Only one index is kept, so tapping another item replaces the selection.
        // notifyDataSetChanged redraws every cell, which clears the previous highlight.
        reportTypeAdapter.selectTypeIndex = position
        reportTypeAdapter.notifyDataSetChanged()
    }

    override fun resize(size: IntArray) {
        size[0] = WindowManager.LayoutParams.MATCH_PARENT
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    // This runs on any dismissal, including the close icon and confirm, so dismissCallback fires
    // each time the dialog closes.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback.invoke()
    }

}
