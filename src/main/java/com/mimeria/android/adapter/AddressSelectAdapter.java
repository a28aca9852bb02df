/*
 * Shows addresses as rows in a selection list. Each bind fills name, phone and the joined address,
 * registers the update button with the holder for clicks, and shows the default marker.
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

public class AddressSelectAdapter extends BaseRecyclerAdapter< AddressVo > {
    public AddressSelectAdapter(Context context, List< AddressVo > datas) {
        super(context, datas);
    }

    public void bindData(RecyclerViewHolder holder, int position, AddressVo item) {
        holder.setText(R.id.userName, item.getUserName());
        holder.setText(R.id.telNumber, item.getTelNumber());
        // The address parts run together with no separator, so a province "P" followed by a city
        // "C" reads "PC…".
        holder.setText(R.id.address, item.getProvinceName() + item.getCityName() + item.getCountyName()
                + item.getDetailInfo());
        holder.setOnClickListener(R.id.update_address);
        ImageView isDefault = holder.getImageView(R.id.isDefault);
        // isDefault 1 shows the marker and any other value hides it. The view is set either way,
        // so recycled rows stay correct.
        if (item.getIsDefault() == 1) {
            isDefault.setVisibility(View.VISIBLE);
        } else {
            isDefault.setVisibility(View.GONE);
        }
    }

    public int getItemLayoutId(int position) {
        return R.layout.mimeria_item_address_select;
    }
}
