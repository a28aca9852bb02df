/*
 * Carries the LubanOptions used for image compression, set once in the constructor and read
 * through a getter.
 */
package com.android.lib.utils.image.compress;

import com.android.lib.utils.image.model.LubanOptions;

/**
 * 压缩配置
 */
public class CompressConfig {
    private LubanOptions lubanOptions;

    public CompressConfig(LubanOptions lubanOptions) {
        this.lubanOptions = lubanOptions;
    }

    public LubanOptions getLubanOptions() {
        return lubanOptions;
    }
}
