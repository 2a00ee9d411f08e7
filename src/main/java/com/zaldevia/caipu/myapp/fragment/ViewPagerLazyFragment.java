package com.zaldevia.caipu.myapp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the pager pages: onFirstUserVisible() runs once, the first time the page is shown to the
 * user with its view created. FragmentPagerAdapter marks the current page with
 * setUserVisibleHint(true), at times before the view exists; off-screen pages wait until shown.
 */
public class ViewPagerLazyFragment extends Fragment {

    private boolean firstVisibleDone;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        if (getView() != null && getUserVisibleHint() && !firstVisibleDone) {
            firstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    public void onFirstUserVisible() {
    }
}
