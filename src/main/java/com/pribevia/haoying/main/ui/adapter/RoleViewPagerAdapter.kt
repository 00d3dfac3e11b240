/*
 * Binds a fixed set of role-setting pages, each with name, character, two alias fields and a
 * male/female toggle, and writes every edit straight back into the bound AiNovelV2RoleBean. A
 * watcher is kept for each EditText, so a recycled view carries only the watcher for the page it
 * shows now. Name and character edits call checkVaildate, which reports through onTabStateChange
 * whether that page has both fields filled.
 */
package com.pribevia.haoying.main.ui.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.pribevia.haoying.main.R
import com.pribevia.haoying.main.bean.AiNovelV2RoleBean
import com.pribevia.haoying.main.databinding.MainItemRoleSettingBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calvirix.architecture.extens.onClick

/**
 * onTabStateChange receives the page position and whether both name and character are non-empty;
 * it is called on each name or character change, including the changes made while binding.
 */
class RoleViewPagerAdapter(var onTabStateChange: (position: Int, isVaildate: Boolean) -> Unit) :
    BaseQuickAdapter<AiNovelV2RoleBean, BaseDataBindingHolder<MainItemRoleSettingBinding>>(R.layout.main_item_role_setting) {


    fun setData(list: ArrayList<AiNovelV2RoleBean>) {
        setList(list)
    }

    /**
     * Maps each EditText to the watcher this adapter last attached to it, so a rebind can detach
     * that watcher; views are keyed by identity and stay referenced until their entry is replaced.
     */
    private val textWatchers = HashMap<EditText, TextWatcher>()

    /**
     * Without removing the old watcher first, a recycled holder would keep the previous item's
     * watcher, and edits would also be written into that earlier bean.
     */
    private fun replaceWatcher(editText: EditText, watcher: TextWatcher) {
        textWatchers.remove(editText)?.let { editText.removeTextChangedListener(it) }
        editText.addTextChangedListener(watcher)
        textWatchers[editText] = watcher
    }

    override fun convert(
        holder: BaseDataBindingHolder<MainItemRoleSettingBinding>,
        item: AiNovelV2RoleBean
    ) {
        // The watchers are attached before the setText calls below, so filling the fields fires
        // afterTextChanged: validity is reported for this page during binding, and the item
        // receives its own values back.
        holder.dataBinding?.let { binding->
            replaceWatcher(binding.etName, object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // layoutPosition is read when the text changes, not captured at bind time, so
                    // the report goes to the page the holder shows now.
                    checkVaildate(binding.etName,binding.etCharacter,holder.layoutPosition)
                    if(binding.etName.text.isNullOrEmpty()){
                        item.name = ""
                    }else{
                        item.name = binding.etName.text.toString()
                    }
                }
            })
            replaceWatcher(binding.etCharacter, object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    checkVaildate(binding.etName,binding.etCharacter,holder.layoutPosition)
                    if(binding.etCharacter.text.isNullOrEmpty()){
                        item.detail = ""
                    }else{
                        item.detail = binding.etCharacter.text.toString()
                    }
                }
            })
            // Aliases are copied into the item but take no part in validity.
            replaceWatcher(binding.etAlias1, object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if(binding.etAlias1.text.isNullOrEmpty()){
                        item.aliasName1 = ""
                    }else{
                        item.aliasName1 = binding.etAlias1.text.toString()
                    }
                }
            })
            replaceWatcher(binding.etAlias2, object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if(binding.etAlias2.text.isNullOrEmpty()){
                        item.aliasName2 = ""
                    }else{
                        item.aliasName2 = binding.etAlias2.text.toString()
                    }
                }
            })
            // Empty or null values clear the field.
            binding.etName.setText(item.name ?: "")
            binding.etAlias1.setText(item.aliasName1 ?: "")
            binding.etAlias2.setText(item.aliasName2 ?: "")
            binding.etCharacter.setText(item.detail ?: "")

            // Selection follows item.sex exactly: "male" or "female" selects that option, and null
            // or any other value leaves both unselected.
            if(TextUtils.equals("male",item.sex)){
                binding.tvSexFemale.isSelected = false
                binding.tvSexMale.isSelected = true
            }else if(TextUtils.equals("female",item.sex)){
                binding.tvSexFemale.isSelected = true
                binding.tvSexMale.isSelected = false
            }else{
                binding.tvSexFemale.isSelected = false
                binding.tvSexMale.isSelected = false
            }

            // Each bind sets a fresh click handler that captures this item, so the toggle updates
            // the bean shown now.
            binding.tvSexMale.onClick{
              selectSex(true,holder,item)
            }
            binding.tvSexFemale.onClick{
                selectSex(false,holder,item)
            }
        }

    }

    /**
     * maleClick true toggles the male option, and false toggles the female option. The other
     * option is always cleared, so at most one is selected. Tapping the selected option again
     * clears it and sets sex to "".
     */
    fun selectSex(maleClick: Boolean, holder: BaseDataBindingHolder<MainItemRoleSettingBinding>, item: AiNovelV2RoleBean) {
        if(maleClick){
            // The old state is read and its inverse stored. Example: with female selected, a male
            // tap gives male selected, female cleared and sex "male"; a second male tap clears
            // both options.
            holder.dataBinding?.tvSexMale?.isSelected =
                holder.dataBinding?.tvSexMale?.isSelected == false
            holder.dataBinding?.tvSexFemale?.isSelected = false
            if(holder.dataBinding?.tvSexMale?.isSelected == true){
                item.sex="male"
            }else{
                item.sex=""
            }
        }else{
            holder.dataBinding?.tvSexFemale?.isSelected =
                holder.dataBinding?.tvSexFemale?.isSelected == false
            holder.dataBinding?.tvSexMale?.isSelected = false
            if(holder.dataBinding?.tvSexFemale?.isSelected == true){
                item.sex="female"
            }else{
                item.sex=""
            }
        }
    }

    /**
     * Checks the live EditText contents rather than the bean, so it works before the item's fields
     * are updated; text made only of whitespace counts as filled.
     */
    fun checkVaildate(etName: EditText, etCharacter: EditText, position: Int) {
        if(etName.text.isNullOrEmpty() || etCharacter.text.isNullOrEmpty()){
            onTabStateChange(position,false)
        }else{
            onTabStateChange(position,true)
        }
    }

    /**
     * The count is fixed at four pages, whatever list was passed to setData.
     */
    override fun getItemCount(): Int {
        return 4
    }
}
