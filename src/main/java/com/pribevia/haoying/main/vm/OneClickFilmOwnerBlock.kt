/*
 * Appends one page of "one_click_film" projects for the stored login id to the caller's list.
 */
package com.pribevia.haoying.main.vm

import com.pribevia.haoying.main.bean.ResponseOneClickFilmProject
import com.pribevia.haoying.main.net.AiOneClickFilmApi
import com.calvirix.common.CommonKVOwner

/**
 * The third argument is passed as null, and a null data or list appends nothing.
 */
suspend fun AiOneClickFilmApi.oneClickFilmOwnerBlock(index:Int,size:Int,list: ArrayList<ResponseOneClickFilmProject>) =

    getList("one_click_film", CommonKVOwner.userLoginId, null, index, size).data?.list?.let{
        list.addAll(it)
    }
