/*
 * Captures the generic List<CommentaryCaption> type so Gson can deserialize caption lists.
 */
package com.calvirix.video_commentary.ui

import com.google.gson.reflect.TypeToken
import com.calvirix.video_commentary.bean.CommentaryCaption

class CommentaryCaptionListType : TypeToken<List<CommentaryCaption>>()
