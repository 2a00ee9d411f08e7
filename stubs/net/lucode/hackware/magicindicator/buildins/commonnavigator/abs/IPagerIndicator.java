/*
 * Stand-in for MagicIndicator's IPagerIndicator (not served here): drawn over the title row,
 * told where the pager stands.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {

    void onPageScrolled(ViewGroup titles, int position, float positionOffset);
}
