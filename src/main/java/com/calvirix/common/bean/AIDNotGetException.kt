/*
 * Exception that carries only a message and extends IllegalAccessException.
 */
package com.calvirix.common.bean

class AIDNotGetException(message: String) : IllegalAccessException(message) {
}
