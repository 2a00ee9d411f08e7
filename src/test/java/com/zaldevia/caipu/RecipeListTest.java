/*
 * Runs the recommend tab's first recipe list against the local RecipeApiStub, and makes requests
 * fail by pointing the proxy at a closed port. The tests cover paging in tens until a shorter page
 * ends the list, the empty layout with tap-to-retry when the first page fails, and a failed
 * load-more followed by a retry. During that retry a row's picture changes from the zhanwei
 * placeholder to a decoded bitmap. footer() reads the list's last child when it is a TextView,
 * which is where the load-more and empty states show their text.
 */
package com.zaldevia.caipu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevia.caipu.myapp.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The first recipe list page of the recommend tab (tag 1936, 12 recipes in the stand-in's data).
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeListTest {

    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestApp.useApi();
    }

    /**
     * Kept out of setUp because one test must make the API unreachable before the first request
     * goes out.
     */
    private void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = TestApp.recipeList(activity, R.id.vp_tuijian, 0);
    }

    @Test
    public void showsPagesOfTenUntilAShorterOne() throws Exception {
        start();
        // Waits for both the adapter data and a laid-out row, since data arrives before the
        // RecyclerView lays it out.
        TestApp.waitUntil(() -> loaded() == 10 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("小米南瓜粥", TestApp.text(row, R.id.tv_item_tuijian_title));
        assertEquals("小米南瓜粥，做法简单。家里常做的一道早餐。", TestApp.text(row, R.id.tv_item_tuijian_content));
        assertEquals("2026-11-01", TestApp.text(row, R.id.tv_item_tuijian_time));

        // Reaching the end of the first ten triggers load-more, and the second page brings 2 more,
        // making 12.
        list.scrollToPosition(10);
        TestApp.waitUntil(() -> loaded() == 12);
        list.scrollToPosition(12);
        // A page shorter than ten ends paging, so the footer shows its no-more text and no third
        // load adds rows.
        TestApp.waitUntil(() -> "没有更多了".equals(footer()));
        assertEquals(12, loaded());
    }

    @Test
    public void failedFirstPageShowsEmptyLayoutAndATapLoadsIt() throws Exception {
        TestApp.apiUnreachable();
        start();
        TestApp.waitUntil(() -> "没有加载到内容，点击重试".equals(footer()));
        TestApp.useApi();
        // While the empty layout is shown it is child 0, and tapping it retries the first page.
        list.getChildAt(0).performClick();
        TestApp.waitUntil(() -> loaded() == 10);
    }

    @Test
    public void rowPictureShowsPlaceholderThenTheServedPicture() throws Exception {
        start();
        TestApp.waitUntil(() -> loaded() == 10 && list.getChildCount() > 0);
        // Only later requests fail, since the first page is already loaded.
        TestApp.apiUnreachable();
        list.scrollToPosition(10);
        TestApp.waitUntil(() -> "加载失败，点击重试".equals(footer()));
        // The last child is the failed-load footer, so the child before it is the lowest recipe
        // row on screen. Its picture shows the placeholder because its image request went through
        // the closed proxy too.
        ImageView picture = list.getChildAt(list.getChildCount() - 2).findViewById(R.id.iv_item_tuijian);
        assertEquals(R.drawable.zhanwei, shadowOf(picture.getDrawable()).getCreatedFromResId());

        TestApp.useApi();
        list.getChildAt(list.getChildCount() - 1).performClick();
        // getCreatedFromResId is -1 once the drawable no longer comes from a resource, meaning the
        // served picture has replaced the placeholder.
        TestApp.waitUntil(() -> loaded() == 12 && shadowOf(picture.getDrawable()).getCreatedFromResId() == -1);
        // Glide centre-crops the served picture to the ImageView's 100dp x 80dp.
        assertEquals(100, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        assertNotEquals(R.drawable.zhanwei, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    private int loaded() {
        return TestApp.loaded(list);
    }

    private String footer() {
        View last = list.getChildAt(list.getChildCount() - 1);
        // Recipe rows are not TextViews, so a last child that is not the footer reads as null.
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }
}
