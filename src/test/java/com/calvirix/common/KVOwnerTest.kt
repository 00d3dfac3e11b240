/*
 * Checks that switching the logged-in user swaps the per-user storage. User A's info and a value
 * written without a group go away when B logs in, and come back when A logs in again. Both owners
 * are singletons, so state carries from one call to the next within the test.
 */
package com.calvirix.common

import com.calvirix.common.provider.account.LoginInfoRESP
import com.calvirix.common.provider.account.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KVOwnerTest {

    @Test
    fun loginSwitchKeepsEachUsersValuesApart() {
        val a = LoginInfoRESP(userId = "A", token = "ta")
        CommonKVOwner.updateUserLoginInfo(a)
        assertEquals(a, CommonKVOwner.userLoginInfo)
        UserKVOwner.userInfo = UserInfo(id = "A", vipLevel = 2, userCoin = null, vip = null)
        // a value written without a group lands in the logged-in user's default group
        CommonKVOwner.kvProvider.setStringValue("draft", "a-draft")

        // B has never written anything, so both reads below return null rather than A's values.
        CommonKVOwner.updateUserLoginInfo(LoginInfoRESP(userId = "B"))
        assertNull(UserKVOwner.userInfo)
        assertNull(CommonKVOwner.kvProvider.getStringValue("draft", null))

        CommonKVOwner.updateUserLoginInfo(a)
        assertEquals(2, UserKVOwner.userInfo!!.vipLevel)
        assertEquals("a-draft", CommonKVOwner.kvProvider.getStringValue("draft", null))
    }
}
