/*
 * Declares an empty module contract that adds no members to ModuleProvider.
 */
package com.calvirix.common.provider.storage

import com.calvirix.architecture.provider.ModuleProvider

interface FileProvider : ModuleProvider {

}
