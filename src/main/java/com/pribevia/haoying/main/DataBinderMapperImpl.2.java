package com.pribevia.haoying.main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.databinding.DupBackendActMainBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendDlgCaptionStyleBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendDlgExampleBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendIncludeSmartDupBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendIncludeSmartRemoveWordBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendIncludeTransVideoVoiceBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendItemCaptionStyleBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendItemMultiTextSelectorBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendItemSingleTextSelectorBindingImpl;
import com.pribevia.haoying.main.databinding.MainActAiMusicPlayerBindingImpl;
import com.pribevia.haoying.main.databinding.MainActEditSubtitleBindingImpl;
import com.pribevia.haoying.main.databinding.MainActVideoPreviewBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAddKeywordBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAddPromoteAccountBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiAccountCreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiAccountHomeBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiAccountResultBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiCopywritingCreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiCopywritingHomeBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiCopywritingResultBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiDecompressVideoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiDigitalHumanCreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiDigitalHumanDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiDigitalHumanTemplatePicBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiEffectCreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiImageToImageBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiImageToImageResultBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiMyTaskListBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiMyTaskV2BindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelCreateDescriptionBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelInputBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelPreviewDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelResultBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelRoleSettingBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelSceneBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelSegmentBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickComposeVideoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickImageAdjustBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickStoryboardBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickVideoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickVideoGenerateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiPicCreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiRoleCreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiTaskDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiTextToVideoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiVideoRecreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiWriteInputBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiWriteTypeBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAudioSeparateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAudioSperateResultBindingImpl;

/**
 * Picks the binding class for a root view from a layout index (1 to 50) and the tag stored on that
 * view. Indexes follow the alphabetical order of the layout names, with dup_backend_ layouts first
 * and main_ layouts after. Adding a layout shifts every later index, so the index passed in must
 * come from the same numbering as these cases.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout index and its tag to the matching binding implementation; unknown indexes yield null.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case checks the tag before constructing anything. If a view comes from a different
    // layout than its index claims, the call fails at once and names the tag, rather than building
    // a binding over the wrong view tree.
    switch (localizedLayoutId) {
      case 1: {
        // The literal is the receiver of equals, so a null tag is simply unequal and reaches the
        // throw with "null" in the message, not a NullPointerException. Only the tag ending in _0
        // is accepted; any other suffix for the same layout also throws.
        if ("layout/dup_backend_act_main_0".equals(tag)) {
          // A new binding is built on every call and nothing here keeps it, so two calls for the
          // same view yield two separate instances.
          return new DupBackendActMainBindingImpl(component, view);
        }
        // A known index with the wrong tag is treated as an error and throws. An unknown index
        // instead falls through to null, so a caller that reads null as "not handled here" will
        // not see this mismatch as null.
        throw new IllegalArgumentException("The tag for dup_backend_act_main is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/dup_backend_dlg_caption_style_0".equals(tag)) {
          return new DupBackendDlgCaptionStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_dlg_caption_style is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/dup_backend_dlg_example_0".equals(tag)) {
          return new DupBackendDlgExampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_dlg_example is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/dup_backend_include_smart_dup_0".equals(tag)) {
          return new DupBackendIncludeSmartDupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_include_smart_dup is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/dup_backend_include_smart_remove_word_0".equals(tag)) {
          return new DupBackendIncludeSmartRemoveWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_include_smart_remove_word is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/dup_backend_include_trans_video_voice_0".equals(tag)) {
          return new DupBackendIncludeTransVideoVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_include_trans_video_voice is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/dup_backend_item_caption_style_0".equals(tag)) {
          return new DupBackendItemCaptionStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_item_caption_style is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/dup_backend_item_multi_text_selector_0".equals(tag)) {
          return new DupBackendItemMultiTextSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_item_multi_text_selector is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/dup_backend_item_single_text_selector_0".equals(tag)) {
          return new DupBackendItemSingleTextSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_item_single_text_selector is invalid. Received: " + tag);
      }
      // Index 10 is where the numbering moves from the dup_backend_ layouts to the main_ layouts.
      // Both groups share one sequence, so this single switch resolves binding classes for either
      // prefix.
      case 10: {
        if ("layout/main_act_ai_music_player_0".equals(tag)) {
          return new MainActAiMusicPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_act_ai_music_player is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/main_act_edit_subtitle_0".equals(tag)) {
          return new MainActEditSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_act_edit_subtitle is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/main_act_video_preview_0".equals(tag)) {
          return new MainActVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_act_video_preview is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/main_activity_add_keyword_0".equals(tag)) {
          return new MainActivityAddKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_add_keyword is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/main_activity_add_promote_account_0".equals(tag)) {
          return new MainActivityAddPromoteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_add_promote_account is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/main_activity_ai_account_create_0".equals(tag)) {
          return new MainActivityAiAccountCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_account_create is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/main_activity_ai_account_home_0".equals(tag)) {
          return new MainActivityAiAccountHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_account_home is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/main_activity_ai_account_result_0".equals(tag)) {
          return new MainActivityAiAccountResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_account_result is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/main_activity_ai_copywriting_create_0".equals(tag)) {
          return new MainActivityAiCopywritingCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_copywriting_create is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/main_activity_ai_copywriting_home_0".equals(tag)) {
          return new MainActivityAiCopywritingHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_copywriting_home is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/main_activity_ai_copywriting_result_0".equals(tag)) {
          return new MainActivityAiCopywritingResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_copywriting_result is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/main_activity_ai_decompress_video_0".equals(tag)) {
          return new MainActivityAiDecompressVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_decompress_video is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/main_activity_ai_digital_human_create_0".equals(tag)) {
          return new MainActivityAiDigitalHumanCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_digital_human_create is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/main_activity_ai_digital_human_detail_0".equals(tag)) {
          return new MainActivityAiDigitalHumanDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_digital_human_detail is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/main_activity_ai_digital_human_template_pic_0".equals(tag)) {
          return new MainActivityAiDigitalHumanTemplatePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_digital_human_template_pic is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/main_activity_ai_effect_create_0".equals(tag)) {
          return new MainActivityAiEffectCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_effect_create is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/main_activity_ai_image_to_image_0".equals(tag)) {
          return new MainActivityAiImageToImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_image_to_image is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/main_activity_ai_image_to_image_result_0".equals(tag)) {
          return new MainActivityAiImageToImageResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_image_to_image_result is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/main_activity_ai_my_task_list_0".equals(tag)) {
          return new MainActivityAiMyTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_my_task_list is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/main_activity_ai_my_task_v2_0".equals(tag)) {
          return new MainActivityAiMyTaskV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_my_task_v2 is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/main_activity_ai_novel_create_description_0".equals(tag)) {
          return new MainActivityAiNovelCreateDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_create_description is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/main_activity_ai_novel_input_0".equals(tag)) {
          return new MainActivityAiNovelInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_input is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/main_activity_ai_novel_preview_detail_0".equals(tag)) {
          return new MainActivityAiNovelPreviewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_preview_detail is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/main_activity_ai_novel_result_0".equals(tag)) {
          return new MainActivityAiNovelResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_result is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/main_activity_ai_novel_role_setting_0".equals(tag)) {
          return new MainActivityAiNovelRoleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_role_setting is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/main_activity_ai_novel_scene_0".equals(tag)) {
          return new MainActivityAiNovelSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_scene is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/main_activity_ai_novel_segment_0".equals(tag)) {
          return new MainActivityAiNovelSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_segment is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/main_activity_ai_one_click_compose_video_0".equals(tag)) {
          return new MainActivityAiOneClickComposeVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_one_click_compose_video is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/main_activity_ai_one_click_image_adjust_0".equals(tag)) {
          return new MainActivityAiOneClickImageAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_one_click_image_adjust is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/main_activity_ai_one_click_storyboard_0".equals(tag)) {
          return new MainActivityAiOneClickStoryboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_one_click_storyboard is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/main_activity_ai_one_click_video_0".equals(tag)) {
          return new MainActivityAiOneClickVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_one_click_video is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/main_activity_ai_one_click_video_generate_0".equals(tag)) {
          return new MainActivityAiOneClickVideoGenerateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_one_click_video_generate is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/main_activity_ai_pic_create_0".equals(tag)) {
          return new MainActivityAiPicCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_pic_create is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/main_activity_ai_role_create_0".equals(tag)) {
          return new MainActivityAiRoleCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_role_create is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/main_activity_ai_task_detail_0".equals(tag)) {
          return new MainActivityAiTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_task_detail is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/main_activity_ai_text_to_video_0".equals(tag)) {
          return new MainActivityAiTextToVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_text_to_video is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/main_activity_ai_video_recreate_0".equals(tag)) {
          return new MainActivityAiVideoRecreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_video_recreate is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/main_activity_ai_write_input_0".equals(tag)) {
          return new MainActivityAiWriteInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_write_input is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/main_activity_ai_write_type_0".equals(tag)) {
          return new MainActivityAiWriteTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_write_type is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/main_activity_audio_separate_0".equals(tag)) {
          return new MainActivityAudioSeparateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_audio_separate is invalid. Received: " + tag);
      }
      // 50 is the highest index handled. Any larger index, like 0 or a negative one, skips every
      // case.
      case 50: {
        // The tag must match the layout file name exactly, spelling and case included, because
        // equals compares character by character.
        if ("layout/main_activity_audio_sperate_result_0".equals(tag)) {
          return new MainActivityAudioSperateResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_audio_sperate_result is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched the index. A matching index always either returns a
    // binding or throws, and never returns null.
    return null;
  }
}
