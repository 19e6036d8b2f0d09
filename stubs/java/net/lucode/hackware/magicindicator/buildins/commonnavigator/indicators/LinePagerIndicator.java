// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): a coloured line
// under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;
    private View tab;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used, where the real indicator blends its colours by page
        // position.
        paint.setColor(colors[0]);
        invalidate();
    }

    public void onTabSelected(View tab) {
        this.tab = tab;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tab != null) canvas.drawRect(tab.getLeft(), getHeight() - lineHeight, tab.getRight(), getHeight(), paint);
    }
}
