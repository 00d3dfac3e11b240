/*
 * Data holder that pairs an id with a mutable filter flag.
 */
package com.calvirix.original_assistant.bean

data class EffectItem(
    var id: String, var filter: Boolean
)
