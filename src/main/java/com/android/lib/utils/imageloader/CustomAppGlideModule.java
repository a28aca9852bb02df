/*
 * Empty Glide app module that adds no configuration or extension.
 */
package com.android.lib.utils.imageloader;

import com.bumptech.glide.module.AppGlideModule;

public class CustomAppGlideModule extends AppGlideModule {
    // 这里可以做一些配置和扩展
}
