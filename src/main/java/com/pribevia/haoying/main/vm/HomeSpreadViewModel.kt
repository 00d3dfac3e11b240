/*
 * Home spread-tab view model with no state or methods beyond BaseViewModel.
 */
package com.pribevia.haoying.main.vm

import com.calvirix.common.ui.BaseViewModel

class HomeSpreadViewModel : BaseViewModel()
