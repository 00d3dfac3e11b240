// Stand-in for q.rorbin:VerticalTabLayout (jcenter only, no registry serves it): a vertical column of tabs
// filled from a TabAdapter, one selected at a time, with badge counts and selection listeners.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout column;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = 0;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        column.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext());
            tab.setTitle(adapter.getTitle(i));
            // Only the badge number is used. The badge's colours and size and the adapter's icon
            // are ignored here, unlike the library.
            if (adapter.getBadge(i) != null) tab.setBadge(adapter.getBadge(i).badgeNumber);
            if (adapter.getBackground(i) != 0) tab.setBackgroundResource(adapter.getBackground(i));
            tab.setOnClickListener(v -> setTabSelected(position, true));
            column.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // A kept selection past the new end moves to the last tab, so 5 with 3 tabs becomes 2. No
        // listener is told.
        selected = Math.min(selected, Math.max(0, adapter.getCount() - 1));
        refreshChecked();
    }

    public void setTabBadge(int index, int num) {
        if (index >= 0 && index < column.getChildCount()) ((TabView) column.getChildAt(index)).setBadge(num);
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void setTabSelected(int position, boolean notify) {
        if (position < 0 || position >= column.getChildCount()) return;
        boolean reselected = position == selected;
        selected = position;
        refreshChecked();
        if (!notify) return;
        TabView tab = (TabView) column.getChildAt(position);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (reselected) l.onTabReselected(tab, position);
            else l.onTabSelected(tab, position);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) listeners.add(listener);
    }

    private void refreshChecked() {
        for (int i = 0; i < column.getChildCount(); i++) ((TabView) column.getChildAt(i)).setChecked(i == selected);
    }
}
