/*
 * Feeds a vertical tab layout with one tab per AiPicTemplateTag in the supplied list. The title
 * text comes from the tag's type and the badge number from its selected count. No tab has an icon,
 * and every background is opaque white. The adapter keeps the caller's list reference rather than
 * a copy, so later changes to that list show up in getCount and the per-position lookups.
 */
package com.pribevia.haoying.main.ui.dialog.magic_tag;

import com.pribevia.haoying.main.bean.AiPicTemplateTag;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.SimpleTabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class AIMagicTagMenuTabAdapter extends SimpleTabAdapter {

    List<AiPicTemplateTag> tags;

    public AIMagicTagMenuTabAdapter(List<AiPicTemplateTag> list) {
        tags = list;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        AiPicTemplateTag tag = tags.get(position);
        return new ITabView.TabTitle.Builder().setTextColor(0xFF89C9FD, 0xFF1E1E1E).setTextSize(14).setContent(tag.getType()).build();
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        // The badge is rebuilt from the tag's current selected count each time the layout asks for
        // it.
        return new ITabView.TabBadge.Builder().setBadgeTextColor(0xFF000000).setBackgroundColor(0xFFE1F7FD).setBadgeTextSize(10)
                .setShowShadow(false).setBadgeNumber(tags.get(position).getSelectedNum()).build();
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public int getBackground(int position) {
        return 0xFFFFFFFF;
    }
}
