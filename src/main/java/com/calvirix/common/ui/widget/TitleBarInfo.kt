/*
 * Holds a title bar's fixed title plus LiveData for its right-hand button and colors, so bound
 * views can observe changes after creation. Every constructor runs the primary one first, which
 * sets the default title and right button colors from resources. The secondary constructors then
 * override colors and choose which right button is shown. Equality and hash use only the title.
 */
package com.calvirix.common.ui.widget

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.calvirix.architecture.base.application
import com.calvirix.common.R

data class TitleBarInfo(val title: CharSequence) {
    /**
     * When only the primary constructor is used, both show flags keep a null value.
     */
    var showRightTextButton = MutableLiveData<Boolean>()
    var showRightImgButton = MutableLiveData<Boolean>()
    var rightButtonText = MutableLiveData<String>()
    var rightButtonColor = MutableLiveData<Int>()
    var titleColor = MutableLiveData<Int>()

    init {
        titleColor.value = ContextCompat.getColor(application, R.color.common_defaultTextColor)
        rightButtonColor.value = ContextCompat.getColor(application, R.color.common_subTextColor)
    }

    constructor(title: String, rightButtonText: String) : this(title) {
        this.showRightImgButton.value = false
        this.showRightTextButton.value = true
        this.rightButtonText.value = rightButtonText
    }

    constructor(title: String, rightButtonText: String, rightButtonColor: Int) : this(
        title,
        rightButtonText
    ) {
        this.rightButtonColor.value = rightButtonColor
    }

    constructor(title: String, titleColor: Int) : this(
        title
    ) {
        this.titleColor.value = titleColor
    }

    constructor(
        title: String,
        titleColor: Int,
        rightButtonText: String,
        rightButtonColor: Int
    ) : this(title) {
        this.titleColor.value = titleColor
        this.showRightTextButton.value = true
        this.showRightImgButton.value = false
        this.rightButtonText.value = rightButtonText
        this.rightButtonColor.value = rightButtonColor
    }

    constructor(title: String, showImgButton: Boolean) : this(title) {
        this.showRightImgButton.value = true
        this.showRightTextButton.value = false
    }

    /**
     * Two instances with the same title are equal even if their buttons or colors differ, which
     * replaces the data class's generated comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleBarInfo) return false
        if (this.title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
