/*
 * Shows picked images as 80dp square cells and, while fewer than selectMax are picked, adds one
 * extra cell that calls the listener when tapped. setList and setSelectMax replace state and
 * redraw the whole grid. getItemCount and onBindViewHolder agree that position list.size() is the
 * add cell.
 */
package com.mimeria.android.adapter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片九宫格，未满时最后一格为添加按钮
 */
public class GridImageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public GridImageRecyclerViewAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list object without copying it, so the caller's later edits appear on
        // the next refresh.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, four images give 5 cells, the last being the add cell; nine
        // images give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Converts 80dp to pixels; at density 2.0 this is 160px.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        if (position == list.size()) {
            imageView.setImageResource(android.R.drawable.ic_input_add);
            imageView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            Glide.with(context).load(list.get(position).getPath()).into(imageView);
            // Clears the click handler left over from when this recycled view was the add cell.
            imageView.setOnClickListener(null);
        }
    }
}
