/*
 * Captures the generic ArrayList<TextData> type so Gson can deserialize word timeline lists.
 */
package com.calvirix.video_commentary.ui

import com.google.gson.reflect.TypeToken
import com.calvirix.common.provider.tts.TextData

class WordTimelineType : TypeToken<ArrayList<TextData>>()
