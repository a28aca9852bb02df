/*
 * Lets the user pick up to nine images, shows them in a four-column grid and sends them to
 * UploadPresenter. The adapter's add cell opens a take-photo dialog; the camera path asks for
 * storage write permission first. Camera and gallery both report back with request code 188, and
 * the results are appended to selectList, the list shared with the adapter. The upload button
 * turns each entry of selectList into a File and passes the list to the presenter. The view side
 * of the upload contract is onUploadSuccess, which shows a toast. The class also holds a byte-size
 * formatter and a single-file upload made directly on the Api service with a Retrofit callback.
 */
package com.mimeria.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.Constants;
import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.T;
import com.mimeria.android.R;
import com.mimeria.android.adapter.common.GridImageRecyclerViewAdapter;
import com.mimeria.android.bean.LoginResult;
import com.mimeria.android.contract.UploadContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.present.UploadPresenter;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.FullyGridLayoutManager;
import com.mimeria.android.utils.MultipartBuilder;
import com.mimeria.android.utils.PermissionsManager;
import com.mimeria.android.utils.TakePhotoCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestActivity extends XActivity<UploadContract.IUploadPresenter>
        implements UploadContract.IUploadView {

    @BindView(R.id.social_publish_select_recyclerView)
    RecyclerView selectRecyclerView;

    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageRecyclerViewAdapter adapter;

    @OnClick(R.id.upload)
    void upload(View view) {
        // Files are built from the stored paths in selection order; an empty selection passes an
        // empty list to the presenter.
        List<File> list = new ArrayList<>();
        for (LocalMedia localMedia : selectList) {
            list.add(new File(localMedia.getPath()));
        }
        getP().onUploadFiles5(list);
    }

    /**
     * 获取文件的分精度单位
     * @param size 单位为byte一般是/1024
     */
    public String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1, rounding
        // half up to two places. Example: 1536 bytes gives kiloByte 1.5 and megaByte about 0.0015,
        // which is below 1, so the result is "1.50KB". Any size under 1024 bytes returns "0K".
        double kiloByte = size/1024;
        if(kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte/1024;
        if(megaByte < 1) {
            // Going through Double.toString gives BigDecimal the short decimal form rather than
            // the exact binary value of the double.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte/1024;
        if(gigaByte < 1) {
            // Example: 5,242,880 bytes gives 5120 KB, then 5 MB, which is below 1024, so the
            // result is "5.00MB".
            BigDecimal result2  = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte/1024;
        if(teraBytes < 1) {
            BigDecimal result3  = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Only sizes of 1024 GB and up reach here. Example: 2^41 bytes gives 2048 GB and 2 TB, so
        // the result is "2.00TB".
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_test;
    }

    @Override
    protected UploadContract.IUploadPresenter newP() {
        // getP returns this presenter, and upload calls it.
        return new UploadPresenter();
    }

    @Override
    protected void initData(Bundle bundle) {
        selectRecyclerView.setNestedScrollingEnabled(false);
        selectRecyclerView.setLayoutManager(new FullyGridLayoutManager(this.context,
                4, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageRecyclerViewAdapter(this.context, onAddPicClickListener);
        adapter.setList(selectList);
        // Caps the grid at nine items, the same total that the gallery limit of 9 -
        // selectList.size() works toward.
        adapter.setSelectMax(9);
        selectRecyclerView.setAdapter(adapter);
    }

    /**
     * Field initializers run at construction, so this listener exists before initData passes it to
     * the adapter.
     */
    private GridImageRecyclerViewAdapter.onAddPicClickListener onAddPicClickListener =
            new GridImageRecyclerViewAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {
                    DialogManager.getInstance().showTakePhotoDialog(activity, false, new TakePhotoCallback() {
                        @Override
                        public void onTakePicture() {
                            super.onTakePicture();
                            // The camera opens only after storage write permission is granted; a
                            // refusal shows a toast asking for the permission.
                            PermissionsManager.requestPermission(
                                    activity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    new Constants.IManager.IPermission() {
                                        @Override
                                        public void accede() {
                                            PictureSelector.create(activity)
                                                    .openCamera(PictureMimeType.ofImage())
                                                    .forResult(188);
                                        }

                                        @Override
                                        public void reject() {
                                            T.showShort(activity, "请给予拍照存储权限");
                                        }
                                    });
                        }

                        @Override
                        public void onSelectPhoto() {
                            super.onSelectPhoto();
                            // Example: with three images chosen, maxSelectNum is 9 - 3 = 6. The
                            // current selection is also passed to the picker through
                            // selectionMedia.
                            PictureSelector.create(activity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .theme(R.style.picture_default_style)
                                    .maxSelectNum(9 - selectList.size())
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(2)
                                    .previewVideo(false)
                                    .isCamera(false)
                                    .selectionMedia(selectList)
                                    .setOutputCameraPath("/weldatia")
                                    .forResult(188);

                        }
                    });
                }
            };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // New picks are appended to selectList, and the same list object is handed back to
                // the adapter.
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
                adapter.setList(selectList);
            }
        }
    }

    private void onUpload(File file) {
        // Wraps one file as a multipart body. Retrofit's enqueue runs the call off the calling
        // thread and, on Android, delivers the callback on the main thread, so the toasts can be
        // shown directly.
        MultipartBody multipartBody = MultipartBuilder.fileToMultipartBody(file);
        Api.getApiService().onUpload1(multipartBody).enqueue(new Callback<LoginResult>() {
            @Override
            public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                // isSuccessful is true only for HTTP 2xx. Other status codes take the else branch,
                // while network or conversion errors go to onFailure.
                if (response.isSuccessful()) {
                    LoginResult loginResult = response.body();
                    T.showShort(getContext(), "上传成功");
                } else {
                    Log.d("", "上传失败");
                    T.showShort(getContext(), "上传失败");
                }
            }

            @Override
            public void onFailure(Call<LoginResult> call, Throwable t) {
                T.showShort(getContext(), "网络连接失败");
            }
        });
    }

    @Override
    public void onUploadSuccess() {
        // Called through the IUploadView contract and shows a toast only.
        T.showShort(getContext(), "图片上传成功");
    }
}
