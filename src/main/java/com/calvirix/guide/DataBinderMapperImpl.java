/*
 * Resolves the guide module's one data-binding layout, guide_act_guide, to
 * GuideActGuideBindingImpl. It also returns the mappers of the modules it depends on, so their
 * layouts resolve through the same lookup. getDataBinder maps the public layout resource id to a
 * local constant and checks the root view's tag. Only then does it build the binding, and ids it
 * does not know yield null. getLayoutId and convertBrIdToString answer the reverse lookups from
 * tag to layout and from id to variable name.
 */
package com.calvirix.guide;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.guide.databinding.GuideActGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_GUIDEACTGUIDE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_act_guide, LAYOUT_GUIDEACTGUIDE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
    // SparseIntArray.get returns 0 for a missing key, and local ids start at 1, so 0 means the
    // layout does not belong to this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_GUIDEACTGUIDE) {
        // The root must carry exactly this tag, or a view inflated from another layout version is
        // rejected before the binding casts its children.
        if (!"layout/guide_act_guide_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for guide_act_guide is invalid. Received: " + tag);
        }
        return new GuideActGuideBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int defaultId = 0;
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.keys.get(tag);
    return layoutId != null ? layoutId.intValue() : defaultId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form never builds a binding here. It only checks that a layout of this module
    // has a tagged first view.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are present, and any other id returns null.
    return BrIdLookup.keys.get(localId);
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(1);

    static {
      keys.put("layout/guide_act_guide_0", R.layout.guide_act_guide);
    }
  }

  private static class BrIdLookup {
    static final SparseArray<String> keys = new SparseArray<>(2);

    static {
      keys.put(0, "_all");
      keys.put(1, "info");
    }
  }
}
