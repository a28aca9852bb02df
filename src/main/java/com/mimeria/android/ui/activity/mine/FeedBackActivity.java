/*
 * Collects a feedback type, content and a phone number, validates them and passes them to the
 * presenter from newP; onSaveFeedBackSuccess or onSaveFeedBackFail ends the request. The type
 * comes from a bottom pop built once in initData over data. A tap in the pop is held in
 * mCacheAccountIdValue and mCacheIndex and reaches the label and index only on confirm.
 */
package com.mimeria.android.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.T;
import com.mimeria.android.R;
import com.mimeria.android.adapter.common.StringAdapter;
import com.mimeria.android.contract.FeedBackContract;
import com.mimeria.android.present.FeedBackPresenter;
import com.mimeria.android.ui.widget.Pop;
import com.mimeria.android.utils.MessageUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

public class FeedBackActivity extends XActivity<FeedBackContract.IFeedBackPresenter>
        implements FeedBackContract.IFeedBackView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.select_feed_back_type_tv)
    TextView selectFeedBackTypeTv;
    @BindView(R.id.textSize)
    TextView textSize;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.feed_back_content_et)
    EditText feedBackContentEt;

    private Pop.Builder mBottomDialog;
    private StringAdapter mAdapter;
    private String mCacheAccountIdValue;

    @Override
    protected FeedBackContract.IFeedBackPresenter newP() {
        return new FeedBackPresenter();
    }

    @Override
    protected void bindEvent() {
        title.setText("意见反馈");
        // toolbar can be null here, so the back handler is attached only when it exists.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                ActivityController.removeActivity(activity);
            });
        }
        feedBackContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the untrimmed length of the text after each edit, e.g. 12 characters give
                // "12/500".
                textSize.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_feed_back;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initBottomDialog();
    }

    /**
     * Entry 0 is the prompt shown before a choice. submit compares the label against this same
     * text, so confirming position 0 still blocks sending.
     */
    private String[] data = new String[]{"请选择反馈类型", "商品相关", "物流状况", "客户服务", "优惠活动", "功能异常", "产品建议", "其他"};

    private void initBottomDialog() {
        // The pending choice starts at the prompt, so confirming without a tap writes the prompt
        // back to the label.
        mCacheAccountIdValue = data[0];
        mAdapter = new StringAdapter(getContext(), new ArrayList<>(Arrays.asList(data)),
                R.layout.mimeria_item_bottom_dialog);
        // A tap only marks the row and caches its text and position.
        mAdapter.setOnItemClickListener((default_view, position, item) -> {
            mAdapter.setCheckItem(position);
            mCacheAccountIdValue = (String) item;
            mCacheIndex = position;
        });
        mBottomDialog = new Pop.Builder(getContext())
                .setPopViewById(R.layout.mimeria_dialog_bottom_cancel_confirm)
                .setFullScreen(true)
                .setObscuration(0.5f, AppUtils.getSystemColor(getContext(), R.color.color_000000))
                .setGravity(Gravity.BOTTOM)
                .builder();
    }

    private void showBottomDialog() {
        // The null check covers a call before initData has built the pop. The isShowing check
        // keeps a second tap from showing it again.
        if (mBottomDialog != null && !mBottomDialog.isShowing()) {
            mBottomDialog.show(getWindow().getDecorView(), (pop, view) -> {
                RecyclerView recyclerView = view.findViewById(R.id.data_list_rv);
                recyclerView.setAdapter(mAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                View actionCancel = view.findViewById(R.id.action_cancel);
                // Cancel copies nothing, so the label and index keep the last confirmed choice,
                // while the cached values keep the unconfirmed tap.
                actionCancel.setOnClickListener(v -> pop.dismiss());
                View actionConfirm = view.findViewById(R.id.action_confirm);
                actionConfirm.setOnClickListener(v -> {
                    // Tapping position 2 and then confirming sets the label to data[2] and index
                    // to 2.
                    selectFeedBackTypeTv.setText(mCacheAccountIdValue);
                    index = mCacheIndex;
                    pop.dismiss();
                });
            });
        }
    }

    private void submit() {
        String content = feedBackContentEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        // Checks run in this order: type, empty content, empty phone, phone format. The first
        // failure passes its message to T.showShort and returns. Text is trimmed, so content made
        // only of spaces counts as empty.
        if ("请选择反馈类型".equals(selectFeedBackTypeTv.getText().toString().trim())) {
            T.showShort(getContext(), "请选择反馈类型");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            T.showShort(getContext(), "请输入反馈内容");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            T.showShort(getContext(), "请输入手机号码");
            return;
        }
        if (!StringUtil.isPhone(phone)) {
            T.showShort(getContext(), "手机号码格式不正确");
            return;
        }

        // Disabled before the request so repeat taps cannot send twice; only onSaveFeedBackFail
        // enables it again.
        submit.setEnabled(false);
        getP().onSaveFeedBack(phone, index, content);
    }

    @OnClick({R.id.select_feed_back_type_layout, R.id.submit})
    void onClick(View v) {
        if (R.id.select_feed_back_type_layout == v.getId()) {
            showBottomDialog();
        } else if (R.id.submit == v.getId()) {
            submit();
        }
    }

    @Override
    public void onSaveFeedBackSuccess() {
        T.showShort(getContext(), "感谢你的反馈");
        ActivityController.removeActivity(FeedBackActivity.class);
    }

    @Override
    public void onSaveFeedBackFail(String message) {
        MessageUtil.showToast(getContext(), message);
        submit.setEnabled(true);
    }

    /**
     * index is the confirmed type position sent with the request. mCacheIndex holds the pending
     * tap until confirm.
     */
    private int index = 0;
    private int mCacheIndex = 0;
}
