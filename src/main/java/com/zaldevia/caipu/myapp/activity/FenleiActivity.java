/*
 * Shows a row of sub-category tabs over a pager, built entirely from intent extras with no network
 * request. The "titlelist" extra supplies the sub-categories, "title" the heading and "clickpos"
 * the tab to open on. Each sub-category gets a TuijianDeFragment with its tags id as "tagid". The
 * indicator tabs come from the same list, so tab i pages to fragment i. The starting tab is
 * selected only after the indicator is bound, so the highlight follows it.
 */
package com.zaldevia.caipu.myapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zaldevia.caipu.R;
import com.zaldevia.caipu.lalala.base.BaseActivity;
import com.zaldevia.caipu.myapp.adapter.MyVpFragAdapter;
import com.zaldevia.caipu.myapp.bean.CaiBean;
import com.zaldevia.caipu.myapp.fragment.TuijianDeFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/*
* 二级分类页面
* */
public class FenleiActivity extends BaseActivity {

    MagicIndicator indicator_fenlei;
    ViewPager vp_fenlei;
    /**
     * The tab to open on, taken from the "clickpos" extra; it defaults to 0 when the extra is
     * absent.
     */
    int clickpos = 0;
    List<Fragment> fragmentlist = new ArrayList<>();
    @Override
    public String setTitle() {
        // The fixed title is empty; initData passes the intent's title to setTiele instead.
        return "";
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_fenlei
                ;
    }

    @Override
    public void initView() {
        indicator_fenlei = findViewById(R.id.indicator_fenlei);
        vp_fenlei = findViewById(R.id.vp_fenlei);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // This cast holds only if the launcher put a serializable List of NextlistBean under
        // "titlelist". Because the cast is unchecked, the element type is not verified here.
        List<CaiBean.RecordsetBean.NextlistBeanX.NextlistBean> nextlist = (List<CaiBean.RecordsetBean.NextlistBeanX.NextlistBean>) intent.getSerializableExtra("titlelist");
        String title = intent.getStringExtra("title");
        clickpos = intent.getIntExtra("clickpos",0);
        setTiele(title);

        // The pages must exist before initIndicator runs, since it ends by moving the pager to
        // clickpos.
        addVPlist(nextlist);
        initIndicator(nextlist);

    }


    /**
     * One fragment per entry, cleared first so pages never stack. The offscreen limit is one below
     * the count so every page stays alive; for example, six entries give 5.
     */
    private void addVPlist(List<CaiBean.RecordsetBean.NextlistBeanX.NextlistBean> nextlist) {
        fragmentlist.clear();
        for (int i = 0; i < nextlist.size(); i++) {
            TuijianDeFragment tuijianDeFragment = new TuijianDeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tagid",nextlist.get(i).getTags_id());
            tuijianDeFragment.setArguments(bundle);
            fragmentlist.add(tuijianDeFragment);
        }

        MyVpFragAdapter myVpFragAdapter = new MyVpFragAdapter(getSupportFragmentManager(),fragmentlist);
        vp_fenlei.setAdapter(myVpFragAdapter);
        vp_fenlei.setOffscreenPageLimit(nextlist.size()-1);
    }

    private void initIndicator(final List<CaiBean.RecordsetBean.NextlistBeanX.NextlistBean> nextlist) {
        indicator_fenlei.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs here.
                return nextlist ==null?0:nextlist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#cccccc"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#6a6a6a"));
                colorTransitionPagerTitleView.setText(nextlist.get(index).getCatename());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tab index and page index line up because both come from nextlist in the
                        // same order.
                        vp_fenlei.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#feae47"));
                return indicator;
            }
        });
        indicator_fenlei.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection to the indicator, which is what lets the
        // jump below move the highlight.
        ViewPagerHelper.bind(indicator_fenlei,vp_fenlei);

        // Selecting after the bind means the indicator receives the change. A clickpos of 2 opens
        // the third sub-category, and a value past the last page is clamped by ViewPager to the
        // last one.
        vp_fenlei.setCurrentItem(clickpos);
    }


}
