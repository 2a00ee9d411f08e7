/*
 * Binds top-level categories to a side list and marks exactly one row, the one at index leftnum,
 * with a visible circle and the red text color. Every other row is drawn plain.
 */
package com.zaldevia.caipu.myapp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevia.caipu.R;
import com.zaldevia.caipu.myapp.bean.CaiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LeftAdapter extends BaseQuickAdapter<CaiBean.RecordsetBean, BaseViewHolder> {
    /**
     * Holds the index of the highlighted row, set in the constructor. A value outside the list
     * range, such as -1, leaves every row unhighlighted.
     */
    int leftnum;
    public LeftAdapter(int layoutResId, @Nullable List<CaiBean.RecordsetBean> data,int leftnum) {
        super(layoutResId, data);
        this.leftnum=leftnum;
    }

    @Override
    protected void convert(BaseViewHolder helper, CaiBean.RecordsetBean item) {
        helper.setText(R.id.tv_left, item.getCatename());
        ImageView iv_left_circle = (ImageView) helper.getView(R.id.iv_left_circle);
        TextView tv_left = (TextView) helper.getView(R.id.tv_left);
        // Both branches set the visibility and the color because rows are recycled. Without the
        // else branch, a reused view would keep the highlight from an earlier position.
        if (leftnum == helper.getPosition()) {
            iv_left_circle.setVisibility(View.VISIBLE);
            tv_left.setTextColor(mContext.getResources().getColor(R.color.textred));
        } else {
            iv_left_circle.setVisibility(View.GONE);
            tv_left.setTextColor(mContext.getResources().getColor(R.color.textnor));
        }
    }
}
