/*
 * Login type codes that each login tool writes into ReqThirdLoginBody.login_type.
 */
package com.calvirix.account.login

const val LOGIN_TYPE_QQ = "3"
const val LOGIN_TYPE_WECHAT = "4"
const val LOGIN_TYPE_EMAIL = "5"
