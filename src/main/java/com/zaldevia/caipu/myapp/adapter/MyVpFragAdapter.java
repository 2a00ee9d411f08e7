/*
 * Stores the caller's list without copying it, so getItem and getCount read that list as it stands
 * at each call.
 */
package com.zaldevia.caipu.myapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter of the tab pages: one page per fragment in the list.
 */
public class MyVpFragAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentlist;

    public MyVpFragAdapter(FragmentManager fm, List<Fragment> fragmentlist) {
        super(fm);
        this.fragmentlist = fragmentlist;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragmentlist.get(position);
    }

    @Override
    public int getCount() {
        return fragmentlist.size();
    }
}
