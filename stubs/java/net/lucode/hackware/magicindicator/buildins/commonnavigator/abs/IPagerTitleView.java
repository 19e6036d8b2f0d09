// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): a tab title
// view told when it is selected or not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
