/*
 * Lists every group of one goods item, showing the organiser's portrait and name, how many people
 * are still missing, a badge chosen by the group flag, and a countdown to the group's end. Each
 * bind reads straight from the group list inside PinTuanGoodsBean. The countdown view and end time
 * of the most recently bound row are kept in adapter fields, which the Handler also writes
 * through. Once a message supplies a start value, each what==1 message takes off one second,
 * re-posts itself a second later, and writes the remaining time as HH:mm:ss to that view.
 */
package com.mimeria.android.adapter;

import android.content.Context;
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mimeria.android.R;
import com.mimeria.android.bean.PinTuanGoodsBean;
import com.mimeria.android.ui.view.TimeTextView2;

import java.util.Date;

public class PintuanAllAdapter extends BaseAdapter {


    private Context cxt;
    private PinTuanGoodsBean pinTuanGoodsBean;

    public PintuanAllAdapter(Context context, PinTuanGoodsBean pinTuanGoodsBean) {
        this.cxt=context;
        this.pinTuanGoodsBean=pinTuanGoodsBean;
    }

    @Override
    public int getCount() {
        // The row count equals the group list size, so the bean and its nested data objects must
        // be non-null whenever the list view asks.
        return pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = new ViewHold();
        if (convertView == null) {
            convertView = View.inflate(cxt, R.layout.item_pintuan_all_list, null);
            viewHold.ivItemHead = convertView.findViewById(R.id.iv_item_head);
            viewHold.tvPintuanAllName = convertView.findViewById(R.id.tv_pintuan_all_name);
            viewHold.ivPintuanFirstPintuan = convertView.findViewById(R.id.iv_pintuan_first_pintuan);
            viewHold.tv_reset_team = convertView.findViewById(R.id.tv_reset_team);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // Kept in a field rather than the holder, so after each bind it points at the row bound
        // most recently. The Handler writes to this view.
        tv_reset_time=convertView.findViewById(R.id.tv_reset_time);
       // A group flag of 1 picks the yyao_qing_haoyou drawable; any other value picks the
       // pintuan_first_pintuan mipmap.
       if (pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getGroupFlag()==1){
           viewHold.ivPintuanFirstPintuan.setBackgroundResource(R.drawable.yyao_qing_haoyou);
       }else {
           viewHold.ivPintuanFirstPintuan.setBackgroundResource(R.mipmap.pintuan_first_pintuan);
       }

        // Without a portrait, the row falls back to the default head image and a fixed user label,
        // and the bean's user name is not shown.
        if (pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getUserPortrait()==null){
            viewHold.ivItemHead.setImageResource(R.drawable.head);
            viewHold.tvPintuanAllName.setText("用户");
        }else {
            Log.e("++++++++==========", "getView:________========999999999");
            // Glide crops the portrait into a circle before loading it into the row's image view.
            Glide.with(cxt).load(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getUserPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHold.ivItemHead);
            viewHold.tvPintuanAllName.setText(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getUserName());
        }
        viewHold.tv_reset_team.setText("还差"+pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getPoorNumbers()+"人成团");

        long startTime1 = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getStartTime();
        end = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getEndTime();
        long currentTimeMillis = System.currentTimeMillis();
        // Milliseconds left until the group ends; the value is negative once the end time has
        // passed. TimeTextView2 handles the display from here.
        final long time = end - currentTimeMillis;
        tv_reset_time.setTimes(time);

        return convertView;
    }

    class ViewHold {
        private ImageView ivItemHead;
        private TextView tvPintuanAllName;
        private ImageView ivPintuanFirstPintuan;
        private TextView tv_reset_team;

    }

    /**
     * flag ensures the first message's obj is copied into time2 and time4 only once, so later
     * messages keep counting time4 down.
     */
    private boolean flag = false;
    private Long time2;
    private long end;
    private TimeTextView2 tv_reset_time;

    Handler handler = new Handler() {
        // android.icu.text.SimpleDateFormat exists only from API 24 (N), which is why
        // handleMessage carries this annotation.
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!flag) {
                // The first message's obj must be a Long, because it is cast and then unboxed into
                // time4.
                time2 = (Long) msg.obj;
                flag = true;
                time4 = time2;

            }
            Log.e("================", "handleMessage: ================" + msg.what);
            if (msg.what == 1) {
                Log.e("================", "handleMessage: ++++++++++++++");
                // Each tick subtracts a second and schedules the next what==1 message, so one
                // message starts a loop that repeats every second.
                time4 -= 1000;
                handler.sendEmptyMessageDelayed(1, 1000);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                // time4 is treated as an epoch millisecond value and formatted in the device's
                // time zone.
                Date resultDate2 = new Date(time4);
                t1 = sdf.format(resultDate2);
                tv_reset_time.setText(t1);
            }
        }
    };
    private long time4;
    private String t1;
}
