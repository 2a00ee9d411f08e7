/*
 * Binds each cooking step of a detail record to a row showing its step number, its description
 * text and its image. The image is loaded asynchronously through GlideApp.
 */
package com.zaldevia.caipu.myapp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.zaldevia.caipu.R;
import com.zaldevia.caipu.myapp.bean.DetailBean;
import com.zaldevia.caipu.myapp.customview.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetailzfAdapter extends BaseQuickAdapter<DetailBean.RecordBean.StepListBean, BaseViewHolder> {
    public DetailzfAdapter(int layoutResId, @Nullable List<DetailBean.RecordBean.StepListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailBean.RecordBean.StepListBean item) {
        // The step number is the row position plus one, so the first row reads "1". Every "<br />"
        // tag is removed from the description rather than turned into a line break.
        helper.setText(R.id.tv_item_detailzf_num, "" + (helper.getPosition() + 1))
                .setText(R.id.tv_item_detailzf_des, item.getMsgdesc().replace("<br />", ""));
        // The placeholder drawable stays visible until the image finishes loading.
        GlideApp.with(mContext).load(item.getImages()).placeholder(R.drawable.zhanwei).into((ImageView) helper.getView(R.id.iv_item_detailzf));
    }
}
