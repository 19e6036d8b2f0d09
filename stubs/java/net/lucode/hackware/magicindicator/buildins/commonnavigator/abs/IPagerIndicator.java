// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): a view drawn
// over the titles that marks the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    void onTabSelected(View tab);
}
