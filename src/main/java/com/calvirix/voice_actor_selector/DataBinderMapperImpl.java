/*
 * Resolves this module's two layouts to their binding classes for DataBindingUtil. getDataBinder
 * turns a layout resource id into a local id, checks the root view's tag and builds the matching
 * Impl. Any other id yields null, so the lookup falls to the mappers listed by
 * collectDependencies. getLayoutId maps tag strings back to resource ids. convertBrIdToString
 * knows only BR._all.
 */
package com.calvirix.voice_actor_selector;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.common.BR;
import com.calvirix.voice_actor_selector.databinding.VoiceActorDlgVoiceActorBindingImpl;
import com.calvirix.voice_actor_selector.databinding.VoiceActorItemVoiceActorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's two layouts to their bindings. Layouts from other modules are left to the
 * mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key.
   */
  private static final int LAYOUT_VOICEACTORDLGVOICEACTOR = 1;

  private static final int LAYOUT_VOICEACTORITEMVOICEACTOR = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_actor_dlg_voice_actor, LAYOUT_VOICEACTORDLGVOICEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_actor_item_voice_actor, LAYOUT_VOICEACTORITEMVOICEACTOR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    result.add(new com.calvirix.recyclerview.DataBinderMapperImpl());
    result.add(new com.calvirix.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layouts give 0 and skip straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A view with no tag was not inflated from a data binding layout.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_VOICEACTORDLGVOICEACTOR) {
        // The tag must name this layout, which catches a view passed with the wrong layout id.
        if (!"layout/voice_actor_dlg_voice_actor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for voice_actor_dlg_voice_actor is invalid. Received: " + tag);
        }
        return new VoiceActorDlgVoiceActorBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_VOICEACTORITEMVOICEACTOR) {
        if (!"layout/voice_actor_item_voice_actor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for voice_actor_item_voice_actor is invalid. Received: " + tag);
        }
        return new VoiceActorItemVoiceActorBindingImpl(component, view);
      }
    }
    // Null leaves the layout to another mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // No tag maps to 0, the same as an unknown one.
      return 0;
    }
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
    // Only BR._all has a name here; other ids return null.
    return BrIdLookup.keys.get(localId);
  }

  /**
   * Nested holders fill their maps on first use of the class, not when the mapper loads.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(2);

    static {
      keys.put("layout/voice_actor_dlg_voice_actor_0", R.layout.voice_actor_dlg_voice_actor);
      keys.put("layout/voice_actor_item_voice_actor_0", R.layout.voice_actor_item_voice_actor);
    }
  }

  private static class BrIdLookup {
    static final SparseArray<String> keys = new SparseArray<>(1);

    static {
      keys.put(BR._all, "_all");
    }
  }
}
