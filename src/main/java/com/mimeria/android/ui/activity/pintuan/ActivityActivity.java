/*
 * Hosts two fragment pages in a ViewPager under a title indicator and finishes when the exit icon
 * is tapped.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mimeria.android.R;
import com.mimeria.android.ui.fragment.Ijoinfrgament;
import com.mimeria.android.ui.fragment.PintuaningFragment;
import com.mimeria.android.view.XViewPagerIndicator;

/**
 * 我的活动：拼团中 / 我参与的
 */
public class ActivityActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activity);
        // The order here must match the titles given to the indicator below, since both are read
        // by position.
        final Fragment[] fragments = {new PintuaningFragment(), new Ijoinfrgament()};
        ViewPager viewPager = findViewById(R.id.vp_activity);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        XViewPagerIndicator indicator = findViewById(R.id.indicator_activity);
        indicator.setTitles(new String[]{"拼团中", "我参与的"}, viewPager);
        indicator.setCurrentTextColor(0);
        findViewById(R.id.iv_exist_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
