/*
 * Holds the bus key that EmailLoginTool observes for the (email, password) pair.
 */
package com.calvirix.account.login

const val KEY_LOGIN_EMAIL = "KEY_LOGIN_EMAIL"
