/*
 * Home screen tabs; HomeViewModel.curTab starts at MAKE.
 */
package com.pribevia.haoying.main.vm

enum class HomeTab {
    MAKE, SPREAD, CENTER_MAKE, SCHOOL, MINE, PUBLISH
}
