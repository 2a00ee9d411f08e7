/*
 * Stand-in for Banner 1.4's Transformer (not served here), written from this app's calls: the
 * page animations that Banner.setBannerAnimation takes.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /**
     * Pages turn as the faces of a cube seen from inside, each about its edge shared with the next.
     */
    public static final ViewPager.PageTransformer CubeIn = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(position > 0 ? 0 : page.getWidth());
            page.setPivotY(page.getHeight() * 0.5f);
            page.setRotationY(-90f * Math.max(-1, Math.min(1, position)));
        }
    };
}
