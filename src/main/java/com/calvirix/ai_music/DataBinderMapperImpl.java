/*
 * Maps Android layout resource ids and root-view tags to the binding class for each of eight
 * ai_music layouts. getDataBinder first turns a resource id into a local constant from 1 to 8
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string before it builds
 * the matching binding. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns a property id back into its name. collectDependencies lists other
 * modules' mappers, which the data binding library can consult for layouts this class answers with
 * null.
 */
package com.calvirix.ai_music;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.ai_music.databinding.AiMusicActMainBindingImpl;
import com.calvirix.ai_music.databinding.AiMusicDlgMusicStyleBindingImpl;
import com.calvirix.ai_music.databinding.AiMusicFragInspirationSongBindingImpl;
import com.calvirix.ai_music.databinding.AiMusicFragLyricSongBindingImpl;
import com.calvirix.ai_music.databinding.AiMusicItemMusicStyleOptionBindingImpl;
import com.calvirix.ai_music.databinding.AiMusicItemSingleOptionBindingImpl;
import com.calvirix.ai_music.databinding.AiMusicItemStyleBindingImpl;
import com.calvirix.ai_music.databinding.AiMusicItemStyleOptionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * free to mean "not one of these layouts".
   */
  private static final int LAYOUT_AIMUSICACTMAIN = 1;

  private static final int LAYOUT_AIMUSICDLGMUSICSTYLE = 2;

  private static final int LAYOUT_AIMUSICFRAGINSPIRATIONSONG = 3;

  private static final int LAYOUT_AIMUSICFRAGLYRICSONG = 4;

  private static final int LAYOUT_AIMUSICITEMMUSICSTYLEOPTION = 5;

  private static final int LAYOUT_AIMUSICITEMSINGLEOPTION = 6;

  private static final int LAYOUT_AIMUSICITEMSTYLE = 7;

  private static final int LAYOUT_AIMUSICITEMSTYLEOPTION = 8;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; the capacity of 8
   * matches the eight puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_music_act_main, LAYOUT_AIMUSICACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_music_dlg_music_style, LAYOUT_AIMUSICDLGMUSICSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_music_frag_inspiration_song, LAYOUT_AIMUSICFRAGINSPIRATIONSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_music_frag_lyric_song, LAYOUT_AIMUSICFRAGLYRICSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_music_item_music_style_option, LAYOUT_AIMUSICITEMMUSICSTYLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_music_item_single_option, LAYOUT_AIMUSICITEMSINGLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_music_item_style, LAYOUT_AIMUSICITEMSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_music_item_style_option, LAYOUT_AIMUSICITEMSTYLEOPTION);
  }

  /**
   * Returns null when layoutId is not one of this module's eight layouts, and otherwise either
   * returns a binding or throws. Example: R.layout.ai_music_item_style (2131558462) looks up 7,
   * and a root tagged "layout/ai_music_item_style_0" yields an AiMusicItemStyleBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids that were never put in the static block, such as a layout from another module, come back
    // as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so it fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AIMUSICACTMAIN: {
          // The tag must match exactly, including the _0 suffix; calling equals on the literal
          // means a tag that is not a String fails the comparison and leads to the
          // IllegalArgumentException below.
          if ("layout/ai_music_act_main_0".equals(tag)) {
            return new AiMusicActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_music_act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_AIMUSICDLGMUSICSTYLE: {
          if ("layout/ai_music_dlg_music_style_0".equals(tag)) {
            return new AiMusicDlgMusicStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_music_dlg_music_style is invalid. Received: " + tag);
        }
        case  LAYOUT_AIMUSICFRAGINSPIRATIONSONG: {
          if ("layout/ai_music_frag_inspiration_song_0".equals(tag)) {
            return new AiMusicFragInspirationSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_music_frag_inspiration_song is invalid. Received: " + tag);
        }
        case  LAYOUT_AIMUSICFRAGLYRICSONG: {
          if ("layout/ai_music_frag_lyric_song_0".equals(tag)) {
            return new AiMusicFragLyricSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_music_frag_lyric_song is invalid. Received: " + tag);
        }
        case  LAYOUT_AIMUSICITEMMUSICSTYLEOPTION: {
          if ("layout/ai_music_item_music_style_option_0".equals(tag)) {
            return new AiMusicItemMusicStyleOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_music_item_music_style_option is invalid. Received: " + tag);
        }
        case  LAYOUT_AIMUSICITEMSINGLEOPTION: {
          if ("layout/ai_music_item_single_option_0".equals(tag)) {
            return new AiMusicItemSingleOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_music_item_single_option is invalid. Received: " + tag);
        }
        case  LAYOUT_AIMUSICITEMSTYLE: {
          if ("layout/ai_music_item_style_0".equals(tag)) {
            return new AiMusicItemStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_music_item_style is invalid. Received: " + tag);
        }
        case  LAYOUT_AIMUSICITEMSTYLEOPTION: {
          if ("layout/ai_music_item_style_option_0".equals(tag)) {
            return new AiMusicItemStyleOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_music_item_style_option is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every value 1 to 8 has a case that either
    // returns or throws.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id; a null tag and a tag missing from
   * InnerLayoutIdLookup both yield 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key gives a null Integer, which the next line turns into 0 instead of unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant that reads only the tag of views[0]; every call that does not throw returns
   * null, and a known layout with an untagged first view throws as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return before views[0] is read, which avoids an index exception.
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

  /**
   * Builds a new list on each call with eight mappers in this order: the base adapters mapper, one
   * from com.chad.library, then six from other com.calvirix modules.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.account.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    result.add(new com.calvirix.product_publish.DataBinderMapperImpl());
    result.add(new com.calvirix.recyclerview.DataBinderMapperImpl());
    result.add(new com.calvirix.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves only ids 0 through 4 from InnerBrLookup; any other id gives null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder class, so under Java's class initialization rules its table is built on the
   * first access to sKeys rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Five entries keyed by id, with capacity sized to match the five puts below.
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

  /**
   * Reverse of the tag check in getDataBinder: each key is the exact tag string expected on a
   * layout root, mapped to that layout's resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/ai_music_act_main_0", com.calvirix.ai_music.R.layout.ai_music_act_main);
      sKeys.put("layout/ai_music_dlg_music_style_0", com.calvirix.ai_music.R.layout.ai_music_dlg_music_style);
      sKeys.put("layout/ai_music_frag_inspiration_song_0", com.calvirix.ai_music.R.layout.ai_music_frag_inspiration_song);
      sKeys.put("layout/ai_music_frag_lyric_song_0", com.calvirix.ai_music.R.layout.ai_music_frag_lyric_song);
      sKeys.put("layout/ai_music_item_music_style_option_0", com.calvirix.ai_music.R.layout.ai_music_item_music_style_option);
      sKeys.put("layout/ai_music_item_single_option_0", com.calvirix.ai_music.R.layout.ai_music_item_single_option);
      sKeys.put("layout/ai_music_item_style_0", com.calvirix.ai_music.R.layout.ai_music_item_style);
      sKeys.put("layout/ai_music_item_style_option_0", com.calvirix.ai_music.R.layout.ai_music_item_style_option);
    }
  }
}
