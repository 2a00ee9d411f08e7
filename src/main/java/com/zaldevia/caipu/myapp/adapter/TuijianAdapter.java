/*
 * Binds recommended entries to rows with a thumbnail, title, intro and creation time. The
 * thumbnail loads through GlideApp, with a placeholder shown until it arrives.
 */
package com.zaldevia.caipu.myapp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.zaldevia.caipu.R;
import com.zaldevia.caipu.myapp.bean.TuijianBean;
import com.zaldevia.caipu.myapp.customview.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TuijianAdapter extends BaseQuickAdapter<TuijianBean.RecordsetBean, BaseViewHolder> {

    public TuijianAdapter(int layoutResId, @Nullable List<TuijianBean.RecordsetBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuijianBean.RecordsetBean item) {
        GlideApp.with(mContext).load(item.getThumb()).placeholder(R.drawable.zhanwei).into((ImageView) helper.getView(R.id.iv_item_tuijian));
        // Every "<br />" tag is removed from the intro, so the text appears as one run. The title
        // and the time are shown unchanged.
        helper.setText(R.id.tv_item_tuijian_title, item.getTitle())
                .setText(R.id.tv_item_tuijian_content, item.getSintro().replace("<br />",""))
                .setText(R.id.tv_item_tuijian_time, item.getCreated());

    }
}
