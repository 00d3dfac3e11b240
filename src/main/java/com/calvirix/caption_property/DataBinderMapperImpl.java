/*
 * Maps this module's three data-bound layouts to their binding classes, and lists six other
 * mappers as dependencies. A layout resource id is first translated to a local constant from 1 to
 * 3. The root view's tag, which must equal the layout name with a _0 suffix, then picks the
 * binding. getLayoutId runs the same mapping backwards, from tag to resource id. Layouts outside
 * the three give null or 0 here.
 */
package com.calvirix.caption_property;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.caption_property.databinding.CaptionPropertyDlgCaptionPropertyBindingImpl;
import com.calvirix.caption_property.databinding.CaptionPropertyFragCaptionPropertyStyleBindingImpl;
import com.calvirix.caption_property.databinding.CaptionPropertyItemCaptionColorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * the layout is not in this module.
   */
  private static final int LAYOUT_CAPTIONPROPERTYDLGCAPTIONPROPERTY = 1;

  private static final int LAYOUT_CAPTIONPROPERTYFRAGCAPTIONPROPERTYSTYLE = 2;

  private static final int LAYOUT_CAPTIONPROPERTYITEMCAPTIONCOLOR = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvirix.caption_property.R.layout.caption_property_dlg_caption_property, LAYOUT_CAPTIONPROPERTYDLGCAPTIONPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvirix.caption_property.R.layout.caption_property_frag_caption_property_style, LAYOUT_CAPTIONPROPERTYFRAGCAPTIONPROPERTYSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvirix.caption_property.R.layout.caption_property_item_caption_color, LAYOUT_CAPTIONPROPERTYITEMCAPTIONCOLOR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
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
    // Example: caption_property_item_caption_color (2131558472) maps to 3. A root tagged
    // "layout/caption_property_item_caption_color_0" then yields
    // CaptionPropertyItemCaptionColorBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required for any of the three layouts, before the switch checks which one it is.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CAPTIONPROPERTYDLGCAPTIONPROPERTY: {
          if ("layout/caption_property_dlg_caption_property_0".equals(tag)) {
            return new CaptionPropertyDlgCaptionPropertyBindingImpl(component, view);
          }
          // Any tag that does not equal this exact string, for example one ending in _1, is
          // rejected with an exception rather than falling through to null.
          throw new IllegalArgumentException("The tag for caption_property_dlg_caption_property is invalid. Received: " + tag);
        }
        case  LAYOUT_CAPTIONPROPERTYFRAGCAPTIONPROPERTYSTYLE: {
          if ("layout/caption_property_frag_caption_property_style_0".equals(tag)) {
            return new CaptionPropertyFragCaptionPropertyStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for caption_property_frag_caption_property_style is invalid. Received: " + tag);
        }
        case  LAYOUT_CAPTIONPROPERTYITEMCAPTIONCOLOR: {
          if ("layout/caption_property_item_caption_color_0".equals(tag)) {
            return new CaptionPropertyItemCaptionColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for caption_property_item_caption_color is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the lookup; each of the three known cases either returns
    // or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/caption_property_dlg_caption_property_0" gives 2131558470. An unknown tag
    // gets null from the map and becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. None of the three layouts is handled here, so even a
      // correctly tagged array returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 resolve to "_all" and "info"; any other id returns null.
    return InnerBrLookup.sKeys.get(localId);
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
      sKeys.put("layout/caption_property_dlg_caption_property_0", com.calvirix.caption_property.R.layout.caption_property_dlg_caption_property);
      sKeys.put("layout/caption_property_frag_caption_property_style_0", com.calvirix.caption_property.R.layout.caption_property_frag_caption_property_style);
      sKeys.put("layout/caption_property_item_caption_color_0", com.calvirix.caption_property.R.layout.caption_property_item_caption_color);
    }
  }
}
