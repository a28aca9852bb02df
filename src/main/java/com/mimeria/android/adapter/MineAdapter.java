/*
 * Fills a GridView with one cell per title, showing the title text with the image of the same
 * index drawn above it. The constructor also sets the grid's column count. A tap anywhere on a
 * cell is reported by position to the listener given through setOnItemClickListener.
 */
package com.mimeria.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeria.android.R;

public class MineAdapter extends BaseAdapter {

    public interface OnItemClickListener {

        public void onItemClick(int position);
    }
    private OnItemClickListener onItemClickListener;

    private Activity context;
    private int[] mImages;
    private GridView mGradView;
    private String[] mTitles;

    public MineAdapter(Activity context, GridView mGradView, int[] mImages,
                            String[] mTitles, int colnum) {
        super();

        this.context = context;
        this.mGradView = mGradView;
        this.mImages = mImages;
        this.mTitles = mTitles;
        this.mGradView.setNumColumns(colnum);
    }

    @Override
    public int getCount() {

        // The row count follows the titles, so mImages needs at least as many entries as mTitles.
        return mTitles.length;
    }

    @Override
    public Object getItem(int position) {

        return mTitles[position];
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();


            convertView = LayoutInflater.from(context).inflate(
                    R.layout.layout_sub_item, null);
            convertView.setTag(holder);

        } else
            holder = (Holder) convertView.getTag();
        // The text view is looked up on every bind, because the holder is stored without it when
        // the row is created.
        holder.tv = convertView.findViewById(R.id.sub_item_title);
        holder.tv.setText(mTitles[position]);
        // The image id goes in the top slot, so the icon sits above the title.
        holder.tv.setCompoundDrawablesWithIntrinsicBounds(0, mImages[position], 0, 0);
        // Only the cell at position 4 gets a 5-pixel gap between its icon and its text.
        if (position == 4){
            holder.tv.setCompoundDrawablePadding(5);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so setOnItemClickListener must be called before
                // the first tap.
                onItemClickListener.onItemClick(position);
            }
        });
        return convertView;
    }

    class Holder {
        ImageView iv;
        TextView tv;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.onItemClickListener = clickListener;
    }
}
