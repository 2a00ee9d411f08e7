/*
 * Binds each food-list entry of a detail record to one list row, writing its name and amount into
 * two text views. The caller supplies the row layout, which must contain both views.
 */
package com.zaldevia.caipu.myapp.adapter;

import android.support.annotation.Nullable;

import com.zaldevia.caipu.R;
import com.zaldevia.caipu.myapp.bean.DetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetailscAdapter extends BaseQuickAdapter<DetailBean.RecordBean.FoodListBean, BaseViewHolder> {
    public DetailscAdapter(int layoutResId, @Nullable List<DetailBean.RecordBean.FoodListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailBean.RecordBean.FoodListBean item) {
        // The amount is shown exactly as stored, with no unit or formatting added.
        helper.setText(R.id.tv_itemsc_name, item.getFoodname()).setText(R.id.tv_itemsc_weight, item.getAmount());
    }
}
