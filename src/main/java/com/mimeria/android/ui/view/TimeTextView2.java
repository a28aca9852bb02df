/*
 * A single text view counting down a number of seconds, ticking once a second through a
 * main-thread handler. It shows the days followed by 天, then two-digit hours, minutes and seconds.
 * setTimes sets the count and starts it. Ticks are removed on detach and restarted on attach, so
 * the countdown pauses while the view is off screen. stop makes the next tick hide the view.
 */
package com.mimeria.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;

@SuppressLint("AppCompatCustomView")
public class TimeTextView2 extends TextView {

    SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss");
    int Time;
    private String hourText;
    private String minuteText;
    private String secondText;
    private boolean run = true;

    public TimeTextView2(Context context) {
        super(context);

    }

    public TimeTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hasMessages check keeps a reattach from starting a second chain of ticks next to one
        // already pending.
        if (Time > 0 && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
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
                        // The breakdown is the same as in TimeTextView: 90061 seconds is shown as
                        // 1天01:01:01.
                        day = Time / (60 * 60 * 24);
                        hour = (Time - day * 60 * 60 * 24) / (60 * 60);
                        minute = (Time - day * 60 * 60 * 24 - hour * 60 * 60) / 60;
                        second = Time - day * 60 * 60 * 24 - hour * 60 * 60 - minute * 60;

                        // Hours, minutes and seconds below 10 get a leading zero; days are not
                        // padded.
                        if (hour < 10) {
                            hourText = "0" + hour;
                        } else {
                            hourText = hour + "";
                        }
                        if (minute < 10) {
                            minuteText = "0" + minute;
                        } else {
                            minuteText = minute + "";
                        }
                        if (second < 10) {
                            secondText = "0" + second;
                        } else {
                            secondText = second + "";
                        }
                        setText(day + "天" + hourText + ":" + minuteText + ":" + secondText);
                        // Time only goes down on ticks handled while the view is attached, so time
                        // spent detached is not subtracted.
                        Time--;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                }else {
                    setVisibility(GONE);
                }

            }
        }
    };


    @SuppressLint("NewApi")
    public void setTimes(long milliSecond) {
        // Only whole seconds count: 999 ms or less hides the view instead of counting down.
        Time = (int) (milliSecond / 1000);
        if (Time > 0) {
            setVisibility(VISIBLE);
            // Clearing pending ticks first makes a new call restart the countdown rather than run
            // two at once.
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
