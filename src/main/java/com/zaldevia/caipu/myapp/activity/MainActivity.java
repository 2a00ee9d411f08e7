/*
 * Hosts four bottom-bar tabs in one container and swaps them by hiding and showing fragments
 * rather than replacing them, so each tab keeps its state while another is visible. Tab 0 is a
 * TuijianFragment; tabs 1 to 3 are CaixiFragment instances that differ only in the "leftnum"
 * argument they are created with. onCreate sets the layout and wires the bottom bar's selection to
 * changeFragment. It then recovers any tabs the fragment manager restored and shows tab 0.
 */
package com.zaldevia.caipu.myapp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.zaldevia.caipu.R;
import com.zaldevia.caipu.myapp.fragment.CaixiFragment;
import com.zaldevia.caipu.myapp.fragment.TuijianFragment;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;

public class MainActivity extends AppCompatActivity {

    private FrameLayout mFlContent;
    public BottomBarLayout mBottomBarLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action bar is hidden only when the theme provides one, since getSupportActionBar
        // returns null otherwise.
        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        // The layout must be set before initView, because its findViewById calls look up views in
        // this layout.
        setContentView(R.layout.activity_main);
        initView();
        initData();
    }

    private void initView() {
        mFlContent = findViewById(R.id.fl_content);
        mBottomBarLayout = findViewById(R.id.bbl);
        initListener();
    }


    public void initData(){
       // After a recreation the fragment manager has restored the tabs; they are found by tag.
       FragmentManager manager = getSupportFragmentManager();
       tuijianFragment = (TuijianFragment) manager.findFragmentByTag("0");
       caixiFragment = (CaixiFragment) manager.findFragmentByTag("1");
       shicaiFragment = (CaixiFragment) manager.findFragmentByTag("2");
       gongxiaoFragment = (CaixiFragment) manager.findFragmentByTag("3");
       // Shows tab 0 at start by calling changeFragment directly rather than through the bottom
       // bar.
       changeFragment(0);
    }


    private void initListener() {
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                changeFragment(currentPosition);

            }
        });
    }

    /**
     * Both startup and the bottom-bar listener reach initFragment through here.
     */
    private void changeFragment(int currentPosition) {
        initFragment(currentPosition);
    }

    TuijianFragment tuijianFragment;
    /**
     * One instance per tab, created on its first selection, added under its position as tag and
     * kept for the life of the activity.
     */
    CaixiFragment caixiFragment,shicaiFragment,gongxiaoFragment;

    /**
     * Each branch creates its tab's fragment on first use and adds it under a tag equal to its
     * position, so initData can find it after recreation. It then hides every existing tab and
     * shows the chosen one, all in a single committed transaction. Hide runs before show because
     * the just-created fragment is already assigned and gets hidden along with the rest; showing
     * it last leaves it visible. For example, first selecting position 2 adds shicaiFragment with
     * leftnum 4, hides it with the others, then shows it. A position outside 0 to 3 begins a
     * transaction but commits nothing.
     */
    private void initFragment(int currentPosition) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (currentPosition == 0){
            if (tuijianFragment==null){
                tuijianFragment = new TuijianFragment();
                transaction.add(R.id.fl_content,tuijianFragment,"0");
            }
            hideFragment(transaction);
            transaction.show(tuijianFragment);
            transaction.commit();

        }else if(currentPosition==1){
            if (caixiFragment==null){
                caixiFragment = new CaixiFragment();
                Bundle bundle = new Bundle();
                // The leftnum values are 2 for position 1, 4 for position 2 and 3 for position 3;
                // they are the only difference between the three CaixiFragment tabs.
                bundle.putInt("leftnum",2);
                caixiFragment.setArguments(bundle);
                transaction.add(R.id.fl_content,caixiFragment,"1");
            }
            hideFragment(transaction);
            transaction.show(caixiFragment);
            transaction.commit();

        }else if(currentPosition ==2){
            if (shicaiFragment==null){
                shicaiFragment = new CaixiFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("leftnum",4);
                shicaiFragment.setArguments(bundle);
                transaction.add(R.id.fl_content,shicaiFragment,"2");
            }
            hideFragment(transaction);
            transaction.show(shicaiFragment);
            transaction.commit();

        }else if(currentPosition ==3){
            if (gongxiaoFragment==null){
                gongxiaoFragment = new CaixiFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("leftnum",3);
                gongxiaoFragment.setArguments(bundle);
                transaction.add(R.id.fl_content,gongxiaoFragment,"3");
            }
            hideFragment(transaction);
            transaction.show(gongxiaoFragment);
            transaction.commit();

        }

    }
    /**
     * Hides every tab fragment created or restored so far. Null fields are skipped because those
     * tabs do not exist in the container yet.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (tuijianFragment!=null){
            transaction.hide(tuijianFragment);
        }
        if (caixiFragment!=null){
            transaction.hide(caixiFragment);
        }
        if (shicaiFragment!=null){
            transaction.hide(shicaiFragment);
        }
        if (gongxiaoFragment!=null){
            transaction.hide(gongxiaoFragment);
        }
    }



}
