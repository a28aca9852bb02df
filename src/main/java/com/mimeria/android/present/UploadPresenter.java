/*
 * Uploads image files to a server in several different ways. Some methods go through the app's
 * Retrofit service and either log the result or report it to the view through the library's Rx
 * transformers. Others post multipart forms with a raw OkHttp client. The OkHttp batch methods
 * share one loading dialog, the client field and the position counter. They compress each image
 * with NativeUtil into a "new_" copy beside the original and dismiss the dialog when the count of
 * finished calls reaches the list size. onUploadFiles5 chains upload and next so that each file
 * starts only after the previous call has ended.
 */
package com.mimeria.android.present;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.L;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.contract.UploadContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.MessageUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import net.bither.util.NativeUtil;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each upload method runs asynchronously, so results arrive in callbacks and are never returned to
 * the caller.
 */
public class UploadPresenter extends XPresent<UploadContract.IUploadView> implements UploadContract.IUploadPresenter {

    /**
     * Media type for the file bodies in onUploadFile1 and onUploadFile3; the OkHttp methods pass
     * the same string inline.
     */
    private String TYPE1 = "multipart/form-data; charset=utf-8" ;
    /**
     * Media type for the file bodies in onUploadFile2, onUploadFiles1, onUploadFiles2 and
     * onUploadFiles6.
     */
    private String TYPE2 = "image/jpeg" ;


    @Override
    public void onUploadFile1(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(TYPE1), file);
        // Wraps the file as one form part named "file" that carries the file's own name, which is
        // the shape uploadFile1 takes.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),(requestBody));
        Api.getApiService().uploadFile1(part).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // Retrofit gives a null body for a non-2xx status, so in that case the HTTP status
                // code is logged instead of the data.
                L.msg("onResponse"+(response.body() != null ? response.body().getData() : response.code()));
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                // Network and conversion failures only reach the log; the view is not told.
                L.msg("onFailure");

            }
        });
    }

    @Override
    public void onUploadFile2(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);// 生成body，类型指定为MultipartBody.FORM表单数据
        RequestBody requestBody = RequestBody.create(MediaType.parse(TYPE2), file); //写上你自己的提交数据方式(文件类型)
        // Unlike onUploadFile1, the whole built MultipartBody is passed to the service rather than
        // a single Part.
        builder.addFormDataPart("file", file.getName(), requestBody);
        Api.getApiService().uploadFile2(builder.build())
                .compose(XApi.getApiTransformer(getV().getContext()))
                .compose(XApi.getScheduler())
                .compose(getV().bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult baseModel) {
                        // Success is reported without the returned data; failures show the
                        // library's error message in a toast.
                        getV().onUploadSuccess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onUploadFile3(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);// 生成body，类型指定为MultipartBody.FORM表单数据
        RequestBody body = RequestBody.create(MediaType.parse(TYPE1), file); //写上你自己的提交数据方式(文件类型)

        // The raw file body is sent without being wrapped in a form part, so the request carries
        // no field name or file name.
        Api.getApiService().uploadFile3(body)
                .compose(XApi.getApiTransformer(getV().getContext()))
                .compose(XApi.getScheduler())
                .compose(getV().bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult baseModel) {
                        getV().onUploadSuccess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });

    }

    /**
     * Shared by every method that shows a dialog. It is created once, with the text of whichever
     * of those methods runs first, and later calls reuse it with that same text.
     */
    private Dialog mImageUploadDialog;
    @Override
    public void onUploadFile4(File file) {

        if (mImageUploadDialog == null) {
            mImageUploadDialog = DialogManager.createLoadingDialog(getV().getContext(), "退款申请中");
        }
        mImageUploadDialog.show();

        // A new client is built for each call, and the cached client field is left untouched.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        MultipartBody.Builder builder = new MultipartBody.Builder()

                //设置类型为表单数据类型
                .setType(MultipartBody.FORM);

        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file); //写上你自己的提交数据方式(文件类型)
        //添加图片 一次添加一张 builder会生成有自己的boundary
        builder.addFormDataPart("file",
                file.getName(),
                body);


        Request request = new Request.Builder()
                //设置请求地址
                .url("https://upload.example/wine-api/api/upload/upload")
                //post提交数据
                .post(builder.build())
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                L.msg("上传失败");
                mImageUploadDialog.dismiss();
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // A JsonParseException is logged as a failure. The finally block closes the dialog
                // in every case, including when reading the body throws an IOException.
                try {
                    L.msg("上传成功 图片地址： "+new Gson().fromJson(response.body().string(),BaseResult.class).getData());
                } catch (JsonParseException e) {
                    L.msg("上传失败");
                } finally {
                    mImageUploadDialog.dismiss();
                }

            }
        });


    }

    @Override
    public void onUploadFiles1(List<File> files) {
        // A TreeMap sorts its keys as strings.
        TreeMap<String, MultipartBody> fileMap = new TreeMap<>();
        for (File file : files) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);// 生成body，类型指定为MultipartBody.FORM表单数据
            RequestBody requestBody = RequestBody.create(MediaType.parse(TYPE2), file); //写上你自己的提交数据方式(文件类型)
            builder.addFormDataPart("file", file.getName(), requestBody);
            // The key uses the map size before the put, so the files get file0, file1, file2 and
            // so on. Because of the string sorting, with eleven files the order becomes file0,
            // file1, file10, file2. Each value is a complete form body holding one "file" part.
            fileMap.put("file" + fileMap.size(), builder.build());
        }
        Api.getApiService().uploadFiles(fileMap)
                .compose(XApi.getApiTransformer(getV().getContext()))
                .compose(XApi.getScheduler())
                .compose(getV().bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult baseModel) {
                        getV().onUploadSuccess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onUploadFiles2(List<File> files) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (File file : files) {
            // Part.create adds no Content-Disposition header, so these parts carry neither a field
            // name nor a file name.
            MultipartBody.Part part = MultipartBody.Part.create(
                    RequestBody.create(MediaType.parse(TYPE2), file));
            partList.add(part);
        }

        Api.getApiService().uploadFiles(partList)
                .compose(XApi.getApiTransformer(getV().getContext()))
                .compose(XApi.getScheduler())
                .compose(getV().bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult baseModel) {
                        getV().onUploadSuccess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onUploadFiles3(List<File> files) {
        if (mImageUploadDialog == null) {
            mImageUploadDialog = DialogManager.createLoadingDialog(getV().getContext(), "图片上传中");
        }
        mImageUploadDialog.show();

        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        MultipartBody.Builder builder = new MultipartBody.Builder()
                //设置类型为表单数据类型
                .setType(MultipartBody.FORM);

        // All files go into one request as repeated parts, all named "file", each keeping its own
        // file name.
        for (File file : files) {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file); //写上你自己的提交数据方式(文件类型)
            //添加图片 一次添加一张 builder会生成有自己的boundary
            builder.addFormDataPart("file",
                    file.getName(),
                    body);
        }


        Request request = new Request.Builder()
                //设置请求地址
                .url("https://upload.example/wine-api/api/upload/upload")
                //post提交数据
                .post(builder.build())
                .build();

        // There is one callback for the whole batch, so the dialog closes once, after the single
        // response or failure.
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                L.msg("上传失败");
                mImageUploadDialog.dismiss();
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                L.msg("上传成功 图片地址： "+new Gson().fromJson(response.body().string(),BaseResult.class).getData());
                mImageUploadDialog.dismiss();

            }
        });

    }
    /**
     * Formats a byte count in steps of 1024, rounding half up to two decimals; anything under 1024
     * bytes returns "0K". For 1536 bytes, kiloByte is 1.5 and megaByte is below 1, so the result
     * is "1.50KB". For 5242880 bytes the result is "5.00MB".
     */
    public String getFormatSize(double size) {
        double kiloByte = size/1024;
        if(kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte/1024;
        if(megaByte < 1) {
            // Double.toString gives BigDecimal the short decimal form, so rounding works on the
            // printed digits rather than the full binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte/1024;
        if(gigaByte < 1) {
            BigDecimal result2  = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte/1024;
        if(teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }
    /**
     * Compresses every file and starts one request per file at the same time, so completions can
     * arrive in any order. The shared position counts finished calls, whether they succeeded or
     * failed, and the last one resets it to 0 and closes the dialog. The Activity is used only to
     * show the dialog on the UI thread.
     */
    @Override
    public void onUploadFiles4(List<File> files, Activity context) {
        if (mImageUploadDialog == null) {
            mImageUploadDialog = DialogManager.createLoadingDialog(getV().getContext(), "图片上传中");
        }


        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mImageUploadDialog.show();

            }
        });

        // 10 * 1024 * 1024 = 10485760 bytes for the response cache, kept in a "cache" directory
        // under the app cache dir.
        int maxsize = 10 * 1024 * 1024;
        File cacheFile = new File(getV().getContext().getCacheDir(), "cache");

        // The first call builds the client with that cache. Later calls derive a new client from
        // the stored one, which keeps its cache and settings and replaces only the timeouts: 10
        // seconds each here, 100 seconds in onUploadFiles5.
        client = (client == null ? new OkHttpClient.Builder().cache(new okhttp3.Cache(cacheFile, maxsize)) : client.newBuilder())
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .build();

        for (File file : files) {

            File newImage = new File(file.getParentFile(),"new_"+file.getName());
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            // decodeFile loads the whole image into memory, and NativeUtil then writes the
            // compressed copy to newImage's path.
            NativeUtil.compressBitmap(bitmap, newImage.getPath());

            L.msg("压缩完成 压缩前大小："+getFormatSize(file.length())+"压缩后大小："+getFormatSize(newImage.length()));

            MultipartBody.Builder builder = new MultipartBody.Builder()

                    //设置类型为表单数据类型
                    .setType(MultipartBody.FORM);

            // The request sends the compressed copy under its "new_" name, not the original file.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), newImage); //写上你自己的提交数据方式(文件类型)
            //添加图片 一次添加一张 builder会生成有自己的boundary
            builder.addFormDataPart("file",
                    newImage.getName(),
                    body);



            Request request = new Request.Builder()
                    //设置请求地址
                    .url("https://upload.example/wine-api/api/upload/upload")
                    //post提交数据
                    .post(builder.build())
                    .build();
            L.msg("原始图片 ="+file.getPath()+"原始图片大小"+getFormatSize(file.length()));
            L.msg("开始上传 压缩图片 ="+newImage.getPath()+"压缩图片大小"+getFormatSize(newImage.length()));

            client.newCall(request).enqueue(new okhttp3.Callback() {

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    // Parallel callbacks can run at the same moment, so the counter is changed
                    // under the presenter's lock. With 3 files, the third completion of either
                    // kind resets position and dismisses the dialog.
                    synchronized (UploadPresenter.this) {
                        position++;
                        L.msg("上传失败 position="+position);

                        if (position == files.size()){
                            position = 0;
                            mImageUploadDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    // The body is read and parsed before the lock is taken, so the read happens
                    // outside the locked block.
                    BaseResult baseResult = new Gson().fromJson(response.body().string(), BaseResult.class);
                    synchronized (UploadPresenter.this) {
                        position++;
                        L.msg("上传成功 position"+position+"图片地址： "+baseResult.getData());

                        if (position == files.size()){
                            position = 0;
                            mImageUploadDialog.dismiss();
                        }
                    }

                }
            });

        }

    }

    private void  upload1(File file){

    }
    /**
     * Index of the next file in the chained upload, and the count of finished calls in
     * onUploadFiles4. Both methods expect it to start a batch at 0 and reset it to 0 after the
     * last file.
     */
    int position = 0;

    /**
     * Built by onUploadFiles4 or onUploadFiles5 and reused by upload, so upload needs one of them
     * to have run first.
     */
    private OkHttpClient client;
    /**
     * Uploads files strictly one after another. It compresses and posts files[position], and only
     * the end of that call, response or failure, starts the next file. Requires position < files.size().
     */
    private void upload(List<File> files){
        File file = files.get(position);

        // Compression and form building match the per-file steps of onUploadFiles4.
        File newImage = new File(file.getParentFile(),"new_"+file.getName());
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        NativeUtil.compressBitmap(bitmap, newImage.getPath());
        L.msg("压缩完成 压缩前大小："+getFormatSize(file.length())+"压缩后大小："+getFormatSize(newImage.length()));

        MultipartBody.Builder builder = new MultipartBody.Builder()

                //设置类型为表单数据类型
                .setType(MultipartBody.FORM);

        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), newImage); //写上你自己的提交数据方式(文件类型)
        //添加图片 一次添加一张 builder会生成有自己的boundary
        builder.addFormDataPart("file",
                newImage.getName(),
                body);



        Request request = new Request.Builder()
                //设置请求地址
                .url("https://upload.example/wine-api/api/upload/upload")
                //post提交数据
                .post(builder.build())
                .build();
        L.msg("原始图片路径 "+file.getPath()+"  原始图片大小"+getFormatSize(file.length()));
        L.msg("开始上传 压缩图片路径 "+newImage.getPath()+"  压缩图片大小"+newImage.length());

        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A failure still advances position, so the chain moves on and the failed file is
                // not retried.
                L.msg("上传失败 position="+position);
                position++;
                next(files);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                BaseResult baseResult;
                // Invalid JSON, or a body Gson maps to null such as an empty one, is sent to
                // onFailure. That advances position exactly like a network failure.
                try {
                    baseResult = new Gson().fromJson(response.body().string(), BaseResult.class);
                } catch (JsonParseException e) {
                    baseResult = null;
                }
                if (baseResult == null) {
                    onFailure(call, new IOException("upload"));
                    return;
                }
                // Incrementing before next makes position name the next file. With 2 files, it is
                // 2 after the second result, which next treats as the end of the batch.
                position++;
                L.msg("上传成功 position"+position+"图片地址： "+baseResult.getData());
                next(files);
            }
        });

    }

    /**
     * Starts the next file, or after the last one returns position to 0, so the next batch starts
     * from the first file, and closes the dialog.
     */
    private void next(List<File> files) {
        if (position == files.size()){
            position = 0;
            mImageUploadDialog.dismiss();
        }else {
            upload(files);
        }
    }


    /**
     * The chained alternative to onUploadFiles4: it shows the dialog, prepares the client, and
     * starts at the current position, which is 0 after any finished batch. The list must not be
     * empty, since upload reads files.get(position) straight away.
     */
    @Override
    public void onUploadFiles5(List<File> files) {
        if (mImageUploadDialog == null) {
            mImageUploadDialog = DialogManager.createLoadingDialog(getV().getContext(), "图片上传中");
        }
        mImageUploadDialog.show();

        int maxsize = 10 * 1024 * 1024;
        File cacheFile = new File(getV().getContext().getCacheDir(), "cache");

        // Same client setup as onUploadFiles4, but each timeout is 100 * 1000 ms = 100 seconds.
        client = (client == null ? new OkHttpClient.Builder().cache(new okhttp3.Cache(cacheFile, maxsize)) : client.newBuilder())
                .readTimeout(100 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(100 * 1000, TimeUnit.MILLISECONDS)
                .build();

        upload(files);
    }

    /**
     * Only the first file is compressed and sent, so the list must not be empty. The form has a
     * plain "filename" text field holding the copy's name alongside the "file" part, and the
     * response is read as a raw body and only logged.
     */
    @Override
    public void onUploadFiles6(List<File> files) {
        File file=files.get(0);
        File newImage = new File(file.getParentFile(),"new_"+file.getName());
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        NativeUtil.compressBitmap(bitmap, newImage.getPath());

       RequestBody requestFile =
               RequestBody.create(MediaType.parse(TYPE2), newImage);

       MultipartBody body = new MultipartBody.Builder()
               .setType(MultipartBody.FORM)
               .addFormDataPart("filename", newImage.getName())
               .addFormDataPart("file", newImage.getName(), requestFile)
               .build();
        Api.getApiService().onUploadFiles6(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Reading the raw body can throw an IOException, which is only printed.
                        try {
                            L.msg("onResponse"+response.body().string());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        L.msg("onFailure");

                    }
                });
    }


}
