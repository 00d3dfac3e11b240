/*
 * Empty subclass of BaseViewModel that adds no state or behaviour of its own.
 */
package com.pribevia.haoying.main.vm

import com.calvirix.common.ui.BaseViewModel

class NovelPlatformDetailViewModel : BaseViewModel() {
}
