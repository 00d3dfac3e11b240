/*
 * View model that loads digital-human template tags through aIApi and passes the list to the
 * caller's callback.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiDigitalHumanTemplateTag
import com.pribevia.haoying.main.net.aIApi
import com.calvirix.common.ui.BaseViewModel

class AIDigitalHumanTemplatePicModel : BaseViewModel() {

    fun getDigitalTempTag(call: (ArrayList<AiDigitalHumanTemplateTag>) -> Unit = {}) {
        aIApi {
            // If the response data is null, call is skipped, so the caller gets no empty list.
            aiDigitalHumanTemplateTag().data?.let {
                call(it)
            }
        }
    }
}
