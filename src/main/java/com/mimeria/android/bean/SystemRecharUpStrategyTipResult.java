/*
 * Holds a list of recharge tip strings, read and written through a getter and a setter.
 */
package com.mimeria.android.bean;

import java.util.List;

/**
 * 续费宣传语
 *
 */
public class SystemRecharUpStrategyTipResult {
    private List<String> rechargeTips;

    public List<String> getRechargeTips() {
        return rechargeTips;
    }

    public void setRechargeTips(List<String> rechargeTips) {
        this.rechargeTips = rechargeTips;
    }
}
