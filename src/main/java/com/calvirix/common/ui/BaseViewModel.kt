/*
 * Empty open LibViewModel subclass serving as the common view-model base.
 */
package com.calvirix.common.ui

import com.calvirix.architecture.base.LibViewModel

open class BaseViewModel: LibViewModel() { }
