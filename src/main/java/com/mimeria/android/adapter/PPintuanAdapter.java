/*
 * Feeds a grid with one card per group-buy goods entry from a GroupListBean. Each card shows a
 * Glide-loaded picture, the title, the group size, how many have joined, the group price and a
 * struck-through original price. setData merges a new page into the same list object that the
 * adapter counts and binds from, either appending or replacing, then triggers a redraw. Rows cache
 * their views in a ViewHold kept in the row's tag.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimeria.android.R;
import com.mimeria.android.bean.GroupListBean;

import java.util.ArrayList;
import java.util.List;

public class PPintuanAdapter extends BaseAdapter {
    private Context cxt;
    private GroupListBean groupListBean;

    public PPintuanAdapter(Context cxt, GroupListBean groupListBean) {
        this.cxt = cxt;
        this.groupListBean = groupListBean;
    }

    public void setData(GroupListBean groupListBean2, boolean isMore) {
        // With isMore, the rows of the second bean are appended to the current list in place;
        // otherwise they replace its contents in place. Then the view is refreshed.
        List<GroupListBean.DataBeanX.DataBean> data = groupListBean.getData().getData();
        // Example: with 20 current rows and a 10-row page, isMore gives 30 rows; otherwise the
        // list ends with those 10 rows.
        if (isMore)
            data.addAll(groupListBean2.getData().getData());
        else {
            // The new rows are copied before clearing, so the clear cannot empty them even when
            // both beans share one list object.
            List<GroupListBean.DataBeanX.DataBean> rows = new ArrayList<>(groupListBean2.getData().getData());
            data.clear();
            data.addAll(rows);
        }
        groupListBean.getData().setData(data);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groupListBean.getData().getData().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on each call, but it is replaced by the tag's holder whenever a
        // row is recycled.
        ViewHold hold = new ViewHold();
        if (null == convertView) {
            convertView = View.inflate(cxt, R.layout.item_ppintuan, null);
            hold.ivPpintuanPicture = convertView.findViewById(R.id.iv_ppintuan_picture);
            hold.tvPpintuanTitle = convertView.findViewById(R.id.tv_ppintuan_title);
            hold.llPpintuanNumber = convertView.findViewById(R.id.ll_ppintuan_number);
            hold.tvPpintuanNumber = convertView.findViewById(R.id.tv_ppintuan_number);
            hold.tvAlready = convertView.findViewById(R.id.tv_already);
            hold.tvPpintuanPrice = convertView.findViewById(R.id.tv_ppintuan_price);
            hold.tvPpintuanPrice66 = convertView.findViewById(R.id.tv_ppintuan_price_66);
            hold.tvMarkPrice = convertView.findViewById(R.id.tv_mark_price);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        Glide.with(cxt).load(groupListBean.getData().getData().get(position).getPrimaryPicUrl()).into(hold.ivPpintuanPicture);
        hold.tvPpintuanTitle.setText(groupListBean.getData().getData().get(position).getGoodsName());
        // Example: a group size of 3 shows 3人团, and 12 joined orders show 已有12人拼团.
        hold.tvPpintuanNumber.setText(groupListBean.getData().getData().get(position).getGroupNum() + "人团");
        hold.tvAlready.setText("已有" + groupListBean.getData().getData().get(position).getGroupOrdNum() + "人拼团");
        hold.tvPpintuanPrice66.setText("¥" + groupListBean.getData().getData().get(position).getGroupPrice());
        hold.tvMarkPrice.setText("¥" + groupListBean.getData().getData().get(position).getOrgPrice());
        // The strike-through flag is OR-ed into the existing paint flags, so flags already set
        // stay set. Applying it again to a recycled row changes nothing.
        hold.tvMarkPrice.getPaint().setFlags(hold.tvMarkPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        return convertView;
    }

    class ViewHold {
        private ImageView ivPpintuanPicture;
        private TextView tvPpintuanTitle;
        private LinearLayout llPpintuanNumber;
        private TextView tvPpintuanNumber;
        private TextView tvAlready;
        private TextView tvPpintuanPrice;
        private TextView tvPpintuanPrice66;
        private TextView tvMarkPrice;

    }
}
