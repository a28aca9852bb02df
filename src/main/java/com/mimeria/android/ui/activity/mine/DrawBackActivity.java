/*
 * Runs the refund-request screen for one order. It reads the order id, order state, prices and
 * goods list from the launching Intent, offers a type choice and a reason choice in bottom
 * pop-ups, and lets the user attach pictures in a four-slot grid. A tapped type is held in pending
 * fields and only reaches applyType and typeValue on confirm. On submit with pictures, each
 * picture is compressed and uploaded in turn through OkHttp, with the shared position and urls
 * fields carrying progress between callbacks, and the presenter's onPayRefund runs on the UI
 * thread after the last upload succeeds. Any failed upload, and the presenter's failure callback,
 * re-enable the submit button; presenter success closes the screen.
 */
package com.mimeria.android.ui.activity.mine;

import android.app.Activity;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.L;
import com.android.lib.utils.StringUtil;
import com.google.gson.Gson;
import com.mimeria.android.R;
import com.mimeria.android.adapter.OrderGoodsAdapter;
import com.mimeria.android.adapter.common.GridImageRecyclerViewAdapter;
import com.mimeria.android.adapter.common.StringAdapter;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.contract.DrawBackContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.present.DrawBackPresenter;
import com.mimeria.android.ui.widget.Pop;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.GlideImageLoader1;
import com.mimeria.android.utils.ImagePickerLoader;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.OrderVo;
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

/**
 * 申请退款
 */
public class DrawBackActivity extends XActivity<DrawBackContract.IDrawBackPresenter> implements DrawBackContract.IDrawBackView {
    /**
     * Read from the "order_state" extra. Only 201 and 300 are handled: each picks the typeData
     * labels and the offset added to a tapped type position.
     */
    private int               orderState;
    private int               orderId;
    /**
     * Both prices go to the presenter as text built by concatenation, so 12.5 is sent as "12.5"
     * and a missing extra as "0.0".
     */
    private double            actualPrice;
    private double            goodsPrice;
    @BindView(R.id.title)
    TextView                  title;
    @BindView(R.id.type_value)
    TextView                  typeValue;
    @BindView(R.id.cause_value)
    TextView                  causeValue;
    @BindView(R.id.textSize)
    TextView                  textSize;
    @BindView(R.id.submit)
    TextView                  submit;//提交
    @BindView(R.id.recycler_view)
    RecyclerView              mRecyclerView;
    @BindView(R.id.uploadImageRecyclerView)//选择图片
            NineGridView      nineGridView;
    @BindView(R.id.etApplyExplain)
    EditText                  etApplyExplain;//备注说明
    /**
     * Labels from the last tapped row of each pop-up, copied into the matching TextView when that
     * pop-up is confirmed.
     */
    private String            cacheType  = "申请类型";
    private String            cacheCause = "申请原因";
    /**
     * The option arrays back the two StringAdapters; a row position indexes straight into them.
     */
    private String[]          causeData;
    private String[]          typeData;
    private StringAdapter     mTypeAdapter;
    private StringAdapter     mCauseAdapter;
    private Pop.Builder       mTypeDialog;
    private Pop.Builder       mCauseDialog;
    private OrderVo           orderVo;

    @Override
    protected DrawBackContract.IDrawBackPresenter newP() {
        return new DrawBackPresenter();
    }

    @Override
    protected void bindEvent() {
        title.setText("申请退款");
        if (this.toolbar != null) {
            final XActivity p = this;
            // The toolbar back arrow removes this screen through ActivityController rather than
            // through the system back handling.
            this.toolbar.setNavigationOnClickListener((v) -> {
                ActivityController.removeActivity(p.getContext());
            });
        }


        etApplyExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();

                // Shows the live length against 200, so typing 37 characters shows "37/200"; this
                // code only displays the 200 and does not limit input to it.
                textSize.setText(length + "/" + 200);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both ids default to 0 when the extra is absent.
        orderId = this.getIntent().getIntExtra("orderId", 0);
        orderState = this.getIntent().getIntExtra("order_state", 0);

        // 假如订单是已支付，即 state==201 ，退款/退货中的申请类型只有:我要退款。 选项
        // 如果订单是已发货，即 state==300,  退款/退货中的申请类型选项是我要退货，退款、我要退款，不退货
        if (orderState == 201) {
            // A paid order (201) gets one option; a shipped order (300) gets two, whose positions
            // are shifted by one in initDialog.
            typeData = new String[]{"我要退款"};
        } else if (orderState == 300) {
            typeData = new String[]{"我要退款,不退货", "我要退货，退款"};
        }


        //实际支付的钱
        actualPrice = this.getIntent().getDoubleExtra("actualPrice", 0);
        //商品金额
        goodsPrice = this.getIntent().getDoubleExtra("goodsPrice", 0);

        // The goods list from the "data" extra, shown read-only in the list below.
        ArrayList cacheData = this.getIntent().getParcelableArrayListExtra("data");

        // Must run after typeData is set above, because the type adapter is built from that array.
        this.initDialog();

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mRecyclerView.setAdapter(new OrderGoodsAdapter(this.getContext(), cacheData));


        nineGridView.setImageLoader(new GlideImageLoader1()); //设置图片加载器
        nineGridView.setColumnCount(4); //设置每行显示列数
        nineGridView.setIsEditMode(true); //设置是否启用编辑模式，该模式下显示删除按钮和添加按钮
        nineGridView.setSingleImageSize(150);//单图时候的大小设置
        nineGridView.setSingleImageRatio(0.8f); //单图的宽高比
        nineGridView.setMaxNum(4); //设置最大显示数
        nineGridView.setSpcaeSize(4); //设置图片间隔，单位dp
        nineGridView.setRatioOfDeleteIcon(0.3f); //设置删除按钮图片所占比例（0~1）
        nineGridView.setIcAddMoreResId(R.mipmap.ic_iamge_upload); //设置添加更多时候的图片
        nineGridView.setOnItemClickListener(new NineGridView.onItemClickListener() {
            @Override
            public void onNineGirdAddMoreClick(int maxNum) {
                // Opens the picker for as many images as the grid still has room for; request code
                // 100 is the one onActivityResult checks.
                new ImagePicker()
                        .cachePath(Environment.getExternalStorageDirectory().getAbsolutePath())
                        .pickType(ImagePickType.MULTI)
                        .displayer(new ImagePickerLoader()) //设置图片加载器
                        .maxNum(maxNum)
                        .start(DrawBackActivity.this.activity, 100);
            }

            @Override
            public void onNineGirdItemClick(int position, NineGridBean bean, NineGirdImageContainer imageContainer) {
            }

            @Override
            public void onNineGirdItemDeleted(int position, NineGridBean bean, NineGirdImageContainer imageContainer) {
                // Keeps the upload list in step with the grid, so a deleted picture is not
                // uploaded.
                nineGridBeanList.remove(bean);
            }
        });

        // The upload client is built once here and reused for every picture: 10 MiB response cache
        // under the app cache dir, and 100-second read and connect timeouts.
        File sdcache = new File(context.getCacheDir(), "cache");
        client = new OkHttpClient.Builder()
                .cache(new Cache(sdcache, 10 * 1024 * 1024))
                .readTimeout(100000, TimeUnit.MILLISECONDS)
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .build();
    }

    private GridImageRecyclerViewAdapter adapter;

    @OnClick({R.id.submit, R.id.cause, R.id.type})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                applyForRefund();
                break;
            case R.id.type:
                showTypeDialog();
                break;
            case R.id.cause:
                showCauseDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Stays -1 until a type pop-up is confirmed; applyForRefund refuses to submit while it is -1.
     */
    private int          applyType              = -1;// 0==我要退款  1==我要退款，不退货  2==我要退货，退款
    /**
     * Set on each tap in the type list and copied to applyType only when the pop-up is confirmed.
     */
    private int          pendingApplyType       = -1;
    private String       mIdHandImgUrlCache;
    private Dialog mUploadDialog;

    /**
     * Checks type, then reason, then disables submit. With pictures it uploads them before
     * submitting; without, it submits at once.
     */
    private void applyForRefund() {
        if (applyType == -1) {
            com.android.lib.utils.T.showShort(getContext(), "请选择申请类型");
            return;
        }

        String type = causeValue.getText().toString().trim();//附加原因
        // The reason counts as unchosen while causeValue still shows the same placeholder text
        // used as cacheCause's default.
        if ("申请原因".equals(type)) {
            com.android.lib.utils.T.showShort(getContext(), "请选择申请原因");
            return;
        }

        // Blocks a second submission while this one is in flight; the upload-failure path and
        // onPayRefundFail turn it back on.
        submit.setEnabled(false);

        if (nineGridBeanList.size() > 0) {

            if (mUploadDialog == null) {
                mUploadDialog = DialogManager.createLoadingDialog(DrawBackActivity.this.activity, "退款申请中");
            }
            mUploadDialog.show();

            List<File> files = new ArrayList<>();
            for (NineGridBean bean : nineGridBeanList) {
                String path = bean.getOriginUrl();


                // Beans with an empty origin path are skipped, so files can be shorter than
                // nineGridBeanList.
                if (!StringUtil.Empty.check(path)) {
                    File file = new File(path);
                    files.add(file);
                }
            }


            Log.e("________________", "applyForRefund:_____________2222==========酷酷酷酷酷酷酷酷 ");

            // 重新上传全部图片，丢弃之前上传得到的地址
            urls.clear();
            // Starts at index position, which both the completion and the failure path reset to 0.
            upload(files);

        } else {
            String remark = etApplyExplain.getText().toString().trim();//备注
            // No pictures were attached, so urls is passed as it stands.
            getP().onPayRefund(orderId, applyType, type, urls, remark, actualPrice + "", goodsPrice + "");
        }


    }

    private OkHttpClient client;

    /**
     * Index of the next file to upload. It is advanced on the OkHttp callback thread and reset to
     * 0 on the UI thread when a run ends.
     */
    private int position;

    /**
     * Server addresses collected in upload order and handed to onPayRefund.
     */
    private List<String> urls = new ArrayList<>();

    private void upload(final List<File> files) {
        // Uploads files[position] only. Each successful response calls upload again for the next
        // index, so one picture is sent at a time and urls keeps the files' order.
        File file = files.get(position);

        // The compressed copy is written to the app cache directory and named by
        // System.currentTimeMillis(). It is deleted once the call completes.
        File toFile = new File(getCacheDir(), System.currentTimeMillis() + ".JPEG");
        // The picture is decoded to a Bitmap and then written compressed to toFile.
        Bitmap bmp = BitmapFactory.decodeFile(file.getPath());
        NativeUtil.compressBitmap(bmp, toFile.getPath());//压缩照片
        L.msg("压缩完成 压缩前大小：" + file.length() + "压缩后大小：" + toFile.length());

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = null;

        // If compression produced an empty file, the original picture is sent instead.
        if (toFile.length() > 0) {
            requestBody = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), toFile);
            builder.addFormDataPart("file", toFile.getName(), requestBody);
        } else {
            requestBody = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }

        MultipartBody build = builder.build();
        // The body is posted as a multipart form with a single "file" part to the upload/upload
        // path under Api.API_BASE_URL.
        Request request = new Request.Builder()
                .url(Api.API_BASE_URL + "upload/upload")
                .post(build)
                .build();


        L.msg("原始图片路径 " + file.getPath() + "  原始图片大小" + file.length());
        L.msg("开始上传 压缩图片路径 " + toFile.getPath() + "  压缩图片大小" + toFile.length());
        Log.e(file.getPath() + "================", "upload: ++++++==================" + file.length());

        Log.e("flag", "___________6666_______");
        // enqueue is asynchronous and the callbacks run off the main thread, so every view or
        // dialog change below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // The compressed copy is removed whatever the outcome.
                toFile.delete();
                Log.e("flag", "___________777_______");
                DrawBackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting position makes the next submit start again from the first
                        // picture.
                        position = 0;
                        mUploadDialog.dismiss();
                        submit.setEnabled(true);
                        Log.e("flag", "___________8888_______");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                toFile.delete();
                BaseResult base = null;
                try {
                    // A non-2xx status, an unreadable body or unparsable JSON all leave base null.
                    if (response.isSuccessful()) {
                        String string = response.body().string();
                        base = new Gson().fromJson(string, BaseResult.class);
                    }
                } catch (IOException | RuntimeException e) {
                    base = null;
                }
                // A response with no data is handled exactly like a network failure, which stops
                // the whole run.
                if (base == null || base.getData() == null) {
                    onFailure(call, new IOException("upload failed"));
                    return;
                }
                // With three files, the third success moves position from 2 to 3, which equals
                // files.size() and ends the run.
                position++;

                urls.add(base.getData());

                if (position == files.size()) {

                    DrawBackActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reset here so a later submit does not resume past the end of the
                            // list.
                            position = 0;
                            mUploadDialog.dismiss();
                            //上传过来要立马让position = 0  不然会反复走
                            String remark = etApplyExplain.getText().toString().trim();//备注
                            String type = causeValue.getText().toString().trim();//附加原因
                            // The remark and reason are read again at this point, so any edits
                            // made during the upload are sent.
                            getP().onPayRefund(orderId, applyType, type, urls, remark, actualPrice + "", goodsPrice + "");
                        }
                    });


                } else {
                    // Not the last picture yet: upload the next one from this callback thread.
                    upload(files);
                }
            }
        });
    }


    private void initDialog() {
        // typeData must be non-null here; it is wrapped in a new ArrayList for the adapter.
        mTypeAdapter = new StringAdapter(this.getContext(), new ArrayList(Arrays.asList(typeData)), R.layout.mimeria_item_bottom_dialog);
        // -1 leaves no type row checked until the user taps one.
        mTypeAdapter.setCheckItem(-1);

        final DrawBackActivity p = this;
        // A tap sets the check mark, the pending type and cacheType straight away. typeValue and
        // applyType only change on confirm.
        mTypeAdapter.setOnItemClickListener((view, position, data) -> {
            p.mTypeAdapter.setCheckItem(position);
            // 假如订单是已支付，即 state==201 ，退款/退货中的申请类型只有:我要退款。 选项
            // 如果订单是已发货，即 state==300,  退款/退货中的申请类型选项是我要退货，退款、我要退款，不退货
            if (orderState == 201) {
                pendingApplyType = position;
            } else if (orderState == 300) {
                // The two shipped-order options map to type codes 1 and 2: tapping position 0
                // gives 1, position 1 gives 2. A paid order's only row maps 0 to 0.
                pendingApplyType = position + 1;
            }

            p.cacheType = (String) data;
        });

        causeData = new String[]{"不喜欢，效果不好", "货物与描述不匹配", "质量问题", "收到商品少件", "空包裹", "拍错，多拍，不想要", "商家发错货", "其他"};
        mCauseAdapter = new StringAdapter(this.getContext(), new ArrayList(Arrays.asList(causeData)), R.layout.mimeria_item_bottom_dialog);
        // The first reason is pre-checked and cached, so confirming without tapping sets the
        // reason to causeData[0].
        mCauseAdapter.setCheckItem(0);
        cacheCause = causeData[0];
        mCauseAdapter.setOnItemClickListener((view, position, data) -> {
            p.mCauseAdapter.setCheckItem(position);
            p.cacheCause = (String) data;

        });
        // Both pop-ups use the same bottom layout at 215 dp with a half-opaque black backdrop;
        // their list contents are attached each time they are shown.
        mTypeDialog = new Pop.Builder(this.getContext())
                .setPopViewById(R.layout.mimeria_dialog_bottom_cancel_confirm)
                .setPopHeight(AppUtils.dip2px(this.getContext(), 215.f))
                .setFullScreen(true)
                .setObscuration(0.5f, AppUtils.getSystemColor(this.getContext(), R.color.color_000000))
                .setGravity(Gravity.BOTTOM)
                .builder();
        mCauseDialog = new Pop.Builder(this.getContext())
                .setPopViewById(R.layout.mimeria_dialog_bottom_cancel_confirm)
                .setPopHeight(AppUtils.dip2px(this.getContext(), 215.f))
                .setFullScreen(true)
                .setObscuration(0.5f, AppUtils.getSystemColor(this.getContext(), R.color.color_000000))
                .setGravity(Gravity.BOTTOM)
                .builder();

    }

    private void showTypeDialog() {
        // Ignores a tap while the pop-up is already open, so it is never shown twice.
        if (mTypeDialog == null || mTypeDialog.isShowing()) {
            return;
        }
        final DrawBackActivity p = this;
        mTypeDialog.show(this.getWindow().getDecorView(), (pop, view) -> {
            RecyclerView rv = view.findViewById(R.id.data_list_rv);
            rv.setAdapter(p.mTypeAdapter);
            rv.setLayoutManager(new LinearLayoutManager(p.getContext()));
            // Cancel leaves the tapped row checked and the pending type set, so a later confirm
            // still applies that choice.
            view.findViewById(R.id.action_cancel).setOnClickListener((listener) -> {
                        pop.dismiss();
                    }
            );
            // Only confirm copies the pending choice into the label and applyType.
            view.findViewById(R.id.action_confirm).setOnClickListener((listener) -> {
                        p.typeValue.setText(p.cacheType);
                        p.applyType = p.pendingApplyType;
                        pop.dismiss();
                    }
            );
        });
    }

    private void showCauseDialog() {
        if (mCauseDialog == null || mCauseDialog.isShowing()) {
            return;
        }
        final DrawBackActivity p = this;
        mCauseDialog.show(this.getWindow().getDecorView(), (pop, view) -> {
            RecyclerView rv = view.findViewById(R.id.data_list_rv);
            rv.setAdapter(p.mCauseAdapter);
            rv.setLayoutManager(new LinearLayoutManager(p.getContext()));
            view.findViewById(R.id.action_cancel).setOnClickListener((listener) -> {
                        pop.dismiss();
                    }
            );
            // Confirm copies the cached reason into causeValue, which applyForRefund reads as the
            // reason.
            view.findViewById(R.id.action_confirm).setOnClickListener((listener) -> {
                        p.causeValue.setText(p.cacheCause);
                        pop.dismiss();
                    }
            );
        });
    }


    /**
     * Mirrors the grid's pictures: filled from picker results, pruned on delete, and read when
     * submitting.
     */
    private List<NineGridBean> nineGridBeanList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results (code 100) that succeeded and carry data are handled.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK
                && null != data) {
            List<ImageBean> imageBeanList = data.getParcelableArrayListExtra("ImageBeans");


            List<NineGridBean> imageList = new ArrayList<>();
            if (imageBeanList.size() > 0) {
                for (ImageBean item : imageBeanList) {
                    // Null picker entries are skipped.
                    if (item == null) continue;
                    NineGridBean bean = new NineGridBean(item.getImagePath());
                    imageList.add(bean);
                }
            }
            // Added to both the list and the grid so the two stay aligned.
            this.nineGridBeanList.addAll(imageList);

            nineGridView.addDataList(imageList);
        }
    }


    @Override
    public void onUploadSuccess() {
        com.android.lib.utils.T.showShort(getContext(), "图片上传成功");
    }

    @Override
    public void onPayRefundSuccess(BaseResult result) {
        // Shows the server's data text, then closes every DrawBackActivity through
        // ActivityController.
        MessageUtil.showToast(getContext(), result.getData());
        ActivityController.removeActivity(DrawBackActivity.class);
    }

    @Override
    public void onPayRefundFail(String message) {
        MessageUtil.showToast(getContext(), message);
        // Lets the user submit again after the presenter reports a failure.
        submit.setEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        // Layout whose ids the view binding looks up.
        return R.layout.mimeria_activity_draw_back;
    }
}
