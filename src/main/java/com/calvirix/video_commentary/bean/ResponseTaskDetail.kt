/*
 * Holds one task's detail: status, audio and background-music URLs, and caption lists; only
 * voiceName and jieshuoCaption may be null.
 */
package com.calvirix.video_commentary.bean

data class ResponseTaskDetail(
    val id: String,
    val status: Int,
    val audioUrl: String,
    val audioKey: String,
    val bgmUrl: String,
    val voiceName: String?,
    val oriRoleCaption: List<RoleCaption>,
    val userRoleCaption: List<UserRoleCaption>,
    val jieshuoCaption: Commentary?,
)
