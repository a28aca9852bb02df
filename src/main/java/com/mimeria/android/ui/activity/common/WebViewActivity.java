/*
 * Shows a page chosen by the launching intent. The "title" extra fills the title view, and the
 * "url" extra is handed, together with the bound container view, to SchemeJumpUtil.jump when data
 * is initialised.
 */
package com.mimeria.android.ui.activity.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.mimeria.android.R;
import com.mimeria.android.utils.SchemeJumpUtil;

public class WebViewActivity extends XActivity {
    @BindView(R.id.webView)
    LinearLayout contentView;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void bindEvent() {
        title.setText(getIntent().getStringExtra("title"));
        if (toolbar != null) {
            // Back navigation removes this activity through ActivityController. The listener is
            // set only when the inherited toolbar is not null.
            toolbar.setNavigationOnClickListener(view -> ActivityController.removeActivity(activity));
        }
    }


    @SuppressLint("JavascriptInterface")
    @Override
    protected void initData(Bundle savedInstanceState) {
        SchemeJumpUtil.jump(this, contentView, getIntent().getStringExtra("url"));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_contact_service;
    }

}
