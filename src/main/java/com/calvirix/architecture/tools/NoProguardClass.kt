package com.calvirix.architecture.tools

/** 本组件所有接口类, 继承此接口的任何类不会被混淆 */
interface NoProguardClass
