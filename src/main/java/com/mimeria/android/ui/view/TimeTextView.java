/*
 * Shows a countdown as days, hours, minutes and seconds in four text views inflated from
 * item_time, ticking once a second on the main thread. setTimes converts milliseconds to whole
 * seconds and starts the ticks. Each tick displays the remaining time, decrements it and schedules
 * the next, until the count reaches zero. stop makes the next tick hide the view instead, and
 * detaching from the window removes pending ticks.
 */
package com.mimeria.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeria.android.R;

public class TimeTextView extends LinearLayout {

    private TextView tv_time0;
    private TextView tvTime1;
    private TextView tvTime2;
    private TextView tvTime3;


    int Time;
    private boolean run = true;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ticks are not restarted when the view is attached again; only another setTimes call
        // resumes them.
        handler.removeMessages(0);
    }

    @SuppressLint("NewApi")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if(run){
                    if (Time > 0) {
                        int day, hour, minute, second;
                        // Example: Time 90061 gives day 1 (86400 seconds), then hour 1 from the
                        // remaining 3661, minute 1 and second 1.
                        day = Time / (60 * 60 * 24);
                        hour = (Time - day * 60 * 60 * 24) / (60 * 60);
                        minute = (Time - day * 60 * 60 * 24 - hour * 60 * 60) / 60;
                        second = Time - day * 60 * 60 * 24 - hour * 60 * 60 - minute * 60;

                        tv_time0.setText(day + "");
                        tvTime1.setText(hour + "");
                        tvTime2.setText(minute + "");
                        tvTime3.setText(second + "");
                        setVisibility(VISIBLE);

                        // When Time is 1, this tick shows 0, 0, 0, 1 and leaves 0. The next tick
                        // then does nothing, so that display stays on screen.
                        Time--;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                }else {
                    setVisibility(GONE);
                }
            }
        }
    };


    public TimeTextView(Context context) {
        this(context, null);
    }

    public TimeTextView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_time, this, true);
        tv_time0=view.findViewById(R.id.tv_time0);
        tvTime1 = view.findViewById(R.id.tv_time1);
        tvTime2 = view.findViewById(R.id.tv_time2);
        tvTime3 = view.findViewById(R.id.tv_time3);
    }


    @SuppressLint("NewApi")
    public void setTimes(long milliSecond) {
        // Integer division drops the remainder: 1500 ms counts as 1 second, and anything below
        // 1000 ms hides the view.
        Time = (int) (milliSecond / 1000);
        if (Time > 0) {
        // Pending ticks are removed first, so repeated calls never run two countdowns at once.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
        } else {
            setVisibility(GONE);
        }
    }

    public void stop() {
        run = false;
    }
}
