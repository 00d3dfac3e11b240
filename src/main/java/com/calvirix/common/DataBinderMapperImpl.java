/*
 * Maps the layout ids and root-view tags of this module's five bound layouts to their generated
 * binding classes, so the data binding runtime can build bindings for them. A layout id is first
 * turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected "layout/<name>_0" string before the matching binding is
 * constructed. getLayoutId runs the other way, from tag to layout id, and convertBrIdToString
 * turns binding ids into names. Mappers of dependent libraries are handed over through
 * collectDependencies for layouts outside this module.
 */
package com.calvirix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.common.databinding.CommonDialogAlertTextBindingImpl;
import com.calvirix.common.databinding.CommonDialogListBindingImpl;
import com.calvirix.common.databinding.CommonDialogProBindingImpl;
import com.calvirix.common.databinding.CommonLayoutTitlebarBindingImpl;
import com.calvirix.common.databinding.CommonTipDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMONDIALOGALERTTEXT = 1;

  private static final int LAYOUT_COMMONDIALOGLIST = 2;

  private static final int LAYOUT_COMMONDIALOGPRO = 3;

  private static final int LAYOUT_COMMONLAYOUTTITLEBAR = 4;

  private static final int LAYOUT_COMMONTIPDIALOG = 5;

  /**
   * Keyed by R.layout id. SparseIntArray.get yields 0 for an absent key, which is why the local
   * constants start at 1 and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_alert_text, LAYOUT_COMMONDIALOGALERTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_list, LAYOUT_COMMONDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_pro, LAYOUT_COMMONDIALOGPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_titlebar, LAYOUT_COMMONLAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_tip_dialog, LAYOUT_COMMONTIPDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The runtime consults these three mappers for layouts and ids this module does not hold. The
    // list's capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module gives 0 here, skips the switch and ends in the null return at
    // the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is what tells which layout the view came from, so without it no binding class
        // can be matched.
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_COMMONDIALOGALERTTEXT: {
            // Only the "_0" tag is accepted for each layout. Any other tag value throws instead of
            // returning a binding.
            if("layout/common_dialog_alert_text_0".equals(tag)) {
              return new CommonDialogAlertTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_dialog_alert_text is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMONDIALOGLIST: {
            if("layout/common_dialog_list_0".equals(tag)) {
              return new CommonDialogListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_dialog_list is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMONDIALOGPRO: {
            if("layout/common_dialog_pro_0".equals(tag)) {
              return new CommonDialogProBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_dialog_pro is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMONLAYOUTTITLEBAR: {
            if("layout/common_layout_titlebar_0".equals(tag)) {
              return new CommonLayoutTitlebarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_layout_titlebar is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMONTIPDIALOG: {
            if("layout/common_tip_dialog_0".equals(tag)) {
              return new CommonTipDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for common_tip_dialog is invalid. Received: " + tag);
          }
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty view arrays give no binding. For a known layout, only the first view's tag is
    // checked, and after that check the method returns null for every layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids absent from InnerBrLookup, and that null is passed
    // straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The table sits in a nested holder class, so it is built on first use rather than when the
   * mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * This is the inverse of the tag checks in getDataBinder: each tag string maps to the R.layout
     * id it is tested against there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/common_dialog_alert_text_0", com.calvirix.common.R.layout.common_dialog_alert_text);
      sKeys.put("layout/common_dialog_list_0", com.calvirix.common.R.layout.common_dialog_list);
      sKeys.put("layout/common_dialog_pro_0", com.calvirix.common.R.layout.common_dialog_pro);
      sKeys.put("layout/common_layout_titlebar_0", com.calvirix.common.R.layout.common_layout_titlebar);
      sKeys.put("layout/common_tip_dialog_0", com.calvirix.common.R.layout.common_tip_dialog);
    }
  }
}
