/*
 * Holds a single amount, as a double, for the cash that can be applied for, read and written
 * through a getter and a setter.
 */
package com.mimeria.android.bean;

/**
 * 申请提现
 *
 */
public class CanApplyCashResult {
    private double canApplyCash;

    public double getCanApplyCash() {
        return canApplyCash;
    }

    public void setCanApplyCash(double canApplyCash) {
        this.canApplyCash = canApplyCash;
    }
}
