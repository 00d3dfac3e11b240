/*
 * Maps a path to a single-quoted file entry, usable as a joinToString transform.
 */
package com.pribevia.haoying.main.ui.activity

internal object ComposeShotsFileListEntry : (String) -> CharSequence {
    override fun invoke(path: String) = "file '$path'"
}
