package com.pribevia.haoying.main;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.databinding.MainActivityCaseDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityComingSoonBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityCourseDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityDelAccountBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityDistributionIncomeBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityDistributionIncomeListBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityDramaToolBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityEditMediaAccountBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityExportBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityFeedbackBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityFillWorkLinkBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityGrantDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityHomeBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityHomeV2BindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityImgPublishBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityInviteCodeBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityLiveClassBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMediaIssueCollectBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMsgDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMsgListBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMyEarningsBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMyGrantBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMyMediaAccountBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMyPromoteAccountBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityNovelPlatformBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityNovelPlatformDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityPicInfoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityPlayletToolBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityPromoteTaskDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityRealNameVerifyBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivitySellerToolBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivitySettingBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityShortDramaDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityShortVideoPromoteBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityStoryPlatformDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityStoryPromoteTaskBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivitySubtitleAdjustBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivitySubtitleAdjustPreviewBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityTeachingInfoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityTeachingVideoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityTweetToolBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityUploadLogBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityUserBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityVideoExtractBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityVideoExtractPreviewBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityVideoToScriptBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityVideoToScriptResultBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityWalletDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityWithdrawBindingImpl;
import com.pribevia.haoying.main.databinding.MainAiChatMessageItemBindingImpl;

/**
 * Each id from 51 to 100 is tied to one layout name and one binding class. A view is bound only
 * when its tag names that same layout. Changing an id, a tag string or a class name in one case
 * without the other two breaks that pairing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout ids 51..100: checks the view's layout tag and builds the matching binding.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next.
    // The braces give each case its own scope. Reordering or adding cases cannot change the result
    // for another id as long as each keeps its return-or-throw shape.
    switch(layoutId) {
      // The ids in this range follow the alphabetical order of the layout names, from
      // main_activity_case_detail at 51 to main_ai_chat_message_item at 100, the same order as the
      // imports. Keeping that order makes a missing or doubled entry easy to spot.
      case 51: {
        // The literal is the receiver of equals, so a null tag or a tag that is not a String fails
        // the test without throwing a NullPointerException or ClassCastException. Such a view then
        // reaches the IllegalArgumentException below, and for a null tag its message ends in
        // "Received: null".
        if ("layout/main_activity_case_detail_0".equals(tag)) {
          // The component and the view go straight to the constructor. This method checks nothing
          // about the view beyond its tag, and the layout id alone decides which binding class is
          // built.
          return new MainActivityCaseDetailBindingImpl(component, view);
        }
        // A wrong tag is a hard error, not a null return, so a view whose root was tagged for
        // another layout is never wrapped in this binding class. The message drops the "layout/"
        // prefix and the "_0" suffix and names only the layout.
        throw new IllegalArgumentException("The tag for main_activity_case_detail is invalid. Received: " + tag);
      }
      case 52: {
        // The tag must end in "_0" exactly. A tag with the right layout name but any other suffix
        // is rejected the same way as a tag naming a different layout.
        if ("layout/main_activity_coming_soon_0".equals(tag)) {
          return new MainActivityComingSoonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_coming_soon is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/main_activity_course_detail_0".equals(tag)) {
          return new MainActivityCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_course_detail is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/main_activity_del_account_0".equals(tag)) {
          return new MainActivityDelAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_del_account is invalid. Received: " + tag);
      }
      case 55: {
        // The comparison is exact, not by prefix. A view tagged
        // "layout/main_activity_distribution_income_list_0" does not match this case and is
        // accepted only under id 56. Likewise id 55's tag is rejected there.
        if ("layout/main_activity_distribution_income_0".equals(tag)) {
          return new MainActivityDistributionIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_distribution_income is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/main_activity_distribution_income_list_0".equals(tag)) {
          return new MainActivityDistributionIncomeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_distribution_income_list is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/main_activity_drama_tool_0".equals(tag)) {
          return new MainActivityDramaToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_drama_tool is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/main_activity_edit_media_account_0".equals(tag)) {
          return new MainActivityEditMediaAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_edit_media_account is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/main_activity_export_0".equals(tag)) {
          return new MainActivityExportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_export is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/main_activity_feedback_0".equals(tag)) {
          return new MainActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_feedback is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/main_activity_fill_work_link_0".equals(tag)) {
          return new MainActivityFillWorkLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_fill_work_link is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/main_activity_grant_detail_0".equals(tag)) {
          return new MainActivityGrantDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_grant_detail is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/main_activity_home_0".equals(tag)) {
          return new MainActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_home is invalid. Received: " + tag);
      }
      // Home and home_v2 are separate layouts with their own ids, 63 and 64. Each accepts only its
      // own tag. Swapping the two ids, or the two class names, would make every bind of either
      // screen throw.
      case 64: {
        if ("layout/main_activity_home_v2_0".equals(tag)) {
          return new MainActivityHomeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_home_v2 is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/main_activity_img_publish_0".equals(tag)) {
          return new MainActivityImgPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_img_publish is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/main_activity_invite_code_0".equals(tag)) {
          return new MainActivityInviteCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_invite_code is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/main_activity_live_class_0".equals(tag)) {
          return new MainActivityLiveClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_live_class is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/main_activity_media_issue_collect_0".equals(tag)) {
          return new MainActivityMediaIssueCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_media_issue_collect is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/main_activity_msg_detail_0".equals(tag)) {
          return new MainActivityMsgDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_msg_detail is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/main_activity_msg_list_0".equals(tag)) {
          return new MainActivityMsgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_msg_list is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/main_activity_my_earnings_0".equals(tag)) {
          return new MainActivityMyEarningsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_my_earnings is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/main_activity_my_grant_0".equals(tag)) {
          return new MainActivityMyGrantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_my_grant is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/main_activity_my_media_account_0".equals(tag)) {
          return new MainActivityMyMediaAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_my_media_account is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/main_activity_my_promote_account_0".equals(tag)) {
          return new MainActivityMyPromoteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_my_promote_account is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/main_activity_novel_platform_0".equals(tag)) {
          return new MainActivityNovelPlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_novel_platform is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/main_activity_novel_platform_detail_0".equals(tag)) {
          return new MainActivityNovelPlatformDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_novel_platform_detail is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/main_activity_pic_info_0".equals(tag)) {
          return new MainActivityPicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_pic_info is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/main_activity_playlet_tool_0".equals(tag)) {
          return new MainActivityPlayletToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_playlet_tool is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/main_activity_promote_task_detail_0".equals(tag)) {
          return new MainActivityPromoteTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_promote_task_detail is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/main_activity_real_name_verify_0".equals(tag)) {
          return new MainActivityRealNameVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_real_name_verify is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/main_activity_seller_tool_0".equals(tag)) {
          return new MainActivitySellerToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_seller_tool is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/main_activity_setting_0".equals(tag)) {
          return new MainActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_setting is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/main_activity_short_drama_detail_0".equals(tag)) {
          return new MainActivityShortDramaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_short_drama_detail is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/main_activity_short_video_promote_0".equals(tag)) {
          return new MainActivityShortVideoPromoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_short_video_promote is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/main_activity_story_platform_detail_0".equals(tag)) {
          return new MainActivityStoryPlatformDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_story_platform_detail is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/main_activity_story_promote_task_0".equals(tag)) {
          return new MainActivityStoryPromoteTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_story_promote_task is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/main_activity_subtitle_adjust_0".equals(tag)) {
          return new MainActivitySubtitleAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_subtitle_adjust is invalid. Received: " + tag);
      }
      case 88: {
        // This preview layout, like video_extract_preview at 95 and video_to_script_result at 97,
        // has a name that extends the layout just before it. Only the exact string match keeps it
        // apart from id 87.
        if ("layout/main_activity_subtitle_adjust_preview_0".equals(tag)) {
          return new MainActivitySubtitleAdjustPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_subtitle_adjust_preview is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/main_activity_teaching_info_0".equals(tag)) {
          return new MainActivityTeachingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_teaching_info is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/main_activity_teaching_video_0".equals(tag)) {
          return new MainActivityTeachingVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_teaching_video is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/main_activity_tweet_tool_0".equals(tag)) {
          return new MainActivityTweetToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_tweet_tool is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/main_activity_upload_log_0".equals(tag)) {
          return new MainActivityUploadLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_upload_log is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/main_activity_user_0".equals(tag)) {
          return new MainActivityUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_user is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/main_activity_video_extract_0".equals(tag)) {
          return new MainActivityVideoExtractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_video_extract is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/main_activity_video_extract_preview_0".equals(tag)) {
          return new MainActivityVideoExtractPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_video_extract_preview is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/main_activity_video_to_script_0".equals(tag)) {
          return new MainActivityVideoToScriptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_video_to_script is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/main_activity_video_to_script_result_0".equals(tag)) {
          return new MainActivityVideoToScriptResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_video_to_script_result is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/main_activity_wallet_detail_0".equals(tag)) {
          return new MainActivityWalletDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_wallet_detail is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/main_activity_withdraw_0".equals(tag)) {
          return new MainActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_withdraw is invalid. Received: " + tag);
      }
      // Id 100 is the only layout in this range without the main_activity_ prefix. Its tag still
      // follows the same "layout/<name>_0" form, and its class follows the same binding-class
      // naming.
      case 100: {
        if ("layout/main_ai_chat_message_item_0".equals(tag)) {
          return new MainAiChatMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_ai_chat_message_item is invalid. Received: " + tag);
      }
    }
    // Only ids that match no case get here, such as 0, negative values or anything outside
    // 51..100. A null result therefore means this method does not handle the id. A handled id with
    // a bad tag always throws instead.
    return null;
  }

}
