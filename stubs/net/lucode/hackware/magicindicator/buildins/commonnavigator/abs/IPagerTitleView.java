/*
 * Stand-in for MagicIndicator's IPagerTitleView (not served here): a title view of the strip,
 * told how far it is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /**
     * 1 when its page is selected, 0 when not, and between the two while the pager scrolls.
     */
    void setSelectedFraction(float fraction);
}
