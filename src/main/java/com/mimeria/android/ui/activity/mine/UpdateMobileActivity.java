/*
 * Screen for changing the account's mobile number. The user enters a number, taps the code field
 * to request an SMS code, and confirms with the title bar's sub-title. Each request goes to the
 * presenter, and every presenter callback is shown only as a short toast with its message.
 */
package com.mimeria.android.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.T;
import com.mimeria.android.R;
import com.mimeria.android.contract.UpdateMobileContract;
import com.mimeria.android.present.UpdateMobilePresenter;

public class UpdateMobileActivity extends XActivity<UpdateMobileContract.IUpdateMobilePresenter> implements UpdateMobileContract.IUpdateMobileView {

    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.sms_code_et)
    EditText smsCodeEt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_update_mobile;
    }

    @Override
    protected void bindEvent() {
        title.setText("修改手机号");
        // The sub-title is labelled as the confirm action, and onClick treats a tap on it as the
        // submit.
        subTitle.setText("确定");
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityController.removeActivity(activity);
                }
            });
        }
    }

    @Override
    protected UpdateMobilePresenter newP() {
        return new UpdateMobilePresenter();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.sms_code_et, R.id.sub_title })
    void onClick(View view) {
        // Tapping the code field itself requests a code for the trimmed text in mobileEt. No
        // format check is done here.
        if (R.id.sms_code_et == view.getId()) {
            String mobile = mobileEt.getText().toString().trim();
            getP().sendCode(mobile);
        } else if (R.id.sub_title == view.getId()) {
            // Both inputs are trimmed and passed on as they are, even when empty. Any checking
            // happens in the presenter.
            getP().updateMobile(mobileEt.getText().toString().trim(), smsCodeEt.getText().toString().trim());
        }
    }

    /**
     * The success and failure callbacks only show the message as a toast. The screen stays open
     * either way.
     */
    @Override
    public void onUpdateMobileSuccess(String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public void onUpdateMobileFail(String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public void onSendCodeSuccess(String msg) {
        T.showShort(getContext(), msg);
    }

    @Override
    public void onSendCodeFail(String msg) {
        T.showShort(getContext(), msg);
    }

}
