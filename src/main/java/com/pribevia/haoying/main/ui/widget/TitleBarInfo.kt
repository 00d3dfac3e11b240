/*
 * Holds the observable state of a title bar: a fixed title, plus LiveData for the title colour and
 * for a right-hand button that shows either text or an image. The init block sets default title
 * and button colours from common colour resources through the global application. Each secondary
 * constructor delegates to the primary one, so the defaults are set first and then replaced. Only
 * constructors that take button arguments set the two visibility flags; the others leave them
 * unset.
 */
package com.pribevia.haoying.main.ui.widget

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.calvirix.architecture.base.application
import com.calvirix.common.R

data class TitleBarInfo(val title: CharSequence) {

    var showRightTextButton = MutableLiveData<Boolean>()
    var showRightImgButton = MutableLiveData<Boolean>()
    var rightButtonText = MutableLiveData<String>()
    var rightButtonColor = MutableLiveData<Int>()
    var titleColor = MutableLiveData<Int>()

    /**
     * MutableLiveData.value may only be assigned on the main thread, so each constructor must run
     * there.
     */
    init {
        titleColor.value = ContextCompat.getColor(application, R.color.common_defaultTextColor)
        rightButtonColor.value = ContextCompat.getColor(application, R.color.common_subTextColor)
    }

    constructor(title: String, rightButtonText: String) : this(title) {
        showRightImgButton.value = false
        showRightTextButton.value = true
        this.rightButtonText.value = rightButtonText
    }

    /**
     * Goes through the text-button constructor, so the flags and text are set before this colour
     * replaces the default.
     */
    constructor(title: String, rightButtonText: String, rightButtonColor: Int) : this(
        title, rightButtonText
    ) {
        this.rightButtonColor.value = rightButtonColor
    }

    constructor(title: String, titleColor: Int) : this(title) {
        this.titleColor.value = titleColor
    }

    constructor(title: String, titleColor: Int, rightButtonText: String, rightButtonColor: Int) : this(title) {
        this.titleColor.value = titleColor
        showRightTextButton.value = true
        showRightImgButton.value = false
        this.rightButtonText.value = rightButtonText
        this.rightButtonColor.value = rightButtonColor
    }

    /**
     * Selects the image button and hides the text button.
     */
    constructor(title: String, showImgButton: Boolean) : this(title) {
        showRightImgButton.value = true
        showRightTextButton.value = false
    }

}
