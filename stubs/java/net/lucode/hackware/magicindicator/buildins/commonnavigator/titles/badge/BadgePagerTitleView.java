// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): a title view
// with a badge view laid out by the x/y rules; the badge goes on selection when auto-cancel is on.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView inner;
    private View badge;
    private BadgeRule xRule, yRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView view) {
        if (inner != null) removeView((View) inner);
        inner = view;
        if (view != null) addView((View) view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBadgeView(View view) {
        if (badge != null) removeView(badge);
        badge = view;
        if (view != null) addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setXBadgeRule(BadgeRule rule) {
        xRule = rule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule rule) {
        yRule = rule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancel) {
        autoCancelBadge = autoCancel;
    }

    public void onSelected(int index, int totalCount) {
        if (inner != null) inner.onSelected(index, totalCount);
        if (autoCancelBadge) setBadgeView(null);
    }

    public void onDeselected(int index, int totalCount) {
        if (inner != null) inner.onDeselected(index, totalCount);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badge == null || inner == null) return;
        int w = getWidth(), h = getHeight(), textW = w, textH = h;
        if (inner instanceof TextView) {
            TextView text = (TextView) inner;
            textW = (int) text.getPaint().measureText(text.getText().toString());
            textH = (int) (text.getPaint().descent() - text.getPaint().ascent());
        }
        // Anchors are picked by ordinal from {content right, content top}, so width 100 and text
        // 40 give x 70. Because this stub has only these two anchors, CONTENT_TOP on the x rule
        // yields a y value, whereas the real view has more anchors.
        int[] anchors = {(w + textW) / 2, (h - textH) / 2};
        int x = xRule == null ? anchors[0] : anchors[xRule.anchor.ordinal()] + xRule.offset;
        int y = yRule == null ? anchors[1] : anchors[yRule.anchor.ordinal()] + yRule.offset;
        badge.layout(x, y, x + badge.getMeasuredWidth(), y + badge.getMeasuredHeight());
    }
}
