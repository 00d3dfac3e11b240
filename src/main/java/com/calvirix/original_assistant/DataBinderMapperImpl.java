/*
 * Maps this module's layouts to their binding implementations for Android data binding. A layout
 * resource id becomes a small local index through INTERNAL_LAYOUT_ID_LOOKUP, and the root view's
 * tag then picks the binding constructor. getLayoutId performs the reverse, turning a tag string
 * back into a layout id. collectDependencies returns the mappers of the libraries this module
 * uses, and convertBrIdToString names variable ids from a small local table.
 */
package com.calvirix.original_assistant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.original_assistant.databinding.OriginalAssistantActMainBindingImpl;
import com.calvirix.original_assistant.databinding.OriginalAssistantActVideoPreviewBindingImpl;
import com.calvirix.original_assistant.databinding.OriginalAssistantDlgExpertOptionBindingImpl;
import com.calvirix.original_assistant.databinding.OriginalAssistantDlgGuideBindingImpl;
import com.calvirix.original_assistant.databinding.OriginalAssistantItemOptionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout that doesn't belong to this module.
   */
  private static final int LAYOUT_ORIGINALASSISTANTACTMAIN = 1;

  private static final int LAYOUT_ORIGINALASSISTANTACTVIDEOPREVIEW = 2;

  private static final int LAYOUT_ORIGINALASSISTANTDLGEXPERTOPTION = 3;

  private static final int LAYOUT_ORIGINALASSISTANTDLGGUIDE = 4;

  private static final int LAYOUT_ORIGINALASSISTANTITEMOPTION = 5;

  /**
   * Keyed by R.layout id; the capacity of 5 matches the five entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.original_assistant_act_main, LAYOUT_ORIGINALASSISTANTACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.original_assistant_act_video_preview, LAYOUT_ORIGINALASSISTANTACTVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.original_assistant_dlg_expert_option, LAYOUT_ORIGINALASSISTANTDLGEXPERTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.original_assistant_dlg_guide, LAYOUT_ORIGINALASSISTANTDLGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.original_assistant_item_option, LAYOUT_ORIGINALASSISTANTITEMOPTION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers are added below, matching the initial capacity, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.account.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    result.add(new com.calvirix.link_download.DataBinderMapperImpl());
    result.add(new com.calvirix.video_player.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.original_assistant_dlg_guide gives 4, while a layout id from another
    // module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag can't be matched to any layout variant, so it fails hard instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ORIGINALASSISTANTACTMAIN: {
          // Each layout accepts a single tag ending in _0; any other tag throws
          // IllegalArgumentException rather than returning null.
          if ("layout/original_assistant_act_main_0".equals(tag)) {
            return new OriginalAssistantActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for original_assistant_act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ORIGINALASSISTANTACTVIDEOPREVIEW: {
          if ("layout/original_assistant_act_video_preview_0".equals(tag)) {
            return new OriginalAssistantActVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for original_assistant_act_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ORIGINALASSISTANTDLGEXPERTOPTION: {
          if ("layout/original_assistant_dlg_expert_option_0".equals(tag)) {
            return new OriginalAssistantDlgExpertOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for original_assistant_dlg_expert_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ORIGINALASSISTANTDLGGUIDE: {
          if ("layout/original_assistant_dlg_guide_0".equals(tag)) {
            return new OriginalAssistantDlgGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for original_assistant_dlg_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ORIGINALASSISTANTITEMOPTION: {
          if ("layout/original_assistant_item_option_0".equals(tag)) {
            return new OriginalAssistantItemOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for original_assistant_item_option is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/original_assistant_dlg_guide_0" returns
    // R.layout.original_assistant_dlg_guide, and an unlisted tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Overload taking several root views; a null or empty array gives null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so this overload returns null for every layout after the tag
      // check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in InnerBrLookup, e.g. 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Holds five variable names numbered 0 to 4 in their own sequence, not BR's values.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
      sKeys.put(2, "model");
      sKeys.put(3, "videoUrl");
      sKeys.put(4, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP by tag: each root tag maps to its R.layout id, used by
     * getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/original_assistant_act_main_0", R.layout.original_assistant_act_main);
      sKeys.put("layout/original_assistant_act_video_preview_0", R.layout.original_assistant_act_video_preview);
      sKeys.put("layout/original_assistant_dlg_expert_option_0", R.layout.original_assistant_dlg_expert_option);
      sKeys.put("layout/original_assistant_dlg_guide_0", R.layout.original_assistant_dlg_guide);
      sKeys.put("layout/original_assistant_item_option_0", R.layout.original_assistant_item_option);
    }
  }
}
