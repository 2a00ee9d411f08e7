/*
 * Drives MainActivity under Robolectric, with requests sent to the local RecipeApiStub. setUp
 * opens the second bottom-bar item, finds the CaixiFragment's left and right lists, and waits for
 * both to fill. One test checks that a left tap moves the right list and that dragging the right
 * list moves the left selection. The other opens FenleiActivity from a grid entry and from a group
 * row, then checks the title, tabs, starting page and first recipe.
 */
package com.zaldevia.caipu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldevia.caipu.myapp.activity.FenleiActivity;
import com.zaldevia.caipu.myapp.activity.MainActivity;
import com.zaldevia.caipu.myapp.fragment.CaixiFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The 菜系 tab (leftnum 2) and the second-level category screen that it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CaixiFragmentTest {

    private MainActivity main;
    private RecyclerView left;
    private RecyclerView right;

    @Before
    public void setUp() throws Exception {
        // Must run before the activity starts, since its first requests go out as soon as it is
        // created.
        TestApp.useApi();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        // Several fragments are attached. If none is a CaixiFragment, tab stays null and the
        // findViewById call below throws NullPointerException.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CaixiFragment) {
                tab = fragment.getView();
            }
        }
        left = tab.findViewById(R.id.rcl_left);
        right = tab.findViewById(R.id.rcl_right);
        // Waiting for the right list as well ensures its group rows are bound before the tests
        // read them.
        TestApp.waitUntil(() -> left.getChildCount() == 6 && right.getChildCount() > 0);
    }

    @Test
    public void leftSelectionAndRightGroupsFollowEachOther() throws Exception {
        // The tab opens with left row 2 selected and the right list at the matching group, which
        // fits the leftnum 2 that MainActivityTest expects for this bar item.
        assertSelected(2);
        assertEquals("八大菜系", groupTitle(right.getChildAt(0)));

        // A left tap scrolls the right list so the chosen group comes first. Idling runs that
        // scroll.
        left.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(0);
        assertEquals("家常菜", groupTitle(right.getChildAt(0)));

        // A finger drags the right list up until 养生 is its first group.
        long time = SystemClock.uptimeMillis();
        // Every event shares one down time and x stays 10. y falls 10 px per move down to -10000,
        // so the loop also ends if the group is never reached, and the assertion below then fails.
        right.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 0, 0));
        int y = 0;
        while (!"养生".equals(groupTitle(right.getChildAt(0))) && y > -10000) {
            y -= 10;
            right.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // CANCEL ends the drag without a fling, so the list rests where the last move left it.
        right.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("养生", groupTitle(right.getChildAt(0)));
        // Scrolling the right list by hand moves the left selection with it, here to row 3.
        assertSelected(3);

        left.getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 5 is the last of the six left rows.
        assertSelected(5);
    }

    @Test
    public void gridEntryAndGroupRowOpenTheGroupsScreen() throws Exception {
        // The grid of entries inside the first group row; child 1 is its second entry.
        RecyclerView grid = right.getChildAt(0).findViewById(R.id.rcl_item_right);
        grid.getChildAt(1).performClick();
        // Robolectric records the started Intent instead of launching it, so open() builds
        // FenleiActivity from that Intent.
        FenleiActivity fenlei = open(shadowOf(main).getNextStartedActivity());
        // The screen is titled by the group, has one tab per entry, and opens at the tapped
        // entry's index 1.
        assertEquals("八大菜系", fenlei.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("川菜", "粤菜", "鲁菜", "苏菜", "浙菜", "湘菜"),
                TestApp.texts(TestApp.tabs(fenlei.findViewById(R.id.indicator_fenlei))));
        assertEquals(1, ((ViewPager) fenlei.findViewById(R.id.vp_fenlei)).getCurrentItem());
        // Page 1 is the current page, so its recipe list loads without any further tap.
        RecyclerView page = TestApp.recipeList(fenlei, R.id.vp_fenlei, 1);
        TestApp.waitUntil(() -> page.getChildCount() > 0);
        assertEquals("清蒸鲈鱼", TestApp.text(page.getChildAt(0), R.id.tv_item_tuijian_title));

        // Tapping the group row itself, rather than an entry, opens the same screen at page 0.
        right.getChildAt(1).performClick();
        fenlei = open(shadowOf(main).getNextStartedActivity());
        assertEquals("地方风味", fenlei.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("京味", "东北菜", "西北菜"),
                TestApp.texts(TestApp.tabs(fenlei.findViewById(R.id.indicator_fenlei))));
        assertEquals(0, ((ViewPager) fenlei.findViewById(R.id.vp_fenlei)).getCurrentItem());
    }

    private static FenleiActivity open(Intent intent) {
        return Robolectric.buildActivity(FenleiActivity.class, intent).setup().get();
    }

    /**
     * A selected row shows textred with a visible circle, and every other row shows textnor with
     * the circle GONE. Rows are matched by adapter position, so the check holds at any scroll
     * offset, but it covers only rows currently laid out.
     */
    private void assertSelected(int position) {
        for (int i = 0; i < left.getChildCount(); i++) {
            View row = left.getChildAt(i);
            boolean selected = left.getChildAdapterPosition(row) == position;
            int colour = main.getResources().getColor(selected ? R.color.textred : R.color.textnor);
            assertEquals(colour, ((TextView) row.findViewById(R.id.tv_left)).getCurrentTextColor());
            assertEquals(selected ? View.VISIBLE : View.GONE, row.findViewById(R.id.iv_left_circle).getVisibility());
        }
    }

    /**
     * The title of a right-list group row.
     */
    private static String groupTitle(View row) {
        return TestApp.text(row, R.id.tv_itemright_title);
    }
}
