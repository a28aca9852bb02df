/*
 * Wraps the data list. Inside this class the name UserApplyCashVo means the nested subclass, so
 * list elements are built as that subclass.
 */
package com.mimeria.android.vo;

import java.util.List;

/**
 * 提现申请列表, applyStatus: 0 提现中, 1 提现成功, 2 提现失败
 */
public class UserApplyCashResult {
    private List<UserApplyCashVo> data;

    public List<UserApplyCashVo> getData() {
        return data;
    }

    public static class UserApplyCashVo extends com.mimeria.android.vo.UserApplyCashVo {
    }
}
