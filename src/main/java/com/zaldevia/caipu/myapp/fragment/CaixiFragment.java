/*
 * Shows a two-pane category browser: the left list holds top-level categories and the right list
 * holds every second-level group of all categories, flattened in category order. initData fetches
 * the category tree, fills recordset and rightlist, rebuilds both adapters and then applies the
 * selection passed in arguments. Tapping a left item scrolls the right list to the first group
 * whose parentId matches that category's id. User scrolling on the right moves the left selection
 * the other way. Tapping a right group or one of its items opens FenleiActivity with that group's
 * name, its sub-list and the start index.
 */
package com.zaldevia.caipu.myapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevia.caipu.R;
import com.zaldevia.caipu.lalala.http.HttpUtil;
import com.zaldevia.caipu.lalala.http.ReqCallback;
import com.zaldevia.caipu.lalala.utils.GsonUtil;
import com.zaldevia.caipu.myapp.activity.FenleiActivity;
import com.zaldevia.caipu.myapp.activity.MainActivity;
import com.zaldevia.caipu.myapp.adapter.LeftAdapter;
import com.zaldevia.caipu.myapp.adapter.RightAdapter;
import com.zaldevia.caipu.myapp.bean.CaiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 菜系fragment
 */

public class CaixiFragment extends Fragment {

    MainActivity activity;
    RecyclerView rcl_left;
    RecyclerView rcl_right;
    /**
     * Top-level categories. The fetch replaces this list with a new object, so the adapters are
     * built again after it arrives.
     */
    List<CaiBean.RecordsetBean> recordset = new ArrayList<>();
    /**
     * Index of the selected left item, read from the `leftnum` argument and handed to each new
     * LeftAdapter to mark the selection.
     */
    int Leftnum;
    LeftAdapter leftAdapter;
    RightAdapter rightAdapter;
    /**
     * Groups of all categories in category order; each group's parentId links it back to a
     * recordset id.
     */
    ArrayList<CaiBean.RecordsetBean.NextlistBeanX> rightlist = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.caixi_fragment, container, false);
        activity = (MainActivity) getActivity();
        // The views and empty adapters must exist before initData, because its callback rebuilds
        // and scrolls them.
        initView(inflate);
        initData();
        return inflate;
    }

    private void initView(View inflate) {
        rcl_left = inflate.findViewById(R.id.rcl_left);
        rcl_right = inflate.findViewById(R.id.rcl_right);
        // Without arguments Leftnum stays 0, so the first category is selected once data arrives.
        if(getArguments() != null){
            Leftnum = getArguments().getInt("leftnum");
        }
        initLeftAdapter();
        initRightAdapter();
    }

    private void initLeftAdapter() {
        // LeftAdapter takes the selection index at construction, so every change of Leftnum builds
        // a new adapter to redraw the highlight.
        leftAdapter = new LeftAdapter(R.layout.item_left, recordset , Leftnum);
        rcl_left.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rcl_left.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                doleftclick(position);
            }
        });
    }

    private void doleftclick(int position) {

        Leftnum = position;
        initLeftAdapter();
        if (position != RecyclerView.NO_POSITION) {
            rcl_left.scrollToPosition(position);
            LinearLayoutManager mLayoutManager =
                    (LinearLayoutManager) rcl_left.getLayoutManager();
            // An offset of 0 puts the item at the top of the list rather than just bringing it
            // into view.
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }

        if(rightlist.size()>0&&rightlist != null) {
            // Linear search for the first group of the tapped category. With categories A and B
            // and rightlist [A1, A2, B1], tapping position 1 takes B's id and stops at i = 2, so
            // B1 moves to the top.
            String id = recordset.get(position).getId();
            for (int i = 0; i < rightlist.size(); i++) {
                String parentId = rightlist.get(i).getParentId();
                if (parentId.equals(id)&&i != RecyclerView.NO_POSITION) {
                    rcl_right.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) rcl_right.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }else{
            return;
        }
    }

    private void initRightAdapter() {
        rightAdapter = new RightAdapter(R.layout.item_right, rightlist);
        rcl_right.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rcl_right.setAdapter(rightAdapter);
        rightAdapter.setRightListener(new RightAdapter.RightListener() {
            @Override
            public void rightclick(int waipos, int lipos) {
                //跳转到activity
                Intent intent = new Intent(activity, FenleiActivity.class);
                intent.putExtra("title",rightAdapter.getData().get(waipos).getCatename());
                // The group's sub-list goes as a Serializable extra, and `clickpos` carries the
                // index of the tapped item inside it. `waipos` indexes the group in the adapter
                // data.
                intent.putExtra("titlelist",(Serializable) rightAdapter.getData().get(waipos).getNextlist());
                intent.putExtra("clickpos",lipos);
                startActivity(intent);
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到activity
                Intent intent = new Intent(activity, FenleiActivity.class);
                intent.putExtra("title",rightAdapter.getData().get(position).getCatename());
                intent.putExtra("titlelist",(Serializable) rightAdapter.getData().get(position).getNextlist());
                // A tap on the group itself, rather than on one of its items, starts at index 0.
                intent.putExtra("clickpos",0);
                startActivity(intent);
            }
        });

        // Keeps the left selection in step with the category of the first visible right item while
        // the user scrolls. The programmatic scrolls in doleftclick come while idle and are left
        // alone, so a tapped category stays selected even when its groups can't reach the top.
        rcl_right.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                System.out.println("leftnum-------scroll------------");
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    // The first visible position is used as an index into rightlist to find the
                    // parent category.
                    String id = rightlist.get(firstVisibleItemPosition).getParentId();
                    // The loop does not break, so the last category whose id matches sets Leftnum
                    // and the left scroll.
                    for(int i =0;i<recordset.size();i++){
                        if(id.equals(recordset.get(i).getId())){
                            Leftnum = i;
                            initLeftAdapter();
                            if (Leftnum != RecyclerView.NO_POSITION) {
                                rcl_left.scrollToPosition(Leftnum);
                                LinearLayoutManager mLayoutManager =
                                        (LinearLayoutManager) rcl_left.getLayoutManager();
                                mLayoutManager.scrollToPositionWithOffset(Leftnum, 0);
                            }
                        }
                    }
                }
            }
        });
    }

    private void initData() {
        String url = "http://api.yunxiapi.com/recipe-getCategoryList.html";
        HttpUtil.doGet(activity, url, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                // The response text is parsed into CaiBean. rightlist is cleared before refilling,
                // so a repeated fetch does not duplicate groups.
                CaiBean caiBean = GsonUtil.GsonToBean(result.toString(),CaiBean.class);
                recordset = caiBean.getRecordset();
                rightlist.clear();
                for(int i = 0;i<recordset.size();i++){
                    List<CaiBean.RecordsetBean.NextlistBeanX> nextlist = recordset.get(i).getNextlist();
                    for(int j = 0;j<nextlist.size();j++){
                        rightlist.add(nextlist.get(j));
                    }
                }
                // Both adapters are rebuilt because recordset now refers to the new list.
                // doleftclick then applies the argument selection: for example, a `leftnum` of 2
                // highlights the third category and brings its first group to the top.
                initLeftAdapter();
                initRightAdapter();
                doleftclick(Leftnum);
            }

            @Override
            public void onReqFail(String errormsg) {

            }
        });
    }
}
