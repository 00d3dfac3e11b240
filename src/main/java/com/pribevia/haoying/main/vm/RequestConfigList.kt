/*
 * Loads up to 200 model entries from the first page for one scene. It appends them to the model's
 * stable or mj list, chosen by type, then passes the same data to the callback.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.AiModelDetail
import com.pribevia.haoying.main.net.AIApi
import com.calvirix.architecture.network.JsonBody

suspend fun requestConfigList(
    api: AIApi,
    type: Int,
    model: AINovelModel,
    modelTemplate: (ArrayList<AiModelDetail>?) -> Unit
) {
    val param = JsonBody()
    param.putParam("pageNum", 1)
    param.putParam("pageSize", 200)
    // Type 2 maps to scene "2"; every other type maps to "3".
    param.putParam("scene", if (type == 2) "2" else "3")
    val bean = api.getModelList(param)
    // A failed response leaves both lists unchanged and skips the callback.
    if (bean.isSucess().not()) {
        return
    }
    if (type == 2) {
        bean.data?.let {
            model.stableModels.addAll(it)
        }
    } else {
        bean.data?.let {
            model.mjModels.addAll(it)
        }
    }
    modelTemplate.invoke(bean.data)
}
