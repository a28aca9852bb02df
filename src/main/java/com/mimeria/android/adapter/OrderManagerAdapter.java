/*
 * Renders orders as cards, each with its order number, amount paid, status text and a nested list
 * of the order's goods. bindData builds a fresh OrderListChildAdapter for each card and makes a
 * tap on any goods row open OrderDetailActivity for that order. It then picks the action button's
 * label and visibility from the numeric order status.
 */
package com.mimeria.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.order.OrderDetailActivity;
import com.mimeria.android.utils.PriceUtil;
import com.mimeria.android.vo.OrderVo;

import java.util.List;

public class OrderManagerAdapter extends BaseRecyclerAdapter<OrderVo> {
    private OnItemClickListener mOnItemClickListener;

    public OrderManagerAdapter(Context context, List<OrderVo> list) {
        super(context, list);
    }

    @Override public int getItemLayoutId(int position) {
        return R.layout.mimeria_item_order_manager;
    }

    @Override public void bindData(final RecyclerViewHolder holder, int position, final OrderVo item) {

        holder.setOnClickListener(R.id.order_status_action);

        TextView order_status_action = holder.getTextView(R.id.order_status_action);
        TextView order_status = holder.getTextView(R.id.order_status);
        RelativeLayout root = (RelativeLayout) holder.getView(R.id.root);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);


        if (position==0){
            Log.e("==========------", "bindData:_______________ "+  item.getOrderStatus());
        }


        holder.setText(R.id.order_sn, "订单编号：" + item.getOrderSn());
        holder.setText(R.id.actual_price, "实付: ¥" + PriceUtil.formatPrice(String.valueOf(item.getActualPrice())));
        // A new layout manager and child adapter are set on every bind, because a recycled card
        // may now show a different order's goods.
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        OrderListChildAdapter adapter = new OrderListChildAdapter(holder.itemView.getContext(), item.getGoodsList());
        // The listener captures this bind's item and holder, so a tap opens the detail page of the
        // order on this card. It passes the order id and whether the order may be commented on;
        // the tapped row and its data are not used. The card's context is cast to Activity, so it
        // must be one.
        adapter.setOnItemClickListener(new com.android.lib.base.adaptor.OnItemClickListener() {
            @Override public void onItemClick(View clickedView, int clickPosition, Object data) {
                Router.newIntent((Activity) holder.itemView.getContext()).to(OrderDetailActivity.class)
                        .putInt("orderId", item.getId())
                        .putBoolean("isComment", item.getHandleOption().isComment())
                        .launch();
            }
        });
        recyclerView.setAdapter(adapter);


        //0、601待付款 300已发货 301已收货(待评论)
        if (item.getOrderStatus()==0||601==item.getOrderStatus()){
            order_status_action.setText("去付款");
            order_status_action.setVisibility(View.VISIBLE);
        }else if (101==item.getOrderStatus()){
            order_status_action.setText("删除");
            order_status_action.setVisibility(View.VISIBLE);
        }else if (201==item.getOrderStatus()){
            order_status_action.setVisibility(View.GONE);
        }else if (300==item.getOrderStatus()){
            order_status.setText("待收货");
            order_status_action.setVisibility(View.GONE);
        }else if (301==item.getOrderStatus()&&item.getHandleOption().isComment()){
            order_status_action.setText("去评价");
            order_status_action.setVisibility(View.VISIBLE);
        }else {
            order_status_action.setVisibility(View.GONE);
        }

        order_status.setText(item.getOrderStatusText());
    }

    public void setOnChildClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
