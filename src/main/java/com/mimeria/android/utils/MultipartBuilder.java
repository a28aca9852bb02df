/*
 * Wraps one file as the form field "file", either as a complete multipart body or as a one-element
 * part list for request methods that take parts; both use fileBody for the content.
 */
package com.mimeria.android.utils;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传的 multipart 表单（字段名 file）
 */
public class MultipartBuilder {

    public static MultipartBody fileToMultipartBody(File file) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody(file)).build();
    }

    public static List<MultipartBody.Part> filesToMultipartBodyParts(File file) {
        // Collections.singletonList is immutable, so callers cannot add parts to it.
        return Collections.singletonList(MultipartBody.Part.createFormData("file", file.getName(), fileBody(file)));
    }

    private static RequestBody fileBody(File file) {
        // The body is backed by the file itself, so the file is read when the request is written
        // and must still exist then.
        return RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file);
    }
}
