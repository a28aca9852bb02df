/*
 * Fills a group-buy member grid with one slot for each place in the group, showing round avatars
 * for members who have joined and the default head image for open places. The slot count comes
 * from the group's total size, not from the number of joined users. The first slot, when a user
 * fills it, carries the captain label.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mimeria.android.R;
import com.mimeria.android.bean.MyGroupOrderBean;

public class TeamGroupAdapter extends BaseAdapter {

    private Context cxt;
    private MyGroupOrderBean myGroupOrderBean;
    /**
     * Reassigned from the current row on every getView call, so they only refer to the row being
     * bound.
     */
    private ImageView iv_tx;
    private TextView tv_capotain;

    public TeamGroupAdapter(Context cxt, MyGroupOrderBean myGroupOrderBean){
        this.cxt = cxt;
        this.myGroupOrderBean = myGroupOrderBean;
    }
    @Override
    public int getCount() {
        // For example, a total of 3 with one joined user gives one filled slot and two open ones.
        return myGroupOrderBean.getData().getGroupTotalNum();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(cxt, R.layout.team_group_list, null);
        }
        iv_tx = view.findViewById(R.id.iv_tx);
        tv_capotain = view.findViewById(R.id.tv_capotain);

        // Only slots with a joined user are filled. Later slots are reset to the inflated head
        // image without the captain label.
        if(myGroupOrderBean.getData().getGroupUserList().size()>=i+1){
            // A missing or empty avatar first clears any pending Glide request, so an earlier load
            // into this recycled view cannot arrive later. The default head is then shown as the
            // background.
            if(myGroupOrderBean.getData().getGroupUserList().get(i).getAvatar()!=null && !myGroupOrderBean.getData().getGroupUserList().get(i).getAvatar().equals("")){
                Glide.with(cxt).load(myGroupOrderBean.getData().getGroupUserList().get(i).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_tx);
            }else{
                Glide.with(cxt).clear(iv_tx);
                iv_tx.setImageDrawable(null);
                iv_tx.setBackgroundResource(R.drawable.head);
            }

            // Only position 0 shows the captain label. Other filled slots hide it, which undoes
            // the state a recycled view may carry.
            if(i==0){
                tv_capotain.setVisibility(View.VISIBLE);

            }else{
                tv_capotain.setVisibility(View.GONE);
            }
        }else{
            Glide.with(cxt).clear(iv_tx);
            iv_tx.setImageResource(R.drawable.head);
            tv_capotain.setVisibility(View.GONE);
        }

        return view;
    }
}
