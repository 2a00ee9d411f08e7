/*
 * Builds the recommendation screen: an image carousel of four bundled banners above a ViewPager of
 * four TuijianDeFragment pages, with a tab strip bound to the pager. onCreateView runs initView to
 * find the views before initData uses them. initData starts the carousel, creates one page per
 * title with its own tagid argument, and then builds the indicator from the same title list.
 * Because of this, tabs and pages line up by index.
 */
package com.zaldevia.caipu.myapp.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevia.caipu.R;
import com.zaldevia.caipu.lalala.utils.GlideImageLoader;
import com.zaldevia.caipu.myapp.activity.MainActivity;
import com.zaldevia.caipu.myapp.adapter.MyVpFragAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 推荐的fragment
 */

public class TuijianFragment extends Fragment {

    MainActivity activity;
    Banner banner_tuijian;
    MagicIndicator indicator_tuijian;
    ViewPager vp_tuijian;
    /**
     * Pages in title order; the list is cleared before refilling, so a repeated call does not add
     * duplicates.
     */
    List<Fragment> fragmentlist = new ArrayList<>();
    View inflate;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.tuijian_fragment, container, false);
        activity = (MainActivity) getActivity();
        initView(inflate);
        initData();
        return inflate;
    }

    private void initView(View inflate) {
        banner_tuijian = inflate.findViewById(R.id.banner_tuijian);
        indicator_tuijian = inflate.findViewById(R.id.indicator_tuijian);
        vp_tuijian = inflate.findViewById(R.id.vp_tuijian);
    }

    private void initData() {
        startLunbo();

        // The title order fixes the page order and the tag mapping: index 0 gets the first tag id
        // below, index 1 the second, and so on. A fifth title would get a page without arguments,
        // so its tagid would stay empty.
        List<String> titlelist = Arrays.asList("早餐","午餐","晚餐","夜宵");
        //添加viewpager页面
        addVPlist(titlelist);
        initIndicator(titlelist);
    }

    private void addVPlist(List<String> titlelist) {
        fragmentlist.clear();
        for(int i = 0; i<titlelist.size();i++){
            TuijianDeFragment tuijianDeFragment = new TuijianDeFragment();
            // Each index gets its own tag id string, which the page reads as `tagid` when it first
            // loads.
            if(i == 0){
                Bundle bundle = new Bundle();
                bundle.putString("tagid","1936");
                tuijianDeFragment.setArguments(bundle);
            }else if(i ==1){
                Bundle bundle = new Bundle();
                bundle.putString("tagid","1937");
                tuijianDeFragment.setArguments(bundle);
            }else if(i ==2){
                Bundle bundle = new Bundle();
                bundle.putString("tagid","1938");
                tuijianDeFragment.setArguments(bundle);
            }else if(i ==3){
                Bundle bundle = new Bundle();
                bundle.putString("tagid","1939");
                tuijianDeFragment.setArguments(bundle);
            }
            fragmentlist.add(tuijianDeFragment);

        }
        // The pages are handed to the adapter together with the activity's fragment manager.
        MyVpFragAdapter myVpFragAdapter = new MyVpFragAdapter(activity.getSupportFragmentManager(),fragmentlist);
        vp_tuijian.setAdapter(myVpFragAdapter);
        // With four titles the limit is 3, so every page is kept once created and is not destroyed
        // when the user swipes away.
        vp_tuijian.setOffscreenPageLimit(titlelist.size()-1);

    }

    private void initIndicator(final List<String> titlelist) {
        indicator_tuijian.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        //设置自适应模式
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list by showing no tabs.
                return titlelist==null?0:titlelist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                //未选中时文字颜色
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#cccccc"));
                //选中时文字的颜色
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#6a6a6a"));
                //所在的标题文字
                colorTransitionPagerTitleView.setText(titlelist.get(index));
                // `index` is final, so each listener captures its own tab's position.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击标题时切换到对应页面
                        vp_tuijian.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //设置指示器的模式
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                //设置颜色
                indicator.setColors(Color.parseColor("#feae47"));
                return indicator;
            }
        });

        indicator_tuijian.setNavigator(commonNavigator);

        //viewpager绑定indicator
        ViewPagerHelper.bind(indicator_tuijian,vp_tuijian);

    }

    private void startLunbo() {
        // The banner hands each Integer resource id in the image list to this loader.
        banner_tuijian.setImageLoader(new GlideImageLoader());
        List<Integer> images =new ArrayList<>();
        images.add(R.drawable.banner1);
        images.add(R.drawable.banner2);
        images.add(R.drawable.banner3);
        images.add(R.drawable.banner4);
        // Loader, images and animation are all set before start, which begins the carousel from
        // them.
        banner_tuijian.setImages(images);
        //轮播动画效果
        banner_tuijian.setBannerAnimation(Transformer.CubeIn);
        //开始轮播
        banner_tuijian.start();
    }
}
