/*
 * Turns a layout id, or a root tag string, into the matching binding class for the three
 * image-to-video layouts. getDataBinder first translates the resource id into a small local
 * constant via INTERNAL_LAYOUT_ID_LOOKUP, then checks that the root view carries the expected
 * "layout/<name>_0" tag before constructing the Impl; getLayoutId runs the other way, from tag to
 * resource id, through LayoutIdLookup. Both tables must list the same three layouts for the two
 * directions to agree. A null or zero result means the layout or tag is not one of these three.
 */
package com.calvirix.imagetransvideo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.imagetransvideo.databinding.Image2videoActImageTransVideoBindingImpl;
import com.calvirix.imagetransvideo.databinding.Image2videoItemMaterialBindingImpl;
import com.calvirix.imagetransvideo.databinding.Image2videoItemTipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids and tags to generated bindings. Layouts from other modules are
 * left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean not one of this module's layouts.
   */
  private static final int LAYOUT_IMAGE2VIDEOACTIMAGETRANSVIDEO = 1;

  private static final int LAYOUT_IMAGE2VIDEOITEMMATERIAL = 2;

  private static final int LAYOUT_IMAGE2VIDEOITEMTIP = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image2video_act_image_trans_video, LAYOUT_IMAGE2VIDEOACTIMAGETRANSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image2video_item_material, LAYOUT_IMAGE2VIDEOITEMMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image2video_item_tip, LAYOUT_IMAGE2VIDEOITEMTIP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    result.add(new com.calvirix.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.image2video_item_tip maps to 3 and reaches the third case; a layout id
    // from another module is absent, yields 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // With no tag the view cannot be matched against the expected tag below, so this fails with
      // a RuntimeException instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_IMAGE2VIDEOACTIMAGETRANSVIDEO: {
          // Any other tag throws IllegalArgumentException with the received tag in the message
          // rather than building a binding over the wrong views.
          if ("layout/image2video_act_image_trans_video_0".equals(tag)) {
            return new Image2videoActImageTransVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image2video_act_image_trans_video is invalid. Received: " + tag);
        }
        case LAYOUT_IMAGE2VIDEOITEMMATERIAL: {
          if ("layout/image2video_item_material_0".equals(tag)) {
            return new Image2videoItemMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image2video_item_material is invalid. Received: " + tag);
        }
        case LAYOUT_IMAGE2VIDEOITEMTIP: {
          if ("layout/image2video_item_tip_0".equals(tag)) {
            return new Image2videoItemTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image2video_item_tip is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from LayoutIdLookup both give 0, which callers read as no
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.keys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Never builds a binding; it throws only when the first view belongs to one of the three
    // layouts and has no tag, and otherwise returns null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR._all is registered, so any other id gives null from SparseArray.get.
    return BrIdLookup.keys.get(localId);
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(3);

    static {
      // Keys must equal the tags tested in getDataBinder; otherwise getLayoutId could return a
      // layout that getDataBinder then rejects.
      keys.put("layout/image2video_act_image_trans_video_0", R.layout.image2video_act_image_trans_video);
      keys.put("layout/image2video_item_material_0", R.layout.image2video_item_material);
      keys.put("layout/image2video_item_tip_0", R.layout.image2video_item_tip);
    }
  }

  private static class BrIdLookup {
    static final SparseArray<String> keys = new SparseArray<>(1);

    static {
      keys.put(BR._all, "_all");
    }
  }
}
