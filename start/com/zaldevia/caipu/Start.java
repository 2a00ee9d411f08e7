package com.zaldevia.caipu;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldevia.caipu.myapp.activity.MainActivity;
import com.zaldevia.caipu.myapp.bean.TuijianBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, not a test: does the Android host's part under Robolectric. It points the
 * app at the recipe API stand-in, launches MainActivity, runs the main looper until the first
 * recipe page has arrived, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        TestApp.useApi();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = TestApp.recipeList(activity, R.id.vp_tuijian, 0);
        TestApp.waitUntil(() -> list.getChildCount() > 0);

        List<TextView> bar = new ArrayList<>();
        ViewGroup bbl = activity.findViewById(R.id.bbl);
        for (int i = 0; i < bbl.getChildCount(); i++) {
            bar.add((TextView) bbl.getChildAt(i));
        }
        System.out.println("Bottom bar: " + TestApp.texts(bar));
        System.out.println("Tabs: " + TestApp.texts(TestApp.tabs(activity.findViewById(R.id.indicator_tuijian))));
        System.out.println("Recipes:");
        for (Object recipe : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            System.out.println("  " + ((TuijianBean.RecordsetBean) recipe).getTitle());
        }
    }
}
