/*
 * Declares numbered single-file and multi-file upload requests. The view has one onUploadSuccess
 * callback, shared by all of them, and it carries no data.
 */
package com.mimeria.android.contract;

import android.app.Activity;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;

import java.io.File;
import java.util.List;

public interface UploadContract {
    interface IUploadPresenter extends IPresent<IUploadView> {
        void onUploadFile1(File file);
        void onUploadFile2(File file);
        void onUploadFile3(File file);
        void onUploadFile4(File file);
        void onUploadFiles1(List<File> files);
        void onUploadFiles2(List<File> files);
        void onUploadFiles3(List<File> files);
        /**
         * This is the only request that also takes an Activity, which is passed along with the
         * file list.
         */
        void onUploadFiles4(List<File> files,Activity activity);
        void onUploadFiles5(List<File> files);
        void onUploadFiles6(List<File> files);
    }

    interface IUploadView extends IView {
        void onUploadSuccess();
    }
}
