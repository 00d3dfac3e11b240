/*
 * Routes this module's layout ids and view tags to their generated binding classes for the
 * data-binding library. Only editor_video_crop_activity_main is registered. Its layout id maps to
 * a local constant, and the view's tag is checked before an EditorVideoCropActivityMainBindingImpl
 * is built. Unknown layouts yield null or 0. collectDependencies lists the mappers of other
 * modules that the library also consults.
 */
package com.calvirix.editor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.editor.databinding.EditorVideoCropActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_EDITORVIDEOCROPACTIVITYMAIN = 1;

  /**
   * Maps a resource layout id to a local constant. SparseIntArray.get returns 0 for an
   * unregistered id, and the checks for a value above 0 treat that as not handled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_video_crop_activity_main, LAYOUT_EDITORVIDEOCROPACTIVITYMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EDITORVIDEOCROPACTIVITYMAIN: {
          // Only the exact tag string is accepted. Any other tag throws rather than building a
          // binding for a mismatched view.
          if ("layout/editor_video_crop_activity_main_0".equals(tag)) {
            return new EditorVideoCropActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for editor_video_crop_activity_main is invalid. Received: " + tag);
        }
      }
    }
    // Returning null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse lookup from a view tag to its layout id. For example,
    // layout/editor_video_crop_activity_main_0 gives R.layout.editor_video_crop_activity_main, and
    // an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    result.add(new com.calvirix.video_player.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/editor_video_crop_activity_main_0", R.layout.editor_video_crop_activity_main);
    }
  }
}
