// Stand-in for q.rorbin:VerticalTabLayout (jcenter only, no registry serves it): one tab, its title with the badge count.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class TabView extends TextView {
    private ITabView.TabTitle title;
    private int badge;

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public void setTitle(ITabView.TabTitle title) {
        this.title = title;
        setTextSize(title.textSize);
        render();
    }

    public void setBadge(int number) {
        badge = number;
        render();
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        render();
    }

    private void render() {
        if (title == null) return;
        setTextColor(isSelected() ? title.colorSelected : title.colorNormal);
        // The badge appears as a count in brackets, not as a bubble.
        setText(badge > 0 ? title.content + " (" + badge + ")" : title.content);
    }
}
