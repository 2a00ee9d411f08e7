/*
 * Shows one recipe fetched by its id. initView binds the layout's widgets, then initData requests
 * the record over HTTP and, in the success callback, fills the header image, text fields, two
 * vertical lists and a tabbed pager. The record's category list drives both the pager (one
 * TuijianDeFragment per category, carrying that category's tags id) and the indicator tabs above
 * it, so tab i and page i refer to the same category. A failed request only shows a toast, leaving
 * the layout's default content in place.
 */
package com.zaldevia.caipu.myapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldevia.caipu.R;
import com.zaldevia.caipu.lalala.base.BaseActivity;
import com.zaldevia.caipu.lalala.http.HttpUtil;
import com.zaldevia.caipu.lalala.http.ReqCallback;
import com.zaldevia.caipu.lalala.utils.GsonUtil;
import com.zaldevia.caipu.myapp.adapter.DetailscAdapter;
import com.zaldevia.caipu.myapp.adapter.DetailzfAdapter;
import com.zaldevia.caipu.myapp.adapter.MyVpFragAdapter;
import com.zaldevia.caipu.myapp.bean.DetailBean;
import com.zaldevia.caipu.myapp.customview.GlideApp;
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

import org.json.JSONException;

public class DetailActivity extends BaseActivity {

    ImageView iv_detail_bg;
    TextView tv_detail_time,tv_detail_make,tv_detail_per,tv_detail_content,tv_detail_xiaotieshi;//烹饪/制作时间，份数，常规描述，小贴示
    RecyclerView rcl_detail_shicai,rcl_detail_zuofa;
    MagicIndicator indicator_detail;
    ViewPager vp_detail;

    /**
     * Both start empty. id is read from the launching intent's "id" extra in initData, and url is
     * rebuilt from it there.
     */
    String id = "",url = "";
    /**
     * Pages for vp_detail. addVPlist clears and refills this list, and the pager adapter is built
     * on this same list.
     */
    List<Fragment> fragmentlist = new ArrayList<>();

    @Override
    public String setTitle() {
        return "详情";
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {
        iv_detail_bg = findViewById(R.id.iv_detail_bg);
        tv_detail_time = findViewById(R.id.tv_detail_time);
        tv_detail_make= findViewById(R.id.tv_detail_make);
        tv_detail_per = findViewById(R.id.tv_detail_per);
        tv_detail_content = findViewById(R.id.tv_detail_content);
        rcl_detail_shicai= findViewById(R.id.rcl_detail_shicai);
        rcl_detail_zuofa = findViewById(R.id.rcl_detail_zuofa);
        tv_detail_xiaotieshi = findViewById(R.id.tv_detail_xiaotieshi);
        indicator_detail = findViewById(R.id.indicator_detail);
        vp_detail = findViewById(R.id.vp_detail);
    }



    @Override
    public void initData() {
        // The id is appended unencoded as the request URL's id query parameter.
        id = getIntent().getStringExtra("id");
        url = "http://api.yunxiapi.com/recipe-getRecipeDetail.html?id="+id;
        // Everything that depends on the record is done inside onReqSuccess rather than after this
        // call.
        HttpUtil.doGet(this, url, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
              // The response is turned into text with toString and parsed by GsonUtil into
              // DetailBean; the recipe data sits under its record.
              DetailBean detailBean = GsonUtil.GsonToBean(result.toString(),DetailBean.class);

              DetailBean.RecordBean record = detailBean.getRecord();
              String title = record.getTitle();
                String thumb = record.getThumb();
                String zb_datetime = record.getZb_datetime();
                String zz_datetime = record.getZz_datetime();
                String yc_number = record.getYc_number();
                String sintro = record.getSintro();
                List<DetailBean.RecordBean.FoodListBean> foodList = record.getFoodList();
                List<DetailBean.RecordBean.StepListBean> stepList = record.getStepList(); //制作过程
                String stips = record.getStips();


                List<DetailBean.RecordBean.CatListBean> catList = record.getCatList();

                // The fetched recipe title is passed to setTiele, in place of the fixed title from
                // setTitle.
                setTiele(title);
                // Glide shows the placeholder drawable until the thumbnail arrives.
                GlideApp.with(DetailActivity.this).load(thumb).placeholder(R.drawable.zhanwei).into(iv_detail_bg);


                tv_detail_time.setText(zb_datetime);
                tv_detail_make.setText(zz_datetime);
                tv_detail_per.setText(yc_number);
                // Literal "<br />" tags are removed because setText shows markup as plain
                // characters.
                tv_detail_content.setText(sintro.replace("<br />",""));
                //原料列表
                DetailscAdapter detailscAdapter = new DetailscAdapter(R.layout.item_detail_shicai,foodList);
                // Both lists scroll vertically and are not reversed; each adapter gets its row
                // layout and the list it renders.
                rcl_detail_shicai.setLayoutManager(new LinearLayoutManager(DetailActivity.this,RecyclerView.VERTICAL,false));
                rcl_detail_shicai.setAdapter(detailscAdapter);
                //制作过程
                DetailzfAdapter detailzfAdapter = new DetailzfAdapter(R.layout.item_detail_zuofa,stepList);
                rcl_detail_zuofa.setLayoutManager(new LinearLayoutManager(DetailActivity.this,RecyclerView.VERTICAL,false));
                rcl_detail_zuofa.setAdapter(detailzfAdapter);

                tv_detail_xiaotieshi.setText(stips);
                //填充 VP 数据List
                addVPlist(catList);
                //初始化　指示器Indicator
                initIndicator(catList);
            }

            @Override
            public void onReqFail(String errormsg) {
                Toast.makeText(DetailActivity.this, errormsg, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Builds one page per category in list order, each a new TuijianDeFragment whose arguments
     * hold that category's tags id under "tagid". Clearing first keeps a repeated call from
     * stacking pages from an earlier response. An offscreen limit of size minus one keeps every
     * page alive once created; for example, four categories give a limit of 3. With one or no
     * category the value falls below 1, and ViewPager raises it to its default of 1.
     */
    private void addVPlist(List<DetailBean.RecordBean.CatListBean> catList) {
        fragmentlist.clear();
        for (int i = 0; i < catList.size(); i++) {
            TuijianDeFragment tuijianDeFragment = new TuijianDeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tagid",catList.get(i).getTags_id());
            tuijianDeFragment.setArguments(bundle);
            fragmentlist.add(tuijianDeFragment);
        }

        MyVpFragAdapter myVpFragAdapter = new MyVpFragAdapter(getSupportFragmentManager(),fragmentlist);
        vp_detail.setAdapter(myVpFragAdapter);
        vp_detail.setOffscreenPageLimit(catList.size()-1);
    }

    /**
     * Builds scrollable tabs, one per category, titled with the category names. It binds them to
     * vp_detail so swiping and tapping stay in step.
     */
    private void initIndicator(final List<DetailBean.RecordBean.CatListBean> catList) {
        indicator_detail.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, each tab keeps its natural width and the bar scrolls instead of
        // spreading tabs evenly across the screen.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs here.
                return catList ==null?0:catList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Titles fade between the light normal grey and the darker selected grey as the
                // pager scrolls between pages.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#cccccc"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#6a6a6a"));
                colorTransitionPagerTitleView.setText(catList.get(index).getCatename());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping tab index moves the pager to page index. These match because
                        // addVPlist built the pages from the same list in the same order.
                        vp_detail.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline spans the title's content width rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#feae47"));
                return indicator;
            }
        });
        indicator_detail.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, so the highlight
        // tracks the current page.
        ViewPagerHelper.bind(indicator_detail,vp_detail);

    }
}
