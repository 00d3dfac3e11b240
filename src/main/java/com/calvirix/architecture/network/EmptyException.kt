/*
 * An IOException for empty data, with a default message if none is given.
 */
package com.calvirix.architecture.network

import java.io.IOException

class EmptyException(message: String = "数据为空") : IOException(message)
