/*
 * Carries an id and name, passable as both a Parcelable and a Serializable.
 */
package com.calvirix.video_commentary.bean

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Mojor(val id: Int, val name: String) : Parcelable, Serializable
