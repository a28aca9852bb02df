/*
 * Shows the values of one specification as chips and highlights at most one chosen value.
 * setCheckItem stores the chosen position and rebinds every chip, so the previous choice goes back
 * to the normal look.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.android.lib.utils.AppUtils;
import com.mimeria.android.R;
import com.mimeria.android.vo.SpecificationValueVo;

import java.util.List;

public class SpecificationChildAdapter extends BaseRecyclerAdapter<SpecificationValueVo> {

    /**
     * -1 means nothing has been chosen yet. While it holds, bind leaves the color and background
     * as the layout or the recycled view has them.
     */
    private int checkItemPosition = -1;

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }


    public SpecificationChildAdapter(Context context, List<SpecificationValueVo> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_specification_child;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, SpecificationValueVo item) {


        TextView textView = holder.getTextView(R.id.item_text);
        textView.setText(item.getValue());

        if (checkItemPosition != -1) {
            // Once a choice exists, every chip is restyled. The chosen one gets the primary color
            // and the selected background, and all others get the normal pair, so recycled views
            // keep no old highlight.
            if (checkItemPosition == position) {
                // 选中
                textView.setTextColor(AppUtils.getSystemColor(holder.itemView.getContext(), R.color.colorPrimary));
                textView.setBackgroundResource(R.drawable.shape_specification_bg_selected);
            } else {
                // 正常
                textView.setTextColor(AppUtils.getSystemColor(holder.itemView.getContext(), R.color.color_333333));
                textView.setBackgroundResource(R.drawable.shape_specification_bg);
            }
        }
    }


}
