/*
 * Reuses NovelSpreadViewModel unchanged, declaring no members of its own here.
 */
package com.pribevia.haoying.main.vm

class ShortVideoPromoteViewModel : NovelSpreadViewModel() {

}
