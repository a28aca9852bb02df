/*
 * A list adapter for flash-sale goods that fills each row with a picture, name, brief, sale price,
 * struck-through market price, a sold-percentage bar and a countdown of the time left. getView
 * binds one row from the bean list, and a tap on the row's rob image opens the detail screen with
 * that goods id. getView also stores the last bound row's countdown view and its minute and second
 * text views in fields. The public handler, once seeded with a start time in a message object,
 * counts that value down by one second per message and writes minutes and seconds into those
 * stored views. setData appends a further page to the same list before redrawing.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimeria.android.R;
import com.mimeria.android.bean.SeckilListBean;
import com.mimeria.android.ui.activity.pintuan.SeckillDetailActivity;
import com.mimeria.android.ui.view.TimeTextView;

import java.util.Date;
import java.util.List;

public class PintuanListAdapter extends BaseAdapter {
    private Context cxt;
    private List<SeckilListBean.DataBeanX.DataBean> dataBean;
    private String t1;
    private TextView tvTime2;
    private TextView tvTime3;
    private int pro;
    private TimeTextView llSeckill;
    /**
     * Overwritten on each bind with the last bound row's end time minus its start time, in
     * milliseconds.
     */
    public long time;
    /**
     * Remaining time that the handler counts down; it is seeded once, from the object of the first
     * message handled.
     */
    private long time4;

    public PintuanListAdapter(Context cxt, List<SeckilListBean.DataBeanX.DataBean> dataBean) {
        this.cxt = cxt;
        this.dataBean = dataBean;
    }

    @Override
    public int getCount() {
        return dataBean.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh holder is built on every call, but a recycled view swaps it for its tagged
        // holder, so only newly inflated rows fill one in.
        ViewHold viewHold = new ViewHold();
        if (view == null) {
            view = View.inflate(cxt, R.layout.item_seckill, null);
            viewHold.ivSeckill = view.findViewById(R.id.iv_seckill);
            viewHold.tvName = view.findViewById(R.id.tv_name);
            viewHold.tvDescrible = view.findViewById(R.id.tv_describle);
            viewHold.tvMoney1 = view.findViewById(R.id.tv_money_1);
            viewHold.tvMoney2 = view.findViewById(R.id.tv_money_2);
            viewHold.tvProportion = view.findViewById(R.id.tv_proportion);
            viewHold.progressBar = view.findViewById(R.id.progressBar);
            viewHold.tvRob = view.findViewById(R.id.tv_rob);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }
        // Looked up on every bind, so these fields end up holding the countdown view of the row
        // bound last, and its minute and second views that the handler writes.
        llSeckill = view.findViewById(R.id.ll_seckill);
        tvTime2 = llSeckill.findViewById(R.id.tv_time2);
        tvTime3 = llSeckill.findViewById(R.id.tv_time3);
        Glide.with(cxt).load(dataBean.get(i).getListPicUrl()).into(viewHold.ivSeckill);
        final long startTime = dataBean.get(i).getStartTime();
        final long endTime = dataBean.get(i).getEndTime();
        final int killedNum = dataBean.get(i).getKilledNum();//已抢
        final int killNum = dataBean.get(i).getKillNum();//总数
        viewHold.tvMoney1.setText("￥"+dataBean.get(i).getSecKillPrice());
        viewHold.tvMoney2.setText("￥"+dataBean.get(i).getMarketPrice());
        viewHold.tvMoney2.getPaint().setFlags(viewHold.tvMoney2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // killNum 0 gives 0 and avoids a division by zero, and more sold than the total is capped
        // at 100. Otherwise integer division rounds down: 37 sold of 120 gives 3700 / 120 = 30.
        if(killNum == 0){
            pro = 0;
        }else if(killedNum>killNum){
            pro = 100;
        }else{
            pro = (killedNum*100)/killNum;//除以总数
        }

        viewHold.tvProportion.setText("已经出售" + pro + "%");
        viewHold.progressBar.setProgress(pro);
        viewHold.tvName.setText(dataBean.get(i).getName());
        viewHold.tvDescrible.setText(dataBean.get(i).getGoodsBrief());
        time = endTime - startTime;
        // Milliseconds from now until the sale ends; this turns negative once the end time has
        // passed.
        long l = endTime - System.currentTimeMillis();
        llSeckill.setTimes(l);


        // The listener is set again on every bind and captures i, so a recycled view opens the
        // item it now shows.
        viewHold.tvRob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(cxt, SeckillDetailActivity.class);
                // The goods id is sent as a String extra, built by concatenating it with an empty
                // string.
                intent.putExtra("id",dataBean.get(i).getGoodsId()+"");
                cxt.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Created with no looper argument, so it runs on the looper of the thread that built the
     * adapter.
     */
    public Handler handler = new Handler() {
        private boolean flag = false;
        private Long time2;

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the first message seeds the countdown, and the objects of later messages are
            // ignored.
            if (!flag) {
                time2 = (Long) msg.obj;
                flag = true;
                time4 = time2;
            }
            Log.e("================", "handleMessage: ================" + msg.what);
            // Only messages with what 1 tick the countdown, and each tick posts the next one a
            // second later, so one such message keeps the loop running.
            if (msg.what == 1) {
                Log.e("================", "handleMessage: ++++++++++++++");
                time4 = time4 - 1000;
                // The remaining milliseconds are formatted as a clock time in the default time
                // zone. For example, 125000 ms gives "..:02:05" in a zone with a whole-hour
                // offset, so the minute view gets "02" and the second view gets "05".
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
                Date date = new Date(time4);
                t1 = sdf1.format(date);
                String[] split = t1.split(":");
                Log.e("+++++++++++++++++", "handleMessage:PPPPPPPPPPPPP " + split[0]);
                // These views belong to the row bound last, not to every visible row.
                tvTime2.setText(split[1]);
                tvTime3.setText(split[2]);
                handler.sendEmptyMessageDelayed(1, 1000);
            }

        }
    };

    /**
     * When b is false, the list is left unchanged and only a redraw is requested.
     */
    public void setData(SeckilListBean seckilListBean, boolean b) {
        // data is the list given to the constructor, so addAll also grows the caller's list.
        List<SeckilListBean.DataBeanX.DataBean> data = this.dataBean;
        Log.e("____________--", "setData: _________+" + data);

        if (b) {
            data.addAll(seckilListBean.getData().getData());
            this.dataBean = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the looked-up child views of one row and is stored as the view's tag.
     */
    class ViewHold {
        private ImageView ivSeckill;
        private TextView tvName;
        private TextView tvDescrible;
        private LinearLayout llSeckill;
        private TextView tvMoney1;
        private TextView tvMoney2;
        private TextView tvProportion;
        private ProgressBar progressBar;
        private ImageView tvRob;
        private LinearLayout llSeckillMoney;
        private TextView tvMiaosha;
    }
}
