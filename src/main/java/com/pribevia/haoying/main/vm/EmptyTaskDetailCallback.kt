/*
 * Holds a private callback that does nothing when invoked.
 */
package com.pribevia.haoying.main.vm

private val emptyTaskDetailCallback:()-> Unit={

}
