/*
 * Shows a list of strings in a RecyclerView, one TextView per row. It marks at most one row as
 * selected. setCheckItem moves that mark and rebinds every row so the old and new rows both
 * refresh. The row layout comes from the constructor that takes a layout id.
 */
package com.mimeria.android.adapter.common;

import android.content.Context;
import android.widget.TextView;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;

import java.util.List;

/**
 * 字符串适配器
 *
 */
public class StringAdapter extends BaseRecyclerAdapter<String> {

    private int layout;
    /**
     * Index of the row drawn as selected. It starts at 0, so the first row is selected until
     * setCheckItem changes it. A value of -1 turns off selection handling in bindData.
     */
    private int checkItemPosition = 0;   //默认选中第一条

    /**
     * Calls notifyDataSetChanged rather than a per-row update, so every visible row is rebound and
     * the previously selected row is cleared.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Leaves layout at 0, which getItemLayoutId then returns for every row.
     */
    public StringAdapter(Context context, List<String> dataSet) {
        super(context, dataSet);
    }

    //指定布局
    public StringAdapter(Context context, List<String> dataSet, int layout) {
        this(context, dataSet);
        this.layout = layout;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Ignores viewType, so all rows share this one layout.
        return layout;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, String item) {
        TextView itemText = (TextView) holder.getView(R.id.item_text);
        itemText.setText(item);
        // When the index is -1, setSelected is not called and the TextView keeps whatever selected
        // state it already had.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                itemText.setSelected(true);
            } else {
                itemText.setSelected(false);
            }
        }
    }
}
