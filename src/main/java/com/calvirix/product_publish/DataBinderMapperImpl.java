/*
 * Resolves bindings for this module's single layout. getDataBinder maps a layout id to a binding,
 * getLayoutId maps a view tag to a layout id, and convertBrIdToString maps a variable id to its
 * name. Each lookup gives null or 0 for anything it does not know, so the caller can try the
 * dependency mappers instead.
 */
package com.calvirix.product_publish;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.product_publish.databinding.ProductPublishActVideoPreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids and tags to generated bindings. Layouts from other modules are
 * left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must stay above 0: SparseIntArray.get returns 0 for a missing key, so 0 means the layout is
   * not this module's.
   */
  private static final int LAYOUT_PRODUCTPUBLISHACTVIDEOPREVIEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_publish_act_video_preview, LAYOUT_PRODUCTPUBLISHACTVIDEOPREVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    result.add(new com.calvirix.video_player.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root tag records which layout variant the view came from; without it no binding class
      // can be picked.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_PRODUCTPUBLISHACTVIDEOPREVIEW) {
        // Only this exact tag is accepted; any other value for this layout id throws instead of
        // binding views that do not match.
        if (!"layout/product_publish_act_video_preview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for product_publish_act_video_preview is invalid. Received: " + tag);
        }
        return new ProductPublishActVideoPreviewBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.keys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No binding is built from several root views here; the check only reports an untagged first
    // view of this layout, and every other case returns null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry; for example BR.vm (22) is not listed and
    // maps to null.
    return BrIdLookup.keys.get(localId);
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(1);

    static {
      keys.put("layout/product_publish_act_video_preview_0", R.layout.product_publish_act_video_preview);
    }
  }

  private static class BrIdLookup {
    /**
     * Only _all and videoUrl get names here, though BR defines more ids.
     */
    static final SparseArray<String> keys = new SparseArray<>(2);

    static {
      keys.put(BR._all, "_all");
      keys.put(BR.videoUrl, "videoUrl");
    }
  }
}
