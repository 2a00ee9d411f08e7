/*
 * Stand-in for Banner 1.4's Banner (not served here), written from this app's calls: the images in
 * a pager, each loaded into an ImageView by the image loader; after start() it turns to the next
 * page by itself every few seconds, with the page animation set.
 */
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final long TURN_DELAY_MS = 3000;

    private final ViewPager mViewPager;
    private ImageLoader mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private ViewPager.PageTransformer mTransformer;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, TURN_DELAY_MS);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        mImages = images;
    }

    public void setBannerAnimation(ViewPager.PageTransformer transformer) {
        mTransformer = transformer;
    }

    public void start() {
        mViewPager.setPageTransformer(true, mTransformer);
        // This pager holds exactly one page per image, while the library's Banner adds an extra
        // page at each end so that it can loop.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                mImageLoader.displayImage(getContext(), mImages.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(mTurn);
        postDelayed(mTurn, TURN_DELAY_MS);
    }
}
