/*
 * Shows saved addresses as rows in the address manager list. The base adapter inflates
 * getItemLayoutId's layout and calls bindData per item, which fills the contact fields, the joined
 * address and the default marker, and registers two views with the holder for clicks.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.vo.AddressVo;

import java.util.List;

public class AddressManagerAdapter extends BaseRecyclerAdapter< AddressVo > {
    public AddressManagerAdapter(Context context, List< AddressVo > datas) {
        super(context, datas);
    }

    public void bindData(RecyclerViewHolder holder, int position, AddressVo item) {
        holder.setOnClickListener(R.id.delete_address);
        holder.setOnClickListener(R.id.recyclerView);
        holder.setText(R.id.userName, item.getUserName());
        holder.setText(R.id.telNumber, item.getTelNumber());
        // The parts are joined with no separator, so province "P", city "C", county "D" and detail
        // "5 Road" show as "PCD5 Road".
        holder.setText(R.id.address, item.getProvinceName() + item.getCityName() + item.getCountyName()
                + item.getDetailInfo());
        ImageView isDefault = holder.getImageView(R.id.isDefault);
        // Only isDefault 1 shows the marker. Both branches set visibility, so a recycled row never
        // keeps the previous item's marker.
        if (item.getIsDefault() == 1) {
            isDefault.setVisibility(View.VISIBLE);
        } else {
            isDefault.setVisibility(View.GONE);
        }
    }

    public int getItemLayoutId(int position) {
        return R.layout.mimeria_item_address_manager;
    }
}
