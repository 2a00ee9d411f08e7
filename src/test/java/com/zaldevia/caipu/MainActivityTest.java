/*
 * Checks MainActivity's bottom bar and how it swaps fragments in fl_content. The bar has four
 * labelled items and starts on the recommend tab. Each other item shows a CaixiFragment with its
 * own leftnum, and a tab once made is reused. shownTab() also asserts that at most one fragment in
 * fl_content is visible. The recreate test checks that after a configuration change the fragments
 * in fl_content still number two and only the first tab shows.
 */
package com.zaldevia.caipu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldevia.caipu.myapp.activity.MainActivity;
import com.zaldevia.caipu.myapp.fragment.CaixiFragment;
import com.zaldevia.caipu.myapp.fragment.TuijianFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewGroup bar;

    @Before
    public void setUp() throws Exception {
        TestApp.useApi();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        bar = activity.findViewById(R.id.bbl);
    }

    @Test
    public void startsWithFourBarItemsAndTheRecommendTab() {
        String[] words = {"推荐", "菜系", "食材", "功效"};
        assertEquals(4, bar.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(words[i], ((TextView) bar.getChildAt(i)).getText().toString());
        }
        assertTrue(shownTab() instanceof TuijianFragment);
    }

    @Test
    public void barItemsShowTheirTabsAndKeepThem() {
        Fragment home = shownTab();
        // Expected leftnum for items 1, 2 and 3, in bar order.
        int[] leftnum = {2, 4, 3};
        Fragment[] tabs = new Fragment[4];
        for (int i = 1; i <= 3; i++) {
            tabs[i] = select(i);
            assertTrue(tabs[i] instanceof CaixiFragment);
            assertEquals(leftnum[i - 1], tabs[i].getArguments().getInt("leftnum"));
        }
        // assertSame checks that returning to an item gives back the very instance made before,
        // not a new one.
        assertSame(home, select(0));
        assertSame(tabs[1], select(1));
    }

    @Test
    public void aRecreatedActivityShowsOneTab() {
        select(2);
        // recreate() destroys and rebuilds the activity with saved state, as a configuration
        // change does.
        activity = controller.recreate().get();
        assertTrue(shownTab() instanceof TuijianFragment);
        // Before recreation fl_content held the home tab and item 2's tab. A count of two
        // afterwards means the restored fragments were reused rather than added again.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.fl_content).count());
    }

    private Fragment select(int item) {
        bar.getChildAt(item).performClick();
        // performClick only queues the fragment transaction, and idling the main looper commits
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return shownTab();
    }

    private Fragment shownTab() {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Hidden tabs stay attached, so visibility picks the shown tab. A second visible
            // fragment fails the test.
            if (fragment.getId() == R.id.fl_content && fragment.isVisible()) {
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
