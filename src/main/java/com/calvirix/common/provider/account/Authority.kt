package com.calvirix.common.provider.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The rights object inside AuthorityDesc. No field of it is read by the app.
 */
@Parcelize
class Authority : Parcelable
