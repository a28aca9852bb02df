package com.mimeria.android.bean;

/**
 * 应答内容未被读取
 */
public class IndexCategoryResult {
}
