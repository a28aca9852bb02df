/*
 * Collects a text review and up to four picked photos for an order, then submits them. Tapping
 * submit checks the text and then does one of two things: it calls the presenter's onComment
 * directly, or it first uploads the photos one at a time over OkHttp. Each photo is compressed,
 * and the server-returned URLs are gathered in urls while the shared position index moves to the
 * next file. The presenter is called only after every file has been sent, and it reports back
 * through onCommentSuccess or onCommentFail. An upload failure resets position and urls, closes
 * the dialog and re-enables submit.
 */
package com.mimeria.android.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.T;
import com.android.lib.utils.net.progress.ProgressDialogHandler;
import com.google.gson.Gson;
import com.mimeria.android.R;
import com.mimeria.android.adapter.OrderGoodsAdapter;
import com.mimeria.android.adapter.common.GridImageRecyclerViewAdapter;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.contract.OrderCommentContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.present.OrderCommentPresenter;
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
import java.util.List;

import net.bither.util.NativeUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OrderCommentActivity extends XActivity<OrderCommentContract.IOrderCommentPresenter> implements
        OrderCommentContract.IOrderCommentView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.textSize)
    TextView textSize;
    @BindView(R.id.content)
    EditText etContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.nineGridView)
    NineGridView nineGridView;

    /**
     * Server URLs of uploaded photos in upload order; cleared on each submit and on upload
     * failure, then passed to the presenter with the comment.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Index into the file list of the photo being uploaded; advanced after each successful
     * response and reset to 0 when the batch finishes or fails.
     */
    private int position;
    /**
     * Created on the first submit that has photos and reused by later submits.
     */
    private Dialog mUploadDialog;
    private String mIdHandImgUrlCache;
    private String mAuthGameImgUrlCache;
    private GridImageRecyclerViewAdapter adapter;
    private ProgressDialogHandler handler;
    private OkHttpClient client;
    /**
     * Trimmed review text captured at submit time, so the upload callback sends the same text
     * after the last file finishes.
     */
    private String content;
    /**
     * Picked images kept in step with the grid: picker results are appended in onActivityResult
     * and deleted items are removed in the delete callback.
     */
    private List<NineGridBean> nineGridBeanList = new ArrayList<>();
    /**
     * Read from the "orderId" extra, defaulting to 0, and sent with the comment.
     */
    private int productId;

    @Override
    protected void bindEvent() {
        title.setText("订单评价");
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> ActivityController.removeActivity(getContext()));
        }
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200, e.g. typing 15 characters displays
                // "15/200".
                textSize.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_order_comment2;
    }

    @Override
    protected OrderCommentContract.IOrderCommentPresenter newP() {
        return new OrderCommentPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order items shown in the list come from the "data" extra; when it is absent the list
        // gets no adapter.
        ArrayList orders = getIntent().getParcelableArrayListExtra("data");
        productId = getIntent().getIntExtra("orderId", 0);
        if (orders != null) {
            OrderGoodsAdapter adapter = new OrderGoodsAdapter(getContext(), orders);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(adapter);
        }
        nineGridView.setImageLoader(new GlideImageLoader1());
        // Four columns and a maximum of four images, so one full row holds every photo the grid
        // accepts.
        nineGridView.setColumnCount(4);
        nineGridView.setIsEditMode(true);
        nineGridView.setSingleImageSize(150);
        nineGridView.setSingleImageRatio(0.8f);
        nineGridView.setMaxNum(4);
        nineGridView.setSpcaeSize(4);
        nineGridView.setRatioOfDeleteIcon(0.3f);
        nineGridView.setIcAddMoreResId(R.mipmap.ic_iamge_upload);
        nineGridView.setOnItemClickListener(new NineGridView.onItemClickListener() {
            @Override
            public void onNineGirdAddMoreClick(int maxNum) {
                // Request code 100 must match the check in onActivityResult, which turns the
                // picked paths into grid items; the maxNum supplied by the grid limits the
                // selection.
                new ImagePicker()
                        .cachePath(Environment.getExternalStorageDirectory().getAbsolutePath())
                        .pickType(ImagePickType.MULTI)//设置选取类型
                        .displayer(new ImagePickerLoader())
                        .maxNum(maxNum)
                        .start(activity, 100);
            }

            @Override
            public void onNineGirdItemDeleted(int pos, NineGridBean gridBean, NineGirdImageContainer container) {
                // Removing the bean here keeps deleted images out of the next upload.
                nineGridBeanList.remove(gridBean);
            }

            @Override
            public void onNineGirdItemClick(int pos, NineGridBean gridBean, NineGirdImageContainer nineGirdImageContainer) {

            }
        });
        // One client serves every upload in a batch.
        client = new OkHttpClient.Builder().build();

    }

    @OnClick({R.id.submit})
    void onClick(View view) {
        // Trimming makes whitespace-only input count as empty.
        content = etContent.getText().toString().trim();
        if (StringUtil.Empty.check(content)) {
            T.showShort(getContext(), "请提交评价和建议");
            return;
        }
        // Disabled to block repeat taps while submitting; re-enabled by onCommentFail or by an
        // upload failure.
        submit.setEnabled(false);
        // Cleared so URLs from an earlier attempt are not sent again.
        urls.clear();
        if (nineGridBeanList.size() > 0) {
            if (mUploadDialog == null) {
                mUploadDialog = DialogManager.createLoadingDialog(activity, "订单评价中");
            }
            mUploadDialog.show();
            List<File> files = new ArrayList<>();
            // Items without an original path are skipped, so files may hold fewer entries than the
            // grid.
            for (NineGridBean bean : nineGridBeanList) {
                String originUrl = bean.getOriginUrl();
                if (!StringUtil.Empty.check(originUrl)) {
                    File realFile = new File(originUrl);
                    files.add(realFile);
                }
            }
            // Starts the sequential upload at position 0; the presenter is called only after the
            // last file succeeds.
            upload(files);
        } else {
            // With no photos the comment is sent straight away with an empty URL list.
            getP().onComment(productId, content, urls);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker request 100 that carry data are handled.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            //返回已选择的图片数据
            List<ImageBean> images = data.getParcelableArrayListExtra("ImageBeans");
            List<NineGridBean> nineGridBeanList = new ArrayList<>();
            for (ImageBean bean : images) {
                NineGridBean nineGridBean = new NineGridBean(bean.getImagePath());
                nineGridBeanList.add(nineGridBean);
            }
            // New picks are appended rather than replacing earlier ones, e.g. 2 existing plus 1
            // new gives 3 in both the list and the grid.
            this.nineGridBeanList.addAll(nineGridBeanList);
            nineGridView.addDataList(nineGridBeanList);
        }
    }

    @Override
    public void onUploadSuccess(String url) {
        etContent.getText().toString().trim();
    }

    @Override
    public void onCommentSuccess(String message) {
        // The caller receives RESULT_OK with "isComment" set to false before this screen is
        // removed.
        Intent intent = new Intent();
        intent.putExtra("isComment", false);
        setResult(RESULT_OK, intent);
        MessageUtil.showToast(activity, message);
        ActivityController.removeActivity(OrderCommentActivity.class);
    }

    @Override
    public void onCommentFail(String msg) {
        // Re-enabling submit lets the user retry after the presenter reports a failure.
        submit.setEnabled(true);
        MessageUtil.showToast(getContext(), msg);
    }

    private void upload(final List<File> files) {
        // The file is chosen by the shared position, so each recursive call handles the next file.
        final File realFile = files.get(position);
        // A compressed copy is written to the app cache directory, e.g. /x/a.jpg → <cache>/new_a.jpg,
        // and deleted once the call completes.
        final File newFile = new File(getCacheDir(), "new_" + realFile.getName());
        NativeUtil.compressBitmap(BitmapFactory.decodeFile(realFile.getPath()), newFile.getPath());

        MultipartBody.Builder builder = new MultipartBody
                .Builder()
                .setType(MultipartBody.FORM);
        // File.length() is 0 for an empty or missing file, so the original file is sent whenever
        // compression produced nothing.
        if (newFile.length() > 0) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), newFile);
            builder.addFormDataPart("file", newFile.getName(), fileBody);
        } else {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), realFile);
            builder.addFormDataPart("file", realFile.getName(), fileBody);
        }

        Request request = new Request.Builder()
                .url(Api.API_BASE_URL + "upload/upload")
                .post(builder.build())
                .build();
        // Callbacks run on an OkHttp worker thread, so UI work is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                newFile.delete();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reset so the next submit starts from the first file with no stale URLs.
                        position = 0;
                        urls.clear();
                        mUploadDialog.dismiss();
                        T.showShort(context, "网络不稳定，请重新提交");
                        submit.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                newFile.delete();
                if (!response.isSuccessful()) {
                    // A non-2xx status goes through the same failure path, so the dialog closes
                    // and submit is re-enabled.
                    onFailure(call, new IOException("Unexpected response code " + response.code()));
                    return;
                }
                String result = response.body().string();
                BaseResult baseResult;
                try {
                    // Malformed JSON surfaces as a RuntimeException and is treated the same as a
                    // response with no data.
                    baseResult = new Gson().fromJson(result, BaseResult.class);
                } catch (RuntimeException e) {
                    baseResult = null;
                }
                if (baseResult == null || baseResult.getData() == null) {
                    onFailure(call, new IOException("Unexpected response body"));
                    return;
                }
                // With 3 files, the successes move position to 1, 2 and then 3; at 3, which equals
                // the size, the presenter receives the three URLs in order.
                position++;
                urls.add(baseResult.getData());
                if (position == files.size()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reset before handing off so a later submit starts at the first file.
                            position = 0;
                            mUploadDialog.dismiss();
                            getP().onComment(productId, content, urls);
                        }
                    });

                } else {
                    // Recursing from the worker thread means the next upload starts only after
                    // this one succeeds, so uploads never overlap.
                    upload(files);
                }
            }
        });
    }

}
