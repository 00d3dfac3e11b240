/*
 * Marks provider implementation classes; SOURCE retention keeps it out of compiled classes.
 */
package com.calvirix.architecture.provider

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 标记模块能力实现类
 */
@Target(
    AnnotationTarget.CLASS
)
@Retention(AnnotationRetention.SOURCE)
annotation class Provider
