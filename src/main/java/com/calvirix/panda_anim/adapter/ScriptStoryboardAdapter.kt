/*
 * Renders storyboards as cards, each with a numbered title, a cover and a foldable nested list of
 * chat lines drawn by StoryboardChatAdapter. Tapping the fold arrow flips the item's showChat flag
 * and redraws only that card, and tapping the cover hands the storyboard to
 * replaceStoryBoardCallback. Role changes and chat taps in the nested lists are forwarded outward,
 * and roleProvider is passed down so every nested list reads the current roles.
 */
package com.calvirix.panda_anim.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.calvirix.panda_anim.R
import com.calvirix.panda_anim.bean.Chat
import com.calvirix.panda_anim.bean.ScriptRoleItem
import com.calvirix.panda_anim.bean.Storyboard
import com.calvirix.panda_anim.databinding.PandaAnimItemScriptStoryboardBinding
import com.calvirix.recyclerview.BaseQuickBindingAdapter
import java.util.Locale

class ScriptStoryboardAdapter(private val roleProvider: () -> List<ScriptRoleItem>) :
  BaseQuickBindingAdapter<Storyboard, PandaAnimItemScriptStoryboardBinding>(R.layout.panda_anim_item_script_storyboard) {

  init {
    addChildClickViewIds(R.id.aiText, R.id.folder, R.id.storyboardCover)
    setOnItemChildClickListener { adapter, view, position ->
      when (view.id) {
        R.id.folder -> {
          val item = getItem(position)
          // The flag lives on the item itself, so the folded state survives view recycling and
          // rebinding.
          item.showChat = !item.showChat
          notifyItemChanged(position)
        }

        R.id.storyboardCover -> {
          val storyboard = getItem(position)
          replaceStoryBoardCallback?.invoke(storyboard)
        }
      }
    }
  }

  var replaceStoryBoardCallback: ((Storyboard) -> Unit)? = null

  var subtitleRoleChangeListener: ((Chat, String) -> Unit)? = null

  var chatItemClickListener: ((Chat) -> Unit)? = null

  override fun nonNullConvert(
    position: Int, binding: PandaAnimItemScriptStoryboardBinding, item: Storyboard
  ) {
    // The number is one-based from the adapter position, so position 0 is labelled 1.
    binding.storyboardTitle.text = String.format(Locale.getDefault(), "分镜%d", position + 1)

    Glide.with(binding.storyboardCover).load(item.cover)
      .into(binding.storyboardCover)

    // The arrow stays unrotated while the chats show and is turned 180 degrees when folded.
    binding.folder.rotation = if (item.showChat) 0f else 180f

    // The two backgrounds alternate: positions 0, 2 and 4 use the first shape, and 1, 3 and 5 use
    // the second.
    val bgRes = if (position % 2 == 0) {
      R.drawable.panda_anim_shape_bg_storyboard_title_1
    } else {
      R.drawable.panda_anim_shape_bg_storyboard_title_2
    }
    binding.titleLayout.setBackgroundResource(bgRes)

    binding.chatList.visibility = if (item.showChat) View.VISIBLE else View.GONE
    val chatList = item.chatList;
    val adapter =
      (binding.chatList.adapter as? StoryboardChatAdapter) ?: StoryboardChatAdapter(roleProvider)
    adapter.setNewInstance(chatList)
    if (binding.chatList.adapter == null) {
      binding.chatList.adapter = adapter
    }
    // The listeners are reassigned on every bind, so a reused nested adapter reports through
    // whatever outer listeners are set at that moment.
    adapter.subtitleRoleChangeListener = { chat, oldRoleId ->
      subtitleRoleChangeListener?.invoke(chat, oldRoleId)
    }
    adapter.setOnItemClickListener { _, _, position ->
      chatItemClickListener?.invoke(adapter.getItem(position))
    }
  }

}
