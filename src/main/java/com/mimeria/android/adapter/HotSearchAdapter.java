/*
 * Shows the hot search keywords and marks at most one of them as checked by its background.
 * setCheckItem chooses the checked row and redraws the list.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.vo.HotKeywordsVo;

import java.util.List;

public class HotSearchAdapter extends BaseRecyclerAdapter<HotKeywordsVo> {

    /**
     * -1 means no row has been checked yet.
     */
    private int checkItemPosition = -1;

    public HotSearchAdapter(Context context, List<HotKeywordsVo> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_search;
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, HotKeywordsVo item) {
        viewHolder.setText(R.id.item_text, item.getKeyword());
        TextView textView = viewHolder.getTextView(R.id.item_text);

        // While no row is checked, no background is set and rows keep the one they already have.
        // Once a row is checked, for example position 2, row 2 gets the selected shape and every
        // other row gets the plain one.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                textView.setBackgroundResource(R.drawable.shape_search_bg_selected);
            } else {
                textView.setBackgroundResource(R.drawable.shape_search_bg);
            }
        }
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }
}
