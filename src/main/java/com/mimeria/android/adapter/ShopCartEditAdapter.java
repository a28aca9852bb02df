/*
 * Shows shopping-cart rows in edit mode, where the user can tick rows, step each row's quantity
 * and delete every ticked row. Each bind reports to the refresh listener whether every row is
 * ticked. Toggling a tick flips the row's flag in mData and rebinds all rows, which reports that
 * state again. The quantity buttons change the number on screen and pass the new count, with the
 * row's ids, to the edit listener. deleteCartVo takes the ticked rows out of the data and sends
 * their product ids, joined by commas, to the delete listener. Both the edit and delete listeners
 * are called directly, so they must be set before the buttons are used or rows are deleted.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.CartVo;

import java.util.Iterator;
import java.util.List;

public class ShopCartEditAdapter extends BaseRecyclerAdapter<CartVo> {

    /**
     * 删除按钮事件
     */
    private OnDeleteClickListener mOnDeleteClickListener;
    /**
     * Receives the goods id, product id, new quantity and cart id each time a quantity button
     * changes a row's count.
     */
    private OnEditClickListener mOnEditClickListener;
    /**
     * 刷新事件
     */
    private OnRefreshListener mOnRefreshListener;

    public ShopCartEditAdapter(Context context, List<CartVo> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_shop_cart_edit;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, CartVo item) {
        holder.setOnClickListener(R.id.listPicUrl);

        // The select-all state is worked out again from the whole list on every bind. It is true
        // only if every item is selected. The first unselected item ends the scan with false, and
        // an empty list also gives false. For example, selected, selected, unselected gives false.
        if (mOnRefreshListener != null) {
            boolean isSelected = false;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isSelect()) {
                    isSelected = true;
                } else {
                    isSelected = false;
                    break;
                }
            }
            mOnRefreshListener.onRefresh(isSelected);
        }

        ImageLoader.loadImage(holder.itemView.getContext(), item.getListPicUrl(), holder.getImageView(R.id.listPicUrl));

        holder.setText(R.id.goods_name, item.getGoodsName());
        holder.setText(R.id.goodsSpecifitionNameValue, item.getGoodsSpecifitionNameValue());

        TextView tvPrice = holder.getTextView(R.id.tvPrice);
        UserManager.getInstance().showPrice(tvPrice, item.getRetailPrice(), item.getPrimaryPrice(), item.getSecondaryPrice(), true);
        holder.setText(R.id.has_select, "已选择: " + item.getGoodsSpecifitionNameValue());

        //选中/不选中
        RelativeLayout select_image_layout = (RelativeLayout) holder.getView(R.id.select_image_layout);
        // The click flips the flag on the stored item, not on the view, then rebinds every row so
        // the icons and the select-all report are redrawn.
        select_image_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mData.get(position).setSelect(!mData.get(position).isSelect());
                notifyDataSetChanged();
            }
        });

        ImageView select_image = holder.getImageView(R.id.select_image);
        // A selected item records its own adapter position and an unselected one records -1, so
        // the position kept on each CartVo is refreshed on every bind.
        if (mData.get(position).isSelect()) {
            mData.get(position).setShopCartPosition(position);
            select_image.setImageResource(R.mipmap.ic_btn_selected);
        } else {
            mData.get(position).setShopCartPosition(-1);
            select_image.setImageResource(R.mipmap.ic_btn_unselected);
        }

        final EditText shopCartNum = (EditText) holder.getView(R.id.shop_cart_num);
        // The buttons below read the count back from this field rather than from the item, so a
        // value the user typed is the base for the next step.
        shopCartNum.setText(item.getNumber() + "");

        final int goodsId = item.getGoodsId();
        final int shopCartId = item.getId();
        final int productId = item.getProductId();

        View actionMinus = holder.getView(R.id.action_minus);
        actionMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int goodsNum;
                // Empty text, text that is not a number, or a number outside int range makes the
                // click do nothing.
                try {
                    goodsNum = Integer.valueOf(shopCartNum.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // This button never takes the count below 1. At 1 the click is ignored; at 3 the
                // field shows 2 and 2 is reported.
                if (goodsNum > 1) {
                    goodsNum -= 1;

                    shopCartNum.setText(goodsNum + "");
                    mOnEditClickListener.onEditClick(goodsId, productId, goodsNum, shopCartId);
                }
            }
        });
        View actionAdd = holder.getView(R.id.action_add);
        actionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int goodsNum;
                try {
                    goodsNum = Integer.valueOf(shopCartNum.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Negative text is ignored. Otherwise the count goes up by one (0 becomes 1) and
                // the new count is reported.
                if (goodsNum >= 0) {
                    goodsNum += 1;

                    shopCartNum.setText(goodsNum + "");
                    mOnEditClickListener.onEditClick(goodsId, productId, goodsNum, shopCartId);
                }
            }
        });

    }

    /**
     * Walks the list that getAllDates returns and removes each selected item through the iterator,
     * so the list can shrink while it is walked; each removed item's product id is added with a
     * trailing comma. After the redraw the last comma is cut, so ids 5 and 9 give "5,9". If
     * nothing is selected, or getAllDates returns null, the delete listener is not called.
     */
    public synchronized void deleteCartVo() {
        String cartIds = "";
        StringBuffer sb = new StringBuffer();

        List<CartVo> allDates = getAllDates();

        if (allDates != null) {
            for (Iterator iterator = allDates.iterator(); iterator.hasNext(); ) {
                CartVo shopCartVo = (CartVo) iterator.next();
                if (shopCartVo.isSelect()) {
                    sb.append(shopCartVo.getProductId()).append(",");
                    iterator.remove();
                }
            }
            cartIds = sb.toString();

            notifyDataSetChanged();
        }

        if (cartIds.length() > 0) {
            cartIds = cartIds.substring(0, cartIds.length() - 1);

            mOnDeleteClickListener.onDeleteClick(cartIds);
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.mOnRefreshListener = onRefreshListener;
    }

    /**
     * 刷新监听事件
     */
    public interface OnRefreshListener {
        void onRefresh(boolean isSelected);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * 删除监听事件
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(String cartIds);
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.mOnEditClickListener = onEditClickListener;
    }

    public interface OnEditClickListener {
        void onEditClick(int goodsId, int productId, int goodsNum, int shopCartId);
    }

}
