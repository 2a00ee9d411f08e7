package com.zaldevia.caipu.lalala.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens with an action bar: sets the layout from intiLayout(), shows setTitle() as
 * the title, then calls initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        setTiele(setTitle());
        initView();
        initData();
    }

    public abstract String setTitle();

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();

    /**
     * Changes the action bar's title, for a title known only after the screen is built.
     */
    public void setTiele(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
