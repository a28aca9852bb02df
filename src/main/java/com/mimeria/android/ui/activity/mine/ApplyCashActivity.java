/*
 * Runs the cash-withdrawal screen: it asks the presenter for the withdrawable balance, collects an
 * account type, account ID, amount, remarks and at most one optional image, then sends the request
 * through the presenter. The account type lives in accountType, which both the radio group and the
 * bottom pop list write to, so whichever the user touched last wins. Submitting without an image
 * calls the presenter at once with a null image URL. With an image, the image is first compressed
 * and posted by OkHttp on a background thread, and only a reply whose data field is non-empty
 * leads, back on the UI thread, to the presenter call with that URL. The submit button stays
 * disabled from submission until a failure callback turns it back on or a success closes the
 * screen.
 */
package com.mimeria.android.ui.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.T;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mimeria.android.R;
import com.mimeria.android.adapter.common.GridImageRecyclerViewAdapter;
import com.mimeria.android.adapter.common.StringAdapter;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.contract.ApplyCashContract;
import com.mimeria.android.present.ApplyCashPresenter;
import com.mimeria.android.ui.widget.Pop;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.GlideImageLoader1;
import com.mimeria.android.utils.ImagePickerLoader;
import com.mimeria.android.utils.MessageUtil;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.widget.ninegridview.NineGirdImageContainer;
import com.lwkandroid.widget.ninegridview.NineGridBean;
import com.lwkandroid.widget.ninegridview.NineGridView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.bither.util.NativeUtil;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApplyCashActivity extends XActivity<ApplyCashContract.IApplyCashPresenter> implements ApplyCashContract.IApplyCashView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.canApplyCash)
    TextView canApplyCash;
    @BindView(R.id.account_type)
    TextView tvAccountType;
    @BindView(R.id.textSize)
    TextView textSize;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.wx_account)
    RadioButton wxAccount;
    @BindView(R.id.alipay_account)
    RadioButton alipayAccount;
    @BindView(R.id.bank_account)
    RadioButton bankAccount;
    @BindView(R.id.account_id_et)
    EditText accountIdEt;
    @BindView(R.id.amount_of_money_et)
    EditText amountOfMoneyEt;
    @BindView(R.id.remarks_et)
    EditText remarksEt;
    @BindView(R.id.uploadImageRecyclerView)
    NineGridView nineGridView;

    private Pop.Builder mTypeDialog;
    /**
     * Order matters: the dialog turns a tapped index into accountType as index + 1, so these three
     * labels must stay in the same order as the radio values 1, 2 and 3.
     */
    private String[] typeData = new String[]{"微信账户", "支付宝账户", "银行卡"};
    private StringAdapter mTypeAdapter;
    int accountType = 1;
    /**
     * Last type confirmed in the dialog; Cancel puts accountType back to this value, undoing any
     * taps made while the dialog was open.
     */
    int cacheAccountType = 1;
    /**
     * Label of the item last tapped in the dialog, copied into tvAccountType only on Confirm.
     */
    private String cacheType;
    private GridImageRecyclerViewAdapter adapter;
    private List<String> urls = new ArrayList<>();
    private int count;
    private OkHttpClient client;
    private Dialog mUploadDialog;
    private String mImgUrlCache;
    /**
     * Mirrors the images shown in the grid; submit uploads only element 0.
     */
    private List<NineGridBean> nineGridBeanList = new ArrayList<>();
    boolean isSelectConfirm = false;

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_with_draw;
    }

    @Override
    protected ApplyCashPresenter newP() {
        return new ApplyCashPresenter();
    }

    @Override
    protected void bindEvent() {
        title.setText("提现");
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> ActivityController.removeActivity(getContext()));
        }
        remarksEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length out of 200, e.g. 15 typed characters give "15/200"; the
                // count is only displayed, not capped, here.
                textSize.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fires before any listener is set; the balance comes back later through
        // onQueryCanApplyCashSuccess.
        getP().onQueryCanApplyCash();
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            radioGroup.check(checkedId);
            // Maps the checked button to accountType 1, 2 or 3 and swaps the left icons so that
            // only the checked button shows the selected mark.
            switch (checkedId) {
                case R.id.wx_account:
                    accountType = 1;
                    wxAccount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_btn_selected, 0, 0, 0);
                    alipayAccount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_btn_unselected, 0, 0, 0);
                    bankAccount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_btn_unselected, 0, 0, 0);
                    break;
                case R.id.alipay_account:
                    accountType = 2;
                    wxAccount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_btn_unselected, 0, 0, 0);
                    alipayAccount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_btn_selected, 0, 0, 0);
                    bankAccount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_btn_unselected, 0, 0, 0);
                    break;
                case R.id.bank_account:
                    accountType = 3;
                    wxAccount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_btn_unselected, 0, 0, 0);
                    alipayAccount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_btn_unselected, 0, 0, 0);
                    bankAccount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_btn_selected, 0, 0, 0);
                    break;
            }
        });
        nineGridView.setImageLoader(new GlideImageLoader1());
        nineGridView.setColumnCount(4);
        nineGridView.setIsEditMode(true);
        nineGridView.setSingleImageSize(150);
        nineGridView.setSingleImageRatio(0.8f);
        // The grid takes at most one image, which matches submit uploading a single file.
        nineGridView.setMaxNum(1);
        nineGridView.setSpcaeSize(4);
        nineGridView.setRatioOfDeleteIcon(0.3f);
        nineGridView.setIcAddMoreResId(R.mipmap.ic_iamge_upload);
        nineGridView.setOnItemClickListener(new NineGridView.onItemClickListener() {
            @Override
            public void onNineGirdAddMoreClick(int dValue) {
                // The grid's dValue becomes the picker's limit, and request code 100 must match
                // the check in onActivityResult.
                new ImagePicker()
                        .cachePath(Environment.getExternalStorageDirectory().getAbsolutePath())
                        .pickType(ImagePickType.MULTI)
                        .displayer(new ImagePickerLoader())
                        .maxNum(dValue)
                        .start(activity, 100);
            }

            @Override
            public void onNineGirdItemClick(int i, NineGridBean nineGridBean, NineGirdImageContainer nineGirdImageContainer) {
            }

            @Override
            public void onNineGirdItemDeleted(int i, NineGridBean nineGridBean, NineGirdImageContainer nineGirdImageContainer) {
                // Keeps the list in step with the grid so that a deleted image is not uploaded on
                // submit.
                nineGridBeanList.remove(nineGridBean);
            }
        });

        initDialog();
        //初始化okHttp客户端
        File file = new File(getCacheDir(), "cache");
        // Used only by upload: a 100000-byte response cache in the app cache directory, plus
        // 10-second connect and read timeouts.
        client = new OkHttpClient.Builder()
                .cache(new Cache(file, 100000))
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
    }

    @OnClick({R.id.select_account_type, R.id.submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_account_type:
                showTypeDialog();
                break;
            case R.id.submit:
                submit();
                break;

        }
    }

    private void initDialog() {

        mTypeAdapter = new StringAdapter(getContext()
                , new ArrayList<>(Arrays.asList(typeData))
                , R.layout.mimeria_item_bottom_dialog);
        // Starts with the first label checked, so confirming without tapping shows that label.
        mTypeAdapter.setCheckItem(0);
        cacheType = typeData[0];
        mTypeAdapter.setOnItemClickListener((view, position, string) -> {
            mTypeAdapter.setCheckItem(position);
            cacheType = (String) string;
            // Tapping changes accountType at once, e.g. index 2 gives 3; Confirm or Cancel then
            // decides whether the change sticks.
            accountType = position + 1;
        });
        mTypeDialog = new Pop.Builder(getContext())
                .setPopViewById(R.layout.mimeria_dialog_bottom_cancel_confirm)
                .setPopHeight(AppUtils.dip2px(getContext(), 215))
                .setFullScreen(true)
                .setObscuration(0.5f, AppUtils.getSystemColor(getContext(), R.color.color_000000))
                .setGravity(Gravity.BOTTOM)
                .builder();
    }

    private void showTypeDialog() {
        // Does nothing if the pop is already open; the list and buttons are wired again on each
        // show.
        if (mTypeDialog != null && !mTypeDialog.isShowing()) {
            mTypeDialog.show(getWindow().getDecorView(), (pop, view) -> {
                RecyclerView recyclerView = view.findViewById(R.id.data_list_rv);
                recyclerView.setAdapter(mTypeAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                view.findViewById(R.id.action_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                        accountType = cacheAccountType;
                        isSelectConfirm = false;
                    }
                });
                view.findViewById(R.id.action_confirm)
                        .setOnClickListener(v -> {
                            tvAccountType.setText(cacheType);
                            // The confirmed type becomes the value that a later Cancel falls back
                            // to.
                            cacheAccountType = accountType;
                            isSelectConfirm = true;
                            pop.dismiss();
                        });
            });
        }
    }

    private void submit() {
        String idStr = accountIdEt.getText().toString();
        String moneyStr = amountOfMoneyEt.getText().toString();
        String remarks = remarksEt.getText().toString();
        // An empty account ID only recolours the hint and returns, leaving the button enabled.
        if (StringUtil.Empty.check(idStr)) {
            accountIdEt.setHint("请输入用户账户ID");
            accountIdEt.setHintTextColor(AppUtils.getSystemColor(getContext(), R.color.colorAccent));
            return;
        }
        // Only empty text or the exact text "0" is rejected; any other text is sent on as typed.
        if (StringUtil.Empty.check(moneyStr) || "0".equals(moneyStr)) {
            amountOfMoneyEt.setText("");
            amountOfMoneyEt.setHint("请输入有效的金额");
            amountOfMoneyEt.setHintTextColor(AppUtils.getSystemColor(getContext(), R.color.colorAccent));
            return;
        }

        // Blocks double submission; onApplyCashFail or the upload failure path turns the button
        // back on.
        submit.setEnabled(false);
        if (nineGridBeanList.size() > 0) {
            // The loading dialog is made once and reused on later submits, and the upload
            // callbacks dismiss it.
            if (mUploadDialog == null) {
                mUploadDialog = DialogManager.createLoadingDialog(activity, "提现申请中");
            }
            mUploadDialog.show();
            // The presenter call for this path happens in the upload callback, not here.
            upload(new File(nineGridBeanList.get(0).getOriginUrl()));
        } else {
            // With no image, mImgUrlCache is cleared so that no image URL is sent.
            mImgUrlCache = null;
            getP().onApplyCash(moneyStr, mImgUrlCache, accountType, idStr, remarks);
        }
    }

    @Override
    public void onQueryCanApplyCashSuccess(double canApplyCash) {
        // The double is joined as it is, e.g. 12.5 shows "¥ 12.5".
        this.canApplyCash.setText("¥ " + canApplyCash);
    }

    @Override
    public void onUploadSuccess(String msg) {
        // Stays silent when the message is empty.
        if (!StringUtil.Empty.check(msg)) {
            T.showShort(getContext(), msg);
        }
    }

    @Override
    public void onApplyCashSuccess(String msg) {
        T.showShort(getContext(), msg);
        // Closing the screen on success is why the submit button is not turned back on here.
        ActivityController.removeActivity(ApplyCashActivity.class);
    }

    @Override
    public void onApplyCashFail(String msg) {
        submit.setEnabled(true);
        MessageUtil.showToast(getContext(), msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and a missing Intent.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List<ImageBean> resultList = data.getParcelableArrayListExtra("ImageBeans");
            List<NineGridBean> girdBeanList = new ArrayList<>();
            for (ImageBean bean : resultList) {
                // Each picked path is wrapped once and added to both the grid and the list,
                // keeping the two in step.
                girdBeanList.add(new NineGridBean(bean.getImagePath()));
            }
            nineGridBeanList.addAll(girdBeanList);
            nineGridView.addDataList(girdBeanList);

        }
    }

    private void upload(File file) {
        // The compressed copy is written to the app cache directory, e.g. photo.jpg becomes
        // new_photo.jpg there. It is deleted once the call completes.
        final File newFile = new File(getCacheDir(), "new_" + file.getName());
        // Decodes the original and writes a compressed copy to newFile through the native library.
        Bitmap bt = BitmapFactory.decodeFile(file.getPath());
        NativeUtil.compressBitmap(bt, newFile.getPath());
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Falls back to the original file when the compressed copy is empty; either way the part
        // is named "file".
        if (newFile.length() > 0) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), newFile);
            builder.addFormDataPart("file", newFile.getName(), fileBody);
        } else {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file);
            builder.addFormDataPart("file", file.getName(), fileBody);
        }

        Request request = new Request.Builder()
                .url("https://shop.example/wine-framework/api/upload/upload")
                .post(builder.build())
                .build();
        // enqueue runs the callbacks on an OkHttp worker thread, which is why every UI change
        // below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Each failure path recovers in the same way: the temp copy is deleted, the
                // loading dialog closes, a toast is shown and submit is turned back on so the user
                // can retry.
                newFile.delete();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mUploadDialog.dismiss();
                        T.showShort(context, "网络不稳定，请重新提交");
                        submit.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                newFile.delete();
                BaseResult result = null;
                // The body is parsed only for a 2xx status, and an unreadable or malformed body
                // counts as no result.
                if (response.isSuccessful()) {
                    try {
                        result = new Gson().fromJson(response.body().string(), BaseResult.class);
                    } catch (IOException | JsonSyntaxException e) {
                        result = null;
                    }
                }
                Log.e("_________pp_______", "onResponse: ____________" + response);
                // A missing result or an empty data field goes through onFailure, so the user sees
                // the same retry path as a network error.
                if (result == null || StringUtil.Empty.check(result.getData())) {
                    onFailure(call, new IOException("upload"));
                    return;
                }
                mImgUrlCache = result.getData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mUploadDialog.dismiss();
                        // Reads the fields again at this moment, so any edits made during the
                        // upload are what get sent, together with the current accountType.
                        String idStr = accountIdEt.getText().toString();
                        String moneyStr = amountOfMoneyEt.getText().toString();
                        String remarks = remarksEt.getText().toString();
                        getP().onApplyCash(moneyStr, mImgUrlCache, accountType, idStr, remarks);
                    }
                });

            }
        });
    }
}
