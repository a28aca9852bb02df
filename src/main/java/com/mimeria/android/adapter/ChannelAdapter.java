/*
 * Shows channels as rows: each bind loads the channel icon through ImageLoader and sets its name
 * as the caption.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.ChannelVo;

import java.util.List;

public class ChannelAdapter extends BaseRecyclerAdapter<ChannelVo> {
    public ChannelAdapter(Context context, List<ChannelVo> datas) {
        super(context, datas);
    }

    public void bindData(RecyclerViewHolder holder, int position, ChannelVo item) {
        // The icon URL is handed to ImageLoader together with the target image view.
        ImageLoader.loadImage(holder.itemView.getContext(), item.getIconUrl(), holder.getImageView(R.id.sub_item_image));
        holder.setText(R.id.sub_item_title, item.getName());
    }

    public int getItemLayoutId(int position) {
        return R.layout.layout_item_channel;
    }
}
