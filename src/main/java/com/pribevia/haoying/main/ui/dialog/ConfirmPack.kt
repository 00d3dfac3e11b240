/*
 * A serializable pair of content and title text for a confirmation.
 */
package com.pribevia.haoying.main.ui.dialog

import java.io.Serializable

internal data class ConfirmPack(
    val content: String,
    val title: String
): Serializable
