/*
 * Holds only the id of a created one-click film project.
 */
package com.pribevia.haoying.main.bean

data class ResponseOneClickFilmProjectCreate(
    val id: Long = 0
)
