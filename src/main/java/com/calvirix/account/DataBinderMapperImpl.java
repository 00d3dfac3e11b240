/*
 * Maps the account module's layout resources to binding classes, so that a view inflated from one
 * of 22 layouts can be wrapped in the matching binding object. A layout resource id is first
 * turned into a small local number, 1 to 22, through a static table. A switch on that number
 * checks the root view's tag against an expected string and builds the binding. A second table
 * maps tag strings back to resource ids, a four-entry table gives names for binding ids, and
 * mappers from six other packages are reported as dependencies. Each table is filled once in a
 * static initializer and only read after that.
 */
package com.calvirix.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.databinding.AccountActVipNewBindingImpl;
import com.calvirix.account.databinding.AccountActivityCoinBindingImpl;
import com.calvirix.account.databinding.AccountActivityEmailLoginBindingImpl;
import com.calvirix.account.databinding.AccountActivityLoginBindingImpl;
import com.calvirix.account.databinding.AccountActivityPreferentialInputBindingImpl;
import com.calvirix.account.databinding.AccountActivityPreferentialPayBindingImpl;
import com.calvirix.account.databinding.AccountActivityUserPhoneBindingImpl;
import com.calvirix.account.databinding.AccountActivityVipBindingImpl;
import com.calvirix.account.databinding.AccountCoinNotEnoughBindingImpl;
import com.calvirix.account.databinding.AccountDialogAgreementBindingImpl;
import com.calvirix.account.databinding.AccountDialogBindPhoneBindingImpl;
import com.calvirix.account.databinding.AccountDialogPayResultBindingImpl;
import com.calvirix.account.databinding.AccountDialogVipExitBindingImpl;
import com.calvirix.account.databinding.AccountDialogVipkeyBindingImpl;
import com.calvirix.account.databinding.AccountDlgVipRetainBindingImpl;
import com.calvirix.account.databinding.AccountItemInfiniteVipBindingImpl;
import com.calvirix.account.databinding.AccountItemOpenVipMessageBindingImpl;
import com.calvirix.account.databinding.AccountItemVip3ComboBindingImpl;
import com.calvirix.account.databinding.AccountItemVip3FuncBindingImpl;
import com.calvirix.account.databinding.AccountItemVipBindingImpl;
import com.calvirix.account.databinding.AccountItemVipComboBindingImpl;
import com.calvirix.account.databinding.AccountVip3BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout has to appear in four places that must agree: a LAYOUT_ constant,
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and InnerLayoutIdLookup. A layout
 * missing from INTERNAL_LAYOUT_ID_LOOKUP makes getDataBinder return null. A layout missing from
 * InnerLayoutIdLookup makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as a layout outside this table. The numbers must also stay unique, so
   * that each one selects exactly one switch case.
   */
  private static final int LAYOUT_ACCOUNTACTVIPNEW = 1;

  private static final int LAYOUT_ACCOUNTACTIVITYCOIN = 2;

  private static final int LAYOUT_ACCOUNTACTIVITYEMAILLOGIN = 3;

  private static final int LAYOUT_ACCOUNTACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACCOUNTACTIVITYPREFERENTIALINPUT = 5;

  private static final int LAYOUT_ACCOUNTACTIVITYPREFERENTIALPAY = 6;

  private static final int LAYOUT_ACCOUNTACTIVITYUSERPHONE = 7;

  private static final int LAYOUT_ACCOUNTACTIVITYVIP = 8;

  private static final int LAYOUT_ACCOUNTCOINNOTENOUGH = 9;

  private static final int LAYOUT_ACCOUNTDIALOGAGREEMENT = 10;

  private static final int LAYOUT_ACCOUNTDIALOGBINDPHONE = 11;

  private static final int LAYOUT_ACCOUNTDIALOGPAYRESULT = 12;

  private static final int LAYOUT_ACCOUNTDIALOGVIPEXIT = 13;

  private static final int LAYOUT_ACCOUNTDIALOGVIPKEY = 14;

  private static final int LAYOUT_ACCOUNTDLGVIPRETAIN = 15;

  private static final int LAYOUT_ACCOUNTITEMINFINITEVIP = 16;

  private static final int LAYOUT_ACCOUNTITEMOPENVIPMESSAGE = 17;

  private static final int LAYOUT_ACCOUNTITEMVIP = 18;

  private static final int LAYOUT_ACCOUNTITEMVIP3COMBO = 19;

  private static final int LAYOUT_ACCOUNTITEMVIP3FUNC = 20;

  private static final int LAYOUT_ACCOUNTITEMVIPCOMBO = 21;

  private static final int LAYOUT_ACCOUNTVIP3 = 22;

  /**
   * Keyed by R.layout id, with the local number as value. The capacity of 22 equals the number of
   * puts below, so the array does not need to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Runs once when the class loads. The order of these puts does not matter, because
    // SparseIntArray keeps its keys sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_act_vip_new, LAYOUT_ACCOUNTACTVIPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_coin, LAYOUT_ACCOUNTACTIVITYCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_email_login, LAYOUT_ACCOUNTACTIVITYEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_login, LAYOUT_ACCOUNTACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_preferential_input, LAYOUT_ACCOUNTACTIVITYPREFERENTIALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_preferential_pay, LAYOUT_ACCOUNTACTIVITYPREFERENTIALPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_user_phone, LAYOUT_ACCOUNTACTIVITYUSERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_vip, LAYOUT_ACCOUNTACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_coin_not_enough, LAYOUT_ACCOUNTCOINNOTENOUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_dialog_agreement, LAYOUT_ACCOUNTDIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_dialog_bind_phone, LAYOUT_ACCOUNTDIALOGBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_dialog_pay_result, LAYOUT_ACCOUNTDIALOGPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_dialog_vip_exit, LAYOUT_ACCOUNTDIALOGVIPEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_dialog_vipkey, LAYOUT_ACCOUNTDIALOGVIPKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_dlg_vip_retain, LAYOUT_ACCOUNTDLGVIPRETAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_infinite_vip, LAYOUT_ACCOUNTITEMINFINITEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_open_vip_message, LAYOUT_ACCOUNTITEMOPENVIPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_vip, LAYOUT_ACCOUNTITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_vip3_combo, LAYOUT_ACCOUNTITEMVIP3COMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_vip3_func, LAYOUT_ACCOUNTITEMVIP3FUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_vip_combo, LAYOUT_ACCOUNTITEMVIPCOMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_vip3, LAYOUT_ACCOUNTVIP3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call, holding a fresh instance of each of the six mappers added
    // below. The capacity 6 equals the number of adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    result.add(new com.calvirix.recyclerview.DataBinderMapperImpl());
    result.add(new com.calvirix.video_player.DataBinderMapperImpl());
    return result;
  }

  /**
   * Worked path: R.layout.account_coin_not_enough maps to 9, and the switch reaches
   * LAYOUT_ACCOUNTCOINNOTENOUGH. If the view's tag equals "layout/account_coin_not_enough_0", an
   * AccountCoinNotEnoughBindingImpl is built over that view. Any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table gives 0. That skips the tag check and the switch, and goes
    // straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table. A root view with no tag is rejected with
      // RuntimeException before any binding object is created.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws. The table only yields the numbers 1 to 22,
      // and each has a case, so control never falls out of this switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTACTVIPNEW: {
          // equals is called on the string literal, not on the tag. A tag that is not a String
          // therefore just fails the comparison and appears in the exception message, with no
          // ClassCastException.
          if ("layout/account_act_vip_new_0".equals(tag)) {
            return new AccountActVipNewBindingImpl(component, view);
          }
          // The message names the expected layout and the tag actually received, which shows which
          // view was passed with the wrong layout id.
          throw new IllegalArgumentException("The tag for account_act_vip_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYCOIN: {
          if ("layout/account_activity_coin_0".equals(tag)) {
            return new AccountActivityCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYEMAILLOGIN: {
          if ("layout/account_activity_email_login_0".equals(tag)) {
            return new AccountActivityEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYLOGIN: {
          if ("layout/account_activity_login_0".equals(tag)) {
            return new AccountActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYPREFERENTIALINPUT: {
          if ("layout/account_activity_preferential_input_0".equals(tag)) {
            return new AccountActivityPreferentialInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_preferential_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYPREFERENTIALPAY: {
          if ("layout/account_activity_preferential_pay_0".equals(tag)) {
            return new AccountActivityPreferentialPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_preferential_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYUSERPHONE: {
          if ("layout/account_activity_user_phone_0".equals(tag)) {
            return new AccountActivityUserPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_user_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYVIP: {
          if ("layout/account_activity_vip_0".equals(tag)) {
            return new AccountActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTCOINNOTENOUGH: {
          if ("layout/account_coin_not_enough_0".equals(tag)) {
            return new AccountCoinNotEnoughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_coin_not_enough is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTDIALOGAGREEMENT: {
          if ("layout/account_dialog_agreement_0".equals(tag)) {
            return new AccountDialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTDIALOGBINDPHONE: {
          if ("layout/account_dialog_bind_phone_0".equals(tag)) {
            return new AccountDialogBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_dialog_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTDIALOGPAYRESULT: {
          if ("layout/account_dialog_pay_result_0".equals(tag)) {
            return new AccountDialogPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_dialog_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTDIALOGVIPEXIT: {
          if ("layout/account_dialog_vip_exit_0".equals(tag)) {
            return new AccountDialogVipExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_dialog_vip_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTDIALOGVIPKEY: {
          if ("layout/account_dialog_vipkey_0".equals(tag)) {
            return new AccountDialogVipkeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_dialog_vipkey is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTDLGVIPRETAIN: {
          if ("layout/account_dlg_vip_retain_0".equals(tag)) {
            return new AccountDlgVipRetainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_dlg_vip_retain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMINFINITEVIP: {
          if ("layout/account_item_infinite_vip_0".equals(tag)) {
            return new AccountItemInfiniteVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_infinite_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMOPENVIPMESSAGE: {
          if ("layout/account_item_open_vip_message_0".equals(tag)) {
            return new AccountItemOpenVipMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_open_vip_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMVIP: {
          if ("layout/account_item_vip_0".equals(tag)) {
            return new AccountItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMVIP3COMBO: {
          if ("layout/account_item_vip3_combo_0".equals(tag)) {
            return new AccountItemVip3ComboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_vip3_combo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMVIP3FUNC: {
          if ("layout/account_item_vip3_func_0".equals(tag)) {
            return new AccountItemVip3FuncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_vip3_func is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMVIPCOMBO: {
          if ("layout/account_item_vip_combo_0".equals(tag)) {
            return new AccountItemVipComboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_vip_combo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTVIP3: {
          if ("layout/account_vip3_0".equals(tag)) {
            return new AccountVip3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_vip3 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * The reverse of the switch in getDataBinder: it goes from tag string to layout resource id.
   * Example: "layout/account_vip3_0" gives R.layout.account_vip3, while null or any unlisted
   * string such as "layout/other_0" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. Unboxing that null straight into the int return
    // would throw NullPointerException, so null is mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A null or empty array returns null before any lookup, which guarantees that views[0] below
   * exists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout in this module's table, the first view must carry a tag, or a RuntimeException
    // is thrown. Views after the first are not inspected.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the name stored for a binding id, or null when the id has no entry, because
   * SparseArray.get yields null for absent keys. Example: 2 gives "model" and 7 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder, so its table is built when convertBrIdToString first reads sKeys, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 matches the four ids put below, 0 through 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
      sKeys.put(2, "model");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Also a holder class, initialized on first use by getLayoutId. Each key must be exactly the
   * string literal tested in the matching switch case of getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 22 is rounded up to a table of 32 slots. With the default 0.75 load
     * factor the resize threshold is 24, so all 22 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Keys follow the "layout/<name>_0" form. If a key here differs from the switch literal,
      // getLayoutId would accept a tag that getDataBinder then rejects with
      // IllegalArgumentException.
      sKeys.put("layout/account_act_vip_new_0", R.layout.account_act_vip_new);
      sKeys.put("layout/account_activity_coin_0", R.layout.account_activity_coin);
      sKeys.put("layout/account_activity_email_login_0", R.layout.account_activity_email_login);
      sKeys.put("layout/account_activity_login_0", R.layout.account_activity_login);
      sKeys.put("layout/account_activity_preferential_input_0", R.layout.account_activity_preferential_input);
      sKeys.put("layout/account_activity_preferential_pay_0", R.layout.account_activity_preferential_pay);
      sKeys.put("layout/account_activity_user_phone_0", R.layout.account_activity_user_phone);
      sKeys.put("layout/account_activity_vip_0", R.layout.account_activity_vip);
      sKeys.put("layout/account_coin_not_enough_0", R.layout.account_coin_not_enough);
      sKeys.put("layout/account_dialog_agreement_0", R.layout.account_dialog_agreement);
      sKeys.put("layout/account_dialog_bind_phone_0", R.layout.account_dialog_bind_phone);
      sKeys.put("layout/account_dialog_pay_result_0", R.layout.account_dialog_pay_result);
      sKeys.put("layout/account_dialog_vip_exit_0", R.layout.account_dialog_vip_exit);
      sKeys.put("layout/account_dialog_vipkey_0", R.layout.account_dialog_vipkey);
      sKeys.put("layout/account_dlg_vip_retain_0", R.layout.account_dlg_vip_retain);
      sKeys.put("layout/account_item_infinite_vip_0", R.layout.account_item_infinite_vip);
      sKeys.put("layout/account_item_open_vip_message_0", R.layout.account_item_open_vip_message);
      sKeys.put("layout/account_item_vip_0", R.layout.account_item_vip);
      sKeys.put("layout/account_item_vip3_combo_0", R.layout.account_item_vip3_combo);
      sKeys.put("layout/account_item_vip3_func_0", R.layout.account_item_vip3_func);
      sKeys.put("layout/account_item_vip_combo_0", R.layout.account_item_vip_combo);
      sKeys.put("layout/account_vip3_0", R.layout.account_vip3);
    }
  }
}
