/*
 * Lists promoted user accounts, showing each one's level label, nickname and registration time.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.vo.UserAccount;

import java.util.List;

/**
 * 用户推广账户
 */
public class UserPromotAdapter extends BaseRecyclerAdapter<UserAccount> {

    public UserPromotAdapter(Context context, List<UserAccount> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_user_promot_account;
    }


    @Override
    public void bindData(RecyclerViewHolder holder, int position, UserAccount item) {

        // 用户级别 1- 普通会员 2- 分经销商 3- 总经销商
        TextView tvUserLevel = holder.getTextView(R.id.user_level);
        String userLevelId = item.getUserLevelId();
        // The level id is a string compared against the literal first, so a null id matches
        // nothing without throwing. Any value other than 1, 2 or 3 leaves the label unchanged,
        // which on a recycled row may still show an earlier row's level.
        if ("1".equals(userLevelId)) {
            tvUserLevel.setText("普通会员");
        } else if ("2".equals(userLevelId)) {
            tvUserLevel.setText("分经销商");
        } else if ("3".equals(userLevelId)) {
            tvUserLevel.setText("总经销商");
        }

        // 昵称
        holder.setText(R.id.nickname, item.getNickName());

        // 注册时间
        holder.setText(R.id.register_time, item.getRegisterTime());

    }
}
