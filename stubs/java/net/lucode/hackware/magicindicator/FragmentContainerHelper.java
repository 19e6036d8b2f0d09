// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): the helper
// for switching fragments without a ViewPager; callers only create it.
package net.lucode.hackware.magicindicator;

public class FragmentContainerHelper {
}
