/*
 * Shows at most two groups of one goods item. Each row has the organiser's portrait and name, the
 * number of people still missing, a badge picked by the group flag, and a countdown. Binding a row
 * copies its end time into the shared field end and its countdown view into tv_reset_name, then
 * restarts handler2. Every five seconds, handler2 recomputes end minus now and pushes the result
 * into that view. Both fields are overwritten on every bind, so the periodic refresh follows
 * whichever row was bound last. A second Handler counts a given millisecond value down into the
 * same view once per second when it receives what==1 messages.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mimeria.android.R;
import com.mimeria.android.bean.PinTuanGoodsBean;
import com.mimeria.android.ui.view.TimeTextView2;


public class PintuanFirstAdapter extends BaseAdapter {


    private Context cxt;
    private PinTuanGoodsBean pinTuanGoodsBean;

    public PintuanFirstAdapter(Context context, PinTuanGoodsBean pinTuanGoodsBean) {
        this.cxt=context;
        this.pinTuanGoodsBean=pinTuanGoodsBean;
    }

    @Override
    public int getCount() {
        // Caps the list at two rows: 5 groups give 2, one group gives 1, and an empty list gives
        // 0.
        if (pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().size()>1){
            return 2;
        }else if (pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().size()==1){
            return 1;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows replace this fresh holder with the one kept in their tag.
        ViewHold viewHold = new ViewHold();
        if (convertView == null) {
            convertView = View.inflate(cxt, R.layout.item_pintuan_first_list, null);
            viewHold.ivItemHead = convertView.findViewById(R.id.iv_item_head);
            viewHold.name = convertView.findViewById(R.id.name);
            viewHold.ivPintuanFirstPintuan = convertView.findViewById(R.id.iv_pintuan_first_pintuan);
            viewHold.tvResetPeople = convertView.findViewById(R.id.tv_reset_people);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Assigned on every bind, so it points at the countdown view of the row being bound.
        tv_reset_name = convertView.findViewById(R.id.tv_reset_name);
        // getCount already returns 0 for an empty list, so this branch is skipped only if getView
        // is called on an empty list anyway.
        if (pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().size()>0){
            Log.e("====================", "getView:==================== "+pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().size());
            Log.e("-----------===dd=====", "getView: "+pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getUserPortrait());
            // Without a portrait, the row shows the default head image and a fixed user label, and
            // the bean's user name is skipped.
            if (pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getUserPortrait()==null){
                viewHold.ivItemHead.setImageResource(R.drawable.head);
                viewHold.name.setText("用户");
            }else {
                Log.e("++++++++==========", "getView:________========999999999");
                // Glide crops the portrait into a circle before loading it into the row's image
                // view.
                Glide.with(cxt).load(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getUserPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHold.ivItemHead);
                viewHold.name.setText(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getUserName());
            }

            viewHold.tvResetPeople.setText("还差" + pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getPoorNumbers() + "人成团");


            Log.e("==================", "getView: ________________"+pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getGroupFlag());
            // A group flag of 1 picks the yyao_qing_haoyou drawable; any other value picks the
            // pintuan_first_pintuan mipmap.
            if (pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getGroupFlag()==1){
                viewHold.ivPintuanFirstPintuan.setBackgroundResource(R.drawable.yyao_qing_haoyou);
            }else {
                viewHold.ivPintuanFirstPintuan.setBackgroundResource(R.mipmap.pintuan_first_pintuan);
            }
            long startTime1 = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getStartTime();
            end = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getEndTime();
            long currentTimeMillis2 = System.currentTimeMillis();
            // time is only logged. The countdown is set from time3, which is computed the same way
            // from a second reading of the clock.
            final long time = end - currentTimeMillis2;
            long currentTimeMillis = System.currentTimeMillis();
            final long time3 = end - currentTimeMillis;
            Log.e("++++++++++++++", "getView:++++++++++++++= "+time );
            tv_reset_name.setTimes(time3);
            // handler2 re-posts itself, so this message (re)starts the single refresh that repeats
            // every 5 seconds.
            handler2.removeMessages(0);
            handler2.sendEmptyMessageDelayed(0, 5000);
        }

        return convertView;
    }


    /**
     * Shared across rows, it holds the countdown view of the row bound last. Both handlers and
     * getView write to it.
     */
    private TimeTextView2 tv_reset_name;
    class ViewHold {
        private ImageView ivItemHead;
        private TextView name;
        private ImageView ivPintuanFirstPintuan;
        private TextView tvResetPeople;

    }

    /**
     * flag ensures the first message's obj is copied into time2 and time4 only once; after that,
     * time4 just counts down.
     */
    private boolean flag = false;
    private Long time2;
    Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!flag) {
                // The first message's obj must be a Long, because it is cast and unboxed into
                // time4.
                time2 = (Long) msg.obj;
                flag = true;
                time4 = time2;

            }
            Log.e("================", "handleMessage: ================" + msg.what);
            if (msg.what == 1) {
                Log.e("================", "handleMessage: ++++++++++++++");
                // Each what==1 tick takes off one second and re-posts itself, so one message keeps
                // the countdown running every second.
                time4 -= 1000;
                handler.sendEmptyMessageDelayed(1, 1000);
                // Splits the milliseconds into hours, minutes and seconds. For example, 3,724,000
                // gives 1 hour, 62 % 60 = 2 minutes and 3724 % 60 = 4 seconds, shown as 01:02:04.
                // Hours are not wrapped, so 100 hours shows as 100.
                t1 = String.format("%02d:%02d:%02d", time4 / 3600000, (time4 / 60000) % 60, (time4 / 1000) % 60);
                tv_reset_name.setText(t1);
            }
        }
    };
    private long time4;
    private String t1;
    /**
     * End time of the row bound last; getView writes it and handler2 reads it on every refresh.
     */
    private long end;

    /**
     * Handler() binds to the Looper of the thread that constructs the adapter, so its refreshes
     * run on that thread.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long currentTimeMillis = System.currentTimeMillis();
            // Recomputes the remaining time from the clock instead of subtracting 5000, so late
            // deliveries do not make the displayed value drift.
            tv_reset_name.setTimes(end - currentTimeMillis);
            Log.e("___________=====", "initSeckill: ++++++66666+++++-___________");
            handler2.sendEmptyMessageDelayed(0, 5000);
        };
    };
}
