/*
 * Bottom-sheet dialog that edits up to two optional roles, each with a switch, a panel, a name, a
 * gender radio group and a description. initData copies the first two entries of curRoleList into
 * the two slots, and the switches show or hide their panels. Pressing create rebuilds a fresh list
 * from whatever is switched on, hands it to confirmCallback and then dismisses the dialog.
 */
package com.pribevia.haoying.main.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiNovelRole
import com.pribevia.haoying.main.databinding.MainDlgAiNovelBindRoleBinding
import com.blankj.utilcode.util.ScreenUtils
import com.calvirix.architecture.extens.onClick
import com.calvirix.common.ui.BaseDialogFragment

/**
 * 定制名称：AI小说编辑角色绑定弹框
 */
class AINovelBindRoleDlg(val curRoleList: ArrayList<AiNovelRole>? = null,
                         val confirmCallback: (ArrayList<AiNovelRole>?) -> Unit = {}
): BaseDialogFragment<MainDlgAiNovelBindRoleBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.main_dlg_ai_novel_bind_role
    }

    // Width fills the parent, height is 60% of the app screen (e.g. 2000 px gives 1200), and the
    // dialog sits at the bottom.
    override fun resize(size: IntArray) {
        size[0] = FrameLayout.LayoutParams.MATCH_PARENT
        size[1] = (ScreenUtils.getAppScreenHeight() * 0.6f).toInt()
        size[2] = Gravity.BOTTOM
    }

    // With a null list the switches keep their layout defaults; entries after the second are
    // ignored.
    override fun initData() {
        curRoleList?.let {bindRoleList ->
            for ((index, role) in bindRoleList.withIndex()) {
                // Slot 1 takes index 0 and slot 2 takes index 1, so a list holding only a role
                // built from slot 2 reopens with that role in slot 1.
                if (index == 0) {
                    binding.switchBindRole1.isChecked = true
                    binding.llRole1.visibility = View.VISIBLE
                    binding.etRole1Name.setText(role.name)
                    // A sex of 1 selects women; any other value selects men.
                    binding.rgRole1Gender.check(if (role.sex == 1) {
                        binding.rbRole1GenderWomen.id
                    } else {
                        binding.rbRole1GenderMen.id
                    })
                    binding.etRole1Desc.setText(role.charDesc)

                } else if (index == 1) {
                    binding.switchBindRole2.isChecked = true
                    binding.llRole2.visibility = View.VISIBLE
                    binding.etRole2Name.setText(role.name)
                    binding.rgRole2Gender.check(if (role.sex == 1) {
                        binding.rbRole2GenderWomen.id
                    } else {
                        binding.rbRole2GenderMen.id
                    })
                    binding.etRole2Desc.setText(role.charDesc)
                }
            }
        }
    }

    override fun initView() {
        // Turning a switch off only hides its panel; the typed fields stay and are ignored by
        // buildRoleList.
        binding.switchBindRole1.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.llRole1.visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }
        binding.switchBindRole2.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.llRole2.visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }


        // The callback receives null when both switches are off.
        binding.tvCreate.onClick {
            val roleList = buildRoleList()
            confirmCallback(roleList)
            this.dismiss()
        }
    }

    /**
     * 根据开关状态构建角色列表，两个角色都未开启时返回 null
     */
    private fun buildRoleList(): ArrayList<AiNovelRole>? {
        var list: ArrayList<AiNovelRole>? = null
        // The list stays null unless at least one switch is on, so an empty list is never
        // returned.
        if (binding.switchBindRole1.isChecked || binding.switchBindRole2.isChecked) {
            list = ArrayList()

            if (binding.switchBindRole1.isChecked) {
                // Women gives 1; men, or no checked button, gives 0.
                val sex = if (binding.rgRole1Gender.checkedRadioButtonId == binding.rbRole1GenderWomen.id) 1 else 0
                val desc = if (binding.etRole1Desc.text.isNullOrEmpty()) "" else binding.etRole1Desc.text.toString()
                val name = if (binding.etRole1Name.text.isNullOrEmpty()) "" else binding.etRole1Name.text.toString()
                // Only desc, name and sex come from the form; the other arguments are fixed null
                // or 0.
                val role = AiNovelRole(desc, null, null, 0, name, sex, 0)
                list.add(role)
            }

            if (binding.switchBindRole2.isChecked) {
                val sex = if (binding.rgRole2Gender.checkedRadioButtonId == binding.rbRole2GenderWomen.id) 1 else 0
                val desc = if (binding.etRole2Desc.text.isNullOrEmpty()) "" else binding.etRole2Desc.text.toString()
                val name = if (binding.etRole2Name.text.isNullOrEmpty()) "" else binding.etRole2Name.text.toString()
                val role = AiNovelRole(desc, null, null, 0, name, sex, 0)
                list.add(role)
            }


        }

        // One role per enabled switch, with slot 1 always before slot 2.
        return list
    }


}
