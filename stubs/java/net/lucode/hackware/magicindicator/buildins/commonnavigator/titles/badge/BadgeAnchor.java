// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): where a badge
// is placed: the right or top edge of the title's text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_RIGHT, CONTENT_TOP
}
