/*
 * Links this module's 25 data-binding layouts to their binding classes, and lists the mappers of
 * the modules it depends on. getDataBinder first turns an Android layout resource id into a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one
 * string that layout expects and builds the matching binding. getLayoutId works the other way,
 * from a tag string back to a resource id, and convertBrIdToString names binding variable ids. All
 * tables are static, filled once when their class is initialized and only read after that.
 */
package com.calvirix.panda_anim;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.panda_anim.databinding.PandaAnimActDraftListBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimActInitBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimActLateAdjustmentBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimActScriptCheckBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimDlgChangeTextBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimDlgEditRoleBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimDlgEditStoryboardBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimDlgRoleMotionBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimDlgRoleSettingsBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimDlgSelectSceneBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimDlgSelectStoryboardBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimFragMaterialRoleBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimFragStoryboardListBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimItemDraftBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimItemEditRoleBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimItemEditStoryboardBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimItemLateAdjustmentBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimItemLateAdjustmentSubtitleBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimItemMaterialRoleBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimItemOptionBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimItemRoleBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimItemScriptChatBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimItemScriptRoleBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimItemScriptStoryboardBindingImpl;
import com.calvirix.panda_anim.databinding.PandaAnimPopupRoleListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper from the androidx data binding library. Each method answers only for layouts
 * of this module and returns null or 0 for anything else, so the other mappers listed in
 * collectDependencies can handle the rest.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run from 1 to 25, one per layout. They must stay positive and distinct,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not
   * ours".
   */
  private static final int LAYOUT_PANDAANIMACTDRAFTLIST = 1;

  private static final int LAYOUT_PANDAANIMACTINIT = 2;

  private static final int LAYOUT_PANDAANIMACTLATEADJUSTMENT = 3;

  private static final int LAYOUT_PANDAANIMACTSCRIPTCHECK = 4;

  private static final int LAYOUT_PANDAANIMDLGCHANGETEXT = 5;

  private static final int LAYOUT_PANDAANIMDLGEDITROLE = 6;

  private static final int LAYOUT_PANDAANIMDLGEDITSTORYBOARD = 7;

  private static final int LAYOUT_PANDAANIMDLGROLEMOTION = 8;

  private static final int LAYOUT_PANDAANIMDLGROLESETTINGS = 9;

  private static final int LAYOUT_PANDAANIMDLGSELECTSCENE = 10;

  private static final int LAYOUT_PANDAANIMDLGSELECTSTORYBOARD = 11;

  private static final int LAYOUT_PANDAANIMFRAGMATERIALROLE = 12;

  private static final int LAYOUT_PANDAANIMFRAGSTORYBOARDLIST = 13;

  private static final int LAYOUT_PANDAANIMITEMDRAFT = 14;

  private static final int LAYOUT_PANDAANIMITEMEDITROLE = 15;

  private static final int LAYOUT_PANDAANIMITEMEDITSTORYBOARD = 16;

  private static final int LAYOUT_PANDAANIMITEMLATEADJUSTMENT = 17;

  private static final int LAYOUT_PANDAANIMITEMLATEADJUSTMENTSUBTITLE = 18;

  private static final int LAYOUT_PANDAANIMITEMMATERIALROLE = 19;

  private static final int LAYOUT_PANDAANIMITEMOPTION = 20;

  private static final int LAYOUT_PANDAANIMITEMROLE = 21;

  private static final int LAYOUT_PANDAANIMITEMSCRIPTCHAT = 22;

  private static final int LAYOUT_PANDAANIMITEMSCRIPTROLE = 23;

  private static final int LAYOUT_PANDAANIMITEMSCRIPTSTORYBOARD = 24;

  private static final int LAYOUT_PANDAANIMPOPUPROLELIST = 25;

  /**
   * Maps an R.layout resource id to a local code. The capacity of 25 matches the number of put
   * calls in the static block, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Adding a layout takes four matching edits: a new constant, an entry here, a case in the
    // single-view getDataBinder, and a tag string in InnerLayoutIdLookup. Leave any of them out
    // and that layout's binding is never built, or its tag is never resolved.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_act_draft_list, LAYOUT_PANDAANIMACTDRAFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_act_init, LAYOUT_PANDAANIMACTINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_act_late_adjustment, LAYOUT_PANDAANIMACTLATEADJUSTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_act_script_check, LAYOUT_PANDAANIMACTSCRIPTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_dlg_change_text, LAYOUT_PANDAANIMDLGCHANGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_dlg_edit_role, LAYOUT_PANDAANIMDLGEDITROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_dlg_edit_storyboard, LAYOUT_PANDAANIMDLGEDITSTORYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_dlg_role_motion, LAYOUT_PANDAANIMDLGROLEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_dlg_role_settings, LAYOUT_PANDAANIMDLGROLESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_dlg_select_scene, LAYOUT_PANDAANIMDLGSELECTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_dlg_select_storyboard, LAYOUT_PANDAANIMDLGSELECTSTORYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_frag_material_role, LAYOUT_PANDAANIMFRAGMATERIALROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_frag_storyboard_list, LAYOUT_PANDAANIMFRAGSTORYBOARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_item_draft, LAYOUT_PANDAANIMITEMDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_item_edit_role, LAYOUT_PANDAANIMITEMEDITROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_item_edit_storyboard, LAYOUT_PANDAANIMITEMEDITSTORYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_item_late_adjustment, LAYOUT_PANDAANIMITEMLATEADJUSTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_item_late_adjustment_subtitle, LAYOUT_PANDAANIMITEMLATEADJUSTMENTSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_item_material_role, LAYOUT_PANDAANIMITEMMATERIALROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_item_option, LAYOUT_PANDAANIMITEMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_item_role, LAYOUT_PANDAANIMITEMROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_item_script_chat, LAYOUT_PANDAANIMITEMSCRIPTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_item_script_role, LAYOUT_PANDAANIMITEMSCRIPTROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_item_script_storyboard, LAYOUT_PANDAANIMITEMSCRIPTSTORYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panda_anim_popup_role_list, LAYOUT_PANDAANIMPOPUPROLELIST);
  }

  /**
   * Builds a new list of ten mappers on every call; the capacity of 10 matches the number of add
   * calls. The data binding library uses these to look up layouts this class does not know, such
   * as those of the listed modules and the base adapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    result.add(new com.calvirix.guide.DataBinderMapperImpl());
    result.add(new com.calvirix.product_publish.DataBinderMapperImpl());
    result.add(new com.calvirix.recyclerview.DataBinderMapperImpl());
    result.add(new com.calvirix.transfer_file.DataBinderMapperImpl());
    result.add(new com.calvirix.ui.DataBinderMapperImpl());
    result.add(new com.calvirix.voice_actor_selector.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a resource id that was never put in the table gives 0. The check below then
    // fails and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is reported with a RuntimeException instead of null.
      // A null here would look like "unknown layout" and hide the real problem from the caller.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 25 has its own case, so once the check above passes, one of the cases
      // always returns a binding or throws. Only the layouts not in the table reach the final
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_PANDAANIMACTDRAFTLIST: {
          // Calling equals on the literal means a tag that is not a String simply fails to match.
          // It then ends in the IllegalArgumentException below rather than a cast error. Only the
          // tag ending in "_0" is accepted.
          if ("layout/panda_anim_act_draft_list_0".equals(tag)) {
            return new PandaAnimActDraftListBindingImpl(component, view);
          }
          // The message contains the received tag, so a mismatch, for example a view inflated from
          // a different layout, can be traced from the stack trace.
          throw new IllegalArgumentException("The tag for panda_anim_act_draft_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMACTINIT: {
          if ("layout/panda_anim_act_init_0".equals(tag)) {
            return new PandaAnimActInitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_act_init is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMACTLATEADJUSTMENT: {
          if ("layout/panda_anim_act_late_adjustment_0".equals(tag)) {
            return new PandaAnimActLateAdjustmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_act_late_adjustment is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMACTSCRIPTCHECK: {
          if ("layout/panda_anim_act_script_check_0".equals(tag)) {
            return new PandaAnimActScriptCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_act_script_check is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMDLGCHANGETEXT: {
          if ("layout/panda_anim_dlg_change_text_0".equals(tag)) {
            return new PandaAnimDlgChangeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_dlg_change_text is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMDLGEDITROLE: {
          if ("layout/panda_anim_dlg_edit_role_0".equals(tag)) {
            return new PandaAnimDlgEditRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_dlg_edit_role is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMDLGEDITSTORYBOARD: {
          if ("layout/panda_anim_dlg_edit_storyboard_0".equals(tag)) {
            return new PandaAnimDlgEditStoryboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_dlg_edit_storyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMDLGROLEMOTION: {
          if ("layout/panda_anim_dlg_role_motion_0".equals(tag)) {
            return new PandaAnimDlgRoleMotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_dlg_role_motion is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMDLGROLESETTINGS: {
          if ("layout/panda_anim_dlg_role_settings_0".equals(tag)) {
            return new PandaAnimDlgRoleSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_dlg_role_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMDLGSELECTSCENE: {
          if ("layout/panda_anim_dlg_select_scene_0".equals(tag)) {
            return new PandaAnimDlgSelectSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_dlg_select_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMDLGSELECTSTORYBOARD: {
          if ("layout/panda_anim_dlg_select_storyboard_0".equals(tag)) {
            return new PandaAnimDlgSelectStoryboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_dlg_select_storyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMFRAGMATERIALROLE: {
          if ("layout/panda_anim_frag_material_role_0".equals(tag)) {
            return new PandaAnimFragMaterialRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_frag_material_role is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMFRAGSTORYBOARDLIST: {
          if ("layout/panda_anim_frag_storyboard_list_0".equals(tag)) {
            return new PandaAnimFragStoryboardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_frag_storyboard_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMITEMDRAFT: {
          if ("layout/panda_anim_item_draft_0".equals(tag)) {
            return new PandaAnimItemDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_item_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMITEMEDITROLE: {
          if ("layout/panda_anim_item_edit_role_0".equals(tag)) {
            return new PandaAnimItemEditRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_item_edit_role is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMITEMEDITSTORYBOARD: {
          if ("layout/panda_anim_item_edit_storyboard_0".equals(tag)) {
            return new PandaAnimItemEditStoryboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_item_edit_storyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMITEMLATEADJUSTMENT: {
          if ("layout/panda_anim_item_late_adjustment_0".equals(tag)) {
            return new PandaAnimItemLateAdjustmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_item_late_adjustment is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMITEMLATEADJUSTMENTSUBTITLE: {
          if ("layout/panda_anim_item_late_adjustment_subtitle_0".equals(tag)) {
            return new PandaAnimItemLateAdjustmentSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_item_late_adjustment_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMITEMMATERIALROLE: {
          if ("layout/panda_anim_item_material_role_0".equals(tag)) {
            return new PandaAnimItemMaterialRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_item_material_role is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMITEMOPTION: {
          if ("layout/panda_anim_item_option_0".equals(tag)) {
            return new PandaAnimItemOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_item_option is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMITEMROLE: {
          if ("layout/panda_anim_item_role_0".equals(tag)) {
            return new PandaAnimItemRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_item_role is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMITEMSCRIPTCHAT: {
          if ("layout/panda_anim_item_script_chat_0".equals(tag)) {
            return new PandaAnimItemScriptChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_item_script_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMITEMSCRIPTROLE: {
          if ("layout/panda_anim_item_script_role_0".equals(tag)) {
            return new PandaAnimItemScriptRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_item_script_role is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMITEMSCRIPTSTORYBOARD: {
          if ("layout/panda_anim_item_script_storyboard_0".equals(tag)) {
            return new PandaAnimItemScriptStoryboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_item_script_storyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_PANDAANIMPOPUPROLELIST: {
          if ("layout/panda_anim_popup_role_list_0".equals(tag)) {
            return new PandaAnimPopupRoleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for panda_anim_popup_role_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local code is 0, meaning the layout belongs to some other mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag returns 0 without being used as a map key.
    if (tag == null) {
      return 0;
    }
    // The lookup returns a boxed Integer, which is null for tags this module does not define. It
    // is tested before unboxing, so an unknown tag yields 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-code table as the single-view method. This means an unknown
    // layout skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested holder class, so this table is built only when convertBrIdToString first touches it,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
      sKeys.put(2, "videoUrl");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP's domain: it maps a root tag string to an R.layout
   * id. As a nested holder it is initialized only on the first getLayoutId call that passes a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with initial capacity 25, one slot per layout. Each key is a distinct string, so
     * no later put overwrites an earlier one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key must be the same literal that the matching case in getDataBinder compares
      // against. If the two strings differ, getLayoutId and getDataBinder disagree about that
      // layout.
      sKeys.put("layout/panda_anim_act_draft_list_0", R.layout.panda_anim_act_draft_list);
      sKeys.put("layout/panda_anim_act_init_0", R.layout.panda_anim_act_init);
      sKeys.put("layout/panda_anim_act_late_adjustment_0", R.layout.panda_anim_act_late_adjustment);
      sKeys.put("layout/panda_anim_act_script_check_0", R.layout.panda_anim_act_script_check);
      sKeys.put("layout/panda_anim_dlg_change_text_0", R.layout.panda_anim_dlg_change_text);
      sKeys.put("layout/panda_anim_dlg_edit_role_0", R.layout.panda_anim_dlg_edit_role);
      sKeys.put("layout/panda_anim_dlg_edit_storyboard_0", R.layout.panda_anim_dlg_edit_storyboard);
      sKeys.put("layout/panda_anim_dlg_role_motion_0", R.layout.panda_anim_dlg_role_motion);
      sKeys.put("layout/panda_anim_dlg_role_settings_0", R.layout.panda_anim_dlg_role_settings);
      sKeys.put("layout/panda_anim_dlg_select_scene_0", R.layout.panda_anim_dlg_select_scene);
      sKeys.put("layout/panda_anim_dlg_select_storyboard_0", R.layout.panda_anim_dlg_select_storyboard);
      sKeys.put("layout/panda_anim_frag_material_role_0", R.layout.panda_anim_frag_material_role);
      sKeys.put("layout/panda_anim_frag_storyboard_list_0", R.layout.panda_anim_frag_storyboard_list);
      sKeys.put("layout/panda_anim_item_draft_0", R.layout.panda_anim_item_draft);
      sKeys.put("layout/panda_anim_item_edit_role_0", R.layout.panda_anim_item_edit_role);
      sKeys.put("layout/panda_anim_item_edit_storyboard_0", R.layout.panda_anim_item_edit_storyboard);
      sKeys.put("layout/panda_anim_item_late_adjustment_0", R.layout.panda_anim_item_late_adjustment);
      sKeys.put("layout/panda_anim_item_late_adjustment_subtitle_0", R.layout.panda_anim_item_late_adjustment_subtitle);
      sKeys.put("layout/panda_anim_item_material_role_0", R.layout.panda_anim_item_material_role);
      sKeys.put("layout/panda_anim_item_option_0", R.layout.panda_anim_item_option);
      sKeys.put("layout/panda_anim_item_role_0", R.layout.panda_anim_item_role);
      sKeys.put("layout/panda_anim_item_script_chat_0", R.layout.panda_anim_item_script_chat);
      sKeys.put("layout/panda_anim_item_script_role_0", R.layout.panda_anim_item_script_role);
      sKeys.put("layout/panda_anim_item_script_storyboard_0", R.layout.panda_anim_item_script_storyboard);
      sKeys.put("layout/panda_anim_popup_role_list_0", R.layout.panda_anim_popup_role_list);
    }
  }
}
