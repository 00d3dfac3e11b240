/*
 * Declares three event hooks, each tied by its annotation to one event name; only loginClick
 * passes a value, its type string.
 */
package com.calvirix.stats.stats_inter;

import com.calvirix.stats.anno.NoParamEvent;
import com.calvirix.stats.anno.SingleParamEvent;

public interface AccountStats {

    @NoParamEvent("Sub_Buy_Coin_Click_button_NE")
    void buyCoin();

    @NoParamEvent("Sub_Buy_VIP_Click_button_NE")
    void buyVip();

    @SingleParamEvent("User_Register_Click_NE")
    void loginClick(String type);

}
