/*
 * Starts the activity's compose action: the remake tab hands off to the primary action, and every
 * other tab builds a create body and submits it as a task.
 */
package com.pribevia.haoying.main.ui.activity

private suspend fun AIOneClickVideoActivity.runComposeRequest() {
    if (currentTab == AIOneClickVideoActivity.ComposeTab.REMAKE) {
        runPrimaryAction()
        return
    }
    // A null body ends the request here without submitting anything.
    val body = buildCreateBody() ?: return
    submitTask(body)
}
