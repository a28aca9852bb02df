/*
 * Lists promotion earnings records, showing the promoted user's nickname, the time, and the amount
 * as a positive figure.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.PriceUtil;
import com.mimeria.android.vo.UserPromotBenefitsVo;

import java.util.List;

/**
 * 推广收益明细
 */
public class UserPromotBenefitsAdapter extends BaseRecyclerAdapter<UserPromotBenefitsVo> {

    public UserPromotBenefitsAdapter(Context context, List<UserPromotBenefitsVo> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_user_promot_benefits;
    }


    /**
     * The amount is formatted by PriceUtil and given a plus sign. The nickname and time are shown
     * as stored.
     */
    @Override
    public void bindData(RecyclerViewHolder holder, int position, UserPromotBenefitsVo item) {

        // 昵称
        holder.setText(R.id.promotNickName, item.getPromotNickName());

        // 时间
        holder.setText(R.id.addTime, item.getAddTime());

        // 金额
        holder.setText(R.id.amount, "+" + PriceUtil.formatPrice(item.getAmount()));

    }
}
