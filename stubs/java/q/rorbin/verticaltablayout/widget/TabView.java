// Stand-in for VerticalTabLayout's TabView: one tab showing its TabTitle, styled by selection.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Draws the title only, while the library's tab view can also show an icon and a badge.
 */
public class TabView extends TextView {
    private ITabView.TabTitle title = new ITabView.TabTitle();

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(pad / 2, pad, pad / 2, pad);
    }

    public void setTitle(ITabView.TabTitle title) {
        if (title != null) this.title = title;
        setText(this.title.content);
        setChecked(isSelected());
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, checked ? title.textSizeSel : title.textSize);
        setTextColor(checked ? title.colorSelected : title.colorNormal);
    }
}
