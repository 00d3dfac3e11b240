/*
 * Turns an inflated view of one of this module's seven layouts into its binding object. A layout
 * resource id is first translated by INTERNAL_LAYOUT_ID_LOOKUP into a small local number, which
 * picks the switch case. The view's tag is then checked against the expected "layout/<name>_0"
 * string before the binding is built. getLayoutId runs the other way, from tag string to resource
 * id through LayoutIdLookup, and convertBrIdToString names binding variable ids through
 * BrIdLookup. Unknown ids give null or 0.
 */
package com.calvirix.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.pay.databinding.PayActivityBillBindingImpl;
import com.calvirix.pay.databinding.PayActivityWalletBindingImpl;
import com.calvirix.pay.databinding.PayDialogCoinRechargeBindingImpl;
import com.calvirix.pay.databinding.PayDialogPaymentBindingImpl;
import com.calvirix.pay.databinding.PayItemBillBindingImpl;
import com.calvirix.pay.databinding.PayItemCoinProductBindingImpl;
import com.calvirix.pay.databinding.PayRuleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids and tags to generated bindings. Layouts from other modules are
 * left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that is not in this table.
   */
  private static final int LAYOUT_PAYACTIVITYBILL = 1;

  private static final int LAYOUT_PAYACTIVITYWALLET = 2;

  private static final int LAYOUT_PAYDIALOGCOINRECHARGE = 3;

  private static final int LAYOUT_PAYDIALOGPAYMENT = 4;

  private static final int LAYOUT_PAYITEMBILL = 5;

  private static final int LAYOUT_PAYITEMCOINPRODUCT = 6;

  private static final int LAYOUT_PAYRULE = 7;

  /**
   * Maps resource id to local number; the capacity of 7 matches the seven puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_bill, LAYOUT_PAYACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_wallet, LAYOUT_PAYACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_dialog_coin_recharge, LAYOUT_PAYDIALOGCOINRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_dialog_payment, LAYOUT_PAYDIALOGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_bill, LAYOUT_PAYITEMBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_coin_product, LAYOUT_PAYITEMCOINPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_rule, LAYOUT_PAYRULE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 is for the four dependency mappers added below, and the list keeps them in the
    // order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.pay_rule gives 7 and reaches the LAYOUT_PAYRULE case, while a resource id
    // from another module gives 0, skips the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by equals with one fixed string; any other tag value, of any
      // type, throws IllegalArgumentException naming the layout and the tag received.
      switch (localizedLayoutId) {
        case LAYOUT_PAYACTIVITYBILL: {
          if ("layout/pay_activity_bill_0".equals(tag)) {
            return new PayActivityBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_bill is invalid. Received: " + tag);
        }
        case LAYOUT_PAYACTIVITYWALLET: {
          if ("layout/pay_activity_wallet_0".equals(tag)) {
            return new PayActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_wallet is invalid. Received: " + tag);
        }
        case LAYOUT_PAYDIALOGCOINRECHARGE: {
          if ("layout/pay_dialog_coin_recharge_0".equals(tag)) {
            return new PayDialogCoinRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_dialog_coin_recharge is invalid. Received: " + tag);
        }
        case LAYOUT_PAYDIALOGPAYMENT: {
          if ("layout/pay_dialog_payment_0".equals(tag)) {
            return new PayDialogPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_dialog_payment is invalid. Received: " + tag);
        }
        case LAYOUT_PAYITEMBILL: {
          if ("layout/pay_item_bill_0".equals(tag)) {
            return new PayItemBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_bill is invalid. Received: " + tag);
        }
        case LAYOUT_PAYITEMCOINPRODUCT: {
          if ("layout/pay_item_coin_product_0".equals(tag)) {
            return new PayItemCoinProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_coin_product is invalid. Received: " + tag);
        }
        case LAYOUT_PAYRULE: {
          if ("layout/pay_rule_0".equals(tag)) {
            return new PayRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_rule is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the seven above, because every case either
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; for example "layout/pay_rule_0" gives R.layout.pay_rule.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.keys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checks only that a known layout's first view has a tag; for every layout id the method then
    // returns null, so no binding here is built from an array of root views.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id besides the four mapped; for example BR.item (11)
    // gives "item", and BR.app (2) gives null.
    return BrIdLookup.keys.get(localId);
  }

  /**
   * Holder class: its map is filled when getLayoutId first reads it, not when the mapper is
   * loaded.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(7);

    static {
      keys.put("layout/pay_activity_bill_0", R.layout.pay_activity_bill);
      keys.put("layout/pay_activity_wallet_0", R.layout.pay_activity_wallet);
      keys.put("layout/pay_dialog_coin_recharge_0", R.layout.pay_dialog_coin_recharge);
      keys.put("layout/pay_dialog_payment_0", R.layout.pay_dialog_payment);
      keys.put("layout/pay_item_bill_0", R.layout.pay_item_bill);
      keys.put("layout/pay_item_coin_product_0", R.layout.pay_item_coin_product);
      keys.put("layout/pay_rule_0", R.layout.pay_rule);
    }
  }

  /**
   * Holds four BR ids with their names, filled on the first convertBrIdToString call.
   */
  private static class BrIdLookup {
    static final SparseArray<String> keys = new SparseArray<>(4);

    static {
      keys.put(BR._all, "_all");
      keys.put(BR.item, "item");
      keys.put(BR.model, "model");
      keys.put(BR.vm, "vm");
    }
  }
}
