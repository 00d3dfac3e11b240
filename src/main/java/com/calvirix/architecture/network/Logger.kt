/*
 * Formats messages with module and processor name prefixes and reports them through an annotation
 * processor Messager as notes, errors or warnings. Errors and warnings are framed with marks, and
 * an ERROR kind fails the compilation.
 */
package com.calvirix.architecture.network

import javax.annotation.processing.Messager
import javax.tools.Diagnostic

class Logger(private val moduleName: String, private val processorName: String, private val msg: Messager) {

    fun i(info: String) {
        msg.printMessage(Diagnostic.Kind.NOTE, "$moduleName::$processorName >>> $info")
    }

    fun e(error: String) {
        msg.printMessage(Diagnostic.Kind.ERROR, "$moduleName::$processorName >>> XXXXXXXXXX $error XXXXXXXXXX")
    }

    fun w(warning: String) {
        msg.printMessage(Diagnostic.Kind.WARNING, "$moduleName::$processorName >>> !!!!!!!!!! $warning !!!!!!!!!!")
    }
}
