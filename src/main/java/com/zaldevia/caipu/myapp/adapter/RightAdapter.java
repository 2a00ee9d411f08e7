/*
 * Binds each second-level category to a titled row that holds its own three-column grid of
 * subcategories, built with RightitemAdapter. A click on a grid cell is passed to the
 * RightListener as two indexes: the outer row and the cell inside it.
 */
package com.zaldevia.caipu.myapp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldevia.caipu.R;
import com.zaldevia.caipu.myapp.bean.CaiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RightAdapter extends BaseQuickAdapter<CaiBean.RecordsetBean.NextlistBeanX, BaseViewHolder> {
    /**
     * This must be set before any grid cell is clicked, because the click handler calls it without
     * checking for null.
     */
    private RightListener rightListener;

    public RightAdapter(int layoutResId, @Nullable List<CaiBean.RecordsetBean.NextlistBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaiBean.RecordsetBean.NextlistBeanX item) {
        helper.setText(R.id.tv_itemright_title, item.getCatename());
        List<CaiBean.RecordsetBean.NextlistBeanX.NextlistBean> nextlist = item.getNextlist();
        RecyclerView rcl_item_right = (RecyclerView) helper.getView(R.id.rcl_item_right);
        // A new inner adapter and layout manager are created on every bind. This way a recycled
        // row always shows the subcategories of the item now bound to it.
        RightitemAdapter rightitemAdapter = new RightitemAdapter(R.layout.item_item_right, nextlist);
        rcl_item_right.setLayoutManager(new GridLayoutManager(mContext, 3));
        rcl_item_right.setAdapter(rightitemAdapter);
        rightitemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer position is read when the click happens, not when the row is bound.
                // Clicking the third cell of the first row reports (0, 2).
                rightListener.rightclick(helper.getPosition(),position);
            }
        });
    }

    public void setRightListener(RightListener rightListener) {
        this.rightListener = rightListener;
    }

    public interface RightListener {
        void rightclick(int pos1,int pos2);
    }
}
