/*
 * Formats compiler diagnostics by prefixing each message with the module and processor names, then
 * sends it through the annotation-processing Messager.
 */
package com.calvirix.architecture.provider

import javax.annotation.processing.Messager
import javax.tools.Diagnostic

class Logger(private val moduleName: String, private val processorName: String, private val msg: Messager) {
    /**
     * 异常信息
     * @param error 错误信息
     */
    fun e(error: String) {
        // An ERROR diagnostic makes the compilation fail; the X markers set it apart in build
        // output.
        msg.printMessage(Diagnostic.Kind.ERROR, moduleName + "::" + processorName + " >>> XXXXXXXXXX " + error + " XXXXXXXXXX")
    }

    fun i(info: String) {
        msg.printMessage(Diagnostic.Kind.NOTE, moduleName + "::" + processorName + " >>> " + info)
    }

    /**
     * 警告信息
     * @param warning 警告信息
     */
    fun w(warning: String) {
        msg.printMessage(Diagnostic.Kind.WARNING, moduleName + "::" + processorName + " >>> !!!!!!!!!! " + warning + " !!!!!!!!!!")
    }
}
