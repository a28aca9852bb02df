/*
 * Pairs an order comment view with a presenter that uploads image files and posts a comment with
 * picture URLs.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;

import java.io.File;
import java.util.List;

/**
 * 订单评论契约
 *
 */
public interface OrderCommentContract {
    interface IOrderCommentView extends IView {
        /**
         * Upload success carries one String back.
         */
        void onUploadSuccess(String str);

        void onCommentSuccess(String message);

        void onCommentFail(String message);
    }

    interface IOrderCommentPresenter extends IPresent<IOrderCommentView> {
        void onUpload(List<File> bitmap);

        /**
         * Takes the picture URLs as a list, separately from the upload call.
         */
        void onComment(int id, String content, List<String> picUrl);
    }
}
