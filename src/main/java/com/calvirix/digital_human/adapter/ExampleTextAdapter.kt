/*
 * Lists example texts with their titles. When an entry's text view, the only registered child, is
 * tapped, it reports that entry's text to onTextClickListener; taps elsewhere on the item are not
 * reported.
 */
package com.calvirix.digital_human.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calvirix.digital_human.R
import com.calvirix.digital_human.bean.ResponseExampleText
import com.calvirix.digital_human.databinding.DigitalHumanItemTextExampleBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter

class ExampleTextAdapter :
    BaseQuickBindingAdapter<ResponseExampleText, DigitalHumanItemTextExampleBinding>(R.layout.digital_human_item_text_example) {
    var onTextClickListener: ((String) -> Unit)? = null
    override fun nonNullConvert(
        position: Int,
        binding: DigitalHumanItemTextExampleBinding,
        item: ResponseExampleText
    ) {
        binding.type.text = item.title
        binding.text.text = item.text
    }

    /**
     * The item is read by position at click time, and nothing happens when no listener is set.
     */
    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val text = getItem(position).text
        onTextClickListener?.invoke(text)
    }

    init {
        addChildClickViewIds(R.id.text)
        setOnItemChildClickListener { adapter, view, position ->
            onChildClick(
                adapter,
                view,
                position
            )
        }
    }
}
