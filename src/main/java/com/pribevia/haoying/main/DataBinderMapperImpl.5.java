package com.pribevia.haoying.main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.databinding.MainFragmentCaseListBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentKwjjMakeV2BindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentMakeAiPicTemplateBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentMakeBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentMakeTemplateListBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentMakeV2BindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentMineBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentMineV2BindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentPublishBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentSchoolBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentSchoolListBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentSpreadBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAccountCardBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiAccountCategoryBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiCopywritingCategoryBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiDramaStyleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2BindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiNovelModelTypeBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiNovelSceneBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiNovelScenePicBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiNovelTemplateBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiOneClickStoryboardShotBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiPicMagicTagBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiPicModelTypeBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiPicStyleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiPicTemplateBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiPoseBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiRoleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiStyleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiVoiceRoleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiVoiceSpeedBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiWriteTypeBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemCaseBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemClassBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemDecompressVideoMaterialBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemDeduplicationModeBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemDistributionBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemDraftBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemKeywordCardBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemLiveRoomBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemMakeTemplateBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemMsgBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemNovalResultTransBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemNovelDescriptionBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemNovelPlatformBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemNovelSegmentBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemPromoteCardBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemPublishAccountBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemPublishTaskBindingImpl;

/**
 * Binding mapper for this module's layouts. Each layout id is tied to exactly one tag string and
 * one binding class, so a rename must change all three together. If any one is left behind,
 * lookups for that layout fail.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout IDs in the 151 to 200 range to their generated binding
  // implementations, checking each layout tag before creating the binding.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 151 to 200 are handled here. Any other value skips every case and reaches the null
    // return below, not an exception. For example, 153 with tag "layout/main_fragment_make_0"
    // yields MainFragmentMakeBindingImpl, while 201 yields null.
    switch(internalId) {
      // Every case body ends in either a return or a throw, so no case falls through into the next
      // one. A new case must keep that shape. Without the throw, a tag mismatch would drop into
      // the following case's check and could build the wrong binding.
      case  151: {
        // The literal is the receiver of equals, so a null tag or a tag that is not a String
        // simply compares false. Either one then reaches the throw below rather than causing a
        // NullPointerException. The match is exact, including the "layout/" prefix and the "_0"
        // suffix.
        if ("layout/main_fragment_case_list_0".equals(tag)) {
          // The component and view are passed through unchanged, and a new binding object is
          // created on every call. Nothing here caches or reuses instances.
          return new MainFragmentCaseListBindingImpl(component, view);
        }
        // A known id with the wrong tag is a hard error, unlike an unknown id, which returns null.
        // String concatenation prints a null tag as "null", so the message still shows what
        // arrived.
        throw new IllegalArgumentException("The tag for main_fragment_case_list is invalid. Received: " + tag);
      }
      case  152: {
        // This tag differs from "layout/main_fragment_make_v2_0" under id 156 only by the kwjj
        // part. Because the comparison is exact, a view inflated from one of these layouts cannot
        // be bound through the other id.
        if ("layout/main_fragment_kwjj_make_v2_0".equals(tag)) {
          return new MainFragmentKwjjMakeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_kwjj_make_v2 is invalid. Received: " + tag);
      }
      case  153: {
        // "layout/main_fragment_make_0" is a prefix of the tags for ids 154, 155 and 156, but
        // equals never matches on a prefix. Each of those layouts must therefore arrive with its
        // own id.
        if ("layout/main_fragment_make_0".equals(tag)) {
          return new MainFragmentMakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_make is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/main_fragment_make_ai_pic_template_0".equals(tag)) {
          return new MainFragmentMakeAiPicTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_make_ai_pic_template is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/main_fragment_make_template_list_0".equals(tag)) {
          return new MainFragmentMakeTemplateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_make_template_list is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/main_fragment_make_v2_0".equals(tag)) {
          return new MainFragmentMakeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_make_v2 is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/main_fragment_mine_0".equals(tag)) {
          return new MainFragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_mine is invalid. Received: " + tag);
      }
      case  158: {
        // Ids 157 and 158 name separate layouts with separate binding classes. Passing the mine_v2
        // tag with id 157 throws rather than falling back to the other binding.
        if ("layout/main_fragment_mine_v2_0".equals(tag)) {
          return new MainFragmentMineV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_mine_v2 is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/main_fragment_publish_0".equals(tag)) {
          return new MainFragmentPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_publish is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/main_fragment_school_0".equals(tag)) {
          return new MainFragmentSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_school is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/main_fragment_school_list_0".equals(tag)) {
          return new MainFragmentSchoolListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_school_list is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/main_fragment_spread_0".equals(tag)) {
          return new MainFragmentSpreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_spread is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/main_item_account_card_0".equals(tag)) {
          return new MainItemAccountCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_account_card is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/main_item_ai_account_category_0".equals(tag)) {
          return new MainItemAiAccountCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_account_category is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/main_item_ai_copywriting_category_0".equals(tag)) {
          return new MainItemAiCopywritingCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_copywriting_category is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/main_item_ai_drama_style_0".equals(tag)) {
          return new MainItemAiDramaStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_drama_style is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/main_item_ai_my_task_0".equals(tag)) {
          return new MainItemAiMyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_my_task is invalid. Received: " + tag);
      }
      case  168: {
        // As with the mine pair, the v2 task item has its own id (168) and class. A view tagged
        // with "layout/main_item_ai_my_task_0" must come with id 167.
        if ("layout/main_item_ai_my_task_v2_0".equals(tag)) {
          return new MainItemAiMyTaskV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_my_task_v2 is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/main_item_ai_novel_model_type_0".equals(tag)) {
          return new MainItemAiNovelModelTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_novel_model_type is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/main_item_ai_novel_scene_0".equals(tag)) {
          return new MainItemAiNovelSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_novel_scene is invalid. Received: " + tag);
      }
      case  171: {
        // "layout/main_item_ai_novel_scene_0" and "layout/main_item_ai_novel_scene_pic_0" share a
        // stem but belong to ids 170 and 171. Each id accepts only its own full tag.
        if ("layout/main_item_ai_novel_scene_pic_0".equals(tag)) {
          return new MainItemAiNovelScenePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_novel_scene_pic is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/main_item_ai_novel_template_0".equals(tag)) {
          return new MainItemAiNovelTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_novel_template is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/main_item_ai_one_click_storyboard_shot_0".equals(tag)) {
          return new MainItemAiOneClickStoryboardShotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_one_click_storyboard_shot is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/main_item_ai_pic_magic_tag_0".equals(tag)) {
          return new MainItemAiPicMagicTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_pic_magic_tag is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/main_item_ai_pic_model_type_0".equals(tag)) {
          return new MainItemAiPicModelTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_pic_model_type is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/main_item_ai_pic_style_0".equals(tag)) {
          return new MainItemAiPicStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_pic_style is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/main_item_ai_pic_template_0".equals(tag)) {
          return new MainItemAiPicTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_pic_template is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/main_item_ai_pose_0".equals(tag)) {
          return new MainItemAiPoseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_pose is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/main_item_ai_role_0".equals(tag)) {
          return new MainItemAiRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_role is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/main_item_ai_style_0".equals(tag)) {
          return new MainItemAiStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_style is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/main_item_ai_voice_role_0".equals(tag)) {
          return new MainItemAiVoiceRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_voice_role is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/main_item_ai_voice_speed_0".equals(tag)) {
          return new MainItemAiVoiceSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_voice_speed is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/main_item_ai_write_type_0".equals(tag)) {
          return new MainItemAiWriteTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_write_type is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/main_item_case_0".equals(tag)) {
          return new MainItemCaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_case is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/main_item_class_0".equals(tag)) {
          return new MainItemClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_class is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/main_item_decompress_video_material_0".equals(tag)) {
          return new MainItemDecompressVideoMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_decompress_video_material is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/main_item_deduplication_mode_0".equals(tag)) {
          return new MainItemDeduplicationModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_deduplication_mode is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/main_item_distribution_0".equals(tag)) {
          return new MainItemDistributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_distribution is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/main_item_draft_0".equals(tag)) {
          return new MainItemDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_draft is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/main_item_keyword_card_0".equals(tag)) {
          return new MainItemKeywordCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_keyword_card is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/main_item_live_room_0".equals(tag)) {
          return new MainItemLiveRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_live_room is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/main_item_make_template_0".equals(tag)) {
          return new MainItemMakeTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_make_template is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/main_item_msg_0".equals(tag)) {
          return new MainItemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_msg is invalid. Received: " + tag);
      }
      case  194: {
        // The spelling "noval" is shared by the tag literal, the exception text and the binding
        // class name. Changing it in only one place makes every bind of this layout throw.
        if ("layout/main_item_noval_result_trans_0".equals(tag)) {
          return new MainItemNovalResultTransBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_noval_result_trans is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/main_item_novel_description_0".equals(tag)) {
          return new MainItemNovelDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_novel_description is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/main_item_novel_platform_0".equals(tag)) {
          return new MainItemNovelPlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_novel_platform is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/main_item_novel_segment_0".equals(tag)) {
          return new MainItemNovelSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_novel_segment is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/main_item_promote_card_0".equals(tag)) {
          return new MainItemPromoteCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_promote_card is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/main_item_publish_account_0".equals(tag)) {
          return new MainItemPublishAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_publish_account is invalid. Received: " + tag);
      }
      case  200: {
        // Id 200 is the last id handled here, so ids above it get null. A layout added to this
        // range needs both a new case and its import.
        if ("layout/main_item_publish_task_0".equals(tag)) {
          return new MainItemPublishTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_publish_task is invalid. Received: " + tag);
      }
    }
    // Null means "not handled by this method", as opposed to a bad tag for a handled id. Callers
    // must treat the two outcomes differently.
    return null;
  }

}
