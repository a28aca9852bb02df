/*
 * A RecyclerView adapter for the category names on a filter screen, with at most one position
 * marked as chosen. setCheckItem stores the position and redraws every row. bindData sets the name
 * and, once a position is chosen, styles the chosen row with the selected text colour and
 * background and styles all other rows with the normal ones.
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

public class ScreenAdapter extends BaseRecyclerAdapter<CategoryVo> {

    private int checkItemPosition = -1;

    public ScreenAdapter(Context context, List<CategoryVo> list) {
        super(context, list);
    }


    /**
     * Every row is redrawn because any row can change between chosen and normal.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, CategoryVo data) {
        TextView tv = (TextView) holder.getView(R.id.name_tv);
        tv.setText(data.getName());
        // While the position is -1 no colour or background is set, so rows keep the look that
        // their layout or recycled view already had.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                tv.setTextColor(AppUtils.getSystemColor(holder.itemView.getContext(), R.color.color_ff5449));
                tv.setBackgroundResource(R.mipmap.ic_screen_selected);
            } else {
                tv.setTextColor(AppUtils.getSystemColor(holder.itemView.getContext(), R.color.color_333333));
                tv.setBackgroundResource(R.drawable.shape_radius_color_cccccc);
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_screen;
    }
}
