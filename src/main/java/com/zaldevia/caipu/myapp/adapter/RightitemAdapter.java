/*
 * Shows the name of one subcategory in each cell of the nested grids that RightAdapter builds.
 * Click handling is attached by RightAdapter, not here.
 */
package com.zaldevia.caipu.myapp.adapter;

import android.support.annotation.Nullable;

import com.zaldevia.caipu.R;
import com.zaldevia.caipu.myapp.bean.CaiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RightitemAdapter extends BaseQuickAdapter<CaiBean.RecordsetBean.NextlistBeanX.NextlistBean, BaseViewHolder> {
    public RightitemAdapter(int layoutResId, @Nullable List<CaiBean.RecordsetBean.NextlistBeanX.NextlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaiBean.RecordsetBean.NextlistBeanX.NextlistBean item) {
        // The row layout must contain tv_itemitem_right, because that is the only view written.
        helper.setText(R.id.tv_itemitem_right, item.getCatename());
    }
}
