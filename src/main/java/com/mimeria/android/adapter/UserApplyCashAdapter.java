/*
 * Lists a user's cash withdrawal requests, each with its amount, creation time and a status badge.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.android.lib.utils.AppUtils;
import com.mimeria.android.R;
import com.mimeria.android.vo.UserApplyCashResult;

import java.util.List;

/**
 * 用户提现记录
 */
public class UserApplyCashAdapter extends BaseRecyclerAdapter<UserApplyCashResult.UserApplyCashVo> {

    public UserApplyCashAdapter(Context context, List<UserApplyCashResult.UserApplyCashVo> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_user_apply_cash;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, UserApplyCashResult.UserApplyCashVo item) {

        // The amount and the creation time are turned into text by plain concatenation, with no
        // formatting.
        holder.setText(R.id.applyAmout_tv, "¥" + item.getApplyAmout());
        holder.setText(R.id.createTime_tv, item.getCreateTime() + "");

        TextView tvStatus = holder.getTextView(R.id.applyStatus_tv);

        // Status 0 shows as in progress, with white text on the red badge. Status 1 shows as
        // succeeded and 2 as failed, both in grey. Any other value leaves the badge as the layout
        // or the recycled row left it.
        switch (item.getApplyStatus()) {
            case 0:
                tvStatus.setText("提现中");
                tvStatus.setTextColor(AppUtils.getSystemColor(holder.itemView.getContext(), R.color.white));
                tvStatus.setBackgroundResource(R.drawable.shape_radius_5dp_color_ff5449);
                break;
            case 1:
                tvStatus.setText("提现成功");
                tvStatus.setTextColor(AppUtils.getSystemColor(holder.itemView.getContext(), R.color.color_7b7b7b));
                tvStatus.setBackgroundResource(R.drawable.shape_radius_5dp_color_e6e6e6);
                break;
            case 2:
                tvStatus.setText("提现失败");
                tvStatus.setTextColor(AppUtils.getSystemColor(holder.itemView.getContext(), R.color.color_7b7b7b));
                tvStatus.setBackgroundResource(R.drawable.shape_radius_5dp_color_e6e6e6);
                break;
        }

    }
}
