/*
 * Displays the activity_pintuan_detail layout with no further setup, data loading or input
 * handling.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mimeria.android.R;

public class pintuanDetailActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pintuan_detail);
    }
}
