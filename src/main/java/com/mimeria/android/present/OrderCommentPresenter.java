/*
 * Submits an order comment with its image paths and turns local files into multipart parts for
 * upload. onComment sends its parameters through Api.getFullMap and reports the outcome to the
 * view's success or failure callback. filesToMultipartBodyParts is a standalone helper that keeps
 * no state.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.LoginResult;
import com.mimeria.android.contract.OrderCommentContract;
import com.mimeria.android.http.Api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderCommentPresenter extends XPresent<OrderCommentContract.IOrderCommentView> implements OrderCommentContract.IOrderCommentPresenter {

    @Override
    public void onUpload(List<File> files) {
    }

    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),requestBody);
            parts.add(part);
        }
        return parts;
    }

    @Override
    public void onComment(int orderId, String content, List<String> pathList) {
        TreeMap<String, Object> map = new TreeMap<>();
        // typeId 2 marks an ordinary comment, valueId carries the order id, and the path list goes
        // in as a single value under imagesList.
        map.put("typeId", 2);//普通评论
        map.put("valueId", orderId);
        map.put("content", content);//内容
        map.put("imagesList", pathList);//图片
        Api.getApiService().onComment(Api.getFullMap(map))
                .compose(XApi.<LoginResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindLifecycle())
                .subscribe(new ApiSubscriber<LoginResult>(getV().getContext()) {
                    @Override
                    public void onNext(LoginResult result) {
                        // The success callback receives whatever getErrorMsg returns on the
                        // response, so its text comes from the server.
                        getV().onCommentSuccess(result.getErrorMsg());
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().onCommentFail(e.getMessage());
                    }
                });
    }
}
