/*
 * Models a layered document as a root size plus a tree of nodes, each carrying edge bounds,
 * opacity, visibility and an image reference.
 */
package com.calvirix.panda_anim.bean

import java.io.Serializable

data class PSDInfo(
    val document: Document,
    val children: List<Node>
) {

    /**
     * Document and Node implement Serializable; PSDInfo itself does not.
     */
    data class Document(
        val width: Int,
        val height: Int,
    ) : Serializable

    /**
     * Children nest recursively, with null allowed; size, centre and localPath are mutable while
     * edges stay fixed, and isBackground defaults true.
     */
    data class Node(
        val isBackground: Boolean = true,
        val type: String? = null,
        val visible: Boolean = false,
        val opacity: Float = 0f,
        val name: String? = null,
        val left: Int = 0,
        val right: Int = 0,
        val top: Int = 0,
        val bottom: Int = 0,
        var width: Float = 0f,
        var height: Float = 0f,
        val image: String? = null,
        val children: List<Node>? = null,
        var localPath: String? = null,
        var centerX: Float = 0f,
        var centerY: Float = 0f
    ) : Serializable
}
