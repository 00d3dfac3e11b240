/*
 * String keys naming the one-click film and AI drama project types.
 */
package com.pribevia.haoying.main.bean

object OneClickFilmProjectType {
    const val ONE_CLICK_FILM = "one_click_film"
    const val AI_DRAMA = "ai_drama"
}
