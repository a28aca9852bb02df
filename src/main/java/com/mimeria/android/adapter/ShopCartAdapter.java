/*
 * A RecyclerView adapter for cart or order rows, each with an optional check mark. bindData
 * reports to the refresh listener whether every item is checked, then fills the picture, name,
 * price, spec text, count and, for goods type 3, a total line. goodsType picks the source: type 2
 * shows taltolPrice as the price, types 1, 2 and 3 show the constructor's guige as the spec, and
 * type 3 bases the total on taltolPrice. A tap on a row's select area passes that row's position
 * to the select listener.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.CartVo;

import java.text.NumberFormat;
import java.util.List;

/**
 * 描述：购物车
 */

public class ShopCartAdapter extends BaseRecyclerAdapter<CartVo> {

    private OnSelectListener mOnSelectListener;
    private OnRefreshListener mOnRefreshListener;
    private  boolean showSelect = true;
    private int goodsType;
    private String guige;
    private String taltolPrice;
    /**
     * This constructor leaves showSelect true and goodsType 0, so rows use each item's own price
     * and spec text.
     */
    public ShopCartAdapter(Context context, List<CartVo> list) {
        super(context, list);
        guige = guige;
    }
    /**
     * Callers that pass goodsType 2 or 3 must give a taltolPrice that parses as a number, because
     * bindData parses it.
     */
    public ShopCartAdapter(Context context, List<CartVo> list, boolean showSelect, int goodsType, String guige, String taltolPrice) {
        super(context, list);
        this.showSelect = showSelect;
        this.goodsType = goodsType;
        this.guige = guige;
        this.taltolPrice = taltolPrice;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, CartVo data) {
        // This runs on every bind, so the refresh listener is called once for each row drawn, not
        // once per data change.
        if (mOnRefreshListener != null) {
            // true only when the list is non-empty and every item is checked
            boolean isRefresh = mData.size() > 0;
            for(int i = 0 ; i < mData.size(); i++) {
                if(mData.get(i).getChecked() == 0) {
                    isRefresh = false;
                    break;
                }
            }
            mOnRefreshListener.onRefresh(isRefresh);
        }

        holder.setOnClickListener(R.id.listPicUrl);
        ImageLoader.loadImage(holder.itemView.getContext(), data.getListPicUrl(), holder.getImageView(R.id.listPicUrl));
        holder.setText(R.id.goodsName, data.getGoodsName());

        TextView tvPrice = holder.getTextView(R.id.tvPrice);
        if (goodsType == 2) {
            // With grouping off, 12345.5 is shown as "12345.5" rather than "12,345.5". A null or
            // non-numeric taltolPrice throws here.
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setGroupingUsed(false);
            String format = numberFormat.format(Double.valueOf(taltolPrice));
            holder.setText(R.id.tvPrice,format);
        } else {
            UserManager.getInstance().showPrice(tvPrice, data.getRetailPrice(), data.getPrimaryPrice(), data.getSecondaryPrice(), true);
        }
        Log.e(guige+"===============", "bindData:---------============ "+data.getGoodsSpecifitionNameValue());
        // These types show one spec string for every row, not the item's own spec.
        if (goodsType == 3 || goodsType == 2 || goodsType == 1) {
            holder.setText(R.id.goodsSpecifitionNameValue, guige);

        } else {
            holder.setText(R.id.goodsSpecifitionNameValue, data.getGoodsSpecifitionNameValue());
        }
        holder.setText(R.id.number, "x" + data.getNumber());
        final RelativeLayout selectLayout = (RelativeLayout) holder.getView(R.id.select_image_layout);
        if (goodsType == 3) {
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setGroupingUsed(false);
            String format = numberFormat.format(Double.valueOf(taltolPrice));
            holder.setText(R.id.tv_all_price_order, "共计一件，合计："+format);

        } else {
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setGroupingUsed(false);
            String format = numberFormat.format(Double.valueOf(data.getSecondaryPrice()));
            holder.setText(R.id.tv_all_price_order, "共计一件，合计：" + format);
        }
        // The total line is built for every row but only shown for goods type 3.
        if (goodsType == 3) {
            holder.getTextView(R.id.tv_all_price_order).setVisibility(View.VISIBLE);
        } else {
            holder.getTextView(R.id.tv_all_price_order).setVisibility(View.GONE);
        }

        if(showSelect) {
            selectLayout.setVisibility(View.VISIBLE);
        } else {
            selectLayout.setVisibility(View.GONE);
        }

        final ImageView selectImage = holder.getImageView(R.id.select_image);
        // The check mark is read from the list, so toggling an item's checked value and redrawing
        // updates it.
        if (mData.get(position).getChecked() == 1) {
            selectImage.setImageResource(R.mipmap.ic_btn_selected);
        } else {
            selectImage.setImageResource(R.mipmap.ic_btn_unselected);
        }

        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so setOnSelectListener must be called before a select
                // area can be tapped.
                mOnSelectListener.onSelect(position);
            }
        });
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mOnSelectListener = listener;
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.mOnRefreshListener = listener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_shop_cart;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public interface OnRefreshListener {
        void onRefresh(boolean isRefresh);
    }
}
