/*
 * A list adapter for the user's ongoing group buys, which reads its rows from the nested data list
 * of one bean. getView shows the start date, picture, name, group and original prices and the spec
 * text, and sets the time left into the row's countdown view. It also stores that view and the
 * row's end time in fields and restarts a 5-second handler loop. Each loop message recomputes the
 * time left from that end time and writes it to the stored view. The invite button saves the row's
 * spec text to preferences and opens the launch detail screen with the goods id and group order
 * id.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimeria.android.R;
import com.mimeria.android.bean.MyPinTuaningBean;
import com.mimeria.android.ui.activity.pintuan.PinTuanLaunchDetailActivity;
import com.mimeria.android.ui.view.TimeTextView2;
import com.mimeria.android.utils.SpUtils_6666;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PintuaningAdapter extends BaseAdapter {

    private Context cxt;
    private MyPinTuaningBean myPinTuaningBean;

    public PintuaningAdapter(Context cxt, MyPinTuaningBean myPinTuaningBean) {
        this.cxt = cxt;
        this.myPinTuaningBean = myPinTuaningBean;
    }

    @Override
    public int getCount() {
        // Both nested getData() levels must be non-null for the count to be read.
        return myPinTuaningBean.getData().getData().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * tvLastTime and end are replaced on every bind, so the handler only ever refreshes the row
     * bound last.
     */
    private TimeTextView2 tvLastTime;
    private long end;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // On a recycled view, this new holder is replaced by the one stored in the tag.
        ViewHold viewHold = new ViewHold();
        if (view == null) {
            view = View.inflate(cxt, R.layout.item_pintuaning, null);
            viewHold.llTeamTime = view.findViewById(R.id.ll_team_time);
            viewHold.tvTimeBeginTeam = view.findViewById(R.id.tv_time_begin_team);
            viewHold.ivGoods = view.findViewById(R.id.iv_goods);
            viewHold.tvTitlePintuaning = view.findViewById(R.id.tv_title_pintuaning);
            viewHold.tvDushu = view.findViewById(R.id.tv_dushu);
            viewHold.firstPrice = view.findViewById(R.id.first_price);
            viewHold.secendPrice = view.findViewById(R.id.secend_price);
            viewHold.btInviteFrends = view.findViewById(R.id.bt_invite_frends);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();

        }
        tvLastTime = view.findViewById(R.id.tv_last_time);
        // Only the calendar date of the start time is shown, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(myPinTuaningBean.getData().getData().get(i).getStartTime());
        String s = sdf.format(date);
        viewHold.tvTimeBeginTeam.setText(s);
        Glide.with(cxt).load(myPinTuaningBean.getData().getData().get(i).getListPicUrl()).into(viewHold.ivGoods);
        viewHold.tvTitlePintuaning.setText(myPinTuaningBean.getData().getData().get(i).getGoodsName());
        viewHold.firstPrice.setText("¥" + myPinTuaningBean.getData().getData().get(i).getGroupPrice());
        viewHold.secendPrice.setText("¥" + myPinTuaningBean.getData().getData().get(i).getOrgPrice());
        // ORing keeps the paint's existing flags and adds the strike-through.
        viewHold.secendPrice.getPaint().setFlags(viewHold.secendPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHold.tvDushu.setText(myPinTuaningBean.getData().getData().get(i).getSpecifications());
        myPinTuaningBean.getData().getData().get(i).getEndTime();
        myPinTuaningBean.getData().getData().get(i).getStartTime();
        long currentTimeMillis = System.currentTimeMillis();

        end = myPinTuaningBean.getData().getData().get(i).getEndTime();
        // Milliseconds left until the group buy ends, for example 600000 when the end is ten
        // minutes away.
        long l = myPinTuaningBean.getData().getData().get(i).getEndTime() - currentTimeMillis;
        tvLastTime.setTimes(l);
        // Each handled message reposts itself while the row is on screen, so every bind (re)starts
        // the single 5-second loop.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 5000);

        viewHold.btInviteFrends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spec text is written under the key "guige" before the next screen is
                // started.
                SpUtils_6666.putString(cxt, "guige", myPinTuaningBean.getData().getData().get(i).getSpecifications());
                Intent intent = new Intent(cxt, PinTuanLaunchDetailActivity.class);
                intent.putExtra("id",myPinTuaningBean.getData().getData().get(i).getGoodsId());
                intent.putExtra("groupOrdId",myPinTuaningBean.getData().getData().get(i).getGroupOrdId());
                cxt.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Uses the looper of the thread that built the adapter, so its updates run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long currentTimeMillis = System.currentTimeMillis();
            // Recomputed from the clock on every tick rather than decremented, so a delayed tick
            // still shows the correct time left.
            long l = end - currentTimeMillis;

            tvLastTime.setTimes(l);
            Log.e("___________=====", "initSeckill: +++++++++++-___________");

            // The loop ends once the screen is closed and the row leaves the window; a new bind
            // starts it again.
            if (tvLastTime.isAttachedToWindow()) {
                handler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    class ViewHold {
        /**
         * Holds the row's child views, looked up once per inflation and kept as the view's tag.
         */
        private LinearLayout llTeamTime;
        private TextView tvTimeBeginTeam;
        private ImageView ivGoods;
        private TextView tvTitlePintuaning;
        private TextView tvDushu;
        private TextView firstPrice;
        private TextView secendPrice;
        private Button btInviteFrends;
    }
}
