/*
 * Shows a grid of motion items for the role in its arguments and, when one is tapped, downloads
 * its zip and passes the result to a callback. getInstance supplies both the role and that
 * callback; initView loads the items and routes clicks to downloadResource.
 */
package com.calvirix.panda_anim.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.calvirix.common.ui.BaseFragment
import com.calvirix.panda_anim.adapter.MaterialRoleMotionAdapter
import com.calvirix.panda_anim.bean.ResponseRoleMotion
import com.calvirix.panda_anim.bean.RoleItem
import com.calvirix.panda_anim.cDNApi
import com.calvirix.panda_anim.databinding.PandaAnimFragMaterialRoleBinding
import com.calvirix.panda_anim.utils.FileManager
import com.calvirix.transfer_file.DownloadUtil
import kotlinx.coroutines.launch

class RoleMotionFragment:BaseFragment<PandaAnimFragMaterialRoleBinding> (){

    companion object{
         fun getInstance(role:String,callback:(RoleItem)->Unit):RoleMotionFragment{
             val bundle=Bundle()
             bundle.putString("role",role)
             val frag=RoleMotionFragment()
             frag.arguments=bundle
             frag.onRoleSelected=callback
             return frag
         }
    }

    private var onRoleSelected:((RoleItem)->Unit)?=null
    private fun downloadResource(item:ResponseRoleMotion.Item,role:String){
        setLoadingDialog(true)
        lifecycleScope.launch{
            setLoadingDialog(true)
            // Any exception becomes null, so a failed download shows the toast instead of calling
            // back.
            val files=try{DownloadUtil.downloadFile(item.resource, FileManager.getRoleDir().absolutePath,"zip")}catch (e:Throwable){null}
            if(files==null){
                ToastUtils.showLong("下载失败，请检查您的网络连接")
            }else{
                // The callback gets the downloaded file's absolute path with the item's ids, cover
                // and the role.
                onRoleSelected?.invoke(RoleItem(item.movingUuid,item.staticUuid,files.absolutePath,item.cover,role))

            }
            setLoadingDialog(false)
        }
    }
    override fun initView() {
        // Without a role, the method returns before the grid gets an adapter.
        val role=arguments?.getString("role") ?: return
        val adapter=MaterialRoleMotionAdapter()
        adapter.onItemClickListener = {
            downloadResource(it,role)
        }
        cDNApi {
            val list=ArrayList<ResponseRoleMotion.Item>()
            // Each returned element's list is merged into one list for the adapter.
            getMotionList(role).map {
                list.addAll(it.list)
            }
            adapter.setList(list)
        }
        binding.grid.adapter=adapter
    }



}
