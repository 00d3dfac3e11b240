/*
 * Hosts the QQ SDK login inside an activity so the result returns through onActivityResult.
 * QQLoginTool fills the companion's tencent and iUiListener before starting this activity.
 * onCreate starts the login, and onActivityResult forwards the result to the listener and
 * finishes. onDestroy clears both fields.
 */
package com.calvirix.account.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

class QQLoginCallbackActivity : Activity() {

    companion object {
        var tencent: Tencent? = null
        var iUiListener: IUiListener? = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tencent?.login(this, "all", iUiListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        tencent = null
        iUiListener = null
    }
}
