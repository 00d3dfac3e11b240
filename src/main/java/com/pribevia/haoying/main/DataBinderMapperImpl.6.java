package com.pribevia.haoying.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.databinding.MainItemReportTypeBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemRoleSettingBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemShortDramaBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemShortVideoPromoteAppBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemStoryBookBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemTransBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemVideoRecreateSubtitleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemVideoToScriptSubtitleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemWalletRecordBindingImpl;
import com.pribevia.haoying.main.databinding.MainLayoutItemAiPicMagicTagBindingImpl;
import com.pribevia.haoying.main.databinding.MainLayoutTitlebarBindingImpl;
import com.pribevia.haoying.main.databinding.MimeDlgCustomerServiceQrcodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(212);

  private static class LayoutIdHolder {
    /**
     * As a nested holder, this map is built only when getLayoutId first touches it, not when the
     * mapper class loads.
     */
    static final HashMap<String, Integer> layoutIdByName = new HashMap<>(212);
  }

  /**
   * Keys run 0..22 with no gaps, matching the capacity of 23; index 0 is "_all".
   */
  private static class BindingKeys {
    static final SparseArray<String> idToName = new SparseArray<>(23);
    static {
      idToName.put(0, "_all");
      idToName.put(1, "account");
      idToName.put(2, "app");
      idToName.put(3, "bean");
      idToName.put(4, "book");
      idToName.put(5, "contentStr");
      idToName.put(6, "curSelectedItem");
      idToName.put(7, "dialog");
      idToName.put(8, "drama");
      idToName.put(9, "imgUrl");
      idToName.put(10, "info");
      idToName.put(11, "item");
      idToName.put(12, "keyword");
      idToName.put(13, "leftBtnStr");
      idToName.put(14, "makeModel");
      idToName.put(15, "message");
      idToName.put(16, "model");
      idToName.put(17, "platform");
      idToName.put(18, "promotion");
      idToName.put(19, "rightBtnStr");
      idToName.put(20, "titleStr");
      idToName.put(21, "videoUrl");
      idToName.put(22, "vm");
    }
  }

  /**
   * Handles internal ids 201 to 212. The tag must equal the exact "layout/<name>_0" string for
   * that id, or an IllegalArgumentException is thrown.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch (internalId) {
      case 201: {
        // Calling equals on the literal lets a tag of any type, including a non-String, fail the
        // match instead of throwing a cast error.
        if ("layout/main_item_report_type_0".equals(tag)) {
          return new MainItemReportTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_report_type is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/main_item_role_setting_0".equals(tag)) {
          return new MainItemRoleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_role_setting is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/main_item_short_drama_0".equals(tag)) {
          return new MainItemShortDramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_short_drama is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/main_item_short_video_promote_app_0".equals(tag)) {
          return new MainItemShortVideoPromoteAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_short_video_promote_app is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/main_item_story_book_0".equals(tag)) {
          return new MainItemStoryBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_story_book is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/main_item_trans_0".equals(tag)) {
          return new MainItemTransBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_trans is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/main_item_video_recreate_subtitle_0".equals(tag)) {
          return new MainItemVideoRecreateSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_video_recreate_subtitle is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/main_item_video_to_script_subtitle_0".equals(tag)) {
          return new MainItemVideoToScriptSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_video_to_script_subtitle is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/main_item_wallet_record_0".equals(tag)) {
          return new MainItemWalletRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_wallet_record is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/main_layout_item_ai_pic_magic_tag_0".equals(tag)) {
          return new MainLayoutItemAiPicMagicTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_layout_item_ai_pic_magic_tag is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/main_layout_titlebar_0".equals(tag)) {
          return new MainLayoutTitlebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_layout_titlebar is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/mime_dlg_customer_service_qrcode_0".equals(tag)) {
          return new MimeDlgCustomerServiceQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mime_dlg_customer_service_qrcode is invalid. Received: " + tag);
      }
    }
    // Ids in this group with no case fall through to null rather than throwing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a layout id it doesn't hold, so 0 means the layout is
    // unknown to this mapper and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view without a tag fails here, before any group is picked or any layout name compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, one lookup method per group
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Null or empty arrays return null. Only views[0]'s tag is checked, and even a known layout
   * still returns null once its tag passes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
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
    // A null tag returns 0, the same value as an unknown name, so callers can treat 0 uniformly as
    // not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..22 return null from the SparseArray.
    String tmpVal = BindingKeys.idToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 19 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.account.DataBinderMapperImpl());
    result.add(new com.calvirix.ai_music.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    result.add(new com.calvirix.digital_human.DataBinderMapperImpl());
    result.add(new com.calvirix.editor.DataBinderMapperImpl());
    result.add(new com.calvirix.high_burning_cutting.DataBinderMapperImpl());
    result.add(new com.calvirix.imagetransvideo.DataBinderMapperImpl());
    result.add(new com.calvirix.link_download.DataBinderMapperImpl());
    result.add(new com.calvirix.original_assistant.DataBinderMapperImpl());
    result.add(new com.calvirix.panda_anim.DataBinderMapperImpl());
    result.add(new com.calvirix.product_publish.DataBinderMapperImpl());
    result.add(new com.calvirix.transfer_file.DataBinderMapperImpl());
    result.add(new com.calvirix.ui.DataBinderMapperImpl());
    result.add(new com.calvirix.video_commentary.DataBinderMapperImpl());
    result.add(new com.calvirix.video_player.DataBinderMapperImpl());
    result.add(new com.calvirix.video_recreation.DataBinderMapperImpl());
    return result;
  }
}
