/*
 * Resolves data binding requests for the webview module's only layout. getDataBinder turns the
 * global layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag, then builds WebviewActWebviewBindingImpl. getLayoutId maps the other way, from the tag
 * string to the layout id. convertBrIdToString names the BR ids of the model variable. Ids this
 * module does not know give null or 0.
 */
package com.calvirix.webview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.common.BR;
import com.calvirix.webview.databinding.WebviewActWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout id and tag to its binding. Layouts from other modules are left to the
 * mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WEBVIEWACTWEBVIEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_act_webview, LAYOUT_WEBVIEWACTWEBVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for ids it lacks, so 0 means the layout is not this module's,
    // and the method falls through to null.
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_WEBVIEWACTWEBVIEW) {
        // The root view must carry exactly this layout's tag with the _0 suffix; any other tag is
        // rejected rather than binding views of the wrong layout.
        if (!"layout/webview_act_webview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for webview_act_webview is invalid. Received: " + tag);
        }
        return new WebviewActWebviewBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/webview_act_webview_0" yields R.layout.webview_act_webview, and any other
    // tag gives 0.
    Integer layoutId = LayoutIdLookup.keys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root bindings in this module.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not listed here, which is anything other than _all and
    // model.
    return BrIdLookup.keys.get(localId);
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(1);

    static {
      keys.put("layout/webview_act_webview_0", R.layout.webview_act_webview);
    }
  }

  private static class BrIdLookup {
    static final SparseArray<String> keys = new SparseArray<>(2);

    static {
      keys.put(BR._all, "_all");
      keys.put(BR.model, "model");
    }
  }
}
