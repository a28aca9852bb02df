/*
 * Shows category names in recycler rows of a caller-chosen layout and highlights the row picked
 * through setCheckItem, which saves the position and redraws all rows. bindData pads very short
 * names with spaces. It styles the selected row with the primary colour and the selected
 * background, and the rest with the unselected look.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.android.lib.utils.AppUtils;
import com.mimeria.android.R;
import com.mimeria.android.vo.CategoryVo;

import java.util.List;

public class NewsProductAdapter extends BaseRecyclerAdapter<CategoryVo> {
    private int layout;

    private NewsProductAdapter( Context context, List<CategoryVo> list) {
        super(context, list);
    }

    public void setCheckItem(int position){
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public NewsProductAdapter(Context context, List<CategoryVo> list, int layout) {
        this(context, list);
        this.layout = layout;
    }

    @Override public int getItemLayoutId(int position) {
        return layout;
    }

    /**
     * Defaults to 0, so the first row starts selected; a value of -1 leaves the selection styling
     * unapplied.
     */
    private int  checkItemPosition  = 0;


    @Override
    public void bindData(RecyclerViewHolder holder, int position, CategoryVo item) {
        TextView tv = (TextView) holder.getView(R.id.item_text);
        // Names of one or two characters get one space on each side, so a name AB is shown as four
        // characters with a space before and after. The empty strings around it add nothing.
        if (item.getName().length() <= 2) {
            tv.setText(""+" "+item.getName()+" "+"");
        }
        else{
            tv.setText(item.getName());
        }
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                tv.setSelected(true);
                tv.setTextColor(AppUtils.getSystemColor(holder.itemView.getContext(),R.color.colorPrimary));
                tv.setBackgroundResource(R.drawable.shape_btn_news_product_selected);
            } else {
                tv.setSelected(false);
                tv.setTextColor(AppUtils.getSystemColor(holder.itemView.getContext(),R.color.color_333333));
                tv.setBackgroundResource(R.drawable.shape_btn_news_product_unselected);
            }
        }

    }
}
