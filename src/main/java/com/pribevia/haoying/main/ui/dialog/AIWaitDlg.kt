/*
 * Full-screen waiting dialog for an AI picture or novel task. It plays a loading animation and, 3
 * seconds after initData, repeatedly asks the matching view model for the task's detail. The task
 * id and flags come from the arguments Bundle, while the callbacks are held in fields set by
 * getInstance and the setters. At status 2 the my-work callback runs and the dialog closes. Either
 * button also closes it early, and every dismissal reaches the dismiss listener.
 */
package com.pribevia.haoying.main.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.databinding.MainDlgAiWaitBinding
import com.pribevia.haoying.main.vm.AINovelModel
import com.pribevia.haoying.main.vm.AIPicModel
import com.bumptech.glide.Glide
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

class AIWaitDlg() : BaseDialogFragment<MainDlgAiWaitBinding>() {

    private val taskId by lazy {
        arguments?.getInt("taskId") ?: 0
    }

    private val midjourney by lazy {
        arguments?.getBoolean("midjourney") ?: false
    }

    private val isPic by lazy {
        arguments?.getBoolean("isPic") ?: false
    }

    private val isCanRecreate by lazy {
        arguments?.getBoolean("isCanRecreate") ?: false
    }

    private var createCallback:(()->Unit)? = null

    private var myWorkCallback:(()->Unit)? = null

    private var dismissCallback:OnDismiss? = null

    private val picModel by viewModels<AIPicModel>()

    private val novelModel by viewModels<AINovelModel>()

    companion object {
        // The lazy fields read the id and flags back from the Bundle, defaulting to task 0 and
        // false when they are absent. The callbacks are set directly on the instance.
        fun getInstance(taskId:Int,midjourney:Boolean,isPic:Boolean,isCanRecreate:Boolean,createCallback:()->Unit,myWorkCallback:()->Unit):AIWaitDlg{
            val args = Bundle()
            args.putInt("taskId", taskId)
            args.putBoolean("midjourney", midjourney)
            args.putBoolean("isPic", isPic)
            args.putBoolean("isCanRecreate", isCanRecreate)

            val dlg = AIWaitDlg()
            dlg.arguments = args
            dlg.createCallback = createCallback
            dlg.myWorkCallback = myWorkCallback
            return dlg
        }
    }

    fun getOnDismiss():OnDismiss?{
        return dismissCallback
    }

    fun setOnDismiss(onDismiss:OnDismiss?){
        this.dismissCallback = onDismiss
    }

    /**
     * Same as setOnDismiss but non-null, and it replaces any listener already set.
     */
    fun setDismissCallback(dissmissCallback:OnDismiss){
        this.dismissCallback = dissmissCallback
    }

    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_wait
    }

    // width, height, gravity
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.MATCH_PARENT
        size[2] = Gravity.BOTTOM
    }

    override fun initView() {
        binding!!.ivLoading.apply {
            Glide.with(this@AIWaitDlg)
                .load(com.calvirix.common.R.drawable.wait_loading)
                .into(binding!!.ivLoading)
        }
        // The recreate button shows only when allowed. Each button runs its callback and then
        // dismisses.
        binding!!.tvCreate.visibility = if(isCanRecreate) View.VISIBLE else View.GONE
        binding!!.tvCreate.onClick {
            createCallback?.invoke()
            dismiss()
        }
        binding!!.tvMyWork.onClick {
            myWorkCallback?.invoke()
            dismiss()
        }
    }

    override fun initData() {
        binding!!.tvMyWork.postDelayed({
            observeTaskDetail()
        }, 3000L)
    }

    // polls the task every 3 seconds until it is finished
    private fun observeTaskDetail(){
        // Stops polling once the dialog is going away or has no view.
        if(isHidden||isDetached||isRemoving|| view==null){
            return
        }
        // The request is made from an observer tied to viewLifecycleOwner, so it runs only while
        // the view lifecycle is started.
        viewLifecycleOwnerLiveData.observe(viewLifecycleOwner){
            if(isPic){
                // Only picture tasks pass the midjourney flag.
                picModel.getTaskDetail(taskId,midjourney){
                    // A late result for a closing dialog is dropped, and no further poll is
                    // scheduled.
                    if(isHidden||isDetached||isRemoving){
                        return@getTaskDetail
                    }
                    if(it!=null){
                        // Status 2 counts as finished. Any other status schedules another check 3
                        // seconds later, and a null detail ends polling with the dialog still
                        // open.
                        if(it.status==2){
                            myWorkCallback?.invoke()
                            dismiss()
                        }else{
                            binding!!.tvMyWork.postDelayed({
                                observeTaskDetail()
                            }, 3000L)
                        }
                    }
                }
            }else{
                novelModel.getTaskDetail(taskId){
                    if(isHidden||isDetached||isRemoving){
                        return@getTaskDetail
                    }
                    if(it!=null){
                        if(it.status==2){
                            myWorkCallback?.invoke()
                            dismiss()
                        }else{
                            binding!!.tvMyWork.postDelayed({
                                observeTaskDetail()
                            }, 3000L)
                        }
                    }
                }
            }

        }
    }


    /**
     * Called for every close: a button, a finished task or any other dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.onDismiss()
    }
}
