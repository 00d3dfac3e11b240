/*
 * Connects this module's layout resources to their binding classes for the data binding runtime. A
 * layout resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then switches on that number, checks that the root view's tag names the same
 * layout, and builds the matching binding. getLayoutId works the other way, from a tag string to a
 * resource id, and convertBrIdToString turns a numeric binding id into a property name. Every
 * table is filled once in a static initializer and only read afterwards, and collectDependencies
 * returns the mappers of other libraries and modules.
 */
package com.calvirix.digital_human;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.digital_human.databinding.DigitalHumanActDigitalHumanBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanActDriverDataBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanActLauncherBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanActVideoPreviewBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanDlgCaptionPropertyBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanDlgPriceDescriptionBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanDlgRatioBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanDlgRoleBackgroundBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanDlgVoiceActorBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanFragCaptionPropertyStyleBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanFragDriverFromAudioBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanFragDriverFromTextBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanFragMaterialBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanFragMaterialListBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanItemCaptionColorBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanItemDriveByAudioBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanItemMaterialBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanItemSubtitleBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanItemTextExampleBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanItemVoiceActorBindingImpl;
import com.calvirix.digital_human.databinding.DigitalHumanWaitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and read-only once the class is initialised, so instances hold no data of
 * their own and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 because a SparseIntArray lookup of a missing key yields 0.
   * getDataBinder treats 0 as a layout that is not in this module, so no constant may be 0 or
   * negative, and each must be distinct so the switch cases stay unambiguous.
   */
  private static final int LAYOUT_DIGITALHUMANACTDIGITALHUMAN = 1;

  private static final int LAYOUT_DIGITALHUMANACTDRIVERDATA = 2;

  private static final int LAYOUT_DIGITALHUMANACTLAUNCHER = 3;

  private static final int LAYOUT_DIGITALHUMANACTVIDEOPREVIEW = 4;

  private static final int LAYOUT_DIGITALHUMANDLGCAPTIONPROPERTY = 5;

  private static final int LAYOUT_DIGITALHUMANDLGPRICEDESCRIPTION = 6;

  private static final int LAYOUT_DIGITALHUMANDLGRATIO = 7;

  private static final int LAYOUT_DIGITALHUMANDLGROLEBACKGROUND = 8;

  private static final int LAYOUT_DIGITALHUMANDLGVOICEACTOR = 9;

  private static final int LAYOUT_DIGITALHUMANFRAGCAPTIONPROPERTYSTYLE = 10;

  private static final int LAYOUT_DIGITALHUMANFRAGDRIVERFROMAUDIO = 11;

  private static final int LAYOUT_DIGITALHUMANFRAGDRIVERFROMTEXT = 12;

  private static final int LAYOUT_DIGITALHUMANFRAGMATERIAL = 13;

  private static final int LAYOUT_DIGITALHUMANFRAGMATERIALLIST = 14;

  private static final int LAYOUT_DIGITALHUMANITEMCAPTIONCOLOR = 15;

  private static final int LAYOUT_DIGITALHUMANITEMDRIVEBYAUDIO = 16;

  private static final int LAYOUT_DIGITALHUMANITEMMATERIAL = 17;

  private static final int LAYOUT_DIGITALHUMANITEMSUBTITLE = 18;

  private static final int LAYOUT_DIGITALHUMANITEMTEXTEXAMPLE = 19;

  private static final int LAYOUT_DIGITALHUMANITEMVOICEACTOR = 20;

  private static final int LAYOUT_DIGITALHUMANWAIT = 21;

  /**
   * The initial capacity of 21 matches the number of entries put below. Adding a layout takes four
   * edits with the same layout name: a new constant, an entry here, a switch case in getDataBinder
   * and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Keys are R.layout resource ids and values are the local numbers above. Each resource id
    // appears once, so every put adds a new key rather than overwriting an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_act_digital_human, LAYOUT_DIGITALHUMANACTDIGITALHUMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_act_driver_data, LAYOUT_DIGITALHUMANACTDRIVERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_act_launcher, LAYOUT_DIGITALHUMANACTLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_act_video_preview, LAYOUT_DIGITALHUMANACTVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_dlg_caption_property, LAYOUT_DIGITALHUMANDLGCAPTIONPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_dlg_price_description, LAYOUT_DIGITALHUMANDLGPRICEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_dlg_ratio, LAYOUT_DIGITALHUMANDLGRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_dlg_role_background, LAYOUT_DIGITALHUMANDLGROLEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_dlg_voice_actor, LAYOUT_DIGITALHUMANDLGVOICEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_frag_caption_property_style, LAYOUT_DIGITALHUMANFRAGCAPTIONPROPERTYSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_frag_driver_from_audio, LAYOUT_DIGITALHUMANFRAGDRIVERFROMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_frag_driver_from_text, LAYOUT_DIGITALHUMANFRAGDRIVERFROMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_frag_material, LAYOUT_DIGITALHUMANFRAGMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_frag_material_list, LAYOUT_DIGITALHUMANFRAGMATERIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_item_caption_color, LAYOUT_DIGITALHUMANITEMCAPTIONCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_item_drive_by_audio, LAYOUT_DIGITALHUMANITEMDRIVEBYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_item_material, LAYOUT_DIGITALHUMANITEMMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_item_subtitle, LAYOUT_DIGITALHUMANITEMSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_item_text_example, LAYOUT_DIGITALHUMANITEMTEXTEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_item_voice_actor, LAYOUT_DIGITALHUMANITEMVOICEACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_human_wait, LAYOUT_DIGITALHUMANWAIT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Nine mappers are added, which matches the capacity. A new list with new mapper instances is
    // built on every call, and the returned list keeps the order of the adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.account.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    result.add(new com.calvirix.guide.DataBinderMapperImpl());
    result.add(new com.calvirix.recyclerview.DataBinderMapperImpl());
    result.add(new com.calvirix.ui.DataBinderMapperImpl());
    result.add(new com.calvirix.video_player.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids from other modules are not keys here, so get returns 0. In that case the method
    // skips the view entirely and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns. A root view from one of them that has
      // no tag is rejected with a RuntimeException instead of being bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case requires the layout id and the view's tag to agree. For example, a layoutId of
      // R.layout.digital_human_wait gives local 21, and only a root tagged
      // "layout/digital_human_wait_0" yields a DigitalHumanWaitBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_DIGITALHUMANACTDIGITALHUMAN: {
          // The string literal sits on the left of equals, so a tag of another type, such as an
          // Integer, just fails the match instead of throwing a ClassCastException. These strings,
          // including the _0 suffix, must equal the keys in InnerLayoutIdLookup.
          if ("layout/digital_human_act_digital_human_0".equals(tag)) {
            return new DigitalHumanActDigitalHumanBindingImpl(component, view);
          }
          // A tagged root whose tag names a different layout is an error, not a null result. A
          // mismatch between the inflated view and the requested layout id therefore shows up
          // here, with the received tag in the message.
          throw new IllegalArgumentException("The tag for digital_human_act_digital_human is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANACTDRIVERDATA: {
          if ("layout/digital_human_act_driver_data_0".equals(tag)) {
            return new DigitalHumanActDriverDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_act_driver_data is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANACTLAUNCHER: {
          if ("layout/digital_human_act_launcher_0".equals(tag)) {
            return new DigitalHumanActLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_act_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANACTVIDEOPREVIEW: {
          if ("layout/digital_human_act_video_preview_0".equals(tag)) {
            return new DigitalHumanActVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_act_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANDLGCAPTIONPROPERTY: {
          if ("layout/digital_human_dlg_caption_property_0".equals(tag)) {
            return new DigitalHumanDlgCaptionPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_dlg_caption_property is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANDLGPRICEDESCRIPTION: {
          if ("layout/digital_human_dlg_price_description_0".equals(tag)) {
            return new DigitalHumanDlgPriceDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_dlg_price_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANDLGRATIO: {
          if ("layout/digital_human_dlg_ratio_0".equals(tag)) {
            return new DigitalHumanDlgRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_dlg_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANDLGROLEBACKGROUND: {
          if ("layout/digital_human_dlg_role_background_0".equals(tag)) {
            return new DigitalHumanDlgRoleBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_dlg_role_background is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANDLGVOICEACTOR: {
          if ("layout/digital_human_dlg_voice_actor_0".equals(tag)) {
            return new DigitalHumanDlgVoiceActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_dlg_voice_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANFRAGCAPTIONPROPERTYSTYLE: {
          if ("layout/digital_human_frag_caption_property_style_0".equals(tag)) {
            return new DigitalHumanFragCaptionPropertyStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_frag_caption_property_style is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANFRAGDRIVERFROMAUDIO: {
          if ("layout/digital_human_frag_driver_from_audio_0".equals(tag)) {
            return new DigitalHumanFragDriverFromAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_frag_driver_from_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANFRAGDRIVERFROMTEXT: {
          if ("layout/digital_human_frag_driver_from_text_0".equals(tag)) {
            return new DigitalHumanFragDriverFromTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_frag_driver_from_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANFRAGMATERIAL: {
          if ("layout/digital_human_frag_material_0".equals(tag)) {
            return new DigitalHumanFragMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_frag_material is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANFRAGMATERIALLIST: {
          if ("layout/digital_human_frag_material_list_0".equals(tag)) {
            return new DigitalHumanFragMaterialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_frag_material_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANITEMCAPTIONCOLOR: {
          if ("layout/digital_human_item_caption_color_0".equals(tag)) {
            return new DigitalHumanItemCaptionColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_item_caption_color is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANITEMDRIVEBYAUDIO: {
          if ("layout/digital_human_item_drive_by_audio_0".equals(tag)) {
            return new DigitalHumanItemDriveByAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_item_drive_by_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANITEMMATERIAL: {
          if ("layout/digital_human_item_material_0".equals(tag)) {
            return new DigitalHumanItemMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_item_material is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANITEMSUBTITLE: {
          if ("layout/digital_human_item_subtitle_0".equals(tag)) {
            return new DigitalHumanItemSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_item_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANITEMTEXTEXAMPLE: {
          if ("layout/digital_human_item_text_example_0".equals(tag)) {
            return new DigitalHumanItemTextExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_item_text_example is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANITEMVOICEACTOR: {
          if ("layout/digital_human_item_voice_actor_0".equals(tag)) {
            return new DigitalHumanItemVoiceActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_item_voice_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALHUMANWAIT: {
          if ("layout/digital_human_wait_0".equals(tag)) {
            return new DigitalHumanWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for digital_human_wait is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id has no local number. Each of the 21 constants has a
    // case that ends in either a return or a throw, so a known id never gets here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a tag that is not listed, and unboxing that null would throw a
    // NullPointerException, hence the check. For example, "layout/digital_human_frag_material_0"
    // yields R.layout.digital_human_frag_material, while "layout/other_0" yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts this module owns. A missing tag
      // throws just as it does in the single-view variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check, so every call that does not throw returns null, whether or
    // not the layout belongs to this module.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids that are not in InnerBrLookup, and that null is passed
    // straight to the caller. For example, localId 3 gives "videoUrl" and localId 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The holder class's static initializer runs on the first access to sKeys, so this table is
   * built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 equals the number of entries, covering ids 0 to 4 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all". The other ids, 1 to 4, map to property names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
      sKeys.put(2, "model");
      sKeys.put(3, "videoUrl");
      sKeys.put(4, "vm");
    }
  }

  /**
   * This holder also initialises lazily, on the first getLayoutId call with a non-null tag. Its 21
   * keys mirror the 21 entries of INTERNAL_LAYOUT_ID_LOOKUP one for one.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same text getDataBinder compares
      // against. Each value is the R.layout id, so getLayoutId on a correctly tagged root gives an
      // id that getDataBinder turns into the matching binding.
      sKeys.put("layout/digital_human_act_digital_human_0", com.calvirix.digital_human.R.layout.digital_human_act_digital_human);
      sKeys.put("layout/digital_human_act_driver_data_0", com.calvirix.digital_human.R.layout.digital_human_act_driver_data);
      sKeys.put("layout/digital_human_act_launcher_0", com.calvirix.digital_human.R.layout.digital_human_act_launcher);
      sKeys.put("layout/digital_human_act_video_preview_0", com.calvirix.digital_human.R.layout.digital_human_act_video_preview);
      sKeys.put("layout/digital_human_dlg_caption_property_0", com.calvirix.digital_human.R.layout.digital_human_dlg_caption_property);
      sKeys.put("layout/digital_human_dlg_price_description_0", com.calvirix.digital_human.R.layout.digital_human_dlg_price_description);
      sKeys.put("layout/digital_human_dlg_ratio_0", com.calvirix.digital_human.R.layout.digital_human_dlg_ratio);
      sKeys.put("layout/digital_human_dlg_role_background_0", com.calvirix.digital_human.R.layout.digital_human_dlg_role_background);
      sKeys.put("layout/digital_human_dlg_voice_actor_0", com.calvirix.digital_human.R.layout.digital_human_dlg_voice_actor);
      sKeys.put("layout/digital_human_frag_caption_property_style_0", com.calvirix.digital_human.R.layout.digital_human_frag_caption_property_style);
      sKeys.put("layout/digital_human_frag_driver_from_audio_0", com.calvirix.digital_human.R.layout.digital_human_frag_driver_from_audio);
      sKeys.put("layout/digital_human_frag_driver_from_text_0", com.calvirix.digital_human.R.layout.digital_human_frag_driver_from_text);
      sKeys.put("layout/digital_human_frag_material_0", com.calvirix.digital_human.R.layout.digital_human_frag_material);
      sKeys.put("layout/digital_human_frag_material_list_0", com.calvirix.digital_human.R.layout.digital_human_frag_material_list);
      sKeys.put("layout/digital_human_item_caption_color_0", com.calvirix.digital_human.R.layout.digital_human_item_caption_color);
      sKeys.put("layout/digital_human_item_drive_by_audio_0", com.calvirix.digital_human.R.layout.digital_human_item_drive_by_audio);
      sKeys.put("layout/digital_human_item_material_0", com.calvirix.digital_human.R.layout.digital_human_item_material);
      sKeys.put("layout/digital_human_item_subtitle_0", com.calvirix.digital_human.R.layout.digital_human_item_subtitle);
      sKeys.put("layout/digital_human_item_text_example_0", com.calvirix.digital_human.R.layout.digital_human_item_text_example);
      sKeys.put("layout/digital_human_item_voice_actor_0", com.calvirix.digital_human.R.layout.digital_human_item_voice_actor);
      sKeys.put("layout/digital_human_wait_0", com.calvirix.digital_human.R.layout.digital_human_wait);
    }
  }
}
