package com.zaldevia.caipu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldevia.caipu.myapp.adapter.MyVpFragAdapter;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import recipeapi.RecipeApiStub;

/**
 * Points the app at the recipe API stand-in through the JVM's HTTP proxy settings, runs the main
 * looper until the app gets somewhere, and reads what its screens show.
 */
public final class TestApp {

    private static int port;

    public static void useApi() throws IOException {
        if (port == 0) {
            port = RecipeApiStub.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /**
     * Points the proxy at a closed port, so that every request fails.
     */
    public static void apiUnreachable() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The recipe list of a tab page.
     */
    public static RecyclerView recipeList(Activity activity, int pagerId, int page) {
        ViewPager pager = activity.findViewById(pagerId);
        Fragment fragment = ((MyVpFragAdapter) pager.getAdapter()).getItem(page);
        return fragment.getView().findViewById(R.id.rcl_tuijian);
    }

    /**
     * How many recipes a recipe list holds.
     */
    public static int loaded(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * The tab titles under a view, in order.
     */
    public static List<ColorTransitionPagerTitleView> tabs(View view) {
        List<ColorTransitionPagerTitleView> tabs = new ArrayList<>();
        if (view instanceof ColorTransitionPagerTitleView) {
            tabs.add((ColorTransitionPagerTitleView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tabs.addAll(tabs(((ViewGroup) view).getChildAt(i)));
            }
        }
        return tabs;
    }

    /**
     * The text of the TextView with that id under a view.
     */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static List<String> texts(List<? extends TextView> views) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }
}
