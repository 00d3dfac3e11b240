/*
 * A class annotation kept only in source, so only annotation processors read it. It names a config
 * owner, a function name and scopes, and the scopes default to VIEW_MODEL.
 */
package com.calvirix.architecture.network

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class NetApi(
    val configOwner: KClass<*> = Any::class,
    val funName: String = "",
    val scopes: Array<ApiFunScope> = [ApiFunScope.VIEW_MODEL]
)
