/*
 * Shared callback that does nothing, for callers needing an empty action.
 */
package com.pribevia.haoying.main.vm

internal val emptyTaskStatusCallback:()-> Unit={

}
