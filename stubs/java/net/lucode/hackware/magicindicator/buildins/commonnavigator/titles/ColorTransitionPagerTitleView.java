// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): a tab title
// whose colour fades between the normal and the selected colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        fadeTo(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        fadeTo(mNormalColor);
    }

    private void fadeTo(int color) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), getCurrentTextColor(), color);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setTextColor((Integer) a.getAnimatedValue());
            }
        });
        animator.setDuration(200).start();
    }
}
