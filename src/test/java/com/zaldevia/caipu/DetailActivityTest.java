/*
 * Opens recipe detail screens through Robolectric, with requests routed by TestApp.useApi to the
 * local RecipeApiStub. The first test taps the first recommended recipe and checks the Intent's id
 * extra. It then builds DetailActivity from that Intent and waits for each section to fill: title,
 * times, intro, tips, ingredient and step rows, category tabs and the first related list. The
 * second test starts with an id the server does not know and checks that the screen keeps its
 * initial state.
 */
package com.zaldevia.caipu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldevia.caipu.myapp.activity.DetailActivity;
import com.zaldevia.caipu.myapp.activity.MainActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.useApi();
    }

    @Test
    public void aTappedRecipeShowsItsDetail() throws Exception {
        // The main screen starts on the recommend tab, whose page 0 lists recipes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = TestApp.recipeList(main, R.id.vp_tuijian, 0);
        TestApp.waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Robolectric records the started Intent instead of launching it, so the test builds
        // DetailActivity from it by hand.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("101", intent.getStringExtra("id"));

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The title changes from its initial value only once the detail response is applied, so
        // this wait also marks the load as done.
        TestApp.waitUntil(() -> "小米南瓜粥".equals(detail.getSupportActionBar().getTitle()));
        assertEquals("10分钟", text(detail, R.id.tv_detail_time));
        assertEquals("15分钟", text(detail, R.id.tv_detail_make));
        assertEquals("2人份", text(detail, R.id.tv_detail_per));
        assertEquals("小米南瓜粥，做法简单。家里常做的一道早餐。", text(detail, R.id.tv_detail_content));
        assertEquals("小火慢熬更香。", text(detail, R.id.tv_detail_xiaotieshi));
        // Step rows can bind later than the text views, hence their own wait. The served recipe
        // has two steps and two ingredients.
        TestApp.waitUntil(() -> rows(detail, R.id.rcl_detail_zuofa) == 2);
        assertEquals(2, rows(detail, R.id.rcl_detail_shicai));
        View food = ((RecyclerView) detail.findViewById(R.id.rcl_detail_shicai)).getChildAt(1);
        // Row 1 is the second ingredient. Its name and amount sit in separate views and are joined
        // here with a space.
        assertEquals("南瓜 200克", TestApp.text(food, R.id.tv_itemsc_name) + " " + TestApp.text(food, R.id.tv_itemsc_weight));
        for (int i = 0; i < 2; i++) {
            View step = ((RecyclerView) detail.findViewById(R.id.rcl_detail_zuofa)).getChildAt(i);
            // Step numbers are 1-based: row i shows i + 1.
            assertEquals(String.valueOf(i + 1), TestApp.text(step, R.id.tv_item_detailzf_num));
            assertEquals(new String[]{"小米洗净，南瓜切块。", "同煮三十分钟至软糯。"}[i], TestApp.text(step, R.id.tv_item_detailzf_des));
        }
        assertEquals(Arrays.asList("早餐", "主食", "健脾"),
                TestApp.texts(TestApp.tabs(detail.findViewById(R.id.indicator_detail))));
        // Checks only that the first category's recipe list received data, not which recipes it
        // holds.
        TestApp.waitUntil(() -> TestApp.recipeList(detail, R.id.vp_detail, 0)
                .getAdapter().getItemCount() > 0);
    }

    @Test
    public void anUnknownIdLeavesTheDefaults() throws Exception {
        Intent intent = new Intent().putExtra("id", "999");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // With nothing arriving there is no event to wait for, so the looper is idled for a fixed
        // second to give any response time to be applied.
        long end = System.currentTimeMillis() + 1000;
        TestApp.waitUntil(() -> System.currentTimeMillis() > end);
        // Title, time text and pager adapter keep their state from before any response: the
        // initial title, an empty time and no adapter.
        assertEquals("详情", detail.getSupportActionBar().getTitle());
        assertEquals("", text(detail, R.id.tv_detail_time));
        assertNull(((ViewPager) detail.findViewById(R.id.vp_detail)).getAdapter());
    }

    private static int rows(DetailActivity detail, int listId) {
        return ((RecyclerView) detail.findViewById(listId)).getChildCount();
    }

    private static String text(DetailActivity detail, int id) {
        // Searches the whole window, since these views sit in the activity's own layout.
        return TestApp.text(detail.getWindow().getDecorView(), id);
    }
}
