/*
 * Captures the generic List<RoleCaption> type so Gson can deserialize role caption lists.
 */
package com.calvirix.video_commentary.ui

import com.google.gson.reflect.TypeToken
import com.calvirix.video_commentary.bean.RoleCaption

class RoleCaptionListType : TypeToken<List<RoleCaption>>()
