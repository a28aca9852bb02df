/*
 * Holds a total count and a list of ShopUserRechargeVo recharge records, and reports through
 * IModel.
 */
package com.mimeria.android.bean;

import com.android.lib.utils.net.IModel;
import com.mimeria.android.vo.ShopUserRechargeVo;

import java.util.List;

public class UserRechargeRecordResult implements IModel {

    private int total;
    /**
     * Despite the field name, the list holds ShopUserRechargeVo recharge records.
     */
    private List<ShopUserRechargeVo> userPromotList;

    public int getTotal() {
        return total;
    }

    public List<ShopUserRechargeVo> getUserPromotList() {
        return userPromotList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserPromotList(List<ShopUserRechargeVo> userPromotList) {
        this.userPromotList = userPromotList;
    }

    @Override
    public boolean isSuccess() {
        // Success means only that the list is non-null. An empty list passes, and total is
        // ignored.
        return userPromotList != null;
    }

    @Override
    public int getCode() {
        // Always 0, and getErrorMsg always returns null.
        return 0;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }
}
