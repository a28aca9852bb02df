/*
 * Builds centred Pop dialogs entirely in code and shows them over an activity. create() lays out a
 * white vertical panel with a message TextView (id android.R.id.message), optional extra content,
 * and a button row holding an optional cancel_tv and a confirm_tv. The create methods choose the
 * button labels, and the show methods choose the message and confirm action, then hand off to
 * show(), which fills the message and wires both buttons. The photo picker and the loading dialog
 * are plain framework dialogs built separately.
 */
package com.mimeria.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeria.android.R;
import com.mimeria.android.ui.widget.Pop;

/**
 * 弹框：居中的提示/确认/充值金额/会员等级弹框（Pop），拍照选择框和加载框
 */
public class DialogManager {

    private static final DialogManager instance = new DialogManager();

    public static DialogManager getInstance() {
        return instance;
    }

    /**
     * Cancel plus confirm; the confirm action is supplied later by showCancelConfirmDialog.
     */
    public Pop.Builder createCancelConfirmDialog(Context context) {
        return create(context, null, null, "取消", "确定");
    }

    /**
     * Confirm only, so show() finds no cancel_tv and wires just the one button.
     */
    public Pop.Builder createConfirmDialog(Context context) {
        return create(context, null, null, null, "确定");
    }

    public Pop.Builder createOrderConfirmDialog(Context context) {
        return create(context, null, null, "取消", "确定");
    }

    /**
     * 充值金额输入框 et_account，按钮 cancel_tv / confirm_tv 由调用方设置
     */
    public Pop.Builder createPayDialog(Context context) {
        // The field carries id et_account so the caller can find it, and accepts decimals such as
        // 12.5.
        EditText editText = new EditText(context);
        editText.setId(R.id.et_account);
        editText.setHint("请输入充值金额");
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return create(context, "充值金额", editText, "取消", "确定");
    }

    public Pop.Builder createNormalVipDialog(Context context) {
        return create(context, null, null, null, "我知道了");
    }

    public Pop.Builder createDealerDialog(Context context) {
        return create(context, null, null, null, "我知道了");
    }

    public Pop.Builder createDistributorDialog(Context context) {
        return create(context, null, null, null, "我知道了");
    }

    /**
     * listener becomes the confirm action; cancel always just dismisses.
     */
    public void showCancelConfirmDialog(Pop.Builder dialog, Context context, String msg, View.OnClickListener listener) {
        show(dialog, context, msg, listener);
    }

    /**
     * Here the confirm button only dismisses the dialog.
     */
    public void showConfirmDialog(Pop.Builder dialog, Context context, String msg) {
        show(dialog, context, msg, v -> dialog.dismiss());
    }

    public void showOrderConfirmDialog(Pop.Builder dialog, Context context, View.OnClickListener listener) {
        show(dialog, context, "确认提交订单？", listener);
    }

    public void showNormalVipDialog(Pop.Builder dialog, Activity activity) {
        showLevelDialog(dialog, activity, "普通会员");
    }

    public void showDealerDialog(Pop.Builder dialog, Activity activity) {
        showLevelDialog(dialog, activity, "分经销商");
    }

    public void showDistributorDialog(Pop.Builder dialog, Activity activity) {
        showLevelDialog(dialog, activity, "总经销商");
    }

    /**
     * 会员等级提示每天只显示一次：记下显示的日期
     */
    private void showLevelDialog(Pop.Builder dialog, Activity activity, String levelName) {
        // Today's date is stored before the dialog shows, whether or not the user later dismisses
        // it.
        AppManager.getInstance().setShowDate(AppManager.getInstance().getSystemDate());
        show(dialog, activity, "您当前的会员等级为：" + levelName, v -> dialog.dismiss());
    }

    public void showTakePhotoDialog(Activity activity, boolean cancelable, TakePhotoCallback callback) {
        // Item index 0 calls onTakePicture and any other index calls onSelectPhoto; the cancel
        // button has no listener and just closes the dialog.
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (d, which) -> {
                    if (which == 0) {
                        callback.onTakePicture();
                    } else {
                        callback.onSelectPhoto();
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(cancelable)
                .show();
    }

    /**
     * Returned unshown; touching outside does not close it, though the back key still cancels it
     * by default.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void show(Pop.Builder dialog, Context context, String msg, View.OnClickListener confirm) {
        // context is cast to Activity, so a non-activity context throws ClassCastException here;
        // the callback looks up the ids that create() assigned.
        dialog.show(((Activity) context).getWindow().getDecorView(), (pop, v) -> {
            // A null msg keeps the text set in create(), such as the pay dialog's title.
            if (msg != null) {
                ((TextView) v.findViewById(android.R.id.message)).setText(msg);
            }
            // Confirm-only dialogs have no cancel_tv, hence the null check.
            View cancel = v.findViewById(R.id.cancel_tv);
            if (cancel != null) {
                cancel.setOnClickListener(view -> dialog.dismiss());
            }
            // confirm_tv always exists because create() always adds it.
            v.findViewById(R.id.confirm_tv).setOnClickListener(confirm);
        });
    }

    private Pop.Builder create(Context context, String msg, View content, String cancel, String confirm) {
        // 16 dp of padding around the panel and above the buttons.
        int padding = DensityUtils.dip2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setId(android.R.id.message);
        message.setText(msg);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(16);
        message.setTextColor(Color.parseColor("#333333"));
        root.addView(message);
        if (content != null) {
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, padding, 0, 0);
        if (cancel != null) {
            // Width 0 with weight 1 and wrap-content height, so two buttons split the row equally
            // and a single confirm button fills it.
            buttons.addView(button(context, R.id.cancel_tv, cancel, "#666666"), new LinearLayout.LayoutParams(0, -2, 1));
        }
        buttons.addView(button(context, R.id.confirm_tv, confirm, "#B4282D"), new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        // The panel is 280 dp wide and centred by Pop.
        return new Pop.Builder(context)
                .setPopView(root)
                .setPopWidth(DensityUtils.dip2px(context, 280))
                .setFullScreen(true)
                .setObscuration(0.5f, Color.BLACK)
                .setGravity(Gravity.CENTER)
                .builder();
    }

    /**
     * Shared style for both buttons; only the id, label and colour differ.
     */
    private TextView button(Context context, int id, String text, String color) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor(color));
        int padding = DensityUtils.dip2px(context, 8);
        button.setPadding(0, padding, 0, padding);
        return button;
    }
}
