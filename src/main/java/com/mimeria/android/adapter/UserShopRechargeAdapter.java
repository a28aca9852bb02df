/*
 * Lists shop recharge records, each with a formatted amount, a confirmation time and a result
 * label.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.PriceUtil;
import com.mimeria.android.vo.ShopUserRechargeVo;

import java.util.List;

/**
 * 店铺充值
 */
public class UserShopRechargeAdapter extends BaseRecyclerAdapter<ShopUserRechargeVo> {

    public UserShopRechargeAdapter(Context context, List<ShopUserRechargeVo> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_user_shop_recharge;
    }


    /**
     * The amount goes through PriceUtil behind a yuan sign. The status label has only two
     * outcomes: order status 301 shows success and every other value shows failure.
     */
    @Override
    public void bindData(RecyclerViewHolder holder, int position, ShopUserRechargeVo item) {

        // 充值金额
        holder.setText(R.id.rechargeAmount, "¥" + PriceUtil.formatPrice(item.getRechargeAmount()));

        // 时间
        holder.setText(R.id.confirmTime, item.getConfirmTime());

        // 支付状态
        if (item.getOrderStatus() == 301) {
            holder.setText(R.id.orderStatus, "充值成功");
        } else {
            holder.setText(R.id.orderStatus, "充值失败");
        }


    }
}
