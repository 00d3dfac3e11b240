/*
 * Maps this module's three dialog layouts to their generated binding classes. A resource layout id
 * is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, then the view's tag is
 * checked against the expected layout tag before the matching binding is built. getLayoutId runs
 * the reverse path, from tag string to resource id, and other layouts are left to the four mappers
 * from collectDependencies.
 */
package com.calvirix.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.ui.databinding.UiDlgChangeTextBindingImpl;
import com.calvirix.ui.databinding.UiDlgDownloadByLinkBindingImpl;
import com.calvirix.ui.databinding.UiDlgWaitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and the check in
   * getDataBinder treats 0 as unknown.
   */
  private static final int LAYOUT_UIDLGCHANGETEXT = 1;

  private static final int LAYOUT_UIDLGDOWNLOADBYLINK = 2;

  private static final int LAYOUT_UIDLGWAIT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Example: R.layout.ui_dlg_wait, 2131558902, maps to 3, so getDataBinder takes the
    // LAYOUT_UIDLGWAIT branch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dlg_change_text, LAYOUT_UIDLGCHANGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dlg_download_by_link, LAYOUT_UIDLGDOWNLOADBYLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dlg_wait, LAYOUT_UIDLGWAIT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout id listed here but a view without a tag fails with RuntimeException rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_UIDLGCHANGETEXT: {
          // The tag must match exactly, including the _0 suffix; a listed layout with any other
          // tag throws IllegalArgumentException instead of falling back.
          if ("layout/ui_dlg_change_text_0".equals(tag)) {
            return new UiDlgChangeTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_dlg_change_text is invalid. Received: " + tag);
        }
        case  LAYOUT_UIDLGDOWNLOADBYLINK: {
          if ("layout/ui_dlg_download_by_link_0".equals(tag)) {
            return new UiDlgDownloadByLinkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_dlg_download_by_link is invalid. Received: " + tag);
        }
        case  LAYOUT_UIDLGWAIT: {
          if ("layout/ui_dlg_wait_0".equals(tag)) {
            return new UiDlgWaitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ui_dlg_wait is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table, whose localized id is 0, since each listed
    // case returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, layout/ui_dlg_wait_0 returns 2131558902; an unlisted tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases exist for the array form, so even a listed layout returns null here once the
      // first view's tag is non-null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are stored; any other id gives SparseArray's null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/ui_dlg_change_text_0", com.calvirix.ui.R.layout.ui_dlg_change_text);
      sKeys.put("layout/ui_dlg_download_by_link_0", com.calvirix.ui.R.layout.ui_dlg_download_by_link);
      sKeys.put("layout/ui_dlg_wait_0", com.calvirix.ui.R.layout.ui_dlg_wait);
    }
  }
}
