/*
 * Serializable template: a document, its background node, and the material nodes to place on it.
 */
package com.calvirix.panda_anim.bean

import java.io.Serializable

data class SceneTemplate(val document: PSDInfo.Document, val background: PSDInfo.Node, val materials: List<PSDInfo.Node>) : Serializable
