/*
 * Lists subtitle lines, each tagged with a role taken by index from rolesProvider, and lets the
 * user change either part. Tapping the role area opens a popup with a RoleAdapter list; picking an
 * entry stores its index on the item and redraws that row. Tapping edit opens ChangeTextDialog and
 * writes the returned text back to the item. rolesProvider is called on each bind and each popup,
 * so role names are read fresh rather than cached.
 */
package com.calvirix.video_commentary.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.SizeUtils
import com.calvirix.video_commentary.R
import com.calvirix.video_commentary.bean.RoleSubtitleItem
import com.calvirix.video_commentary.databinding.VideoCommentaryItemRoleSubtitleBinding
import com.calvirix.video_commentary.databinding.VideoCommentaryPopupRoleListBinding
import com.calvirix.video_commentary.ui.ChangeTextDialog

class RoleSubtitleAdapter(
    private val rolesProvider: () -> List<String>
) : BaseQuickBindingAdapter<RoleSubtitleItem, VideoCommentaryItemRoleSubtitleBinding>(
    R.layout.video_commentary_item_role_subtitle
) {
    
    init {
        addChildClickViewIds(R.id.roleLayout, R.id.edit)
        setOnItemChildClickListener { _, view, i ->

            val item = getItem(i)

            when (view.id) {
                R.id.roleLayout -> {
                    // 弹窗未显示时弹出角色列表，已显示时关闭
                    if (popupWindow?.isShowing != true) {
                        showRolePopup(item, i, view)
                    } else {
                        popupWindow?.dismiss()
                        popupWindow = null
                    }
                }

                R.id.edit -> {
                    ChangeTextDialog.getInstance(
                        "修改文案",
                        item.content,
                        500
                    ) {
                        item.content = it
                        // Redraws only the edited row once the dialog hands back the new content.
                        notifyItemChanged(i)
                    }.show((context as AppCompatActivity).supportFragmentManager, "changeText")
                }
            }
        }
    }
    
    /**
     * Holds the popup that is showing or was last shown; a role pick or an outside touch dismisses
     * it but leaves it set, which the isShowing check tolerates.
     */
    private var popupWindow: PopupWindow? = null
    
    private fun showRolePopup(
        item: RoleSubtitleItem, pos: Int, view: View
    ) {
        val roles = rolesProvider()
        
        val roleAdapter = RoleAdapter().apply {
            setList(roles)
            // Highlights the item's current role inside the popup.
            selectedIndex = item.roleIndex
        }
        
        val binding = DataBindingUtil.inflate<VideoCommentaryPopupRoleListBinding>(
            (context as Activity).layoutInflater,
            R.layout.video_commentary_popup_role_list,
            null,
            false
        )
        
        binding.list.adapter = roleAdapter
        
        roleAdapter.setOnItemClickListener { _, _, index ->
            item.roleIndex = index
            
            // Redraws the subtitle row so it shows the newly picked role name.
            notifyItemChanged(pos)
            
            popupWindow?.dismiss()
        }
        
        // The popup is 80 dp wide and closes on an outside touch.
        popupWindow = PopupWindow(binding.root, SizeUtils.dp2px(80f), WRAP_CONTENT).apply {
            isOutsideTouchable = true
        }
        
        popupWindow?.showAsDropDown(view)
    }
    
    override fun nonNullConvert(
        position: Int, binding: VideoCommentaryItemRoleSubtitleBinding, item: RoleSubtitleItem
    ) {
        val roles = rolesProvider()
        
        // roleIndex indexes the provider's list directly, so it must stay below that list's size.
        binding.role.text = roles[item.roleIndex]
        binding.content.text = item.content
    }
}
