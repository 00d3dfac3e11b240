/*
 * Lists role subtitle items, colors each one by its role, and tracks one selected row and each
 * item's check state. A row click moves the selection, redraws the old and new rows, and reports
 * the new index. Binding picks the highlighted background from selectedIndex, where -1 means
 * nothing is selected. Checkbox changes are written to the item and reported, but unchecking the
 * last checked item is refused and undone.
 */
package com.calvirix.high_burning_cutting.adaptedr

import com.blankj.utilcode.util.ToastUtils
import com.calvirix.high_burning_cutting.R
import com.calvirix.high_burning_cutting.bean.RoleSubtitleItem
import com.calvirix.high_burning_cutting.databinding.HighBurningItemRoleSubtitleBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter
import java.util.Locale

class RoleSubtitleAdapter :
    BaseQuickBindingAdapter<RoleSubtitleItem, HighBurningItemRoleSubtitleBinding>(
        R.layout.high_burning_item_role_subtitle
    ) {

    var onSelectedListener: ((Int) -> Unit)? = null
    var onCheckChangeListener: ((RoleSubtitleItem, Boolean) -> Unit)? = null

    var selectedIndex = -1
        private set

    init {
        setOnItemClickListener { adapter, view, i ->
            val old = selectedIndex
            selectedIndex = i
            if (old >= 0) {
                notifyItemChanged(old)
            }
            notifyItemChanged(selectedIndex)
            onSelectedListener?.invoke(selectedIndex)
        }
    }


    override fun nonNullConvert(
        position: Int,
        binding: HighBurningItemRoleSubtitleBinding,
        item: RoleSubtitleItem
    ) {
        binding.role.text = "角色%d".format(Locale.getDefault(), item.role)
        // Role 12 with ten colors uses index 2, so the colors repeat every ten roles.
        binding.roleCircle.setBackgroundColor(Constants.ROLE_COLORS[item.role % Constants.ROLE_COLORS.size])
        binding.content.text = item.content
        binding.mainLayout.setBackgroundResource(
            if (selectedIndex == position) {
                R.drawable.high_burning_shape_round_ebedf2
            } else {
                R.drawable.high_burning_shape_round_f8fafd
            }
        )

        // The listener is cleared before the recycled view's state is set; otherwise the previous
        // item's listener would fire.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = item.checked
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            val checkedCount = data.count { it.checked }
            // The count is read before this item changes, so 1 while unchecking means this item is
            // the only checked one.
            if (checkedCount <= 1 && !isChecked) {
                ToastUtils.showLong("至少选中一个选项")
                binding.checkbox.isChecked = true
                return@setOnCheckedChangeListener
            }
            item.checked = isChecked
            onCheckChangeListener?.invoke(item, isChecked)
        }
    }


}
