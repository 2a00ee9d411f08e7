/*
 * Runs MainActivity under Robolectric after TestApp.useApi() and checks the recommendation screen.
 * The banner must hold four pages and turn to the next by itself after three seconds of
 * main-looper time. The four meal tabs select pages of recipe lists that load only once shown: 10
 * recipes on the first page, and 2 on the second after its tab is clicked.
 */
package com.zaldevia.caipu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.youth.banner.Banner;
import com.zaldevia.caipu.myapp.activity.MainActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuijianFragmentTest {

    @Test
    public void bannerTurnsByItselfAndTabsSelectLazyPages() throws Exception {
        TestApp.useApi();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Banner's first child is the pager that the Banner adds in its constructor.
        ViewPager banner = (ViewPager) ((Banner) activity.findViewById(R.id.banner_tuijian)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        TestApp.waitUntil(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds of idle time run the banner's turn once, moving it from page 0 to page 1.
        assertEquals(1, banner.getCurrentItem());

        List<ColorTransitionPagerTitleView> tabs = TestApp.tabs(activity.findViewById(R.id.indicator_tuijian));
        assertEquals(Arrays.asList("早餐", "午餐", "晚餐", "夜宵"), TestApp.texts(tabs));
        assertEquals(Color.parseColor("#6a6a6a"), tabs.get(0).getCurrentTextColor());
        RecyclerView breakfast = TestApp.recipeList(activity, R.id.vp_tuijian, 0);
        RecyclerView lunch = TestApp.recipeList(activity, R.id.vp_tuijian, 1);
        TestApp.waitUntil(() -> TestApp.loaded(breakfast) == 10);
        // The lunch page's list already exists but has loaded nothing while breakfast is the
        // selected page.
        assertEquals(0, TestApp.loaded(lunch));
        tabs.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_tuijian)).getCurrentItem());
        assertEquals(Color.parseColor("#6a6a6a"), tabs.get(1).getCurrentTextColor());
        // #6a6a6a is the selected colour and #cccccc the normal one, so after the click the two
        // tabs have swapped colours.
        assertEquals(Color.parseColor("#cccccc"), tabs.get(0).getCurrentTextColor());
        TestApp.waitUntil(() -> TestApp.loaded(lunch) == 2);
    }
}
