/*
 * Provides a shared lambda that does nothing when it is invoked.
 */
package com.pribevia.haoying.main.vm

val ReportStatusEmptyAction: () -> Unit = {}
