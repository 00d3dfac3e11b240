/*
 * Maps this module's ten layouts to their binding classes for the data binding library. First
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a small local id. Next the root view's
 * tag is compared with the expected "layout/<name>_0" string, and on a match the binding is
 * constructed. getLayoutId works in reverse, from tag string to resource id, through
 * InnerLayoutIdLookup. Both tables are filled in static initializers when their classes load, so
 * they are complete before any lookup reads them. collectDependencies lists the mappers of other
 * modules and libraries that the binding system also consults.
 */
package com.calvirix.video_recreation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_recreation.databinding.VideoRecreationActAfterCompileBindingImpl;
import com.calvirix.video_recreation.databinding.VideoRecreationActMainBindingImpl;
import com.calvirix.video_recreation.databinding.VideoRecreationDlgCaptionStyleBindingImpl;
import com.calvirix.video_recreation.databinding.VideoRecreationDlgExampleBindingImpl;
import com.calvirix.video_recreation.databinding.VideoRecreationIncludeSmartDupBindingImpl;
import com.calvirix.video_recreation.databinding.VideoRecreationIncludeSmartRemoveWordBindingImpl;
import com.calvirix.video_recreation.databinding.VideoRecreationIncludeTransVideoVoiceBindingImpl;
import com.calvirix.video_recreation.databinding.VideoRecreationItemCaptionStyleBindingImpl;
import com.calvirix.video_recreation.databinding.VideoRecreationItemMultiTextSelectorBindingImpl;
import com.calvirix.video_recreation.databinding.VideoRecreationItemSingleTextSelectorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids for the ten layouts run from 1 to 10, and 0 stays unused. SparseIntArray.get returns
   * 0 for an unknown key, so 0 marks a layout this mapper does not handle.
   */
  private static final int LAYOUT_VIDEORECREATIONACTAFTERCOMPILE = 1;

  private static final int LAYOUT_VIDEORECREATIONACTMAIN = 2;

  private static final int LAYOUT_VIDEORECREATIONDLGCAPTIONSTYLE = 3;

  private static final int LAYOUT_VIDEORECREATIONDLGEXAMPLE = 4;

  private static final int LAYOUT_VIDEORECREATIONINCLUDESMARTDUP = 5;

  private static final int LAYOUT_VIDEORECREATIONINCLUDESMARTREMOVEWORD = 6;

  private static final int LAYOUT_VIDEORECREATIONINCLUDETRANSVIDEOVOICE = 7;

  private static final int LAYOUT_VIDEORECREATIONITEMCAPTIONSTYLE = 8;

  private static final int LAYOUT_VIDEORECREATIONITEMMULTITEXTSELECTOR = 9;

  private static final int LAYOUT_VIDEORECREATIONITEMSINGLETEXTSELECTOR = 10;

  /**
   * Keyed by resource layout id and valued by the local ids above. The initial capacity of 10
   * matches the ten entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each put pairs one R.layout id with its local id. A new layout needs a line here, a constant
    // above, a case in getDataBinder and a tag entry in InnerLayoutIdLookup. Without them this
    // mapper returns null or 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recreation_act_after_compile, LAYOUT_VIDEORECREATIONACTAFTERCOMPILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recreation_act_main, LAYOUT_VIDEORECREATIONACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recreation_dlg_caption_style, LAYOUT_VIDEORECREATIONDLGCAPTIONSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recreation_dlg_example, LAYOUT_VIDEORECREATIONDLGEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recreation_include_smart_dup, LAYOUT_VIDEORECREATIONINCLUDESMARTDUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recreation_include_smart_remove_word, LAYOUT_VIDEORECREATIONINCLUDESMARTREMOVEWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recreation_include_trans_video_voice, LAYOUT_VIDEORECREATIONINCLUDETRANSVIDEOVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recreation_item_caption_style, LAYOUT_VIDEORECREATIONITEMCAPTIONSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recreation_item_multi_text_selector, LAYOUT_VIDEORECREATIONITEMMULTITEXTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recreation_item_single_text_selector, LAYOUT_VIDEORECREATIONITEMSINGLETEXTSELECTOR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 equals the thirteen mappers added below. The list and every mapper in it
    // are created anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.account.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    result.add(new com.calvirix.editor.DataBinderMapperImpl());
    result.add(new com.calvirix.guide.DataBinderMapperImpl());
    result.add(new com.calvirix.link_download.DataBinderMapperImpl());
    result.add(new com.calvirix.product_publish.DataBinderMapperImpl());
    result.add(new com.calvirix.recyclerview.DataBinderMapperImpl());
    result.add(new com.calvirix.transfer_file.DataBinderMapperImpl());
    result.add(new com.calvirix.ui.DataBinderMapperImpl());
    result.add(new com.calvirix.voice_actor_selector.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An id missing from the table yields 0, so the tag is never read and the method returns null
    // for any layout not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what confirms which layout the root came from. A registered layout with an
      // untagged root fails loudly here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag with the one expected string for that
        // layout and build the binding on a match. Otherwise it throws with the received tag in
        // the message. equals is called on the literal, so a tag that is not a String also fails
        // the check.
        case  LAYOUT_VIDEORECREATIONACTAFTERCOMPILE: {
          if ("layout/video_recreation_act_after_compile_0".equals(tag)) {
            return new VideoRecreationActAfterCompileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_recreation_act_after_compile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEORECREATIONACTMAIN: {
          // Example: R.layout.video_recreation_act_main maps to local id 2. A root tagged
          // "layout/video_recreation_act_main_0" gets a VideoRecreationActMainBindingImpl, while
          // any other tag, such as "layout/video_recreation_act_main_1", throws
          // IllegalArgumentException.
          if ("layout/video_recreation_act_main_0".equals(tag)) {
            return new VideoRecreationActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_recreation_act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEORECREATIONDLGCAPTIONSTYLE: {
          if ("layout/video_recreation_dlg_caption_style_0".equals(tag)) {
            return new VideoRecreationDlgCaptionStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_recreation_dlg_caption_style is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEORECREATIONDLGEXAMPLE: {
          if ("layout/video_recreation_dlg_example_0".equals(tag)) {
            return new VideoRecreationDlgExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_recreation_dlg_example is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEORECREATIONINCLUDESMARTDUP: {
          if ("layout/video_recreation_include_smart_dup_0".equals(tag)) {
            return new VideoRecreationIncludeSmartDupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_recreation_include_smart_dup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEORECREATIONINCLUDESMARTREMOVEWORD: {
          if ("layout/video_recreation_include_smart_remove_word_0".equals(tag)) {
            return new VideoRecreationIncludeSmartRemoveWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_recreation_include_smart_remove_word is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEORECREATIONINCLUDETRANSVIDEOVOICE: {
          if ("layout/video_recreation_include_trans_video_voice_0".equals(tag)) {
            return new VideoRecreationIncludeTransVideoVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_recreation_include_trans_video_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEORECREATIONITEMCAPTIONSTYLE: {
          if ("layout/video_recreation_item_caption_style_0".equals(tag)) {
            return new VideoRecreationItemCaptionStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_recreation_item_caption_style is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEORECREATIONITEMMULTITEXTSELECTOR: {
          if ("layout/video_recreation_item_multi_text_selector_0".equals(tag)) {
            return new VideoRecreationItemMultiTextSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_recreation_item_multi_text_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEORECREATIONITEMSINGLETEXTSELECTOR: {
          if ("layout/video_recreation_item_single_text_selector_0".equals(tag)) {
            return new VideoRecreationItemSingleTextSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_recreation_item_single_text_selector is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every
    // registered case either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for "no layout". A null tag, or any string not in InnerLayoutIdLookup, produces it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array returns null before any lookup, and only the first view's tag is ever
    // read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here. Even a registered id with a tagged first view
      // ends at return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The keys in InnerBrLookup run only from 0 to 4 and are local to this mapper. SparseArray.get
    // gives null for any other id, such as 5 or above.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Holds five property names keyed 0 to 4. As a static nested class it is initialized on its
     * first use, here through convertBrIdToString.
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
     * Maps each expected root tag to its R.layout id, the reverse of the tag checks in
     * getDataBinder. These strings must stay identical to the ones compared there, or getLayoutId
     * and getDataBinder disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/video_recreation_act_after_compile_0", R.layout.video_recreation_act_after_compile);
      sKeys.put("layout/video_recreation_act_main_0", R.layout.video_recreation_act_main);
      sKeys.put("layout/video_recreation_dlg_caption_style_0", R.layout.video_recreation_dlg_caption_style);
      sKeys.put("layout/video_recreation_dlg_example_0", R.layout.video_recreation_dlg_example);
      sKeys.put("layout/video_recreation_include_smart_dup_0", R.layout.video_recreation_include_smart_dup);
      sKeys.put("layout/video_recreation_include_smart_remove_word_0", R.layout.video_recreation_include_smart_remove_word);
      sKeys.put("layout/video_recreation_include_trans_video_voice_0", R.layout.video_recreation_include_trans_video_voice);
      sKeys.put("layout/video_recreation_item_caption_style_0", R.layout.video_recreation_item_caption_style);
      sKeys.put("layout/video_recreation_item_multi_text_selector_0", R.layout.video_recreation_item_multi_text_selector);
      sKeys.put("layout/video_recreation_item_single_text_selector_0", R.layout.video_recreation_item_single_text_selector);
    }
  }
}
