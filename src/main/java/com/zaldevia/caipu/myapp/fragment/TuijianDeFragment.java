/*
 * Displays one tag's recipes in a paged RecyclerView and starts loading from onFirstUserVisible,
 * the hook inherited from ViewPagerLazyFragment. getAllinfo requests page `page` of ten items for
 * tagid, then replaces or appends the adapter data and advances page after each success. A short
 * page ends paging. A failed first page shows a tappable empty view that retries, and a failed
 * later page marks load-more as failed. Tapping a row opens DetailActivity with the recipe id.
 */
package com.zaldevia.caipu.myapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevia.caipu.R;
import com.zaldevia.caipu.lalala.http.HttpUtil;
import com.zaldevia.caipu.lalala.http.ReqCallback;
import com.zaldevia.caipu.lalala.utils.GsonUtil;
import com.zaldevia.caipu.myapp.activity.DetailActivity;
import com.zaldevia.caipu.myapp.adapter.TuijianAdapter;
import com.zaldevia.caipu.myapp.bean.TuijianBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 推荐的小fragment
 */

public class TuijianDeFragment extends ViewPagerLazyFragment {

    Activity activity;
    RecyclerView rcl_tuijian;
    List<TuijianBean.RecordsetBean> recordset = new ArrayList<>();
    TuijianAdapter tuijianAdapter;
    /**
     * Next page to request. It starts at 1 and is reset to 1 by initData and by the retry tap.
     */
    int page = 1;
    /**
     * Tag filter from the `tagid` argument; it stays empty when no arguments are set.
     */
    String tagid = "";
    View emptyview;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.tuijiande_fragment, container, false);
        activity = getActivity();
        initView(inflate);
        return inflate;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        initData();
    }

    private void initView(View inflate) {
        rcl_tuijian = inflate.findViewById(R.id.rcl_tuijian);
        // Inflated once without a parent so that the same view can serve as the adapter's empty
        // view after a failed first load.
        emptyview = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
        initAdapter();
    }

    private void initAdapter() {
        tuijianAdapter = new TuijianAdapter(R.layout.item_tuijian, recordset);
        rcl_tuijian.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rcl_tuijian.setAdapter(tuijianAdapter);
        //分页加载
        tuijianAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the current value of page, which the last success has already advanced.
                getAllinfo();
            }
        },rcl_tuijian);

        tuijianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               //跳转到详情
                Intent intent = new Intent(activity, DetailActivity.class);
                // String concatenation turns the id into a String extra whatever its type.
                intent.putExtra("id",""+tuijianAdapter.getData().get(position).getId());
                startActivity(intent);

            }
        });
    }

    private void initData() {
        if(getArguments() != null){
            tagid = getArguments().getString("tagid");
        }
        page = 1;
        getAllinfo();
    }

    private void getAllinfo() {
        // The page size of 10 matches the short-page threshold below.
        String url = "http://api.yunxiapi.com/recipe-getRecipeList.html?pageNo="+page+"&pageSize=10&tags_id="+tagid;
        HttpUtil.doGet(activity, url, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                TuijianBean tuijianBean = GsonUtil.GsonToBean(result.toString(),TuijianBean.class);
                recordset = tuijianBean.getRecordset();
                // The first page replaces any earlier rows and turns load-more back on for the
                // fresh list.
                if(page ==1){
                    tuijianAdapter.setNewData(recordset);
                    tuijianAdapter.setEnableLoadMore(true);
                }else{
                    tuijianAdapter.addData(recordset);
                }
                // A page with fewer than ten rows ends paging. For example, 7 rows calls
                // loadMoreEnd, while exactly 10 keeps paging and leaves the next request to return
                // the rest.
                if(recordset.size() <10){
                    tuijianAdapter.loadMoreEnd();
                }else{
                    tuijianAdapter.loadMoreComplete();
                }
                // page only advances on success, so a failed load-more asks for the same page
                // again.
                page ++;
            }

            @Override
            public void onReqFail(String errormsg) {
                // On a first-page failure the empty view becomes a retry button that restarts from
                // page 1.
                if(page ==1){
                    tuijianAdapter.setEnableLoadMore(true);
                    tuijianAdapter.removeAllHeaderView();
                    tuijianAdapter.setEmptyView(emptyview);
                    emptyview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            page = 1;
                            getAllinfo();
                        }
                    });
                }else{
                    if(tuijianAdapter !=null){
                        tuijianAdapter.loadMoreFail();
                    }
                }
            }
        });
    }
}
